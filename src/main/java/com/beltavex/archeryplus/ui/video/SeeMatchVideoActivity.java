/*
 * Same flow for a MatchVideo. go stores the video and position as extras. afterCreate forwards
 * them as arguments to a SeeMatchVideoFragment and shows it as a dialog tagged "simple_video",
 * with the screen kept awake.
 */
package com.beltavex.archeryplus.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.history.MatchVideo;

public class SeeMatchVideoActivity extends BaseActivity {

    public static void go(Context context, int position, MatchVideo live) {
        Intent intent = new Intent(context, SeeMatchVideoActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("live", live);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_see_match_video;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // The cast needs "live" to hold a MatchVideo, which go puts there.
        MatchVideo live = (MatchVideo) getIntent().getSerializableExtra("live");
        int position = getIntent().getIntExtra("position", 0);//位置
        Bundle bundle = new Bundle();
        bundle.putSerializable("live", live);
        bundle.putInt("position", position);
        // Returns early when a dialog with this tag already exists, such as one restored by the
        // fragment manager, so no second copy is stacked; the fragment below is created only when
        // needed.
        if (getSupportFragmentManager().findFragmentByTag("simple_video") != null) {
            return;
        }
        SeeMatchVideoFragment newFragment = new SeeMatchVideoFragment();
        newFragment.setArguments(bundle);

        // Shows the dialog fragment through the support fragment manager under the tag checked
        // above.
        newFragment.show(getSupportFragmentManager(), "simple_video");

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
