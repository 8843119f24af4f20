/*
 * Drives an ExpandableListView of battle rounds. Each group row is one BattleScore and shows the
 * last score of each side, the round number and an expand/collapse label. Its single child shows
 * both players' screenshots and per-arrow score grids. scoreList sets the group count, while
 * shootList is read at the same group position and may be shorter; rounds past its end get the
 * default competitor images. getGroup and getChild return null, so callers must read data from the
 * lists given to the constructor, not from the adapter.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.battle.BattleScore;
import com.beltavex.archeryplus.entity.live.ScreenShoot;
import com.beltavex.archeryplus.ui.ImageActivity;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.widget.MyGridView;

import java.util.List;

public class BattleDetailExpandAdater extends BaseExpandableListAdapter {

    /**
     * One entry per round; a null list yields zero groups.
     */
    private List<BattleScore> scoreList;
    /**
     * Screenshots per round, matched to scoreList by index.
     */
    private List<ScreenShoot> shootList;
    private Context context;

    public BattleDetailExpandAdater(Context context, List<BattleScore> scoreList, List<ScreenShoot> shootList) {
        this.context = context;
        this.scoreList = scoreList;
        this.shootList = shootList;
    }

    @Override
    public int getGroupCount() {
        return scoreList == null ? 0 : scoreList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every round has exactly one detail child, holding both sides' images and grids.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No item object is exposed; the views read scoreList and shootList directly.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not reported as stable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Loger.e(groupPosition+"group");
        GroupViewHolder groupViewHolder = null;
        // convertView recycling: the holder is created and stored in the tag once, then fetched
        // from the tag on later calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.battle_detail_group, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.ownerScore = (TextView) convertView.findViewById(R.id.owner_score);
            groupViewHolder.joinerScore = (TextView) convertView.findViewById(R.id.joiner_score);
            groupViewHolder.round = (TextView) convertView.findViewById(R.id.round);
            groupViewHolder.indicator = (TextView) convertView.findViewById(R.id.indicator);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // A side's shown score is the last element of its list, so a non-null list needs at least
        // one entry; for example, a list of 9, 10, 19 shows 19.
        if (scoreList.get(groupPosition).getOwner() != null) {
            List<Integer> owner = scoreList.get(groupPosition).getOwner();
            groupViewHolder.ownerScore.setText(""+String.valueOf(owner.get(owner.size() - 1)));
        }else {
            // When a side has no list, its text view is left unchanged.
            Loger.e("owner空");
        }
        if (scoreList.get(groupPosition).getJoiner() != null){
            List<Integer> joiner = scoreList.get(groupPosition).getJoiner();
            groupViewHolder.joinerScore.setText(""+String.valueOf(joiner.get(joiner.size() - 1)));
        }else{
            Loger.e("joiner空");
        }
        // Round labels are 1-based: group 0 shows round 1.
        groupViewHolder.round.setText("第"+(groupPosition + 1)+ "回合");
        // The indicator's selected state and label follow the expansion state passed in by the
        // list view.
        if (isExpanded) {
            groupViewHolder.indicator.setSelected(true);
            groupViewHolder.indicator.setText("收起详情");
        } else {
            groupViewHolder.indicator.setSelected(false);
            groupViewHolder.indicator.setText("展开详情");
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Loger.e(childPosition+"childPosition");
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.battle_detail_child, null);
            childViewHolder = new ChildViewHolder();
            convertView.setTag(childViewHolder);
            childViewHolder.joinerImg = (ImageView) convertView.findViewById(R.id.joiner_img);
            childViewHolder.ownerImg = (ImageView) convertView.findViewById(R.id.owner_img);
            childViewHolder.gridJoiner = (MyGridView) convertView.findViewById(R.id.grid_joiner);
            childViewHolder.gridOwner = (MyGridView) convertView.findViewById(R.id.grid_owner);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // shootList may hold fewer rounds than scoreList; positions beyond it get default images
        // and no new click handlers.
        if (groupPosition < shootList.size()) {
            if (!TextUtils.isEmpty(shootList.get(groupPosition).getOwner())) {
                // A screenshot is made clickable only when its reference is non-empty; a tap opens
                // that reference in ImageActivity.
                childViewHolder.ownerImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageActivity.go(context, shootList.get(groupPosition).getOwner());
                    }
                });
            }
            if (!TextUtils.isEmpty(shootList.get(groupPosition).getJoiner())) {
                childViewHolder.joinerImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageActivity.go(context, shootList.get(groupPosition).getJoiner());
                    }
                });
            }
            // Both images are loaded even when a reference is empty, with the default competitor
            // image as the fallback resource.
            ImageUtils.loadError(context, shootList.get(groupPosition).getJoiner(), childViewHolder.joinerImg,R.mipmap.battle_default_competitor);
            ImageUtils.loadError(context, shootList.get(groupPosition).getOwner(), childViewHolder.ownerImg,R.mipmap.battle_default_competitor);
        } else {
            childViewHolder.joinerImg.setImageResource(R.mipmap.battle_default_competitor);
            childViewHolder.ownerImg.setImageResource(R.mipmap.battle_default_competitor);
        }
        // Fresh grid adapters are built on every bind from this round's lists, either of which may
        // be null.
        final BattleDetailScoreAdapter joinerAdapter = new BattleDetailScoreAdapter(scoreList.get(groupPosition).getJoiner(), context);
        final BattleDetailScoreAdapter ownerAdapter = new BattleDetailScoreAdapter(scoreList.get(groupPosition).getOwner(), context);
        if (scoreList.get(groupPosition).getOwner() != null) {
            // More than 7 arrows switches the grid to 4 columns, so 8 arrows lay out as two rows
            // of 4; otherwise the column count is not touched here.
            if (scoreList.get(groupPosition).getOwner().size() > 7){
                childViewHolder.gridOwner.setNumColumns(4);
            }
        }
        if (scoreList.get(groupPosition).getJoiner() != null) {
            if (scoreList.get(groupPosition).getJoiner().size() > 7){
                childViewHolder.gridJoiner.setNumColumns(4);
            }
        }
        // Tapping a grid cell marks it selected through that side's own adapter, so the two grids
        // keep separate selections.
        childViewHolder.gridOwner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ownerAdapter.setSelectPosition(position);
            }
        });
        childViewHolder.gridJoiner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                joinerAdapter.setSelectPosition(position);
            }
        });
        childViewHolder.gridOwner.setAdapter(ownerAdapter);
        childViewHolder.gridJoiner.setAdapter(joinerAdapter);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as list items; taps inside are handled by the grids and
        // image views.
        return false;
    }

    /**
     * Holds the group row's views in the convertView tag, so findViewById runs once per inflated
     * view.
     */
    class GroupViewHolder {
        TextView ownerScore;
        TextView joinerScore;
        TextView round;
        TextView indicator;
    }

    /**
     * Holds the child row's screenshot images and score grids for reuse in the same way.
     */
    class ChildViewHolder {
        ImageView joinerImg;
        ImageView ownerImg;
        MyGridView gridJoiner;
        MyGridView gridOwner;
    }
}
