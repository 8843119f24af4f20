/*
 * Binds ranked players to rows that show rank, rounded avatar, nickname, gym, id and best score.
 * Ranks 1 to 3 get a highlighted colour scheme and background, and all other ranks get a plain
 * one. Avatar taps go to a listener registered through setmListener, which must be set before a
 * row is tapped because the click handler calls it without a null check.
 */
package com.beltavex.archeryplus.adapter.match;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.match.Rank;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RankAdapter extends BaseAdapter<Rank> {
    public RankAdapter(Context context, List<Rank> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.item_ranklist);
    }


    /**
     * Callback that receives the adapter position of the row whose avatar was tapped.
     */
    public interface RankAdapterListenter {
        void onavatarlick(int position);
    }


    private RankAdapterListenter mListener;

    public void setmListener(RankAdapterListenter listener){
        this.mListener = listener;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Rank rank = list.get(position);
        holder.getTextView(R.id.rank).setText(String.valueOf(rank.getRank()));
        // Loads the avatar with corners rounded to a radius of 30 and a margin of 0, as defined by
        // RoundedCornersTransformation.
        Glide.with(context).load(rank.getAvatar()).transform(new RoundedCornersTransformation(30,0)).into(holder.getImageView(R.id.avatar));
        holder.getImageView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the final parameter captured at bind time, so the callback gets the
                // index this row was bound with.
                mListener.onavatarlick(position);
            }
        });
        // Both branches set the same four properties: two text colours, the rank colour and the
        // root background. A recycled row therefore never keeps the top-three styling. A rank of 3
        // or lower, including 0 or negative values, takes the highlighted branch.
        if(rank.getRank()<=3){
            holder.getTextView(R.id.username).setTextColor(ContextCompat.getColor(context,R.color.theme_coke));
            holder.getTextView(R.id.usernickname).setTextColor(ContextCompat.getColor(context,R.color.theme_coke));
            holder.getView(R.id.root).setBackground(ContextCompat.getDrawable(context,R.drawable.ranklistitem_topbg));
            holder.getTextView(R.id.rank).setTextColor(ContextCompat.getColor(context,R.color.red_rank));


        }else{
            holder.getTextView(R.id.username).setTextColor(ContextCompat.getColor(context,R.color.gray_white));
            holder.getTextView(R.id.usernickname).setTextColor(ContextCompat.getColor(context,R.color.gray_white));
            holder.getTextView(R.id.rank).setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.getView(R.id.root).setBackgroundColor(ContextCompat.getColor(context,R.color.modulecolor));
        }
        // The gym text is set to empty when missing, so a recycled row does not keep the previous
        // player's gym.
        if(TextUtils.isEmpty(rank.getGym())){
            holder.getTextView(R.id.usergym).setText("");

        }else{
            holder.getTextView(R.id.usergym).setText(rank.getGym());
        }
        holder.getTextView(R.id.usernickname).setText(rank.getUsername());
        holder.getTextView(R.id.userid).setText("ID: "+rank.getUid());
        holder.getTextView(R.id.recored).setText(String.valueOf(rank.getBestScore()));

    }
}
