package com.beltavex.archeryplus.ui.me;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.event.LocationEvent;
import com.beltavex.archeryplus.presenter.impl.UploadPresenterImpl;
import com.beltavex.archeryplus.ui.me.message.MessageSysActivity;
import com.beltavex.archeryplus.ui.me.message.MessageTypeActivity;
import com.beltavex.archeryplus.util.DbManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import server.StandInServer;

import static com.beltavex.archeryplus.ui.me.MeRun.ME;
import static com.beltavex.archeryplus.ui.me.MeRun.follow;
import static com.beltavex.archeryplus.ui.me.MeRun.row;
import static com.beltavex.archeryplus.ui.me.MeRun.tap;
import static com.beltavex.archeryplus.ui.me.MeRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the main screen's me tab, signed in as user 10001: profile,
 * real name, notifications sent by other users, add friend, settings and feedback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MeJobsTest {

    /**
     * Puts the QQ sign-in back to null after each test, the state in which the first QQ tap in
     * settingsPushBindAndLogOut binds nothing.
     */
    @After
    public void noSignIn() {
        ShareSDK.setStandInSignIn(QQ.NAME, null, null);
    }

    private static JSONObject user(String id) {
        return StandInServer.store().userById(id);
    }

    /** The main screen's me tab, then the entry with that label. */
    private static void entry(Activity main, String label) {
        // meTab waits until the nickname shows, so the label search runs on a loaded me tab.
        MeRun.meTab(main);
        tap(MeRun.withText(main.getWindow().getDecorView(), label));
    }

    /**
     * The TabLayout's first child is the strip that holds the tab views, so index picks a tab.
     * After the tap the pager is settled, because it scrolls frame by frame on the app's clock.
     * Rows of the new page only count as seen, and so can only be found by rowWith, once that
     * scroll ends.
     */
    private static void tab(TabLayout tabs, ViewPager pager, int index) {
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
        MeRun.settle(pager);
    }

    private static void confirm() {
        // Fails with a message if no dialog is up, then presses its confirm button. The long-click
        // delete, the add-friend row tap, logout and account removal all depend on this.
        Dialog dialog = AppRun.dialog();
        assertNotNull("a confirm dialog is showing", dialog);
        tap(dialog.findViewById(R.id.confirm));
    }

    private static void awaitToast(String text) {
        // The expected text doubles as the failure message, so a timeout names the toast that
        // never came.
        assertTrue(text, AppRun.await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    // a friend request and a follow sent by 10003 reach me when the app starts; the 系统
    // tab opens a notice, the 好友 tab agrees (we become friends), the 关注 tab deletes the follow
    @Test
    public void notificationsFromOtherUsers() throws Exception {
        // The other user's requests are made before the main screen starts, so the notifications
        // are already waiting on the server when the app fetches them at start-up.
        MeRun.signIn();
        // as() returns the HTTP status, and dividing by 100 accepts any 2xx; for example, 201 /
        // 100 = 2.
        assertEquals(2, MeRun.as("13800000002", "POST", "friend/send-request/10001", null) / 100);
        assertEquals(2, MeRun.as("13800000002", "POST", "followers", "{\"userId\":\"10001\"}") / 100);
        Activity main = MeRun.start();
        // Three unread local rows means the seeded notice plus the friend request and the follow.
        // An empty server list for ME shows that the app acknowledged them after storing them.
        assertTrue("received and acknowledged", AppRun.await(() -> DbManager.getInstance().queryUnReadCount() == 3
                && StandInServer.store().findAll("notifications", "userId", ME).isEmpty()));
        MeRun.meTab(main);
        assertEquals("the seeded notice and the two", "3", text(main, R.id.dot));
        tap(main, R.id.notification);
        Activity notes = follow(MessageTypeActivity.class);
        TabLayout tabs = notes.findViewById(R.id.tab_layout);
        ViewPager pager = notes.findViewById(R.id.view_pager);

        // The 系统 tab is the page shown on opening, so no tab switch is needed before this tap.
        tap(MeRun.rowWith(pager, "欢迎使用"));   // 系统
        MeRun.awaitText(follow(MessageSysActivity.class), R.id.content, "欢迎使用");

        tab(tabs, pager, 1);   // 好友
        // rowWith returns the whole list row holding the seen text, so the agree button is looked
        // up within that request's row only.
        View request = MeRun.rowWith(pager, "Archer Li请求添加你为好友");
        tap(request.findViewById(R.id.agree));
        // Agreeing makes the friendship two-way: each user's friends array holds the other.
        assertTrue(AppRun.await(() -> user(ME).getJSONArray("friends").contains("10003")));
        assertTrue(user("10003").getJSONArray("friends").contains(ME));
        // After agreeing, a row reading 已同意 appears while its username line keeps the request
        // sentence.
        assertEquals("the row now reads agreed", "Archer Li请求添加你为好友",
                text(MeRun.rowWith(pager, "已同意").findViewById(R.id.username)));

        tab(tabs, pager, 2);   // 关注
        View follow = MeRun.rowWith(pager, "Archer Li关注了你");
        // The row's parent is the RecyclerView, kept so its adapter count can be checked after the
        // delete.
        RecyclerView follows = (RecyclerView) follow.getParent();
        assertEquals("Archer Li", text(follow.findViewById(R.id.username)));
        // A long click asks for confirmation. Deleting empties the list and removes the local
        // "focus" notifications.
        follow.performLongClick();
        confirm();
        assertEquals(0, follows.getAdapter().getItemCount());
        assertTrue(DbManager.getInstance().queryNotifycationInfo("focus").isEmpty());
    }

    // rule: agreeing needs a pending request of that user
    @Test
    public void agreeingWithoutARequestIsRefused() throws Exception {
        MeRun.signIn();
        // The phone 13800000002 signs in as 10003. With no pending request from 10001, the server
        // answers 404 and 10003 gets no friends key at all.
        assertEquals(404, MeRun.as("13800000002", "POST", "friends", "{\"userId\":\"10001\"}"));
        assertFalse(user("10003").containsKey("friends"));
    }

    // my homepage -> 编辑资料: a new nickname is saved; a province, then a city, is my site
    @Test
    public void editMyProfile() throws Exception {
        Activity main = MeRun.main();
        MeRun.meTab(main);
        tap(main, R.id.head);
        tap(follow(FriendInfoActivity.class), R.id.tv_modify_information);
        Activity info = follow(PersonalInfoActivity.class);

        tap(info, R.id.name_layout);
        Activity editor = follow(UpdateNameActivity.class);
        EditText input = editor.findViewById(R.id.input);
        // An empty nickname is tried first; it is refused with a toast before the real name is
        // saved.
        input.setText("");
        tap(editor, R.id.save);
        awaitToast("昵称不能为空");
        input.setText("新名字");
        tap(editor, R.id.save);
        assertTrue(AppRun.await(() -> "新名字".equals(user(ME).getString("username"))));

        // Registered before the location tap so the LocationEvent posted on choosing a city is not
        // missed. It is unregistered in finally so it does not outlive the test.
        LocationListener listener = new LocationListener();
        EventBus.getDefault().register(listener);
        try {
            tap(info, R.id.location_layout);
            Activity province = follow(ProvinceActivity.class);
            RecyclerView list = province.findViewById(R.id.recycler_view);
            // rowOf climbs to the list row, so the tap lands on the row rather than its text.
            // After a province is chosen, the same list shows its cities and the title changes.
            tap(MeRun.rowOf(MeRun.scrollTo(list, "浙江")));
            MeRun.awaitText(province, R.id.title, "浙江");
            tap(MeRun.rowOf(MeRun.scrollTo(list, "杭州市")));
            // The server's site holds only the city, while the posted event carries the full
            // province name.
            assertTrue(AppRun.await(() -> "杭州市".equals(user(ME).getString("site")) && listener.got != null));
            assertEquals("浙江省", listener.got.getProvince());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    public static class LocationListener {
        LocationEvent got;

        @Subscribe
        public void onEvent(LocationEvent event) {
            got = event;
        }
    }

    // 未实名 on the me tab: name + 18-digit ID verify the account; wrong details are refused
    @Test
    public void verifyMyRealName() throws Exception {
        Activity main = MeRun.main();
        MeRun.meTab(main);
        assertEquals("未实名", text(main, R.id.name_authen));
        tap(main, R.id.name_authen);
        Activity authen = follow(NameAuthenActivity.class);
        ((EditText) authen.findViewById(R.id.et_name)).setText("张三");
        ((EditText) authen.findViewById(R.id.et_number)).setText("11010519491231002Y");
        // This ID number differs from the accepted one below only in its last character. The app
        // refuses it with a toast and the server's realName flag stays false.
        tap(authen, R.id.commit);
        awaitToast("信息有误，请检查填写信息!");
        assertFalse(user(ME).getBooleanValue("realName"));

        ((EditText) authen.findViewById(R.id.et_number)).setText("11010519491231002X");
        tap(authen, R.id.commit);
        assertTrue(AppRun.await(() -> user(ME).getBooleanValue("realName")));
        assertEquals("11010519491231002X", user(ME).getString("cardNo"));
    }

    // 我的好友 -> 添加: find a user by name and send a friend request; a friend is refused;
    // an unknown name finds nobody
    @Test
    public void findAndAddAFriend() throws Exception {
        Activity main = MeRun.main();
        entry(main, "我的好友");
        tap(follow(FriendListActivity.class), R.id.add_friend);
        Activity add = follow(AddFriendActivity.class);
        RecyclerView list = add.findViewById(R.id.recycler_view);

        ((EditText) add.findViewById(R.id.search)).setText("Archer");
        // The search for Archer finds 10003, a stranger. Tapping his row asks for confirmation,
        // and a single friend notification is stored for him.
        tap(add, R.id.search_btn);
        tap(row(list, 0));
        confirm();
        awaitToast("好友请求已发送");
        List<JSONObject> notes = StandInServer.store().findAll("notifications", "userId", "10003");
        assertEquals(1, notes.size());
        assertEquals("friend", notes.get(0).getString("type"));

        ((EditText) add.findViewById(R.id.search)).setText("小王");
        tap(add, R.id.search_btn);
        // The list still holds the previous result until the new answer arrives, so the wait
        // checks the row's text and not just the count. 小王弓箭 is already a friend: adding him fails
        // and 10002 gets no notification.
        assertTrue(AppRun.await(() -> list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null
                && MeRun.withText(list, "小王弓箭") != null));
        tap(row(list, 0));
        confirm();
        awaitToast("添加失败");
        assertTrue(StandInServer.store().findAll("notifications", "userId", "10002").isEmpty());

        ((EditText) add.findViewById(R.id.search)).setText("没有这个人");
        tap(add, R.id.search_btn);
        // A name with no match leaves the list empty and shows the tips view.
        assertTrue(AppRun.await(() -> list.getAdapter().getItemCount() == 0 && MeRun.seen(add.findViewById(R.id.tips))));
    }

    // 设置: a push switch is kept on the server; 账号绑定 binds QQ through the sign-in SDK;
    // logging out ends the session and opens login
    @Test
    public void settingsPushBindAndLogOut() throws Exception {
        Activity main = MeRun.main();
        // The token is read before logout so that userByToken can later prove the server ended
        // that session.
        String token = EditorShare.getString("token");
        entry(main, "设置");
        Activity settings = follow(SettingActivity.class);
        CompoundButton reply = settings.findViewById(R.id.push_reply);
        // The switch state comes from the server's answer, so the test waits for it to turn on.
        assertTrue("server default: on", AppRun.await(reply::isChecked));
        tap(reply);
        // pushState exists only after a toggle. Turning reply off leaves system on.
        assertTrue(AppRun.await(() -> user(ME).getJSONObject("pushState") != null));
        assertFalse(user(ME).getJSONObject("pushState").getBooleanValue("reply"));
        assertTrue(user(ME).getJSONObject("pushState").getBooleanValue("system"));

        tap(settings, R.id.bind_layout);
        Activity bind = follow(BindThirdActivity.class);
        tap(bind, R.id.qq_layout);   // the sign-in is cancelled: nothing is bound
        assertNull(user(ME).getJSONObject("binds"));
        // Installing a sign-in result makes the second QQ tap succeed. Its access token is stored
        // under binds.bindQQ, and WeChat stays unbound.
        ShareSDK.setStandInSignIn(QQ.NAME, new PlatformDb("qq-token-1", "qq-user", "QQ用户", ""), new HashMap<>());
        tap(bind, R.id.qq_layout);
        MeRun.awaitText(bind, R.id.qq_state, "已绑定");
        assertEquals("qq-token-1", user(ME).getJSONObject("binds").getJSONObject("bindQQ").getString("accessToken"));
        assertEquals("未绑定", text(bind, R.id.weixin_state));

        // Confirmed logout removes the token on the server, starts the login screen and clears the
        // stored token to an empty string.
        tap(settings, R.id.logout);
        confirm();
        assertTrue(AppRun.await(() -> StandInServer.store().userByToken(token) == null));
        MeRun.started(com.beltavex.archeryplus.ui.register.LoginActivity.class);
        assertEquals("", EditorShare.getString("token"));
    }

    // 设置 -> 注销账号 removes the account on the server
    @Test
    public void cancelMyAccount() throws Exception {
        Activity main = MeRun.main();
        entry(main, "设置");
        tap(follow(SettingActivity.class), R.id.cancel_account);
        confirm();
        assertTrue(AppRun.await(() -> user(ME) == null));
    }

    // 意见反馈 needs text; sent feedback is kept with its sender
    @Test
    public void sendFeedback() throws Exception {
        Activity main = MeRun.main();
        entry(main, "意见反馈");
        Activity complain = follow(ComplainActivity.class);
        tap(complain, R.id.commit);
        awaitToast("请输入反馈内容");
        assertTrue(StandInServer.store().list("feedbacks").isEmpty());

        ((EditText) complain.findViewById(R.id.content)).setText("计分页面希望加大字体");
        tap(complain, R.id.commit);
        assertTrue(AppRun.await(() -> StandInServer.store().list("feedbacks").size() == 1));
        JSONObject feedback = StandInServer.store().list("feedbacks").get(0);
        assertEquals("计分页面希望加大字体", feedback.getString("content"));
        assertEquals(ME, feedback.getString("userId"));
    }

    // a new avatar from the camera, while the system remakes my profile screen (the
    // camera is open): the photo still goes to the crop, and the cropped one is my avatar
    @Test
    public void avatarFromCameraAfterTheScreenIsRemade() throws Exception {
        Activity main = MeRun.main();
        // Camera permission is granted before the profile screen opens, so choosing the camera
        // launches the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MeRun.meTab(main);
        tap(main, R.id.head);
        tap(follow(FriendInfoActivity.class), R.id.tv_modify_information);
        // Opening through a controller keeps a handle that can recreate the activity later.
        ActivityController<? extends Activity> info = AppRun.open(MeRun.started(PersonalInfoActivity.class));
        tap(info.get(), R.id.head_layout);
        // The avatar choice appears in a popup window, and its camera item is tapped.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.camera));
        Intent camera = AppRun.nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // Recreating stands for the system rebuilding the screen while the camera is open. Results
        // are then delivered to the new instance through info.get().
        info.recreate();
        shadowOf(info.get()).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = AppRun.nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop's input is the camera's output URI, which shows the photo path survived the
        // rebuild.
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        Bitmap cropped = Bitmap.createBitmap(350, 350, Bitmap.Config.ARGB_8888);
        // The crop result returns a 350×350 bitmap under the "data" extra, and its upload should
        // become the avatar.
        shadowOf(info.get()).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // String.valueOf keeps a missing avatar from failing early: a null becomes "null" and the
        // wait simply continues.
        assertTrue(AppRun.await(() -> String.valueOf(user(ME).getString("avatar")).startsWith(UploadPresenterImpl.HEAD_URL)));
    }
}
