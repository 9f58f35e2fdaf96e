/*
 * Fills each row with a name, a time, a description shared by all rows from the app config, and an
 * avatar taken from a local drawable resource. A null item leaves the row's views untouched.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import app.client.core.base.adapter.AdapterViewHolder;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.active.bean.NewbiesHbBean;
import com.ixronix.prophecy.base.adapter.BaseQuickAdapter;
import com.ixronix.prophecy.splash.manager.AppManager;

import java.util.List;

public class NewbiesHbAdapter extends BaseQuickAdapter<NewbiesHbBean, AdapterViewHolder> {


    public NewbiesHbAdapter(@Nullable List<NewbiesHbBean> list) {
        super(R.layout.item_newbies_hb, list);
    }

    @Override
    public void convert(AdapterViewHolder helper, NewbiesHbBean raw) {
        if (raw != null) {


            helper.setText(R.id.username, raw.getName());
            helper.setText(R.id.date, raw.getTime());

            // Every row shows the same text, which is read from the config held by AppManager on
            // each bind.
            helper.setText(R.id.desc, AppManager.getInstance().getConfig().getHb_list_desc());

            ImageView imageView = helper.getView(R.id.avatar_iv);
            // getAvatar holds a drawable resource id, not a url. A value of 0 means no id and
            // falls back to the default head image.
            if (raw.getAvatar() != 0) {
                imageView.setImageResource(raw.getAvatar());
            } else {
                imageView.setImageResource(R.drawable.ic_rsb_default_user_jmti_head);
            }
        }

    }


}
