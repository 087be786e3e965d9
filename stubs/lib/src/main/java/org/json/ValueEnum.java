/*
 * Replacement of the outside library's org.json.ValueEnum, which no registry serves: only the
 * member the project calls.
 */
package org.json;

/**
 * An enumeration whose constants carry a number.
 */
public interface ValueEnum {
    /**
     * @return the number of this constant
     */
    int value();
}
