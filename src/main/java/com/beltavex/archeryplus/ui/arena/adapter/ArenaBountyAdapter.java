/*
 * Renders each ArenaBounty as a row with its rank and up to three reward boxes for rating,
 * diamonds and score, each showing an amount prefixed with "+". A box whose amount is zero is
 * hidden with GONE. The visible boxes share the screen width equally. Each bind rewrites every
 * box's visibility and layout params, so a recycled row keeps nothing from its previous bounty.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.arena.ArenaBounty;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

import java.util.List;

public class ArenaBountyAdapter extends BaseAdapter<ArenaBounty> {
    public ArenaBountyAdapter(Context context, List<ArenaBounty> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_arena_bounty_adapter);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArenaBounty bounty = list.get(position);
        holder.getTextView(R.id.rank).setText(bounty.getRank());
        // A rate of 5 shows as "+5", and diamonds and score are prefixed the same way.
        holder.getTextView(R.id.tv_rating).setText("+" + bounty.getRate());
        holder.getTextView(R.id.tv_diamond).setText("+" + bounty.getDiamond());
        holder.getTextView(R.id.tv_score).setText("+" + bounty.getScore());
        // Each box gets a third of the screen width minus 70 dp. If the screen is 1080 px and 70
        // dp converts to 210 px, every box is (1080 - 210) / 3 = 290 px.
        int width=(ScreenInfo.getWidth(getContext())-ScreenInfo.dip2px(getContext(),70))/3;
        FrameLayout ratingLayout=holder.getFrameLayout(R.id.rating_layout);
        FrameLayout diamongLayout=holder.getFrameLayout(R.id.diamond_layout);
        FrameLayout scoreLayout=holder.getFrameLayout(R.id.score_layout);
        // The 20 dp gap is placed only before a box whose preceding box is shown, as the two
        // margin expressions below decide.
        int leftDistance= ScreenInfo.dip2px(getContext(),20);
        if(bounty.getRate()==0){
            ratingLayout.setVisibility(View.GONE);
        }else {
            ratingLayout.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams)
                    ratingLayout.getLayoutParams();
            layoutParams.width=width;
            // The rating box always comes first, so it never gets a left margin.
            layoutParams.leftMargin=0;
            ratingLayout.setLayoutParams(layoutParams);
        }
        if(bounty.getDiamond()==0){
            diamongLayout.setVisibility(View.GONE);
        }else {
            diamongLayout.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams)
                    diamongLayout.getLayoutParams();
            layoutParams.width=width;
            // The diamond box is indented 20 dp only when the rating box is visible, so it sits
            // flush left when it is the first box shown.
            layoutParams.leftMargin=bounty.getRate()==0?0:leftDistance;
            layoutParams.rightMargin=0;
            diamongLayout.setLayoutParams(layoutParams);
        }
        if(bounty.getScore()==0){
            scoreLayout.setVisibility(View.GONE);
        }else {
            scoreLayout.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) scoreLayout.getLayoutParams();
            layoutParams.width=width;
            // The score box's gap depends only on the diamond amount. With diamonds 0 and rating
            // 3, the score box gets no left margin even though the rating box is shown.
            layoutParams.leftMargin=bounty.getDiamond()==0?0:leftDistance ;
            layoutParams.rightMargin=0;
            scoreLayout.setLayoutParams(layoutParams);
        }

    }
}
