/*
 * Banner adapter that mixes image and video items. An item with a non-null video becomes type 1
 * and uses the video layout; any other item becomes type 0 and uses the image layout. Video rows
 * give a PLVideoView the item's path. A play button toggles playback, and the error, info and
 * completion listeners keep that button's play or pause icon in step with the player.
 */
package com.beltavex.archeryplus.discover.gym;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.gym.GymBannerBean;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class GymBannerAdapter extends BaseAdapter<GymBannerBean> {
    public GymBannerAdapter(Context context, List<GymBannerBean> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // Any type other than 0 inflates the video layout.
        if (viewType == 0) {
            return getView(parent, R.layout.recyclerview_item_gymintro_image);
        } else {
            return getView(parent, R.layout.recyclerview_item_gymintro_video);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        int type = getItemViewType(position);
        GymBannerBean data = list.get(position);
        if (type == 0) {
            // The image layout's root view is itself the ImageView, so the holder's convert view
            // is cast directly.
            ImageUtils.load(context, data.getPhoto(), (ImageView) holder.getmConvertView());

        } else if (type == 1) {
            final PLVideoView plVideoView = (PLVideoView) holder.getView(R.id.video);
            ImageView imageView = holder.getImageView(R.id.cover);
            plVideoView.setVideoPath(data.getVideo());
            plVideoView.setDisplayAspectRatio(2);
            // The icon shows the state after the tap: pausing sets gym_play and starting sets
            // gym_pause.
            holder.getImageView(R.id.play).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (plVideoView.isPlaying()) {
                        plVideoView.pause();
                        holder.getImageView(R.id.play).setImageResource(R.mipmap.gym_play);
                    } else {
                        plVideoView.start();
                        holder.getImageView(R.id.play).setImageResource(R.mipmap.gym_pause);
                    }
                }
            });
            plVideoView.setOnErrorListener(new PLOnErrorListener() {
                @Override
                public boolean onError(int i) {
                    // On a player error the icon returns to gym_play, so the next tap calls start
                    // again.
                    holder.getImageView(R.id.play).setImageResource(R.mipmap.gym_play);
                    return false;
                }
            });

            plVideoView.setOnInfoListener(new PLOnInfoListener() {
                @Override
                public void onInfo(int what, int i1) {
                    // Codes 3, 10004 and 701 show the pause icon, 702 shows the play icon, and any
                    // other code leaves the icon unchanged.
                    switch (what) {
                        case 3:
                            holder.getImageView(R.id.play).setImageResource(R.mipmap.gym_pause);
                            break;
                        case 10004:
                            holder.getImageView(R.id.play).setImageResource(R.mipmap.gym_pause);
                            break;
                        case 701:
                            holder.getImageView(R.id.play).setImageResource(R.mipmap.gym_pause);
                            break;
                        case 702:
                            holder.getImageView(R.id.play).setImageResource(R.mipmap.gym_play);
                            break;
                    }
                }
            });

            plVideoView.setOnCompletionListener(new PLOnCompletionListener() {
                @Override
                public void onCompletion() {
                    // After playback ends the icon resets, so isPlaying is false and the next tap
                    // restarts.
                    holder.getImageView(R.id.play).setImageResource(R.mipmap.gym_play);
                }
            });

        }

    }


    @Override
    public int getItemViewType(int position) {
        // Only null selects the image type; an empty video string still gets the video layout.
        if (list.get(position).getVideo() != null) {
            return 1;
        } else {
            return 0;
        }

    }
}
