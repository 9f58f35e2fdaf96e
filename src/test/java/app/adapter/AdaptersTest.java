/*
 * Runs each list adapter under Robolectric inside a RewardCardActivity and checks what its rows
 * show and do. setUp starts a local HttpServer that answers every path with the same bytes, so the
 * image URLs in the test JSON load without the network. beans turns compact JSON into a typed
 * list, and show puts an adapter into a tall RecyclerView and drains the main looper. The small
 * helpers read text, visibility, drawable ids and started activities from rows that have been laid
 * out.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.*;
import android.os.Looper;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import app.client.core.base.adapter.AdapterViewHolder;

import com.denim.figurative.glower.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixronix.prophecy.Await;
import com.ixronix.prophecy.active.activity.*;
import com.ixronix.prophecy.active.bean.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.net.InetSocketAddress;
import java.util.*;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    Activity act;
    RecyclerView rv;
    HttpServer server;
    String img;
    /**
     * The last arguments given to the item click listener in the recommend test: adapter, view and
     * position.
     */
    Object[] click;

    @Before
    public void setUp() throws Exception {
        act = Robolectric.buildActivity(RewardCardActivity.class).setup().get();
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
        // Port 0 lets the system choose a free port; img is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, png.length);
            x.getResponseBody().write(png);
            x.close();
        });
        server.start();
        img = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.png";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    <T> List<T> beans(String json, Class<T> c) {
        // Single quotes become double quotes and IMG becomes the server URL, so the JSON literals
        // stay short. Any apostrophe in the data would become a quote too.
        json = json.replace('\'', '"').replace("IMG", img);
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, c).getType());
    }

    void show(RecyclerView.Adapter a, RecyclerView.LayoutManager m) {
        rv = new RecyclerView(act);
        rv.setLayoutManager(m != null ? m : new LinearLayoutManager(act));
        rv.setAdapter(a);
        // 3000 px of height lays out every row, so findViewHolderForAdapterPosition finds each
        // one; a row off-screen would give null.
        act.setContentView(rv, new ViewGroup.LayoutParams(-1, 3000));
        idle();
    }

    void idle() {
        // Runs all queued main-thread work, layout passes included, before the asserts read the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    AdapterViewHolder row(int p) {
        return (AdapterViewHolder) rv.findViewHolderForAdapterPosition(p);
    }

    <V extends View> V view(int p, int id) {
        return row(p).getView(id);
    }

    void eq(String s, int p, int id) {
        assertEquals(s, ((TextView) view(p, id)).getText().toString());
    }

    void vis(int v, int p, int id) {
        assertEquals(v, view(p, id).getVisibility());
    }

    int res(int p, int id) {
        View v = view(p, id);
        // ImageViews are judged by their drawable and other views by their background; the shadow
        // gives the resource id it was created from.
        return shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
    }

    Intent started() {
        // Takes the next started Intent from the application's queue, so each call consumes one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    void loaded(ImageView v) {
        // Waits until the view holds a drawable that is not a BitmapDrawable, which these tests
        // take as the image having loaded.
        Await.until(() -> v.getDrawable() != null && !(v.getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void actCenterRows() {
        // The second entry has is_visit "1" and a single avatar, so its dot is hidden and its
        // second avatar slot stays empty.
        ActCenterAdapter a = new ActCenterAdapter(beans("[{'begin_time_show':'a','end_time_show':'b','is_visit':'0','image':'IMG','user_list':{'join_user_num':'5','user_avatar':['IMG','IMG','IMG']}},"
                + "{'is_visit':'1','user_list':{'user_avatar':['IMG']}}]", ActCenterBean.DetailsListBean.class));
        show(a, null);
        eq("a-b", 0, R.id.date);
        eq("5人参与", 0, R.id.item_people);
        vis(VISIBLE, 0, R.id.tips_tv);
        vis(GONE, 1, R.id.dot_view);
        assertEquals(a.imageHeight, view(0, R.id.act_img).getLayoutParams().height);
        assertNull(((ImageView) view(1, R.id.item_avatar2)).getDrawable());
        // Only row 0 has all three images, so only its views are waited on.
        for (int id : new int[]{R.id.act_img, R.id.item_avatar1, R.id.item_avatar3}) {
            loaded(view(0, id));
        }
    }

    @Test
    public void newbiesHbRowsReplaceEmptyView() {
        // Null data becomes an empty list, so the empty view set next is the only row until
        // setNewData.
        NewbiesHbAdapter a = new NewbiesHbAdapter(null);
        View empty = new View(act);
        a.setEmptyView(empty);
        show(a, null);
        assertSame(empty, row(0).itemView);
        // Row 0's avatar is a real drawable id. Row 1 has avatar 0 and no time, and is expected to
        // show the default head drawable and a fixed description.
        a.setNewData(beans("[{'name':'u','time':'t','avatar':" + R.drawable.ic_kfwo_partjob_kgc_item + "},{'name':'v','avatar':0}]", NewbiesHbBean.class));
        idle();
        eq("u", 0, R.id.username);
        eq("领取了新人红包", 1, R.id.desc);
        assertEquals(R.drawable.ic_kfwo_partjob_kgc_item, res(0, R.id.avatar_iv));
        assertEquals(R.drawable.ic_rsb_default_user_jmti_head, res(1, R.id.avatar_iv));
    }

    @Test
    public void taskRows() {
        // One JSON serves three bean types. Row 0 is done under both complete_status and
        // complete_state, and row 1 is not. task_first_name and intro are both j, so each
        // adapter's description gives the same text.
        String j = "[{'title':'t','money':'2.5','icon':'IMG','image':'IMG','complete_status':'1','complete_state':'1','describe':'X'},"
                + "{'task_first_name':'j','intro':'j','icon':'IMG','image':'IMG','complete_state':'0','describe':'Y'}]";
        tasks(new NewbiesTask5Adapter(beans(j, NewbiesTask5Bean.ListBean.class), R.layout.item_part_unlock_task), "已完成", "去完成");
        tasks(new PartUnlockTaskAdapter(beans(j, PartJobIndexBean.InterceptionAdBean.ListBean.class)), "已完成", "去完成");
        // NewbiesTaskAdapter labels its buttons with describe, so X and Y take the place of the
        // done and go texts.
        tasks(new NewbiesTaskAdapter(beans(j, NewbiesTaskBean.ListBean.class), R.layout.item_part_unlock_task), "X", "Y");
    }

    void tasks(RecyclerView.Adapter a, String done, String go) {
        show(a, null);
        eq("t", 0, R.id.item_task_title);
        eq("+2.5元", 0, R.id.item_task_money);
        eq("j", 1, R.id.item_task_desp);
        eq(done, 0, R.id.item_task_btn);
        eq(go, 1, R.id.item_task_btn);
        // A finished task's button is disabled, and an open one stays enabled.
        assertFalse(view(0, R.id.item_task_btn).isEnabled());
        assertTrue(view(1, R.id.item_task_btn).isEnabled());
        loaded(view(1, R.id.item_task_icon));
    }

    @Test
    public void partJobCardsAndDividers() {
        PartJobCardAdapter a = new PartJobCardAdapter(beans("[{'txt':'a','but_txt':'go','money_pre':'A','money':'5','img':'IMG'},{'money':'6'},{'money':'7'}]", PartJobIndexBean.MyCardBean.class));
        show(a, null);
        eq("a", 0, R.id.item_title);
        eq("go", 0, R.id.item_btn_open);
        assertSame(a.getData().get(0), view(0, R.id.item_btn_open).getTag());
        eq("A+5元", 0, R.id.item_reward);
        eq("+6元", 1, R.id.item_reward);
        assertEquals(R.drawable.ic_kfwo_partjob_kgc_item, res(1, R.id.item_icon));
        loaded(view(0, R.id.item_icon));
        for (int i = 0; i < 3; i++) {
            // With lines on, only the middle of the three rows hides its line, as INVISIBLE. After
            // setShowLine(false) and a rebind, every line is INVISIBLE.
            vis(i == 1 ? INVISIBLE : VISIBLE, i, R.id.item_line);
        }
        a.setShowLine(false);
        a.notifyDataSetChanged();
        idle();
        for (int i = 0; i < 3; i++) {
            vis(INVISIBLE, i, R.id.item_line);
        }
    }

    @Test
    public void partJobRecommendHeaderAndClicks() {
        PartJobRecommendAdapter a = new PartJobRecommendAdapter(beans("[{'title':'a','firsttask':'f','but_txt':'go','show_total_money':'12','icon':'IMG'},{}]", PartJobIndexBean.ListBean.class));
        a.setOnItemClickListener((ad, v, p) -> click = new Object[]{ad, v, p});
        show(a, null);
        eq("f", 0, R.id.item_desc);
        eq("+12", 0, R.id.item_reward);
        // The header title stays GONE until setHeaderTitle, and then shows on row 0 only.
        vis(GONE, 0, R.id.item_top_title);
        loaded(view(0, R.id.item_icon));
        a.setHeaderTitle("H");
        a.notifyDataSetChanged();
        idle();
        vis(VISIBLE, 0, R.id.item_top_title);
        eq("H", 0, R.id.item_top_title);
        vis(GONE, 1, R.id.item_top_title);

        // A row tap reports the row view and position 1. A tap on row 0's open button reports the
        // button itself with position 0.
        row(1).itemView.performClick();
        assertArrayEquals(new Object[]{a, row(1).itemView, 1}, click);
        View open = view(0, R.id.item_btn_open);
        open.performClick();
        assertArrayEquals(new Object[]{a, open, 0}, click);
        assertSame(a.getData().get(0), open.getTag());
    }

    @Test
    public void rewardCardStatesAndTaps() {
        // Row 0 is a label, and rows 1 to 5 are cards: used, expired, data_state 2, open with a
        // jump URL, and open without one.
        RewardCardAdapter a = new RewardCardAdapter(beans("[{'itemType':2,'title':'T','subtitle':'s'},"
                + "{'itemType':1,'additional_money':'3','intro':'<b>d</b>','image':'IMG','is_use':'1','type_class':'1'},"
                + "{'itemType':1,'is_use':'0','expire_status':'2','type_class':'2'},{'itemType':1,'is_use':'0','data_state':'2','type_class':'2'},"
                + "{'itemType':1,'is_use':'0','data_state':'1','type_class':'1','jump_url':'http://x/y'},{'itemType':1,'is_use':'0','data_state':'1'}]", GameCardData.CardListBean.class));
        show(a, null);
        eq("s", 0, R.id.label_desc);
        eq("¥3", 1, R.id.item_money);
        eq("d", 1, R.id.item_desp);
        loaded(view(1, R.id.item_card_icon));
        String[] states = {"已使用", "已过期", "待生效", "去使用", "去使用"};
        int[] bgs = {R.drawable.ic_rbvsr_reward_card_bg_zy_ocss_false, R.drawable.ic_ytb_reward_card_bg_xd_xpob_flase,
                R.drawable.ic_gqrfuf_reward_card_bg_ugn_xd, R.drawable.ic_esur_reward_card_bg_dzcuaz_zy, R.drawable.ic_hpg_reward_card_bg_yuwt_wn};
        for (int i = 0; i < 5; i++) {
            eq(states[i], i + 1, R.id.btn_start);
            assertEquals(bgs[i], res(i + 1, R.id.item_root_view));
            // Only the expired card, row 2, is dimmed to 0.4 alpha.
            assertEquals(i == 1 ? 0.4f : 1f, row(i + 1).itemView.getAlpha(), 0.001f);
        }
        assertFalse(view(3, R.id.btn_start).hasOnClickListeners());
        view(4, R.id.btn_start).performClick();
        // A card with a jump_url starts an Intent whose data is that URL; without one, the tap
        // opens DianZhuanTaskActivity.
        assertEquals("http://x/y", started().getDataString());
        view(5, R.id.btn_start).performClick();
        assertEquals(DianZhuanTaskActivity.class.getName(), started().getComponent().getClassName());
        // Marking the open cards used and rebinding leaves no button with a listener.
        a.getData().get(4).is_use = "1";
        a.getData().get(5).is_use = "1";
        a.notifyDataSetChanged();
        idle();
        for (int i = 1; i < 6; i++) {
            assertFalse(view(i, R.id.btn_start).hasOnClickListeners());
        }
    }

    @Test
    public void cardLabelLineColours() {
        show(new RewardCardAdapter(beans("[{'itemType':2,'title':'万能卡'},{'itemType':2,'title':'限定卡'},{'itemType':2,'title':'其他'}]", GameCardData.CardListBean.class)), null);
        // The line colour follows the title: the first two titles each get their own colour and
        // any other title the third. With no subtitle, the description is GONE.
        String[] c = {"#FFBF4D", "#FF7774", "#66A8FF"};
        for (int i = 0; i < 3; i++) {
            GradientDrawable line = (GradientDrawable) view(i, R.id.line).getBackground();
            assertEquals(Color.parseColor(c[i]), line.getColor().getDefaultColor());
            vis(GONE, i, R.id.label_desc);
        }
    }

    @Test
    public void taskCenterGrid() {
        TaskCenterAdapter a = new TaskCenterAdapter(beans("[{'itemType':1,'title':'S'},{'itemType':2,'title':'a'},{'itemType':2,'title':'b'}]", TaskCenterBean.TaskListBean.class));
        GridLayoutManager grid = new GridLayoutManager(act, 2);
        show(a, grid);
        // itemType 1 spans both grid columns and itemType 2 one, so rows 1 and 2 share a line and
        // the same top.
        int[] spans = {2, 1, 1};
        for (int i = 0; i < 3; i++) {
            assertEquals(spans[i], grid.getSpanSizeLookup().getSpanSize(i));
        }
        eq("S", 0, R.id.item_label);
        // Label rows carry no tag, and item cells carry their bean.
        assertNull(row(0).itemView.getTag());
        eq("b", 2, R.id.item_view);
        assertSame(a.getData().get(2), row(2).itemView.getTag());
        assertEquals(row(1).itemView.getTop(), row(2).itemView.getTop());
    }
}
