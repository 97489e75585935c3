package app.toolkit;

import android.util.Log;

import m5.p_2;
import n5.h_2;
import s2.a_2;

public final class WarnLogFunction extends h_2 implements p_2 {
    public static final WarnLogFunction INSTANCE = new WarnLogFunction();

    public WarnLogFunction() {
        // The super arguments name Log.w(String, String) as the target, with arity 2.
        super(2, Log.class, "w", "w(Ljava/lang/String;Ljava/lang/String;)I", 0);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        String p0 = (String) arg0;
        String p1 = (String) arg1;
        // Only the message is checked; the tag may be null.
        a_2.i(p1, "p1");
        return Log.w(p0, p1);
    }
}
