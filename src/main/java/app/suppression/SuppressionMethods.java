/*
 * Looks up, once when the class loads, the public Throwable method named addSuppressed that takes
 * exactly one Throwable. It publishes that method in a static field, which is null when no method
 * matches.
 */
package app.suppression;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressionMethods {
    public static final Method addSuppressedMethod;

    static {
        Method[] throwableMethods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
        Method found = null;

        for (Method method : throwableMethods) {
            if (!Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                continue;
            }

            Class[] parameterTypes = method.getParameterTypes();
            Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
            // A method with zero or several parameters yields null here, which never equals
            // Throwable.class, so only a one-Throwable overload can match; the first match ends
            // the scan.
            Object singleType = parameterTypes.length == 1 ? parameterTypes[0] : null;
            if (Intrinsics.areEqual(singleType, Throwable.class)) {
                found = method;
                break;
            }
        }

        addSuppressedMethod = found;

        // the getSuppressed lookup result is not kept
        int index = 0;
        while (index < throwableMethods.length && !Intrinsics.areEqual(throwableMethods[index].getName(), "getSuppressed")) {
            index++;
        }
    }
}
