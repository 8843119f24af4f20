/*
 * Binds online battle results to home cards. The title, sponsor, contest time text and cover image
 * come straight from each OnlineResultsBean, with no formatting or click handling here.
 */
package com.beltavex.archeryplus.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.live.BattleAllEntity;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class BattleOnlineAdapter extends BaseAdapter<BattleAllEntity.OnlineResultsBean> {

    public BattleOnlineAdapter(Context context, List<BattleAllEntity.OnlineResultsBean> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup container, int position) {
        View view = getView(container, R.layout.recyclerview_item_battle_home);
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BattleAllEntity.OnlineResultsBean bean = list.get(position);

        holder.getTextView(R.id.title).setText(bean.getTitle());
        holder.getTextView(R.id.author).setText(bean.getSponsor());
        holder.getTextView(R.id.time).setText(bean.getContestTime());
        // The cover is loaded through ImageUtils with the context from getContext. Unlike the
        // offline list, the load is requested even when the cover string is empty.
        ImageUtils.load(getContext(), bean.getCover(), holder.getImageView(R.id.img));
    }

}
