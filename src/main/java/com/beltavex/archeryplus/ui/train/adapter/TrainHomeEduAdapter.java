/*
 * Binds course cards on the training home screen: cover image, trimmed title, price with a yuan
 * sign, and the evaluation shown both as a number and as a star rating.
 */
package com.beltavex.archeryplus.ui.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.edu.Edu;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.widget.IndicatorStar;

import java.util.List;

public class TrainHomeEduAdapter extends BaseAdapter<Edu> {

    public TrainHomeEduAdapter(Context context, List<Edu> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recycler_view_item_train_home_edu);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Edu edu = list.get(position);
        // Setting visibility on every bind means a recycled card is always shown, whatever its
        // earlier state.
        holder.getView(R.id.edu_layout).setVisibility(View.VISIBLE);
        ImageUtils.load(context, edu.getCover(), holder.getImageView(R.id.img));
        // The title must be non-null, since it is trimmed here and its length is logged next.
        holder.getTextView(R.id.title).setText(edu.getTitle().trim());
        Loger.e(edu.getTitle().length() + "长度" + edu.getTitle());
        holder.getTextView(R.id.score).setText(String.valueOf(edu.getEvaluation()));
        // The price is shown as String.valueOf prints it, with no extra formatting.
        holder.getTextView(R.id.money).setText("¥" + String.valueOf(edu.getPrice()));
        IndicatorStar indicatorStar = (IndicatorStar) holder.getView(R.id.star);
        indicatorStar.setScore(edu.getEvaluation());
    }
}
