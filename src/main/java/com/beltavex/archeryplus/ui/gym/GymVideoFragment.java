/*
 * Plays one video from a URL in a PLVideoView that has a single play image. getInstance stores the
 * URL in the arguments, onCreate reads it back, and afterBindView sets the path. It also wires
 * listeners that switch the image between play and pause from the player's info, error and
 * completion events. The host can call stopVideo to pause; onDestroyView pauses and stops playback
 * before calling super.
 */
package com.beltavex.archeryplus.ui.gym;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseFragment;

public class GymVideoFragment extends BaseFragment {

    @BindView(R.id.pl_videoview)
    PLVideoView plVideoView;

    @BindView(R.id.play)
    ImageView play;

    private String url;

    /**
     * The URL travels in the arguments Bundle, so it is read back in onCreate rather than held
     * only in a constructor field.
     */
    public static GymVideoFragment getInstance(String url) {
        GymVideoFragment fragment = new GymVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, url stays null and afterBindView passes null to setVideoPath.
        if (bundle != null) {
            url = bundle.getString("url");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_gym_video;
    }

    @Override
    public void onDestroyView() {
        // Playback is stopped before super.onDestroyView, while plVideoView is still set.
        plVideoView.pause();
        plVideoView.stopPlayback();
        super.onDestroyView();
    }

    @Override
    public void afterBindView() {
        plVideoView.setVideoPath(url);
        plVideoView.setDisplayAspectRatio(2);
        // The image only ever starts playback; pausing happens only through stopVideo or
        // onDestroyView.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plVideoView.start();
            }
        });
        plVideoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int i) {
                play.setImageResource(R.mipmap.gym_play);
                return false;
            }
        });
        plVideoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int i1) {
                // Frame rendering, rendering start and buffering start show the pause image,
                // buffering end shows the play image, and other info codes are ignored.
                switch (what) {
                    case PLOnInfoListener.MEDIA_INFO_VIDEO_FRAME_RENDERING:
                        play.setImageResource(R.mipmap.gym_pause);
                        break;
                    case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                        play.setImageResource(R.mipmap.gym_pause);
                        break;
                    case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                        play.setImageResource(R.mipmap.gym_play);
                        break;
                    case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                        play.setImageResource(R.mipmap.gym_pause);
                        break;
                }
            }
        });
        plVideoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                play.setImageResource(R.mipmap.gym_play);
            }
        });
    }

    /**
     * Both fields are null-checked because this can be called before the views are bound or after
     * they are cleared.
     */
    public void stopVideo() {
        if (plVideoView != null) {
            plVideoView.pause();
        }
        if (play != null) {
            play.setImageResource(R.mipmap.gym_play);
        }
    }
}
