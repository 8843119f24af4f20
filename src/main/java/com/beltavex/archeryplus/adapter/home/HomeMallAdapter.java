/*
 * Binds goods to home mall cards with a photo, a name and a price line that can hold a cash price,
 * a points amount or both. The parts are joined in one SpannableStringBuilder and sized with
 * AbsoluteSizeSpan in dp before being set on the price view.
 */
package com.beltavex.archeryplus.adapter.home;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.shop.Goods;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class HomeMallAdapter extends BaseAdapter<Goods> {

    public HomeMallAdapter(Context context, List<Goods> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup container, int position) {
        View view = getView(container, R.layout.recycler_view_item_home_mall);
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Goods goods = list.get(position);
        holder.getView(R.id.bg);
        ImageUtils.load(getContext(), goods.getPhoto(), holder.getImageView(R.id.cover));
        holder.getTextView(R.id.name).setText(goods.getName());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // A positive price is written as the yen sign at 8 dp and the number from
        // NumberUtils.getIntValue. Points follow it only when positive. Points alone are shown
        // when the price is zero or below, and with neither the view gets empty text.
        if (goods.getPrice() > 0.0) {
            spannableStringBuilder.append("¥");
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(8, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(NumberUtils.getIntValue(goods.getPrice()));
            if (goods.getPoints()>0){
                // pri marks where the separator begins, so the 10 dp span covers only the
                // separator. The final span covers the last two characters, the points unit, and
                // leaves the points number at the view's size. For 200 points, the tail reads 200,
                // a separator and the unit.
                int pri = spannableStringBuilder.length();
                spannableStringBuilder.append("	+	");
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(10, true), pri, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(goods.getPoints() + "	积分");
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(8, true), spannableStringBuilder.length() - 2, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        } else if (goods.getPoints() > 0) {
            spannableStringBuilder.append(goods.getPoints() + "	积分");
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(8, true), spannableStringBuilder.length() - 2, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        }

        holder.getTextView(R.id.price).setText(spannableStringBuilder);
    }

}
