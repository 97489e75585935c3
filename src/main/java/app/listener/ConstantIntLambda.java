package app.listener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Two-argument function that ignores its arguments and returns a fixed value.
public final class ConstantIntLambda extends Lambda implements Function2 {
    public final int kind;
    public final int value;

    /**
     * Parameter order is swapped against the fields: the first parameter becomes the returned
     * value and the second becomes the kind.
     */
    public ConstantIntLambda(int i, int i2) {
        super(2);
        this.kind = i2;
        this.value = i;
    }

    /**
     * Returns the boxed constant whatever obj is, including null.
     */
    public final Integer invoke(Object obj) {
        return Integer.valueOf(this.value);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind behaves the same. The second argument must be a non-null Number, or the cast
        // or unboxing throws ClassCastException or NullPointerException. The first argument is
        // ignored, and value is always returned boxed. Callers that pass another type as the
        // second argument fail here, even though the result never depends on it.
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 1:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 2:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 3:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 4:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 5:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 6:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 7:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 8:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 9:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 10:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 11:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 12:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 13:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 14:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 15:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 16:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 17:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 18:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 19:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 20:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 21:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 22:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 23:
                ((Number) obj2).intValue();
                return invoke(obj);
            case 24:
                ((Number) obj2).intValue();
                return invoke(obj);
            default:
                ((Number) obj2).intValue();
                return invoke(obj);
        }
    }
}
