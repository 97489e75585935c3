/*
 * Key that keeps a function and the root key it derives from.
 */
package app.context;

import androidx.lifecycle.SharedLambda;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextKey implements CoroutineContext.Key {
	public final Function1 owner;
	public final CoroutineContext.Key topKey;

	public ContextKey(CoroutineContext.Key baseKey, SharedLambda owner) {
		Intrinsics.checkNotNullParameter(baseKey, "baseKey");
		this.owner = owner;
		// Flattens chains: a ContextKey base passes on its own topKey, so topKey is never itself a
		// ContextKey.
		this.topKey = baseKey instanceof ContextKey ? ((ContextKey) baseKey).topKey : baseKey;
	}
}
