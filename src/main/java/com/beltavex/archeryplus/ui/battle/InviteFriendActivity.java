package com.beltavex.archeryplus.ui.battle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * 邀请最近对手进入我的房间：装着 RecentBattleUserFragment（房间号 roomId）。
 */
public class InviteFriendActivity extends BaseActivity {

    /**
     * The "roomId" key written here must match the key afterCreate reads.
     */
    public static void go(Context context, int roomId) {
        Intent intent = new Intent(context, InviteFriendActivity.class);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle_invite_friend;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // If the extra is missing, the room id silently becomes 0.
        int roomId = getIntent().getIntExtra("roomId", 0);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The null check and replace together keep a single fragment in container when the
        // activity is recreated.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, RecentBattleUserFragment.getInstance(roomId))
                    .commit();
        }
    }
}
