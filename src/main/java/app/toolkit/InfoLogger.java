/*
 * Exposes Log.i as a Kotlin Function2 of tag and message, so info-level logging can be handed
 * around as a function value through the shared instance.
 */
package app.toolkit;

import android.util.Log;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class InfoLogger extends FunctionReferenceImpl implements Function2 {
    public static final InfoLogger instance = new InfoLogger();

    public InfoLogger() {
        super(2, Log.class, "i", "i(Ljava/lang/String;Ljava/lang/String;)I", 0);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        String p1 = (String) arg1;
        // Only the message must be non-null; a null message throws before Log.i runs.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return Log.i((String) arg0, p1);
    }
}
