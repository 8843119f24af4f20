/*
 * Binds VIP purchase options, each showing a price with a smaller currency sign, a month count and
 * an optional per-month discount line.
 */
package com.beltavex.archeryplus.ui.vip.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.vip.VipChargeOption;

import java.util.List;

public class VipChargeAdapter extends BaseAdapter<VipChargeOption> {


    public VipChargeAdapter(Context context, List<VipChargeOption> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_vip_charge);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VipChargeOption vipChargeOption = list.get(position);
        // The currency sign is character 0, so the span from 0 to 1 sizes only it at 12 dp; for
        // money 98 the digits keep the view's own size.
        SpannableString spannableString = new SpannableString("￥" + vipChargeOption.getMoney());
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.price).setText(spannableString);
        holder.getTextView(R.id.month).setText(vipChargeOption.getMonth() + "个月");
        // A discount of exactly zero hides the line with GONE, so it takes no space; any other
        // value, such as 8.5, is shown with a per-month unit suffix.
        if (vipChargeOption.getDiscount() == 0f) {
            holder.getTextView(R.id.discount).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.discount).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.discount).setText(vipChargeOption.getDiscount() + "元/月");
        }
    }
}
