/*
 * Shows a round-by-round comparison of two archers' arena results in an expandable list, with one
 * group per round of the owner's scores and exactly one child per group. The group row shows both
 * players' round totals and an expand indicator. The totals are summed by NumberUtils.total with
 * scoreMap. The child shows each player's screenshot for the round and a grid of their arrow
 * scores. The joiner's data is read by the owner's round index, so missing joiner rounds are
 * padded with empty scores in both views. Row views are reused through tags holding
 * GroupViewHolder and ChildViewHolder.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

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
import com.beltavex.archeryplus.adapter.battle.ScoreStringAdapter;
import com.beltavex.archeryplus.entity.arena.ArenaUser;
import com.beltavex.archeryplus.ui.ImageActivity;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArenaDetailExpandAdater extends BaseExpandableListAdapter {
    private Context context;
    private ArenaUser owner;                            //自己的成绩
    private ArenaUser joiner;                            //对手的成绩
    private Map<String, Integer> scoreMap;         //分数与字母的map


    /**
     * owner may be null, which gives an empty list. joiner is read without a null check whenever a
     * group or child is drawn, so it must be set whenever owner has rounds.
     */
    public ArenaDetailExpandAdater(Context context, ArenaUser owner, ArenaUser joiner, Map<String, Integer> scoreMap) {
        this.context = context;
        this.owner = owner;
        this.joiner = joiner;
        this.scoreMap = scoreMap;
    }





    @Override
    public int getGroupCount() {
        // The owner's rounds decide the group count. With 6 owner rounds and 4 joiner rounds there
        // are 6 groups.
        if (owner == null)
            return 0;
        return owner.getScores().size();
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        // Every round expands into a single child that holds both players' details.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Groups and children carry no data objects, and the views read owner and joiner directly
        // by position.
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
        // IDs are plain positions, so they are reported as not stable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        Loger.e(groupPosition + "group");
        GroupViewHolder viewHolder;
        // A view is inflated and its holder attached as the tag only on first use. A recycled view
        // reuses the holder from its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.battle_detail_group, null);
            viewHolder = new GroupViewHolder();
            viewHolder.ownerScore = view.findViewById(R.id.owner_score);
            viewHolder.joinerScore = view.findViewById(R.id.joiner_score);
            viewHolder.round = view.findViewById(R.id.round);
            viewHolder.indicator = view.findViewById(R.id.indicator);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) view.getTag();
        }

        // Each round is a list of score strings. The cast requires the entries of getScores() to
        // be ArrayList instances.
        ArrayList<String> ownerScores = (ArrayList) owner.getScores().get(groupPosition);
        ArrayList<String> joinerScores = new ArrayList<>();

        // The joiner lacks this round when the index passes its last one, for example index 4
        // (round 5) when the joiner has only 4 rounds.
        if (groupPosition > joiner.getScores().size()-1) {
            // 对手尚无该回合成绩时以空分补齐
            for (int index = 0; index < ownerScores.size(); index++)
                joinerScores.add("");
        } else {
            joinerScores = (ArrayList) joiner.getScores().get(groupPosition);
        }
        // Both totals go through NumberUtils.total with the same scoreMap, so a padded round of
        // empty strings is totalled the same way as real scores.
        viewHolder.ownerScore.setText(String.valueOf(NumberUtils.total(ownerScores, scoreMap)));
        viewHolder.joinerScore.setText(String.valueOf(NumberUtils.total(joinerScores, scoreMap)));
        // groupPosition 0 shows "第1回合" (round 1).
        viewHolder.round.setText("第" + (groupPosition + 1) + "回合");

        // isExpanded is the expanded state, and the indicator text offers the opposite action.
        if (isExpanded) {
            //展开
            viewHolder.indicator.setSelected(true);
            viewHolder.indicator.setText("收起详情");
        } else {
            //收起
            viewHolder.indicator.setSelected(false);
            viewHolder.indicator.setText("展开详情");
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        Loger.e(childPosition + "childPosition");
        ChildViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.battle_detail_child, null);
            viewHolder = new ChildViewHolder();
            view.setTag(viewHolder);
            viewHolder.joinerImg = view.findViewById(R.id.joiner_img);
            viewHolder.ownerImg = view.findViewById(R.id.owner_img);
            viewHolder.gridJoiner = view.findViewById(R.id.grid_joiner);
            viewHolder.gridOwner = view.findViewById(R.id.grid_owner);
        } else {
            viewHolder = (ChildViewHolder) view.getTag();
        }

        // The screenshot lists are indexed by round and may be shorter than the score lists. The
        // size checks below fall back to the default image.
        final ArrayList ownerSnap = owner.getScreenshoot();
        final ArrayList joinerSnap = joiner.getScreenshoot();

        // "1" 表示该回合没有截图
        if (groupPosition < ownerSnap.size() && !"1".equals(ownerSnap.get(groupPosition)) && !TextUtils.isEmpty((String) ownerSnap.get(groupPosition))) {
            // loadError falls back to battle_default_competitor if loading fails. Tapping the
            // image opens this round's screenshot in ImageActivity.
            ImageUtils.loadError(context,(String) ownerSnap.get(groupPosition), viewHolder.ownerImg, R.mipmap.battle_default_competitor);
            viewHolder.ownerImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageActivity.go(context, (String) ownerSnap.get(groupPosition));
                }
            });
        } else {
            viewHolder.ownerImg.setImageResource(R.mipmap.battle_default_competitor);
        }

        if (groupPosition < joinerSnap.size() && !"1".equals(joinerSnap.get(groupPosition)) && !TextUtils.isEmpty((String) joinerSnap.get(groupPosition))) {
            // The joiner's screenshot follows the same rules as the owner's above.
            ImageUtils.loadError(context,(String) joinerSnap.get(groupPosition), viewHolder.joinerImg, R.mipmap.battle_default_competitor);
            viewHolder.joinerImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageActivity.go(context, (String) joinerSnap.get(groupPosition));
                }
            });
        } else {
            viewHolder.joinerImg.setImageResource(R.mipmap.battle_default_competitor);
        }

        // As in getGroupView, a round the joiner has not shot yet gets one empty entry per owner arrow.
        List<String> joinerRound = new ArrayList<>();
        if (groupPosition > joiner.getScores().size() - 1) {
            for (int index = 0; index < ((List) owner.getScores().get(groupPosition)).size(); index++)
                joinerRound.add("");
        } else {
            joinerRound = (List) joiner.getScores().get(groupPosition);
        }
        // Both grid adapters are created anew on every bind, so a highlighted cell lasts only
        // until the child is redrawn.
        ScoreStringAdapter joinerAdapter = new ScoreStringAdapter(joinerRound, context);
        ScoreStringAdapter ownerAdapter = new ScoreStringAdapter((List) owner.getScores().get(groupPosition), context);
        // The column count depends on how many rounds each player has, not on the arrows in this
        // round: 8 rounds give 4 columns, and 7 or fewer give 3.
        if (owner.getScores().size() > 7) {
            viewHolder.gridOwner.setNumColumns(4);
        } else {
            viewHolder.gridOwner.setNumColumns(3);
        }
        if (joiner.getScores().size() > 7) {
            viewHolder.gridJoiner.setNumColumns(4);
        } else {
            viewHolder.gridJoiner.setNumColumns(3);

        }
        // A tap only moves the highlighted cell in that grid's own adapter.
        viewHolder.gridOwner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ownerAdapter.setSelectPosition(position);
            }
        });
        viewHolder.gridJoiner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                joinerAdapter.setSelectPosition(position);
            }
        });
        viewHolder.gridOwner.setAdapter(ownerAdapter);
        viewHolder.gridJoiner.setAdapter(joinerAdapter);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The child row itself is not selectable. Its images and grid cells handle their own taps.
        return false;
    }


    /**
     * Cached views of a round header, kept in the group view's tag.
     */
    class GroupViewHolder {
        TextView ownerScore;
        TextView joinerScore;
        TextView round;
        TextView indicator;
    }

    /**
     * Cached views of a round's detail, kept in the child view's tag.
     */
    class ChildViewHolder {
        ImageView joinerImg;
        ImageView ownerImg;
        MyGridView gridJoiner;
        MyGridView gridOwner;
    }
}
