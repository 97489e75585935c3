package app.context;

import androidx.lifecycle.t0_2;

import m5.l_2;

import s2.a_2;

public abstract class ContextKey implements ElementKey {
	public final l_2 owner;
	public final ElementKey topKey;

	public ContextKey(ElementKey baseKey, t0_2 owner) {
		a_2.i(baseKey, "baseKey");
		this.owner = owner;
		// Nested keys collapse to the outermost base key, so topKey is never itself a ContextKey.
		this.topKey = baseKey instanceof ContextKey ? ((ContextKey) baseKey).topKey : baseKey;
	}
}
