/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.db;

/**
 * Tests that decide whether a dynamic block of SQL is used.
 */
public final class Conditions {
    private Conditions() {
    }

    /**
     * @return whether the parameter's value is neither {@code null} nor an empty string
     */
    public static boolean isNotEmpty(Parameter parameter) {
        final Object value = parameter.getValue();
        return value != null && !value.toString().isEmpty();
    }
}
