/*
 * Shows battle replay videos, one row per battle with the owner and the joiner side by side. Both
 * avatars load through Glide with the default competitor image as placeholder and error fallback.
 * Each side shows bow category, name, "Lv." level, association and distance with a 米 suffix. The
 * row also shows a slash-separated date and a play count with a 人 suffix.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.history.BattleVideo;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoBattleAdapter extends BaseAdapter<BattleVideo> {

    Map<Integer, Integer> map = new HashMap<>();


    public VideoBattleAdapter(Context mContext, List<BattleVideo> mList) {
        super(mContext, mList);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_video_battlereview);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BattleVideo battleVideo=list.get(position);
        // The same default image serves as placeholder and error, so a slow or failed avatar still
        // shows a competitor image.
        Glide.with(context)
                .load(battleVideo.getOwner().getAvatar())
                .placeholder(R.mipmap.battle_default_competitor)
                .error(R.mipmap.battle_default_competitor)
                .into(holder.getImageView(R.id.ownerhead));
        Glide.with(context)
                .load(battleVideo.getJoiner().getAvatar())
                .placeholder(R.mipmap.battle_default_competitor)
                .error(R.mipmap.battle_default_competitor)
                .into(holder.getImageView(R.id.joinerhead));
        // getOwner() and getJoiner() are dereferenced with no null check, so each BattleVideo
        // needs both sides.
        holder.getTextView(R.id.ownerbowtype).setText(battleVideo.getOwner().getBowCategory());
        holder.getTextView(R.id.joinerbowtype).setText(battleVideo.getJoiner().getBowCategory());
        holder.getTextView(R.id.ownername).setText(battleVideo.getOwner().getUsername());
        holder.getTextView(R.id.ownerlv).setText("Lv."+battleVideo.getOwner().getLevel());
        holder.getTextView(R.id.ownerassociation).setText(battleVideo.getOwner().getAssociation());
        holder.getTextView(R.id.ownerdistance).setText(battleVideo.getOwner().getDistance()+"米");
        holder.getTextView(R.id.joinername).setText(battleVideo.getJoiner().getUsername());
        holder.getTextView(R.id.joinerlv).setText("Lv."+battleVideo.getJoiner().getLevel());
        holder.getTextView(R.id.joinerassociation).setText(battleVideo.getJoiner().getAssociation());
        holder.getTextView(R.id.joinerdistance).setText(battleVideo.getJoiner().getDistance()+"米");
        // Keeps only the text before the first space of strToString's result, and String.replace
        // swaps every literal dot for a slash; "YYYY.MM.DD hh:mm" becomes "YYYY/MM/DD".
        String date= DateUtils.strToString(battleVideo.getCreatedAt()).split(" ")[0].replace(".","/");
        holder.getTextView(R.id.time).setText(date);
        // Clicks are shown with a 人 suffix, read here as a count of viewers.
        holder.getTextView(R.id.playcount).setText(battleVideo.getClicks()+"人");
    }
}
