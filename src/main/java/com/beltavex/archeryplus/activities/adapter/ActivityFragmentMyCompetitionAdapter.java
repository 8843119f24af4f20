/*
 * Fills each card of the horizontal my-contests strip with a contest's cover, title, a slanted
 * status label and the user's grade and rank. Rows are bound in onBindViewHolder from the
 * MyContestsBean at the position, while setListener attaches one click handler per created row
 * that opens the contest's detail page once a login check passes.
 */
package com.beltavex.archeryplus.activities.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.activities.ActivityInfoBean;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.match.Contest;
import com.beltavex.archeryplus.ui.match.CompetitionDetailActivity;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.SlantedTextView;

import java.util.List;

public class ActivityFragmentMyCompetitionAdapter extends BaseAdapter<ActivityInfoBean.MyContestsBean> {
    public ActivityFragmentMyCompetitionAdapter(Context context, List<ActivityInfoBean.MyContestsBean> list) {
        super(context, list);
    }

    @Override
    protected void setListener(View convertView, final ViewHolder holder) {
        super.setListener(convertView, holder);
        // The position is read from the holder at tap time rather than captured here, so a row
        // reused for another item opens that item's contest.
        convertView.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when AppManager.checkLogin returns true for this
                // context.
                if (AppManager.checkLogin(context)){
                    CompetitionDetailActivity.go(context, list.get(holder.getAdapterPosition()).getContest());
                }
            }
        });
    }

    @Override
    public View getLayoutView(ViewGroup viewGroup, int viewType) {
        return getView(viewGroup, R.layout.recyclerview_item_activity_my);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The contest is used without a null check, while the score below may be null.
        Contest contest = list.get(position).getContest();
        ActivityInfoBean.MyContestsBean.ScoreBean score = list.get(position).getScore();
        ImageUtils.load(context, contest.getCover(), holder.getImageView(R.id.competitionicon));
        holder.getTextView(R.id.competitionname).setText(contest.getTitle());
        SlantedTextView slantedTextView = (SlantedTextView) holder.getView(R.id.label);
        // Status 4 gets a grey "ended" label, status 3 an orange "in progress" label, and every
        // other value the orange "registration open" label.
        if (contest.getStatus() == 4) {
            slantedTextView.setText("已结束").setTextColor(ContextCompat.getColor(context, R.color.color_96969d)).setSlantedBackgroundColor(ContextCompat.getColor(context, R.color.color_53535e));
        } else if (contest.getStatus() == 3) {
            slantedTextView.setText("进行中").setTextColor(Color.WHITE).setSlantedBackgroundColor(ContextCompat.getColor(context, R.color.color_ee9634));
        } else {
            slantedTextView.setText("报名中").setTextColor(Color.WHITE).setSlantedBackgroundColor(ContextCompat.getColor(context, R.color.color_ee9634));
        }
        // Without a score both labels show only their captions; with a score but an empty best
        // score only the grade value stays blank, while the rank is still appended as returned.
        if (score != null) {
            if (!TextUtils.isEmpty(score.getBestScore())) {
                holder.getTextView(R.id.grade).setText("成绩： " + score.getBestScore());
            } else {
                holder.getTextView(R.id.grade).setText("成绩： ");
            }
            holder.getTextView(R.id.rank).setText("排名： " + score.getRank());
        } else {
            holder.getTextView(R.id.grade).setText("成绩： ");
            holder.getTextView(R.id.rank).setText("排名： ");
        }
    }
}
