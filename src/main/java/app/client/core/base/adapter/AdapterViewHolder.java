/*
 * Wraps one row's view for a BaseQuickAdapter, with typed lookup and setters for its children by
 * view id. Children passed to bindClick use this holder as their click listener, so every tap
 * reaches the adapter's onItemClickListener with the tapped view and the row's position.
 */
package app.client.core.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixronix.prophecy.base.adapter.BaseQuickAdapter;

/**
 * A row of a BaseQuickAdapter; taps on the row and on children given to bindClick go to the
 * adapter's OnItemClickListener.
 */
public class AdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public BaseQuickAdapter adapter;

    public AdapterViewHolder(View view, BaseQuickAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }

    /**
     * The cast is unchecked, so the type the caller assigns to decides the result; a wrong type
     * fails there with ClassCastException, and an id not in the row gives null.
     */
    public <V extends View> V getView(int id) {
        return (V) itemView.findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setVisible(int id, boolean visible) {
        // GONE frees the view's space, unlike setLineVisible.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A hidden line keeps its space, so rows keep their height.
     */
    public void setLineVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void bindClick(int id) {
        getView(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (adapter.onItemClickListener != null) {
            // The position is read at tap time, so it follows inserts and removals made after
            // binding.
            adapter.onItemClickListener.onItemClick(adapter, v, getAdapterPosition());
        }
    }
}
