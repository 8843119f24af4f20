/*
 * Shows photo URLs, passed as a string list extra under the key "photolist", in a four-column
 * grid. A tap opens ImageReviewActivity at the tapped index with that same list.
 */
package com.beltavex.archeryplus.discover.gym;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.gym.GymPhotoAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.ui.ImageReviewActivity;

import java.util.ArrayList;

public class GymPhotoActivity extends BaseActivity implements OnItemClickListener {

    /**
     * The adapter and the review screen get this same list, so a grid position is a valid index
     * for both.
     */
    private ArrayList<String> phototlist;
    private GymPhotoAdapter adapter;
    @BindView(R.id.photorecyclerView)
    RecyclerView recyclerView;

    public static void go(Context context, ArrayList<String> list) {
        Intent intent = new Intent(context, GymPhotoActivity.class);
        intent.putStringArrayListExtra("photolist", list);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arrow_photo;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        phototlist = getIntent().getStringArrayListExtra("photolist");
        adapter = new GymPhotoAdapter(this, phototlist);
        // Four photos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position passes through unchanged because the grid shows every entry of phototlist.
        ImageReviewActivity.go(this, phototlist, position);
    }
}
