/*
 * Shows custom messages in a RecyclerView, building each row in code and letting the row view
 * render its message. Tagging the row with its message lets click handlers read the message
 * straight from the tapped view.
 */
package app.config.core.message.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.client.core.base.adapter.AdapterViewHolder;

import com.ixronix.prophecy.base.adapter.BaseQuickAdapter;
import com.ixronix.prophecy.message.bean.CustomMessage;
import com.ixronix.prophecy.message.view.CustomItemMessageView;

import java.util.List;

/**
 * Each row is a CustomItemMessageView tagged with its message.
 */
public class MessageAdapter extends BaseQuickAdapter<CustomMessage, AdapterViewHolder> {

    public MessageAdapter(List<CustomMessage> data) {
        super(data);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // The null attribute set means the view is built with its defaults only.
        View row = new CustomItemMessageView(context, null);
        // Views made in code have no layout params; full width and wrapping height suit a list
        // row.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public void convert(AdapterViewHolder helper, CustomMessage item) {
        ((CustomItemMessageView) helper.itemView).bindMessage(item);
        helper.itemView.setTag(item);
    }
}
