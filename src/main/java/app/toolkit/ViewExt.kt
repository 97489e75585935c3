@file:JvmName("ViewExtKt")

package app.toolkit

import android.view.View
import android.widget.TextView

/** Clicks closer than this to the last accepted one are dropped. */
private const val THROTTLE_INTERVAL_MS = 500L

/**
 * Sets a click listener that ignores repeated clicks within 500 ms of the last accepted click.
 */
fun View.setThrottleClickListener(block: Function1<View, Unit>) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= THROTTLE_INTERVAL_MS) {
            lastClick = now
            block.invoke(it)
        }
    }
}

/** Same as [setThrottleClickListener]. */
fun View.throttleClick(block: Function1<View, Unit>) = setThrottleClickListener(block)

/** Shows [text] cut to at most [limit] characters, with "..." when it was cut. */
fun TextView.setTextWithLimit(text: String?, limit: Int) {
    this.text = if (text != null && text.length > limit) text.substring(0, limit) + "..." else text
}
