/*
 * Shows album photos from a list of image URLs. Each image's height is set to a quarter of the
 * screen width before Glide loads it with rounded corners.
 */
package com.beltavex.archeryplus.adapter.gym;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GymPhotoAdapter extends BaseAdapter<String> {

    public GymPhotoAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int position) {
        return getView(parent, R.layout.recyclerview_item_gymalbum);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ViewGroup.LayoutParams params = holder.getImageView(R.id.albumImg).getLayoutParams();

        // Only the height is set, so a screen 1080 pixels wide gives images 270 pixels tall; the
        // width stays as the layout defines it.
        params.height = ScreenInfo.getWidth(context) / 4;
        holder.getImageView(R.id.albumImg).setLayoutParams(params);
        // RoundedCornersTransformation receives a 10 dp radius converted to pixels and a margin of
        // 0.
        RequestBuilder<Drawable> builder = Glide.with(context).load(list.get(position)).transform(new RoundedCornersTransformation(ScreenInfo.dip2px(context, 10), 0));
        builder.into(holder.getImageView(R.id.albumImg));


    }
}
