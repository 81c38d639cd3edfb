/*
 * Converts between text and time with a new SimpleDateFormat per call, so no formatter is shared
 * between threads. Locale.US keeps parsing independent of the device language.
 */
package belmevo.app.fundamental.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTools {
    private DateTools() {
    }

    /** Milliseconds of an ISO 8601 UTC time such as 2024-05-01T08:30:00.000Z. */
    public static long toMillis(String isoTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Text that does not fit the pattern throws IllegalArgumentException carrying that
            // text; for example 1970-01-01T00:00:01.000Z gives 1000.
            return format.parse(isoTime).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(isoTime, e);
        }
    }

    /** The time that text, written in pattern, names in timeZone; null when it is not so written. */
    public static Date parse(String text, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(timeZone);
        try {
            // DateFormat.parse reads from the start of the text and ignores anything after a
            // match.
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
