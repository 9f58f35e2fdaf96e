/*
 * Lets one BaseQuickAdapter show rows of several layouts: each item reports its type, and the
 * layout for that type is looked up in the map that addItemType fills.
 */
package app.client.core.base.adapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixronix.prophecy.base.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * Each item's getItemType picks its row type, and addItemType the layout of that type.
 */
public abstract class MultiItemAdapter<T extends MultiItemAdapter.MultiItem, VH extends AdapterViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Keys are item types and values are layout resource ids; a type that was never added gives 0.
     */
    public SparseIntArray layouts = new SparseIntArray();

    public interface MultiItem {
        int getItemType();
    }

    public MultiItemAdapter(List<T> data) {
        super(data);
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        // With no data the only row is of the EMPTY_VIEW type, not an item.
        return data.isEmpty() ? EMPTY_VIEW : data.get(position).getItemType();
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // Inflating without attaching lets the RecyclerView add the row itself with the parent's
        // layout params.
        return LayoutInflater.from(context).inflate(layouts.get(viewType), parent, false);
    }
}
