package app.toolkit;

import java.util.function.Predicate;

import m5.l_2;
import s2.a_2;

public final class PredicateAdapter implements Predicate {
    public final l_2 function;

    public PredicateAdapter(InstallApkAction function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object arg0) {
        l_2 function = this.function;
        a_2.i(function, "$tmp0");
        // The function must return a Boolean. Any other result throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        return ((Boolean) function.invoke(arg0)).booleanValue();
    }
}
