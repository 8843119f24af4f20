/*
 * Lists training records in a swipe-menu list, each row showing the formatted creation time and an
 * icon and label chosen from the record's training type. Row clicks are sent to an optional
 * OnItemClickListener, which is set after construction.
 */
package com.beltavex.archeryplus.adapter.train;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.List;

public class TrainRecordAdapter extends SwipeMenuAdapter<ViewHolder> {
    private Context context;
    private List<TrainRecord> list;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TrainRecordAdapter(Context context, List<TrainRecord> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout's root layout parameters are not applied from
        // a parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_train_record_quick, null);
        return view;
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // The click listener is attached once per holder and reads getAdapterPosition at click
        // time, so it reports the row's current position rather than a position captured at bind.
        final ViewHolder viewHolder = new ViewHolder(realContentView, context);
        realContentView.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(viewHolder.getAdapterPosition());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TrainRecord trainRecord = list.get(position);
        //设置时间
        holder.getTextView(R.id.time).setText(DateUtils.strToString2(trainRecord.getCreatedAt()));
        TextView type = holder.getTextView(R.id.type);
        ImageView imageView = holder.getImageView(R.id.iv);
        // Only types 0 to 3 set an image and label; any other type leaves both as they were.
        switch (getItemViewType(position)) {
            //设置记录类型
            case 0:
                imageView.setImageResource(R.mipmap.kuaishuxunlian);
                type.setText("快速记录");
                break;
            case 1:
                imageView.setImageResource(R.mipmap.zhuanye);
                type.setText("专业记录");
                break;
            case 2:
                imageView.setImageResource(R.mipmap.wanmeixiao);
                type.setText("完美300");
                break;
            case 3:
                imageView.setImageResource(R.mipmap.train_record_game);
                type.setText("比赛记录");
                break;
        }

    }

    /**
     * Maps "quick", "custom", "perfect300" and "match" to 0 to 3; any other string falls back to
     * the superclass's type, and a null type makes the String switch throw NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        TrainRecord trainRecord = list.get(position);
        switch (trainRecord.getTrainningType()) {
            case "quick":
                return 0;
            case "custom":
                return 1;
            case "perfect300":
                return 2;
            case "match":
                return 3;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows.
        return list == null ? 0 : list.size();
    }


}
