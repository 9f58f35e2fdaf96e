/*
 * Uses the same row shape as the other task adapters. Here the button text comes straight from the
 * item's describe field, and the description line shows the first-task name. The bean is stored as
 * the row tag for click handling.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import app.client.core.base.adapter.AdapterViewHolder;
import app.client.core.util.ImageLoader;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.active.bean.NewbiesTaskBean;
import com.ixronix.prophecy.base.adapter.BaseQuickAdapter;
import com.ixronix.prophecy.view.widget.RoundImageView;

import java.util.List;

public class NewbiesTaskAdapter extends BaseQuickAdapter<NewbiesTaskBean.ListBean, AdapterViewHolder> {


    /**
     * The caller's layout must contain the item_task_* ids that convert reads.
     */
    public NewbiesTaskAdapter(@Nullable List<NewbiesTaskBean.ListBean> list, int layoutResId) {
        super(layoutResId, list);
    }

    @Override
    public void convert(AdapterViewHolder helper, NewbiesTaskBean.ListBean raw) {
        if (raw != null) {
            helper.itemView.setTag(raw);
            helper.setText(R.id.item_task_title, raw.getTitle());
            helper.setText(R.id.item_task_money, String.format("+%s元", raw.getMoney()));
            helper.setText(R.id.item_task_desp, raw.getTask_first_name());
            RoundImageView taskIcon = helper.getView(R.id.item_task_icon);
            TextView start = helper.getView(R.id.item_task_btn);

            ImageLoader.getInstance().loadImage(taskIcon, raw.getImage(), R.drawable.ic_bmv_game_ftmk_default);
            start.setText(raw.getDescribe());

            // This check is the inverse of the status test in the other task adapters: here "0"
            // enables the button, and null or any other value disables it.
            start.setEnabled("0".equals(raw.getComplete_state()));
        }

    }


}
