/*
 * Steps through the image URLs in the "urls" extra, starting at "index". Each tap shows the next
 * image, and a tap on the last image closes the screen. show() clamps the index and updates the
 * counter and the image together.
 */
package com.beltavex.archeryplus.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.topic.Photo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图预览：从第 index 张开始，点图片看下一张，显示 "当前/总数"
 */
public class ImageReviewActivity extends BaseActivity {

    private final ArrayList<String> urls = new ArrayList<>();
    private int index;
    private ImageView image;
    private TextView count;

    /**
     * 帖子图片；type 为来源（1 帖子）
     */
    public static void go(int type, Context context, List<Photo> photos, int index) {
        // Only the photo URLs travel in the intent, so the viewer needs nothing from Photo beyond
        // getPhotoUrl().
        ArrayList<String> urls = new ArrayList<>();
        for (Photo photo : photos) {
            urls.add(photo.getPhotoUrl());
        }
        Intent intent = new Intent(context, ImageReviewActivity.class);
        intent.putExtra("type", type);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("index", index);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Variant for callers that already hold URLs. It adds no type extra and no NEW_TASK flag,
     * because it always starts from an activity.
     */
    public static void go(Activity activity, ArrayList<String> urls, int index) {
        Intent intent = new Intent(activity, ImageReviewActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_community;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ArrayList<String> list = getIntent().getStringArrayListExtra("urls");
        if (list != null) {
            urls.addAll(list);
        }
        index = getIntent().getIntExtra("index", 0);
        image = findViewById(R.id.image);
        count = findViewById(R.id.count);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 3 urls and index 1, a tap moves to index 2 and shows "3/3"; the next tap
                // fails 3 < 3 and finishes.
                if (index + 1 < urls.size()) {
                    index++;
                    show();
                } else {
                    finish();
                }
            }
        });
        show();
    }

    private void show() {
        // An empty or missing list shows "0/0" and loads nothing. The first tap then finishes,
        // since 0 + 1 < 0 is false.
        if (urls.isEmpty()) {
            count.setText("0/0");
            return;
        }
        // Clamps an out-of-range starting index: index 7 with 3 urls becomes 2, and -1 becomes 0.
        index = Math.max(0, Math.min(index, urls.size() - 1));
        count.setText((index + 1) + "/" + urls.size());
        Glide.with(this).load(urls.get(index)).into(image);
    }
}
