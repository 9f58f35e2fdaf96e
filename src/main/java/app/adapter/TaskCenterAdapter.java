/*
 * Lays out task center entries as title rows (type 1) and content rows (type 2). When the adapter
 * is attached to a grid, titles span the row while content items take one cell. convert dispatches
 * on the holder's view type to bindTitle or bindContent. Content rows hand drawing to a custom
 * item view and carry their bean as a tag, and title rows get a null tag.
 */
package app.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.client.core.base.adapter.AdapterViewHolder;
import app.client.core.base.adapter.MultiItemAdapter;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.active.bean.TaskCenterBean;
import com.ixronix.prophecy.active.view.TaskCenterItemView;

import java.util.List;

public class TaskCenterAdapter extends MultiItemAdapter<TaskCenterBean.TaskListBean, AdapterViewHolder> {

    public TaskCenterAdapter(List<TaskCenterBean.TaskListBean> data) {
        super(data);
        addItemType(1, R.layout.item_task_title);
        addItemType(2, R.layout.item_task_content);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only for a GridLayoutManager. Under other layout managers
        // nothing is changed here.
        if (manager != null && manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // content items take one column, everything else spans the full row
                    return TaskCenterAdapter.this.getItemViewType(position) != 2 ? 2 : 1;
                }
            });
        }
    }

    @Override
    public void convert(AdapterViewHolder helper, TaskCenterBean.TaskListBean raw) {
        // Dispatch uses the holder's view type, and a type other than 1 or 2 binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                bindTitle(helper, raw);
                break;
            case 2:
                bindContent(helper, raw);
                break;
        }
    }

    public final void bindContent(AdapterViewHolder helper, TaskCenterBean.TaskListBean raw) {
        if (raw == null) {
            return;
        } else {
            helper.itemView.setTag(raw);
        }

        TaskCenterItemView itemView = helper.getView(R.id.item_view);
        // The adapter position is passed to the item view together with the bean.
        itemView.bindData(raw, helper.getAdapterPosition());


    }

    public final void bindTitle(AdapterViewHolder helper, TaskCenterBean.TaskListBean raw) {
        if (raw == null) {
            return;
        } else {
            // A title row carries a null tag, which lets tag-based click code tell it apart from
            // content rows.
            helper.itemView.setTag(null);
        }


        helper.setText(R.id.item_label, raw.getTitle());

    }
}
