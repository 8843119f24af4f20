/*
 * Shows a two-column grid driven by TrainVideoAdapter over a list of strings, and closes itself
 * when back is tapped.
 */
package com.beltavex.archeryplus.ui.train;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.ui.train.adapter.TrainVideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrainVideoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    TrainVideoAdapter trainVideoAdapter;
    /**
     * Handed to the adapter at creation. It starts empty, and nothing in this class adds to it.
     */
    private List<String> videoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_video;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // A span count of 2 lays items out two per row, so five items take three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        trainVideoAdapter = new TrainVideoAdapter(this, videoList);
        recyclerView.setAdapter(trainVideoAdapter);
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }
}
