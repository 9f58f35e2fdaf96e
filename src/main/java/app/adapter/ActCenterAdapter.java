/*
 * Binds each activity entry into a list row with a date range, an unvisited marker, a banner image
 * sized from the screen width, a participant count and up to three participant avatars. The banner
 * sizes are computed once when the adapter is created, and convert reuses them on every bind. Each
 * bound row carries its bean as the item view tag, so click handlers can read the entry back from
 * the view.
 */
package app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.client.core.base.adapter.AdapterViewHolder;
import app.client.core.util.DimenUtils;
import app.client.core.util.ImageLoader;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.active.bean.ActCenterBean;
import com.ixronix.prophecy.base.adapter.BaseQuickAdapter;

import java.util.List;

public class ActCenterAdapter extends BaseQuickAdapter<ActCenterBean.DetailsListBean, AdapterViewHolder> {

    /**
     * Banner width is the screen width minus 32dp of side spacing. It is measured once at
     * construction, so a later change of screen width is not picked up.
     */
    public int contentWidth = DimenUtils.getScreenWidth() - DimenUtils.dp(32.0F);
    // banner keeps a 343:116 aspect ratio
    public int imageHeight = (contentWidth * 116) / 343;


    public ActCenterAdapter(@Nullable List<ActCenterBean.DetailsListBean> list) {
        super(R.layout.item_act_center, list);
    }

    @Override
    public void convert(AdapterViewHolder helper, ActCenterBean.DetailsListBean raw) {
        if (raw != null) {
            helper.itemView.setTag(raw);
            helper.setText(R.id.date, String.format("%s-%s", raw.getBegin_time_show(), raw.getEnd_time_show()));

            // Only an is_visit value of exactly "0" shows the dot and the tip, and null or any
            // other value hides both. The else branch matters because a recycled row would
            // otherwise keep an earlier item's visible dot.
            if ("0".equals(raw.getIs_visit())) {
                helper.setVisible(R.id.dot_view, true);
                helper.setVisible(R.id.tips_tv, true);
            } else {
                helper.setVisible(R.id.dot_view, false);
                helper.setVisible(R.id.tips_tv, false);
            }

            ImageView actImg = helper.getView(R.id.act_img);
            // The height is set only when there is an image to load. With an empty or null url the
            // view's size and content are left as they are.
            if (!TextUtils.isEmpty(raw.getImage())) {
                actImg.getLayoutParams().height = imageHeight;
                ImageLoader.getInstance().loadImage(context, actImg, raw.getImage());
            }

            ImageView itemAvatar1 = helper.getView(R.id.item_avatar1);
            ImageView itemAvatar2 = helper.getView(R.id.item_avatar2);
            ImageView itemAvatar3 = helper.getView(R.id.item_avatar3);

            // With a null user list, neither the participant count nor any avatar is updated.
            ActCenterBean.DetailsListBean.UserListBean userListBean = raw.getUser_list();
            if (userListBean != null) {
                helper.setText(R.id.item_people, String.format("%s人参与", userListBean.getJoin_user_num()));
                // Avatars are filled in order from the first three urls, and any further urls are
                // ignored. A list of two fills avatar1 and avatar2 only and leaves avatar3
                // untouched. The placeholder and the error image are the same default head.
                if (userListBean.getUser_avatar() != null && userListBean.getUser_avatar().size() > 0) {
                    ImageLoader.getInstance().loadImage(context, itemAvatar1, userListBean.getUser_avatar().get(0), R.drawable.ic_rsb_default_user_jmti_head, R.drawable.ic_rsb_default_user_jmti_head);
                    if (userListBean.getUser_avatar().size() > 1) {
                        ImageLoader.getInstance().loadImage(context, itemAvatar2, userListBean.getUser_avatar().get(1), R.drawable.ic_rsb_default_user_jmti_head, R.drawable.ic_rsb_default_user_jmti_head);
                    }

                    if (userListBean.getUser_avatar().size() > 2) {
                        ImageLoader.getInstance().loadImage(context, itemAvatar3, userListBean.getUser_avatar().get(2), R.drawable.ic_rsb_default_user_jmti_head, R.drawable.ic_rsb_default_user_jmti_head);
                    }


                }
            }

        }

    }


}
