/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.commons;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

/**
 * Argument checks.
 */
public final class Validators {
    private Validators() {
    }

    /**
     * @throws NullPointerException when {@code value} is {@code null}
     */
    public static <T> T notNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException("argument \"" + name + "\" cannot be null");
        }
        return value;
    }

    /**
     * @throws NullPointerException when {@code value} is {@code null}
     * @throws IllegalArgumentException when {@code value} is blank
     */
    public static <T extends CharSequence> T notBlank(T value, String name) {
        notNull(value, name);
        Validate.isTrue(!StringUtils.isBlank(value), "argument \"%s\" cannot be blank", name);
        return value;
    }

    /**
     * @throws NullPointerException when {@code value} is {@code null}
     * @throws IllegalArgumentException when {@code value} has no element
     */
    public static byte[] notEmpty(byte[] value, String name) {
        Validate.isTrue(notNull(value, name).length != 0, "argument \"%s\" cannot be empty", name);
        return value;
    }

    /**
     * @throws IllegalArgumentException when {@code value} is not greater than {@code bound}
     */
    public static long greaterThan(long value, String name, long bound) {
        Validate.isTrue(value > bound, "argument \"%s\" (%d) must be greater than %d", name, value, bound);
        return value;
    }

    /**
     * @throws IllegalArgumentException when {@code value} is less than {@code bound}
     */
    public static long greaterThanOrEqual(long value, String name, long bound) {
        Validate.isTrue(value >= bound, "argument \"%s\" (%d) must not be less than %d", name, value, bound);
        return value;
    }

    /**
     * @return "" for {@code null}, else {@code value} trimmed
     */
    public static String checkString(String value) {
        return StringUtils.trimToEmpty(value);
    }

    /**
     * @return {@code value} trimmed
     * @throws NullPointerException when {@code value} is {@code null}
     * @throws IllegalArgumentException when {@code value} is blank
     */
    public static String checkString(String value, String name) {
        return notBlank(value, name).trim();
    }
}
