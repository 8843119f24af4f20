/*
 * Banner image loader that draws each Banner's cover with Glide into rounded cards.
 * createImageView builds a CardView wrapping one ImageView, and displayImage relies on that layout
 * by loading into child 0. A plain ImageView is also accepted, and views of any other type get no
 * image.
 */
package com.beltavex.archeryplus.ui.pagertransform;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.beltavex.archeryplus.entity.home.Banner;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, View imageView) {

        // Every banner item must be a Banner object, or this cast throws ClassCastException.
        Banner banner = (Banner) path;

        if (imageView instanceof CardView) {
            ImageView realImage = (ImageView) ((CardView) imageView).getChildAt(0);
            Glide.with(context).load(banner.getCover()).into(realImage);
        }
        else if (imageView instanceof ImageView) {
            Glide.with(context).load(banner.getCover()).into((ImageView) imageView);
        }

    }

    /**
     * 创建外层为圆角 CardView、内部为 ImageView 的视图
     * @param context 上下文
     * @return 返回的view
     */
    @Override
    public View createImageView(Context context) {
        CardView cardView = new CardView(context);//最外層設置圓角
        // The corner radius is 5dp converted to pixels, e.g. 15px at density 3.
        cardView.setRadius(5 * context.getResources().getDisplayMetrics().density);
        ImageView item = new ImageView(context);
        item.setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.addView(item);

        return cardView;
    }
}
