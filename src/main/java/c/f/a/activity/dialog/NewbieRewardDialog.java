/*
 * Runs a staged reward reveal in a dialog that cannot be cancelled, and reports whether the user
 * closed it or tapped continue. showWithReward stores the reward, shows the window and fades the
 * content in 300 ms later. showMoneyText then rolls a first amount character by character, and its
 * last step calls startSlideAnimation, which slides two side images in and rolls the stored
 * reward. That roll's end calls startFinalAnimation and rolls a second amount without chaining
 * further. The final step hides the double area, shows the continue button and starts its wave.
 * dismiss clears AppManager's showing flag and passes result to dismissCallback.
 */
package c.f.a.activity.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.app.core.base.BaseDialog;
import com.app.core.util.AnimUtils;
import com.app.core.util.Logger;
import com.app.core.util.StringUtils;

import com.denim.figurative.glower.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.Style;
import com.ixronix.prophecy.active.view.ShadowWaveLayout;
import com.ixronix.prophecy.active.view.VerticalTextview;
import com.ixronix.prophecy.splash.manager.AppManager;
import com.ixronix.prophecy.util.ScreenUtils;

import java.util.List;

import c.c.a.a.a.d_2;

/**
 * 新手奖励西游机
 */
public class NewbieRewardDialog extends BaseDialog {

    /**
     * Created on the first showMoneyText call and reused by the second, so its text style and
     * animation time are set only once.
     */
    public VerticalTextview moneyTextView;
    /**
     * Reward amount read by startSlideAnimation; showWithReward overwrites it before the sequence
     * starts.
     */
    public int rewardValue = 1;

    /**
     * Back press and outside touches are both turned off, so only the close button or the continue
     * button ends the dialog.
     */
    public NewbieRewardDialog(@NonNull Activity context) {
        super(context, R.style.CenterDialogStyle);

        setContentView(R.layout.dialog_newbie_reward);
        setupWindow();
        setCancelable(false);
        setTouchOutsideCancelable(false);

    }

    @Override
    public void initViews() {
        // Close sets result 0 and dismisses at once. Continue hides the content, shows a loading
        // spinner, and 1200 ms later sets result 1 and dismisses.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_close:
                        result = 0;
                        dismiss();
                        break;
                    case R.id.rl_btn_double:
                        findViewById(R.id.ll_content).setVisibility(View.GONE);
                        findViewById(R.id.spin_kit).setVisibility(View.VISIBLE);
                        SpinKitView spinKitView = findViewById(R.id.spin_kit_loading);
                        spinKitView.setVisibility(View.VISIBLE);
                        // Style.values()[6] picks the seventh Style constant in declaration order,
                        // and d_2.a builds the spinner drawable from it.
                        spinKitView.setIndeterminateDrawable(d_2.a(Style.values()[6]));
                        spinKitView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                result = 1;
                                dismiss();
                            }
                        }, 1200);
                        break;
                }
            }
        };
        //随机金额对话框关闭按钮
        findViewById(R.id.dialog_close).setOnClickListener(onClickListener);
        //双击动画入口
        findViewById(R.id.rl_btn_double).setOnClickListener(onClickListener);
        //双击动画按钮文案
        ((TextView) findViewById(R.id.btn_double)).setText(AppManager.getInstance().getConfig().getNewbie_ani_reward_click());
        ((TextView) findViewById(R.id.dialog_reward_title1)).setText(AppManager.getInstance().getConfig().getNewbie_ani_reward_title());
        ((TextView) findViewById(R.id.dialog_reward_title2)).setText(AppManager.getInstance().getConfig().getNewbie_ani_reward_title2());

        // The button's measured height exists only after layout, so a one-time global layout
        // listener reads it there.
        findViewById(R.id.btn_double).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View view = findViewById(R.id.btn_double);
                // The listener is removed first, so the resize does not run again on later layout
                // passes.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int measuredWidth = view.getMeasuredWidth();
                int measuredHeight = view.getMeasuredHeight();
                ShadowWaveLayout shadowLayout = findViewById(R.id.btn_shadowLayout);
                Logger.log("NewbieRewardAnimation", "measuredHeight:" + measuredHeight);
                // The shadow layout is made 10 dp taller than the button, converted to pixels by
                // ScreenUtils.dp2px; if 10 dp is 30 px, a 120 px button gives a 150 px layout.
                shadowLayout.getLayoutParams().height = (measuredHeight + ScreenUtils.dp2px(10));
                shadowLayout.requestLayout();
            }
        });


    }

    @Override
    public void dismiss() {
        // The base dismiss runs and the showing flag is cleared before result reaches
        // dismissCallback.
        super.dismiss();
        AppManager.getInstance().setDialogShowing(false);
        if (dismissCallback != null) {
            dismissCallback.onDismiss(result);
        }
    }

    public void showWithReward(final int reward) {
        // The reward is stored before show, so the later startSlideAnimation reads this call's
        // value.
        rewardValue = reward;
        super.show();
        AppManager.getInstance().setDialogShowing(true);
        // The Handler binds to the calling thread's looper, and the content fade starts 300 ms
        // after the window is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //显示主体动画
                AnimUtils.fade(findViewById(R.id.ll_content), 0f, 1f, 300, new AnimUtils.AnimListener() {
                    @Override
                    public void onEnd() {
                        //显示奖励随机金额
                        showMoneyText("0.01", true);
                    }
                });
            }
        }, 300);
    }

    /**
     * 显示单位和金额动画
     */
    public final void showMoneyText(String text, final boolean excueAnimation) {
        // splitUnitAndValue gives a unit and a value. The unit goes to tv_unit, and the value is
        // split into characters that the rolling text steps through. If the split returns null,
        // nothing is shown and no later stage starts.
        String[] strings = StringUtils.splitUnitAndValue(text);
        List<String> splits;
        if (strings != null) {
            Logger.log("NewbieRewardAnimation", "show-->strings[0]:" + strings[0] + ",strings[1]:" + strings[1]);
            ((TextView) findViewById(R.id.tv_unit)).setText(strings[0]);
            splits = StringUtils.splitChars(strings[1]);
            //显示中间的数字动画
            if (moneyTextView == null) {
                Logger.log("NewbieRewardAnimation", "show-->1");
                moneyTextView = findViewById(R.id.tv_money);
                moneyTextView.setTextStyle(24, Color.parseColor("#FFFFC52D"), Color.parseColor("#FFFFC52D"), true);
                moneyTextView.setTextStillTime(1000);
                moneyTextView.setAnimTime(100);
            }
            // The still time is set again on every call, so both rolls use 50 ms per item.
            moneyTextView.setTextStillTime(50);

            // The listener is replaced on every call, so only the latest excueAnimation counts.
            // When the last item (index length - 1) is reached, true starts startSlideAnimation
            // and false ends the chain. With four characters, index 3 is the trigger.
            moneyTextView.setOnScrollListener(new VerticalTextview.OnScrollListener() {
                @Override
                public void onScroll(int index, int length) {
                    Logger.log("NewbieRewardAnimation", "onScroll-->position:" + index + ",size:" + length + ",excueAnimation:" + excueAnimation);
                    if (index == length - 1) {
                        if (excueAnimation) {
                            startSlideAnimation();
                        }
                    }
                }
            });
            //开启中间数字动画
            moneyTextView.setTextList(splits);
            // The character list is set before auto-scroll starts, so the scroll runs over the new
            // characters.
            moneyTextView.startAutoScroll();
        }
    }

    /**
     * 开启钱的滑入动画
     */
    public final void startSlideAnimation() {
        //左边钱的进入动画
        TranslateAnimation leftAnimation = (TranslateAnimation)
                AnimationUtils.loadAnimation(getContext(), R.anim.translate_left_enter);
        leftAnimation.setInterpolator(new LinearInterpolator());
        // The rest of the sequence depends on the left slide's end; the right slide runs in
        // parallel and has no listener.
        leftAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // ll_ani4 fades in over 200 ms; its end callback is empty.
                AnimUtils.fade(findViewById(R.id.ll_ani4), 0, 1f, 200, new AnimUtils.AnimListener() {
                    @Override
                    public void onEnd() {

                    }
                });
                //奖励最后的金额换行滚动
                String[] strings = StringUtils.splitReward(rewardValue);
                List<String> splits;
                // splitReward turns rewardValue into two strings, and the second is rolled
                // character by character. A null result skips both the roll and
                // startFinalAnimation.
                if (strings != null) {
                    Logger.log("NewbieRewardAnimation", "startAnimation-->strings[0]:" + strings[0] + ",strings[1]:" + strings[1]);
                    splits = StringUtils.splitChars(strings[1]);

                    VerticalTextview speedMoney = findViewById(R.id.tv_speed);
                    speedMoney.setTextList(splits);
                    speedMoney.setTextStyle(36, Color.parseColor("#FEFEFF"), Color.parseColor("#FCEB3F"), true);

                    speedMoney.setTextStillTime(50);
                    speedMoney.setAnimTime(100);
                    speedMoney.setOnScrollListener(new VerticalTextview.OnScrollListener() {
                        @Override
                        public void onScroll(int index, int length) {
                            Logger.log("NewbieRewardAnimation", "startAnimation-->onScroll-->position:" + index + ",size:" + length);
                            // On the last rolled item, the crown scaling starts and the first
                            // amount rolls again with "0.15" and excueAnimation false, so no
                            // second slide follows.
                            if (index == length - 1) {
                                //金额皇冠进入
                                startFinalAnimation();
                                //第二次金额随机
                                showMoneyText("0.15", false);
                            }
                        }
                    });

                    speedMoney.startAutoScroll();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //右边钱的进入动画
        TranslateAnimation rightAnimation = (TranslateAnimation)
                AnimationUtils.loadAnimation(getContext(), R.anim.translate_right_enter);
        rightAnimation.setInterpolator(new LinearInterpolator());


        final View leftView = findViewById(R.id.ic_ani1);
        final View rightView = findViewById(R.id.ic_ani2);
        // Both side images are made visible and cleared of old animations before their slides
        // start.
        leftView.setVisibility(View.VISIBLE);
        leftView.clearAnimation();
        rightView.setVisibility(View.VISIBLE);
        rightView.clearAnimation();
        leftView.startAnimation(leftAnimation);
        rightView.startAnimation(rightAnimation);
    }

    /**
     * 最后的皇冠进入
     */
    public final void startFinalAnimation() {
        // The crown scales from half to full size over 500 ms, then rl_double fades out over 300
        // ms. Only after that fade is the close button shown, the double area removed from layout,
        // the continue button shown and the wave started.
        AnimUtils.scaleIn(findViewById(R.id.ic_ani3), 0.5f, 1f, 500, new AnimUtils.AnimListener() {
            @Override
            public void onEnd() {
                AnimUtils.fade(findViewById(R.id.rl_double), 1, 0f, 300, new AnimUtils.AnimListener() {
                    @Override
                    public void onEnd() {
                        findViewById(R.id.dialog_close).setVisibility(View.VISIBLE);
                        //隐藏双击按钮
                        findViewById(R.id.rl_double).setVisibility(View.GONE);
                        //显示单击继续按钮
                        findViewById(R.id.rl_btn_double).setVisibility(View.VISIBLE);
                        ShadowWaveLayout shadowLayout = findViewById(R.id.btn_shadowLayout);
                        shadowLayout.startWave();
                    }
                });

            }
        });
    }
}
