/*
 * Binds recharge options into a grid. Each cell shows a diamond amount and a price, and
 * selectPosition, inherited from BaseAdapter, marks one cell as chosen through its image and
 * orange text.
 */
package com.beltavex.archeryplus.ui.pay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.pay.ChargeOption;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

import java.util.List;

public class RechargeAdapter extends BaseAdapter<ChargeOption> {
    public RechargeAdapter(Context context, List<ChargeOption> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {

        return getView(parent, R.layout.recyclerview_item_charge_option);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The bg view's params are cast to GridLayoutManager.LayoutParams. This holds only when bg
        // is the item view laid out by a GridLayoutManager; otherwise the cast throws.
        ChargeOption option = list.get(position);
        RelativeLayout frameLayout = holder.getRelativeLayout(R.id.bg);
        LinearLayout mRootView = holder.getLinearLayout(R.id.container);
        mRootView.setSelected(position == selectPosition);
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) frameLayout.getLayoutParams();
        // Three columns: outer items get a wider margin on the screen edge
        switch (position) {
            // Positions 0 and 3 form the left column (20dp left, 11dp right), 1 and 4 the middle
            // (11dp on both sides), and 2 and 5 the right (11dp left, 20dp right). Positions 6 and
            // above match no case and keep whatever margins the recycled params already carry.
            case 0:
                lp.leftMargin = ScreenInfo.dip2px(context, 20);
                lp.rightMargin = ScreenInfo.dip2px(context, 11);
                break;
            case 1:
                lp.leftMargin = ScreenInfo.dip2px(context, 11);
                lp.rightMargin = ScreenInfo.dip2px(context, 11);
                break;
            case 2:
                lp.leftMargin = ScreenInfo.dip2px(context, 11);
                lp.rightMargin = ScreenInfo.dip2px(context, 20);
                break;
            case 3:
                lp.leftMargin = ScreenInfo.dip2px(context, 20);
                lp.rightMargin = ScreenInfo.dip2px(context, 11);
                break;
            case 4:
                lp.leftMargin = ScreenInfo.dip2px(context, 11);
                lp.rightMargin = ScreenInfo.dip2px(context, 11);
                break;
            case 5:
                lp.leftMargin = ScreenInfo.dip2px(context, 11);
                lp.rightMargin = ScreenInfo.dip2px(context, 20);
                break;
        }
        // Setting the params back requests a new layout with the changed margins.
        frameLayout.setLayoutParams(lp);
        holder.getTextView(R.id.diamond).setText(option.getDiamond() + "钻石");
        holder.getTextView(R.id.price).setText(option.getMoney() + "元");

        // Both branches set the image visibility and both text colors because holders are reused;
        // leaving one out would carry a previous cell's selected or unselected look over.
        if (position == selectPosition) {
            holder.getImageView(R.id.img).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.diamond).setTextColor(ContextCompat.getColor(context, R.color.orange_light));
            holder.getTextView(R.id.price).setTextColor(ContextCompat.getColor(context, R.color.orange_light));
        } else {
            holder.getImageView(R.id.img).setVisibility(View.GONE);
            holder.getTextView(R.id.diamond).setTextColor(ContextCompat.getColor(context, R.color.black_3));
            holder.getTextView(R.id.price).setTextColor(ContextCompat.getColor(context, R.color.black_9));
        }
    }
}
