/*
 * Wraps a fixed int as a Kotlin two-argument lambda whose second argument must be numeric. kind
 * picks one of twenty-six branches, but every branch does the same thing, so the result depends
 * only on value. The one-argument invoke produces the actual result, and the two-argument override
 * only checks position before delegating to it.
 */
package app.listener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Two-argument function that ignores its arguments and returns a fixed value.
public final class ConstantIntLambda extends Lambda implements Function2 {
    /**
     * Any int is accepted, and values outside 0 to 24 take the default branch, which behaves
     * identically.
     */
    public final int kind;
    public final int value;

    /**
     * The order is value first and kind second, the reverse of the field order.
     */
    public ConstantIntLambda(int value, int kind) {
        // Passes arity 2 to Lambda, matching Function2.
        super(2);
        this.kind = kind;
        this.value = value;
    }

    /**
     * Returns the boxed constant whatever model is, including null.
     */
    public final Integer invoke(Object model) {
        // valueOf may return a shared cached Integer for small values such as 5, so comparing
        // results by identity is not reliable.
        return Integer.valueOf(this.value);
    }

    @Override
    public final Object invoke(Object model, Object position) {
        // Each case unboxes position only for the side effect: a null position throws
        // NullPointerException and a non-Number throws ClassCastException before model is read.
        // For example, (anything, 3) with value 7 returns 7.
        switch (this.kind) {
            case 0:
                ((Number) position).intValue();
                return invoke(model);
            case 1:
                ((Number) position).intValue();
                return invoke(model);
            case 2:
                ((Number) position).intValue();
                return invoke(model);
            case 3:
                ((Number) position).intValue();
                return invoke(model);
            case 4:
                ((Number) position).intValue();
                return invoke(model);
            case 5:
                ((Number) position).intValue();
                return invoke(model);
            case 6:
                ((Number) position).intValue();
                return invoke(model);
            case 7:
                ((Number) position).intValue();
                return invoke(model);
            case 8:
                ((Number) position).intValue();
                return invoke(model);
            case 9:
                ((Number) position).intValue();
                return invoke(model);
            case 10:
                ((Number) position).intValue();
                return invoke(model);
            case 11:
                ((Number) position).intValue();
                return invoke(model);
            case 12:
                ((Number) position).intValue();
                return invoke(model);
            case 13:
                ((Number) position).intValue();
                return invoke(model);
            case 14:
                ((Number) position).intValue();
                return invoke(model);
            case 15:
                ((Number) position).intValue();
                return invoke(model);
            case 16:
                ((Number) position).intValue();
                return invoke(model);
            case 17:
                ((Number) position).intValue();
                return invoke(model);
            case 18:
                ((Number) position).intValue();
                return invoke(model);
            case 19:
                ((Number) position).intValue();
                return invoke(model);
            case 20:
                ((Number) position).intValue();
                return invoke(model);
            case 21:
                ((Number) position).intValue();
                return invoke(model);
            case 22:
                ((Number) position).intValue();
                return invoke(model);
            case 23:
                ((Number) position).intValue();
                return invoke(model);
            case 24:
                ((Number) position).intValue();
                return invoke(model);
            default:
                ((Number) position).intValue();
                return invoke(model);
        }
    }
}
