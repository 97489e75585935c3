/*
 * Coroutine context element type whose INITIAL_VALUE constant is always 0.
 */
package app.context;

import kotlin.coroutines.CoroutineContext;

public interface DefaultElement extends CoroutineContext.Element {
    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }
}
