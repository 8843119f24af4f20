/*
 * Binds each GymBean to a search-result row showing its name, address, cover image and an optional
 * distance line. The distance line is hidden when the bean has no distance. Otherwise it shows a
 * fixed prefix followed by the distance, and only the distance is coloured.
 */
package com.beltavex.archeryplus.adapter.gym;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchAllGymAdapter extends BaseAdapter<GymBean> {


    public SearchAllGymAdapter(Context context, List<GymBean> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup container, int position) {
        View view = getView(container, R.layout.recyclerview_item_searchallgymbak);

        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GymBean gymBean = list.get(position);
        TextView tvgymname = holder.getTextView(R.id.gymname);
        TextView tvgymadd = holder.getTextView(R.id.gymadd);
        TextView distance = holder.getTextView(R.id.distance);
        tvgymname.setText(gymBean.getName());
        ImageView gymicon = holder.getImageView(R.id.gymicon);
        // The default photo is shown in the icon while the cover loads.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load(gymBean.getCover()).placeholder(R.mipmap.default_photo);
        drawableRequestBuilder.transform(new RoundedCornersTransformation(ScreenInfo.dip2px(context,0),0)).into(gymicon);
        tvgymadd.setText(gymBean.getAddress());
        // Both branches set the visibility, so a recycled row that once hid the distance shows it
        // again when the next bean has one.
        if (!TextUtils.isEmpty(gymBean.getDistance())){
            SpannableString spannableString = new SpannableString("距离您 "+gymBean.getDistance());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.theme_coke));
            holder.getTextView(R.id.distance).setVisibility(View.VISIBLE);
            // The prefix "距离您 " is four characters, three plus a space, so the span from index 4
            // to the end colours only the distance. For a distance "1.2km" the text is 9
            // characters long and the span covers indexes 4 to 9. EXCLUSIVE_INCLUSIVE also extends
            // the colour to text later inserted at the end.
            spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.getTextView(R.id.distance).setText(spannableString);
        }else {
            holder.getTextView(R.id.distance).setVisibility(View.GONE);
        }

    }

}
