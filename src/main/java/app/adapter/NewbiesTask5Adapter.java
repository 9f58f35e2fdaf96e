/*
 * Binds task items into rows whose layout the caller chooses, showing title, reward, intro and
 * icon. A button's label and enabled state follow the completion status, and both labels come from
 * the app config rather than from the item. The bean is kept as the row tag so click handling can
 * recover it.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import app.client.core.base.adapter.AdapterViewHolder;
import app.client.core.util.ImageLoader;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.active.bean.NewbiesTask5Bean;
import com.ixronix.prophecy.base.adapter.BaseQuickAdapter;
import com.ixronix.prophecy.splash.manager.AppManager;
import com.ixronix.prophecy.view.widget.RoundImageView;

import java.util.List;

public class NewbiesTask5Adapter extends BaseQuickAdapter<NewbiesTask5Bean.ListBean, AdapterViewHolder> {


    /**
     * The layout id goes straight to the base adapter, so any layout used here must contain every
     * view id that convert looks up.
     */
    public NewbiesTask5Adapter(@Nullable List<NewbiesTask5Bean.ListBean> list, int layoutResId) {
        super(layoutResId, list);
    }

    @Override
    public void convert(AdapterViewHolder helper, NewbiesTask5Bean.ListBean raw) {
        if (raw != null) {
            helper.itemView.setTag(raw);
            helper.setText(R.id.item_task_title, raw.getTitle());
            // The money value is inserted as it is after a plus sign, so "5" becomes "+5元".
            helper.setText(R.id.item_task_money, String.format("+%s元", raw.getMoney()));
            helper.setText(R.id.item_task_desp, raw.getIntro());
            RoundImageView taskIcon = helper.getView(R.id.item_task_icon);
            TextView start = helper.getView(R.id.item_task_btn);

            ImageLoader.getInstance().loadImage(taskIcon, raw.getIcon(), R.drawable.ic_bmv_game_ftmk_default);
            // Only a status of exactly "1" counts as done and disables the button. Null or any
            // other value keeps it enabled with the go-finish label, and setting both branches
            // resets recycled rows.
            if ("1".equals(raw.getComplete_status())) {
                start.setText(AppManager.getInstance().getConfig().getNewbie_jz_is_finish());
                start.setEnabled(false);
            } else {
                start.setText(AppManager.getInstance().getConfig().getNewbie_jz_go_finish());
                start.setEnabled(true);
            }
        }

    }


}
