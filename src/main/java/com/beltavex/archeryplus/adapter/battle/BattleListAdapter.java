/*
 * Lists battle rooms. Each row shows the room owner's avatar, name, level, gender, association and
 * distance, plus the round settings and a nested four-column grid of tags. The tags are built from
 * the room's mode, allowed bows and rule. Taps on the nested tags are forwarded to this adapter's
 * own item click listener with the row position, so touching the tag grid acts like tapping the
 * room. Every RoomInfo must carry a non-null owner, because each owner field is read through
 * getOwner() without a check.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class BattleListAdapter extends BaseAdapter<RoomInfo> {

    public BattleListAdapter(Context context, List<RoomInfo> list) {
        super(context, list);
    }

    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_battle_list);
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        RoomInfo roomInfo = list.get(position);
        ImageUtils.loadError(context,roomInfo.getOwner().getAvatar(),holder.getImageView(R.id.img),R.mipmap.battle_default_head);
        holder.getTextView(R.id.nick_name).setText(roomInfo.getOwner().getUsername());
        holder.getTextView(R.id.level).setText("LV."+ roomInfo.getOwner().getLevel());
        if (!TextUtils.isEmpty(roomInfo.getOwner().getMale())) {
            if (roomInfo.getOwner().getMale().equals("女")) {
                holder.getImageView(R.id.sex).setImageResource(R.mipmap.live_women);
            } else {
                holder.getImageView(R.id.sex).setImageResource(R.mipmap.live_men);
            }
            holder.getImageView(R.id.sex).setVisibility(View.VISIBLE);
        } else {
            holder.getImageView(R.id.sex).setVisibility(View.INVISIBLE);
        }
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view_bow);
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        List<String> bowList = new ArrayList<>();
        // Melee rooms show the owner's bow category and a fixed mode tag; other rooms list every
        // allowed bow, if any, followed by a different fixed tag.
        if ("melee".equals(roomInfo.getMode())) {
            bowList.add(roomInfo.getOwner().getBowCategory());
            bowList.add("乱斗");
        } else {
            if (roomInfo.getAllowedBow()!= null) {
                bowList.addAll(roomInfo.getAllowedBow());
            }
            bowList.add("经典");
        }
        // The rule adds one final tag, with grab6 choosing a separate label; a non-melee grab6
        // room allowing two bows therefore yields four tags.
        if ("grab6".equals(roomInfo.getRule())) {
            bowList.add("抢6");
        } else {
            bowList.add("常规");
        }
        BattleBowAdapter adapter = new BattleBowAdapter(context,bowList);
        recyclerView.setAdapter(adapter);
        // The nested tag index pos is ignored and the outer row position is reported instead; the
        // outer listener is looked up at tap time, so one set after binding still receives the
        // tap.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(position);
                }
            }
        });

        holder.getTextView(R.id.location).setText(roomInfo.getOwner().getAssociation());
        holder.getTextView(R.id.distance).setText(roomInfo.getOwner().getDistance()+"米");
        // The summary joins total rounds, arrows per round and seconds per round into one line,
        // with fixed literals between them.
        holder.getTextView(R.id.round_info).setText(roomInfo.getTotalRound()+"回合 / 每回合"+roomInfo.getArrowPerRound()+"箭 / 每回合"+roomInfo.getCountdownPerRound()+"秒");
    }

}
