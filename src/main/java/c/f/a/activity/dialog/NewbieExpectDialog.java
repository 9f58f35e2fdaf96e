/*
 * Shows a centered dialog that cannot be cancelled, plays a chained reward animation and reports
 * which button closed it. showWithReward shows the window, sets AppManager's showing flag and
 * slides the title in. When that slide ends, the reward count is written and pulsed, and the
 * pulse's end starts playRewardAnimationChain. That chain fades the center block in while
 * playSunAnimation scales the sun image, then steps through the caption images until the confirm
 * button fades in and the close button appears. Either button sets result (0 for close, 1 for
 * confirm) and calls dismiss, which clears the flag, cancels animations and hands result to
 * dismissCallback.
 */
package c.f.a.activity.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.core.base.BaseDialog;
import com.app.core.util.AnimUtils;
import com.app.core.util.Logger;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.splash.manager.AppManager;

/**
 * 新手奖励西游机
 */
public class NewbieExpectDialog extends BaseDialog {
    public RotateAnimation rotateAnimation;
    /**
     * Fade-in length in milliseconds for the center block; playSunAnimation also waits a third of
     * it before scaling the sun, 800 / 3 = 266 ms with integer division.
     */
    public long centerDuration = 800;
    /**
     * Duration in milliseconds for every caption scale or fade step in playRewardAnimationChain,
     * so the six steps after the center fade take about 6 × 200 = 1200 ms.
     */
    public long textDuration = 200;
    /**
     * Kept in a field so dismiss can cancel the title slide if the dialog closes while it is still
     * running.
     */
    public TranslateAnimation titleAnimation;

    /**
     * Back press and outside touches are both turned off, so only the two buttons wired in
     * initViews can end the dialog.
     */
    public NewbieExpectDialog(@NonNull Activity context) {
        super(context, R.style.CenterDialogStyle);

        setContentView(R.layout.dialog_newbie_expect);
        setupWindow();
        setCancelable(false);
        setTouchOutsideCancelable(false);

    }

    @Override
    public void initViews() {
        // One listener serves both buttons and tells them apart by view id; the result it sets is
        // the value dismiss later hands to dismissCallback.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_close:
                        result = 0;
                        dismiss();
                        break;
                    case R.id.dialog_btn_container:
                        result = 1;
                        dismiss();
                        break;
                }
            }
        };
        //新手奖励动画关闭按钮
        findViewById(R.id.dialog_close).setOnClickListener(onClickListener);
        //确定按钮
        findViewById(R.id.dialog_btn_container).setOnClickListener(onClickListener);

        ((TextView)findViewById(R.id.dialog_tv_title1)).setText(AppManager.getInstance().getConfig().getNewbie_ani_con_title1());
        ((TextView)findViewById(R.id.dialog_tv_title2)).setText(AppManager.getInstance().getConfig().getNewbie_ani_con_title2());
        ((TextView)findViewById(R.id.dialog_tv_title3)).setText(AppManager.getInstance().getConfig().getNewbie_ani_con_title3());
        ((TextView)findViewById(R.id.dialog_btn_container)).setText(AppManager.getInstance().getConfig().getNewbie_ani_con_btn());

    }

    @Override
    public void dismiss() {
        // The base dismiss runs first, and then AppManager's showing flag is cleared so other code
        // sees no dialog open.
        super.dismiss();
        AppManager.getInstance().setDialogShowing(false);
        // The slide is cancelled and the field nulled, so a second dismiss skips it.
        if (titleAnimation != null) {
            titleAnimation.cancel();
            titleAnimation = null;
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }

        // dismissCallback receives 0 from the close button, 1 from the confirm button, or result's
        // earlier value if dismiss is reached another way.
        if (dismissCallback != null) {
            dismissCallback.onDismiss(result);
        }
    }

    /**
     * reward is read only when the title slide ends, where it becomes the count text; for example,
     * 5 gives "5个".
     */
    public void showWithReward(final int reward) {
        super.show();
        // The flag is set only after the window is shown, so it tracks the dialog's visible state.
        AppManager.getInstance().setDialogShowing(true);
        //开启title动画
        titleAnimation = (TranslateAnimation)
                AnimationUtils.loadAnimation(getContext(), R.anim.translate_enter);
        // Setting a linear interpolator after loading replaces whatever interpolator the animation
        // resource defines.
        titleAnimation.setInterpolator(new LinearInterpolator());
        titleAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                Logger.log("NewbieExpectAnimation", "onAnimationStart");
            }

            // The end of the title slide drives the rest of the sequence. The count is written and
            // pulsed with AnimUtils.pulse, and only the pulse's end callback starts
            // playRewardAnimationChain.
            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.log("NewbieExpectAnimation", "onAnimationEnd");

                final TextView numView = findViewById(R.id.dialog_reward_num);
                numView.setText(String.format("%s个", reward));
                //加了动画效果
                AnimUtils.pulse(numView, 1f, 2f, 2f, 1f, 160, new AnimUtils.AnimListener() {
                    @Override
                    public void onEnd() {
                        playRewardAnimationChain();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Logger.log("NewbieExpectAnimation", "onAnimationRepeat");
            }
        });

        final FrameLayout titleView = findViewById(R.id.fl_title);
        titleView.setVisibility(View.VISIBLE);
        // clearAnimation drops any animation left on the title container from an earlier show
        // before the new slide starts.
        titleView.clearAnimation();
        titleView.startAnimation(titleAnimation);
        //主体一起开启
        AnimUtils.fade(findViewById(R.id.fl_title_bg), 0.3f, 1f, 500, new AnimUtils.AnimListener() {
            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * 开启一系列动画结束
     */
    public final void playRewardAnimationChain() {
        // Each step starts from the previous step's end callback: center fade, captions one to
        // four scaling from 2 to 1, caption five fading in, the button fading in, then the close
        // button. Only a throwable raised while starting the first fade is caught here; the later
        // steps run in callbacks outside this try.
        try {
            AnimUtils.fadeIn(findViewById(R.id.ll_reward_center), 0f, 1f, centerDuration, true, new AnimUtils.AnimListener() {
                @Override
                public void onEnd() {
                    AnimUtils.scale(findViewById(R.id.ic_ani_text1), 2f, 1f, textDuration, new AnimUtils.AnimListener() {
                        @Override
                        public void onEnd() {
                            AnimUtils.scale(findViewById(R.id.ic_ani_text2), 2f, 1f, textDuration, new AnimUtils.AnimListener() {
                                @Override
                                public void onEnd() {
                                    AnimUtils.scale(findViewById(R.id.ic_ani_text3), 2f, 1f, textDuration, new AnimUtils.AnimListener() {
                                        @Override
                                        public void onEnd() {
                                            AnimUtils.scale(findViewById(R.id.ic_ani_text4), 2f, 1f, textDuration, new AnimUtils.AnimListener() {
                                                @Override
                                                public void onEnd() {
                                                    AnimUtils.fade(findViewById(R.id.ic_ani_text5), 0f, 1f, textDuration, new AnimUtils.AnimListener() {
                                                        @Override
                                                        public void onEnd() {
                                                            AnimUtils.fade(findViewById(R.id.dialog_btn_container), 0f, 1f, textDuration, new AnimUtils.AnimListener() {
                                                                @Override
                                                                public void onEnd() {
                                                                    // The close button is revealed only as the last step
                                                                    // of the chain.
                                                                    findViewById(R.id.dialog_close).setVisibility(View.VISIBLE);
                                                                    if (rotateAnimation != null) {
                                                                        rotateAnimation.cancel();
                                                                        rotateAnimation = null;
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });

                        }
                    });
                }

                // The sun effect is launched from the center fade's start, so the two run at the
                // same time rather than one after the other.
                @Override
                public void onStart() {
                    playSunAnimation(centerDuration);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * duration sets only the start delay, which is a third of it; the scale itself is fixed at
     * 1500 ms.
     */
    public final void playSunAnimation(long duration) {
        try {
            final View sun = findViewById(R.id.dialog_ic_sun);
            // Posting on the sun view delays the start by duration / 3, which is 266 ms for the
            // default centerDuration of 800.
            sun.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AnimatorSet animatorSet = new AnimatorSet();
                    // scaleX and scaleY run together from 1 to 4 times size over 1500 ms.
                    animatorSet.playTogether(
                            ObjectAnimator.ofFloat(sun, "scaleX", 1.0f, 4.0f).setDuration(1500),
                            ObjectAnimator.ofFloat(sun, "scaleY", 1.0f, 4.0f).setDuration(1500)
                    );
                    // Any leftover view animation is cleared and the sun made visible before the
                    // animator starts, so the scale-up is seen from its first frame.
                    sun.clearAnimation();
                    sun.setVisibility(View.VISIBLE);
                    animatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Once fully grown, the sun fades from alpha 1 to 0 over 300 ms, with
                            // no end callback.
                            AnimUtils.fade(findViewById(R.id.dialog_ic_sun), 1, 0f, 300, null);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animatorSet.start();
                }
            }, duration / 3);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
