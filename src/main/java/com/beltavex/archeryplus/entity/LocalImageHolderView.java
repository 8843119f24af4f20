/*
 * Builds the view for each banner item and loads that banner's cover image into it, falling back
 * to the home_default_banner image resource. The holder keeps one ImageView as shared state:
 * createView creates it and UpdateUI fills it, so createView must run before UpdateUI. With the
 * corner flag set, the image sits inside a CardView with rounded corners; otherwise the bare
 * ImageView is the item view.
 */
package com.beltavex.archeryplus.entity;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.home.Banner;
import com.beltavex.archeryplus.util.tool.ImageUtils;

public class LocalImageHolderView implements Holder<Banner> {
    private ImageView imageView;
    private boolean corner;

    public LocalImageHolderView() {

    }

    public LocalImageHolderView(boolean corner) {
        this.corner = corner;
    }

    @Override
    public View createView(Context context) {
        View view = null;
        if (corner) {
            CardView cardView = new CardView(context);
            float density = context.getResources().getDisplayMetrics().density;
            // The radius is 5dp converted to pixels by the screen density, so a density of 3.0
            // gives a 15px radius.
            cardView.setRadius(5 * density);
            view = cardView;
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            cardView.addView(imageView);
        } else {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            view = imageView;
        }
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, Banner data) {
        ImageUtils.loadHolder(context, data.getCover(), imageView, R.mipmap.home_default_banner);
    }
}
