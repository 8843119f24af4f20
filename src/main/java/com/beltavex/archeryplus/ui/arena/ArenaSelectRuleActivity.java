/*
 * Lists the available arena rules and tracks the one tapped. On next it opens camera selection as
 * the owner, with the chosen rule, the scene from the previous step and the forwarded location.
 * The rule list is loaded once at creation and shown through an adapter that shares the rules
 * list.
 */
package com.beltavex.archeryplus.ui.arena;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.arena.ArenaRule;
import com.beltavex.archeryplus.entity.arena.ArenaRuleEntity;
import com.beltavex.archeryplus.entity.arena.Scene;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.impl.ArenaRulePresentImpl;
import com.beltavex.archeryplus.ui.arena.adapter.ArenaGameModeAdapter;
import com.beltavex.archeryplus.view.ArenaRuleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建擂台第二步：选比赛规则（getArenaRule），下一步带规则、场景去选摄像头（擂主，type 0）
 */
public class ArenaSelectRuleActivity extends BaseActivity implements ArenaRuleView {

    /**
     * The same list instance is handed to the adapter, so it is refilled in place rather than
     * replaced.
     */
    private final List<ArenaRule> rules = new ArrayList<>();
    private ArenaGameModeAdapter adapter;
    private TextView tvInfo;
    private Scene scene;
    /**
     * Index into rules of the tapped item; -1 means none, and next refuses to go on until a tap
     * sets it.
     */
    private int selected = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arena_select;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        scene = (Scene) getIntent().getSerializableExtra("scene");
        ((TextView) findViewById(R.id.title)).setText("选择规则");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvInfo = findViewById(R.id.tv_info);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArenaGameModeAdapter(this, rules);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                selected = pos;
                // The adapter gets the same index, and a full refresh lets every row redraw with
                // it.
                adapter.selectPosition = pos;
                adapter.notifyDataSetChanged();
                tvInfo.setText(rules.get(pos).getDescription());
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected < 0) {
                    showToast("请选择规则");
                    return;
                }
                Intent intent = new Intent(ArenaSelectRuleActivity.this, ArenaSelectCameraActivity.class);
                intent.putExtra("arenaRule", rules.get(selected));
                intent.putExtra("scene", scene);
                // location is passed through unchanged from this activity's own intent, and is
                // null if that intent had none.
                intent.putExtra("location", getIntent().getStringExtra("location"));
                // owner true together with type 0 marks the room creator's path.
                intent.putExtra("owner", true);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        new ArenaRulePresentImpl(this).getSceneRule();
    }

    @Override
    public void getArenaRuleSuccess(ArenaRuleEntity arenaRuleEntity) {
        // Clearing first means a repeated response replaces the list instead of appending to it; a
        // null rules list leaves it empty.
        rules.clear();
        if (arenaRuleEntity.getRules() != null) {
            rules.addAll(arenaRuleEntity.getRules());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Errors only show their code, and the list stays as it was.
     */
    @Override
    public void getArenaRuleError(int errorCode) {
        tvInfo.setText("加载失败(" + errorCode + ")");
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    /**
     * No progress dialog is used here.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
