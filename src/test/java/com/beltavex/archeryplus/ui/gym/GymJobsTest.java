package com.beltavex.archeryplus.ui.gym;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.discover.gym.SearchGymActivity;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.presenter.impl.BindGymPresenterImpl;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.arrow_home.BindedUserActivity;
import com.beltavex.archeryplus.ui.train.BaseTrainInputActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.view.BindGymView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 98-102 through the gym screens against the stand-in server, signed in as user 10001 (home
 * gym 301): gyms near me and by city, search by name, a gym's detail, binding the home gym and
 * the 10 m lane challenge from bow choice to the result.
 */
@RunWith(RobolectricTestRunner.class)
public class GymJobsTest {

    private String token;

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Before
    public void signIn() throws Exception {
        StandInServer.reset();
        DemoCache.setLoginBean(null);   // a main screen of an earlier test may have kept its login
        DemoCache.token = "";
        token = StandInServer.store().signIn("13800000000");
        EditorShare.putString("token", token);
        EditorShare.putString("userId", "10001");
        ArcheryApp.getInstance().init();   // the SDKs start after the first-launch agreement (ARouter)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loadHomepage();
    }

    @After
    public void noLocation() {
        LocationClient.setStandInLocation(null);
    }

    /** What the start does after sign-in: the homepage (with the home gym) is kept in DemoCache. */
    private void loadHomepage() throws Exception {
        DemoCache.setUserHomepage(HttpManager.getInstance().getApiService().getMineHomepage("Bearer " + token).execute().body());
    }

    private static Activity open(Intent intent) throws Exception {
        Activity activity = AppRun.open(intent).get();
        AppRun.pump(300);
        return activity;
    }

    private static Intent started(Class<?> cls) {
        Intent next = AppRun.nextStarted();
        while (next != null && !cls.getName().equals(next.getComponent().getClassName())) {
            next = AppRun.nextStarted();
        }
        assertNotNull(cls.getSimpleName() + " was started", next);
        return next;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static void clickRow(RecyclerView list, int position) {
        laidOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.pump(300);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.pump(300);
    }

    private static void confirm(int id) {
        Dialog dialog = AppRun.dialog();
        assertNotNull("a dialog is showing", dialog);
        AppRun.tap(dialog, id);
        AppRun.pump(300);
    }

    private static GymBean gym(String id, String name) {
        GymBean bean = new GymBean();
        bean.setId(id);
        bean.setName(name);
        return bean;
    }

    // job 98: the gym list (from the discover page) lists gyms near the located position, nearest
    // first; a province picked in the city popup lists its gyms; a tap opens the gym
    @Test
    public void findGymsNearMeAndInAChosenCity() throws Exception {
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeGpsLocation);
        here.setCity("上海");
        here.setLatitude(31.23);
        here.setLongitude(121.50);
        LocationClient.setStandInLocation(here);

        Activity select = open(new Intent(RuntimeEnvironment.getApplication(), SelectGymActivity.class));
        RecyclerView list = select.findViewById(R.id.recycler);
        assertEquals("header + both gyms", 3, list.getAdapter().getItemCount());
        assertEquals("上海市", rowText(list, 0, R.id.city));
        assertEquals("nearest first", "浦东射箭俱乐部", rowText(list, 1, R.id.gymname));
        assertEquals("朝阳射箭馆", rowText(list, 2, R.id.gymname));

        // the city popup: province 北京 (a municipality) searches by its province
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.city).performClick();
        AppRun.pump(100);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        clickRow(popup.getContentView().findViewById(R.id.provincerecyclerview), 1);
        clickRow(popup.getContentView().findViewById(R.id.cityrecyclerview), 0);
        assertFalse(popup.isShowing());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("北京市", rowText(list, 0, R.id.city));
        assertEquals("朝阳射箭馆", rowText(list, 1, R.id.gymname));

        clickRow(list, 1);
        GymBean opened = (GymBean) started(GymDetailActivity.class).getSerializableExtra("gymBean");
        assertEquals("301", opened.getId());
    }

    // job 98: the find tab's gym page locates me, offers to switch to the located city and lists
    // its gyms with their distance
    @Test
    public void findTabGymPageSwitchesToTheLocatedCity() throws Exception {
        BDLocation here = new BDLocation();
        here.setLocType(BDLocation.TypeGpsLocation);
        here.setCity("上海");
        here.setAddrStr("世纪大道");
        here.setLatitude(31.2488);
        here.setLongitude(121.5055);
        LocationClient.setStandInLocation(here);
        EditorShare.putFirst(false);

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.pump(800);
        click(main, R.id.rb_find);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);   // 箭馆
        AppRun.pump(500);
        Dialog ask = AppRun.dialog();
        assertNotNull(ask);
        assertEquals("定位到您在上海是否切换?", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        confirm(R.id.confirm);

        assertEquals("上海市", EditorShare.getString("city_name"));
        RecyclerView list = gymList(main.getWindow().getDecorView());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("浦东射箭俱乐部", rowText(list, 0, R.id.gymname));
        assertEquals("1.5 km north of it", "1.5km", rowText(list, 0, R.id.distance));
    }

    /** The list of the find tab's gym page (the page whose root holds the location bar). */
    private static RecyclerView gymList(View decor) {
        View page = decor.findViewById(R.id.location_layout);
        assertNotNull("the gym page is shown", page);
        while (page.getId() != R.id.root) {
            page = (View) page.getParent();
        }
        return page.findViewById(R.id.recycler);
    }

    // job 98: without a position fix and with GPS off the list stays empty and a dialog offers
    // the location settings
    @Test
    public void noPositionFixWithGpsOffOffersTheLocationSettings() throws Exception {
        android.location.LocationManager gps = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        Activity select = open(new Intent(RuntimeEnvironment.getApplication(), SelectGymActivity.class));
        RecyclerView list = select.findViewById(R.id.recycler);
        assertEquals("just the header", 1, list.getAdapter().getItemCount());
        Dialog dialog = AppRun.dialog();
        assertNotNull(dialog);
        assertEquals("定位失败,请检查手机GPS是否打开", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        confirm(R.id.confirm);
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppRun.nextStarted().getAction());
    }

    // job 99: typing a name searches; a name nothing matches shows the tip; the search button
    // with an empty field does not search
    @Test
    public void searchGymsByName() throws Exception {
        Activity search = open(new Intent(RuntimeEnvironment.getApplication(), SearchGymActivity.class));
        EditText input = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.recycler_view);

        input.setText("俱乐部");
        AppRun.pump(300);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.clear).getVisibility());

        input.setText("不存在的箭馆");
        AppRun.pump(300);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tips).getVisibility());

        click(search, R.id.clear);
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.clear).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.tips).getVisibility());

        input.setText("朝阳");
        AppRun.pump(300);
        clickRow(list, 0);
        assertEquals("301", ((GymBean) started(GymDetailActivity.class).getSerializableExtra("gymBean")).getId());
    }

    // job 100: a gym's detail shows its address, bound users and the best challenger per bow;
    // from there the ranking, its bound users, the map and the photos open
    @Test
    public void viewAGym() throws Exception {
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), GymDetailActivity.class)
                .putExtra("gymBean", gym("301", "朝阳射箭馆")));
        assertEquals("北京市朝阳区建国路1号", ((TextView) detail.findViewById(R.id.gym_address)).getText().toString());
        assertEquals("1人", ((TextView) detail.findViewById(R.id.num)).getText().toString());
        assertEquals("小王弓箭", ((TextView) detail.findViewById(R.id.reverse_name)).getText().toString());
        assertEquals("96", ((TextView) detail.findViewById(R.id.reverse_score)).getText().toString());
        assertEquals("Archer Li", ((TextView) detail.findViewById(R.id.composite_name)).getText().toString());
        assertEquals("no traditional bow score", View.INVISIBLE, detail.findViewById(R.id.tradition_name).getVisibility());
        assertEquals("my home gym", "已绑定", ((TextView) detail.findViewById(R.id.join)).getText().toString());

        click(detail, R.id.reverse_img);
        Intent rank = started(GymRankActivity.class);
        assertEquals("301", rank.getStringExtra("gymId"));

        click(detail, R.id.num);
        Activity users = open(started(BindedUserActivity.class));
        assertEquals("已绑定的用户(1)", ((TextView) users.findViewById(R.id.title)).getText().toString());

        click(detail, R.id.gym_address);
        Intent map = started(MapActivity.class);
        assertEquals(39.9087, map.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals("朝阳射箭馆", map.getStringExtra("title"));
        open(map);

        click(detail, R.id.gym_detail);
        Intent photos = started(com.beltavex.archeryplus.discover.gym.GymPhotoDetailActivity.class);
        assertEquals(1, ((List<?>) photos.getSerializableExtra("list")).size());
        Activity gallery = open(photos);
        assertEquals("朝阳射箭馆", ((TextView) gallery.findViewById(R.id.name)).getText().toString());
        assertEquals("1/1", ((TextView) gallery.findViewById(R.id.indicator)).getText().toString());
    }

    // job 101: with no home gym, "join" binds this gym after the confirm dialog
    @Test
    public void bindAHomeGymFromItsDetail() throws Exception {
        StandInServer.store().userById("10001").remove("gymId");
        loadHomepage();
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), GymDetailActivity.class)
                .putExtra("gymBean", gym("302", "浦东射箭俱乐部")));
        TextView join = detail.findViewById(R.id.join);
        assertTrue(join.isEnabled());

        click(detail, R.id.join);
        confirm(R.id.confirm);
        assertEquals("302", StandInServer.store().userById("10001").getString("gymId"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已绑定", join.getText().toString());
        assertFalse(join.isEnabled());
        assertEquals("302", DemoCache.getUserHomepage().getGym().getId());
        assertEquals("1人", ((TextView) detail.findViewById(R.id.num)).getText().toString());
    }

    // job 101: another gym's page, with a home gym bound elsewhere, offers no binding
    @Test
    public void aBoundUserCannotBindAnotherGym() throws Exception {
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), GymDetailActivity.class)
                .putExtra("gymBean", gym("302", "浦东射箭俱乐部")));
        TextView join = detail.findViewById(R.id.join);
        assertEquals("已绑定其他", join.getText().toString());
        assertFalse(join.isEnabled());
        assertEquals("301", StandInServer.store().userById("10001").getString("gymId"));
    }

    // job 101 rules at the server the bind presenter calls (no first-commit screen unbinds):
    // binding the bound gym again and unbinding a gym that is not mine are refused
    @Test
    public void bindAndUnbindRules() {
        final String[] tips = new String[1];
        final boolean[] unbound = new boolean[1];
        BindGymPresenterImpl bind = new BindGymPresenterImpl(new BindGymView() {
            public void bindGymSuccess() {
            }

            public void unBindGymSuccess() {
                unbound[0] = true;
            }

            public void showTips(String msg) {
                tips[0] = msg;
            }

            public void showDialog() {
            }

            public void dismissDialog() {
            }
        });
        bind.bindGym("301");
        for (int i = 0; i < 100 && tips[0] == null; i++) {
            AppRun.pump(50);
        }
        assertEquals("已经绑定箭馆", tips[0]);

        bind.unBindGym("302");
        AppRun.pump(500);
        assertFalse(unbound[0]);
        assertEquals("301", StandInServer.store().userById("10001").getString("gymId"));

        bind.unBindGym("301");
        AppRun.pump(500);
        assertTrue(unbound[0]);
        assertNull(StandInServer.store().userById("10001").getString("gymId"));
    }

    // job 102: from the gym page: choose a bow, scan the lane, score two ends of six, see the
    // result and rank, play again
    @Test
    public void tenMetreLaneChallenge() throws Exception {
        EditorShare.putKey("train", true);   // the input guide was seen before
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), GymDetailActivity.class)
                .putExtra("gymBean", gym("301", "朝阳射箭馆")));
        click(detail, R.id.challenge);

        Activity bow = open(started(SelectTenBowActivity.class));
        assertEquals("时间：600", ((TextView) bow.findViewById(R.id.time)).getText().toString());
        assertEquals("箭数：12", ((TextView) bow.findViewById(R.id.arrow)).getText().toString());
        ((androidx.viewpager.widget.ViewPager) bow.findViewById(R.id.recycler_view)).setCurrentItem(3);   // 反曲
        click(bow, R.id.confirm);
        Intent scanIntent = started(ScanActivity.class);
        assertEquals("反曲", scanIntent.getStringExtra("bow"));
        assertTrue(bow.isFinishing());

        Activity scan = open(scanIntent);
        AppRun.advance(1100);
        assertTrue(((ZXingView) scan.findViewById(R.id.zxingview)).deliverScanResult("gym-301-lane-2"));
        AppRun.pump(500);
        Activity input = open(started(BaseTrainInputActivity.class));
        assertEquals("箭馆挑战", ((TextView) input.findViewById(R.id.title)).getText().toString());
        ((CompoundButton) input.findViewById(R.id.switch_input)).setChecked(true);   // key pad

        shootEnd(input, "10");
        assertEquals(60, StandInServer.store().list("gymMatches").get(0).getIntValue("sumScore"));
        AppRun.advance(1100);   // the pad takes one submit a second
        shootEnd(input, "9");

        Intent end = started(GymTenEndActivity.class);
        Activity result = open(end);
        assertEquals("114", ((TextView) result.findViewById(R.id.score)).getText().toString());
        List<JSONObject> scores = StandInServer.store().findAll("gymScores", "userId", "10001");
        assertEquals("a new best replaces 88", 114, scores.get(0).getIntValue("score"));
        assertTrue(StandInServer.store().list("gymMatches").isEmpty());

        click(result, R.id.btn_continue);
        assertEquals("play again: a new match on the same lane", 1, StandInServer.store().list("gymMatches").size());
    }

    // job 102: a code that names no gym is refused and no match starts
    @Test
    public void aCodeThatIsNoLaneIsRefused() throws Exception {
        Activity scan = open(new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra("type", 103).putExtra("bow", "reverse"));
        AppRun.advance(1100);
        ((ZXingView) scan.findViewById(R.id.zxingview)).deliverScanResult("hello");
        AppRun.pump(500);
        assertEquals("二维码错误，请重新扫码", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.store().list("gymMatches").isEmpty());
        assertFalse(scan.isFinishing());
    }

    /** Six arrows of one value on the key pad, then submit and confirm. */
    private static void shootEnd(Activity input, String value) {
        RecyclerView keys = input.findViewById(R.id.keyboard).findViewById(R.id.recycler_view);
        int key = -1;
        for (int i = 0; i < keys.getAdapter().getItemCount(); i++) {
            TextView label = laidOut(keys).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.score);
            if (label != null && value.equals(label.getText().toString())) {
                key = i;
            }
        }
        for (int i = 0; i < 6; i++) {
            clickRow(keys, key);
        }
        click(input, R.id.confirm);
        confirm(R.id.confirm);
        AppRun.pump(500);
    }
}
