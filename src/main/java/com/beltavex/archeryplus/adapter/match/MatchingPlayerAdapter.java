/*
 * Fills a two-column grid of players' broadcasts. Each element is a BroadcastsBean, and isPre
 * decides whether its tile shows an announcement preview or a live stream. Tapping a live tile
 * copies the bean's fields into a new Broadcast with its own Share and opens SeeLiveActivity with
 * it. Taps on preview tiles do nothing.
 */
package com.beltavex.archeryplus.adapter.match;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.broadcast.BroadcastListEntity;
import com.beltavex.archeryplus.entity.live.Broadcast;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.ui.live.see.SeeLiveActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

/**
 * 比赛中选手的直播与预告
 */

public class MatchingPlayerAdapter extends BaseAdapter {

    public MatchingPlayerAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.item_matching_recyclerview_player);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final BroadcastListEntity.BroadcastsBean broadcastsBean = (BroadcastListEntity.BroadcastsBean) list.get(position);
        // The width is half of the screen width minus 40dp, and the height keeps a 16:9 ratio
        // truncated to whole pixels.
        int width = (ScreenInfo.getWidth(context) - ScreenInfo.dip2px(context, 40))/2;
        int height = width * 9 / 16;
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(width, height);
        viewHolder.getLinearLayout(R.id.root).setLayoutParams(linearParams);
        ImageUtils.load(context, broadcastsBean.getCover(), viewHolder.getImageView(R.id.iv_face));
        // Preview tiles show the announcement, hide the eye icon with GONE, put a fixed label in
        // place of the count and use a heavier 0.5 mask. Live tiles show the title and watcher
        // count and use a lighter 0.2 mask. Both branches set all four views, so a recycled tile
        // never mixes the two states.
        if (broadcastsBean.isPre()){
            viewHolder.getTextView(R.id.tv_title).setText(broadcastsBean.getAnnouncement());
            viewHolder.getImageView(R.id.iv_eye).setVisibility(View.GONE);
            viewHolder.getTextView(R.id.tv_count).setText("预告");
            viewHolder.getView(R.id.iv_mask).setAlpha(0.5f);
        }else{
            viewHolder.getTextView(R.id.tv_title).setText(broadcastsBean.getTitle());
            viewHolder.getImageView(R.id.iv_eye).setVisibility(View.VISIBLE);
            viewHolder.getTextView(R.id.tv_count).setText(broadcastsBean.getWatcherNumber()+"");
            viewHolder.getView(R.id.iv_mask).setAlpha(0.2f);
        }
        viewHolder.getView(R.id.iv_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPre is read again at click time from the captured bean, so the choice follows
                // the bean's state at the moment of the tap.
                if (!broadcastsBean.isPre()) {
                    // SeeLiveActivity.go takes a Broadcast, so the list entity is mapped field by
                    // field. Any Broadcast field not set here keeps its default value.
                    Broadcast broadcast=new Broadcast();
                    broadcast.setUserId(broadcastsBean.getUserId());
                    broadcast.setUsername(broadcastsBean.getUsername());
                    broadcast.setLevel(broadcastsBean.getLevel());
                    broadcast.setAvatar(broadcastsBean.getAvatar());
                    broadcast.setBroadcastUrl(broadcastsBean.getBroadcastUrl());
                    broadcast.setBroadcastId(broadcastsBean.getBroadcastId());
                    Share share=new Share();
                    // getShare() is called three times without a null check, so a live bean needs
                    // a share object before its tile can be tapped.
                    share.setContent(broadcastsBean.getShare().getContent());
                    share.setUrl(broadcastsBean.getShare().getUrl());
                    share.setTitle(broadcastsBean.getShare().getTitle());
                    broadcast.setShare(share);
                    broadcast.setAssociation(broadcastsBean.getAssociation());
                    broadcast.setTitle(broadcastsBean.getTitle());
                    broadcast.setWatcherNumber(broadcastsBean.getWatcherNumber());
                    broadcast.setCover(broadcastsBean.getCover());
                    Log.d("getBroadcastUrl",broadcastsBean.getBroadcastUrl());
                    SeeLiveActivity.go(context, broadcast);
                }
            }
        });

    }
}
