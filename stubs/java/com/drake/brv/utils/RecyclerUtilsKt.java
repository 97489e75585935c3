// Stand-in for BRV's RecyclerUtils.kt facade (library not served): the RecyclerView extensions
// linear(), divider {}, setup {} and bindingAdapter / models, as Java statics taking the view.
package com.drake.brv.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.drake.brv.DefaultDecoration;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecyclerUtilsKt {
    private RecyclerUtilsKt() {
    }

    public static BindingAdapter getBindingAdapter(RecyclerView rv) {
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        if (adapter instanceof BindingAdapter) return (BindingAdapter) adapter;
        throw new NullPointerException("RecyclerView without BindingAdapter");
    }

    public static List<Object> getModels(RecyclerView rv) {
        return getBindingAdapter(rv).getModels();
    }

    public static void setModels(RecyclerView rv, List<?> models) {
        getBindingAdapter(rv).setModels(models);
    }

    /** Vertical LinearLayoutManager. */
    public static RecyclerView linear(RecyclerView rv) {
        return linear(rv, RecyclerView.VERTICAL, false, true, false);
    }

    public static RecyclerView linear(RecyclerView rv, int orientation, boolean reverseLayout, boolean scrollEnabled, boolean stackFromEnd) {
        // This stub builds an anonymous LinearLayoutManager subclass, while BRV's linear() builds
        // a HoverLinearLayoutManager; scrollEnabled false turns scrolling off by making both
        // canScroll methods return false.
        LinearLayoutManager manager = new LinearLayoutManager(rv.getContext(), orientation, reverseLayout) {
            @Override
            public boolean canScrollVertically() {
                return scrollEnabled && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return scrollEnabled && super.canScrollHorizontally();
            }
        };
        manager.setStackFromEnd(stackFromEnd);
        rv.setLayoutManager(manager);
        return rv;
    }

    public static RecyclerView divider(RecyclerView rv, Function1<? super DefaultDecoration, Unit> block) {
        DefaultDecoration decoration = new DefaultDecoration(rv.getContext());
        block.invoke(decoration);
        rv.addItemDecoration(decoration);
        return rv;
    }

    /** Creates a BindingAdapter, lets block configure it, and sets it on the view. */
    public static BindingAdapter setup(RecyclerView rv, Function2<? super BindingAdapter, ? super RecyclerView, Unit> block) {
        BindingAdapter adapter = new BindingAdapter();
        block.invoke(adapter, rv);
        rv.setAdapter(adapter);
        return adapter;
    }
}
