/*
 * Renders each shot group as a row: a numbered label, a six-column grid of that group's arrow
 * scores through TrainSumAdapter, and the group's summed total. A click on the row or on any arrow
 * in its grid is reported to the outer click listener with the row's position. The last row gets
 * view type 0, and its Line widget's type is set to null instead of NORMAL.
 */
package com.beltavex.archeryplus.adapter.train;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.widget.Line;

import java.util.List;

public class AllScoreAdapter extends BaseAdapter<List<String>> {

    public AllScoreAdapter(Context context, List<List<String>> list) {
        super(context, list);
    }

    /**
     * Only the final row returns 0, so with three groups, positions 0 and 1 give 1 and position 2
     * gives 0; getLayoutView ignores the type and inflates one layout for both.
     */
    @Override
    public int getItemViewType(int position) {
        return position == list.size() - 1 ? 0 : 1;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_total_score);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String s = String.valueOf(position + 1);
        SpannableStringBuilder builder = new SpannableStringBuilder(s + "组");
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.coke_tag));
        // The span covers only the digits, so for position 9 the text is "10组" and only "10" is
        // coloured.
        builder.setSpan(span, 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.getTextView(R.id.round).setText(builder);

        List<String> scores = list.get(position);
        Line line = (Line) holder.getView(R.id.line);
        // Reset on every bind because a recycled holder may still carry the null type from an
        // earlier last-row bind.
        line.setType(Line.TYPE.NORMAL);

        TrainSumAdapter adapter = new TrainSumAdapter(context, scores);
        // Clicks inside the nested grid ignore the inner index and forward the outer row position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int aPosition) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(position);
            }
        });
        holder.getLinearLayout(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(position);
            }
        });
        RecyclerView recyclerView = holder.getRecyclerView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        recyclerView.setAdapter(adapter);
        int total = 0;
        // Example: ["X", "9", "M", "10"] sums to 10 + 9 + 0 + 10 = 29.
        for (int i = 0; i < scores.size(); i++) {
            total += getScore(scores.get(i));
        }
        holder.getTextView(R.id.total).setText(String.valueOf(total) + "环");
        if (getItemViewType(position) == 0){
            line.setType(null);
        }
    }

    /**
     * Empty or null counts 0, "X" counts 10 and "M" counts 0 (both case-insensitive); any other
     * text goes to Integer.parseInt, which throws NumberFormatException if it is not a number.
     */
    private int getScore(String score) {
        int result = 0;
        if (!TextUtils.isEmpty(score)) {
            if ("X".equalsIgnoreCase(score)) {
                result = 10;
            } else if (!"M".equalsIgnoreCase(score))
                result = Integer.parseInt(score);
        }
        return result;
    }
}
