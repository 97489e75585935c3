/*
 * Context chain with no elements: get finds nothing, fold returns the initial value without
 * calling the operation, plus returns the other chain, and minusKey returns this chain itself.
 */
package app.context;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements ContextChain, Serializable {
	public static final EmptyContext EMPTY = new EmptyContext();

	@Override
	public final CoroutineContext.Element get(CoroutineContext.Key key) {
		Intrinsics.checkNotNullParameter(key, "key");
		return null;
	}

	@Override
	public final Object fold(Object initial, Function2 operation) {
		return initial;
	}

	@Override
	public final ContextChain plus(ContextChain context) {
		Intrinsics.checkNotNullParameter(context, "context");
		return context;
	}

	@Override
	public final ContextChain minusKey(CoroutineContext.Key key) {
		Intrinsics.checkNotNullParameter(key, "key");
		return this;
	}

	@Override
	public final int hashCode() {
		// A constant hash fits the single empty instance.
		return 0;
	}

	@Override
	public final String toString() {
		// Prints the same text as Kotlin's EmptyCoroutineContext, so logs show no difference
		// between the two.
		return "EmptyCoroutineContext";
	}

	// Deserializing gives back the shared instance, so the identity checks still see it as empty.
	private Object readResolve() {
		return EMPTY;
	}
}
