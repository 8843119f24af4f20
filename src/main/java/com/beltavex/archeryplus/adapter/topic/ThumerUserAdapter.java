/*
 * Lists users by avatar and name, followed by one extra trailing item with its own layout whenever
 * the list is not empty. For example, three users give four items: positions 0 to 2 are users and
 * position 3 is the trailer. An empty list gives no items at all, and no trailer.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.topic.UserBean;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class ThumerUserAdapter extends BaseAdapter<UserBean> {
    public ThumerUserAdapter(Context ctx, List<UserBean> list) {
        super(ctx, list);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount()==0?0:super.getItemCount()+1;
    }


    @Override
    public int getItemViewType(int position) {
        // The trailer sits at index list.size(), one past the last user, so it gets type 1 and
        // every user gets type 0.
        if(position==list.size()){
            return 1;
        }else
        return 0;
    }

    @Override
    public View getLayoutView(ViewGroup root, int pos) {
        switch (pos){
            case 0:
                return getView(root, R.layout.recyclerview_item_thum_user);
            case 1:
                return getView(root, R.layout.recyclerview_item_thum_empty);
            default:
                return getView(root, R.layout.recyclerview_item_thum_user);
        }
    }




    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Only user rows are bound, and the trailer keeps its layout as inflated. Tapping the
        // avatar opens that user's friend info screen by user id.
        if(getItemViewType(position)==0){
            UserBean userBean=list.get(position);
            ImageUtils.loadError(context,userBean.getAvatar(),holder.getImageView(R.id.head), R.mipmap.battle_default_head);
            holder.getTextView(R.id.username).setText(userBean.getUsername());
            holder.getImageView(R.id.head).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FriendInfoActivity.go(context,userBean.getUserId());
                }
            });
        }

    }
}
