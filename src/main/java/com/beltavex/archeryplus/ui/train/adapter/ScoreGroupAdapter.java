/*
 * Drives the score entry screen for one match as a two-row list: a header with the current arrow,
 * group and running totals, and a card for the group currently being shot. Both rows read the
 * group at selectPosition - 1, so selectPosition is a 1-based group number that must lie between 1
 * and the list size before binding. Inside the card, a nested ScoreItemAdapter shows the group's
 * scores. While the group is open, tapping an arrow records that index on the group and reports it
 * through OnInputListener so the caller can take input. Completed groups lock the grid and may
 * show a photo.
 */
package com.beltavex.archeryplus.ui.train.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.match.Match;
import com.beltavex.archeryplus.entity.train.TrainScoreGroup;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.ui.ImageActivity;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.text.DecimalFormat;
import java.util.List;

public class ScoreGroupAdapter extends BaseAdapter<TrainScoreGroup> {
    /**
     * Optional; arrow taps are still stored on the group when it is null.
     */
    public OnInputListener onInputListener;
    Match match;

    public ScoreGroupAdapter(Context context, Match match, List<TrainScoreGroup> list) {
        super(context, list);
        this.match = match;
    }

    /**
     * An empty list renders nothing; otherwise there are always exactly two rows, the header and
     * the current group card.
     */
    public int getItemCount() {
        if (super.getItemCount() == 0)
            return 0;
        return 2;
    }

    /**
     * Position 0 is the header (type -1), positions 1 to list.size() are group cards (type 0), and
     * anything beyond uses the empty layout (type 1); with two rows and a non-empty list, position
     * 1 is always a card.
     */
    public int getItemViewType(int position) {
        if (position == 0) {
            return -1;
        }
        if (position <= list.size())
            return 0;
        else
            return 1;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // Any type other than 0 and 1, which here means the header's -1, falls through to the top
        // layout.
        if (viewType == 0)
            return getView(parent, R.layout.recyclerview_item_train_input_score_group);
        else if (viewType == 1)
            return getView(parent, R.layout.recyclerview_item_train_input_score_group_empty);
        else
            return getView(parent, R.layout.recyclerview_item_train_input_score_group_top);
    }

    public void setSelectPosition(int selectPosition) {
        super.setSelectPosition(selectPosition);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            // The card ignores its own position and binds the selected group instead, so moving to
            // another group only needs a new selectPosition and a refresh.
            final TrainScoreGroup scoreGroup = list.get(selectPosition - 1);
            //判断是否拍摄照片
            ImageView shoot = holder.getImageView(R.id.shoot);
            // Open groups never show the photo icon; a complete group shows it only when its path
            // is neither empty nor the marker "1".
            if (!scoreGroup.isComplete()) {
                shoot.setVisibility(View.GONE);
            } else {
                //拍过照片
                if (!TextUtils.isEmpty(scoreGroup.getScreenShoot()) && !"1".equals(scoreGroup.getScreenShoot())) {
                    shoot.setVisibility(View.VISIBLE);
                    ImageUtils.load(context, scoreGroup.getScreenShoot(), shoot);
                    shoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageActivity.go(getContext(), scoreGroup.getScreenShoot());
                        }
                    });
                } else {
                    //未拍照片
                    shoot.setVisibility(View.GONE);
                }
            }

            ScoreItemAdapter itemAdapter;
            int[] data = NumberUtils.totalCount(scoreGroup.getScoreList());

            int total = data[0];
            int counts = data[1];
            RecyclerView itemRecycler = holder.getRecycler(R.id.recycler_view);
            int count = scoreGroup.getScoreList().size();
            // Twelve spans per row; the decoration is added only once because recycled holders
            // keep theirs.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 12);
            itemRecycler.setLayoutManager(layoutManager);
            if (itemRecycler.getItemDecorationCount() == 0)
                itemRecycler.addItemDecoration(new BottomSpaceDecoration(0, 15));
            itemAdapter = new ScoreItemAdapter(context, scoreGroup.getScoreList(), scoreGroup.isComplete());
            // A complete group gets selection -1, so no arrow is highlighted and no click listener
            // is set, which makes the grid read-only.
            if (scoreGroup.isComplete()) {
                itemAdapter.setSelectPosition(-1);
            } else {
                itemAdapter.setSelectPosition(scoreGroup.getSelectPosition());
                if (!scoreGroup.isComplete()) {
                    itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int arrowIndex) {
                            // Both the grid and the group keep the chosen index, so the highlight
                            // survives the next rebind, which builds a fresh ScoreItemAdapter from
                            // the group's own selection.
                            itemAdapter.setSelectPosition(arrowIndex);
                            scoreGroup.setSelectPosition(arrowIndex);
                            if (onInputListener != null)
                                onInputListener.onInput(arrowIndex);
                        }
                    });
                }
            }
            itemRecycler.setAdapter(itemAdapter);
            itemRecycler.setHasFixedSize(true);
            itemRecycler.setNestedScrollingEnabled(false);
        } else if (getItemViewType(position) == -1) {
            int[] data = NumberUtils.totalCount(list.get(selectPosition - 1).getScoreList());
            int current_total = data[0];
            // Shows the 1-based arrow being entered over the group size, e.g. selection 2 in a
            // 6-arrow group reads 3/6.
            holder.getTextView(R.id.current_arrow).setText("本组箭数" + (list.get(selectPosition - 1).getSelectPosition() + 1) + "/" + list.get(selectPosition - 1).getScoreList().size());
            SpannableStringBuilder current_score = new SpannableStringBuilder();

            current_score.append(String.valueOf(current_total));
            // The color span is set while the builder holds only the digits, and the exclusive
            // flags keep the later "/" and maximum outside it, so only the score is colored.
            current_score.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary)),
                    0, current_score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            current_score.append("/");
            // The maximum for one group assumes 10 points per arrow, e.g. 6 arrows give 60.
            current_score.append(String.valueOf(match.getArrowPerRound() * 10));
            current_score.append("(环)");
            holder.getTextView(R.id.current_score).setText(current_score);
            // Each match type labels the group counter differently; "base" sets no text at all,
            // and unknown types fall back to the training label.
            switch (match.getType()) {

                case "rating":
                    holder.getTextView(R.id.current_round).setText("评级组数" + selectPosition + "/" + match.getTotalRound());
                    break;
                case "match":
                    holder.getTextView(R.id.current_round).setText("比赛组数" + selectPosition + "/" + match.getTotalRound());
                    break;
                case "base":
                    break;
                case "challenge":
                    holder.getTextView(R.id.current_round).setText("挑战组数" + selectPosition + "/" + match.getTotalRound());
                    break;
                default:
                    holder.getTextView(R.id.current_round).setText("训练组数" + selectPosition + "/" + match.getTotalRound());
                    break;
            }
            // The whole-match total comes from all groups, while the maximum multiplies arrows,
            // groups and 10, e.g. 6 × 12 × 10 = 720.
            int[] total = NumberUtils.totalAvg(list);
            int total_score = total[0];
            SpannableStringBuilder total_score_string = new SpannableStringBuilder();
            total_score_string.append(String.valueOf(total_score));
            total_score_string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary)),
                    0, total_score_string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            total_score_string.append("/");
            total_score_string.append(String.valueOf(match.getArrowPerRound() * match.getTotalRound() * 10));
            total_score_string.append("(环)");
            holder.getTextView(R.id.total_score).setText(total_score_string);
            // The average uses only the current group's data[0] over data[1]; a zero count shows
            // "0" instead of dividing.
            if (data[1] > 0) {
                String s = NumberUtils.getIntValue((float) data[0] / (float) data[1], 2);
                holder.getTextView(R.id.avg_score).setText(s);

            } else {
                holder.getTextView(R.id.avg_score).setText("0");

            }
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onInput(int i);
    }

    /**
     * Formats to one decimal and restores the leading zero, e.g. 0.5 formats as ".5" and returns
     * "0.5", while 8.66 returns "8.7".
     */
    public String floatDecimal(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        String str = decimalFormat.format(d);
        if (str.startsWith("."))
            str = "0" + str;
        return str;
    }
}
