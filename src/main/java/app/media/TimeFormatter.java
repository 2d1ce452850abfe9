/*
 * Formats timestamp strings relative to the current day using four shared date patterns. Input
 * must follow yyyy-MM-dd HH:mm:ss; anything that fails to parse is returned unchanged.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeFormatter {

	public static final TimeFormatter INSTANCE = null;

	public static final SimpleDateFormat dateTimeFormat;
	public static final SimpleDateFormat dateFormat;
	public static final SimpleDateFormat timeFormat;
	public static final SimpleDateFormat monthDayFormat;

	static {
		dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
		monthDayFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
	}

	/**
	 * 格式化相对时间显示
	 */
	public static final String formatRelativeTime(String time) {
		Intrinsics.checkNotNullParameter(time, "time");
		// Builds yyyy-MM-dd strings for today and the three days before it; Calendar.add rolls
		// over month and year boundaries.
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		String result0 = dateFormat.format(cal.getTime());
		cal.add(Calendar.DAY_OF_MONTH, -1);
		String result1 = dateFormat.format(cal.getTime());
		cal.add(Calendar.DAY_OF_MONTH, -1);
		String result2 = dateFormat.format(cal.getTime());
		cal.add(Calendar.DAY_OF_MONTH, -1);
		String result3 = dateFormat.format(cal.getTime());
		try {
			Date date = dateTimeFormat.parse(time);
			String formatted;
			// Matching is by substring on the raw input, checked from today backwards. Today's
			// timestamps show HH:mm, such as 09:05 for a 09:05:30 time, and each of the next three
			// days gets a fixed label.
			if (time.contains(result0)) {
				formatted = timeFormat.format(date != null ? date.getTime() : null);
				Intrinsics.checkNotNullExpressionValue(formatted, "{\n                    ho…?.time)\n                }");
				return formatted;
			} else if (time.contains(result1)) {
				return "一天前";
			} else if (time.contains(result2)) {
				return "两天前";
			} else if (time.contains(result3)) {
				return "三天前";
			} else {
				// Anything older, or later than today, shows month and day as MM-dd.
				formatted = monthDayFormat.format(date != null ? date.getTime() : null);
				Intrinsics.checkNotNullExpressionValue(formatted, "{\n                    mo…?.time)\n                }");
				return formatted;
			}
		} catch (Exception e) {
			return time;
		}
	}
}
