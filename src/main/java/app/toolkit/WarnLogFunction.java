/*
 * Wraps Log.w as a two-argument function object with one shared INSTANCE, which writeLog passes to
 * writeChunked for WARN messages.
 */
package app.toolkit;

import android.util.Log;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class WarnLogFunction extends FunctionReferenceImpl implements Function2 {
    public static final WarnLogFunction INSTANCE = new WarnLogFunction();

    public WarnLogFunction() {
        super(2, Log.class, "w", "w(Ljava/lang/String;Ljava/lang/String;)I", 0);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        String p0 = (String) arg0;
        String p1 = (String) arg1;
        // Only the message is null-checked; a null tag is passed straight on to Log.w.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return Log.w(p0, p1);
    }
}
