/*
 * Base for a coroutine context element that is itself a context holding one item: fold applies the
 * operation once to this element, get and minusKey go through the Kotlin helpers that also match
 * polymorphic keys, and plus defers to mergeContext after a non-null check.
 */
package app.context;

import app.util2.CommonUtilsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContextImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.Element {
	public final CoroutineContext.Key key;

	public AbstractContextElement(CoroutineContext.Key key) {
		this.key = key;
	}

	@Override
	public final CoroutineContext.Key getKey() {
		return key;
	}

	@Override
	public final Object fold(Object initial, Function2 operation) {
		// No recursion is needed because the element contains only itself.
		return operation.invoke(initial, this);
	}

	@Override
	public CoroutineContext.Element get(CoroutineContext.Key key) {
		return CoroutineContextImplKt.getPolymorphicElement(this, key);
	}

	@Override
	public CoroutineContext minusKey(CoroutineContext.Key key) {
		return CoroutineContextImplKt.minusPolymorphicKey(this, key);
	}

	@Override
	public final CoroutineContext plus(CoroutineContext context) {
		Intrinsics.checkNotNullParameter(context, "context");
		return CommonUtilsKt.mergeContext(this, context);
	}
}
