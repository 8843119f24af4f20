/*
 * Shows medal images, one per string key, looking each key up in MedalDictionary.medalimgmap to
 * get a drawable resource.
 */
package com.beltavex.archeryplus.adapter.info;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.user.MedalDictionary;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class InfoMedalAdapter extends BaseAdapter<String> {
    public InfoMedalAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_info_medal);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row's root view is used directly as the image, so the layout's root must be an
        // ImageView or the cast throws.
        ImageView medal = (ImageView) holder.getmConvertView();
        Integer medalImg = MedalDictionary.medalimgmap.get(list.get(position));
        // A key with no entry sets resource 0, which clears the image so a recycled row shows no
        // earlier medal.
        if(medalImg==null)
            medal.setImageResource(0);
        else medal.setImageResource(medalImg);
    }
}
