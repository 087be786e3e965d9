/*
 * Converts between Java record objects and a fixed-width text format encoded in GBK, one record
 * per line. In both directions, PkgHelper.fields on the record's class gives the order and width
 * of the fields, and each field's type picks a typed reader or writer. For a file to round-trip,
 * readObject and writeObject must therefore walk the fields in the same order. Writers pad or cut
 * each value to exactly its declared byte count, while readers take that many bytes, trim them and
 * parse. md5HexUtf8 produces the checksum that is sent alongside uploaded content.
 */
package com.syrodex.jxpay;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.xx.armory.commons.MiscUtils;
import org.xx.armory.commons.Validators;

/**
 * 支持读写交易文件的辅助方法类。
 *
 */
public final class FileHelper {
    /**
     * Every width in the format counts bytes in this charset, so an ASCII character takes one byte
     * and a Chinese character takes two.
     */
    private static final Charset FILE_CHARSET = Charset.forName("GBK");

    /**
     * Holds static helpers only, so no instances are created.
     */
    private FileHelper() {
    }

    /**
     * Returns exactly size bytes: longer input keeps its first size bytes, and shorter input is
     * padded on the right with spaces. For example, "AB" with size 5 gives "AB" followed by three
     * spaces, and seven bytes with size 5 keep the first five. The cut counts bytes, not
     * characters.
     */
    private static byte[] left(final byte[] src, final int size) {
        Validate.notNull(src);
        Validate.validState(size >= 0);

        if (size == 0) {
            return new byte[0];
        }

        if (src.length > size) {
            return Arrays.copyOf(src, size);
        }

        // copyOf fills the tail with zero bytes, and the loop then replaces them with spaces so
        // that the field reads as blank after trimming.
        byte[] ret = Arrays.copyOf(src, size);
        for (int i = src.length; i < size; ++i) {
            ret[i] = ' ';
        }

        return ret;
    }

    /**
     * Reads up to size bytes and decodes them as GBK. If the stream has fewer bytes left, as
     * happens for the last fields of a short line, only those bytes are decoded. At end of stream
     * the result is empty, which each typed reader treats as a blank field.
     */
    private static String readString(final InputStream in, final int size)
        throws IOException {
        Validate.notNull(in);
        Validate.validState(size > 0);

        byte[] cb = new byte[size];

        int rb = in.read(cb);
        if (rb != -1) {
            return new String(cb, 0, rb, FILE_CHARSET);
        } else {
            return "";
        }
    }

    /**
     * Only a "1" in the one-byte field gives true; "0", a blank or any other character gives
     * false. This matches writeBoolean, which writes null as "0".
     */
    private static boolean readBoolean(final InputStream in)
        throws IOException {
        String s = readString(in, 1).trim();
        return "1".equals(s);
    }

    /**
     * A blank field reads as 0 rather than failing. Otherwise the trimmed text must be a base-10
     * long, or parseLong throws NumberFormatException.
     */
    private static long readNumber(final InputStream in, final int size)
        throws IOException {
        String s = readString(in, size).trim();
        return s.isEmpty() ? 0 : Long.parseLong(s, 10);
    }

    /**
     * Digits are stored without a decimal point, and dec says how many of them are fractional. For
     * example, "0000001230" with dec 2 becomes 1230 moved two places left, which is 12.30. A blank
     * field gives null, whereas an all-zero field gives zero.
     */
    private static BigDecimal readCurrency(final InputStream in,
                                           final int size,
                                           final int dec)
        throws IOException {
        String s = readString(in, size).trim();
        return s.isEmpty() ? null : (new BigDecimal(s).movePointLeft(dec));
    }

    /**
     * Reads an 8-byte yyyyMMdd field, and a blank field gives null, mirroring writeDate.
     * Unparsable text becomes an IllegalStateException that carries the ParseException as its
     * cause.
     */
    private static Date readDate(final InputStream in)
        throws IOException {
        try {
            String s = readString(in, 8).trim();
            return s.isEmpty() ? null : DateUtils.parseDate(s,
                                                            "yyyyMMdd");
        } catch (ParseException ex) {
            throw new IllegalStateException("illegal date", ex);
        }
    }

    /**
     * Works like readDate but on a 6-byte HHmmss field, so only the hours, minutes and seconds
     * come from the file.
     */
    private static Date readTime(final InputStream in)
        throws IOException {
        try {
            String s = readString(in, 6).trim();
            return s.isEmpty() ? null : DateUtils.parseDate(s,
                                                            "HHmmss");
        } catch (ParseException ex) {
            throw new IllegalStateException("illegal time", ex);
        }
    }

    /**
     * Compares the trimmed field with each constant's strValue, ignoring case, and returns the
     * first match or null if none matches. A blank field matches a constant whose strValue is
     * empty, such as FrzStatus.NORMAL.
     */
    private static AlphaEnum readEnum(final InputStream in,
                                      final Class<? extends AlphaEnum> clazz,
                                      final int size)
        throws IOException {
        String sv = readString(in, size).trim();

        for (AlphaEnum ev : clazz.getEnumConstants()) {
            if (sv.equalsIgnoreCase(ev.strValue())) {
                return ev;
            }
        }

        return null;
    }

    /**
     * Fills obj in place from the stream, one field at a time in PkgHelper.fields order, with each
     * reader consuming that field's byte width. It then returns the same obj.
     */
    private static <T extends Pkg> T readObject(final InputStream in,
                                                final T obj)
        throws IOException {
        if (obj == null) {
            throw new NullPointerException("obj");
        }

        Class<?> clazz = obj.getClass();

        for (FieldItem fi : PkgHelper.fields(clazz)) {
            Field f = fi.field();

            switch (f.type()) {
                case ALPHA:
                    fi.set(obj, readString(in, f.size()));
                    break;

                case NUMBER:
                    fi.set(obj, readNumber(in, f.size()));
                    break;

                case CURRENCY:
                    fi.set(obj, readCurrency(in, f.size(), f.dec()));
                    break;

                case DATE:
                    fi.set(obj, readDate(in));
                    break;

                case TIME:
                    fi.set(obj, readTime(in));
                    break;

                case BOOLEAN:
                    fi.set(obj, readBoolean(in));
                    break;

                case ENUM:
                    fi.set(obj, readEnum(in, fi.enumClass(), f.size()));
                    break;

                default:
                    throw new IllegalStateException(
                        "cannot write field type: " + f.type()
                    );
            }
        }

        return obj;
    }

    /**
     * 将指定的字符串解析为符合 JXPay 约定的对象。
     *
     * @param fileContent 需要解析的字符串。
     * @param clazz   用于生成对象的实际类。
     * @param <T>     泛型的实际类型。
     *
     * @return 成功解析字符串后生成的对象。
     *
     * @throws IOException 如果解析过程中遇到 I/O 错误。
     */
    public static <T extends Pkg> Collection<T>
    readObjects(final String fileContent,
                final Class<T> clazz)
        throws IOException {
        // Null or empty input gives an empty immutable list, not a single blank record.
        if (fileContent == null || fileContent.isEmpty()) {
            return Collections.emptyList();
        }

        try (LineNumberReader in =
                 new LineNumberReader(new StringReader(fileContent))) {
            Collection<T> elements = new ArrayList<>();
            String line;

            // Each line is one record. The line is re-encoded in GBK, so field widths count the
            // same bytes they had when written.
            while ((line = in.readLine()) != null) {
                // Requires an accessible no-argument constructor; any reflective failure is
                // rethrown below as JXPayException.
                T t = clazz.newInstance();
                readObject(new ByteArrayInputStream(
                               line.getBytes(FILE_CHARSET)
                           ),
                           t);
                elements.add(t);
            }

            return elements;
        } catch (ReflectiveOperationException ex) {
            throw new JXPayException("Cannot read object " + clazz,
                                     ex);
        }
    }

    /**
     * Every writer ends here, so each field occupies exactly size bytes of GBK output.
     */
    private static void writeString(final ByteArrayOutputStream out,
                                    final String s,
                                    final int size)
        throws IOException {
        Validators.notNull(out, "out");
        Validators.greaterThan(size, "size", 0);
        Validators.checkString(s);

        out.write(left(s.getBytes(FILE_CHARSET), size));
    }

    /**
     * Zero-pads on the left to size; for example, 42 with size 6 gives "000042". A value with more
     * digits than size is not padded, and left then keeps only its first size bytes.
     */
    private static void writeNumber(final ByteArrayOutputStream out,
                                    final long n,
                                    final int size)
        throws IOException {
        writeString(out,
                    StringUtils.leftPad(String.valueOf(n),
                                        size,
                                        '0'),
                    size);
    }

    /**
     * A null amount is written as zero. The value is set to dec fractional digits with half-even
     * rounding, the point is removed, and the digits are left-padded with zeros. For example, 12.3
     * with dec 2 and size 10 becomes 12.30, then "1230", then "0000001230"; 1.005 rounds to 1.00
     * and 1.015 rounds to 1.02.
     */
    private static void writeCurrency(final ByteArrayOutputStream out,
                                      final BigDecimal d,
                                      final int size,
                                      final int dec)
        throws IOException {
        Validators.greaterThanOrEqual(dec, "dec", 0);

        BigDecimal currency = (d == null) ? BigDecimal.ZERO : d;
        if (currency.scale() != dec) {
            currency = currency.setScale(dec, RoundingMode.HALF_EVEN);
        }

        writeString(out,
                    StringUtils.leftPad(StringUtils.remove(currency.toPlainString(),
                                                       '.'),
                                        size,
                                        '0'),
                    size);
    }

    /**
     * A null date is written as eight spaces, which readDate turns back into null.
     */
    private static void writeDate(final ByteArrayOutputStream out,
                                  final Date d)
        throws IOException {
        if (d != null) {
            writeString(out,
                        DateFormatUtils.format(d, "yyyyMMdd"),
                        8);
        } else {
            writeString(out, "", 8);
        }
    }

    /**
     * A null time is written as six spaces, which readTime reads back as null.
     */
    private static void writeTime(final ByteArrayOutputStream out,
                                  final Date d)
        throws IOException {
        if (d != null) {
            writeString(out,
                        DateFormatUtils.format(d, "HHmmss"),
                        6);
        } else {
            writeString(out, "", 6);
        }
    }

    /**
     * Null and false both write "0", so a null Boolean reads back as false.
     */
    private static void writeBoolean(final ByteArrayOutputStream out,
                                     final Boolean b)
        throws IOException {
        writeString(out,
                    (b == null) ? "0" : (b ? "1" : "0"),
                    1);
    }

    /**
     * A null enum is written as blanks padded to size, which readEnum matches only against a
     * constant with an empty strValue.
     */
    private static void writeEnum(final ByteArrayOutputStream out,
                                  final AlphaEnum ae,
                                  final int size)
        throws IOException {
        writeString(out,
                    (ae == null) ? "" : ae.strValue(),
                    size);
    }

    /**
     * Appends one record, writing each field in PkgHelper.fields order followed by a newline. The
     * line's length in bytes is therefore the sum of the field widths plus one.
     */
    private static <T extends Pkg> void writeObject(final ByteArrayOutputStream out,
                                                    final T obj)
        throws IOException {
        if (obj == null) {
            throw new NullPointerException("obj");
        }

        Class<?> clazz = obj.getClass();

        for (FieldItem fi : PkgHelper.fields(clazz)) {
            Field f = fi.field();

            // This check applies to every field, including DATE, TIME and BOOLEAN, even though
            // their written widths are fixed at 8, 6 and 1 whatever size says.
            if (f.size() <= 0) {
                throw new IllegalStateException("size of " + f
                                                + " should not less than one");
            }

            switch (f.type()) {
                case ALPHA:
                    writeString(out, fi.stringValueOf(obj), f.size());
                    break;

                case NUMBER:
                    writeNumber(out, fi.numberValueOf(obj), f.size());
                    break;

                case CURRENCY:
                    writeCurrency(out,
                                  fi.currencyValueOf(obj),
                                  f.size(),
                                  f.dec());
                    break;

                case DATE:
                    writeDate(out, fi.dateValueOf(obj));
                    break;

                case TIME:
                    writeTime(out, fi.dateValueOf(obj));
                    break;

                case BOOLEAN:
                    writeBoolean(out, fi.booleanValueOf(obj));
                    break;

                case ENUM:
                    writeEnum(out, fi.enumValueOf(obj), f.size());
                    break;

                default:
                    throw new IllegalStateException(
                        "Cannot write field type: " + f.type()
                    );
            }
        }

        // The newline ends the record, and readObjects splits records on line breaks.
        out.write('\n');
    }

    /**
     * 将指定的 POJO 转化为符合 JXPay 要求的文件内容。
     *
     * <p>所有参与转化的对象必须符合 JXPay 的字段要求。
     *
     * @param elements 需要转化的所有对象。
     * @param <T>      对象的类型。
     */
    public static <T extends Pkg> byte[]
    writeObjects(final Iterable<T> elements)
        throws IOException {
        // forEachOrdered keeps records in the iteration order of elements even on a parallel
        // stream, so each record's bytes land in the shared buffer in that order. noThrow lets
        // writeObject, which declares IOException, be passed where the stream expects a consumer.
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            MiscUtils.parallelStream(elements).forEachOrdered(
                MiscUtils.noThrow(
                    ele -> writeObject(out, ele)
                )
            );

            out.flush();

            return out.toByteArray();
        }
    }

    /**
     * 将按文件字符集编码的内容解码后，以 UTF-8 编码生成对应的 MD5 值。
     *
     * @param content 需要进行 MD5 编码的内容。
     *
     * @return 生成的 MD5 值的十六进制文本形式。
     */
    public static String md5HexUtf8(final byte[] content) {
        // Decoding from GBK first means the hash covers the text's UTF-8 bytes, which is the same
        // form download hashes when it checks a fetched file.
        Validators.notEmpty(content, "content");
        return PkgHelper.md5Hex(
            new String(content, FILE_CHARSET),
            StandardCharsets.UTF_8
        );
    }
}
