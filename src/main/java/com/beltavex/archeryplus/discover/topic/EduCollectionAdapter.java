/*
 * Adapter for Info items that inflates recyclerview_item_edu_collection for every row;
 * onBindViewHolder sets no data, so each row shows only what that layout itself holds.
 */
package com.beltavex.archeryplus.discover.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.news.Info;

import java.util.List;

public class EduCollectionAdapter extends BaseAdapter<Info> {

    public EduCollectionAdapter(Context context, List<Info> data) {
        super(context, data);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_edu_collection);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }
}
