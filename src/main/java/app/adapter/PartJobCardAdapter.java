/*
 * Binds card entries into rows with title, subtitle, time, button text, a bold reward line and an
 * icon, and controls a divider line for each row. The bean is set as the tag on both the row and
 * the open button, so either click target can recover it. The showLine flag is one value for all
 * rows and is read on each bind, so changing it affects only rows bound afterward unless the list
 * is refreshed.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.client.core.base.adapter.AdapterViewHolder;
import app.client.core.util.ImageLoader;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.active.bean.PartJobIndexBean;
import com.ixronix.prophecy.base.adapter.BaseQuickAdapter;

import java.util.List;

public class PartJobCardAdapter extends BaseQuickAdapter<PartJobIndexBean.MyCardBean, AdapterViewHolder> {

    /**
     * Starts as true, and setShowLine changes it.
     */
    public boolean showLine = true;

    public PartJobCardAdapter(@Nullable List<PartJobIndexBean.MyCardBean> list) {
        super(R.layout.item_partjob_task, list);
    }

    @Override
    public void convert(AdapterViewHolder helper, PartJobIndexBean.MyCardBean raw) {
        if (raw != null) {
            helper.itemView.setTag(raw);
            helper.getView(R.id.item_btn_open).setTag(raw);

            TextView reward = helper.getView(R.id.item_reward);
            helper.setText(R.id.item_title, raw.getTxt());
            helper.setText(R.id.item_desc, raw.getSubtitle());

            helper.setText(R.id.task_time, raw.getTime_second());

            helper.setText(R.id.item_btn_open, raw.getBut_txt());

            reward.getPaint().setFakeBoldText(true);

            // The prefix is optional. With money_pre "A" and money "3" the text is "A+3元", and
            // with an empty or null prefix it is "+3元".
            if (TextUtils.isEmpty(raw.getMoney_pre())) {
                reward.setText(String.format("+%s元", raw.getMoney()));
            } else {
                reward.setText(String.format("%s+%s元", raw.getMoney_pre(), raw.getMoney()));
            }

            ImageView imageView = helper.getView(R.id.item_icon);
            // An empty or null image url shows the bundled icon, so a recycled row never keeps an
            // earlier icon.
            if (!TextUtils.isEmpty(raw.getImg())) {
                ImageLoader.getInstance().loadIcon(imageView, raw.getImg());
            } else {
                imageView.setImageResource(R.drawable.ic_kfwo_partjob_kgc_item);
            }

            // When lines are on, the row at adapter position 1 hides its line and every other
            // position shows one. When lines are off, no row shows one.
            if (showLine) {
                if (helper.getAdapterPosition() == 1) {
                    helper.setLineVisible(R.id.item_line, false);
                } else {
                    helper.setLineVisible(R.id.item_line, true);
                }
            } else {
                helper.setLineVisible(R.id.item_line, false);

            }
        }


    }

    /**
     * Affects only rows bound after the call, so call a notify method on the adapter to redraw
     * rows already on screen.
     */
    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
