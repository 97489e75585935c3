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
     * Cancels each tracked call whose request group matches elementImpl under Intrinsics.areEqual. A
     * null element cancels nothing.
     */
    public static final void cancelRunningCalls(CoroutineContext.Element elementImpl) {
        if (elementImpl == null) {
            return;
        }
        Iterator it = NetConfig.runningCalls.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "NetConfig.runningCalls.iterator()");
        while (it.hasNext()) {
            WeakReference next = (WeakReference) it.next();
            Call call = (Call) next.get();
            // Entries whose referent has been collected are skipped and stay in the collection.
            if (call != null) {
                NetTag.RequestGroup tag = call.request().tag(NetTag.RequestGroup.class);
                Object obj = tag == null ? null : tag.value;
                if (obj == null) {
                    obj = null;
                }
                if (Intrinsics.areEqual(elementImpl, obj)) {
                    call.cancel();
                    // Removing through the iterator keeps the iteration valid; removing from the
                    // collection directly would normally throw ConcurrentModificationException.
                    it.remove();
                }
            }
        }
    }

    /**
     * Logs only while NetConfig.debug is true, under tag NetConfig.TAG. A Throwable is logged with its full
     * stack trace; anything else gets the caller's file and line appended.
     */
    public static final void logDebug(Object obj) {
        final String str;
        Intrinsics.checkNotNullParameter(obj, "message");
        if (NetConfig.debug) {
            if (obj instanceof Throwable) {
                Throwable th = (Throwable) obj;
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                th.printStackTrace(printWriter);
                printWriter.flush();
                str = stringWriter.toString();
                Intrinsics.checkNotNullExpressionValue(str, "sw.toString()");
            } else {
                StackTraceElement[] stackTrace = new Throwable().getStackTrace();
                Intrinsics.checkNotNullExpressionValue(stackTrace, "Throwable().stackTrace");
                // Frame 0 is logDebug itself, so frame 1 is its caller. With fewer than two
                // frames, no location is appended.
                final StackTraceElement stackTraceElement = 1 <= stackTrace.length + -1 ? stackTrace[1] : null;
                String sb = stackTraceElement == null ? "" : " (" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")";
                str = obj + sb;
            }
            Log.d(NetConfig.TAG, str);
        }
    }

    /**
     * Non-positive input gives 0, and large input saturates at Long.MAX_VALUE instead of wrapping.
     */
    public static final long millisToNanos(long millis) {
        if (millis <= 0) {
            return 0L;
        }
        // The bound is Long.MAX_VALUE / 1,000,000, truncated. 9223372036853 ms gives
        // 9223372036853000000 ns, which is still below Long.MAX_VALUE.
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
            String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
            Intrinsics.checkNotNullExpressionValue(string, "getString(\n        AppUt\u2026s.Secure.ANDROID_ID\n    )");
            if (!TextUtils.isEmpty(string) && !Intrinsics.areEqual(string, "9774d56d682e549c")) {
                return string;
            }
            Context context2 = AndroidUtils.application;
            if (context2 != null) {
                SharedPreferences sharedPreferences = context2.getSharedPreferences("PREF_UNIQUE_ID", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "AppUtils.getApp().getSha\u2026Id, Context.MODE_PRIVATE)");
                String string2 = sharedPreferences.getString("PREF_UNIQUE_ID", null);
                if (string2 == null) {
                    string2 = UUID.randomUUID().toString();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    Intrinsics.checkNotNullExpressionValue(edit, "sharedPreferences.edit()");
                    edit.putString("PREF_UNIQUE_ID", string2);
                    // apply() writes asynchronously, so the value is returned before it reaches
                    // disk.
                    edit.apply();
                }
                return string2;
            }
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        throw new NullPointerException("AndroidUtils has not been initialized.");
    }
}
