package com.beltavex.archeryplus.ui.arena;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.AppRun;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.arena.ArenaRule;
import com.beltavex.archeryplus.entity.arena.Scene;
import com.beltavex.archeryplus.util.tool.EditorShare;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contests area, arena jobs: create a room (scene, rule, then cameras), challenge a room, the
 * season settlement page, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestJobsTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Before
    public void signIn() {
        JSONObject me = StandInServer.store().userById("10001");
        EditorShare.putString("token", StandInServer.store().issueToken(me));
        EditorShare.putString("userId", "10001");
        StandInServer.store().remove("arenaScenes", "userId", "10001");
    }

    /** Job 54: pick a scene, then a rule; the camera screen gets both and opens as the owner. */
    @Test
    public void createRoomGoesSceneRuleCamera() throws Exception {
        ActivityController<ArenaSelectSceneActivity> c = Robolectric.buildActivity(ArenaSelectSceneActivity.class).setup();
        AppRun.pump(400);
        ArenaSelectSceneActivity scenes = c.get();
        assertEquals("还没有场景，请新建场景", ((TextView) scenes.findViewById(R.id.tv_info)).getText().toString());
        scenes.findViewById(R.id.btn_next).performClick();
        assertEquals("请先新建场景", ShadowToast.getTextOfLatestToast());

        JSONObject scene = new JSONObject();
        scene.put("id", "s9");
        scene.put("userId", "10001");
        scene.put("title", "后院靶场");
        StandInServer.store().insert("arenaScenes", scene);
        c.pause().resume();
        AppRun.pump(400);
        scenes.findViewById(R.id.btn_next).performClick();
        Intent toRule = shadowOf(scenes).getNextStartedActivity();
        assertEquals(ArenaSelectRuleActivity.class.getName(), toRule.getComponent().getClassName());
        assertEquals("后院靶场", ((Scene) toRule.getSerializableExtra("scene")).getTitle());

        ArenaSelectRuleActivity rules = (ArenaSelectRuleActivity) AppRun.open(toRule).get();
        AppRun.pump(400);
        RecyclerView list = rules.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        rules.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择规则", ShadowToast.getTextOfLatestToast());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        rules.findViewById(R.id.btn_next).performClick();
        Intent toCamera = shadowOf(rules).getNextStartedActivity();
        assertEquals(ArenaSelectCameraActivity.class.getName(), toCamera.getComponent().getClassName());
        assertTrue(toCamera.getBooleanExtra("owner", false));
        assertEquals("18米3轮", ((ArenaRule) toCamera.getSerializableExtra("arenaRule")).getTitle());
    }

    /** Job 55 entry: the challenge screen shows the room from the server and leads to the cameras. */
    @Test
    public void challengeRoomShowsOwnerScoreAndGoesToCameras() {
        Intent intent = new Intent().putExtra("roomId", 101).putExtra("left", 2);
        ArenaChallengeActivity challenge = Robolectric.buildActivity(ArenaChallengeActivity.class, intent).setup().get();
        AppRun.pump(400);
        String info = ((TextView) challenge.findViewById(R.id.tv_info)).getText().toString();
        assertTrue(info, info.contains("擂主成绩：85"));
        challenge.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(challenge).getNextStartedActivity();
        assertEquals(ArenaSelectCameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("roomId", 0));
        assertFalse(next.getBooleanExtra("owner", true));
    }

    /** Rules of the challenge entry: no tries left or a beaten room cannot be challenged; unknown room shows the error. */
    @Test
    public void challengeRefusedWithoutTriesAndUnknownRoom() {
        Intent none = new Intent().putExtra("roomId", 999).putExtra("left", 0);
        ArenaChallengeActivity challenge = Robolectric.buildActivity(ArenaChallengeActivity.class, none).setup().get();
        AppRun.pump(400);
        assertFalse(challenge.findViewById(R.id.btn_next).isEnabled());
        assertEquals("挑战次数已用完", ((TextView) challenge.findViewById(R.id.btn_next)).getText().toString());
        assertEquals("加载失败(404)", ((TextView) challenge.findViewById(R.id.tv_info)).getText().toString());
    }

    /** Job 58 (settlement page of the ranking): the season state comes from the arena home. */
    @Test
    public void settlementShowsSeason() {
        ArenaBountyActivity page = Robolectric.buildActivity(ArenaBountyActivity.class).setup().get();
        AppRun.pump(400);
        assertEquals("第2赛季进行中，赛季结束后按排名结算奖励", ((TextView) page.findViewById(R.id.tv_info)).getText().toString());
    }
}
