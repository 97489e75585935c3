/*
 * Routes one click listener to several list-row actions, picked by kind: choosing an event, a
 * reject reason or a feedback tag, switching tenant, deleting a picked photo, and marking a
 * message read. The three untyped slots target, argument and holder are cast differently per kind,
 * so a listener built with the wrong types for its kind fails with ClassCastException on click.
 * Each branch first updates the owning popup's or screen's state and then tells the BindingAdapter
 * which rows to redraw.
 */
package app.listener

import android.view.View
import app.list.ItemHolder
import com.drake.brv.BindingAdapter
import app.toolkit.StickyBus
import app.toolkit.StickyEvent
import app.util2.currentUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.dorvazo.hby.ui.dialog.IncidentPostRelativePopup
import xyz.dorvazo.hby.ui.dialog.RejectReasonPopup
import xyz.dorvazo.hby.ui.dialog.TenantSelectPopup
import xyz.dorvazo.hby.ui.index.home.IncidentPostAct
import xyz.dorvazo.hby.ui.index.me.FeedBackAct
import xyz.dorvazo.hby.vm.model.EventModel
import xyz.dorvazo.hby.vm.model.MessageModel
import xyz.dorvazo.hby.vm.model.TenantModel

class ClickHandler(
    private val target: Any,
    /** 0.隐患关联计划事件选择 ; 1.拒绝隐患原因选择 ; 2.切换机构 ; 3/4.删除图片项 ; 5.意见反馈类型选择 ; 其他.消息已读 */
    private val kind: Int,
    private val argument: Any,
    private val holder: Any
) : View.OnClickListener {

    /**
     * Puts the row's ItemHolder into argument and the adapter into holder, which matches the
     * branches that cast them that way (kinds 1, 3, 4 and messages).
     */
    constructor(target: Any, adapter: BindingAdapter, itemHolder: ItemHolder, kind: Int) :
        this(target, kind, itemHolder, adapter)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                /** 隐患关联计划 展示的事件列表 子项 点击事件 */
                val popupView = target as IncidentPostRelativePopup
                val item = argument as EventModel
                val adapter = holder as BindingAdapter
                // Setting the tapped event clears defaultEvent, so only the new choice stays
                // selected; the full refresh rebinds every row against it.
                popupView.apply {
                    selectedEvent = item
                    defaultEvent = null
                }
                adapter.notifyDataSetChanged()
            }
            2 -> {
                /** 切换机构修改对话框列表子项 点击事件 */
                val item = target as TenantModel
                val holder = argument as ItemHolder
                val popupView = this.holder as TenantSelectPopup
                val selectedTenant = currentUser?.currentTenant
                if (currentUser == null || selectedTenant == null || selectedTenant.id != item.id) {
                    // 如果 用户为 null 或者 当前 机构未被选择 或者 选择的机构与当前机构不一样,否则快速关闭即可
                    val event = StickyEvent(item, "tagChangeTenantData")
                    // onClick cannot suspend, so the emit runs in a fresh IO coroutine; on this
                    // path the popup is not dismissed here.
                    CoroutineScope(Dispatchers.IO).launch { StickyBus.events.emit(event) }
                } else {
                    popupView.dismiss()
                }
            }
            3 -> {
                /** 清除IncidentPostAct 的图片选择项 和 项目 */
                val act = target as IncidentPostAct
                val adapter = holder as BindingAdapter
                val itemHolder = argument as ItemHolder
                // Must run before the list removal, while itemCount still counts the tapped row.
                // The grid shows the newest path first and the camera tile last, so with 4 items
                // (3 photos) row 0 is path index 2 and row 2 is path index 0.
                act.uploadedPaths.removeAt(adapter.itemCount - 2 - itemHolder.modelPosition)
                if (null == adapter.models) {
                    adapter.models = mutableListOf()
                }
                (adapter.models as ArrayList<Any?>).removeAt(itemHolder.modelPosition)
                // Only the removed row is notified, and the rows after it shift up by one
                // position.
                adapter.notifyItemRemoved(itemHolder.modelPosition)
            }
            4 -> {
                /** 清除FeedBackAct 的图片选择项 和 项目 */
                val act = target as FeedBackAct
                val adapter = holder as BindingAdapter
                val itemHolder = argument as ItemHolder
                // Same index formula as kind 3, read before the row is removed: with itemCount 3,
                // tapping row 1 removes selectedPhotos index 3 - 2 - 1 = 0.
                act.selectedPhotos.removeAt(adapter.itemCount - 2 - itemHolder.modelPosition)
                if (null == adapter.models) {
                    adapter.models = mutableListOf()
                }
                (adapter.models as ArrayList<Any?>).removeAt(itemHolder.modelPosition)
                adapter.notifyItemRemoved(itemHolder.modelPosition)
            }
            5 -> {
                /** 意见反馈-类型 点击事件 */
                val act = target as FeedBackAct
                val selectTag = argument as String
                val adapter = holder as BindingAdapter
                // The tag is stored on the screen and notifyDataSetChanged rebinds every tag row,
                // so the old and new choice both redraw.
                act.selectedTag = selectTag
                adapter.notifyDataSetChanged()
            }
            1 -> {
                /** 拒绝隐患原因选择类型修改 */
                val pop = target as RejectReasonPopup
                val itemHolder = argument as ItemHolder
                val adapter = holder as BindingAdapter
                // The choice is kept as a row position, not as an item, so a full refresh is
                // needed to redraw the previously chosen row too.
                pop.selectedIndex = itemHolder.modelPosition
                adapter.notifyDataSetChanged()
            }
            else -> {
                /** 消息中心 条目修改 */
                val item = target as MessageModel
                val adapter = holder as BindingAdapter
                val itemHolder = argument as ItemHolder
                // isRead is a string flag and only the exact value "FALSE" is flipped, so tapping
                // a read message does nothing; the item goes along as the payload for a partial
                // rebind of that row.
                if (item.isRead == "FALSE") {
                    // 设置为已读
                    item.isRead = "TRUE"
                    adapter.notifyItemChanged(itemHolder.modelPosition,item)
                }
            }
        }
    }
}
