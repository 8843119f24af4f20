package com.beltavex.archeryplus.ui.rating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.discover.rate.entity.RateBean;
import com.beltavex.archeryplus.ui.ScanActivity;

/**
 * 评级入口：显示本季评级的标题、介绍、规则和剩余评级券（来自 RateBean），
 * 用所选弓种（extra "bowtype"）扫箭道二维码开始评级。
 */
public class RateActivity extends BaseActivity {

    private RateBean rateBean;
    private String bow;

    public static void go(Context context, RateBean bean) {
        Intent intent = new Intent(context, RateActivity.class);
        intent.putExtra("rate", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rate_entry;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        rateBean = (RateBean) getIntent().getSerializableExtra("rate");
        bow = getIntent().getStringExtra("bowtype");
        TextView title = findViewById(R.id.title);
        TextView intro = findViewById(R.id.content);
        TextView start = findViewById(R.id.start);
        if (rateBean != null && rateBean.getRating() != null) {
            title.setText(rateBean.getRating().getTitle());
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(rateBean.getRating().getIntro())) {
                text.append(rateBean.getRating().getIntro()).append("\n");
            }
            if (!TextUtils.isEmpty(rateBean.getRating().getRule())) {
                text.append(rateBean.getRating().getRule()).append("\n");
            }
            if (rateBean.getExtra() != null) {
                text.append("剩余评级券：").append(rateBean.getExtra().getCountLeft());
            }
            intro.setText(text.toString());
        } else {
            title.setText("评级");
        }
        if (!TextUtils.isEmpty(bow)) {
            start.setText("扫码开始评级（" + bow + "）");
        }
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int season = rateBean != null && rateBean.getRating() != null ? rateBean.getRating().getSeason() : 0;
                ScanActivity.goRate(RateActivity.this, TextUtils.isEmpty(bow) ? "" : bow, season);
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
