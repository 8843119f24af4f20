/*
 * Plays one player's stream of a two-player room in a full-size texture view built in code, with a
 * spinner over it while loading or after an error. onCreate picks the first address from the
 * arguments. The hosting layer drives start, closeLive, notifyVideo and releaseVideo. The playing
 * flag keeps playback from starting twice, and pending holds a start that came before the view
 * existed until onViewCreated replays it. notifyVideo posts its start to the main thread, so the
 * new player's address can be filled in first.
 */
package com.beltavex.archeryplus.ui.live.multy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.util.tool.Loger;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;

import java.io.IOException;

/**
 * One page of the two-player live: plays one player's stream ("index" 0 the owner, 1 the joiner
 * of the "roomInfo" argument). Only the page in front plays (start); the other is stopped
 * (closeLive); notifyVideo switches to a player's new stream, releaseVideo drops it.
 */
public class SeeMultyFragment extends Fragment {

    private KSYTextureView videoView;
    private ProgressBar progressBar;
    private RoomInfo roomInfo;
    private int index;
    /**
     * Address in use. start replaces it with player's address whenever player is set.
     */
    private String playUrl;
    /** The player notifyVideo named: its address is read when the stream starts. */
    private Owner player;
    private boolean playing;
    /** start() came before the view was made: play once it is there. */
    private boolean pending;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomInfo = (RoomInfo) bundle.getSerializable("roomInfo");
            index = bundle.getInt("index");
        }
        if (roomInfo != null) {
            // The player's own address wins. When it is empty the room-level address for that side
            // is used: index 1 with a joiner lacking an address falls back to getJoinerPlayUrl().
            Owner owner = index == 0 ? roomInfo.getOwner() : roomInfo.getJoiner();
            if (owner != null && !TextUtils.isEmpty(owner.getPlayUrl())) {
                playUrl = owner.getPlayUrl();
            } else {
                playUrl = index == 0 ? roomInfo.getOwnerPlayUrl() : roomInfo.getJoinerPlayUrl();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        videoView = new KSYTextureView(getContext());
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The prepareAsync call in start leads here. Playback begins only once the source is
        // prepared.
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                progressBar.setVisibility(View.GONE);
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                Loger.e("multy video error " + what);
                // The error is reported as handled and the spinner stays up. playing stays true,
                // so start does nothing until closeLive or notifyVideo clears it.
                progressBar.setVisibility(View.VISIBLE);
                return true;
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replays a start that came while no view existed, either before onCreateView or after
        // onDestroyView.
        if (pending) {
            pending = false;
            start();
        }
    }

    /**
     * 开始播放当前选手的流
     */
    public void start() {
        if (videoView == null) {
            pending = true;
            return;
        }
        if (player != null) {
            // Reading the address here, not in notifyVideo, picks up a value set on the player
            // after that call.
            playUrl = player.getPlayUrl();
        }
        // Already playing or no address means nothing happens, so repeated calls are harmless.
        if (playing || TextUtils.isEmpty(playUrl)) {
            return;
        }
        try {
            // reset clears any earlier source so the player can take a new one.
            videoView.reset();
            videoView.setDataSource(playUrl);
            progressBar.setVisibility(View.VISIBLE);
            videoView.prepareAsync();
            // Set only when setDataSource threw no IOException. A failed attempt leaves the page
            // free for another start.
            playing = true;
        } catch (IOException e) {
            Loger.e("multy video " + e.getMessage());
        }
    }

    /**
     * 停止播放
     */
    public void closeLive() {
        // Clearing pending also cancels a start still waiting for the view.
        pending = false;
        if (videoView != null && playing) {
            videoView.stop();
        }
        playing = false;
    }

    public void releaseVideo() {
        closeLive();
        // With both cleared, a later start has no address and does nothing until notifyVideo names
        // a player.
        playUrl = null;
        player = null;
    }

    /**
     * 选手变了(加入/成为房主): plays the new player's stream if this page is in front; the
     * player's address is read when the stream starts (the layer may set it after this call)
     */
    public void notifyVideo(Owner owner) {
        // Read before closeLive sets playing to false.
        boolean wasPlaying = playing;
        closeLive();
        player = owner;
        playUrl = null;
        // && binds tighter than ||. The stream restarts if it was playing, or if the page is
        // resumed and marked visible to the user.
        if (wasPlaying || isResumed() && getUserVisibleHint()) {
            // Posted rather than called, so start runs after this call returns and reads whatever
            // address the owner holds by then.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    start();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        if (videoView != null) {
            // After release the field is nulled, so a later start only sets pending until a new
            // view exists.
            videoView.release();
            videoView = null;
        }
        playing = false;
        super.onDestroyView();
    }
}
