/*
 * Binds teaching courses to home cards with a cover, a title and a price line built as styled
 * text. The price line can show a cash price, a diamond amount, or both joined by a separator.
 * Each part is sized separately with AbsoluteSizeSpan in dp.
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
import com.beltavex.archeryplus.entity.edu.Teaching;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class HomeEduAdapter extends BaseAdapter<Teaching> {

    public HomeEduAdapter(Context context, List<Teaching> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup container, int position) {
        View view = getView(container, R.layout.recycler_view_item_home_edu);
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Teaching teaching = list.get(position);
        holder.getView(R.id.bg);
        ImageUtils.load(getContext(), teaching.getCover(), holder.getImageView(R.id.cover));
        holder.getTextView(R.id.name).setText(teaching.getTitle());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // A positive price starts with the yen sign at 8 dp, followed by the number from
        // NumberUtils.getIntValue. Diamonds follow a positive price or stand alone. With neither,
        // the price view gets empty text.
        if (teaching.getPrice() > 0) {
            spannableStringBuilder.append("¥");
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(8, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(NumberUtils.getIntValue(teaching.getPrice()));

            if (teaching.getDiamond()>0){
                // start is taken before the separator is appended, so the 10 dp span covers
                // exactly the separator. For a price with 5 diamonds, the text is the yen sign,
                // the price digits, the separator, 5 and the unit. The last two characters, the
                // unit, are set at 8 dp, and the number keeps the view's own size.
                int start = spannableStringBuilder.length();
                spannableStringBuilder.append("	+	");
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(10, true), start, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(teaching.getDiamond() + "	钻石");
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(8, true), spannableStringBuilder.length() - 2, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        } else if (teaching.getDiamond() > 0) {
            spannableStringBuilder.append(teaching.getDiamond() + "	钻石");
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(8, true), spannableStringBuilder.length() - 2, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        }
        holder.getTextView(R.id.price).setText(spannableStringBuilder);

    }

}
