/*
 * Binds a list of medals into RecyclerView rows. For each row it takes the medal name from the
 * list and looks up that row's icon and unlock-condition text in MedalDictionary. Rows up to a set
 * position show the earned icon, and every later row shows the locked one.
 */
package com.beltavex.archeryplus.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.medal.MedalInfo;

import java.util.List;

/**
 * 勋章馆适配器
 */

public class MedalAdapter extends BaseAdapter<MedalInfo>{
    public MedalAdapter(Context mContext, List<MedalInfo> mList) {
        super(mContext, mList);
    }
    /**
     * Last list position that counts as earned. The default -1 means no row shows an earned icon.
     * Example: after setGetindex(2), positions 0, 1 and 2 get earned icons and position 3 onward
     * get locked ones.
     */
    private int getindex=-1;
    /**
     * Does not refresh any rows itself, so the new value appears only on rows bound after the
     * call.
     */
    public void setGetindex(int index){
        getindex=index;
    }
    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // Only view type 0 has a layout, which matches getItemViewType below.
        switch (viewType){
            case 0:
                return  getView( parent,R.layout.recyclerview_item_medal);
        }
        return  null;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if(getItemViewType(position)==0){
            String medal_name= list.get(position).getName();
            // The name must be a key in both icon maps, or get returns null and intValue() throws.
            if(position<=getindex)
                holder.getImageView(R.id.medalicon).setImageResource(MedalDictionary.medalimgmap.get(medal_name).intValue());
            else
                holder.getImageView(R.id.medalicon).setImageResource(MedalDictionary.unMedal.get(medal_name).intValue());

            holder.getTextView(R.id.medalname).setText(medal_name);
            holder.getTextView(R.id.medalcondition).setText(MedalDictionary.medalconditions.get(medal_name));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return (list == null? 0 : list.size());
    }
}
