/*
 * Wraps Log.e as a two-argument function object with one shared INSTANCE, which writeLog passes to
 * writeChunked for ERROR messages.
 */
package app.toolkit;

import android.util.Log;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogFunction extends FunctionReferenceImpl implements Function2 {
    public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();

    public ErrorLogFunction() {
        super(2, Log.class, "e", "e(Ljava/lang/String;Ljava/lang/String;)I", 0);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        String p0 = (String) arg0;
        String p1 = (String) arg1;
        // A null message is rejected before Log.e is called, but the tag is not checked.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return Log.e(p0, p1);
    }
}
