/*
 * Lists collected courses, or one placeholder row when there are none. An empty list still counts
 * as one item. The view type comes from the list as a whole rather than the position, so every row
 * is the placeholder when the list is empty and a course row otherwise, and only course rows are
 * bound.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.edu.Edu;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.IndicatorStar;

import java.util.List;

public class EduCollectionAdapter extends BaseAdapter<Edu> {

    public EduCollectionAdapter(Context context, List<Edu> list) {
        super(context , list);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() == 0 ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (list != null && list.size() != 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return getView(parent, R.layout.recyclerview_item_empty_collection);
            case 1:
                return getView(parent, R.layout.recyclerview_item_edu_collection_list);
        }

        return getView(parent, R.layout.recyclerview_item_edu_collection_list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Placeholder rows need no data, and list.get would fail on the empty list, so only type 1
        // is bound.
        if (getItemViewType(position) == 1) {
            Edu edu = list.get(position);
            ImageUtils.load(context, edu.getCover(), holder.getImageView(R.id.img));
            holder.getTextView(R.id.title).setText(edu.getTitle());
            // The learner count gets a text suffix and the price a yen sign. The evaluation is
            // shown both as a number and as the star widget's score.
            holder.getTextView(R.id.study_count).setText(edu.getLearning() + "人已学习");
            holder.getTextView(R.id.score).setText(String.valueOf(edu.getEvaluation()));
            holder.getTextView(R.id.money).setText("¥" + String.valueOf(edu.getPrice()));
            ((IndicatorStar) holder.getView(R.id.star)).setScore(edu.getEvaluation());
        }
    }
}
