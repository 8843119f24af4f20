/*
 * Lists ScoreTask entries as ways to earn points, followed by one extra footer row whenever the
 * list is not empty. Rows of type 0 show the description with a progress suffix chosen by the
 * newUser flag, and the points as spannable text. The footer row binds nothing here. setNewUser
 * switches the title style and redraws all rows.
 */
package com.beltavex.integral.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.sign.ScoreTask;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

import java.util.List;

public class ScoreMethodAdapter extends BaseAdapter<ScoreTask> {
    /**
     * When true, a title gains "(已完成)" only once finished equals times. When false, it always
     * shows finished/times, for example "desc(2/5)".
     */
    boolean newUser = false;

    public ScoreMethodAdapter(Context context, List<ScoreTask> list, boolean newUser) {
        super(context, list);
        this.newUser = newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
        notifyDataSetChanged();
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return getView(parent, R.layout.recyclerview_item_score_method);
        } else {
            return getView(parent, R.layout.recyclerview_item_score_method_bottom);
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ScoreTask scoreTask = list.get(position);
            if (newUser) {
                if (list.get(position).getFinished() == list.get(position).getTimes()) {
                    holder.getTextView(butterknife.R.id.title).setText(scoreTask.getDescription() + "(已完成)");
                } else {
                    holder.getTextView(butterknife.R.id.title).setText(scoreTask.getDescription());
                }
            } else {
                holder.getTextView(butterknife.R.id.title).setText(scoreTask.getDescription() + "(" + scoreTask.getFinished() + "/" + scoreTask.getTimes() + ")");
            }

            if (list.get(position).getTimes() > 1) {

                // For 10 points the text is "每次+10"; characters 2 to 3 cover the "+" sign, which
                // is set to 14sp.
                SpannableString spannableString = new SpannableString("每次+" + list.get(position).getPoints());
                AbsoluteSizeSpan colorSpan2 = new AbsoluteSizeSpan(ScreenInfo.sp2px(context, 14));
                spannableString.setSpan(colorSpan2, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getTextView(R.id.score).setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString("+" + list.get(position).getPoints());
                AbsoluteSizeSpan colorSpan2 = new AbsoluteSizeSpan(ScreenInfo.sp2px(context, 14));
                spannableString.setSpan(colorSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getTextView(R.id.score).setText(spannableString);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the last list index get type 1 and the bottom layout; that is only the
        // extra row added in getItemCount.
        if (position <= list.size() - 1) {
            return 0;
        } else {
            return 1;
        }
    }


    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, so the footer never shows on its own.
        return super.getItemCount() == 0 ? 0 : super.getItemCount() + 1;
    }
}
