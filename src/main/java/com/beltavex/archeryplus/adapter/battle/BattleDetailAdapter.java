/*
 * Shows one expandable row per battle round. The last entry of each side's score list is shown as
 * that side's round score. The expanded part holds both sides' screenshots and a grid of the
 * remaining entries, which BattleDetailScoreAdapter renders. The map field keeps an expansion flag
 * per position: the indicator's click listener toggles it, and each rebind reads it back, so a
 * recycled row keeps its state. Screenshots are matched to rounds by index, and rounds beyond
 * shootList get default images.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.battle.BattleScore;
import com.beltavex.archeryplus.entity.live.ScreenShoot;
import com.beltavex.archeryplus.ui.ImageActivity;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BattleDetailAdapter extends BaseAdapter<BattleScore> {

    /**
     * This is the list handed to the base constructor, also kept here to read each round's owner
     * and joiner score lists.
     */
    private List<BattleScore> scoreList ;

    /**
     * Screenshot URLs per round, indexed like scoreList. This list can be shorter than scoreList,
     * which onBindViewHolder checks.
     */
    private List<ScreenShoot> shootList ;

    /**
     * Expansion state keyed by adapter position. A missing key binds as collapsed, and the first
     * click on such a row expands it.
     */
    private Map<Integer,Boolean> map = new HashMap<>();


    public BattleDetailAdapter(Context context,List<BattleScore> scoreList,List<ScreenShoot> shootList) {
        super(context, scoreList);
        this.scoreList=scoreList;
        this.shootList =shootList;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recycler_view_item_battle_score_detail);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(scoreList.get(position).getOwner()!=null){
            List<Integer> owner = scoreList.get(position).getOwner();
            // The last element is taken as the side's score for the round, so [9, 10, 8, 27] shows
            // 27, and the grid below shows the other entries.
            holder.getTextView(R.id.owner_score).setText(""+owner.get(owner.size()-1));
        }else {
            Loger.e("owner空");
        }
        if(scoreList.get(position).getJoiner()!=null){
            List<Integer> join = scoreList.get(position).getJoiner();
            holder.getTextView(R.id.joiner_score).setText(""+join.get(join.size()-1));
        }else {
            Loger.e("joiner空");
        }
        final TextView indicator = holder.getTextView(R.id.indicator);

        // The round label uses the 1-based position, so position 0 is passed to
        // NumberUtils.numberToString as 1.
        holder.getTextView(R.id.round).setText("第"+ NumberUtils.numberToString(position + 1)+"回合");
        // Map.get returns null for rows that were never toggled, so the null check must come
        // before the Boolean is unboxed.
        if(map.get(position)!=null && map.get(position)){
            indicator.setSelected(true);
            indicator.setText("收起详情");
            holder.getView(R.id.child_bg).setVisibility(View.VISIBLE);
        }else {
            indicator.setSelected(false);
            indicator.setText("展开详情");
            holder.getView(R.id.child_bg).setVisibility(View.GONE);
        }

        holder.getTextView(R.id.indicator).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A missing key means the row was shown collapsed, so the first click expands it.
                // After that, each click inverts the stored value, which a later rebind of this
                // position restores.
                boolean expanded=true;//map中没有值时展开
                if(map.get(position)==null){//没有值
                    expanded=true;
                }else {
                    expanded=!map.get(position);
                }
                map.put(position,expanded);
                indicator.setSelected(expanded);//取反赋值
                if(expanded){
                    holder.getView(R.id.child_bg).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.child_bg).setVisibility(View.GONE);
                }

            }
        });


        ImageView ownerImg = holder.getImageView(R.id.owner_img);
        ImageView joinerImg = holder.getImageView(R.id.joiner_img);
        GridView ownerGrid = holder.getGrid(R.id.grid_owner);
        GridView joinerGrid = holder.getGrid(R.id.grid_joiner);

        // Rounds without a screenshot entry get the default image on both sides.
        if (position < shootList.size()) {
            if (!TextUtils.isEmpty(shootList.get(position).getOwner())) {
                // A listener is attached only when the URL is non-empty. On tap it opens
                // ImageActivity with that URL.
                ownerImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageActivity.go(context, shootList.get(position).getOwner());
                    }
                });
            }
            if (!TextUtils.isEmpty(shootList.get(position).getJoiner())) {
                joinerImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageActivity.go(context, shootList.get(position).getJoiner());
                    }
                });
            }
            ImageUtils.loadError(context,shootList.get(position).getJoiner(),joinerImg,R.mipmap.battle_default_competitor);
            ImageUtils.loadError(context,shootList.get(position).getOwner(),ownerImg,R.mipmap.battle_default_competitor);
        }else{
            joinerImg.setImageResource(R.mipmap.battle_default_competitor);
            ownerImg.setImageResource(R.mipmap.battle_default_competitor);
        }
        // New score adapters are built on every bind: adapter2 serves the joiner grid and adapter1
        // the owner grid. The click listeners below capture them.
        final BattleDetailScoreAdapter adapter2 = new BattleDetailScoreAdapter(scoreList.get(position).getJoiner(),context);
        final BattleDetailScoreAdapter adapter1 = new BattleDetailScoreAdapter(scoreList.get(position).getOwner(),context);
        if(scoreList.get(position).getOwner()!=null){
            // More than seven entries switch the grid to four columns. Because the last entry is
            // hidden from the grid, eight entries show seven cells.
            if(scoreList.get(position).getOwner().size()>7){
                ownerGrid.setNumColumns(4);
            }
        }
        if(scoreList.get(position).getJoiner()!=null){
            if(scoreList.get(position).getJoiner().size()>7){
                joinerGrid.setNumColumns(4);
            }
        }




        // The tapped cell's index is stored as that side's selected position, which getViewHolder
        // compares against to mark the cell selected.
        ownerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long p) {
                adapter1.setSelectPosition(position1);
            }
        });
        joinerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long p) {
                adapter2.setSelectPosition(position1);
            }
        });

        ownerGrid.setAdapter(adapter1);
        joinerGrid.setAdapter(adapter2);

    }


}
