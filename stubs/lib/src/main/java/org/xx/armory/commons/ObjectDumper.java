/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.commons;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Text of an object's fields, for logs and printing.
 */
public final class ObjectDumper {
    private ObjectDumper() {
    }

    /**
     * @return the fields of {@code obj}, or of each of its elements when it is iterable
     */
    public static String dump(Object obj) {
        if (!(obj instanceof Iterable)) {
            return ReflectionToStringBuilder.toString(obj, ToStringStyle.MULTI_LINE_STYLE);
        }
        final StringBuilder ret = new StringBuilder();
        for (final Object element : (Iterable<?>) obj) {
            ret.append(dump(element)).append(System.lineSeparator());
        }
        return ret.toString();
    }
}
