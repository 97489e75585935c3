/*
 * Supplies default header and footer views for refresh layouts. It is registered as both creators,
 * so one object answers both callbacks.
 */
package startup

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

/** Default SmartRefreshLayout header (material) and footer (classic). */
class RefreshLayoutCreator(private val context: Context) : DefaultRefreshHeaderCreator, DefaultRefreshFooterCreator {
    /**
     * A new header is built on every call, using the context passed to that call.
     */
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader = MaterialHeader(context)

    /**
     * The footer is also built fresh on each call, from the call's context.
     */
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter = ClassicsFooter(context)
}
