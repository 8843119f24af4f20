/*
 * Builds the training home list from three kinds of rows: one summary header at position 0, one
 * row per training record, then a final row holding teaching courses. getItemViewType decides the
 * row kind, and both getLayoutView and onBindViewHolder follow it, so a record row at position p
 * shows list index p-1. The header and course row read homeEntity and eduList, which setHomeEntity
 * fills together. Call setHomeEntity before refreshing; until then the header shows zeros and the
 * course background stays hidden.
 */
package com.beltavex.archeryplus.ui.train.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.edu.Edu;
import com.beltavex.archeryplus.entity.train.TrainHomeEntity;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.ui.edu.EduActivity;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.io.Serializable;
import java.util.List;

public class TrainHomeRecordAdapter extends BaseAdapter<TrainRecord> {

    private TrainHomeEntity homeEntity;
    /**
     * Courses taken from homeEntity; while this is null the course row hides its background and
     * its inner list gets a null list.
     */
    private List<Edu> eduList;

    public TrainHomeRecordAdapter(Context context, List<TrainRecord> list) {
        super(context, list);
    }

    @Override
    public int getItemCount() {
        // Adds two rows to the base count, the header and the trailing course row, so three
        // records give five rows.
        return super.getItemCount() + 2;
    }

    /**
     * homeEntity must be non-null, since its teachings are read at once.
     */
    public void setHomeEntity(TrainHomeEntity homeEntity) {
        this.homeEntity = homeEntity;
        eduList = homeEntity.getTeachings();
    }

    /**
     * Returns -1 for the header, 0 for a record and 1 for the course row. With three records,
     * position 0 gives -1, positions 1 to 3 give 0 and position 4 gives 1. With no records,
     * position 1 is the course row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return -1;
        }

        if (list == null || list.size() == 0) {
            return 1;
        }

        if (position > list.size()) {
            return 1;
        }

        return 0;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // Any type other than -1 or 0 gets the course layout.
        if (viewType == -1) {
            return getView(parent, R.layout.recycler_view_item_train_home_top);
        }
        if (viewType == 0) {
            return getView(parent, R.layout.recycler_view_item_train_home_record);
        }
        return getView(parent, R.layout.recycler_view_item_train_home_edu_top);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position == 0) {
            if (homeEntity != null) {
                TextView textView = holder.getTextView(R.id.arrow_count);
                // Only the last character, the unit, is resized to 15 dip; the number keeps the
                // layout size. For example, 120 arrows becomes "120\t箭" with only 箭 shrunk.
                SpannableString sp = new SpannableString(homeEntity.getAllTotalArrow() + "\t箭");
                sp.setSpan(new AbsoluteSizeSpan(15, true), sp.length() - 1, sp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(sp);
                holder.getTextView(R.id.totay_arrow).setText("今日训练：" + homeEntity.getTotalArrow() + "箭");
                holder.getTextView(R.id.avg).setText(homeEntity.getAllAverageScore());
                holder.getTextView(R.id.ten_count).setText(String.valueOf(homeEntity.getAllTenCount()));
                holder.getTextView(R.id.continue_day).setText(String.valueOf(homeEntity.getMultiTraining()));
            }else{

                // With no data, each figure is reset to zero so that a recycled holder keeps no
                // stale values.
                TextView textView = holder.getTextView(R.id.arrow_count);
                SpannableString sp = new SpannableString("0\t箭");
                sp.setSpan(new AbsoluteSizeSpan(15, true), sp.length() - 1, sp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(sp);
                holder.getTextView(R.id.avg).setText("0");
                holder.getTextView(R.id.totay_arrow).setText("今日训练：" + 0 + "箭");
                holder.getTextView(R.id.avg).setText("0");
                holder.getTextView(R.id.ten_count).setText(String.valueOf(0));
                holder.getTextView(R.id.continue_day).setText(String.valueOf(0));

            }
            // The top block is shown only when there is at least one record.
            holder.getView(R.id.train_top).setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            if (getItemViewType(position) == 0) {
                // Subtracts one to skip the header row.
                TrainRecord entity = list.get(position - 1);
                holder.getTextView(R.id.arrow_count).setText(entity.getArrowCount() + "箭");
                holder.getTextView(R.id.bow).setText(entity.getBowCategory());
                holder.getTextView(R.id.distance).setText(entity.getDistance() + "m");
                // Only the type "video" gets the video label; any other value, null included, gets
                // the basic label.
                holder.getTextView(R.id.mode).setText("video".equals(entity.getTrainningType()) ? "视频" : "基础");
                holder.getTextView(R.id.tv_bamian).setText(entity.getTargetCategory());
                holder.getTextView(R.id.date).setText(DateUtils.recentDate(entity.getTimestamp()));
                holder.getTextView(R.id.avg).setText("平均：" + entity.getAverageScore());
                // The score is followed by two tabs and the unit, and only the unit gets 13 dip
                // and the black_6 colour. For example, 85 becomes "85\t\t环".
                SpannableString sp = new SpannableString(String.valueOf(entity.getTotalScore()) + "\t\t环");
                sp.setSpan(new AbsoluteSizeSpan(13, true), sp.length() - 1, sp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_6)), sp.length() - 1, sp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getTextView(R.id.score).setText(sp);
                // The play icon is shown only for records that carry a video; otherwise it is set
                // to GONE so recycled rows don't keep it.
                if (entity.getVideo() != null) {
                    holder.getImageView(R.id.play).setVisibility(View.VISIBLE);
                    holder.getImageView(R.id.play).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else {
                    holder.getImageView(R.id.play).setVisibility(View.GONE);
                }
            } else {
                // The course background is shown only when at least one course exists.
                holder.getView(R.id.edu_bg).setVisibility(eduList != null && eduList.size() >= 1
                        ? View.VISIBLE : View.GONE);
                RecyclerView recyclerView = holder.getRecycler(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // A new layout manager and adapter are built on every bind of this row, each
                // wrapping whatever eduList holds at that moment.
                TrainHomeEduAdapter adapter = new TrainHomeEduAdapter(getContext(), eduList);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Opens the course detail route and passes the tapped course as the
                        // serializable extra "course"; the cast requires the Edu object to be
                        // Serializable at tap time.
                        ARouter.getInstance().build("/edu/course/detail")
                                .withSerializable("course", (Serializable) eduList.get(position))
                                .navigation(getContext());
                    }
                });
                holder.getTextView(R.id.see_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "see more" action opens EduActivity through the base adapter's
                        // launcher.
                        launcher(EduActivity.class);
                    }
                });
            }
        }
    }
}
