/*
 * Shows third-party broadcasts as fixed-aspect video tiles, with two tiles fitting across the
 * screen. Tapping a cover starts PlayMatchActivity to play that broadcast.
 */
package com.beltavex.archeryplus.adapter.match;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.broadcast.BroadcastListEntity;
import com.beltavex.archeryplus.ui.match.PlayMatchActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class MatchingThirdAdapter extends BaseAdapter {

    public MatchingThirdAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.item_matching_recyclerview_third);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The list is raw-typed, so every element must be a ThirdPartyBroadcastsBean or this cast
        // throws ClassCastException.
        final BroadcastListEntity.ThirdPartyBroadcastsBean entity = (BroadcastListEntity.ThirdPartyBroadcastsBean) list.get(position);
        // Tile width is half of the screen width minus 40dp, using integer division. For example,
        // a 1080px screen at density 3 gives (1080 - 120) / 2 = 480px.
        int width = (ScreenInfo.getWidth(context) - ScreenInfo.dip2px(context,40)) / 2;
        // The height keeps a 16:9 ratio with truncating integer math, so a width of 480 gives 480
        // * 9 / 16 = 270px.
        int height = width * 9 / 16;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        holder.getLinearLayout(R.id.root).setLayoutParams(params);
        ImageUtils.load(context, entity.getCover(), holder.getImageView(R.id.iv_face));
        holder.getTextView(R.id.tv_title).setText(entity.getTitle());
        // The count is concatenated into a String because TextView.setText(int) would treat a bare
        // int as a string resource id.
        holder.getTextView(R.id.tv_count).setText(entity.getWatcherNumber()+"");
        holder.getView(R.id.iv_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlayMatchActivity.class);
                // PlayMatchActivity reads the extra keys "videoUrl" and "title", so they must
                // match what it expects.
                intent.putExtra("videoUrl", entity.getPlayUrl());
                intent.putExtra("title",entity.getTitle());
                context.startActivity(intent);
            }
        });


    }

}
