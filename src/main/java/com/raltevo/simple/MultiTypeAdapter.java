/*
 * RecyclerView adapter that shows a list of mixed item types, with one ItemBinder per item class.
 * register stores the class-to-type mapping in a TypePool and indexes each binder by its layout
 * id. getItemViewType maps an item's class to a view type, and onCreateViewHolder uses that view
 * type both as the layout resource to inflate and as the key for finding the binder. Each
 * BindingViewHolder carries its binder, so binding, recycling and attach or detach callbacks are
 * forwarded to it.
 */
package com.raltevo.simple;

import android.annotation.SuppressLint;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MultiTypeAdapter<T> extends RecyclerView.Adapter implements GenericMarker<T> {

    /**
     * Taken from a SpanDataObserver when one registers with this adapter; stays 0 otherwise.
     */
    public int spanSize;
    public final List<T> items = new ArrayList<>();
    @NonNull
    public final TypePool typePool = new TypePool();
    public OnItemActionListener<T> viewHolderListener;

    @NonNull
    public T getItem(int position) {
        // List.get throws IndexOutOfBoundsException for a position outside the list, and the next
        // check rejects a null element.
        T item = items.get(position);
        AmountUtils.requireNonNull(item, "No data added that matches position = " + position);
        return item;
    }




    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        if(position >= 0 && position < getItemCount()){
            ((ItemBinder)holder.getBinder())
                    .onBind(holder, getItem(position), position);
        }
    }
    /**
     * Registering a class again first removes its old mapping, so the new binder replaces it. The
     * pool keeps its first mapping in singleEntry and only moves to an ArrayMap when a second
     * class arrives.
     */
    public final <O> void register(@NonNull Class<? extends O> clazz, @NonNull ItemBinder<? extends O> binder) {
        // Drop any existing registration for this class.
        TypePool oldPool = this.typePool;
        TypeEntry oldEntry = oldPool.singleEntry;
        if (oldEntry != null && oldEntry.key.equals(clazz)) {
            TypeEntry single = oldPool.singleEntry;
            single.key = null;
            single.value = null;
            oldPool.size = 0;
            // Clearing the single entry also resets size to 0, so the registration below takes the
            // single-entry path again.
            oldPool.singleEntry = null;
        } else {
            ArrayMap typeMap = oldPool.typeMap;
            if (typeMap != null) {
                typeMap.remove(clazz);
            }
        }
        TypePool pool = this.typePool;
        ItemBinder[] binderArray = {binder};
        AmountUtils.requireNonNull(pool, "mTypePool is null");
        for (ItemBinder item : binderArray) {
            // Binders are indexed by layout id, which onCreateViewHolder later looks up by view
            // type; a binder with the same layout id as an earlier one replaces it.
            pool.binders.put(item.getLayoutId(), item);
        }
        BinderType type = new BinderType(binder);
        // A single registration is kept outside the map until a second one arrives.
        if (pool.singleEntry == null && pool.size == 0) {
            pool.singleEntry = new TypeEntry(clazz, type);
        } else {
            ArrayMap typeMap = pool.typeMap;
            if (typeMap == null) {
                pool.typeMap = new ArrayMap<>();
            } else if (typeMap.containsKey(clazz)) {
                return;
            }
            TypeEntry single = pool.singleEntry;
            if (single != null) {
                Class key = single.key;
                if (key == clazz) {
                    return;
                }
                // Switching to map mode moves the earlier single entry into the map. Example:
                // register A, then B; A sits in singleEntry with size 1, then B creates the map, A
                // moves in, singleEntry is cleared and size becomes 2.
                pool.typeMap.put(key, (ItemType) single.value);
                pool.singleEntry = null;
            }
            pool.typeMap.put(clazz, type);
        }
        pool.size++;
    }
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(@Nullable List<T> items) {
        // A null list leaves the current items untouched; otherwise the elements are copied into
        // the adapter's own list and every row is redrawn.
        if (items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        final Object item = getItem(position);
        final TypePool typePool = this.typePool;
        ItemType type = null;
        // With one single-entry registration, its type serves every item whatever its class.
        // Otherwise the item's exact runtime class is looked up, so a subclass of a registered
        // class finds no type and throws below.
        if (typePool.singleEntry != null && typePool.size == 1) {
            type = (ItemType) typePool.singleEntry.value;
        } else if (typePool.typeMap != null) {
            type = (ItemType) typePool.typeMap.get(item.getClass());
        }
        if (type == null) {
            throw new IllegalArgumentException("No IBinder added that matches position = "
                    + position);
        }
        return type.getViewType(item, position);
    }
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BindingViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type doubles as the layout resource id; attachToRoot is false because
        // RecyclerView adds the view itself.
        View itemView = inflater.inflate(viewType, parent, false);
        ItemBinder b = typePool.binders.get(viewType);
        Objects.requireNonNull(b, "IBinder can't be found by layoutId in type pools");
        b.onCreateView(itemView);
        BindingViewHolder holder = new BindingViewHolder(this, itemView, b);
        if (viewHolderListener != null) {
            holder.listener = viewHolderListener;
        }
        // Called after the listener is assigned, so the binder sees the holder fully set up.
        b.onViewHolderCreated(holder);
        return holder;

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return ((BindingViewHolder) holder).getBinder()
                .onFailedToRecycleView((BindingViewHolder) holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ((BindingViewHolder) holder).getBinder()
                .onViewAttachedToWindow((BindingViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((BindingViewHolder) holder).getBinder()
                .onViewDetachedFromWindow((BindingViewHolder) holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((BindingViewHolder) holder).getBinder()
                .onViewRecycled((BindingViewHolder) holder);
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        if (!(observer instanceof SpanDataObserver)) {
            return;
        }

        final SpanDataObserver adapterDataObserver = (SpanDataObserver) observer;
        spanSize = adapterDataObserver.spanSize;
        // The observer's callback is pointed at this adapter, wrapped in a DispatchingCallback.
        adapterDataObserver.callback = new DispatchingCallback(this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull List payloads) {
        BindingViewHolder h = (BindingViewHolder) holder;
        // No payloads means a full rebind; otherwise the binder gets only the payloads for a
        // partial update.
        if(payloads.isEmpty()){
           onBindViewHolder(h,position);
        }else{
            h.getBinder()
                    .onBindPayloads(h, position, payloads);
        }
    }

}
