package com.beltavex.archeryplus.ui.rating;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * 评级券不足时的充值说明：显示评级协议链接（protocol），点开协议页（浏览器）。
 */
public class RatingReChargeActivity extends BaseActivity {

    public static void go(Context context, String protocol) {
        Intent intent = new Intent(context, RatingReChargeActivity.class);
        intent.putExtra("protocol", protocol);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rate_entry;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        final String protocol = getIntent().getStringExtra("protocol");
        ((TextView) findViewById(R.id.title)).setText("评级券充值");
        ((TextView) findViewById(R.id.content)).setText("评级券已用完，请阅读评级协议后充值");
        TextView start = findViewById(R.id.start);
        start.setText("评级协议");
        start.setEnabled(!TextUtils.isEmpty(protocol));
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(protocol)));
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
