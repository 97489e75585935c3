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
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import okhttp3.Call;

import core.AndroidUtils;

import app.context.CoroutineElement;

public abstract class CommonUtils {

    public static Toast toast;
    public static final r.b_2 STATE_CLOSED = new r.b_2("CLOSED", 1);
    public static final r.b_2 STATE_REMOVED_TASK = new r.b_2("REMOVED_TASK", 1);
    public static final r.b_2 STATE_CLOSED_EMPTY = new r.b_2("CLOSED_EMPTY", 1);

    /**
     * Cancels each tracked call whose request tag field a matches elementImpl under s2.a_2.c. A
     * null element cancels nothing.
     */
    public static final void cancelRunningCalls(CoroutineElement elementImpl) {
        if (elementImpl == null) {
            return;
        }
        Iterator it = c3.a_2.g.iterator();
        s2.a_2.h(it, "NetConfig.runningCalls.iterator()");
        while (it.hasNext()) {
            WeakReference next = (WeakReference) it.next();
            Call call = (Call) next.get();
            // Entries whose referent has been collected are skipped and stay in the collection.
            if (call != null) {
                m3.j_2 tag = call.request().tag(m3.j_2.class);
                Object obj = tag == null ? null : tag.a;
                if (obj == null) {
                    obj = null;
                }
                if (s2.a_2.c(elementImpl, obj)) {
                    call.cancel();
                    // Removing through the iterator keeps the iteration valid; removing from the
                    // collection directly would normally throw ConcurrentModificationException.
                    it.remove();
                }
            }
        }
    }

    /**
     * Logs only while c3.a_2.e is true, under tag c3.a_2.f. A Throwable is logged with its full
     * stack trace; anything else gets the caller's file and line appended.
     */
    public static final void logDebug(Object obj) {
        final String str;
        s2.a_2.i(obj, "message");
        if (c3.a_2.e) {
            if (obj instanceof Throwable) {
                Throwable th = (Throwable) obj;
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                th.printStackTrace(printWriter);
                printWriter.flush();
                str = stringWriter.toString();
                s2.a_2.h(str, "sw.toString()");
            } else {
                StackTraceElement[] stackTrace = new Throwable().getStackTrace();
                s2.a_2.h(stackTrace, "Throwable().stackTrace");
                // Frame 0 is logDebug itself, so frame 1 is its caller. With fewer than two
                // frames, no location is appended.
                final StackTraceElement stackTraceElement = 1 <= stackTrace.length + -1 ? stackTrace[1] : null;
                String sb = stackTraceElement == null ? "" : " (" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")";
                str = obj + sb;
            }
            Log.d(c3.a_2.f, str);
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
     * Walks forward through the link held in a6.b_2.a until a node has c >= id and c() false.
     * Missing successors are built with biAction(c + 1, current). Returns STATE_CLOSED as soon as
     * a link holds that marker.
     */
    public static final Object findSegmentOrCreate(a6.t_2 segment, long id, m5.p_2 biAction) {
        boolean installed;
        while (true) {
            if (segment.c < id || segment.c()) {
                Object obj = a6.b_2.a.get(segment);
                r.b_2 conditionResult = STATE_CLOSED;
                if (obj == conditionResult) {
                    return conditionResult;
                }
                a6.t_2 segment2 = (a6.t_2) obj;
                if (segment2 == null) {
                    segment2 = (a6.t_2) biAction.invoke(Long.valueOf(segment.c + 1), segment);
                    // The CAS can fail while the link is still null, so it is retried. Only a
                    // non-null link means another thread installed first.
                    while (true) {
                        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = a6.b_2.a;
                        if (atomicReferenceFieldUpdater.compareAndSet(segment, null, segment2)) {
                            installed = true;
                            break;
                        }
                        if (atomicReferenceFieldUpdater.get(segment) != null) {
                            installed = false;
                            break;
                        }
                    }
                    // 其他线程已设置下一个节点，重新读取
                    if (!installed) {
                        // Restarts from the same node, so the other thread's successor is used and
                        // the one built here is dropped.
                        continue;
                    }
                    // Checked only after linking, so d() runs on a node that already has a
                    // successor.
                    if (segment.c()) {
                        segment.d();
                    }
                }
                segment = segment2;
            } else {
                return segment;
            }
        }
    }

    /**
     * Returns ANDROID_ID unless it is empty or equals "9774d56d682e549c". Otherwise it returns a
     * random UUID kept under PREF_UNIQUE_ID, reused on later calls. Throws NullPointerException
     * when AndroidUtils.context is null.
     */
    public static String getUniqueId() {
        Context context = AndroidUtils.context;
        if (context != null) {
            String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
            s2.a_2.h(string, "getString(\n        AppUt\u2026s.Secure.ANDROID_ID\n    )");
            if (!TextUtils.isEmpty(string) && !s2.a_2.c(string, "9774d56d682e549c")) {
                return string;
            }
            Context context2 = AndroidUtils.context;
            if (context2 != null) {
                SharedPreferences sharedPreferences = context2.getSharedPreferences("PREF_UNIQUE_ID", 0);
                s2.a_2.h(sharedPreferences, "AppUtils.getApp().getSha\u2026Id, Context.MODE_PRIVATE)");
                String string2 = sharedPreferences.getString("PREF_UNIQUE_ID", null);
                if (string2 == null) {
                    string2 = UUID.randomUUID().toString();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    s2.a_2.h(edit, "sharedPreferences.edit()");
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
