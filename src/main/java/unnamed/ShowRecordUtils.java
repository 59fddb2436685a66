/*
 * Keeps display and click bookkeeping in a PreferenceStore: a daily show counter, last show, click
 * and load timestamps, a first-show time, an interval and a daily flag. Methods that touch storage
 * build a new store on each call. Several getters treat a non-positive stored value as unset.
 * resetIfNewDay compares the day of the last record with today and clears the daily flag when they
 * differ. setDailyFlag also stamps the show time.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class ShowRecordUtils {
	
	public static void setShowCount(Context context, int drawLotRecord) {
		PreferenceStore mPreferences = new PreferenceStore(context, StringDecryptor.decrypt(""));
		mPreferences.putInt(StringDecryptor.decrypt(""), drawLotRecord);
	}

	public static void setClickCount(Context context, int drawLotRecord) {
		PreferenceStore mPreferences = new PreferenceStore(context, StringDecryptor.decrypt(""));
		mPreferences.putInt(StringDecryptor.decrypt(""), drawLotRecord);
	}

	public static long getLastShowTime(Context context) {
		PreferenceStore mPreferences = new PreferenceStore(context, StringDecryptor.decrypt(""));
		return mPreferences.getLong(StringDecryptor.decrypt(""));
	}

	public static long getLastClickTime(Context context) {
		PreferenceStore mPreferences = new PreferenceStore(context, StringDecryptor.decrypt(""));
		return mPreferences.getLong(StringDecryptor.decrypt(""));
	}

	public static long getFirstShowTime(Context context) {
		PreferenceStore mPreferences = new PreferenceStore(context, StringDecryptor.decrypt(""));
		long showStartTime = mPreferences.getLong(StringDecryptor.decrypt(""));
		// Negative values are clamped to 0, so callers can test <= 0 to mean never shown.
		return Math.max(showStartTime, 0L);
	}

	public static int getHoursSinceFirstShow(Context context) {
		long firstShowTime = getFirstShowTime(context);
		if (firstShowTime <= 0) {
			return 0;
		}
		long timeDiff = System.currentTimeMillis() - firstShowTime;
		// Whole hours rounded down: 9,000,000 ms gives 9000 s, then 150 min, then 2 h.
		long hours = timeDiff / 1000 / 60 / 60;
		return (int) hours;
	}

	public static int getDayShowCount(Context context) {
		PreferenceStore mPreferences = new PreferenceStore(context, StringDecryptor.decrypt(""));
		return mPreferences.getInt(StringDecryptor.decrypt(""));
	}

	public static int getIntervalSeconds(Context context) {
		PreferenceStore mPreferences = new PreferenceStore(context, StringDecryptor.decrypt(""));
		int seconds = mPreferences.getInt(StringDecryptor.decrypt(""));
		// A missing or non-positive interval defaults to 86400 seconds, one day.
		if (seconds <= 0)
			seconds = 86400;
		return seconds;
	}

	public static boolean isDailyFlagSet(Context context) {
		PreferenceStore mPreferences = new PreferenceStore(context, StringDecryptor.decrypt(""));
		return mPreferences.getBoolean(StringDecryptor.decrypt(""), false);
	}

	public static boolean hasNoShowToday(Context context) {
		return getDayShowCount(context) <= 0;
	}

	/**
	 * With no record time, the flag is cleared. Otherwise both times are formatted with the same
	 * pattern, and the flag is cleared only when the strings differ. A formatting exception leaves
	 * the flag unchanged.
	 */
	public static void resetIfNewDay(Context context) {
		long lastRecordTime = getLastRecordTime(context);
		if (lastRecordTime <= 0) {
			setDailyFlag(context, false);
		} else {
			try {
				SimpleDateFormat format = new SimpleDateFormat(StringDecryptor.decrypt(""));
				String lastRecordDay = format.format(lastRecordTime);
				String today = format.format(System.currentTimeMillis());
				if (!lastRecordDay.equals(today)) {
					setDailyFlag(context, false);
				}
			} catch (Exception ignored) {
			}
		}
	}

	public static void recordShowTime(Context context) {
		PreferenceStore mPreferences = new PreferenceStore(context, StringDecryptor.decrypt(""));
		mPreferences.putLong(StringDecryptor.decrypt(""), System.currentTimeMillis());
	}

	public static void recordClickTime(Context context) {
		PreferenceStore mPreferences = new PreferenceStore(context, StringDecryptor.decrypt(""));
		mPreferences.putLong(StringDecryptor.decrypt(""), System.currentTimeMillis());
	}

	public static void recordLoadTime(Context context) {
		PreferenceStore mPreferences = new PreferenceStore(context, StringDecryptor.decrypt(""));
		mPreferences.putLong(StringDecryptor.decrypt(""), System.currentTimeMillis());
	}

	/**
	 * Writes the current time only while the stored value is non-positive, so later calls keep the
	 * first timestamp.
	 */
	public static void recordFirstShowIfAbsent(Context context) {
		PreferenceStore mPreferences = new PreferenceStore(context, StringDecryptor.decrypt(""));
		long showStartTime = mPreferences.getLong(StringDecryptor.decrypt(""));
		if (showStartTime <= 0) {
			showStartTime = System.currentTimeMillis();
			mPreferences.putLong(StringDecryptor.decrypt(""), showStartTime);
		}
	}

	public static void setDailyFlag(Context context, boolean show) {
		PreferenceStore mPreferences = new PreferenceStore(context, StringDecryptor.decrypt(""));
		mPreferences.putBoolean(StringDecryptor.decrypt(""), show);
		// Every flag change also stamps the show time.
		recordShowTime(context);
	}

	public static long getLastRecordTime(Context context) {
		PreferenceStore mPreferences = new PreferenceStore(context, StringDecryptor.decrypt(""));
		return mPreferences.getLong(StringDecryptor.decrypt(""));
	}

	public static void decrementShowCount(Context context) {
		// Read, subtract one, write back. There is no lower bound, so the count can fall below
		// zero and hasNoShowToday stays true.
		setShowCount(context, getDayShowCount(context) - 1);
	}
}
