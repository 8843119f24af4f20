/*
 * Opens a LiveVideo for viewing. go packs the item and a list position into the intent.
 * afterCreate copies both into the arguments of a LiveVideoFragment and shows it as a dialog
 * tagged "multy_video", with the screen kept on.
 */
package com.beltavex.archeryplus.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.history.LiveVideo;

public class SeeLiveVideoActivity extends BaseActivity {

    public static void go(Context context, int position, LiveVideo live) {
        Intent intent = new Intent(context, SeeLiveVideoActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("live", live);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_see_live_video;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        LiveVideo live = (LiveVideo) getIntent().getSerializableExtra("live");

        Bundle bundle = new Bundle();
        bundle.putSerializable("live", live);
        // Falls back to 0 when no position extra was passed.
        int position = getIntent().getIntExtra("position", 0);
        bundle.putInt("position", position);
        LiveVideoFragment newFragment = new LiveVideoFragment();
        newFragment.setArguments(bundle);
        // A dialog restored under this tag is reused, so a new one is shown only when none exists;
        // otherwise the fragment built above is discarded.
        if (getSupportFragmentManager().findFragmentByTag("multy_video") == null) {
            newFragment.show(getSupportFragmentManager(), "multy_video");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
