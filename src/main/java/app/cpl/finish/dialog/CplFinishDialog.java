/*
 * Shows the completion popup for a CPL task: the app title and icon, the next tasks, the reward
 * amount and a weekly ranking. Callers chain create, setHeader and bindData. bindData stores the
 * session key, receive info, money and WeChat flag, lists the next tasks, and asks the presenter
 * for week info. The presenter then calls the CplTaskView methods, which rewrite the ranking
 * title, reward area and header amount. setData does nothing once the dialog is no longer showing.
 * initViews sends every click to one listener, which switches on the view id.
 */
package app.cpl.finish.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.client.core.util.DimenUtils;
import app.client.core.util.ImageLoader;
import com.app.core.util.Logger;
import app.config.core.common.NavigationUtils;
import com.app.core.base.BaseDialog;
import app.client.core.helper.text.MoneyUtils;
import app.client.core.view.outline.RoundOutlineProvider;
import app.config.task.view.CplTaskView;
import app.cpl.task.presenter.CplTaskPresenter;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.active.activity.RewardCardActivity;
import com.ixronix.prophecy.cpa.bean.CPAResult;
import com.ixronix.prophecy.cpa.view.BoldTextView;
import com.ixronix.prophecy.cpl.bean.CplReceiveInfo;
import com.ixronix.prophecy.cpl.bean.CplWeekInfo;
import com.ixronix.prophecy.cpl.view.CplFinishTaskView;
import com.ixronix.prophecy.cpl.view.CplRewardTagView;
import com.ixronix.prophecy.util.ScreenUtils;
import com.ixronix.prophecy.view.widget.ShapeTextView;
import com.ixronix.prophecy.withdraw.ui.WithdrawalActivity;

public class CplFinishDialog extends BaseDialog implements CplTaskView {
    /**
     * Kept from bindData so that a retry tap in initViews can call loadWeekInfo again with the
     * same task id, level and mark.
     */
    public CplReceiveInfo receiveInfo;
    public View.OnClickListener openListener;
    public CplTaskPresenter presenter;
    public String sessionKey;
    /**
     * Decides which reward text and tags setData builds: the WeChat-delivery text, or spans
     * linking to the in-app balance and card screens.
     */
    public boolean isWx;
    /**
     * The base reward as a string, added to card amounts for the header total and shown in the
     * first reward tag.
     */
    public String money = "0.0";

    /**
     * The presenter is bound to this view before the layout is inflated. Its callbacks use
     * findViewById, so they depend on the dialog_cpl_finish layout set here. Back and outside taps
     * both close the dialog.
     */
    public CplFinishDialog(@NonNull Activity activity) {
        super(activity, R.style.CenterDialogAnimationStyle);
        this.presenter = new CplTaskPresenter();
        this.presenter.bind(this);
        setContentView(R.layout.dialog_cpl_finish);
        DimenUtils.setDialogMargin(this, ScreenUtils.dp2px(66));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public static CplFinishDialog create(Activity activity) {
        return new CplFinishDialog(activity);
    }

    /**
     * Puts the task title into the heading and the open button, rounds the icon's corners, and
     * loads the icon. It returns this so calls can be chained.
     */
    public CplFinishDialog setHeader(String title, String icon) {
        BoldTextView textView = findViewById(R.id.tv_task_finish_title);
        textView.setText(String.format("继续试玩 [%s] 以下任务：", title));
        ShapeTextView button = findViewById(R.id.dialog_btn_open);
        button.setText(String.format("打开[%s]", title));

        ImageView iconView = findViewById(R.id.ic_task_icon);

        // View outline providers only exist from Lollipop on, so older devices show the icon
        // without rounded corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iconView.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dp2px(4)));
        }

        ImageLoader.getInstance().loadImage(iconView, icon);
        return this;
    }

    /**
     * Fills the dialog from a task result and starts the week-info request. If receiveInfo is
     * null, the task list keeps its layout visibility, the card amount counts as null in the sum,
     * and no week info is requested.
     */
    public CplFinishDialog bindData(String sessionKey, String money, CplReceiveInfo receiveInfo, final boolean isWX) {
        this.isWx = isWX;
        if (receiveInfo != null) {
            // An empty or missing next list hides the whole task section instead of showing an
            // empty row.
            if (receiveInfo.getNext() != null && receiveInfo.getNext().size() > 0) {
                findViewById(R.id.view_task_view).setVisibility(View.VISIBLE);

                LinearLayout taskGroup = findViewById(R.id.task_group);
                for (CplReceiveInfo.NextBean bean : receiveInfo.getNext()) {
                    // Fits two task cards across the screen. On a 360dp-wide screen the width is
                    // (360 - 28.5 * 4) / 2 = 123dp, plus 8dp of margin on each side.
                    float width = (ScreenUtils.getScreenWidthDp() - 28.5f * 4) / 2f;
                    CplFinishTaskView taskView = new CplFinishTaskView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(width), ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(ScreenUtils.dp2px(8), 0, ScreenUtils.dp2px(8), 0);
                    taskView.setLayoutParams(layoutParams);
                    taskView.setData(bean);
                    // Views are only added, never removed, so calling bindData twice on one dialog
                    // appends a second set of task cards.
                    taskGroup.addView(taskView);
                }
            } else {
                findViewById(R.id.view_task_view).setVisibility(View.GONE);
            }
        }

        // This is a provisional header amount; setData overwrites it using the total card money
        // once the week info arrives. Without receive info no week info is requested.
        int intMoney = MoneyUtils.getInstance().parseInt(money) + MoneyUtils.getInstance().parseInt(receiveInfo != null ? receiveInfo.getCardMoney() : null);
        TextView viewMoney = findViewById(R.id.view_tv_money);
        viewMoney.setText(String.format("+%s元", MoneyUtils.getInstance().formatAmount(intMoney)));

        this.sessionKey = sessionKey;
        this.receiveInfo = receiveInfo;
        this.money = money;
        // The request only starts once the fields above are set, so a fast reply or a later retry
        // can read them.
        if (this.presenter != null && receiveInfo != null) {
            this.presenter.loadWeekInfo(this.sessionKey, receiveInfo.getTask_id(), receiveInfo.getLevel(), receiveInfo.getMark());
        }
        return this;
    }

    public CplFinishDialog setOpenListener(View.OnClickListener openListener) {
        this.openListener = openListener;
        return this;
    }

    /**
     * The presenter's receive-info and CPA callbacks, complete and showErrorView are not used by
     * this dialog and leave the views unchanged.
     */
    @Override
    public void onReceiveInfo(CplReceiveInfo info, int errcode, boolean isNew) {

    }

    @Override
    public void showLoadingView() {
        // Loading and error states are shown only through the ranking title text; no separate
        // progress or error view is used.
        BoldTextView textView = findViewById(R.id.view_week_title);
        textView.setText("查询榜单信息中...");
    }

    @Override
    public void showError(int errcode, String data) {
        // This text must stay identical to the string the click listener in initViews compares,
        // because that comparison is what turns the title into a retry button.
        BoldTextView textView = findViewById(R.id.view_week_title);
        textView.setText("查询失败,点击重试");
    }

    @Override
    public void complete() {

    }

    @Override
    public void showErrorView() {

    }

    /**
     * Renders the week info: the ranking title, the jump link, the reward area, the final header
     * amount and the first-place versus own earnings line.
     */
    @Override
    public void setData(CplWeekInfo info) {
        Logger.debug("CplTaskSuccessDialog", "setData-->isWX:" + isWx);
        // 当前界面已关闭
        if (!this.isShowing()) {
            return;
        }

        // An empty title leaves the loading or error text in place and skips every other update,
        // so the header keeps its provisional amount.
        if (TextUtils.isEmpty(info.getTitle())) {
            return;
        }

        BoldTextView textView = findViewById(R.id.view_week_title);
        textView.setText(Html.fromHtml(info.getTitle()));
        // The jump URL is stored as the button's tag, and the click listener reads it back when
        // btn_week is tapped.
        findViewById(R.id.btn_week).setTag(info.getJump_url());

        final CplWeekInfo.RewardInfo rewardInfo = info.getReward();

        if (rewardInfo != null) {
            TextView rewardCard = findViewById(R.id.reward_item_card);
            View rewardView = findViewById(R.id.item_cpl_reward);
            // The card label is shown only when the reward card money parses above zero, but its
            // text is set in both cases.
            rewardCard.setVisibility(MoneyUtils.getInstance().parseDouble(rewardInfo.getReward_card_money()) > 0 ? View.VISIBLE : View.GONE);
            rewardCard.setText(String.format("已+%s元", MoneyUtils.getInstance().formatMoney(rewardInfo.getReward_card_money())));
            TextView rewardTips = findViewById(R.id.reward_tips);

            // A positive grant amount shows both reward tags (base and double). Otherwise only the
            // WeChat case keeps the reward area, with just the base tag.
            if (MoneyUtils.getInstance().parseDouble(rewardInfo.getGrant_card_money()) > 0) {
                if (isWx) {
                    rewardTips.setText("奖励已发至您的微信，快去查看吧");
                } else {
                    SpannableString spannableString = new SpannableString("奖励可至【账户余额】和【我的卡券】查看");
                    ForegroundColorSpan ss = new ForegroundColorSpan(Color.parseColor("#1FB4FF"));
                    ForegroundColorSpan ssImg = new ForegroundColorSpan(Color.parseColor("#FF7F4B"));
                    // Span offsets are UTF-16 indices into the fixed text. Range 4 to 10 covers
                    // the six characters from the first 【 to its 】. Range 11 to 17 covers the
                    // second bracketed label, so the offsets must change if the text changes.
                    spannableString.setSpan(ss, 4, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);   //需要通过setSpan来控制设置属性的参数
                    spannableString.setSpan(ssImg, 11, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);   //需要通过setSpan来控制设置属性的参数
                    // Each clickable span opens a screen: the balance range opens
                    // WithdrawalActivity, and the card range opens RewardCardActivity.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            NavigationUtils.startActivity(WithdrawalActivity.class.getName());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Turns off the default link underline so only the foreground colour
                            // spans mark the labels.
                            ds.setUnderlineText(false);
                        }
                    }, 4, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            NavigationUtils.startActivity(RewardCardActivity.class.getName());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    }, 11, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    //激活点击事件
                    rewardTips.setMovementMethod(LinkMovementMethod.getInstance());
                    rewardTips.setText(spannableString);
                }
                rewardView.setVisibility(View.VISIBLE);

                CplRewardTagView viewBj = findViewById(R.id.item_cpl_reward_bj);
                CplRewardTagView viewFb = findViewById(R.id.item_cpl_reward_fb);
                // Tag 0 shows the stored base money, labelled by delivery channel. Tag 1 shows the
                // granted double amount.
                viewBj.bindReward(0, isWx ? "微信" : "余额", String.format("%s元", MoneyUtils.getInstance().formatMoney(this.money)));
                viewFb.bindReward(1, "翻倍", String.format("%s元", MoneyUtils.getInstance().formatMoney(rewardInfo.getGrant_card_money())));
            } else {
                if (isWx) {
                    rewardView.setVisibility(View.VISIBLE);
                    CplRewardTagView viewBj = findViewById(R.id.item_cpl_reward_bj);
                    CplRewardTagView viewFb = findViewById(R.id.item_cpl_reward_fb);
                    viewFb.setVisibility(View.GONE);
                    findViewById(R.id.reward_add).setVisibility(View.GONE);
                    viewBj.bindReward(0, "微信", String.format("%s元", MoneyUtils.getInstance().formatMoney(this.money)));
                    rewardTips.setText("奖励已发至您的微信，快去查看吧");
                } else {
                    // Without a grant and outside WeChat, the reward tags are hidden and only the
                    // balance link text is left.
                    rewardView.setVisibility(View.GONE);
                    SpannableString spannableString = new SpannableString("奖励可至【账户余额】查看");
                    ForegroundColorSpan ss = new ForegroundColorSpan(Color.parseColor("#1FB4FF"));
                    spannableString.setSpan(ss, 4, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);   //需要通过setSpan来控制设置属性的参数
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            NavigationUtils.startActivity(WithdrawalActivity.class.getName());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    }, 4, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    //激活点击事件
                    rewardTips.setMovementMethod(LinkMovementMethod.getInstance());
                    rewardTips.setText(spannableString);
                }
            }
            // Replaces the provisional amount set in bindData. For example, money "3" with total
            // card money "2" gives 5 before formatAmount runs.
            int intMoney = MoneyUtils.getInstance().parseInt(this.money) + MoneyUtils.getInstance().parseInt(rewardInfo.getTotal_card_money());
            TextView viewMoney = findViewById(R.id.view_tv_money);
            viewMoney.setText(String.format("+%s元", MoneyUtils.getInstance().formatAmount(intMoney)));

            // The own-earnings figure adds the total card money to my_money through formatSum. The
            // colour is applied by Html.fromHtml parsing the font tags.
            String strMoney2 = "第1名已赚：<font color='#FF7F4B'>" + info.getFirst_money() +
                    "元</font>     我已赚： <font color='#FF7F4B'>" + formatSum(info.getMy_money(), rewardInfo.getTotal_card_money()) + "元</font>";
            final BoldTextView viewMoney2 = findViewById(R.id.view_week_money);
            viewMoney2.setText(Html.fromHtml(strMoney2));
        } else {
            // Without reward info, formatSum adds "0", so only my_money is shown.
            String strMoney2 = "第1名已赚：<font color='#FF7F4B'>" + info.getFirst_money() +
                    "元</font>     我已赚： <font color='#FF7F4B'>" + formatSum(info.getMy_money(), "0") + "元</font>";
            final BoldTextView viewMoney2 = findViewById(R.id.view_week_money);
            viewMoney2.setText(Html.fromHtml(strMoney2));
        }
    }

    /**
     * Adds two money strings parsed as doubles. A positive sum is always printed with two
     * decimals: "1.5" and "2" give "3.50". A zero or negative sum is formatted by formatDouble
     * instead.
     */
    public final String formatSum(String myMoney, String last_card_money) {
        double sum = MoneyUtils.getInstance().parseDouble(last_card_money) + MoneyUtils.getInstance().parseDouble(myMoney);
        if (sum > 0) {
            return String.format("%.2f", sum);
        } else {
            return MoneyUtils.getInstance().formatDouble(sum);
        }
    }

    @Override
    public void onCpaResult(CPAResult result, int errcode) {

    }

    /**
     * Binds one shared listener to the clickable views and makes the title and header amount bold
     * by drawing fake-bold text.
     */
    @Override
    public void initViews() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_week_title:
                        TextView textView = (TextView) v;
                        String strBtn = textView.getText().toString();
                        // The title only works as a retry after showError has put its exact text
                        // there. A retry also needs a non-empty session key and stored receive
                        // info.
                        if ("查询失败,点击重试".equals(strBtn)) {
                            if (presenter != null && !TextUtils.isEmpty(sessionKey) && receiveInfo != null) {
                                presenter.loadWeekInfo(sessionKey, receiveInfo.getTask_id(), receiveInfo.getLevel(), receiveInfo.getMark());
                            }
                        }
                        break;
                    case R.id.btn_week:
                        String jumpUrl = (String) v.getTag();
                        if (!TextUtils.isEmpty(jumpUrl)) {
                            NavigationUtils.openUrl(jumpUrl);
                        }
                        break;
                    // The open button and the header amount both close the dialog before passing
                    // the click to the caller's listener. Without a listener the tap does nothing.
                    case R.id.dialog_btn_open:
                        if (openListener != null) {
                            dismiss();
                            openListener.onClick(v);
                        }
                        break;
                    case R.id.view_tv_money:
                        if (openListener != null) {
                            dismiss();
                            openListener.onClick(v);
                        }
                        break;
                    // Tapping the root view only closes the dialog.
                    case R.id.view_root:
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        findViewById(R.id.btn_week).setOnClickListener(clickListener);
        findViewById(R.id.dialog_btn_open).setOnClickListener(clickListener);
        findViewById(R.id.view_week_title).setOnClickListener(clickListener);
        findViewById(R.id.view_tv_money).setOnClickListener(clickListener);

        findViewById(R.id.dialog_btn_open).setOnClickListener(clickListener);
        findViewById(R.id.view_root).setOnClickListener(clickListener);

        TextPaint textPaint = ((TextView) findViewById(R.id.dialog_cpl_title)).getPaint();
        textPaint.setFakeBoldText(true);
        textPaint = ((TextView) findViewById(R.id.view_tv_money)).getPaint();
        textPaint.setFakeBoldText(true);
    }
}
