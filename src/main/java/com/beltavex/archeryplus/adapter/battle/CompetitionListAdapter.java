/*
 * Binds contests into list rows and opens the matching contest home screen on tap. Each row shows
 * title, sponsor, time, a signed-up marker and the cover image. The click handler re-reads the
 * contest at the row's current position, and its scoreType decides between the two home
 * activities, with the contest id passed along.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.match.Contest;
import com.beltavex.archeryplus.ui.battle.HomeJfBattleActivity;
import com.beltavex.archeryplus.ui.battle.HomefgBattleActivity;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

/**
 * 赛事列表：封面、标题、主办方、时间；点击进入赛事主页（积分赛 scoreType "points" 进积分赛主页）
 */
public class CompetitionListAdapter extends BaseAdapter<Contest> {

    public CompetitionListAdapter(Context context, List<Contest> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.item_competition_list);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Contest bean = list.get(position);
        holder.getTextView(R.id.title).setText(bean.getTitle());
        holder.getTextView(R.id.author).setText(bean.getSponsor());
        holder.getTextView(R.id.time).setText(bean.getContestTime());
        // The status text is set even when the contest is not signed, so a recycled row never
        // keeps another contest's "已报名".
        holder.getTextView(R.id.status).setText(bean.isSigned() ? "已报名" : "");
        ImageUtils.load(getContext(), bean.getCover(), holder.getImageView(R.id.img));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, since the bound position goes stale when rows
                // are inserted or removed; a negative value means the row has left the adapter.
                int pos = holder.getAdapterPosition();
                if (pos < 0) {
                    return;
                }
                Contest contest = list.get(pos);
                // Only the exact string "points" opens the points home; any other value, null
                // included, opens HomefgBattleActivity, and calling equals on the literal avoids a
                // null dereference.
                Class<?> home = "points".equals(contest.getScoreType()) ? HomeJfBattleActivity.class : HomefgBattleActivity.class;
                // Both home activities receive the contest id under the key "id".
                context.startActivity(new Intent(context, home).putExtra("id", contest.getContestId()));
            }
        });
    }
}
