package com.beltavex.archeryplus.ui.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.event.LocationEvent;
import com.beltavex.archeryplus.entity.notification.NotificationInfo;
import com.beltavex.archeryplus.gen.NotificationInfoDao;
import com.beltavex.archeryplus.ui.me.message.MessageSysActivity;
import com.beltavex.archeryplus.util.DbManager;
import com.beltavex.archeryplus.util.tool.EditorShare;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 104-107, 109 and 111 (profile, real name, phone code, notifications, add friend,
 * settings) through their screens against the stand-in server, signed in as user 10001.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    private static final String ME = "10001";
    private static final String PHONE = "13800000000";
    private String token;

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Before
    public void signIn() {
        StandInServer.reset();
        token = StandInServer.store().signIn(PHONE);
        EditorShare.putString("token", token);
        EditorShare.putString("userId", ME);
    }

    private static JSONObject user(String id) {
        return StandInServer.store().userById(id);
    }

    private static Activity open(Class<? extends Activity> cls, Intent intent) {
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppRun.pump(300);
        return activity;
    }

    private static void confirm() {
        Dialog dialog = AppRun.dialog();
        assertNotNull("a confirm dialog is showing", dialog);
        AppRun.tap(dialog, R.id.confirm);
        AppRun.pump(300);
    }

    // job 111: push switches are kept on the server; logging out ends the session and goes to login
    @Test
    public void settingsSavePushSwitchesAndLogOut() {
        Activity settings = open(SettingActivity.class, new Intent());
        CompoundButton reply = settings.findViewById(R.id.push_reply);
        assertTrue("server default: on", reply.isChecked());

        reply.performClick();
        AppRun.pump(300);
        assertFalse(user(ME).getJSONObject("pushState").getBooleanValue("reply"));
        assertTrue(user(ME).getJSONObject("pushState").getBooleanValue("system"));

        settings.findViewById(R.id.logout).performClick();
        confirm();
        assertNull("token no longer valid", StandInServer.store().userByToken(token));
        Intent next = AppRun.nextStarted();
        assertEquals("com.beltavex.archeryplus.ui.register.LoginActivity", next.getComponent().getClassName());
        assertEquals("", EditorShare.getString("token"));
    }

    // job 111: deleting the account removes it on the server
    @Test
    public void cancelAccountRemovesTheUser() {
        Activity settings = open(SettingActivity.class, new Intent());
        settings.findViewById(R.id.cancel_account).performClick();
        confirm();
        assertNull(user(ME));
    }

    // job 111: feedback needs text; sent feedback is kept with its sender
    @Test
    public void feedbackNeedsTextAndIsStored() {
        Activity complain = open(ComplainActivity.class, new Intent());
        complain.findViewById(R.id.commit).performClick();
        AppRun.pump(300);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.store().list("feedbacks").isEmpty());

        ((EditText) complain.findViewById(R.id.content)).setText("计分页面希望加大字体");
        complain.findViewById(R.id.commit).performClick();
        AppRun.pump(300);
        List<JSONObject> feedbacks = StandInServer.store().list("feedbacks");
        assertEquals(1, feedbacks.size());
        assertEquals("计分页面希望加大字体", feedbacks.get(0).getString("content"));
        assertEquals(ME, feedbacks.get(0).getString("userId"));
        assertTrue(complain.isFinishing());
    }

    // job 109: find a user by name and send a friend request; the receiver gets a notification
    @Test
    public void searchUserAndSendFriendRequest() {
        Activity add = open(AddFriendActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.search)).setText("Archer");
        add.findViewById(R.id.search_btn).performClick();
        AppRun.pump(300);
        RecyclerView list = add.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        confirm();
        assertEquals("好友请求已发送", ShadowToast.getTextOfLatestToast());
        List<JSONObject> notes = StandInServer.store().findAll("notifications", "userId", "10003");
        assertEquals(1, notes.size());
        assertEquals("friend", notes.get(0).getString("type"));
        assertEquals(ME, notes.get(0).getString("from"));

        // 10002 is already a friend: the server refuses
        ((EditText) add.findViewById(R.id.search)).setText("小王");
        add.findViewById(R.id.search_btn).performClick();
        AppRun.pump(300);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        confirm();
        assertEquals("添加失败", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.store().findAll("notifications", "userId", "10002").isEmpty());

        // an unknown name finds nobody and says so
        ((EditText) add.findViewById(R.id.search)).setText("没有这个人");
        add.findViewById(R.id.search_btn).performClick();
        AppRun.pump(300);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, add.findViewById(R.id.tips).getVisibility());
    }

    // job 105: name + 18-digit ID verify the account; wrong details are refused
    @Test
    public void verifyRealName() {
        Activity authen = open(NameAuthenActivity.class, new Intent());
        ((EditText) authen.findViewById(R.id.et_name)).setText("张三");
        ((EditText) authen.findViewById(R.id.et_number)).setText("11010519491231002Y");
        AppRun.pump(50);
        authen.findViewById(R.id.commit).performClick();
        AppRun.pump(300);
        assertEquals("信息有误，请检查填写信息!", ShadowToast.getTextOfLatestToast());
        assertFalse(user(ME).getBooleanValue("realName"));

        ((EditText) authen.findViewById(R.id.et_number)).setText("11010519491231002X");
        AppRun.pump(50);
        assertTrue(authen.findViewById(R.id.commit).isEnabled());
        authen.findViewById(R.id.commit).performClick();
        AppRun.pump(300);
        assertTrue(user(ME).getBooleanValue("realName"));
        assertEquals("11010519491231002X", user(ME).getString("cardNo"));
        assertTrue(authen.isFinishing());
    }

    // job 104: the nickname editor saves on the server and hands the name back to the profile
    @Test
    public void updateNicknameAndLocation() {
        Activity editor = open(UpdateNameActivity.class, new Intent().putExtra("type", 0));
        EditText input = editor.findViewById(R.id.input);
        input.setText("");
        editor.findViewById(R.id.save).performClick();
        AppRun.pump(300);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        input.setText("新名字");
        editor.findViewById(R.id.save).performClick();
        AppRun.pump(300);
        assertEquals("新名字", user(ME).getString("username"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("新名字", shadowOf(editor).getResultIntent().getStringExtra("name"));

        // location: province, then city; saved as the user's site and reported by a LocationEvent
        LocationListener listener = new LocationListener();
        EventBus.getDefault().register(listener);
        try {
            Activity province = open(ProvinceActivity.class, new Intent());
            RecyclerView list = province.findViewById(R.id.recycler_view);
            clickRow(list, "浙江");
            assertEquals("浙江", ((TextView) province.findViewById(R.id.title)).getText().toString());
            clickRow(list, "杭州市");
            AppRun.pump(300);
            assertEquals("杭州市", user(ME).getString("site"));
            assertNotNull(listener.got);
            assertEquals("浙江省", listener.got.getProvince());
            assertEquals("杭州市", listener.got.getCity());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    // job 106: a valid phone number enables the code button, which asks the server for an SMS code
    @Test
    public void bindPhoneRequestsCode() {
        Activity bind = open(BindPhoneActivity.class, new Intent());
        EditText phone = bind.findViewById(R.id.et_phone);
        phone.setText("12345678901");
        assertFalse(bind.findViewById(R.id.get_code).isEnabled());
        phone.setText(PHONE);
        assertTrue(bind.findViewById(R.id.get_code).isEnabled());
        bind.findViewById(R.id.get_code).performClick();
        AppRun.pump(300);
        assertNotNull(StandInServer.store().smsCode(PHONE));
    }

    // job 107: notifications kept on the phone are read by type, newest first, and can be deleted
    @Test
    public void notificationsKeptOnThePhone() {
        DbManager.init(ME);
        NotificationInfoDao dao = DbManager.getInstance().getDaoSession().getNotificationInfoDao();
        DbManager.getInstance().update(note("1", "system", "旧通知", 1000));
        DbManager.getInstance().update(note("2", "system", "新通知", 2000));
        DbManager.getInstance().update(note("3", "friend", "好友请求", 3000));

        List<NotificationInfo> system = dao.queryBuilder().where(NotificationInfoDao.Properties.Type.eq("system"))
                .orderDesc(NotificationInfoDao.Properties.Timestamp).list();
        assertEquals(2, system.size());
        assertEquals("新通知", system.get(0).getContent());

        // a value with a quote is bound, not spliced into the SQL
        assertTrue(dao.queryBuilder().where(NotificationInfoDao.Properties.Type.eq("x' or '1'='1")).list().isEmpty());

        system.get(0).setRead(true);
        dao.update(system.get(0));
        dao.delete(system.get(1));
        assertEquals(1, DbManager.getInstance().queryUnReadCount());
        List<NotificationInfo> left = DbManager.getInstance().queryNotifycationInfo("system");
        assertEquals(1, left.size());
        assertTrue(left.get(0).isRead());

        // a system notice opens in full
        Activity sys = open(MessageSysActivity.class, new Intent().putExtra("msg", "系统维护通知"));
        assertEquals("系统维护通知", ((TextView) sys.findViewById(R.id.content)).getText().toString());
    }

    public static class LocationListener {
        LocationEvent got;

        @Subscribe
        public void onEvent(LocationEvent event) {
            got = event;
        }
    }

    private static NotificationInfo note(String id, String type, String content, long time) {
        NotificationInfo info = new NotificationInfo();
        info.setId(id);
        info.setType(type);
        info.setContent(content);
        info.setTimestamp(time);
        return info;
    }

    private static void clickRow(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                TextView name = holder.itemView.findViewById(R.id.province);
                if (name != null && text.contentEquals(name.getText())) {
                    holder.itemView.performClick();
                    AppRun.pump(50);
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }
}
