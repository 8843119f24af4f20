/*
 * Renders a check-in calendar grid from Bonus entries, with gap blank cells before day 1.
 * getItemViewType sorts each position into empty, checked or unchecked, getLayoutView inflates the
 * matching layout, and onBindViewHolder fills it. Checked cells show their day number. Unchecked
 * cells also show the bonus count and are colored by distance from currentDay: orange with a tag
 * for the seven preceding days, blue for today and gray otherwise, with the gift icon picked from
 * the bonus type string.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.check.Bonus;
import com.beltavex.archeryplus.widget.SlantedTextView;

import java.util.List;

public class CheckAdapter extends BaseAdapter<Bonus> {

    /**
     * View-type codes returned by getItemViewType and switched on in getLayoutView and
     * onBindViewHolder.
     */
    private final int EMPTY = 0;
    private final int CHECKED = 1;
    private final int UN_CHECK = 2;

    /**
     * Count of leading blank cells; a position p at or past gap shows day p - gap + 1, so position
     * gap is day 1.
     */
    private int gap;
    /**
     * 1-based day number of today; its cell sits at position currentDay + gap - 1.
     */
    private int currentDay;

    public CheckAdapter(Context context, List<Bonus> list, int gap, int currentDay) {
        super(context, list);
        this.gap = gap;
        this.currentDay = currentDay;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below gap are EMPTY without reading the list; later positions read
        // list.get(position) directly, so list indexes include the padding and a day's Bonus sits
        // at index day + gap - 1.
        return position < gap ? EMPTY : list.get(position).isChecked() ?  CHECKED : UN_CHECK;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return viewType == EMPTY ? getView(parent, R.layout.recyclerview_item_check_empty)
                : viewType == CHECKED ? getView(parent, R.layout.recyclerview_item_check_checked)
                : getView(parent, R.layout.recyclerview_item_check_uncheck);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getItemViewType(position);

        switch (type) {
            case CHECKED:
                // Checked cells show only the day number.
                holder.getTextView(R.id.count).setText(String.valueOf(position - gap + 1));
                break;
            case UN_CHECK:
                TextView day = holder.getTextView(R.id.day);
                day.setText(String.valueOf(position - gap + 1));
                ImageView gift = holder.getImageView(R.id.gift);
                Bonus bonus = list.get(position);
                holder.getTextView(R.id.gift_num).setText(String.valueOf(bonus.getCount()));
                RelativeLayout background = holder.getRelativeLayout(R.id.background);
                SlantedTextView tag = (SlantedTextView) holder.getView(R.id.tag);
                // Orange window: the seven positions just before today. With gap 3 and currentDay
                // 10, positions 5 through 11 qualify, which are days 3 through 9, while today is
                // position 12.
                if (position >= currentDay + gap -1 - 7 &&  position < gap + currentDay -1) {
                    tag.setVisibility(View.VISIBLE);
                    switch (bonus.getType()) {
                        case "gold":
                        case "diamond":
                            //橙色，金币
                            tag.setSlantedBackgroundColor(ContextCompat.getColor(context, R.color.orange_check));
                            day.setBackground(ContextCompat.getDrawable(context, R.drawable.solid_orange_corner));
                            gift.setImageResource( R.mipmap.check_gold_select);
                            background.setBackground(ContextCompat.getDrawable(context, R.mipmap.check_bg_coke));
                            break;
                        case "exp":
                            //橙色，经验
                            tag.setSlantedBackgroundColor(ContextCompat.getColor(context, R.color.orange_check));
                            day.setBackground(ContextCompat.getDrawable(context, R.drawable.solid_orange_corner));
                            gift.setImageResource(R.mipmap.check_jingyan_orange);
                            background.setBackground(ContextCompat.getDrawable(context, R.mipmap.check_bg_coke));
                            break;
                        default:
                            break;
                    }


                } else if (position ==  currentDay + gap -1){
                    //蓝色，今天
                    tag.setVisibility(View.GONE);
                    // Today's unchecked cell: tag hidden, blue day label and background, with a
                    // blue icon for gold, diamond or exp.
                    day.setBackground(ContextCompat.getDrawable(context, R.drawable.solid_blue_corner));
                    switch (bonus.getType()) {
                        case "gold":
                        case "diamond":
                            //蓝色，金币
                            gift.setImageResource(R.mipmap.check_gold_blue);
                            break;
                        case "exp":
                            //蓝色，经验
                            gift.setImageResource(R.mipmap.check_jingyan_select);
                            break;
                        default:
                            break;
                    }

                    background.setBackground(ContextCompat.getDrawable(context, R.mipmap.check_bg_blue));

                } else {
                    //灰色
                    tag.setVisibility(View.GONE);
                    // Every other unchecked day, whether later than today or more than seven days
                    // before it, is gray.
                    background.setBackground(ContextCompat.getDrawable(context, R.mipmap.check_bg_gray));
                    day.setBackground(ContextCompat.getDrawable(context, R.drawable.solid_gray_corner));
                    switch (bonus.getType()) {
                        // Listing default first does not change matching; any type other than exp,
                        // gold, diamond or card gets the gray gold icon, and card shows a gift
                        // card only in this gray branch.
                        default:
                            gift.setImageResource(R.mipmap.check_gold_unselect);
                            break;
                        case "exp":
                            gift.setImageResource(R.mipmap.check_jingyan_unselect);

                            break;
                        case "gold":
                        case "diamond":
                            //灰色，金币
                            gift.setImageResource(R.mipmap.check_gold_unselect);
                            break;
                        case "card":
                            gift.setImageResource(R.mipmap.gift_card);
                            break;
                    }

                }
                break;
                default:
                    break;

        }
    }

}
