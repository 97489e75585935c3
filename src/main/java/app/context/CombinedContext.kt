/*
 * Implements a coroutine context as a chain of nodes, where each node holds one element and a left
 * context. Lookups start at the newest element and walk left until the left side is no longer a
 * chain node. fold goes the other way, reaching the far left first, so elements arrive oldest
 * first. Equality compares sizes and then checks that each element of one chain is found in the
 * other. minusKey rebuilds only the nodes to the right of the removed element and shares the rest.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext,
) : CoroutineContext, Serializable {

    /**
     * The recursion into left happens before operation is applied here, so elements arrive oldest
     * first; folding chain (A, B) into a list gives [A, B].
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            // This node's own element is checked before moving left, so the newest element is
            // found first.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // Once the left side is not a chain node, it answers the lookup itself, whether it
                // is a single element or empty.
                return next[key]
            }
        }
    }

    // Number of elements in this chain; a combined context holds at least two.
    private val size: Int
        get() {
            var cur = this
            var count = 2
            while (true) {
                // Counting starts at 2 because the last node adds both its element and its
                // non-chain left; for C(c, C(b, a)) the count goes 2, then 3.
                cur = cur.left as? CombinedContext ?: return count
                count++
            }
        }

    // True if every element of the given chain is also found in this one.
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            val element = cur.element
            if (get(element.key) != element) {
                return false
            }
            val next = cur.left
            if (next !is CombinedContext) {
                // The far-left context is checked as a single element, just like the element of
                // each node.
                next as CoroutineContext.Element
                return get(next.key) == next
            }
            cur = next
        }
    }

    /**
     * Once the sizes match, finding every element of this chain in other means both hold the same
     * elements, whatever their order.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size == size &&
                other.containsAll(this)

    /**
     * This is the sum of the element hashes down the chain, so it does not depend on order, which
     * fits equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" +
            fold("") { acc, element ->
                val s = element.toString()
                // Elements are joined with ", ", oldest first; chain (A, B) prints as "[A, B]".
                if (acc.isEmpty()) s else "$acc, $s"
            } + "]"

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node holds the key, dropping it leaves just the left side.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left side means the key was absent, so this node is reused.
            newLeft === left -> this
            // When only this node's element remains, it is returned alone rather than wrapped in a
            // one-element node.
            newLeft === EmptyCoroutineContext -> this.element
            else -> CombinedContext(element, newLeft)
        }
    }

}
