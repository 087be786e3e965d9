/*
 * Binds a Field annotation to its reflected Java field so packages can read and write annotated
 * fields generically. Items sort by annotation index, which fixes field order. The typed readers
 * convert stored values leniently, while set narrows numbers and maps null to zero for int and
 * long fields.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateUtils;

public final class FieldItem implements Comparable<FieldItem> {

	private final Field f;

	private final java.lang.reflect.Field fd;

	public FieldItem(final Field f, final java.lang.reflect.Field fd) {
		this.f = Objects.requireNonNull(f);
		this.fd = Objects.requireNonNull(fd);
	}

	public final Field field() {
		return f;
	}

	@Override
	public final int compareTo(final FieldItem o) {
		// A null other sorts before this item; otherwise order follows index, so items with equal
		// indexes compare as 0.
		if (o == null) {
			return 1;
		} else {
			return Integer.compare(f.index(), o.f.index());
		}
	}

	private final Object get(final Object obj) {
		Objects.requireNonNull(obj);
		fd.setAccessible(true);
		// A non-empty fixed value overrides whatever the field holds, so the object's field is not
		// read at all.
		if (!f.fixed().isEmpty()) {
			return f.fixed();
		}
		try {
			return fd.get(obj);
		} catch (final ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot get field \"" + fd.getName() + "\" of " + obj);
		}
	}

	public final Class<? extends AlphaEnum> enumClass() {
		return fd.getType().asSubclass(AlphaEnum.class);
	}

	public final void set(final Object obj, final Object value) {
		Objects.requireNonNull(obj);
		fd.setAccessible(true);
		try {
			// A Date stored into a long field becomes its epoch milliseconds; this test comes
			// first because Date is not a Number.
			if ((fd.getType().equals(long.class) || fd.getType().equals(Long.class)) && value instanceof Date) {
				fd.set(obj, ((Date) value).getTime());
			} else if ((fd.getType().equals(int.class) || fd.getType().equals(Integer.class))
					&& value instanceof Number) {
				// intValue narrows silently, so a Long 4294967297 stored into an int field becomes
				// 1.
				fd.set(obj, ((Number) value).intValue());
			} else if ((fd.getType().equals(long.class) || fd.getType().equals(Long.class))
					&& value instanceof Number) {
				fd.set(obj, ((Number) value).longValue());
			} else if ((fd.getType().equals(int.class) || fd.getType().equals(Integer.class)) && value == null) {
				fd.set(obj, 0);
			} else if ((fd.getType().equals(long.class) || fd.getType().equals(Long.class)) && value == null) {
				fd.set(obj, 0L);
			} else {
				// Any other pairing is set unchanged, so a type mismatch surfaces as
				// IllegalArgumentException from Field.set.
				fd.set(obj, value);
			}
		} catch (final ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot set field \"" + fd.getName() + "\" of " + obj);
		}
	}

	public final String stringValueOf(final Object obj) {
		final Object v = get(obj);
		if (v == null) {
			return "";
		} else if (v instanceof String) {
			return v.toString();
		} else {
			throw new ClassCastException("Cannot cast " + fd + " to String");
		}
	}

	public final long numberValueOf(final Object obj) {
		final Object v = get(obj);
		if (v == null) {
			return 0;
		} else if (v instanceof Number) {
			return ((Number) v).longValue();
		} else if (v instanceof String) {
			// Non-numeric text yields 0, e.g. "12a" gives 0 while "0012" gives 12.
			return NumberUtils.toLong((String) v, 0);
		} else {
			throw new ClassCastException("Cannot cast " + fd + " to Number");
		}
	}

	public final BigDecimal currencyValueOf(final Object obj) {
		final Object v = get(obj);
		if (v == null) {
			return BigDecimal.ZERO;
		} else if (v instanceof BigDecimal) {
			return (BigDecimal) v;
		} else if (v instanceof String) {
			try {
				return new BigDecimal((String) v);
			} catch (final NumberFormatException e) {
				// 格式错误
				return BigDecimal.ZERO;
			}
		} else {
			throw new ClassCastException("Cannot cast " + fd + " to BigDecimal");
		}
	}

	public final Date dateValueOf(final Object obj) {
		final Object v = get(obj);
		if (v == null) {
			return null;
		} else if (v instanceof Date) {
			return (Date) v;
		} else if (v instanceof Number) {
			final long l = ((Number) v).longValue();
			// A numeric 0 means no date, so 0 and null both map to null.
			return l == 0 ? null : new Date(l);
		} else if (v instanceof String) {
			try {
				// Text must be in the eight-digit yyyyMMdd form; any unparseable string gives
				// null.
				return DateUtils.parseDate((String) v, "yyyyMMdd");
			} catch (final ParseException e) {
				return null;
			}
		} else {
			throw new ClassCastException("Cannot cast " + fd + " to Date");
		}
	}

	public final Boolean booleanValueOf(final Object obj) {
		final Object v = get(obj);
		if (v == null) {
			return false;
		} else if (v instanceof Boolean) {
			return ((Boolean) v).booleanValue();
		} else if (v instanceof String) {
			final String sv = ((String) v).trim();
			// Only "1", "true" and "yes" count as true after trimming, and the match is
			// case-sensitive, so "TRUE" is false.
			return sv.isEmpty() ? false : sv.equals("1") || sv.equals("true") || sv.equals("yes");
		} else {
			throw new ClassCastException("Cannot cast " + fd + " to Boolean");
		}
	}

	public final AlphaEnum enumValueOf(final Object obj) {
		String sv;
		final Object v = get(obj);
		if (v == null) {
			sv = "";
		} else if (v instanceof AlphaEnum) {
			return (AlphaEnum) v;
		} else if (v instanceof String) {
			sv = (String) v;
		} else {
			throw new ClassCastException("Cannot cast " + fd + " to AlphaEnum");
		}
		// --------------------------------------------------------------------------------
		final Class<?> ft = fd.getType();
		// Text is matched against each constant's strValue in declaration order, and the first
		// exact match wins. If nothing matches, the result is null; for example, "" matches a
		// constant whose code is empty.
		if (ft.isEnum() && AlphaEnum.class.isAssignableFrom(ft)) {
			for (final Object oe : fd.getType().getEnumConstants()) {
				final AlphaEnum ae = AlphaEnum.class.cast(oe);
				if (sv.equals(ae.strValue())) {
					return ae;
				}
			}
			return null;
		} else {
			throw new ClassCastException("Cannot cast " + fd + " to AlphaEnum or it is not Enum");
		}
	}

	// --------------------------------------------------------------------------------
	@Override
	public final boolean equals(final Object other) {
		if (!(other instanceof FieldItem)) {
			return false;
		}
		final FieldItem o = (FieldItem) other;
		return Objects.equals(o.fd, fd);
	}

	@Override
	public final int hashCode() {
		return fd.hashCode();
	}
}
