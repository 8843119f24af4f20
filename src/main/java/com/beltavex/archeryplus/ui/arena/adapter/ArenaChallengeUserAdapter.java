/*
 * Lists ArenaOwner entries with avatar, username and a formatted time. When the defeat flag is
 * set, every row switches to a result layout that also shows win or loss and the total score. The
 * flag is shared by all rows: getItemViewType reports TYPE_DEFEAT for each position while it is
 * true, getLayoutView inflates the matching layout, and onBindViewHolder fills the extra views
 * only under the same flag. setDefeat changes the flag and rebinds every row, so the rows take the
 * other layout.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.arena.ArenaOwner;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.List;

/**
 * 竞技人员
 */
public class ArenaChallengeUserAdapter extends BaseAdapter<ArenaOwner> {
    /**
     * Chooses the layout and binding for all rows at once, not per item.
     */
    boolean defeat;
    public ArenaChallengeUserAdapter(Context context, List<ArenaOwner> list,boolean defeat) {
        super(context, list);
        this.defeat=defeat;
    }

    public void setDefeat(boolean defeat) {
        this.defeat = defeat;
        // Without a full rebind, rows already on screen would keep the layout of the old flag.
        notifyDataSetChanged();
    }

    /**
     * View-type value compared in getLayoutView to pick the result layout.
     */
    private static final int TYPE_DEFEAT = 0x7f0d0001;

    @Override
    public int getItemViewType(int position) {
        return defeat ? TYPE_DEFEAT : super.getItemViewType(position);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DEFEAT){
            return getView(parent, R.layout.recyclerview_item_arena_challenge_user_success);
        }
        return getView(parent, R.layout.recyclerview_item_arena_challenge_user);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ArenaOwner bean = list.get(position);

        if (defeat){
            try {
                boolean isDefeat=bean.isDefeat();
                // Shows "胜利" (victory) in orange_light when isDefeat is true, otherwise "失败"
                // (defeat) in black_6.
                holder.getTextView(R.id.result).setText(isDefeat?"胜利":"失败");
                holder.getTextView(R.id.result).setTextColor(isDefeat?
                        ContextCompat.getColor(getContext(),R.color.orange_light):
                        ContextCompat.getColor(getContext(),R.color.black_6));

                // A total of 87 becomes "87\t环" (length 4). The two spans below cover only index
                // 3, the 环 unit, colouring it black_6 and setting it to 10 dp.
                SpannableString spannableString=new SpannableString(bean.getTotalScore()+"\t环");
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.black_6)),spannableString.length()-1,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(10,true),spannableString.length()-1,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.getTextView(R.id.score).setText(spannableString);

            }catch (Exception e){
                // A failure while building the result views is printed and logged, not rethrown,
                // so the avatar, name and time below are still bound.
                e.printStackTrace();
                Loger.e(e.toString());
            }
        }

        ImageUtils.load(getContext(),bean.getAvatar(), holder.getImageView(R.id.head));
        holder.getTextView(R.id.username).setText(bean.getUsername());
        // "HH" gives a 24-hour clock, so 14:30 is shown as 14:30.
        holder.getTextView(R.id.time).setText(DateUtils.longTimeToStr(bean.getTimestamp(),"yyyy-MM-dd HH:mm"));

        // Only the selected row gets the highlight drawable, and clearing it elsewhere removes it
        // from recycled views.
        if (selectPosition==position){
            holder.getView(R.id.bg).setBackground(ContextCompat.getDrawable(getContext(),R.drawable.video_selected_bg));
        }else {
            holder.getView(R.id.bg).setBackground(null);
        }

    }
}
