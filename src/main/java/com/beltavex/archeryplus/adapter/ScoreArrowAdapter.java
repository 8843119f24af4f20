/*
 * Shows one square cell per arrow, and reads each cell's score text from a map keyed by position,
 * not from the list. The list only sets how many cells exist. Cell size and font shrink as the
 * count grows, so that 3, 6, 9 or 12 arrows fit. setMap swaps in new scores and redraws every
 * cell.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;
import java.util.Map;

public class ScoreArrowAdapter extends BaseAdapter<String> {

    /**
     * Scores keyed by cell position; a missing or empty entry renders a blank cell.
     */
    Map<Integer, String> map;

    public ScoreArrowAdapter(Context context, List<String> list, Map<Integer, String> map) {
        super(context, list);
        this.map = map;
    }

    public void setMap(Map<Integer, String> map) {
        this.map = map;
        notifyDataSetChanged();
    }


    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_score_arrow);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView score = holder.getTextView(R.id.score);
        LinearLayout linearLayout = holder.getLinearLayout(R.id.background);
        int size = 18;
        int width=(int)context.getResources().getDimension(R.dimen.dp_35);
        // Sizing depends on the total item count, not on position: 3 or 6 cells get dp_45 and
        // 20sp, 9 get dp_40, 12 get dp_30, and any other count keeps the dp_35 and 18sp defaults.
        switch (getItemCount()){
            case 3:
            case 6:
                width = (int)context.getResources().getDimension(R.dimen.dp_45);
                size=20;
                break;
            case 9:
                width = (int)context.getResources().getDimension(R.dimen.dp_40);
                size = 18;
                break;
            case 12:
                width = (int)context.getResources().getDimension(R.dimen.dp_30);
                size = 18;
                break;
        }
        // The same value is applied to width and height so the background stays square.
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.width=width;
        layoutParams.height=width;
        linearLayout.setLayoutParams(layoutParams);
        score.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        // Blank text is set explicitly so a reused holder does not keep an earlier score.
        if (map.get(position)!=null && !TextUtils.isEmpty(map.get(position))) {
            holder.getTextView(R.id.score).setText("" + map.get(position));
        } else {
            holder.getTextView(R.id.score).setText("");
        }
    }
}
