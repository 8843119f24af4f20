/*
 * Lays out replay thumbnails two per row. Each element is cast to LiveVideo, and its cover, title
 * and click count are shown; tapping the thumbnail opens SeeLiveVideoActivity for that video.
 */
package com.beltavex.archeryplus.adapter.match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.history.LiveVideo;
import com.beltavex.archeryplus.ui.video.SeeLiveVideoActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

/**
 * 比赛直播中选手中精彩回放
 */

public class MatchHistoryAdapter extends BaseAdapter {

    public MatchHistoryAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.item_match_history);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final LiveVideo liveVideo = (LiveVideo) list.get(position);
        // Each tile is half of the screen width minus 40dp, with a 16:9 height. For example, on a
        // 1080px screen where dip2px returns 120 for 40dp, the width is (1080 − 120) / 2 = 480 and
        // the height is 480 × 9 / 16 = 270. Integer division drops any fraction.
        int width = (ScreenInfo.getWidth(context) - ScreenInfo.dip2px(context, 40))/2;
        int height = width * 9 / 16;
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(width, height);
        viewHolder.getLinearLayout(R.id.root).setLayoutParams(linearParams);
        ImageUtils.load(context, liveVideo.getCover(), viewHolder.getImageView(R.id.iv_face));
        viewHolder.getTextView(R.id.tv_title).setText(liveVideo.getTitle());
        viewHolder.getTextView(R.id.tv_count).setText(liveVideo.getClicks()+"");
        viewHolder.getImageView(R.id.iv_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position and video from bind time. That position is
                // passed along with the video.
                SeeLiveVideoActivity.go(context,position, liveVideo);
            }
        });

    }
}
