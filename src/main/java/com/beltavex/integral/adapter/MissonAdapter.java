/*
 * Binds each ScoreTask into the mission row layout, showing its title, points and description, and
 * puts the confirm button into one of three states based on its finished and received values. For
 * the task titled "每日签到", it also reads the cached user homepage. When a VIP record there exists
 * and is not outdated, it shows the multiplier label and the struck-through base points. Button
 * clicks go to an OnMissionListener, which is looked up at click time, so it may be set after rows
 * are bound.
 */
package com.beltavex.integral.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.sign.ScoreTask;

import java.util.List;

public class MissonAdapter extends BaseAdapter<ScoreTask> {
    /**
     * Callbacks from the confirm button: onGo for tasks whose finished value is zero or below, and
     * onGet for finished tasks not yet received. Both receive the bound position and task.
     */
    public interface OnMissionListener {
        void onGo(int position, ScoreTask task);

        void onGet(int position, ScoreTask task);
    }


    private OnMissionListener onMissionListener;

    public MissonAdapter(Context context, List<ScoreTask> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // Gives 1, 2, 0, 1, 2, 0 for positions 0 to 5; every type inflates the same layout below.
        return (position + 1) % 3;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_mission_complete);
    }

    public void setOnMissionListener(OnMissionListener onMissionListener) {
        this.onMissionListener = onMissionListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TextView confirmView = holder.getTextView(R.id.confirm);
        final ScoreTask scoreTask = list.get(position);
        holder.getTextView(butterknife.R.id.title).setText(scoreTask.getTitle());
        // Points above 9 are shown as they are, and all others get a trailing tab: 12 gives "+12",
        // 5 gives "+5\t".
        holder.getTextView(R.id.score).setText("+" + (scoreTask.getPoints() > 9 ? scoreTask.getPoints() : scoreTask.getPoints() + "\t"));
        holder.getTextView(R.id.condition).setText(scoreTask.getDescription());

        TextView originScoreView = holder.getTextView(R.id.origin_score);
        TextView vipView = holder.getTextView(R.id.vip);
        if ("每日签到".equals(scoreTask.getTitle())) {
            // Each branch sets both visibilities, so a reused holder never keeps the VIP views of
            // an earlier row.
            if (DemoCache.getUserHomepage() != null && DemoCache.getUserHomepage().getVip() != null && !DemoCache.getUserHomepage().getVip().isOutdate()) {
                // show the struck-through base points next to the VIP multiplier
                if (DemoCache.getUserHomepage().getVip().getType() == 0) {
                    vipView.setText("VIP双倍");
                    // Integer division of the already multiplied points: 20 shows 10 and 7 shows
                    // 3. Any type other than 0 divides by 5 instead.
                    originScoreView.setText(scoreTask.getPoints() / 2 + "");
                } else {
                    vipView.setText("VVIP五倍");
                    originScoreView.setText(scoreTask.getPoints() / 5 + "");
                }
                originScoreView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                vipView.setVisibility(View.VISIBLE);
                originScoreView.setVisibility(View.VISIBLE);
            } else {
                vipView.setVisibility(View.GONE);
                originScoreView.setVisibility(View.GONE);
            }
        } else {
            originScoreView.setVisibility(View.GONE);
            vipView.setVisibility(View.GONE);
        }
        // Finished and received shows a plain "已完成" with no listener or background. Finished but
        // not received shows "领取", which calls onGet. Anything else shows "去完成", which calls onGo.
        if (scoreTask.getFinished() > 0) {
            if (scoreTask.isReceived()) {
                // Clearing the listener matters because a reused view may still hold the click
                // handler of a row in another state.
                confirmView.setOnClickListener(null);
                confirmView.setText("已完成");
                confirmView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_9));
                confirmView.setBackground(null);
            } else {
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMissionListener != null) {
                            onMissionListener.onGet(position, scoreTask);
                        }
                    }
                });
                confirmView.setText("领取");
                confirmView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                confirmView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_theme13));
            }
        } else {
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMissionListener != null) {
                        onMissionListener.onGo(position, scoreTask);
                    }
                }
            });
            confirmView.setText("去完成");
            confirmView.setTextColor(ContextCompat.getColor(getContext(), com.bigkoo.pickerview.R.color.colorPrimary));
            confirmView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.stroke_theme13));

        }
    }
}
