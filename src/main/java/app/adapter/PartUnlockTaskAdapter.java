/*
 * Binds unlock-task items into rows with icon, title, reward, intro and a button whose text and
 * enabled state follow the completion status. A null item returns early and leaves the row as it
 * was. The button labels come from the app config, and the bean is set as the row tag for click
 * handling.
 */
package app.adapter;

import android.widget.TextView;

import app.client.core.base.adapter.AdapterViewHolder;
import app.client.core.util.ImageLoader;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.active.bean.PartJobIndexBean;
import com.ixronix.prophecy.base.adapter.BaseQuickAdapter;
import com.ixronix.prophecy.splash.manager.AppManager;
import com.ixronix.prophecy.view.widget.RoundImageView;

import java.util.List;

public class PartUnlockTaskAdapter extends BaseQuickAdapter<PartJobIndexBean.InterceptionAdBean.ListBean, AdapterViewHolder> {


    public PartUnlockTaskAdapter(List<PartJobIndexBean.InterceptionAdBean.ListBean> data) {
        super(R.layout.item_part_unlock_task, data);
    }

    @Override
    public void convert(AdapterViewHolder helper, PartJobIndexBean.InterceptionAdBean.ListBean item) {
        if (item == null) {
            return;
        }

        helper.itemView.setTag(item);

        RoundImageView taskIcon = helper.getView(R.id.item_task_icon);
        // The default game icon serves both as the placeholder while loading and as the image on
        // load failure.
        ImageLoader.getInstance().loadImage(context, taskIcon, item.getIcon(), R.drawable.ic_bmv_game_ftmk_default, R.drawable.ic_bmv_game_ftmk_default);
        helper.setText(R.id.item_task_title, item.getTitle());
        helper.setText(R.id.item_task_money, String.format("+%s元", item.getMoney()));
        helper.setText(R.id.item_task_desp, item.getIntro());

        TextView start = helper.getView(R.id.item_task_btn);

        // Exactly "1" means done, so the button shows the finished label and is disabled. Any
        // other value, including null, shows the go label and re-enables the button, which also
        // resets recycled rows.
        if ("1".equals(item.getComplete_status())) {
            start.setText(AppManager.getInstance().getConfig().getNewbie_jz_is_finish());
            start.setEnabled(false);
        } else {
            start.setText(AppManager.getInstance().getConfig().getNewbie_jz_go_finish());
            start.setEnabled(true);
        }

    }
}
