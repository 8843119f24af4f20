/*
 * Binds each BindUser in the list to one row of recyclerview_item_bindeduser, showing the user's
 * name, avatar and level. BaseAdapter.getView inflates each row and onBindViewHolder fills it from
 * the entry at that position.
 */
package com.beltavex.archeryplus.adapter.gym;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.gym.BindUser;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class BindedUserAdapter extends BaseAdapter<BindUser> {

    public BindedUserAdapter(Context context, List<BindUser> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int position) {
        return getView(parent, R.layout.recyclerview_item_bindeduser);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.getTextView(R.id.username).setText(list.get(position).getName());
        // The avatar goes through ImageUtils.loadHolder, with battle_default_head passed as its
        // drawable argument.
        ImageUtils.loadHolder(context, list.get(position).getAvatar(), holder.getImageView(R.id.usericon), R.mipmap.battle_default_head);
        // The level is shown after a fixed prefix, so a level of 5 reads Lv.5.
        holder.getTextView(R.id.level).setText("Lv." + list.get(position).getLevel());
    }
}
