/*
 * Drives three newbie dialogs on Robolectric's paused main looper. Each test shows a dialog and
 * advances the clock so its timed animations finish. It then checks texts, checks that views are
 * visible and fully opaque, and checks what the dialog reports on dismiss. watch stores that
 * report in result, which stays -1 until one arrives, so 0 (closed) and 1 (confirmed or continued)
 * can be told apart. AppManager's dialogShowing is a singleton flag: expected true while a dialog
 * shows and false after dismiss.
 */
package c.f.a.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.core.base.BaseDialog;
import com.denim.figurative.glower.R;
import com.ixronix.prophecy.active.activity.RewardCardActivity;
import com.ixronix.prophecy.active.view.ShadowWaveLayout;
import com.ixronix.prophecy.active.view.VerticalTextview;
import com.ixronix.prophecy.splash.manager.AppManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NewbieDialogsTest {
    Activity activity = Robolectric.buildActivity(RewardCardActivity.class).setup().get();
    int result = -1;

    <T extends BaseDialog> T watch(T dialog) {
        dialog.dismissCallback = r -> result = r;
        return dialog;
    }

    static void idle(long ms) {
        // Runs the main looper's tasks that fall due within ms of virtual time, so delayed
        // animation steps complete without real waiting.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static void assertTexts(BaseDialog dialog, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) {
            View view = dialog.findViewById(ids[i]);
            if (view instanceof VerticalTextview) {
                // A VerticalTextview holds its text in a current child view, so the text is read
                // from that child.
                view = ((VerticalTextview) view).getCurrentView();
            }
            assertEquals(texts[i], ((TextView) view).getText().toString());
        }
    }

    static void assertShown(BaseDialog dialog, int... ids) {
        for (int id : ids) {
            View view = dialog.findViewById(id);
            // Requiring alpha 1 as well as VISIBLE rules out a view that is still fading in.
            assertTrue(view.getVisibility() == View.VISIBLE && view.getAlpha() == 1f);
        }
    }

    @Test
    public void expectDialogPlaysToCloseAndReportsCloseOrConfirm() {
        NewbieExpectDialog dialog = watch(new NewbieExpectDialog(activity));
        dialog.showWithReward(5);
        idle(5000);
        assertTexts(dialog, new int[]{R.id.dialog_reward_num, R.id.dialog_tv_title1, R.id.dialog_btn_container},
                "5个", "恭喜获得", "开心收下");
        assertShown(dialog, R.id.ll_reward_center, R.id.ic_ani_text5, R.id.dialog_btn_container, R.id.dialog_close);
        assertTrue(AppManager.getInstance().dialogShowing);
        dialog.findViewById(R.id.dialog_close).performClick();
        assertEquals(0, result);
        assertFalse(dialog.isShowing() || AppManager.getInstance().dialogShowing);

        dialog = watch(new NewbieExpectDialog(activity));
        dialog.showWithReward(5);
        // The button is clicked straight after show, with no idling, so it must respond before its
        // animation has run.
        dialog.findViewById(R.id.dialog_btn_container).performClick();
        assertEquals(1, result);
    }

    @Test
    public void rewardDialogScrollsToContinueAndReportsCloseOrContinue() {
        NewbieRewardDialog dialog = watch(new NewbieRewardDialog(activity));
        dialog.showWithReward(88);
        // The reward of 88 is expected to show as 0.88 in tv_speed.
        idle(10000);
        assertTexts(dialog, new int[]{R.id.tv_money, R.id.tv_speed, R.id.btn_double, R.id.dialog_reward_title2},
                "0.15", "0.88", "双击领取", "最高可得");
        assertShown(dialog, R.id.ic_ani1, R.id.ic_ani3, R.id.ll_ani4, R.id.rl_btn_double, R.id.dialog_close);
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_double).getVisibility());
        assertNotNull(((ShadowWaveLayout) dialog.findViewById(R.id.btn_shadowLayout)).wave);

        dialog.findViewById(R.id.rl_btn_double).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_content).getVisibility());
        assertShown(dialog, R.id.spin_kit_loading);
        // The double tap first swaps the content for a loading spinner and reports nothing. The
        // result 1 and the dismiss only arrive after 1300 ms of looper time.
        assertEquals(-1, result);
        idle(1300);
        assertEquals(1, result);
        assertFalse(dialog.isShowing());

        dialog = watch(new NewbieRewardDialog(activity));
        dialog.showWithReward(88);
        dialog.findViewById(R.id.dialog_close).performClick();
        assertEquals(0, result);
    }

    @Test
    public void continueDialogShowsUserAndTipsThenCloses() {
        // commit writes synchronously, so the nickname is stored before the dialog reads it.
        activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("nickname", "小明").commit();
        NewbieRewardContinueDialog dialog = new NewbieRewardContinueDialog(activity);
        dialog.show();
        idle(1000);
        assertTexts(dialog, new int[]{R.id.tv_user_name, R.id.dialog_tv_tips}, "小明", "继续赚钱，更多奖励等你来拿");
        // A scale of exactly 1 shows that the content's grow animation ended within the idled
        // second.
        assertEquals(1f, dialog.findViewById(R.id.ll_content).getScaleX(), 0f);
        assertShown(dialog, R.id.dialog_close);
        dialog.findViewById(R.id.dialog_close).performClick();
        assertFalse(dialog.isShowing() || AppManager.getInstance().dialogShowing);
    }
}
