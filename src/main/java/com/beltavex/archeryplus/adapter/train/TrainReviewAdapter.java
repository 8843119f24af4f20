/*
 * Shows training records with a formatted creation time and an icon and label for quick or
 * professional records.
 */
package com.beltavex.archeryplus.adapter.train;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.List;

public class TrainReviewAdapter extends BaseAdapter<TrainRecord> {

    public TrainReviewAdapter(Context context, List<TrainRecord> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_train_review);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrainRecord trainRecord = list.get(position);
        //设置时间
        holder.getTextView(R.id.time).setText(DateUtils.strToTrain(trainRecord.getCreatedAt()));
        TextView type = holder.getTextView(R.id.type);
        ImageView imageView = holder.getImageView(R.id.iv);
        // Since getItemViewType returns only 0 or 1, every bind sets both the image and the label.
        switch (getItemViewType(position)) {
            case 0:
                imageView.setImageResource(R.mipmap.train_record_quick);
                type.setText("快速记录");
                break;
            case 1:
                imageView.setImageResource(R.mipmap.train_record_profession);
                type.setText("专业记录");
                break;
        }

    }

    /**
     * "quick" gives 0; "custom" and every other string give 1, so unknown types show as
     * professional; a null type throws NullPointerException from the String switch.
     */
    @Override
    public int getItemViewType(int position) {
        TrainRecord trainRecord = list.get(position);
        switch (trainRecord.getTrainningType()) {
            case "quick":
                return 0;
            case "custom":
                return 1;
        }
        return 1;

    }
}
