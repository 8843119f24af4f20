/*
 * Renders score-keypad cells from strings. The item "删除" gets the delete layout (view type 1), and
 * every other string gets the score layout (type 0) with its text. Cell height follows porait: 1
 * uses the keybord_ten dimension, and any other value uses 45 dp converted to pixels. setPorait
 * stores the value and calls notifyDataSetChanged so every cell rebinds at the new height. A
 * Drawable given to the three-argument constructor becomes the background of each score cell.
 */
package com.beltavex.archeryplus.adapter.live;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.List;

public class ScoreBoardAdapter extends BaseAdapter<String> {
    /**
     * Stays null with the two-argument constructor, and the score layout then keeps its own
     * background.
     */
    Drawable drawable;
    /**
     * Defaults to 0, so cells start at the 45 dp height until setPorait(1) is called.
     */
    private int porait;

    public ScoreBoardAdapter(Context context, List<String> list) {
        super(context, list);
    }

    /**
     * 设置高度
     *
     * @param porait
     */
    public void setPorait(int porait) {
        this.porait = porait;
        notifyDataSetChanged();
    }

    public ScoreBoardAdapter(Context context, List<String> list, Drawable drawable) {
        super(context, list);
        this.drawable = drawable;
    }

    @Override
    public int getItemViewType(int position) {

        // Exact string match; any other value, including null, yields type 0.
        if ("删除".equals(list.get(position))) return 1;
        else return 0;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return getView(parent, R.layout.recyclerview_item_score_bord);
        } else {
            return getView(parent, R.layout.recyclerview_item_score_bord_delete);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The height is set before the type is checked, so both layouts must contain a view with
        // id bg.
        View view = holder.getView(R.id.bg);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (porait == 1) {
            params.height = getContext().getResources().getDimensionPixelSize(R.dimen.keybord_ten);
        } else {
            params.height = ScreenInfo.dip2px(getContext(), 45);
        }
        // Logs a fixed 65 or 45 chosen by porait, not the computed pixel height.
        Loger.e("height" + (porait == 1 ? 65 : 45));
        view.setLayoutParams(params);
        switch (getItemViewType(position)) {
            case 0:
                if (drawable != null) {
                    // In the score layout, bg is fetched as a LinearLayout to take the optional
                    // background.
                    holder.getLinearLayout(R.id.bg).setBackground(drawable);
                }
                holder.getTextView(R.id.score).setText(list.get(position));
                break;
            // The delete cell needs only the height set above; its content comes from its layout.
            case 1:
                break;
        }
    }
}
