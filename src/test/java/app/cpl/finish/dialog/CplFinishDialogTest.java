/*
 * Checks the dialog shown when a task reward is received. It binds a parsed CplReceiveInfo and
 * shows a first amount at once. It then asks the HTTP backend for the task's week and fills the
 * amounts, ranking line and reward items from the answer. Each test runs a BackendStub with a
 * chosen grant_card_money, and stop shuts it down after every test.
 */
package app.cpl.finish.dialog;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.denim.figurative.glower.R;
import com.google.gson.Gson;
import com.ixronix.prophecy.Await;
import com.ixronix.prophecy.active.activity.RewardCardActivity;
import com.ixronix.prophecy.cpl.bean.CplReceiveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CplFinishDialogTest {
    /**
     * Only start sets this field, and stop uses it without a null check, so every test must call
     * start.
     */
    BackendStub stub;
    Activity activity = Robolectric.buildActivity(RewardCardActivity.class).setup().get();
    CplFinishDialog dialog;
    boolean opened;

    @After
    public void stop() {
        stub.stop();
    }

    /**
     * The port is read from the backend_url resource, so the app's requests reach this server. A
     * grant of 1.2 shows the doubling item with that amount, and a grant of 0 hides it. s1 and u2
     * are the earnings keys the week answer is built from.
     */
    void start(String grant) throws Exception {
        stub = new BackendStub("{tasks:{'7':{title:'周榜',jump_url:'https://127.0.0.1/w',reward:{reward_card_money:'0.5',"
                + "grant_card_money:'" + grant + "',total_card_money:'1.7'},earnings:{s1:'6.5',u2:'18.3'}}}}",
                Uri.parse(activity.getString(R.string.backend_url)).getPort());
    }

    void show(boolean isWx) {
        CplReceiveInfo info = new Gson().fromJson("{card_money:'1',task_id:'7',level:'1',mark:'m',"
                + "next:[{name:'A',reward:'2'},{name:'B',reward:'3'}]}", CplReceiveInfo.class);
        dialog = CplFinishDialog.create(activity).setHeader("游戏", null).bindData("s1", "2", info, isWx)
                .setOpenListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        opened = true;
                    }
                });
        dialog.show();
        // This is checked before any backend answer arrives. With info null the amount is only the
        // second bindData argument, 2, so the card_money of 1 is what lifts it to 3.
        assertEquals("+3元", text(R.id.view_tv_money));
    }

    String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    void awaitTitle(final String title) {
        Await.until(() -> text(R.id.view_week_title).equals(title));
    }

    /**
     * The fixed screen size lets the last task row be checked against the group's width once
     * layout has run.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void showsTasksAndRanking() throws Exception {
        start("1.2");
        show(false);
        assertEquals("打开[游戏]", text(R.id.dialog_btn_open));
        ViewGroup tasks = (ViewGroup) dialog.findViewById(R.id.task_group);
        assertEquals(2, tasks.getChildCount());
        assertEquals("B", ((TextView) tasks.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // Once the title reads as the task title, the week answer has been applied, so the checks
        // below see its values.
        awaitTitle("周榜");
        assertTrue(tasks.getChildAt(1).getRight() <= tasks.getWidth());
        assertEquals("+3.7元", text(R.id.view_tv_money));
        // 18.3 is the higher of the earnings values 6.5 and 18.3, which the backend returns as
        // first_money.
        assertEquals("第1名已赚：18.3元 我已赚： 8.20元", text(R.id.view_week_money));
        assertEquals("余额 2元", text(R.id.item_cpl_reward_bj));
        assertEquals("翻倍 1.2元", text(R.id.item_cpl_reward_fb));
        assertEquals("已+0.5元", text(R.id.reward_item_card));
        assertEquals("奖励可至【账户余额】和【我的卡券】查看", text(R.id.reward_tips));

        dialog.findViewById(R.id.btn_week).performClick();
        // The week button starts an activity whose data is the task's jump_url from the backend
        // data.
        assertEquals("https://127.0.0.1/w", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.dialog_btn_open).performClick();
        assertTrue(opened);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void retriesAfterFailureAndShowsWxWithoutGrant() throws Exception {
        // No server is listening yet, so the week query fails and the title becomes a retry
        // prompt. Tapping it after start queries again.
        show(true);
        awaitTitle("查询失败,点击重试");
        start("0");
        dialog.findViewById(R.id.view_week_title).performClick();
        assertEquals("查询榜单信息中...", text(R.id.view_week_title));
        awaitTitle("周榜");
        assertEquals("微信 2元", text(R.id.item_cpl_reward_bj));
        assertEquals(View.GONE, dialog.findViewById(R.id.item_cpl_reward_fb).getVisibility());
        assertEquals("奖励已发至您的微信，快去查看吧", text(R.id.reward_tips));

        dialog.findViewById(R.id.view_root).performClick();
        assertFalse(dialog.isShowing());

        // The dialog is built without show and without info, yet it still fills the amount from
        // the second argument alone.
        dialog = CplFinishDialog.create(activity).bindData("s1", "2", null, false);
        assertEquals("+2元", text(R.id.view_tv_money));
    }
}
