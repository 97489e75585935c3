// Stand-in for BRV's BindingAdapter (library not served): one RecyclerView adapter whose item
// layout is looked up per model type (typePool: exact class, interfacePool: assignable type),
// with models/addModels, onBind, onClick ids and an item-enter animation. Its view holder is the
// app's own copy of BRV's BindingViewHolder, app.list.ItemHolder.
package com.drake.brv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.animation.ItemAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.list.ItemHolder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public class BindingAdapter extends RecyclerView.Adapter<ItemHolder> {
    private RecyclerView rv;
    private Context context;
    private final Map<KType, Function2<Object, Integer, Integer>> typePool = new LinkedHashMap<>();
    private final Map<KType, Function2<Object, Integer, Integer>> interfacePool = new LinkedHashMap<>();
    private Function1<? super ItemHolder, Unit> onBind;
    private Function2<? super ItemHolder, ? super Integer, Unit> onClick;
    /** view id -> (click block or null for the onClick default, true = no throttle); read by ItemHolder */
    public final HashMap<Integer, Pair<Function2<? super ItemHolder, ? super Integer, Unit>, Boolean>> clickListeners = new HashMap<>();
    /** view id -> long-click block; read by ItemHolder */
    public final HashMap<Integer, Function2<? super ItemHolder, ? super Integer, Unit>> longClickListeners = new HashMap<>();
    private long clickThrottle = 500;
    private ItemAnimation itemAnimation;
    private int lastAnimatedPosition = -1;
    private List<Object> models;
    /** Run after each bind with (holder, position); PageRefreshLayout's preload listener joins it. */
    public final List<Function2<? super ItemHolder, ? super Integer, Unit>> onBindViewHolders = new ArrayList<>();

    public Context getContext() {
        return context;
    }

    public RecyclerView getRv() {
        return rv;
    }

    public Map<KType, Function2<Object, Integer, Integer>> getTypePool() {
        return typePool;
    }

    public Map<KType, Function2<Object, Integer, Integer>> getInterfacePool() {
        return interfacePool;
    }

    public long getClickThrottle() {
        return clickThrottle;
    }

    public void setClickThrottle(long clickThrottle) {
        this.clickThrottle = clickThrottle;
    }

    public void onBind(Function1<? super ItemHolder, Unit> block) {
        this.onBind = block;
    }

    /** Registers a throttled click on each of the ids in every item; the block also becomes the default. */
    public void onClick(int[] id, Function2<? super ItemHolder, ? super Integer, Unit> block) {
        for (int i : id) clickListeners.put(i, new Pair<>(block, false));
        this.onClick = block;
    }

    public Function2<? super ItemHolder, ? super Integer, Unit> getOnClick() {
        return onClick;
    }

    public void setAnimation(ItemAnimation itemAnimation) {
        this.itemAnimation = itemAnimation;
    }

    /**
     * This stub has no header rows, so the count is always 0 and positions equal model indexes;
     * BRV's adapter counts the headers added with addHeader and offsets positions by them.
     */
    public int getHeaderCount() {
        return 0;
    }

    public List<Object> getModels() {
        return models;
    }

    @SuppressWarnings("unchecked")
    public void setModels(List<?> value) {
        if (value instanceof ArrayList) models = (List<Object>) value;
        else if (value != null) models = new ArrayList<>(value);
        else models = null;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public int getModelCount() {
        return models == null ? 0 : models.size();
    }

    public void addModels(List<?> models) {
        addModels(models, true, -1);
    }

    /** Appends (index -1) or inserts at index the given models. */
    public void addModels(List<?> newModels, boolean animation, int index) {
        if (newModels == null || newModels.isEmpty()) return;
        if (models == null) {
            setModels(new ArrayList<Object>(newModels));
            return;
        }
        int insertAt = index < 0 || index > models.size() ? models.size() : index;
        models.addAll(insertAt, newModels);
        if (!animation) lastAnimatedPosition = Math.max(lastAnimatedPosition, insertAt + newModels.size() - 1 + getHeaderCount());
        notifyItemRangeInserted(insertAt + getHeaderCount(), newModels.size());
    }

    @SuppressWarnings("unchecked")
    public <M> M getModel(int position) {
        return (M) models.get(position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getModelCount();
    }

    @Override
    public int getItemViewType(int position) {
        Object model = getModel(position);
        Class<?> modelClass = model == null ? Object.class : model.getClass();
        for (Map.Entry<KType, Function2<Object, Integer, Integer>> e : typePool.entrySet()) {
            if (javaClassOf(e.getKey()) == modelClass) return e.getValue().invoke(model, position);
        }
        for (Map.Entry<KType, Function2<Object, Integer, Integer>> e : interfacePool.entrySet()) {
            if (javaClassOf(e.getKey()).isAssignableFrom(modelClass)) return e.getValue().invoke(model, position);
        }
        throw new IllegalStateException("Please add item model type : addType<" + modelClass.getName() + ">()");
    }

    private static Class<?> javaClassOf(KType type) {
        return JvmClassMappingKt.getJavaClass((KClass<?>) type.getClassifier());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        rv = recyclerView;
        if (context == null) context = recyclerView.getContext();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ItemHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.data = getModel(position);
        if (onBind != null) onBind.invoke(holder);
        for (Function2<? super ItemHolder, ? super Integer, Unit> hook : onBindViewHolders) hook.invoke(holder, position);
    }

    @Override
    public void onViewAttachedToWindow(ItemHolder holder) {
        int position = holder.getLayoutPosition();
        if (itemAnimation != null && position > lastAnimatedPosition) {
            itemAnimation.onItemEnterAnimation(holder.itemView);
            lastAnimatedPosition = position;
        }
    }
}
