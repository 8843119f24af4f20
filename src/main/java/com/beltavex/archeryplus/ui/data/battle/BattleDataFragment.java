/*
 * Shows battle statistics for one bow category in a list and lets the user switch category.
 * afterBindView builds the presenter and adapter and registers for EventBus events. lazyLoad then
 * asks the presenter for data, which comes back through getBattleDataSuccess into the adapter. The
 * current category lives in bowCategory and changes either from the bow picker result, which also
 * stores and broadcasts it, or from a ChangeBowEvent posted elsewhere. onDestroyView undoes the
 * registration and calls the presenter's cancleAll.
 */
package com.beltavex.archeryplus.ui.data.battle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.battle.BattleHistory;
import com.beltavex.archeryplus.entity.data.battle.BattleData;
import com.beltavex.archeryplus.entity.event.ChangeBowEvent;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BattleDataPresent;
import com.beltavex.archeryplus.presenter.impl.BattleDataPresentImpl;
import com.beltavex.archeryplus.ui.battle.BattleRoomActivity;
import com.beltavex.archeryplus.ui.battle.SelectBowActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BattleDataView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BattleDataFragment extends LazyFragment implements BattleDataView {
    BattleRecordListAdapter recordListAdapter;
    List<BattleHistory> historyList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BattleDataPresent dataPresent;
    /**
     * Category used until the picker or an event replaces it; it is handed to the adapter and to
     * each data request.
     */
    private String bowCategory = "传统";

    @Override
    public int getLayout() {
        return R.layout.fragment_battle_data;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void lazyLoad() {
        // Depends on dataPresent created in afterBindView, and fetches whatever category is
        // current when the lazy load fires.
        setBow(bowCategory);
    }

    @Override
    public void afterBindView() {
        dataPresent = new BattleDataPresentImpl(this);
        Loger.e("对战bow"+bowCategory);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BottomSpaceDecoration decoration = new BottomSpaceDecoration();
        decoration.setDividerColor(ContextCompat.getColor(getContext(), R.color.line_gray));
        recyclerView.addItemDecoration(decoration);
        recordListAdapter = new BattleRecordListAdapter(getContext(), historyList, bowCategory);
        recordListAdapter.setOnChangeBowListener(new BattleRecordListAdapter.OnChangeBowListener() {
            @Override
            public void changeBow() {
                // Opens the bow picker for a result, which onActivityResult handles under request
                // code 9999.
                SelectBowActivity.goforResult(BattleDataFragment.this,bowCategory);
            }
        });
        recyclerView.setAdapter(recordListAdapter);

        recordListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeBowEvent event) {
        // Index 1 marks the event this fragment posts after a picker result, so its own broadcast
        // is skipped. Other indexes update only the adapter's category, without fetching new data.
        if (event.getIndex() != 1) {
            bowCategory = event.getBow();
            recordListAdapter.setBow(bowCategory);
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    public void setBow(String bow) {
        dataPresent.getBattleData(bowCategory);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 9999:
                    // On a picker result the new category is cached in DemoCache, saved under the
                    // databow key, pushed to the adapter and fetched. It is then broadcast with
                    // index 1 so other listeners update while this fragment ignores it.
                    bowCategory = data.getStringExtra("bowtype");
                    DemoCache.setBow(bowCategory);
                    EditorShare.putString("databow", bowCategory);
                    recordListAdapter.setBow(bowCategory);
                    setBow(bowCategory);
                    EventBus.getDefault().post(new ChangeBowEvent(bowCategory, 1));
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in afterBindView, so a later view creation can
        // register again without EventBus rejecting a duplicate subscriber.
        EventBus.getDefault().unregister(this);
        dataPresent.cancleAll();
    }

    @Override
    public void showTips(String message) {

    }

    @Override
    public void getBattleDataSuccess(BattleData data) {
        recordListAdapter.setBattleData(data);
    }

    @Override
    public void getBattleDataError(int statusCode) {

    }


    @OnClick(R.id.tv_gobattle)
    void OnClick(View view) {
        if (view.getId() == R.id.tv_gobattle) {
            launcher(BattleRoomActivity.class);
        }
    }
}
