/*
 * Adapts a list of BountyRank entries to RecyclerView rows and falls back to one placeholder row
 * when the list is null or empty. Binding a real row loads a cover image, sets the video path,
 * lets play() decide whether to start at once, fills the counters and title, and routes taps to
 * OnMenuClickListener with the bound position. Playback starts automatically only when the network
 * is available and visible is true, and only on Wi-Fi or once the user has accepted mobile data in
 * the dialog. That acceptance is stored in autoPlay, which later binds read. The inherited
 * selectPosition records the last bound position, or -1 for the placeholder.
 */
package com.beltavex.archeryplus.ui.aliyun.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.entity.bounty.BountyRankUser;
import com.beltavex.archeryplus.entity.bounty.BountyReward;
import com.beltavex.archeryplus.netstate.NetWorkUtil;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.MyVideoView;
import com.beltavex.archeryplus.widget.ProgressLine;

import java.util.List;

public class VideoAdapter extends BaseAdapter<BountyRank> {
    /**
     * Gates automatic playback in play(). It is false until setVisible is called.
     */
    boolean visible;
    FragmentManager fragmentManager;
    /**
     * Set true once the user confirms the mobile-data dialog, and never reset in this class. From
     * then on, play() starts videos without Wi-Fi.
     */
    boolean autoPlay;

    public VideoAdapter(Context context, List<BountyRank> list, FragmentManager fragmentManager) {
        super(context, list);
        this.fragmentManager = fragmentManager;
    }

    /**
     * Only stores the flag: it affects later binds and does not stop a video that is already
     * playing.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            int selectPosition = this.selectPosition;
        }
    }


    @Override
    public int getItemCount() {
        // Example: an empty list gives 1 row, the placeholder, while 3 entries give 3 rows.
        return super.getItemCount() == 0 ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {//判断是否显示为空
        // Only position 0 can be the placeholder, and only when the list is null or empty.
        if (position == 0) {
            if (list == null || list.size() == 0) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {

        return viewType == 0 ? getView(parent, R.layout.recycler_view_item_video_bounty_empty) :
                getView(parent, R.layout.recycler_view_item_video_bounty);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            // -1 marks that no real entry is bound.
            selectPosition = -1;
        } else {
            // This is the last position bound, which is not necessarily the row on screen.
            selectPosition = position;
            Loger.e("onBindViewHolder" + position);
            BountyRank bountyRank = list.get(position);
            // Cover fallback: the cover field first, then the video history URL when a video
            // exists, otherwise phoneUrl. For example, an entry with no cover but a video loads
            // its history URL as the image.
            if (!TextUtils.isEmpty(bountyRank.getCover())) {
                ImageUtils.load(getContext(), bountyRank.getCover(), holder.getImageView(R.id.video_cover));
            } else {
                Loger.e("封面");
                if (bountyRank.getVideo() != null) {
                    ImageUtils.load(getContext(), bountyRank.getVideo().getHistoryUrl(), holder.getImageView(R.id.video_cover));
                } else {
                    ImageUtils.load(getContext(), bountyRank.getPhoneUrl(), holder.getImageView(R.id.video_cover));
                }
            }
            ImageView play = holder.getImageView(R.id.play);
            final MyVideoView videoView = (MyVideoView) holder.findViewById(R.id.pl_videoview);
            videoView.setDisplayAspectRatio(0);

            videoView.setOnPreparedListener(new PLOnPreparedListener() {
                @Override
                public void onPrepared(int preparedTime) {
                    Loger.e("onPrepared" + preparedTime);
                }
            });
            // Path priority matches the cover fallback: the video's history URL first, then a
            // non-empty phoneUrl. If neither applies, no path is set on this bind.
            if (bountyRank.getVideo() != null) {
                videoView.setVideoPath(bountyRank.getVideo().getHistoryUrl());
                Loger.e("摄像机");
            } else {
                if (!TextUtils.isEmpty(bountyRank.getPhoneUrl())) {
                    videoView.setVideoPath(bountyRank.getPhoneUrl());
                    Loger.e("手机视频");
                }
            }

            // Called right after the path is set, so a row bound while visible on Wi-Fi starts
            // playing immediately.
            play(play, videoView);

            CircleImageView circleImageView = holder.getCircleImageView(R.id.head);
            circleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onHead(position);
                    }
                }
            });

            TextView like = holder.getTextView(R.id.like);
            TextView unlike = holder.getTextView(R.id.unlike);
            TextView comment = holder.getTextView(R.id.comment);
            TextView share = holder.getTextView(R.id.share);
            TextView title = holder.getTextView(R.id.title);
            ImageView imageView = holder.getImageView(R.id.cover);

            ProgressLine progressLine = (ProgressLine) holder.getView(R.id.progress_view);
            like.setSelected(bountyRank.isLove());
            unlike.setSelected(bountyRank.isDislike());
            like.setText(String.valueOf(bountyRank.getLike()));
            unlike.setText(String.valueOf(bountyRank.getUnlike()));
            comment.setText(String.valueOf(bountyRank.getReplyCount()));


            BountyRankUser userInfo = bountyRank.getUserInfo();
            if (userInfo != null) {
                // When the avatar fails to load, the default head image is shown. Without
                // userInfo, the view keeps whatever image it already had.
                ImageUtils.loadError(getContext(), userInfo.getAvatar(), circleImageView, R.mipmap.battle_default_head);

            }
            BountyReward reward = bountyRank.getReward();
            if (reward != null) {
                ImageUtils.load(getContext(), reward.getCover(), imageView);
            }
            // The title is set explicitly even when empty, so a recycled holder does not keep the
            // previous row's title.
            if (TextUtils.isEmpty(bountyRank.getTitle())) {
                title.setText("");
            } else {
                title.setText(bountyRank.getTitle());
            }

            // Each listener captures the position from bind time and passes it to the matching
            // callback; nothing happens if no listener is set.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onReward(position);
                    }
                }
            });
            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onLike(position);
                    }
                }
            });

            unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onDislike(position);
                    }
                }
            });
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onComment(position);
                    }
                }
            });
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onShare(position);
                    }
                }
            });
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    boolean wifiConnected = NetWorkUtil.isWifiConnected(getContext());
                    boolean mobileConnected = NetWorkUtil.isMobileConnected(getContext());
                    NetWorkUtil.isNetworkAvailable(getContext());

                    // On Wi-Fi, playback starts at once. On mobile data, a dialog asks for consent
                    // first. With neither connection, only a toast is shown.
                    if (wifiConnected) {
                        videoView.start();
                        play.setVisibility(View.GONE);
                    } else {
                        if (mobileConnected) {
                            BaseDialog baseDialog = new BaseDialog(getContext());
                            baseDialog.setContent("当前处于移动网络，播放将会消耗流量，是否继续播放？");
                            baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    play.setVisibility(View.GONE);
                                    videoView.start();
                                    // Remembers the consent, so play() on later binds starts
                                    // videos on mobile data without asking again.
                                    autoPlay = true;
                                }
                            });
                            baseDialog.show();
                        } else {
                            ToasUtil.showCenterToast("网络异常，请检查网络");
                        }

                    }

                    // onPlay fires on every tap, whether playback started, the dialog is still
                    // pending or the toast was shown.
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onPlay(position);
                    }
                }
            });
        }
    }


    /**
     * Example: network available, visible true, no Wi-Fi and autoPlay false, so the play button is
     * shown and nothing starts. The same values with autoPlay true hide the button and start the
     * video.
     */
    public void play(ImageView play, PLVideoTextureView videoView) {

        boolean wifiConnected = NetWorkUtil.isWifiConnected(getContext());
        boolean isAvailable = NetWorkUtil.isNetworkAvailable(getContext());
        Loger.e(wifiConnected + "wifiConnected " + " " + isAvailable + "available " + " " + visible);
        if (isAvailable && visible) {
            if (wifiConnected || autoPlay) {
                play.setVisibility(View.GONE);
                videoView.start();
            } else  {
                play.setVisibility(View.VISIBLE);
            }
        } else {
            play.setVisibility(View.VISIBLE);
        }
    }

    private OnMenuClickListener onMenuClickListener;


    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }


    /**
     * Every callback receives the adapter position captured when the row was bound.
     */
    public interface OnMenuClickListener {
        void onHead(int position);

        void onLike(int position);

        void onDislike(int position);

        void onShare(int position);

        void onComment(int position);

        void onPlay(int position);

        void onReward(int position);
    }


}
