/*
 * Full-screen viewer for the single image URL in the "url" extra, loaded with Glide over a black
 * background; tapping the image finishes the activity.
 */
package com.beltavex.archeryplus.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.bumptech.glide.Glide;

/**
 * 查看一张大图，点击关闭
 */
public class ImageActivity extends BaseActivity {

    public static void go(Context context, String url) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("url", url);
        // Starting an activity from a non-activity context, such as an application or a service,
        // requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_community;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ImageView image = findViewById(R.id.image);
        image.setBackgroundColor(Color.BLACK);
        Glide.with(this).load(getIntent().getStringExtra("url")).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
