package com.syrodex.jxpay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.syrodex.jxpay.config.Configuration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xx.armory.commons.Converter;
import org.xx.armory.commons.Validators;

/**
 * 金信报文辅助类。
 * <p>
 * <strong>此类中声明的方法主要用于{@linkplain Pkg 报文类}内部使用，不建议用于报文类以外的其他类。</strong>
 */
public final class PkgHelper {
    /** 接口回应报文中子报文字段名称。 */
    public static final String SUB_PACKS_FIELD_NAME = "SUBPACKS";
    /** 报文中签名域名称。 */
    public static final String SIGN_FIELD_NAME = "SIGN";
    /** 报文中回应标识域名称。 */
    public static final String RTN_IND_FIELD_NAME = "RTN_IND";
    /** 报文中日期格式。 */
    public static final String DATE_PATTERN = "yyyyMMdd";
    /** 报文中时间格式。 */
    public static final String TIME_PATTERN = "HHmmss";
    /** 报文中日期时间格式。同时也是 {@code yyyyMMdd} + {@code HHmmss}。 */
    public static final String DATETIME_PATTERN = DATE_PATTERN + TIME_PATTERN;

    /** 流水号生成逻辑使用，保持生成流水号在各种情形下的唯一性。 */
    private static class SeqNoHolder {
        /**
         * Guards KEY and VALUE: every read and write of the sequence state happens inside a block
         * synchronized on this object.
         */
        static Object LOCKER = new Object();
        /**
         * Hour key of the latest hour seen so far, in the yyyyMMddHH numeric form built by
         * newSeqNoKey; 0 until the first call.
         */
        static long KEY = 0;
        /**
         * Last sequence number issued within the hour held in KEY.
         */
        static long VALUE = 0;
    }

    /** 保存报文类属性字段信息。 */
    private static class PkgClassHolder {
        /**
         * One entry per Pkg class; entries are never removed.
         */
        static final ConcurrentMap<Class<?>, Collection<? extends FieldItem>> INSTANCE = new ConcurrentHashMap<>();
    }

    private PkgHelper() {
        // empty
    }

    /**
     * 提取报文类中的报文字段的相关注解信息。
     *
     * @param clazz
     *            报文类
     * @return 报文类中所有报文字段的注解信息
     * @throws NullPointerException
     *             {@code clazz} 参数为空时抛出此异常。
     * @throws IllegalArgumentException
     *             {@code clazz} 参数不是 {@link Pkg} 的子类时抛出
     */
    public static Collection<? extends FieldItem> fields(Class<?> clazz) {
        Validators.notNull(clazz, "clazz");
        if (!Pkg.class.isAssignableFrom(clazz))
            throw new IllegalArgumentException("class " + Pkg.class + " cannot be assign from class " + clazz);
        // Two threads may both miss the cache and build the set; putIfAbsent keeps the first one
        // stored, and both results come from the same annotations.
        Collection<? extends FieldItem> ret = PkgClassHolder.INSTANCE.get(clazz);
        if (ret == null) {
            // Iteration order and duplicate removal follow FieldItem's natural ordering, so
            // FieldItem must be Comparable.
            Set<FieldItem> set = new TreeSet<>();
            // Walks from clazz up to, but not including, Pkg, so fields declared on Pkg itself are
            // never collected; for Pkg.class itself the result is empty.
            for (Class<?> cc = clazz; !Pkg.class.equals(cc); cc = cc.getSuperclass()) {
                for (java.lang.reflect.Field fd : cc.getDeclaredFields()) {
                    Field f = fd.getAnnotation(Field.class);
                    if (f != null) {
                        set.add(new FieldItem(f, fd));
                    }
                }
            }
            PkgClassHolder.INSTANCE.putIfAbsent(clazz, ret = set);
        }
        return ret;
    }

    /**
     * 创建一个订单号。
     * <p>
     * 订单号格式： 金信接口分配给各大机构的编号 + 字符串格式为 {@code yyyyMMddHHmm} 的日期 + 由 {@code id}
     * 参数左补零得到的 {@code 10} 位数字。
     * </p>
     *
     * @param datePoint
     *            订单号中的日期部分
     * @param id
     *            决定数字部分的数字。
     * @return 订单号
     */
    public static String newOrderNo(Date datePoint, long id) {
        if (datePoint == null)
            throw new NullPointerException("datePoint");
        // Example: id 42 gives the configured code, then the 12-digit date part, then
        // "0000000042"; ids longer than 10 digits are not cut, so the number grows longer.
        return String.format("%1$s%2$tY%2$tm%2$td%2$tH%2$tM%3$010d", Configuration.getString("coinst-code"), datePoint,
                id);
    }

    /**
     * 获取 {@code datePoint} 中精确到小时的日期时间对应的 <code>key</code>。
     *
     * @param datePoint
     *            日期时间点，如果为 {@code null} 则取当前时间点。
     * @return <code>key</code>
     */
    private static long newSeqNoKey(Date datePoint) {
        // Uses the default time zone, the same one DateFormatUtils.format uses in newSeqNo.
        Calendar c = Calendar.getInstance();
        if (datePoint != null)
            c.setTime(datePoint);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int date = c.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        // Packs yyyyMMddHH into one number, so a later hour always gives a larger key; for
        // example, year 2024, month 3, day 5, hour 14 gives 2024030514. The product is computed in
        // int and stays below Integer.MAX_VALUE only up to year 2147.
        return year * 1000000 + month * 10000 + date * 100 + hourOfDay;
    }

    /**
     * 创建一个流水号，格式为 {@code yyyyMMddHHmmssxxxxxx}。
     * <p>
     * 其中 {@code yyyyMMddHHmmss} 部分为指定时间点； {@code xxxxxx} 部分为序号。
     * </p>
     * <p>
     * 指定时间点所在的小时晚于此前用过的最大小时时，序号重置为配置项 {@code seq-no-init} 的值；
     * 否则序号按配置项 {@code seq-no-add} 的值递增。
     * </p>
     *
     * @param datePoint
     *            指定时间点，如果为 {@code null} 使用当前时间。
     * @return 流水号
     */
    public static String newSeqNo(Date datePoint) {
        if (datePoint == null)
            datePoint = new Date();
        long key = newSeqNoKey(datePoint);
        synchronized (SeqNoHolder.LOCKER) {
            // Only a strictly later hour resets the sequence; the same or an earlier hour (for
            // example, a past datePoint) keeps incrementing, so numbers already issued this hour
            // are not reused.
            if (key > SeqNoHolder.KEY) {
                SeqNoHolder.KEY = key;
                SeqNoHolder.VALUE = Configuration.getInteger("seq-no-init");
            } else {
                SeqNoHolder.VALUE += Configuration.getInteger("seq-no-add");
            }
            // leftPad only pads: a value above 999999 makes the result longer than 20 characters.
            return DateFormatUtils.format(datePoint, DATETIME_PATTERN)
                    + StringUtils.leftPad(String.valueOf(SeqNoHolder.VALUE), 6, '0');
        }
    }

    /**
     * 将 {@link java.util.Date} 截除时间部分，即 <code>hh:mm:ss.sss</code> 部分。
     * <p>
     * 返回的 {@code Date} 实例中时所在时区的时间时 <code>00:00:00.000</code>。
     * </p>
     *
     * @param d
     *            显然为 {@code null} 时返回也是 {@code null}
     * @param tz
     *            时区信息，不能为 {@code null}
     * @return 截除时间部分的日期
     */
    public static Date truncDate(Date d, TimeZone tz) {
        if (d == null)
            return null;
        if (tz == null)
            throw new NullPointerException("tz");
        Calendar c1 = Calendar.getInstance(tz);
        c1.setTime(d);
        // HOUR_OF_DAY is set rather than cleared because clearing it leaves HOUR and AM_PM able to
        // restore the hour.
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.clear(Calendar.MINUTE);
        c1.clear(Calendar.SECOND);
        c1.clear(Calendar.MILLISECOND);
        return c1.getTime();
    }

    /**
     * 截除 {@code d} 中的时间部分。
     * <p>
     * 内部采用 {@link TimeZone#getDefault()} 作为时区。
     * </p>
     *
     * @param d
     *            显然为 {@code null} 时返回也是 {@code null}
     * @return 截除时间部分的日期
     */
    public static Date truncDate(Date d) {
        return truncDate(d, TimeZone.getDefault());
    }

    /**
     * 将 {@link java.util.Date} 截除日期部分，即 <code>yyyy年mm月dd日</code> 部分。
     * <p>
     * 返回的 {@code Date} 实例中时所在时区的日期是公元纪元开始的那一天（ <code>1970年1月1日</code> ）。
     * </p>
     *
     * @param d
     *                  显然为 {@code null} 时返回也是 {@code null}
     * @param tz
     *                  时区信息，不能为 {@code null}
     * @return 截除日期部分的时间
     */
    public static Date truncTime(Date d, TimeZone tz) {
        if (d == null)
            return null;
        Objects.requireNonNull(tz);
        Calendar c1 = Calendar.getInstance(tz);
        c1.setTime(d);
        // Cleared fields take Calendar defaults: year 1970 and January. With day 1, the result is
        // that time of day on the epoch day in tz; seconds are kept, and milliseconds are dropped.
        c1.clear(Calendar.YEAR);
        c1.clear(Calendar.MONTH);
        c1.set(Calendar.DAY_OF_MONTH, 1);
        c1.clear(Calendar.MILLISECOND);
        return c1.getTime();
    }

    /**
     * 截除 {@code d} 中的日期部分。
     * <p>
     * 内部采用 {@link TimeZone#getDefault()} 作为时区。
     * </p>
     *
     * @param d
     *            显然为 {@code null} 时返回也是 {@code null}
     * @return 截除日期部分的时间
     */
    public static Date truncTime(Date d) {
        return truncTime(d, TimeZone.getDefault());
    }

    /**
     * 组合日期和时间。
     * <p>
     * 将参数 {@code d1} 中的年月日信息和 {@code d2} 中的时分秒信息按照参数 {@code tz} 指定时区进行组合。
     * </p>
     *
     * @param d1
     *            日期信息
     * @param d2
     *            时间信息
     * @param tz
     *            指定时区
     * @return 组合后的日期
     */
    public static Date combineDate(Date d1, Date d2, TimeZone tz) {
        // With one side null, the other is returned as is, not combined.
        if (d1 == null)
            return d2;
        if (d2 == null)
            return d1;
        Objects.requireNonNull(tz);
        Calendar c1 = Calendar.getInstance(tz);
        c1.setTime(d1);
        int year = c1.get(Calendar.YEAR);
        int month = c1.get(Calendar.MONTH);
        int date = c1.get(Calendar.DAY_OF_MONTH);

        c1.setTime(d2);
        int hourOfDay = c1.get(Calendar.HOUR_OF_DAY);
        int minute = c1.get(Calendar.MINUTE);
        int second = c1.get(Calendar.SECOND);

        // set() leaves MILLISECOND untouched, so the milliseconds of the result come from d2.
        c1.set(year, month, date, hourOfDay, minute, second);
        return c1.getTime();
    }

    /**
     * 组合 {@code d1} 中的日期信息和 {@code d2} 中的时间信息。
     * <p>
     * 内部采用 {@link TimeZone#getDefault()} 作为时区。
     * </p>
     *
     * @param d1
     *            日期信息
     * @param d2
     *            时间信息
     * @return 组合后的日期
     */
    public static Date combineDate(Date d1, Date d2) {
        return combineDate(d1, d2, TimeZone.getDefault());
    }

    /**
     * 将 {@code map} 信息按照 <a href="http://www.json.org/">JSON</a> 格式输出为字符串。
     *
     * @param map
     *            要序列化的 {@link Map} 实例。
     * @param prettyFormat
     *            为 {@code true} 将输出缩进格式；为 {@code false} 将输出内嵌字符串 （默认使用
     *            {@code {"a":"1","b":"2","c":[{"A":"B","C":"D"}]}} 格式）
     * @return JSON 格式字符串
     * @see JSON#toJSONString(Object)
     * @see JSON#toJSONString(Object, SerializerFeature...)
     */
    public static String formatJson(Map<String, String> map, boolean prettyFormat) {
        if (!prettyFormat)
            return JSON.toJSONString(map);
        else
            return JSON.toJSONString(map, SerializerFeature.PrettyFormat);
    }

    /**
     * 将符合 <a href="http://www.json.org/">JSON</a> 格式的 {@code json} 串转换为 {@link Map} 实例。
     * <p>
     * <strong>注：使用此方法时需要注意 {@code map} 和 {@code subpacks} 作为返回结果，哪个为有效返回，请通过 {@code json}
     * 正确判断。</strong>
     * </p>
     *
     * @param json
     *            JSON 串值
     * @param map
     *            {@code json} 外层关键字值保存目标
     * @param subpacks
     *            {@code json} 子关键字值保存目标。
     *            <p>
     *            示例： <br>
     *            如果 {@code json} 的 {@code SUBPACKS} 关键字下存在多个类似 {@code {"A":"B","C":"D"}}
     *            这样的键值串，每个结果将会以 {@link Map} 形式保存到 {@code subpacks} 中。
     *            </p>
     *            <p>
     *            如果 {@code json} 中不存在 {@code SUBPACKS} 关键字， {@code subpacks} 参数将被忽略。
     *            </p>
     */
    public static void parseJson(String json, Map<String, String> map, Collection<Map<String, String>> subpacks) {
        if (map == null)
            throw new NullPointerException("map");
        // A null or blank json leaves map unchanged.
        if (!StringUtils.isBlank(json)) {
            JSONObject jo = JSON.parseObject(json);
            for (Map.Entry<String, Object> entry : jo.entrySet()) {
                Object v = entry.getValue();
                // Non-string values are stored as their text form; nested objects become JSON
                // text.
                if (!SUB_PACKS_FIELD_NAME.equals(entry.getKey())) {
                    map.put(entry.getKey(), v == null ? "" : String.valueOf(v));
                } else if (subpacks != null) {
                    // Keeps SUBPACKS as an empty placeholder so allValues meets it at the right
                    // position and appends the subpack values there.
                    map.put(SUB_PACKS_FIELD_NAME, "");
                    JSONArray ja = jo.getJSONArray(SUB_PACKS_FIELD_NAME);
                    for (int i = 0; i < ja.size(); i++) {
                        // A TreeMap sorts each subpack's keys, which fixes the order in which
                        // allValues concatenates them.
                        Map<String, String> subpack = new TreeMap<>();
                        JSONObject jao = ja.getJSONObject(i);
                        for (Map.Entry<String, Object> jae : jao.entrySet()) {
                            Object ev = jae.getValue();
                            subpack.put(jae.getKey(), ev == null ? "" : ev.toString());
                        }
                        subpacks.add(subpack);
                    }
                }
            }
        }
    }

    /**
     * 解析 <code>yyyyMMdd</code> 格式字符串为 {@link Date} 实例。
     * <p>
     * 称不上错误的情况
     * <ul>
     * <li>{@code s} 为 {@code null} 或
     * {@linkplain String#isEmpty() 空字符串}：内部并不认为是错误情况，将返回 {@code null} 值。</li>
     * </ul>
     * </p>
     *
     * @param s
     *            解析的字符串
     * @return {@link Date} 实例
     */
    public static Date parseDate(String s) {
        if (s == null)
            return null;
        s = s.trim();
        if (s.isEmpty())
            return null;
        try {
            // A strict parse rejects out-of-range parts such as month 13; every failure returns
            // null.
            return DateUtils.parseDateStrictly(s, DATE_PATTERN);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 解析 <code>HHmmss</code> 格式时间字符串为 {@link Date} 实例。
     * <p>
     * 称不上错误的情况
     * <ul>
     * <li>{@code s} 为 {@code null} 或
     * {@linkplain String#isEmpty() 空字符串}：内部并不认为是错误情况，将返回 {@code null} 值。</li>
     * </ul>
     * </p>
     *
     * @param s
     *            解析的时间字符串
     * @return {@link Date} 实例
     */
    public static Date parseTime(String s) {
        if (s == null)
            return null;
        s = s.trim();
        if (s.isEmpty())
            return null;
        // Inputs longer than 6 characters are left-padded to 8 and cut to the first 6. For
        // example, "14300012" gives "143000", and the 7-character "1234567" gives "012345".
        if (s.length() > 6) {
            try {
                return DateUtils.parseDateStrictly(StringUtils.left(StringUtils.leftPad(s, 8, '0'), 6),
                        TIME_PATTERN);
            } catch (ParseException e) {
                return null;
            }
        } else {
            try {
                // Short input is read as right-aligned, so "930" becomes "000930", which is
                // 00:09:30. The date part of the result is the epoch day.
                return DateUtils.parseDateStrictly(StringUtils.leftPad(s, 6, '0'), TIME_PATTERN);
            } catch (ParseException e) {
                return null;
            }
        }
    }

    /**
     * 将 {@code value} 转换为枚举/{@link AlphaEnum} 实现类类型。
     * <p>
     * 成功进行转换的情况：
     * <ul>
     * <li>{@code value} 本身就是 {@code clazz} 类型的实例，则直接返回；</li>
     * <li>在 {@code clazz} 找到 {@linkplain AlphaEnum#strValue() 字符串值} 与
     * {@code value} 的字符串形式（{@code null} 视为空字符串）忽略大小写相同的枚举值，则返回此枚举值。</li>
     * </ul>
     * 其余情况返回 {@code null}。
     * </p>
     *
     * @param clazz
     *            目标类型，不能为 {@code null}
     * @param value
     *            待转换类型值
     * @return 转换结果类型
     */
    public static <T extends Enum<T> & AlphaEnum> T toEnum(Class<? extends T> clazz, Object value) {
        // Checked only when assertions are enabled.
        assert clazz != null;
        if (value != null && clazz.isAssignableFrom(value.getClass()))
            return clazz.cast(value);
        // A null value matches a constant whose strValue is empty, ignoring case; the first match
        // in declaration order wins.
        final String sv = value == null ? "" : String.valueOf(value);

        for (T ev : clazz.getEnumConstants()) {
            if (sv.equalsIgnoreCase(ev.strValue()))
                return ev;
        }
        return null;
    }

    /**
     * 获取字节数组的 MD5 散列码。
     *
     * @param content
     *            字节数组内容，不能为 {@code null}
     * @return 散列码
     */
    public static String md5Hex(byte[] content) {
        if (content == null)
            throw new NullPointerException('"' + "content" + '"' + " cannot be null");
        // Empty input returns "", not the digest of zero bytes.
        if (content.length == 0)
            return "";
        try {
            return Converter.formatHexString(MessageDigest.getInstance("MD5").digest(content));
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException("Cannot generate MD5 code", ex);
        }
    }

    /**
     * 获取字符串内容基于 {@code charset} 的字节数组的 MD5 散列码。
     *
     * @param content
     *            字符串内容
     * @param charset
     *            将字符串转换为字节数组时使用的字符集
     * @return 散列码
     * @throws NullPointerException
     *             {@code content} 参数为 {@code null}
     */
    public static String md5Hex(String content, Charset charset) {
        if (content == null)
            throw new NullPointerException('"' + "content" + '"' + " cannot be null");
        if (content.isEmpty())
            return "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // All chunks feed one digest, so the result is the MD5 of the concatenated chunk
            // bytes. The do-while runs at least once because content is not empty here.
            int i = 0, j = 0;
            // 每次按 512 个字符分段计算
            do {
                i = j;
                j = Integer.min(i + 512, content.length());
                digest.update(StringUtils.substring(content, i, j).getBytes(charset));
            } while (j < content.length());
            return Converter.formatHexString(digest.digest());
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException("Cannot generate MD5 code", ex);
        }
    }

    private static Log getLog() {
        return LogFactory.getLog(PkgHelper.class);
    }

    /**
     * 将 {@code map} 中所有值进行合并，用于签名使用。
     *
     * @param map
     *            待签名内容
     * @param subpacks
     *            子报文集合。 注：当 {@code map} 不存在 {@code SUBPACKS} 关键字时，此参数可以为 {@code null}
     * @return 合并结果字符串
     */
    public static String allValues(Map<String, String> map, Collection<Map<String, String>> subpacks) {
        if (map == null)
            throw new NullPointerException("map");
        StringBuilder buf = new StringBuilder();
        StringBuilder lb = new StringBuilder();
        int i = 0;
        lb.append("\n*** Merge all values ***\n");
        // Values are concatenated with no separator, in map's own iteration order, so the type of
        // map supplied by the caller decides the signed order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            i++;
            String idx = String.valueOf(i);

            String mk = entry.getKey();
            String mv = entry.getValue();
            // A null value is appended as the text "null".
            if (!SUB_PACKS_FIELD_NAME.equals(mk)) {
                lb.append("(" + idx + ")" + mk + ": [" + mv + "]\n");
                buf.append(mv);
            } else if (subpacks != null) {
                lb.append("(" + idx + ")" + mk + ": [List(size=" + subpacks.size() + ")]\n");
                for (Map<String, String> subpack : subpacks) {
                    for (Map.Entry<String, String> subet : subpack.entrySet()) {
                        buf.append(subet.getValue());
                    }
                }
            } else {
                // With subpacks null, SUBPACKS contributes nothing to the result.
                getLog().warn('"' + SUB_PACKS_FIELD_NAME + '"' + " found, but " + '"' + "subpacks" + '"' + " is null");
            }
        }
        getLog().debug(lb);

        return buf.toString();
    }

    /**
     * 将 {@code pkg} 中的各字段值赋值到 {@code map} 中。
     *
     * @param pkg
     *            要转换的 {@link Pkg} 项
     * @param map
     *            转换目标
     * @see Pkg
     */
    public static void writePkg(Pkg pkg, Map<String, String> map) {
        if (pkg == null)
            throw new NullPointerException("pkg");
        if (map == null)
            throw new NullPointerException("map");
        // Fields with the same name overwrite earlier ones in FieldItem order.
        for (FieldItem fi : fields(pkg.getClass())) {
            Field f = fi.field();
            final String s = text(fi, pkg);
            if (f.type() == PkgFieldType.DATE) {
                // A name of the form "A|B" splits the 14-character yyyyMMddHHmmss text: the first
                // 8 characters go to A, the rest to B. An unset date writes "" to both keys.
                if (f.name().contains("|")) {
                    String nvs[] = StringUtils.split(f.name(), '|');
                    map.put(nvs[0], StringUtils.left(s, 8));
                    map.put(nvs[1], StringUtils.substring(s, 8));
                } else {
                    // A single-name date field keeps only yyyyMMdd; the time part is dropped.
                    map.put(f.name(), StringUtils.left(s, 8));
                }
            } else {
                // Size 0 means no length limit; otherwise the value is cut to size characters.
                map.put(f.name(), f.size() == 0 ? s : StringUtils.left(s, f.size()));
            }
        }
    }

    /**
     * 将 {@code date} 信息截取或者补齐到 8 位长度。
     *
     * @param date
     *            日期信息
     * @return 长度为 8 的日期信息，{@code date} 为空时返回空字符串
     */
    private static String regularDate(String date) {
        date = Validators.checkString(date);
        // Longer input keeps its first 8 characters; shorter input is zero-padded on the left, for
        // example "123456" becomes "00123456".
        return date.isEmpty() ? "" : (date.length() >= 8 ? StringUtils.left(date, 8) : StringUtils.leftPad(date, 8, '0'));
    }

    /**
     * 将 {@code time} 信息截取或者补齐到 6 位长度。
     *
     * @param time
     *            时间信息
     * @return 长度为 6 的时间信息，{@code time} 为空时返回空字符串
     */
    private static String regularTime(String time) {
        time = Validators.checkString(time);
        // Same shaping as parseTime: 7 characters are padded to 8 and cut to 6, and "93000"
        // becomes "093000".
        return time.isEmpty() ? "" : (time.length() > 6 ? StringUtils.left(StringUtils.leftPad(time, 8, '0'), 6)
                : StringUtils.leftPad(time, 6, '0'));
    }

    /**
     * 将 {@code map} 中的各项信息按照报文字段名称赋值到 {@code pkg}。
     *
     * @param pkg
     *            报文信息
     * @param map
     *            参数名值对
     * @throws NullPointerException
     *             {@code map} 或 {@code pkg} 参数为 {@code null} 时抛出
     */
    public static void readPkg(Pkg pkg, Map<String, String> map) {
        if (pkg == null)
            throw new NullPointerException("pkg");
        if (map == null)
            throw new NullPointerException("map");
        for (FieldItem fi : fields(pkg.getClass())) {
            Field f = fi.field();
            // A missing key reads as "", which text then turns into a type default.
            String s = map.getOrDefault(f.name(), "").trim();
            if (f.type() == PkgFieldType.DATE) {
                if (f.name().contains("|")) {
                    String nvs[] = StringUtils.split(f.name(), '|');
                    // Rebuilds the yyyyMMddHHmmss text that writePkg split across the two keys.
                    String s_ = regularDate(map.getOrDefault(nvs[0], "")) + regularTime(map.getOrDefault(nvs[1], "").trim());
                    text(fi, s_, pkg);
                } else {
                    text(fi, regularDate(s), pkg);
                }
            } else {
                text(fi, f.size() == 0 ? s : StringUtils.left(s, f.size()), pkg);
            }
        }
    }

    /**
     * 将参数 {@code map}, {@code subpacks} 实例中的信息赋值到 {@code pkg} 中。
     * <p>
     * 此方法用于解析接口回应报文时使用。
     * </p>
     *
     * @param pkg
     *            报文信息
     * @param map
     *            回应信息
     * @param subpacks
     *            子报文信息
     */
    public static void readOnlinePkg(OnlineRspPkg<? extends OnlineRspSubPkg> pkg, Map<String, String> map, Collection<Map<String, String>> subpacks) {
        if (pkg == null)
            throw new NullPointerException("pkg");
        if (map == null)
            throw new NullPointerException("map");
        readPkg(pkg, map);
        // subpacks is not null-checked; a null collection throws NullPointerException here. Each
        // map becomes a new subpack, in collection order.
        for (Map<String, String> subpack : subpacks) {
            readPkg(pkg.addNewSubpack(), subpack);
        }
    }

    /**
     * 将参数 {@code map} 中的各项信息按照报文字段名称赋值到 {@code pkg}。
     *
     * @param pkg
     *            报文信息
     * @param map
     *            参数名值对
     */
    public static void readCallbackPkg(CallbackRspPkg pkg, Map<String, String> map) {
        if (pkg == null)
            throw new NullPointerException("pkg");
        if (map == null)
            throw new NullPointerException("map");
        readPkg(pkg, map);
    }

    /**
     * 将 {@code obj} 中 {@code fi} 对应的字段值按照
     * {@linkplain Field#type() 字段类型}转换为字符串。
     *
     * @param fi
     *            报文字段注解信息
     * @param obj
     *            被提取字段的实例
     * @return 字段值的字符串形式
     * @throws IllegalStateException
     *             {@linkplain Field#type() 字段类型}为未知。可用的字段类型请参见 {@link PkgFieldType} 列表。
     */
    private static String text(FieldItem fi, Object obj) {
        final Field f = fi.field();
        switch (f.type()) {
        case CURRENCY:
            BigDecimal dec = fi.currencyValueOf(obj);
            // HALF_EVEN to f.dec() places: with dec 2, 1.005 gives "1.00" and 1.015 gives "1.02".
            // toPlainString avoids exponent forms such as "1E+3".
            return dec == null ? "" : dec.setScale(f.dec(), RoundingMode.HALF_EVEN).toPlainString();

        case BOOLEAN:
            Boolean bo = fi.booleanValueOf(obj);
            return bo == null ? "" : (bo.booleanValue() ? "1" : "0");

        case ALPHA:
            return fi.stringValueOf(obj);

        case NUMBER:
            // Keeps only digits and dots, so "-1,234.5" becomes "1234.5" and the sign is lost.
            return fi.stringValueOf(obj).replaceAll("[^0-9\\.]", "");

        case DATE:
            Date d1 = fi.dateValueOf(obj);
            // Always yields the full 14 characters; writePkg cuts or splits them.
            return d1 == null ? "" : DateFormatUtils.format(d1, DATETIME_PATTERN);

        case ENUM:
            AlphaEnum ae = fi.enumValueOf(obj);
            return ae == null ? "" : ae.strValue();

        default:
            throw new IllegalStateException("Unknown type: " + f.type());
        }
    }

    /**
     * 从 {@code s} 中提取 {@code fi} 对应的字段值并赋值到 {@code pkg}。
     * <p>
     * 对于无法进行赋值的错误情况，内部将使用默认值代替。例如 {@linkplain Field#type() 字段类型}为
     * {@linkplain PkgFieldType#ENUM 枚举类型}，而 {@code s}
     * 无法在对应的枚举类型中找到正确的值，则不进行赋值。
     * </p>
     *
     * @param fi
     *            报文字段注解信息
     * @param s
     *            字段值字符串形式
     * @param pkg
     *            报文信息
     * @throws NullPointerException
     *             {@code s} 为 {@code null}
     * @throws IllegalStateException
     *             {@linkplain Field#type() 字段类型}为未知
     */
    public static void text(FieldItem fi, String s, Pkg pkg) {
        if (s == null)
            throw new NullPointerException("s");
        final Field f = fi.field();
        switch (f.type()) {
        case CURRENCY:
            // Empty text reads as zero, not null; non-numeric text throws NumberFormatException
            // from BigDecimal.
            fi.set(pkg, s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s));
            break;

        case BOOLEAN:
            // Only exactly "1" is true; anything else, including "", is false.
            fi.set(pkg, "1".equals(s));
            break;

        case ALPHA:
            fi.set(pkg, s);
            break;

        case NUMBER:
            fi.set(pkg, s.replaceAll("[^0-9\\.]", ""));
            break;

        case DATE:
            try {
                // Empty text reads as epoch 0. Patterns are tried in order, and the field is set
                // to milliseconds.
                Date dv = s.isEmpty() ? new Date(0)
                        : DateUtils.parseDate(s, DATETIME_PATTERN, DATE_PATTERN, TIME_PATTERN);
                fi.set(pkg, dv.getTime());
            } catch (ParseException e) {
                // Unparseable text falls back to a millisecond count, or 0 when it is not numeric.
                fi.set(pkg, NumberUtils.toLong(s, 0L));
            }
            break;

        case ENUM:
            // The loop does not stop at a match, so the last matching constant wins. With no
            // match, the field keeps its current value.
            for (AlphaEnum ev : fi.enumClass().getEnumConstants()) {
                if (s.equalsIgnoreCase(ev.strValue())) {
                    fi.set(pkg, ev);
                }
            }
            break;

        default:
            throw new IllegalStateException("Unknown type: " + f.type());
        }
    }

    /**
     * 判断 {@code idNo} 的类型。
     * <ul>
     * <li>长度为 {@code 18} 时返回 {@code 01}；</li>
     * <li>长度为 {@code 15} 时返回 {@code 02}；</li>
     * <li>其余情况均返回 {@code 20}。</li>
     * </ul>
     *
     * @param idNo
     *            证件号
     * @return 见上
     */
    public static String idType(String idNo) {
        final String s = Validators.checkString(idNo, "idNo");
        // Any length other than 18 or 15, including 16, maps to "20".
        return s.length() == 18 ? "01" : s.length() == 15 ? "02" : "20";
    }

    /**
     * 保证 {@code argValue} 为 {@code null} 时返回空字符串。
     *
     * @param argValue
     *            被检查的字符串
     * @return 非空字符串值，而且是
     *         {@linkplain String#trim() 裁切掉两端空白字符后的值}
     */
    protected static String checkString(String argValue) {
        return argValue == null ? "" : argValue.trim();
    }

    /**
     * 保证 {@code argValue} 不为 {@code null} 或空字符串。
     *
     * @param argName
     *            参数名称，不能为空
     * @param argValue
     *            被检查是否为 {@code null}
     * @return 非空字符串值，而且是
     *         {@linkplain String#trim() 裁切掉两端空白字符后的值}
     * @throws NullPointerException
     *             {@code argValue} 为 {@code null}
     * @throws IllegalArgumentException
     *             {@code argValue} 为 {@linkplain String#isEmpty() 空字符串}
     */
    protected static String checkString(String argName, String argValue) {
        if (argValue == null)
            throw new NullPointerException("argument " + '"' + argName + '"' + " cannot be null");
        argValue = argValue.trim();
        if (argValue.length() == 0)
            throw new IllegalArgumentException("argument " + '"' + argName + '"' + " cannot be blank");
        return argValue;
    }

    /**
     * 保证 {@code argValue} 不为 {@code null} 且不小于零。
     *
     * @param argName
     *            参数名称
     * @param argValue
     *            被检查的数值
     * @return {@code argValue}
     * @throws NullPointerException
     *             {@code argValue} 为 {@code null}
     * @throws IllegalArgumentException
     *             {@code argValue} 小于零
     */
    protected static BigDecimal checkDecimal(String argName, BigDecimal argValue) {
        if (argValue == null)
            throw new NullPointerException("argument " + '"' + argName + '"' + " cannot be null");
        // Zero is accepted; only negative values are rejected.
        if (argValue.compareTo(BigDecimal.ZERO) < 0)
            throw new IllegalArgumentException(
                    "argument " + '"' + argName + '"' + '(' + argValue + ')' + " cannot less than zero");

        return argValue;
    }

    /**
     * @param d
     *            日期
     * @return {@code d} 的毫秒数，{@code d} 为 {@code null} 时返回 {@code 0}
     */
    protected static long checkDate(Date d) {
        // A null date maps to 0, the same value as the epoch itself.
        return d == null ? 0 : d.getTime();
    }

    /**
     * 保证 {@code argValue} 不为 {@code null}。
     *
     * @param argName
     *            参数名称
     * @param argValue
     *            被检查的枚举值
     * @return {@code argValue}
     * @throws NullPointerException
     *             {@code argValue} 为 {@code null}
     */
    protected static <T extends Enum<T> & AlphaEnum> T checkEnum(String argName, T argValue) {
        if (argValue == null)
            throw new NullPointerException("argument " + '"' + argName + '"' + " cannot be null");
        return argValue;
    }
}
