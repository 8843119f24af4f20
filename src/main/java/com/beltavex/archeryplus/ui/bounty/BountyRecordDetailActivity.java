/*
 * Pages through one list of bounty challenge records. go puts the list into the intent as a JSON
 * string along with a start index. afterCreate parses the list back and wires the back, previous
 * and next buttons, and show draws the record at the current position. The buttons move the index
 * only within the list bounds, and show ignores an index outside them.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.bounty.BountyHistory;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬赏记录详情：一条挑战记录的封面、任务、阶段，可前后翻看同一列表里的其他记录
 */
public class BountyRecordDetailActivity extends BaseActivity {

    /**
     * Stays empty when the intent carries no list, in which case show draws nothing.
     */
    private List<BountyHistory> list = new ArrayList<>();
    /**
     * Zero-based index into list; the title shows it one-based.
     */
    private int position;

    /**
     * BountyHistory 不可序列化，列表以 JSON 传入
     */
    public static void go(Activity activity, ArrayList<BountyHistory> list, int position) {
        Intent intent = new Intent(activity, BountyRecordDetailActivity.class);
        intent.putExtra("list", JSON.toJSONString(list));
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bounty_record_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        String json = getIntent().getStringExtra("list");
        if (json != null) {
            list = JSON.parseArray(json, BountyHistory.class);
        }
        // The caller's index is not clamped. An out-of-range value leaves the views unchanged
        // until previous presses bring it back into range.
        position = getIntent().getIntExtra("position", 0);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position > 0) {
                    position--;
                    show();
                }
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an empty list, size() - 1 is -1, so next never moves the index.
                if (position < list.size() - 1) {
                    position++;
                    show();
                }
            }
        });
        show();
    }

    private void show() {
        if (position < 0 || position >= list.size()) {
            return;
        }
        BountyHistory history = list.get(position);
        ((TextView) findViewById(R.id.title)).setText((position + 1) + "/" + list.size());
        ImageUtils.load(this, history.getCover(), (ImageView) findViewById(R.id.iv_cover));
        ((TextView) findViewById(R.id.tv_mission)).setText(history.getReward() == null ? "" : history.getReward().getTitle());
        ((TextView) findViewById(R.id.tv_stage)).setText("第" + history.getStage() + "阶段");
    }
}
