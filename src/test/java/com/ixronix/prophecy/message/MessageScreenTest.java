/*
 * Runs the message list and the mine-screen entry against a BackendStub seeded from DATA, waiting
 * on the main looper for its answers. The first message is unread, live and has a URL; the second
 * is read, expired and has empty content. Each test builds its own stub, so read marks made in one
 * test never reach another.
 */
package com.ixronix.prophecy.message;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.config.core.common.manager.EventBus;
import backend.BackendStub;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.Await;
import com.ixronix.prophecy.MainActivity;
import com.ixronix.prophecy.message.activity.MessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageScreenTest {
    static final String DATA = "{tips_msg:'活动已结束',messages:["
            + "{id:'1',msg_type:'1',title:'提现成功',content:'已到账',date:'12-14',status:'0',is_expire:'0',jump_url:'https://127.0.0.1/a'},"
            + "{id:'2',msg_type:'2',title:'新人活动',content:'',date:'12-10',status:'1',is_expire:'1',jump_url:''}]}";
    Application app = RuntimeEnvironment.getApplication();
    BackendStub stub;

    void startBackend() throws IOException {
        // Binds the port named in the backend_url resource, which is where the app sends its
        // requests.
        stub = new BackendStub(DATA, Uri.parse(app.getString(R.string.backend_url)).getPort());
    }

    @After
    public void stopBackend() {
        // The network-error test starts the stub only partway through, so a failure before that
        // point leaves it null.
        if (stub != null) {
            stub.stop();
        }
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listTapMarksReadAndOpensUrlExpiredShowsTips() throws IOException {
        startBackend();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        Await.until(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("提现成功", text(first, R.id.tv_title));
        assertEquals("12-14", text(first, R.id.tv_date));
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_new_msg).getVisibility());
        // Empty content hides the second row's text view.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_content).getVisibility());

        first.performClick();
        assertEquals("https://127.0.0.1/a", shadowOf(app).getNextStartedActivity().getDataString());
        // The tap also marks the message read, after which the dot turns INVISIBLE rather than
        // GONE.
        Await.until(() -> list.getChildAt(0).findViewById(R.id.view_new_msg).getVisibility() == View.INVISIBLE);

        list.getChildAt(1).performClick();
        // The expired message opens nothing and instead shows tips_msg in a dialog.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("活动已结束", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
    }

    @Test
    public void backendDownShowsNetworkErrorAndTapLoadsAgain() throws IOException {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // With no server on the port the request fails, and the loading view shows its error image
        // and text.
        Await.until(() -> activity.loadingView.errorImage.getVisibility() == View.VISIBLE);
        assertEquals("网络连接失败", activity.loadingView.tipsView.getText().toString());
        assertEquals(R.drawable.ic_network_error, shadowOf(activity.loadingView.errorImage.getDrawable()).getCreatedFromResId());

        startBackend();
        // Tapping the loading view retries the list request, which now reaches the started stub.
        activity.loadingView.performClick();
        Await.until(() -> activity.adapter.getData().size() == 2);
    }

    @Test
    public void mineEntryDotBeforeAndAfterAllRead() throws IOException {
        startBackend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dot = main.findViewById(R.id.view_new_msg);
        // The dot appears because /message/status answers 1 while any message has status 0.
        Await.until(() -> dot.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.mine_message).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Robolectric records started intents without launching them, so the intent is replayed
        // into a new MessageActivity.
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        Await.until(() -> activity.adapter.getData().size() == 2);
        activity.findViewById(R.id.title_more).performClick();
        // After title_more, the dot on the still-open main screen must turn INVISIBLE.
        Await.until(() -> dot.getVisibility() == View.INVISIBLE);

        // If the backend now reports nothing unread, the dot coming back is set by the event
        // alone.
        EventBus.getInstance().post("private_new_msg");
        Await.until(() -> dot.getVisibility() == View.VISIBLE);
    }
}
