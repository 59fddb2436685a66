/*
 * Formats and compares dates using one SimpleDateFormat per pattern, locale and thread. The
 * formatters are kept in a shared cache that getFormat fills lazily. Each format method falls back
 * to DEFAULT_FORMAT when the pattern is empty. When no formatter can be built or formatting fails,
 * it returns an empty string. The two comparison methods parse a fixed base date with
 * DEFAULT_FORMAT and return false when parsing fails.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * date format
 *
 */
public class DateFormatUtils {

    public static final String DEFAULT_PARSE_FORMAT = StringDecoder.decode("");
    /**
     * Used by every method here whenever the caller passes a null or empty pattern.
     */
    public static final String DEFAULT_FORMAT = StringDecoder.decode("");
    /**
     * 格式化缓存
     */
    public static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    /**
     * 获取默认的format对象
     *
     * @param pattern
     * @param locale
     * @return
     */
    public synchronized static SimpleDateFormat getFormat(final String pattern, final Locale locale) {

        // A null locale is keyed as the default locale, so a null locale and an explicit default
        // share one cache entry.
        final String cacheKey = pattern + "_" + (locale == null ? Locale.getDefault() : locale);
        ThreadLocal<SimpleDateFormat> format = formatCache.get(cacheKey);
        if (format == null) {
            // SimpleDateFormat is not thread-safe, so each thread gets its own instance through
            // this ThreadLocal while the threads share one map entry.
            format = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    SimpleDateFormat dateFormat = null;
                    try {
                        // An invalid pattern makes the constructor throw IllegalArgumentException,
                        // which is caught here, leaving null for this thread.
                        dateFormat = locale == null ?
                                new SimpleDateFormat(pattern, Locale.getDefault())
                                : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                        //
                    }
                    return dateFormat;
                }
            };
            // The entry is cached only if this thread built a formatter. A failing pattern is
            // never stored, so every call retries it and returns null.
            if (format.get() != null) {

                formatCache.put(cacheKey, format);
            }
        }
        // On a cache hit, the first call on a new thread runs initialValue to build that thread's
        // formatter.
        return format.get();
    }

    /**
     * 判断日期是否晚于基准日期
     */
    public static boolean isAfterBaseDate(Date date) {
        try {
            // The base date is parsed again on each call. A parse failure yields false instead of
            // an exception.
            SimpleDateFormat sdf = getFormat(DEFAULT_FORMAT, Locale.getDefault());
            Date baseDate = sdf.parse(StringDecoder.decode(""));
            return date.after(baseDate);
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 时间戳按指定格式转换成日期字符串，格式为空时使用默认格式
     *
     * @param milliseconds 毫秒时间戳
     * @param format 格式化模式
     * @return
     */
    public static String formatMillis(long milliseconds, String format) {
        String dateString = "";
        // A null or empty format becomes DEFAULT_FORMAT before the formatter lookup.
        format = TextUtils.isEmpty(format) ? DEFAULT_FORMAT : format;
        SimpleDateFormat localFormat = getFormat(format, Locale.getDefault());
        if (localFormat == null) {
            return dateString;
        }
        try {
            // DateFormat.format(Object) accepts a Number as epoch milliseconds, so 0 formats as
            // the epoch in the default time zone.
            dateString = localFormat.format(milliseconds);
        } catch (IllegalArgumentException e) {
            //
        }
        return dateString;
    }

    /**
     * 按默认格式格式化日期
     *
     * @param date 当前日期
     * @return 当前日期
     */
    public static String formatDefault(Date date) {
        return formatWithPattern(date, DEFAULT_FORMAT);
    }

    /**
     * 获取默认参照时间格式化的日期
     *
     * @param pattern 格式化模式
     * @return format后的date字符串
     */
    public static String formatWithPattern(Date date, String pattern) {
        return formatWithPatternAndLocale(date, pattern, Locale.getDefault());
    }

    /**
     * 格式化时间
     *
     * @param date   需要格式化的时间
     * @param locale locale类型
     * @return 格式化后的时间字符串
     */
    public static String formatWithLocale(Date date, Locale locale) {
        return formatWithPatternAndLocale(date, DEFAULT_FORMAT, locale);
    }

    /**
     * @param pattern 格式化模式，如果为空则取默认模式
     * @param locale  地区语言，此处如果为空，使用系统默认地区
     * @return 格式化后的时间
     */
    public static String formatWithPatternAndLocale(Date date, String pattern, Locale locale) {
        // A null or empty pattern falls back to DEFAULT_FORMAT. A null locale is handled by
        // getFormat.
        pattern = TextUtils.isEmpty(pattern) ? DEFAULT_FORMAT : pattern;
        String dateString = "";
        SimpleDateFormat localFormat = getFormat(pattern, locale);
        if (localFormat == null) {
            return dateString;
        }
        try {
            // If the formatter rejects the argument, the IllegalArgumentException is swallowed and
            // the empty string is returned.
            dateString = localFormat.format(date);
        } catch (IllegalArgumentException e) {
            //
        }
        return dateString;
    }

    /**
     * 基准时间是否早于传入的时间戳
     *
     * @param timestamp long
     * @return boolean
     */
    public static boolean isBeforeMillis(long timestamp) {
        try {
            SimpleDateFormat sdf = getFormat(DEFAULT_FORMAT, Locale.getDefault());
            Date beatTime = sdf.parse(StringDecoder.decode(""));
            if (beatTime == null) {
                return false;

            } else {
                // The check is strict: a timestamp equal to the base time returns false.
                return beatTime.getTime() < timestamp;
            }
        } catch (ParseException ignore) {
            //
        }
        return false;
    }
}
