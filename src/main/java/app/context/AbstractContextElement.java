package app.context;

import app.util2.CommonUtils2;
import app.util2.RequestTagB;

import m5.p_2;

import s2.a_2;

/**
 * A single element acting as its own context; fold applies the operation to this element once,
 * while lookup, removal and merging are delegated.
 */
public abstract class AbstractContextElement implements CoroutineElement {
	public final ElementKey key;

	public AbstractContextElement(ElementKey key) {
		this.key = key;
	}

	@Override
	public final ElementKey getKey() {
		return key;
	}

	@Override
	public final Object fold(Object initial, p_2 operation) {
		return operation.invoke(initial, this);
	}

	@Override
	public CoroutineElement get(ElementKey key) {
		return RequestTagB.findElement(this, key);
	}

	@Override
	public ContextChain minusKey(ElementKey key) {
		return RequestTagB.excludeElement(this, key);
	}

	@Override
	public final ContextChain plus(ContextChain context) {
		a_2.i(context, "context");
		return CommonUtils2.mergeContext(this, context);
	}
}
