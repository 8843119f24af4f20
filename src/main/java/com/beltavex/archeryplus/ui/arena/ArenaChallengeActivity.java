/*
 * Shows one arena room's rule, challenge count and scores, and lets the user start a challenge by
 * opening camera selection as a non-owner with type 0. The extras roomId, left, defeat and record
 * set the button state before anything loads. getArenaRoomDetail then fills the info text and
 * caches the detail for the rule dialog.
 */
package com.beltavex.archeryplus.ui.arena;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.ArenaRuleDialog;
import com.beltavex.archeryplus.entity.arena.ArenaRoomDetail;
import com.beltavex.archeryplus.entity.arena.ArenaRoomDetailEntity;
import com.beltavex.archeryplus.presenter.impl.ArenaDetailPresentImpl;
import com.beltavex.archeryplus.view.ArenaRoomDetailView;

/**
 * 擂台挑战页（/arena/room/challenge/）：读擂台详情（getArenaRoomDetail）显示规则、擂主成绩、
 * 剩余挑战次数；“挑战”去选摄像头（挑战者，type 0）。"record" 为 true 时只看不挑战，
 * "defeat" 为 true 时擂台已被攻破。
 */
public class ArenaChallengeActivity extends BaseActivity implements ArenaRoomDetailView {

    private int roomId;
    /**
     * Remaining challenges for this user, taken from the extras; a missing extra reads as 0 and
     * disables the button.
     */
    private int left;
    private boolean defeat;
    private boolean record;
    private TextView tvInfo;
    private TextView btnNext;
    /**
     * Null until the detail loads, so the rule link does nothing before that.
     */
    private ArenaRoomDetailEntity detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arena_select;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        roomId = getIntent().getIntExtra("roomId", 0);
        left = getIntent().getIntExtra("left", 0);
        defeat = getIntent().getBooleanExtra("defeat", false);
        record = getIntent().getBooleanExtra("record", false);
        ((TextView) findViewById(R.id.title)).setText("擂台挑战");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView rule = findViewById(R.id.tv_right);
        rule.setText("规则");
        rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null && detail.getArena() != null) {
                    new ArenaRuleDialog(ArenaChallengeActivity.this, detail.getArena().getRule()).show();
                }
            }
        });
        tvInfo = findViewById(R.id.tv_info);
        btnNext = findViewById(R.id.btn_next);
        // The checks run in priority order: record hides the button outright, then a broken arena,
        // then no challenges left. For example, left 2 with both flags false shows 挑战（剩余2次）.
        if (record) {
            btnNext.setVisibility(View.GONE);
        } else if (defeat) {
            btnNext.setText("擂台已被攻破");
            btnNext.setEnabled(false);
        } else if (left <= 0) {
            btnNext.setText("挑战次数已用完");
            btnNext.setEnabled(false);
        } else {
            btnNext.setText("挑战（剩余" + left + "次）");
        }
        // The listener is set in every case, but a hidden or disabled button delivers no clicks,
        // so only the last branch can start a challenge.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ArenaChallengeActivity.this, ArenaSelectCameraActivity.class);
                // owner false marks a challenger; no rule or scene is passed, unlike the owner
                // path in ArenaSelectRuleActivity.
                intent.putExtra("roomId", roomId);
                intent.putExtra("owner", false);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        new ArenaDetailPresentImpl(this).getArenaRoomDetail(roomId);
    }

    @Override
    public void getArenaDetailSuccess(ArenaRoomDetailEntity entity) {
        detail = entity;
        // A line is added only for each part that is present, and each line ends in a newline; for
        // example, challengeCount 5 and countLeft 2 give 已被挑战3次.
        StringBuilder sb = new StringBuilder();
        ArenaRoomDetail arena = entity.getArena();
        if (arena != null) {
            if (arena.getRule() != null) {
                sb.append("规则：").append(arena.getRule().getTitle()).append('\n');
            }
            // challengeCount is how many challenges the room takes, countLeft how many remain
            sb.append("已被挑战").append(arena.getChallengeCount() - arena.getCountLeft()).append("次\n");
        }
        // The owner's score and the user's own score are each optional and are skipped when null.
        if (entity.getOwner() != null) {
            sb.append("擂主成绩：").append(entity.getOwner().getTotalScore()).append('\n');
        }
        if (entity.getMy() != null) {
            sb.append("我的成绩：").append(entity.getMy().getTotalScore()).append('\n');
        }
        tvInfo.setText(sb.toString());
    }

    /**
     * On failure the button keeps the state it got from the extras.
     */
    @Override
    public void getArenaDetailError(int errorCode) {
        tvInfo.setText("加载失败(" + errorCode + ")");
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
