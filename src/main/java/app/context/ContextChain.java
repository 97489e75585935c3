package app.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * An ordered set of elements looked up by key; EmptyContext stands for the chain with no elements.
 */
public interface ContextChain {
	/**
	 * Folds the context with the given operation.
	 */
	Object fold(Object initial, Function2 operation);

	/**
	 * Retrieve element of given key from this context.
	 */
	CoroutineContext.Element get(CoroutineContext.Key key);

	/**
	 * Returns a context chain without the element stored under the given [key].
	 */
	ContextChain minusKey(CoroutineContext.Key key);

	/**
	 * Returns a context chain that contains the elements from this context chain and from
	 * the given [context].
	 */
	ContextChain plus(ContextChain context);
}
