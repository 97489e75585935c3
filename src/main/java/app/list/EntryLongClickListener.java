/*
 * Forwards each long press to ItemHolder.dispatchLongClick with the entry, adapter and holder
 * captured at construction.
 */
package app.list;

import android.view.View;

import com.drake.brv.BindingAdapter;

import java.util.Map;

public final class EntryLongClickListener implements View.OnLongClickListener {
    public final Map.Entry entry;
    public final BindingAdapter adapter;
    public final ItemHolder holder;

    public EntryLongClickListener(Map.Entry entry, BindingAdapter adapter, ItemHolder holder) {
        this.entry = entry;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ItemHolder.dispatchLongClick(this.entry, this.adapter, this.holder, view);
        // True marks the long press as handled, even when the entry has no action.
        return true;
    }
}
