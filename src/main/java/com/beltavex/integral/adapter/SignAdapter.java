/*
 * Lays out one sign-in cell per Integer score in a grid, sized from the screen width, with the day
 * label taken from signDays at the same index. The first signDay positions are shown as signed:
 * background visible, bottom and day label selected, and the check image shown. setSignDay changes
 * that count and redraws every cell, while the scores and labels stay as given to the constructor.
 */
package com.beltavex.integral.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

import java.util.List;

public class SignAdapter extends BaseAdapter<Integer> {
    private int signDay;
    /**
     * Read by position, so it must hold at least as many labels as the score list has items.
     */
    private List<String> signDays;

    public SignAdapter(Context context, List<Integer> list, int signDay, List<String> signDays) {
        super(context, list);
        this.signDay = signDay;
        this.signDays = signDays;

    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
        notifyDataSetChanged();

    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_score_sign);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RelativeLayout container = holder.getRelativeLayout(com.xuexiang.xui.R.id.container);
        final GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) container.getLayoutParams();
        // Four cell widths share the screen width less 45dp. On a 1080px screen where dip2px turns
        // 45dp into 135px and 5dp into 15px, a cell is (1080 - 135) / 4 = 236px wide and 236 + 15
        // = 251px high.
        params.width = (ScreenInfo.getWidth(context) - ScreenInfo.dip2px(context, 45)) / 4;
        params.height = (ScreenInfo.getWidth(context) - ScreenInfo.dip2px(context, 45)) / 4 + ScreenInfo.dip2px(getContext(), 5);
        // Positions 0 to 2 get no top margin, and every later cell gets 5dp.
        if (position > 2) {
            params.topMargin = ScreenInfo.dip2px(context, 5);
        } else {
            params.topMargin = 0;
        }
        container.setLayoutParams(params);

        // With signDay 3, positions 0, 1 and 2 are drawn as signed; signDay 0 leaves every cell
        // unsigned.
        holder.getLinearLayout(R.id.bg).setVisibility(position < signDay ? View.VISIBLE : View.GONE);
        holder.getRelativeLayout(R.id.sign_bottom).setSelected(position < signDay);
        holder.getTextView(R.id.day).setSelected(position < signDay);
        final String score = String.valueOf(list.get(position));
        SpannableString spannableString = new SpannableString("积分\t+" + score);
        AbsoluteSizeSpan colorSpan2 = new AbsoluteSizeSpan(ScreenInfo.sp2px(context, 12));
        spannableString.setSpan(colorSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan colorSpan1 = new AbsoluteSizeSpan(ScreenInfo.sp2px(context, 12));
        spannableString.setSpan(colorSpan1, 1, score.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.score).setText(spannableString);

        holder.getTextView(R.id.day).setText(signDays.get(position));
        ImageView imageView = holder.getImageView(R.id.sign_already);
        imageView.setVisibility(position < signDay ? View.VISIBLE : View.GONE);
    }
}
