/*
 * Binds recommended job entries into rows and can show a header title above the first row. The row
 * and its open button both carry the bean as a tag, and the button is passed to bindClick.
 * headerTitle is held on the adapter and read when position 0 binds.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.client.core.base.adapter.AdapterViewHolder;
import app.client.core.util.ImageLoader;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.active.bean.PartJobIndexBean;
import com.ixronix.prophecy.base.adapter.BaseQuickAdapter;
import com.ixronix.prophecy.splash.manager.AppManager;

import java.util.List;

public class PartJobRecommendAdapter extends BaseQuickAdapter<PartJobIndexBean.ListBean, AdapterViewHolder> {


    public String headerTitle;


    public PartJobRecommendAdapter(@Nullable List<PartJobIndexBean.ListBean> list) {
        super(R.layout.item_partjob_recommend, list);
    }

    @Override
    public void convert(AdapterViewHolder helper, PartJobIndexBean.ListBean raw) {
        if (raw != null) {
            helper.itemView.setTag(raw);
            helper.getView(R.id.item_btn_open).setTag(raw);
            helper.bindClick(R.id.item_btn_open);

            helper.setText(R.id.item_top_title, AppManager.getInstance().getConfig().getJob_rec_list_title());

            // Only the row at adapter position 0 can show the header, and only when headerTitle is
            // non-empty. For example, headerTitle "Picks" at position 0 shows "Picks", while
            // position 1 hides the title view.
            if (helper.getAdapterPosition() == 0) {
                if (!TextUtils.isEmpty(headerTitle)) {
                    helper.getView(R.id.item_top_title).setVisibility(View.VISIBLE);
                    helper.setText(R.id.item_top_title, headerTitle);
                } else {
                    helper.getView(R.id.item_top_title).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.item_top_title).setVisibility(View.GONE);

            }

            TextView reward = helper.getView(R.id.item_reward);
            helper.setText(R.id.item_title, raw.getTitle());
            helper.setText(R.id.item_desc, raw.getFirsttask());
            helper.setText(R.id.item_btn_open, raw.getBut_txt());
            reward.getPaint().setFakeBoldText(true);
            // The total money is shown after a plus sign with no unit suffix.
            reward.setText("+" + raw.getShow_total_money());
            ImageView imageView = helper.getView(R.id.item_icon);
            ImageLoader.getInstance().loadIcon(imageView, raw.getIcon());
        }

    }

    /**
     * The value is read at bind time, so set it before the first row binds or refresh position 0
     * afterward.
     */
    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }
}
