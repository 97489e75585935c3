package app.context;

import java.io.Serializable;

import m5.p_2;

import s2.a_2;

public final class EmptyContext implements ContextChain, Serializable {
	/**
	 * Single shared instance; combine checks emptiness with ==, so any other EmptyContext instance
	 * would not count as empty there.
	 */
	public static final EmptyContext EMPTY = new EmptyContext();

	@Override
	public final CoroutineElement get(ElementKey key) {
		a_2.i(key, "key");
		return null;
	}

	@Override
	public final Object fold(Object initial, p_2 operation) {
		return initial;
	}

	@Override
	public final ContextChain plus(ContextChain context) {
		a_2.i(context, "context");
		return context;
	}

	@Override
	public final ContextChain minusKey(ElementKey key) {
		a_2.i(key, "key");
		return this;
	}

	@Override
	public final int hashCode() {
		return 0;
	}

	@Override
	public final String toString() {
		return "EmptyCoroutineContext";
	}
}
