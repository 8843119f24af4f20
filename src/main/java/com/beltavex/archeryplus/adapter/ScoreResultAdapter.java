/*
 * Lists each player's result with a tappable screenshot, their name, the total result and a nested
 * six-column grid of scores. Tapping the screenshot opens ImageActivity with the same reference
 * that is loaded into the thumbnail.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.ScoreNextAdapter;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.ScoreResult;
import com.beltavex.archeryplus.ui.ImageActivity;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class ScoreResultAdapter extends BaseAdapter<ScoreResult> {

    public ScoreResultAdapter(Context context, List<ScoreResult> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_score_result);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ScoreResult result = list.get(position);
        // result is final so the click handler refers to this row's item.
        holder.getImageView(R.id.screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageActivity.go(context,result.getScreenShoot());
            }
        });
        // The default competitor image is passed as the fallback resource for the screenshot.
        ImageUtils.loadError(context,result.getScreenShoot(),holder.getImageView(R.id.screen), R.mipmap.battle_default_competitor);
        holder.getTextView(R.id.username).setText(result.getUserName());
        // Prefixing an empty string turns the result into text whatever its type. For a number,
        // this avoids the setText overload that takes a resource id.
        holder.getTextView(R.id.result).setText(""+result.getResult());
        RecyclerView recyclerView = holder.getRecyclerView(R.id.recycler_view);
        // A new layout manager and ScoreNextAdapter are created on every bind, so the nested grid
        // reflects the current row's score list.
        recyclerView.setLayoutManager(new GridLayoutManager(context,6));
        ScoreNextAdapter adapter = new ScoreNextAdapter(context,result.getScore());
        recyclerView.setAdapter(adapter);
    }
}
