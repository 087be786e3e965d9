/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.commons;

import java.util.Calendar;

/**
 * Date helpers.
 */
public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    /**
     * @param month 0-based, as {@link Calendar#MONTH}
     * @return the start of that day in the local time zone
     */
    public static Calendar createLocalDate(int year, int month, int date) {
        return createLocalDate(year, month, date, 0, 0, 0);
    }

    /**
     * @param month 0-based, as {@link Calendar#MONTH}
     * @return that second in the local time zone
     */
    public static Calendar createLocalDate(int year, int month, int date, int hour, int minute, int second) {
        final Calendar ret = Calendar.getInstance();
        ret.clear();
        ret.set(year, month, date, hour, minute, second);
        return ret;
    }
}
