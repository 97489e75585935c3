/*
 * Attaches one throwable to another as suppressed by calling the Throwable.addSuppressed method
 * that SuppressionMethods looks up once, and also hands out a fallback Random.
 */
package app.suppression;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public class ReflectiveSuppressor {
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // When the lookup found no matching method, the field is null and the call does nothing,
        // so cause is left unchanged.
        Method addSuppressedMethod = SuppressionMethods.addSuppressedMethod;
        if (addSuppressedMethod != null) {
            try {
                addSuppressedMethod.invoke(cause, exception);
            } catch (ReflectiveOperationException e) {
                // Reflection failures are rethrown as they are, without wrapping; the return type
                // only lets the statement be written with throw.
                throw sneakyThrow(e);
            }
        }
    }

    public Random createFallback() {
        return new FallbackThreadLocalRandom();
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
