/*
 * Lists per-player battle results for the phone layouts, with one summary header inserted at row
 * 1. The other rows each show one player's screenshot, name, result and arrow-by-arrow scores. The
 * header shows the first two players' avatars and total scores side by side. Row counting, view
 * types and the index shift in binding must stay in step, since row 1 takes no list entry of its
 * own, and each result row builds its own three-column grid of ScoreNextAdapter cells.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.ScoreResult;
import com.beltavex.archeryplus.ui.ImageActivity;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class ScoreResultAdapterByPhone extends BaseAdapter<ScoreResult> {
    public ScoreResultAdapterByPhone(Context context, List<ScoreResult> list) {
        super(context, list);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, otherwise one row is added for the header; e.g. 2 results
        // give 3 rows.
        return super.getItemCount() == 0 ? 0 : super.getItemCount() + 1;
    }

    @Override
    public View getLayoutView(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) return getView(viewGroup, R.layout.recyclerview_item_score_result_by_phone);
        return getView(viewGroup, R.layout.recyclerview_item_score_result_head_by_phone);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The header fills each side only if that player exists, so a single result gives a header
        // with only the owner side filled.
        if (getItemViewType(position) == 1) {
            if (list.size() >= 1) {
                ScoreResult result = list.get(0);
                ImageUtils.loadError(context, result.getAvatar(), holder.getImageView(R.id.owner_head), R.mipmap.battle_default_head);
                holder.getTextView(R.id.owner_result).setText(String.valueOf(result.getTotalScore()));
            }
            if (list.size() >= 2) {
                ScoreResult result = list.get(1);
                ImageUtils.loadError(context, result.getAvatar(), holder.getImageView(R.id.joiner_head), R.mipmap.battle_default_head);
                holder.getTextView(R.id.joiner_result).setText(String.valueOf(result.getTotalScore()));
            }
        } else {
            final ScoreResult result;
            // Row 0 maps to list index 0, and rows from 2 on map to position minus one; e.g. row 2
            // shows list index 1.
            if (position == 0)
                result = list.get(position);
            else
                result = list.get(position - 1);

            // Tapping the screenshot opens that result's screenshot in ImageActivity.
            holder.getImageView(R.id.screen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageActivity.go(context, result.getScreenShoot());
                }
            });
            ImageUtils.loadError(context, result.getScreenShoot(), holder.getImageView(R.id.screen), R.mipmap.battle_default_competitor);
            holder.getTextView(R.id.username).setText(result.getUserName());
            // Row 2, the second player's result, gets black_3 text and row 0 gets colorPrimary.
            if (position == 2) {
                holder.getTextView(R.id.result).setTextColor(ContextCompat.getColor(context, R.color.black_3));
            } else
                holder.getTextView(R.id.result).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.getTextView(R.id.result).setText(result.getResult() + "");
            RecyclerView recyclerView = holder.getRecyclerView(R.id.recycler_view);
            // Three columns per line suit the phone layout; a new layout manager and a new
            // ScoreNextAdapter are set on every bind.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(new ScoreNextAdapter(context, result.getScore()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 1) return 1;
        return 0;
    }
}
