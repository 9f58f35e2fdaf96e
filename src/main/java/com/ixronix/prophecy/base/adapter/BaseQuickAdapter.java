/*
 * Adapts a list to a RecyclerView with one row layout, and leaves binding each item to a
 * subclass's convert. When the list is empty and an empty view has been set, it reports a single
 * row of type EMPTY_VIEW that shows that view. Item rows pass their clicks to the
 * AdapterViewHolder.
 */
package com.ixronix.prophecy.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.client.core.base.adapter.AdapterViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a list into rows of one layout; while the list is empty the empty view, if set, is the
 * only row.
 */
public abstract class BaseQuickAdapter<T, VH extends AdapterViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int EMPTY_VIEW = 0x555;
    public int layoutResId;
    /**
     * Never null: both the constructor and setNewData replace null with a new ArrayList.
     */
    public List<T> data;
    /**
     * Set only in onCreateViewHolder. createItemView reads it, so it holds a value once the first
     * holder has been made.
     */
    public Context context;
    public View emptyView;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public abstract void convert(VH helper, T item);

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Empty data gives 1 with an empty view and 0 without; otherwise the list size, e.g. 3
        // items give 3.
        return data.isEmpty() && emptyView != null ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reads as the empty type while data is empty, since the empty view is then
        // the only row.
        return data.isEmpty() ? EMPTY_VIEW : 0;
    }

    /**
     * The row view for a view type: the adapter's layout.
     */
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(layoutResId, parent, false);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            // The single emptyView instance is itself the row, with no click listener.
            return (VH) new AdapterViewHolder(emptyView, this);
        }
        VH holder = (VH) new AdapterViewHolder(createItemView(parent, viewType), this);
        holder.itemView.setOnClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The empty row has no item to bind, so convert is skipped.
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert(holder, data.get(position));
        }
    }
}
