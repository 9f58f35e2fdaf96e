/*
 * Shows a list that mixes reward cards (type 1) and section labels (type 2), and the constructor
 * registers a layout for each type. For a card, convert derives the button text, background and
 * opacity from the use, expiry and data states. Only a claimable card gets a click action, which
 * opens the card's jump url, or a task screen when no url is set. For a label it sets the title
 * and an optional subtitle and colors a divider by matching the title against config strings.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.client.core.base.adapter.AdapterViewHolder;
import app.client.core.base.adapter.MultiItemAdapter;
import app.client.core.helper.text.MoneyUtils;
import app.config.core.common.NavigationUtils;
import app.client.core.util.ImageLoader;
import app.client.core.view.outline.RoundOutlineProvider;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.active.activity.DianZhuanTaskActivity;
import com.ixronix.prophecy.active.bean.GameCardData;
import com.ixronix.prophecy.splash.manager.AppManager;
import com.ixronix.prophecy.util.ScreenUtils;

import java.util.List;

public class RewardCardAdapter extends MultiItemAdapter<GameCardData.CardListBean, AdapterViewHolder> {

    /**
     * convert switches on the same numbers 1 and 2, so the registered types and the switch cases
     * must change together.
     */
    public RewardCardAdapter(List<GameCardData.CardListBean> data) {
        super(data);
        addItemType(1, R.layout.item_reward_card);
        addItemType(2, R.layout.item_card_label);
    }

    @Override
    public void convert(AdapterViewHolder helper, GameCardData.CardListBean raw) {
        if (raw == null) {
            return;
        }

        switch (raw.getItemType()) {
            case 1:
                helper.setText(R.id.item_money, String.format("¥%s", raw.getAdditional_money()));
                helper.setText(R.id.item_title, raw.getType_intro());
                TextView start = helper.getView(R.id.btn_start);
                TextView itemDesp = helper.getView(R.id.item_desp);
                TextView itemMoney = helper.getView(R.id.item_money);
                TextView itemTitle = helper.getView(R.id.item_title);

                itemMoney.getPaint().setFakeBoldText(true);
                itemTitle.getPaint().setFakeBoldText(true);

                // The intro text is passed through MoneyUtils before it is shown.
                itemDesp.setText(MoneyUtils.getInstance().format(raw.getIntro()));
                // Cleared on every bind so a recycled button drops an earlier jump url and click
                // listener; only the claimable branch below sets them again.
                start.setTag(null);
                start.setOnClickListener(null);

                View itemView = helper.getView(R.id.item_root_view);

                ImageView itemIcon = helper.getView(R.id.item_card_icon);
                // Outline providers exist only from API 21, so on older versions no outline
                // provider is set on the icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    itemIcon.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dpToPx(8.0F)));
                }

                // An empty or null url clears the icon with resource 0, so a recycled row does not
                // show an earlier card's image.
                if (!TextUtils.isEmpty(raw.getImage())) {
                    ImageLoader.getInstance().displayImage(itemIcon, raw.getImage());
                } else {
                    itemIcon.setImageResource(0);
                }

                // is_use "1" gives status_1 text, the used background and full opacity. is_use "0"
                // with expire_status "2" gives status_2, the used background and 40% opacity.
                // Otherwise data_state "2" gives status_3 with the unused background, and any
                // other data_state gives status_4, the unused background and the click action.
                if (raw.getIs_use().equals("1")) {
                    //已使用
                    start.setText(AppManager.getInstance().getConfig().getCard_status_1());
                    itemView.setBackgroundResource(getCardBackground(raw.getType_class(), true));
                    itemView.setAlpha(1f);

                } else if (raw.getIs_use().equals("0")) {
                    //未使用
                    if ("2".equals(raw.getExpire_status())) {
                        start.setText(AppManager.getInstance().getConfig().getCard_status_2());
                        itemView.setBackgroundResource(getCardBackground(raw.getType_class(), true));
                        // The 0.4 alpha dims the whole card root, including the button.
                        itemView.setAlpha(0.4f);
                    } else {
                        // Only the else branch below attaches a listener, so every other state
                        // keeps the null listener set at the top of this case.
                        if (raw.getData_state().equals("2")) {
                            start.setText(AppManager.getInstance().getConfig().getCard_status_3());
                            itemView.setBackgroundResource(getCardBackground(raw.getType_class(), false));
                        } else {
                            start.setText(AppManager.getInstance().getConfig().getCard_status_4());
                            itemView.setBackgroundResource(getCardBackground(raw.getType_class(), false));
                            // The jump url travels on the button's tag and is read back in
                            // onClick, so the listener does not hold a reference to a particular
                            // bean.
                            start.setTag(raw.getJump_url());
                            start.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // A null or non-String tag opens the task activity by its
                                    // canonical class name. A String tag is passed to openUrl as
                                    // it is.
                                    if (v.getTag() == null || !(v.getTag() instanceof String)) {
                                        NavigationUtils.startActivity(DianZhuanTaskActivity.class.getCanonicalName());
                                    } else {
                                        NavigationUtils.openUrl((String) v.getTag());
                                    }

                                }
                            });

                        }
                        // Restores full opacity for unexpired cards, because the row may have been
                        // dimmed to 0.4 by an earlier bind.
                        itemView.setAlpha(1f);

                    }
                }

                break;
            case 2:
                helper.setText(R.id.label, raw.getTitle());

                // A null or empty subtitle hides the description view, and otherwise the view is
                // shown and filled.
                if (TextUtils.isEmpty(raw.getSubtitle())) {
                    helper.setVisible(R.id.label_desc, false);
                } else {
                    helper.setVisible(R.id.label_desc, true);
                    helper.setText(R.id.label_desc, raw.getSubtitle());
                }

                View line = helper.getView(com.bytedance.sdk.openadsdk.R.id.line);
                // Rows inflated from one layout share the drawable's state until it is mutated.
                line.getBackground().mutate();

                // The order of the checks matters: a title containing both config strings gets the
                // first color, and a title matching neither gets the third.
                if (raw.getTitle().contains(AppManager.getInstance().getConfig().getCard_status_wn())) {
                    ((GradientDrawable) line.getBackground()).setColor(Color.parseColor("#FFBF4D"));
                } else if (raw.getTitle().contains(AppManager.getInstance().getConfig().getCard_status_xd())) {
                    ((GradientDrawable) line.getBackground()).setColor(Color.parseColor("#FF7774"));
                } else {
                    ((GradientDrawable) line.getBackground()).setColor(Color.parseColor("#66A8FF"));

                }

                break;
        }
    }


    /**
     * Maps a type class and a used flag to a card background. Types "1" and "2" each have their
     * own used and unused drawable pair, while "0", null, empty and any unknown type share one
     * pair. For example, getCardBackground("7", false) falls to the default and returns the same
     * drawable as type "0".
     */
    public final int getCardBackground(String type, boolean used) {

        int normalBackground = R.drawable.ic_walouh_reward_card_bg_wn_ulre_false;

        // This check must run before the switch, because switching on a null String throws a
        // NullPointerException.
        if (TextUtils.isEmpty(type)) {
            return used ? normalBackground : R.drawable.ic_hpg_reward_card_bg_yuwt_wn;
        }

        switch (type) {
            case "0":
                return used ? normalBackground : R.drawable.ic_hpg_reward_card_bg_yuwt_wn;
            case "1":
                return used ? R.drawable.ic_rbvsr_reward_card_bg_zy_ocss_false : R.drawable.ic_esur_reward_card_bg_dzcuaz_zy;
            case "2":
                return used ? R.drawable.ic_ytb_reward_card_bg_xd_xpob_flase : R.drawable.ic_gqrfuf_reward_card_bg_ugn_xd;
            default:
                return used ? normalBackground : R.drawable.ic_hpg_reward_card_bg_yuwt_wn;

        }


    }
}
