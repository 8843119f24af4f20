/*
 * Binds each group battle member into a row with a grayscale avatar, the username and a status
 * button whose label and background follow the member's room status code. Rows are inflated
 * through the base adapter's getView helper and filled in onBindViewHolder from the shared list.
 */
package com.beltavex.archeryplus.ui.vip.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.battle.GroupBattleListBean;

import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class GroupBattleListAdapter extends BaseAdapter<GroupBattleListBean.MembersBean> {
    Activity mContext;


    public GroupBattleListAdapter(Activity context, List<GroupBattleListBean.MembersBean> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.item_battle_group_detail);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GroupBattleListBean.MembersBean bean = list.get(position);


        //头像
        Glide.with(context).load(bean.getAvatar()).error(R.mipmap.battle_default_head).centerCrop()
.transform(new GrayscaleTransformation())
                .into(holder.getImageView(R.id.iv_head_img));

        holder.getTextView(R.id.tv_name).setText(bean.getUsername());
        // str stays empty when the status matches none of the codes below, so the button then
        // shows no text and keeps whatever background its recycled view last had.
        String str = "";
        TextView textView = holder.getTextView(R.id.tv_battle_status);
        // Codes 20, 30 and 90 get the red background, and codes 10, 40 and 50 get the red-gray
        // one; each code also picks its own label.
        if ( bean.getRoomInfo().getStatus()== 10) {
            textView.setBackgroundResource(R.drawable.shape_button_red_gray);
            str = "未开始";
        } else if ( bean.getRoomInfo().getStatus() == 20) {
            textView.setBackgroundResource(R.drawable.shape_button_red);
            str = "创建房间";
        } else if ( bean.getRoomInfo().getStatus() == 30) {
            textView.setBackgroundResource(R.drawable.shape_button_red);
            str = "进入对战";
        } else if ( bean.getRoomInfo().getStatus() == 40) {
            textView.setBackgroundResource(R.drawable.shape_button_red_gray);
            str = "对战中";
        } else if ( bean.getRoomInfo().getStatus() == 50) {
            textView.setBackgroundResource(R.drawable.shape_button_red_gray);
            str = "已结束";

        } else if  ( bean.getRoomInfo().getStatus() == 90) {
            textView.setBackgroundResource(R.drawable.shape_button_red);
            str = "去观战";
        }

        // Runs after the whole chain, so a single setText covers every branch, including the
        // empty-label case.
        holder.getTextView(R.id.tv_battle_status).setText(str);

    }
}
