/*
 * Helpers around the network stack and device identity. Running calls are tracked as weak
 * references in NetConfig.runningCalls, and cancellation walks that list, matching each request's
 * group tag against a coroutine context element. Debug logging is gated on NetConfig.debug, a
 * millisecond count is turned into nanoseconds with clamping, and a device id comes from
 * ANDROID_ID or, failing that, from a UUID kept in shared preferences. The methods share no state,
 * but the id lookup needs AndroidUtils.application set before it runs.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.UUID;

import okhttp3.Call;

import com.drake.net.NetConfig;
import com.drake.net.tag.NetTag;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import xyz.elvilor.androidutils.AndroidUtils;

public abstract class CommonUtils {

    public static Toast toast;

    /**
     * Cancels each tracked call whose request group matches element under Intrinsics.areEqual. A
     * null element cancels nothing.
     */
    public static final void cancelRunningCalls(CoroutineContext.Element element) {
        if (element == null) {
            return;
        }
        // Removal goes through this iterator, so the tracked list can shrink while it is being
        // walked.
        Iterator it = NetConfig.runningCalls.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "NetConfig.runningCalls.iterator()");
        while (it.hasNext()) {
            WeakReference next = (WeakReference) it.next();
            // A reference whose call has already been collected yields null and is skipped; that
            // entry is left in the list.
            Call call = (Call) next.get();
            if (call != null) {
                NetTag.RequestGroup tag = call.request().tag(NetTag.RequestGroup.class);
                // A request built without a RequestGroup tag gets a null group, so it never
                // matches the non-null element.
                Object group = tag == null ? null : tag.value;
                if (Intrinsics.areEqual(element, group)) {
                    call.cancel();
                    // The cancelled call is dropped from the tracked list so a later walk does not
                    // visit it again.
                    it.remove();
                }
            }
        }
    }

    /**
     * Logs only while NetConfig.debug is true, under tag NetConfig.TAG. A Throwable is logged with its full
     * stack trace; anything else gets the caller's file and line appended.
     */
    public static final void logDebug(Object message) {
        final String text;
        Intrinsics.checkNotNullParameter(message, "message");
        if (NetConfig.debug) {
            if (message instanceof Throwable) {
                Throwable th = (Throwable) message;
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                th.printStackTrace(printWriter);
                printWriter.flush();
                text = stringWriter.toString();
                Intrinsics.checkNotNullExpressionValue(text, "sw.toString()");
            } else {
                StackTraceElement[] stackTrace = new Throwable().getStackTrace();
                Intrinsics.checkNotNullExpressionValue(stackTrace, "Throwable().stackTrace");
                final StackTraceElement stackTraceElement = 1 <= stackTrace.length - 1 ? stackTrace[1] : null;
                String location = stackTraceElement == null ? "" : " (" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")";
                text = message + location;
            }
            Log.d(NetConfig.TAG, text);
        }
    }

    /**
     * Converts milliseconds to nanoseconds and saturates instead of overflowing. Zero or negative
     * input gives 0. The bound 9223372036854 is Long.MAX_VALUE divided by 1,000,000, so any input
     * at or above it returns Long.MAX_VALUE. Example: 1500 gives 1,500,000,000.
     */
    public static final long millisToNanos(long millis) {
        if (millis <= 0) {
            return 0L;
        }
        if (millis < 9223372036854L) {
            return millis * 1000000;
        }
        return Long.MAX_VALUE;
    }

    /**
     * Returns ANDROID_ID unless it is empty or equals "9774d56d682e549c". Otherwise it returns a
     * random UUID kept under PREF_UNIQUE_ID, reused on later calls. Throws NullPointerException
     * when AndroidUtils.application is null.
     */
    public static String getUniqueId() {
        Context context = AndroidUtils.application;
        if (context != null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            Intrinsics.checkNotNullExpressionValue(androidId, "getString(\n        AppUt\u2026s.Secure.ANDROID_ID\n    )");
            // An empty id and the one fixed value compared here both send the lookup to the stored
            // UUID.
            if (!TextUtils.isEmpty(androidId) && !Intrinsics.areEqual(androidId, "9774d56d682e549c")) {
                return androidId;
            }
            Context appContext = AndroidUtils.application;
            if (appContext != null) {
                SharedPreferences sharedPreferences = appContext.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "AppUtils.getApp().getSha\u2026Id, Context.MODE_PRIVATE)");
                String uniqueId = sharedPreferences.getString("PREF_UNIQUE_ID", null);
                // The first call that finds no stored id generates one and saves it. apply writes
                // to disk in the background but updates the in-memory preferences at once, so
                // later calls in the process read back the same id.
                if (uniqueId == null) {
                    uniqueId = UUID.randomUUID().toString();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    Intrinsics.checkNotNullExpressionValue(edit, "sharedPreferences.edit()");
                    edit.putString("PREF_UNIQUE_ID", uniqueId);
                    edit.apply();
                }
                return uniqueId;
            }
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        throw new NullPointerException("AndroidUtils has not been initialized.");
    }
}
