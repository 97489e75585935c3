/*
 * Adapts a Kotlin one-argument function into an AndroidX Observer, so a lambda can observe
 * LiveData values. onChanged hands each value to the wrapped function. Equality and hashing are
 * delegated to that function through getFunctionDelegate, so two wrappers around the same function
 * match. The kind number is kept at construction, but every switch on it runs the same statement
 * in each branch, so no behavior depends on its value.
 */
package app.ui.callback;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

// Observer that forwards every change to the wrapped function.
public final class FunctionWrapper implements Observer, FunctionAdapter {
    /**
     * Chosen by the caller. Each switch maps every value to the same action, including values
     * outside 0 to 9.
     */
    public final int kind;
    /**
     * The callback that receives observed values. It must be non-null, since onChanged and
     * hashCode call it directly.
     */
    public final Function1 function;

    /**
     * Stores kind first, then assigns function on whichever branch kind selects. Every branch
     * assigns the same argument, so any int is accepted.
     */
    public FunctionWrapper(int kind, Function1 function) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.function = function;
                return;
            case 2:
                this.function = function;
                return;
            case 3:
                this.function = function;
                return;
            case 4:
                this.function = function;
                return;
            case 5:
                this.function = function;
                return;
            case 6:
                this.function = function;
                return;
            case 7:
                this.function = function;
                return;
            case 8:
                this.function = function;
                return;
            case 9:
                this.function = function;
                return;
            default:
                this.function = function;
                return;
        }
    }

    /**
     * Exposes the wrapped function so that equals, on this or on another FunctionAdapter, compares
     * the underlying lambdas rather than the wrapper objects.
     */
    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    /**
     * Invokes the function once per emitted value, and whatever the function returns is ignored.
     */
    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                function.invoke(value);
                return;
            case 1:
                function.invoke(value);
                return;
            case 2:
                function.invoke(value);
                return;
            case 3:
                function.invoke(value);
                return;
            case 4:
                function.invoke(value);
                return;
            case 5:
                function.invoke(value);
                return;
            case 6:
                function.invoke(value);
                return;
            case 7:
                function.invoke(value);
                return;
            case 8:
                function.invoke(value);
                return;
            default:
                function.invoke(value);
                return;
        }
    }

    /**
     * Another object is equal only when it is both an Observer and a FunctionAdapter whose
     * delegate equals this function by Intrinsics.areEqual. kind is not compared, so wrappers
     * built with kinds 1 and 7 around the same function f are equal. A null obj fails the
     * instanceof test and gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        Function1 function = this.function;
        int kind = this.kind;
        boolean result = false;
        switch (kind) {
            case 0:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate()) : result;
            case 1:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate()) : result;
            case 2:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate()) : result;
            case 3:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate()) : result;
            case 4:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate()) : result;
            case 5:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate()) : result;
            case 6:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate()) : result;
            case 7:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate()) : result;
            case 8:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate()) : result;
            default:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate()) : result;
        }
    }

    /**
     * Returns the function's own hash, which keeps it consistent with equals: the two equal
     * wrappers over f from the example above both hash to f.hashCode().
     */
    @Override
    public final int hashCode() {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                return function.hashCode();
            case 1:
                return function.hashCode();
            case 2:
                return function.hashCode();
            case 3:
                return function.hashCode();
            case 4:
                return function.hashCode();
            case 5:
                return function.hashCode();
            case 6:
                return function.hashCode();
            case 7:
                return function.hashCode();
            case 8:
                return function.hashCode();
            default:
                return function.hashCode();
        }
    }
}
