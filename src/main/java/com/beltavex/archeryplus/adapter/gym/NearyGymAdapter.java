/*
 * Binds each GymBean in the list to a nearby-gym row. The name, address, extra text and distance
 * go into text views, and Glide loads the cover into the gym head image with rounded corners.
 * BaseAdapter calls getLayoutView to inflate the row and onBindViewHolder to fill it for the same
 * position.
 */
package com.beltavex.archeryplus.adapter.gym;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class NearyGymAdapter extends BaseAdapter<GymBean> {


    public NearyGymAdapter(Context context, List<GymBean> list) {
        super(context, list);
    }

    /**
     * Defers to BaseAdapter, so the row count and the view type come from there unchanged.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getLayoutView(ViewGroup container, int position) {
        View view = getView(container, R.layout.recyclerview_item_neargym);

        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GymBean gymBean = list.get(position);
        TextView tvgymname = holder.getTextView(R.id.gymname);
        TextView tvgymadd = holder.getTextView(R.id.gymadd);
        TextView tvgymestablish = holder.getTextView(R.id.gymestablish);
        TextView distance = holder.getTextView(R.id.distance);
        tvgymname.setText(gymBean.getName());
        tvgymadd.setText(gymBean.getAddress());
        ImageView gymicon = holder.getImageView(R.id.gymhead);
        // Glide loads the cover asynchronously. The rounded-corner transform uses a 5 dp radius,
        // converted to pixels for this screen by ScreenInfo.dip2px, and a margin of 0.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load(gymBean.getCover());
        drawableRequestBuilder.transform(new RoundedCornersTransformation(ScreenInfo.dip2px(context,5),0)).into(gymicon);
        tvgymestablish.setText(gymBean.getExtra());
        distance.setText(gymBean.getDistance());

    }

}
