package com.beltavex.archeryplus.ui.gym;

import android.app.Activity;
import android.app.Dialog;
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
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.discover.gym.GymPhotoDetailActivity;
import com.beltavex.archeryplus.discover.gym.SearchGymActivity;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.ShownViews;
import com.beltavex.archeryplus.ui.arrow_home.BindedUserActivity;
import com.beltavex.archeryplus.ui.data.MineDataActivity;
import com.beltavex.archeryplus.ui.data.gym.GymChallengeDataActivity;
import com.beltavex.archeryplus.ui.me.MeRun;
import com.beltavex.archeryplus.ui.train.BaseTrainInputActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import server.StandInServer;

import static com.beltavex.archeryplus.ui.me.MeRun.follow;
import static com.beltavex.archeryplus.ui.me.MeRun.row;
import static com.beltavex.archeryplus.ui.me.MeRun.seen;
import static com.beltavex.archeryplus.ui.me.MeRun.tap;
import static com.beltavex.archeryplus.ui.me.MeRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gym jobs and the gym-challenge tab from the main screen's find tab (箭馆), signed in as user
 * 10001 (home gym 301 in Beijing): gyms near me and by city, search by name, a gym's detail and
 * ranking, binding the home gym, the 10 m lane challenge and its record on the data page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GymJobsTest {

    @After
    public void noLocation() {
        LocationClient.setStandInLocation(null);
    }

    private static void locatedIn(String city, double latitude, double longitude) {
        BDLocation here = new BDLocation();
        // A GPS fix whose city and address are both just the city name.
        here.setLocType(BDLocation.TypeGpsLocation);
        here.setCity(city);
        here.setAddrStr(city);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        LocationClient.setStandInLocation(here);
    }

    /** The find tab's 箭馆 page. */
    private static void findTabGymPage(Activity main) {
        tap(main, R.id.rb_find);
        // The 箭馆 label is awaited first, because the tab's pages appear after the tap on the find
        // tab.
        assertTrue(AppRun.await(() -> MeRun.seenText(main.getWindow().getDecorView(), "箭馆") != null));
        tap((View) MeRun.seenText(main.getWindow().getDecorView(), "箭馆").getParent());
        // The pager is settled, so the gym page is the one resting on screen before its views are
        // used.
        MeRun.settle((ViewPager) MeRun.shown(main.getWindow().getDecorView(), R.id.view_pager));
    }

    private static Dialog dialog() {
        return AppRun.dialog();
    }

    /**
     * Set only by myGym; tests that never call it leave both as null.
     */
    private Activity main;
    private Activity profile;

    /** Main screen -> me tab -> my avatar -> 编辑资料 -> 箭馆: my home gym, or the gym list without one. */
    private void myGym(boolean homeGym) throws Exception {
        MeRun.signIn();
        if (!homeGym) {
            // Removing gymId before the app starts makes the profile's 箭馆 open the gym list, not a
            // gym.
            StandInServer.store().userById(MeRun.ME).remove("gymId");
        }
        main = MeRun.start();
        MeRun.meTab(main);
        tap(main, R.id.head);
        tap(follow(com.beltavex.archeryplus.ui.me.FriendInfoActivity.class), R.id.tv_modify_information);
        profile = follow(com.beltavex.archeryplus.ui.me.PersonalInfoActivity.class);
        tap(profile, R.id.gym_layout);
    }

    /** 朝阳射箭馆, my home gym, from the me tab. */
    private Activity chaoyang() throws Exception {
        myGym(true);
        // The address tells which gym's detail opened.
        return openedGym("北京市朝阳区建国路1号");
    }

    private static Activity openedGym(String address) throws Exception {
        Activity detail = follow(GymDetailActivity.class);
        MeRun.awaitText(detail, R.id.gym_address, address);
        return detail;
    }

    /** Without a home gym, located in Shanghai: the gym list from the me tab. */
    private RecyclerView gymList() throws Exception {
        locatedIn("上海", 31.2488, 121.5055);
        myGym(false);
        return follow(SelectGymActivity.class).findViewById(R.id.recycler);
    }

    /** The app's requests are answered and handled before the next test (see AppRun.settle). */
    @After
    public void settle() throws ReflectiveOperationException {
        AppRun.settle();
    }

    // the gym list locates me and lists the gyms nearest first with their distance; the
    // city popup lists another province's gyms; a tap opens the gym
    @Test
    public void findGymsNearMeAndInAChosenCity() throws Exception {
        RecyclerView list = gymList();
        assertEquals("上海市", text(row(list, 0).findViewById(R.id.city)));
        assertEquals("浦东射箭俱乐部", text(row(list, 1).findViewById(R.id.gymname)));
        // Row 0 is a header that holds the city, so two gyms make three items.
        assertEquals("header + both gyms", 3, list.getAdapter().getItemCount());

        tap(row(list, 0).findViewById(R.id.city));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(row(popup.getContentView().findViewById(R.id.provincerecyclerview), 1));   // 北京
        tap(row(popup.getContentView().findViewById(R.id.cityrecyclerview), 0));
        assertFalse(popup.isShowing());
        // After choosing 北京, two items are the header plus its one gym.
        assertTrue(AppRun.await(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("北京市", text(row(list, 0).findViewById(R.id.city)));
        tap(row(list, 1));
        openedGym("北京市朝阳区建国路1号");
    }

    // the find tab's gym page offers to switch to the located city and keeps it
    @Test
    public void findTabGymPageSwitchesToTheLocatedCity() throws Exception {
        locatedIn("上海", 31.2488, 121.5055);
        Activity main = MeRun.main();
        findTabGymPage(main);
        // The dialog appears because the located city, 上海, differs from the city the page shows.
        assertTrue(AppRun.await(() -> dialog() != null));
        assertEquals("定位到您在上海是否切换?", text(dialog().findViewById(R.id.content)));
        tap(dialog().findViewById(R.id.confirm));
        // The choice is kept in EditorShare under city_name.
        assertEquals("上海市", EditorShare.getString("city_name"));
        MeRun.awaitText(main, R.id.city, "上海市");
        View first = MeRun.rowWith(main.getWindow().getDecorView(), "浦东射箭俱乐部");
        assertEquals("1.5 km north of it", "1.5km", text(first.findViewById(R.id.distance)));
    }

    // without a position fix and with GPS off a dialog offers the location settings
    @Test
    public void noPositionFixWithGpsOffOffersTheLocationSettings() throws Exception {
        android.location.LocationManager gps = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        myGym(false);
        RecyclerView list = follow(SelectGymActivity.class).findViewById(R.id.recycler);
        assertTrue(AppRun.await(() -> dialog() != null));
        assertEquals("定位失败,请检查手机GPS是否打开", text(dialog().findViewById(R.id.content)));
        // No gyms are listed without a position, only the header.
        assertEquals("just the header", 1, list.getAdapter().getItemCount());
        tap(dialog().findViewById(R.id.confirm));
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppRun.nextStarted().getAction());
    }

    // the find tab gym page's search: a name nothing matches shows the tip, a name lists
    // its gym, which opens
    @Test
    public void searchGymsByName() throws Exception {
        locatedIn("上海", 31.2488, 121.5055);
        Activity main = MeRun.main();
        findTabGymPage(main);
        assertTrue(AppRun.await(() -> dialog() != null));
        tap(dialog().findViewById(R.id.confirm));
        tap(MeRun.shown(main.getWindow().getDecorView(), R.id.search_layout));
        Activity search = follow(SearchGymActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.recycler_view);

        input.setText("不存在的箭馆");
        AppRun.settle();   // its answer comes first: the tip shows before any search too
        assertTrue(seen(search.findViewById(R.id.tips)));
        assertEquals(0, list.getAdapter().getItemCount());
        input.setText("朝阳");
        assertEquals("朝阳射箭馆", text(row(list, 0).findViewById(R.id.name)));
        assertEquals(1, list.getAdapter().getItemCount());
        tap(row(list, 0));
        openedGym("北京市朝阳区建国路1号");
    }

    // a gym's detail shows its bound users and the best challenger per bow; its ranking
    // lists the challengers, and the bound users, the map and the photos open
    @Test
    public void viewAGymAndItsRanking() throws Exception {
        Activity detail = chaoyang();
        View header = detail.findViewById(R.id.appBarLayout);
        assertTrue("the gym's header shows on a 360dp phone", AppRun.await(() -> ShownViews.seen(header)));
        // Height is width × 315 / 375 with integer division; a width of 360 gives 302.
        assertEquals("header is 315/375 of the width", header.getWidth() * 315 / 375, header.getHeight());
        assertEquals("1人", text(detail, R.id.num));
        MeRun.awaitText(detail, R.id.reverse_name, "小王弓箭");
        assertEquals("96", text(detail, R.id.reverse_score));
        assertEquals("Archer Li", text(detail, R.id.composite_name));
        // 301 is my home gym, so its join button reads 已绑定.
        assertEquals("my home gym", "已绑定", text(detail, R.id.join));

        tap(detail, R.id.reverse_img);
        Activity rank = follow(GymRankActivity.class);
        assertEquals("挑战排行(10米)", text(rank, R.id.title));
        RecyclerView list = rank.findViewById(R.id.recycler_view);
        assertEquals("小王弓箭", text(row(list, 0).findViewById(R.id.name)));
        assertEquals("96", text(row(list, 0).findViewById(R.id.score)));
        assertEquals("测试射手", text(row(list, 1).findViewById(R.id.name)));
        // The second challenger is ranked 2.
        assertEquals("2", text(row(list, 1).findViewById(R.id.rank)));

        tap(detail, R.id.num);
        MeRun.awaitText(follow(BindedUserActivity.class), R.id.title, "已绑定的用户(1)");
        tap(detail, R.id.gym_address);
        assertEquals("朝阳射箭馆", follow(MapActivity.class).getIntent().getStringExtra("title"));
        tap(detail, R.id.gym_detail);
        Activity gallery = follow(GymPhotoDetailActivity.class);
        assertEquals("朝阳射箭馆", text(gallery, R.id.name));
        assertEquals("1/1", text(gallery, R.id.indicator));
    }

    // with no home gym, 加入 binds this gym after the confirm dialog
    @Test
    public void bindAHomeGymFromItsDetail() throws Exception {
        tap(row(gymList(), 1));
        Activity detail = openedGym("上海市浦东新区世纪大道2号");
        TextView join = detail.findViewById(R.id.join);
        // The tap waits until join is enabled and shown; an earlier tap would do nothing.
        assertTrue(AppRun.await(() -> join.isEnabled() && ShownViews.seen(join)));

        tap(join);
        tap(dialog().findViewById(R.id.confirm));
        // The bind is awaited at the server, because the dialog's confirm returns before the
        // request is answered.
        assertTrue(AppRun.await(() -> "302".equals(StandInServer.store().userById(MeRun.ME).getString("gymId"))));
        MeRun.awaitText(detail, R.id.join, "已绑定");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Once bound, join is disabled and cannot bind again.
        assertFalse(join.isEnabled());
        MeRun.awaitText(detail, R.id.num, "1人");
        // The cached homepage follows the bind too.
        assertEquals("302", DemoCache.getUserHomepage().getGym().getId());
    }

    // rules at the server the bind presenter calls: binding the bound gym again and
    // unbinding a gym that is not mine are refused; unbinding mine clears it
    @Test
    public void bindAndUnbindRules() throws Exception {
        MeRun.signIn();
        // Binding the gym already bound is refused with 400.
        assertEquals(400, MeRun.as("13800000000", "POST", "gym/bind/301", null));
        // Unbinding 302, which is not mine, is refused with 400 and leaves 301 bound.
        assertEquals(400, MeRun.as("13800000000", "DELETE", "gym/bind/302", null));
        assertEquals("301", StandInServer.store().userById(MeRun.ME).getString("gymId"));
        // Any 2xx passes, because 204 / 100 and 200 / 100 are both 2.
        assertEquals(2, MeRun.as("13800000000", "DELETE", "gym/bind/301", null) / 100);
        assertNull(StandInServer.store().userById(MeRun.ME).getString("gymId"));
    }

    // from the gym page: choose 反曲, scan the lane, score two ends of six; the result
    // reads 10 m, its ranking counts it, the gym page's best per bow is mine, and the data page's
    // gym-challenge page ranks and lists it as it opens
    @Test
    public void tenMetreLaneChallenge() throws Exception {
        EditorShare.putKey("train", true);   // the input guide was seen before
        Activity detail = chaoyang();
        Activity input = challenge(detail, "gym-301-lane-2");
        assertEquals("箭馆挑战", ((TextView) input.findViewById(R.id.title)).getText().toString());
        ((CompoundButton) input.findViewById(R.id.switch_input)).setChecked(true);   // key pad
        shootEnd(input, "10");
        // After the first end, the open match's sum is 6 × 10 = 60.
        assertTrue(AppRun.await(() -> StandInServer.store().list("gymMatches").get(0).getIntValue("sumScore") == 60));
        AppRun.advance(1100);   // the pad takes one submit a second
        shootEnd(input, "9");

        Activity result = follow(GymTenEndActivity.class);
        // 60 from the first end plus 6 × 9 = 54 makes 114.
        assertEquals("114", text(result, R.id.score));
        assertEquals("10米箭道打榜", text(result, R.id.distance));
        // Finishing removes the open match and stores it as a challenge.
        assertTrue(StandInServer.store().list("gymMatches").isEmpty());
        List<JSONObject> mine = StandInServer.store().findAll("gymChallenges", "userId", MeRun.ME);
        // The last of my challenges is this one.
        assertEquals(114, mine.get(mine.size() - 1).getIntValue("score"));

        tap(result, R.id.see_rank);
        Activity rank = follow(GymRankActivity.class);
        assertEquals("挑战排行(10米)", text(rank, R.id.title));
        RecyclerView list = rank.findViewById(R.id.recycler_view);
        assertEquals("测试射手", text(row(list, 0).findViewById(R.id.name)));
        assertEquals("114", text(row(list, 0).findViewById(R.id.score)));
        assertEquals("小王弓箭", text(row(list, 1).findViewById(R.id.name)));

        tap(result, R.id.btn_continue);
        assertTrue("play again: a new match on the same lane",
                AppRun.await(() -> StandInServer.store().list("gymMatches").size() == 1));

        // profile is the page myGym left open under the gym detail.
        tap(profile, R.id.gym_layout);   // my gym again
        Activity again = openedGym("北京市朝阳区建国路1号");
        MeRun.awaitText(again, R.id.reverse_name, "测试射手");
        assertEquals("114", text(again, R.id.reverse_score));
        tap(main, R.id.rb_arrow);
        tap(main, R.id.data);
        tap(follow(MineDataActivity.class), R.id.rl_challenge);
        Activity data = follow(GymChallengeDataActivity.class);
        View ranking = data.findViewById(R.id.recycler_view_gym);   // 10 m, no tab switched
        // The ranking joins rank and score with a tab.
        assertTrue("my ranking shows", AppRun.await(() -> ShownViews.seesText(ranking, "第1名\t114环")));
        View record = MeRun.shown(data.getWindow().getDecorView(), R.id.recycler_view_challenge);
        assertNotNull(record);
        View newest = row((RecyclerView) record, 0);
        assertEquals("114环", text(newest.findViewById(R.id.arrow_count)));
        assertEquals("反曲", text(newest.findViewById(R.id.bow)));
        assertEquals("1", text(newest.findViewById(R.id.rank)));
    }

    // a code that names no gym is refused and no match starts
    @Test
    public void aCodeThatIsNoLaneIsRefused() throws Exception {
        Activity scan = scan(chaoyang());
        // "hello" reaches the scanner but names no lane.
        assertTrue(((ZXingView) scan.findViewById(R.id.zxingview)).deliverScanResult("hello"));
        assertTrue(AppRun.await(() -> "二维码错误，请重新扫码".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(StandInServer.store().list("gymMatches").isEmpty());
        // The scanner stays open so another code can be read.
        assertFalse(scan.isFinishing());
    }

    /** 挑战 on the gym page, 反曲 (swiped to) confirmed: the scanner. */
    private static Activity scan(Activity detail) throws Exception {
        tap(detail, R.id.challenge);
        Activity bow = follow(SelectTenBowActivity.class);
        // The bows are awaited before the swipe to page 3, 反曲.
        MeRun.awaitText(bow, R.id.arrow, "箭数：12");
        ((ViewPager) bow.findViewById(R.id.recycler_view)).setCurrentItem(3);
        tap(bow, R.id.confirm);
        Activity scan = follow(ScanActivity.class);
        AppRun.advance(1100);
        return scan;
    }

    /** The scanner reads the lane's code: the score input of the match. */
    private static Activity challenge(Activity detail, String code) throws Exception {
        assertTrue(((ZXingView) scan(detail).findViewById(R.id.zxingview)).deliverScanResult(code));
        // Reading a lane's code opens a match at the server before the score input opens.
        assertTrue(AppRun.await(() -> !StandInServer.store().list("gymMatches").isEmpty()));
        return follow(BaseTrainInputActivity.class);
    }

    /** Six arrows of one value on the key pad, then submit and confirm. */
    private static void shootEnd(Activity input, String value) {
        RecyclerView keys = input.findViewById(R.id.keyboard).findViewById(R.id.recycler_view);
        assertTrue(AppRun.await(() -> MeRun.withText(keys, value) != null));   // the pad laid out
        // The tap goes to the key's row, not to its text.
        View key = MeRun.rowOf(MeRun.withText(keys, value));
        // Six taps make one end of six arrows.
        for (int i = 0; i < 6; i++) {
            tap(key);
        }
        tap(input.findViewById(R.id.confirm));
        // Submitting asks for confirmation in a dialog.
        tap(dialog().findViewById(R.id.confirm));
    }
}
