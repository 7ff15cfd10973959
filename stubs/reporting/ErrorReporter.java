/* Stand-in for the error-reporting SDK's report call, which can't be had here: reports are logged and kept in memory, in ErrorReporter.reports. */
package reporting;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ErrorReporter {
    public record Report(String message, String shownText, String extra, String note) {
    }

    public static final List<Report> reports = Collections.synchronizedList(new ArrayList<>());

    private ErrorReporter() {
    }

    public static void report(String message, String shownText, String extra, String note) {
        Log.e("ErrorReport", message + " | " + shownText + " | " + extra + " | " + note);
        reports.add(new Report(message, shownText, extra, note));
    }
}
