/*
 * Binds VIP benefit rows with an icon, a title and an introduction text.
 */
package com.beltavex.archeryplus.ui.vip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.vip.VipRight;

import java.util.List;

public class VipRightAdapter extends BaseAdapter<VipRight> {


    public VipRightAdapter(Context context, List<VipRight> list) {
        super(context,list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent,R.layout.recyclerview_item_vip_right);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VipRight vipRight = list.get(position);
        // isShow picks getImg when true and getDefaultImg otherwise; both are resource ids passed
        // straight to setImageResource.
        if(vipRight.isShow()){
            holder.getImageView(R.id.img).setImageResource(vipRight.getImg());
        }else{
            holder.getImageView(R.id.img).setImageResource(vipRight.getDefaultImg());
        }
        holder.getTextView(R.id.title).setText(vipRight.getTitle());
        holder.getTextView(R.id.content).setText(vipRight.getIntroduction());
    }
}
