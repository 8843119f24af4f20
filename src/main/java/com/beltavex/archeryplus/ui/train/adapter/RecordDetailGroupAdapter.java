/*
 * Shows a finished record as a list of arrow groups. Each row gets one inner list of score
 * strings, plus an optional photo path taken from a second list at the same position. Binding
 * labels the group by its 1-based number, shows the group total and average, and fills a nested
 * 12-column grid with a ScoreItemAdapter built in complete mode. Tapping a shown photo opens it
 * full screen through ImageActivity.
 */
package com.beltavex.archeryplus.ui.train.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.ui.ImageActivity;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.text.DecimalFormat;
import java.util.List;

public class RecordDetailGroupAdapter extends BaseAdapter<List<String>> {
    /**
     * Photo paths are matched to groups by index; the list may be null or shorter than the group
     * list, and rows past its end show no photo icon.
     */
    List<String> screenShootList;
    public RecordDetailGroupAdapter(Context context, List<List<String>> list, List<String> screenShootList) {
        super(context, list);
        this.screenShootList = screenShootList;
    }
    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_train_score_group);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        List<String> data = list.get(position);

        ImageView shoot = holder.getImageView(R.id.shoot);
        if (screenShootList == null || position > screenShootList.size() - 1) {
            shoot.setVisibility(View.GONE);
        } else {
            //拍过照片
            if (!TextUtils.isEmpty(screenShootList.get(position)) && !"1".equals(screenShootList.get(position))) {
                shoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageActivity.go(getContext(), screenShootList.get(position));
                    }
                });
                shoot.setVisibility(View.VISIBLE);
                ImageUtils.load(context, screenShootList.get(position), shoot);
            } else {
                //未拍照片
                shoot.setVisibility(View.GONE);
            }
        }

        int total = NumberUtils.total(data);
        TextView group = holder.getTextView(R.id.group);
        group.setText("第" + (position + 1) + "组");
        TextView sum = holder.getTextView(R.id.sum);
        sum.setText("合计：" + total);
        // A group with no scores shows 0 instead of dividing, since 0.0 / 0 would give NaN.
        if (data.size() == 0) {
            holder.getTextView(R.id.avg).setText("平均：0");
        } else {
            holder.getTextView(R.id.avg).setText("平均：" + floatDecimal((double) total / data.size()));
        }

        RecyclerView itemRecycler = holder.getRecycler(R.id.recycler_view);
        int count = data.size();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 12);
        itemRecycler.setLayoutManager(layoutManager);
        // Holders are recycled, so the spacing decoration is added only on first bind; adding it
        // on every bind would stack extra bottom space.
        if (itemRecycler.getItemDecorationCount() == 0)
            itemRecycler.addItemDecoration(new BottomSpaceDecoration(0, 5));
        ScoreItemAdapter itemAdapter = new ScoreItemAdapter(context, data, true);
        itemRecycler.setAdapter(itemAdapter);
        itemRecycler.setHasFixedSize(true);
        itemRecycler.setNestedScrollingEnabled(false);
    }


    /**
     * Formats to two decimals with DecimalFormat's default half-even rounding, e.g. total 52 over
     * 6 arrows gives 8.666… and prints "8.67"; values under 1 print without a leading zero, such
     * as ".50".
     */
    public String floatDecimal(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String  str = decimalFormat.format(d);
        return str;
    }
}
