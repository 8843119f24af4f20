/*
 * Pages through the user's scenes. A tap or the next button continues to rule selection with the
 * chosen scene, and a long press deletes a scene. The scene list is fetched again in every
 * onResume, and afterCreate makes no request itself. scenes is shared with the page adapter and is
 * refilled on the UI thread, while a deletion removes one entry by position.
 */
package com.beltavex.archeryplus.ui.arena;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.BasePageAdaper;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.arena.Scene;
import com.beltavex.archeryplus.entity.arena.SceneEntity;
import com.beltavex.archeryplus.presenter.impl.DeleteScenePresentImpl;
import com.beltavex.archeryplus.presenter.impl.SceneListPresentImpl;
import com.beltavex.archeryplus.ui.arena.adapter.ArenaSceneAdapter;
import com.beltavex.archeryplus.view.DeleteLoadView;
import com.beltavex.archeryplus.view.SceneView;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建擂台第一步：左右翻选一个场景（getArenaScene），长按删除，右上角新建场景；下一步选规则
 */
public class ArenaSelectSceneActivity extends BaseActivity implements SceneView, DeleteLoadView {

    /**
     * Shared with the adapter by reference, so it is only cleared and refilled, never reassigned.
     */
    private final List<Scene> scenes = new ArrayList<>();
    private ArenaSceneAdapter adapter;
    private ViewPager viewPager;
    private TextView tvInfo;
    private SceneListPresentImpl sceneListPresent;
    private DeleteScenePresentImpl deleteScenePresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arena_select;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("选择场景");
        TextView create = findViewById(R.id.tv_right);
        create.setText("新建场景");
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launcher(CreateArenaSceneActivity.class);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvInfo = findViewById(R.id.tv_info);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setVisibility(View.VISIBLE);
        adapter = new ArenaSceneAdapter(this, scenes);
        adapter.setOnItemClickListener(new BasePageAdaper.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                next(position);
            }

            @Override
            public void onItemLongClick(int position) {
                // Both the page position and the scene's id go to the delete request.
                deleteScenePresent.deleteItem(position, scenes.get(position).getId());
            }
        });
        viewPager.setAdapter(adapter);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no scenes the pager's current item is 0, which next rejects because 0 is
                // not below a size of 0.
                next(viewPager.getCurrentItem());
            }
        });
        // The presenters are created here but first used in onResume.
        sceneListPresent = new SceneListPresentImpl(this);
        deleteScenePresent = new DeleteScenePresentImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 新建场景回来后重新拉取
        sceneListPresent.getSceneList();
    }

    private void next(int position) {
        // Shared by taps and the next button; an out-of-range position, including any position on
        // an empty list, shows a toast instead of starting the next step.
        if (position < 0 || position >= scenes.size()) {
            showToast("请先新建场景");
            return;
        }
        startActivity(new Intent(this, ArenaSelectRuleActivity.class).putExtra("scene", scenes.get(position)));
    }

    @Override
    public void getSceneSuccess(final SceneEntity sceneEntity) {
        // 场景列表的回调不一定在主线程，翻页控件只能在主线程改
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scenes.clear();
                if (sceneEntity.getEnvironments() != null) {
                    scenes.addAll(sceneEntity.getEnvironments());
                }
                adapter.notifyDataSetChanged();
                // For example, 4 scenes show 共4个场景，长按可删除, and an empty list shows the prompt to
                // create one.
                tvInfo.setText(scenes.isEmpty() ? "还没有场景，请新建场景" : "共" + scenes.size() + "个场景，长按可删除");
            }
        });
    }

    @Override
    public void deleteSuccess(int id) {
        // The argument is used as a position in scenes, and out-of-range values are ignored, for
        // example a stale position after a refresh has shrunk the list.
        if (id >= 0 && id < scenes.size()) {
            scenes.remove(id);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteError(int errorCode) {
        showToast("删除失败");
    }

    /**
     * Load errors replace the info line with the code, and the list keeps its last contents.
     */
    @Override
    public void showServerError(int code) {
        tvInfo.setText("加载失败(" + code + ")");
    }

    @Override
    public void showNetError() {
        tvInfo.setText("网络异常，请检查网络!");
    }

    /**
     * No paging reset is needed, because each load replaces the list whole.
     */
    @Override
    public void resetPage() {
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
