/*
 * When invoked, it posts a network state tag on the sticky bus, with the application as context.
 */
package startup

import android.app.Application
import app.toolkit.StickyBus

/** Kind 0 sends tagNetworkAvailable, kind 1 sends tagNetworkLost. */
class NetworkAction(private val app: Application, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        // Any kind other than 0 posts the lost tag.
        StickyBus.send(false, if (kind == 0) "tagNetworkAvailable" else "tagNetworkLost", app)
    }
}
