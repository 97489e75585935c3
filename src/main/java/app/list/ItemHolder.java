/*
 * Wires an item view's clicks and long clicks to actions registered on a BindingAdapter, and gives
 * access to the bound model and its position. The constructor walks the adapter's clickListeners
 * and longClickListeners maps, keyed by view id, and attaches a listener to each matching child of
 * the item view. Ids with no child in this layout are skipped. Clicks end in dispatchClick, which
 * uses the registered action or the adapter's onClick. Long clicks reach dispatchLongClick through
 * EntryLongClickListener.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.Map;

import com.drake.brv.BindingAdapter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ui.DebouncedClickListener;

public final class ItemHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned from outside this class; getData throws while it is still null.
     */
    public Object data;
    public final BindingAdapter owner;
    public final BindingAdapter adapter;

    public ItemHolder(BindingAdapter adapter, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // owner and adapter hold the same BindingAdapter instance.
        this.owner = adapter;
        // Construction fails with a NullPointerException if the adapter has no context yet.
        Intrinsics.checkNotNull(adapter.getContext());
        this.adapter = adapter;
        Iterator it = adapter.clickListeners.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            View child = this.itemView.findViewById(((Number) entry.getKey()).intValue());
            if (child != null) {
                // Each click value is a Pair: the first element is the action dispatchClick runs,
                // the second is a Boolean flag.
                Object fastClick = ((Pair) entry.getValue()).getSecond();
                // Entries flagged true get a plain listener, the rest are throttled
                if (((Boolean) fastClick).booleanValue()) {
                    BindingAdapter listAdapter = this.owner;
                    View.OnClickListener onClickListener = clicked -> dispatchClick(entry, listAdapter, this, clicked);
                    child.setOnClickListener(onClickListener);
                }
                else {
                    BindingAdapter listAdapter = this.owner;
                    // The throttle interval is read once here, so a later change to the adapter's
                    // throttle does not reach holders already created.
                    long interval = listAdapter.getClickThrottle();
                    Function1 runnable = clicked -> { dispatchClick(entry, listAdapter, this, (View) clicked); return Unit.INSTANCE; };
                    child.setOnClickListener(new DebouncedClickListener(interval, runnable));
                }
            }
        }
        Iterator it2 = this.owner.longClickListeners.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            View longClickChild = this.itemView.findViewById(((Number) entry2.getKey()).intValue());
            if (longClickChild != null) {
                EntryLongClickListener longClickListener = new EntryLongClickListener(entry2, this.owner, this);
                longClickChild.setOnLongClickListener(longClickListener);
            }
        }
    }

    public static void dispatchClick(Map.Entry clickListener, BindingAdapter adapter, ItemHolder holder, View view) {
        // The action may be null, which leads to the fallback below.
        Function2 action = (Function2) ((Pair) clickListener.getValue()).getFirst();
        if (action == null) {
            action = adapter.getOnClick();
        }
        // An id registered without its own action falls back to the adapter's onClick block.
        if (action != null) {
            // The action gets the holder and the clicked view's id, so one action can serve
            // several ids.
            action.invoke(holder, view.getId());
        }
    }

    public static void dispatchLongClick(Map.Entry longClickListener, BindingAdapter adapter, ItemHolder holder, View view) {
        Function2 action = (Function2) longClickListener.getValue();
        if (action != null) {
            action.invoke(holder, view.getId());
        }
    }

    public final int getModelPosition() {
        // Header rows are subtracted: with 2 headers, layout position 5 gives model position 3,
        // and header rows give negative values.
        return getLayoutPosition() - this.owner.getHeaderCount();
    }

    public final Object getData() {
        Object data = this.data;
        if (data != null) {
            return data;
        }
        // Reports the field as uninitialized under the name _data; this call always throws, so the
        // throw below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("_data");
        throw null;
    }

    /** BRV's name for the bound model. */
    public final Object getModel() {
        return getData();
    }
}
