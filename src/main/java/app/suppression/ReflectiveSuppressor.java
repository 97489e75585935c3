package app.suppression;

import java.lang.reflect.Method;

import p5.b_2;
import p5.d_2;
import s2.a_2;

public class ReflectiveSuppressor {
    /**
     * Does nothing when addSuppressedMethod is null. Reflective failures are rethrown as they are,
     * without a RuntimeException wrapper.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        a_2.i(cause, "cause");
        a_2.i(exception, "exception");
        Method addSuppressedMethod = SuppressionMethods.addSuppressedMethod;
        if (addSuppressedMethod != null) {
            try {
                addSuppressedMethod.invoke(cause, exception);
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
        }
    }

    public d_2 createFallback() {
        return new b_2();
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
