/*
 * Lists Broadcast items through the shared BaseAdapter, with an optional list of MatchLive entries
 * placed ahead of them. When matchLiveList is non-null, the first matchLiveList.size() positions
 * report view type 2 and the remaining ones type 1, and the item count adds both lists. Both types
 * inflate the same row layout.
 */
package com.beltavex.archeryplus.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.live.Broadcast;
import com.beltavex.archeryplus.entity.match.MatchLive;

import java.util.List;

public class PersonalLiveAdapter extends BaseAdapter<Broadcast> {



    List<MatchLive> matchLiveList;

    @Override
    public int getItemCount() {
        // With no MatchLive list the base count stands alone; otherwise both are added, e.g. 2
        // matches and 3 broadcasts give 5 positions, of which 0 and 1 are type 2.
        return matchLiveList==null?super.getItemCount():matchLiveList.size() + super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {

        return (matchLiveList != null && matchLiveList != null && position < matchLiveList.size() ? 2 : 1);
    }

    @Override
    public View getLayoutView(ViewGroup parent,int viewType) {

        // The view type is ignored here, so both kinds share one layout.
        return getView(parent,R.layout.recyclerview_item_persnal_live_new);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position)==1){


        }

    }

    protected PersonalLiveAdapter() {
        super(null, null);
    }

}
