/*
 * Binds Goods items into mall grid cells with a photo, a name and one combined cost label built
 * from points and yuan.
 */
package com.beltavex.shopping.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.shop.Goods;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class MallAdapter extends BaseAdapter<Goods> {
    public MallAdapter(Context context, List<Goods> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_shop_mall);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Goods entity = list.get(position);
        ImageUtils.load(context,entity.getPhoto(),holder.getImageView(R.id.img));
        holder.getTextView(R.id.name).setText(entity.getName());
        holder.getTextView(R.id.price);
        TextView textView = holder.getTextView(R.id.score);
        // Points appear only when positive, and the yuan part is prefixed with "+" only when both
        // are positive. So 200 points and no price gives "200积分", a price alone gives just the
        // price and "元", and both at zero leaves the label empty.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        if (entity.getPoints() > 0) {
            spannableString.append(entity.getPoints() + "积分");
        }
        if (entity.getPoints() > 0 && entity.getPrice() > 0.00) {
            spannableString.append("+" + entity.getPrice() + "元");
        } else {
            if (entity.getPrice() > 0.00) {
                spannableString.append(entity.getPrice() + "元");
            }
        }
        textView.setText(spannableString);

    }
}
