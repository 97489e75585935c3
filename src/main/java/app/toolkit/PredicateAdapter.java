/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate. test casts the function's
 * result to Boolean, so it works only with a function that returns Boolean, such as
 * InstallApkAction in mode 0.
 */
package app.toolkit;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PredicateAdapter implements Predicate {
    public final Function1 function;

    public PredicateAdapter(InstallApkAction function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object arg0) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Boolean) function.invoke(arg0)).booleanValue();
    }
}
