package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.Map;

import m5.p_2;

import s2.a_2;

import c5.d_2;
import c5.h_2;
import viewsize.ViewCallback;
import app.ui.DebouncedClickListener;

/**
 * ViewHolder that attaches the adapter's click and long-click maps to child views by id, once,
 * when the holder is created.
 */
public final class ItemHolder extends RecyclerView.ViewHolder {
    public Object data;
    public final ListAdapter owner;
    public final ListAdapter adapter;

    public ItemHolder(ListAdapter adapter, View view) {
        a_2.i(adapter, "this$0");
        super(view);
        // owner and adapter hold the same ListAdapter instance.
        this.owner = adapter;
        a_2.f(adapter.context);
        this.adapter = adapter;
        // Each key is a view id. Ids missing from this item's layout are skipped, so one map can
        // serve several layouts.
        Iterator it = adapter.clickListeners.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            View findViewById = this.itemView.findViewById(((Number) entry.getKey()).intValue());
            if (findViewById != null) {
                Object obj = ((d_2) entry.getValue()).b;
                // Entries flagged true get a plain listener, the rest are throttled
                if (((Boolean) obj).booleanValue()) {
                    ListAdapter listAdapter = this.owner;
                    View.OnClickListener onClickListener = clicked -> dispatchClick(entry, listAdapter, this, clicked);
                    findViewById.setOnClickListener(onClickListener);
                }
                else {
                    ListAdapter listAdapter = this.owner;
                    // Throttled entries all use the adapter's single clickThrottle interval.
                    long interval = listAdapter.clickThrottle;
                    ViewCallback runnable = new ViewCallback(entry, 1, listAdapter, this);
                    findViewById.setOnClickListener(new DebouncedClickListener(interval, runnable));
                }
            }
        }
        // Long clicks have no throttle. Each found view gets its own listener bound to its entry.
        Iterator it2 = this.owner.longClickListeners.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            View findViewById2 = this.itemView.findViewById(((Number) entry2.getKey()).intValue());
            if (findViewById2 != null) {
                EntryLongClickListener longClickListener = new EntryLongClickListener(entry2, this.owner, this);
                findViewById2.setOnLongClickListener(longClickListener);
            }
        }
    }

    public static void dispatchClick(Map.Entry clickListener, ListAdapter adapter, ItemHolder holder, View view) {
        p_2 action = (p_2) ((d_2) clickListener.getValue()).a;
        if (action == null) {
            h_2 defaults = ListAdapter.shared;
            action = null;
        }
        // A null action is ignored, so an id registered without an action does nothing.
        if (action != null) {
            // The action gets the holder and the clicked view's id, so one action can serve
            // several ids.
            action.invoke(holder, view.getId());
        }
    }

    public static void dispatchLongClick(Map.Entry longClickListener, ListAdapter adapter, ItemHolder holder, View view) {
        p_2 action = (p_2) longClickListener.getValue();
        if (action == null) {
            h_2 defaults = ListAdapter.shared;
            action = null;
        }
        if (action != null) {
            action.invoke(holder, view.getId());
        }
    }

    /**
     * Position among data items. For example, layout position 3 with 1 header gives 2, and a
     * header row gives a negative value.
     */
    public final int getModelPosition() {
        return getLayoutPosition() - this.owner.headerCount();
    }

    /**
     * Never returns null. Reading data before it is set ends in an exception.
     */
    public final Object getData() {
        Object data = this.data;
        if (data != null) {
            return data;
        }
        a_2.E("_data");
        throw null;
    }
}
