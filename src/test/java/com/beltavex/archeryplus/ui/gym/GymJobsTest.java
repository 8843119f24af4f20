package com.beltavex.archeryplus.ui.gym;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.discover.gym.GymDetailBean;
import com.beltavex.archeryplus.entity.gym.SearchGymEntity;
import com.beltavex.archeryplus.entity.match.GymRankEntity;
import com.beltavex.archeryplus.presenter.impl.BindGymPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.GymDetailPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.GymRankPresentImpl;
import com.beltavex.archeryplus.presenter.impl.SearchGymPresenterImpl;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.view.BindGymView;
import com.beltavex.archeryplus.view.GymDetailLoadView;
import com.beltavex.archeryplus.view.GymRankLoadView;
import com.beltavex.archeryplus.view.SearchGymView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 98-101 at the presenters the gym screens use (the screens themselves come into the build
 * with the image viewer and the homepage they link to): find gyms by city, province and name, a
 * gym's detail with its best challengers, the ranking, binding and unbinding the home gym.
 */
@RunWith(RobolectricTestRunner.class)
public class GymJobsTest {

    private final Views views = new Views();

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Before
    public void signIn() {
        StandInServer.reset();
        EditorShare.putString("token", StandInServer.store().signIn("13800000000"));
        EditorShare.putString("userId", "10001");
    }

    // job 98 / 99: city, province and name search
    @Test
    public void findGymsByCityProvinceAndName() {
        SearchGymPresenterImpl search = new SearchGymPresenterImpl(views);
        search.searchGymByCity("北京市", 40, 0);
        waitFor(() -> views.gyms != null);
        assertEquals(1, views.gyms.getGyms().size());
        assertEquals("朝阳射箭馆", views.gyms.getGyms().get(0).getName());

        search.searchGymByProvince("上海市");
        AppRun.pump(300);
        assertEquals("浦东射箭俱乐部", views.gyms.getGyms().get(0).getName());

        search.searchGymByCity("", 0, 0);
        AppRun.pump(300);
        assertEquals("全国: every gym", 2, views.gyms.getGyms().size());

        search.searchGymByName("俱乐部");
        AppRun.pump(300);
        assertEquals(1, views.gyms.getGyms().size());
        search.searchGymByName("不存在的箭馆");
        AppRun.pump(300);
        assertTrue(views.gyms.getGyms().isEmpty());
    }

    // job 100: detail with bound users and the best challenger per bow; the ranking behind it
    @Test
    public void gymDetailAndRanking() {
        new GymDetailPresenterImpl(views).getGymDetail("301", 10);
        waitFor(() -> views.detail != null);
        assertEquals("朝阳射箭馆", views.detail.getName());
        assertEquals(1, views.detail.getUserCount());
        assertEquals("小王弓箭", views.detail.getChallenge().getFq().getUsername());
        assertEquals("96", views.detail.getChallenge().getFq().getScore());
        assertNull(views.detail.getChallenge().getCt());

        new GymRankPresentImpl(views).getGymRank("301", "反曲", 10);
        AppRun.pump(300);
        assertEquals(2, views.rank.getRanklist().size());
        assertEquals(96, views.rank.getRanklist().get(0).getScore());
        assertEquals(2, views.rank.getRanklist().get(1).getRank());
        assertTrue(views.rank.getSelectableBow().contains("复合"));

        views.detail = null;
        new GymDetailPresenterImpl(views).getGymDetail("999", 10);
        waitFor(() -> views.tips != null);
        assertNull("an unknown gym has no detail", views.detail);
    }

    // job 101: bind a home gym, then unbind it; binding the bound gym again or unbinding another is refused
    @Test
    public void bindAndUnbindHomeGym() {
        BindGymPresenterImpl bind = new BindGymPresenterImpl(views);
        bind.bindGym("301");
        waitFor(() -> views.tips != null);
        assertEquals("已经绑定箭馆", views.tips);

        bind.bindGym("302");
        AppRun.pump(300);
        assertTrue(views.bound);
        JSONObject me = StandInServer.store().userById("10001");
        assertEquals("302", me.getString("gymId"));

        bind.unBindGym("301");
        AppRun.pump(300);
        assertEquals("302", me.getString("gymId"));

        bind.unBindGym("302");
        AppRun.pump(300);
        assertTrue(views.unbound);
        assertNull(me.getString("gymId"));
    }

    /** Pumps the main looper until the answer arrived (at most 5 s). */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppRun.pump(50);
        }
    }

    private static class Views implements SearchGymView, GymDetailLoadView, BindGymView, GymRankLoadView {
        SearchGymEntity gyms;
        GymDetailBean detail;
        GymRankEntity rank;
        boolean bound;
        boolean unbound;
        String tips;

        @Override
        public void searchGymSuccess(SearchGymEntity searchGymEntity) {
            gyms = searchGymEntity;
        }

        @Override
        public void geGymDetailSuccess(GymDetailBean gymDetailBean) {
            detail = gymDetailBean;
        }

        @Override
        public void getGymRankSuccess(GymRankEntity entity) {
            rank = entity;
        }

        @Override
        public void bindGymSuccess() {
            bound = true;
        }

        @Override
        public void unBindGymSuccess() {
            unbound = true;
        }

        @Override
        public void showTips(String msg) {
            tips = msg;
        }

        @Override
        public void showServerError(int code) {
        }

        @Override
        public void showNetError() {
        }

        @Override
        public void resetPage() {
        }

        @Override
        public void showDialog() {
        }

        @Override
        public void dismissDialog() {
        }
    }
}
