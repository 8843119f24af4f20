/*
 * Tells the nine-grid image view how to show and open Photo items. Each image is loaded with
 * Picasso from the photo URL with a fixed query string appended, using default_photo as the
 * placeholder. A tap opens ImageReviewActivity at the tapped index with the whole list.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.squareup.picasso.Picasso;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.topic.Photo;
import com.beltavex.archeryplus.ui.ImageReviewActivity;

import java.util.List;

public class TopicNineGridadAdapter extends NineGridImageViewAdapter<Photo> {
    @Override
    protected void onDisplayImage(Context context, ImageView imageView, Photo t) {
        Picasso.with(context)
                .load(t.getPhotoUrl() + "?x-oss-process=image/resize,p_30")
                .placeholder(R.mipmap.default_photo)
                .into(imageView);
    }


    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<Photo> list) {
        ImageReviewActivity.go(1, context, list, index);
    }
}
