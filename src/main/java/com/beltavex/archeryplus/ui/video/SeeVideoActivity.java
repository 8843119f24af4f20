/*
 * Hosts the screen for watching another user's live video. go serialises a LiveVideo to JSON and
 * passes it along with a position. afterCreate forwards both as arguments to a SeeVideoFragment,
 * which is shown as a dialog. The window keeps the screen on. onResume and onPause bracket each
 * visit as a Umeng page-duration event.
 */
package com.beltavex.archeryplus.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.history.LiveVideo;

public class SeeVideoActivity extends BaseActivity {

    public static void go(Context context, int postion, LiveVideo liveVideo) {
        Intent intent = new Intent(context, SeeVideoActivity.class);
        // Sent as a JSON string rather than a serializable object, and afterCreate hands the same
        // string to the fragment under "live".
        intent.putExtra("live", JSON.toJSONString(liveVideo));
        intent.putExtra("position",postion);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Stops the screen from dimming while the video plays, because the flag is added to this
        // activity's window when the layout id is requested.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_see_video;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        String live = getIntent().getStringExtra("live");
        // Falls back to 0 when the extra is missing.
        int position = getIntent().getIntExtra("position", 0);
        Bundle bundle = new Bundle();
        bundle.putString("live", live);
        bundle.putInt("position", position);
        SeeVideoFragment seeVideoFragment = new SeeVideoFragment();
        seeVideoFragment.setArguments(bundle);
        // Shown only when no "simple_video" fragment exists yet; a recreated activity keeps the
        // restored one.
        if (getSupportFragmentManager().findFragmentByTag("simple_video") == null) {
            // The tag passed here is the one checked above, so a second dialog is never stacked on
            // a restored one.
            seeVideoFragment.show(getSupportFragmentManager(), "simple_video");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计SDK（Activity部分）
        //观看他人直播页面
        MobclickAgent.onPageStart("watch_person_living_duration");
        MobclickAgent.onResume (this);        //进入页面时调用
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计SDK（Activity部分）
        //观看他人直播页面
        MobclickAgent.onPageEnd("watch_person_living_duration");
        MobclickAgent.onPause (this);
    }
}
