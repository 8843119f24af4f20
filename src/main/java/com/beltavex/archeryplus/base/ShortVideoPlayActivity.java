/*
 * Screen that plays one video, whose path arrives as an intent extra, in the JZVideoPlayerStandard
 * view. go() builds and starts the intent. afterCreate reads the extra back and hands it to the
 * player. On back press, the player is asked first; only if it does not handle the press does the
 * activity finish and drop itself from the AppManager stack.
 */
package com.beltavex.archeryplus.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;

public class ShortVideoPlayActivity extends BaseActivity {

    /**
     * Shared by go() and afterCreate, so the extra that is written is the one that is read.
     */
    private final static String PATHKEY = "path";

    public static void go(Context mContext, String path) {
        Intent intent = new Intent(mContext, ShortVideoPlayActivity.class);
        intent.putExtra(PATHKEY,path);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_shortvideoplay;
    }
    @BindView(R.id.videoTextureView)
    PLVideoTextureView videoTextureView;
    @BindView(R.id.jzvideoview)
    JZVideoPlayerStandard jzvideoview;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        String path = getIntent().getStringExtra(PATHKEY);
        jzvideoview.setUp(path
                , 0);
    }

    @Override
    public void onBackPressed() {
        // A true result means the player handled the back press itself, so the activity stays
        // open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
        removeStack(this);
    }
}
