/*
 * Binds each CheckExtra gift entry to one row layout: the background's selected state mirrors
 * whether the gift was claimed, the tips text is filled from claim state and days, and the get
 * view reports clicks to an optional OnGetGiftListener.
 */
package com.beltavex.archeryplus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.check.CheckExtra;
import com.beltavex.archeryplus.util.tool.DateUtils;

public class CheckGiftAdapter extends BaseAdapter<CheckExtra> {


    private OnGetGiftListener onGetGiftListener;

    public void setOnGetGiftListener(OnGetGiftListener onGetGiftListener) {
        this.onGetGiftListener = onGetGiftListener;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_check_gift);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CheckExtra checkExtra = list.get(position);
        RelativeLayout relativeLayout = holder.getRelativeLayout(R.id.background);
        relativeLayout.setSelected(checkExtra.isChecked());
        String month = DateUtils.getMonthString();
        TextView textView = holder.getTextView(R.id.tips);
        // Claim-status text; for days values 3, 7, 15 and all the switch below overwrites it with
        // the month-prefixed gift name, so it remains only for other values.
        if (checkExtra.isChecked()) {
            textView.setText("已领取");
        } else {
            textView.setText("领取礼物");
        }
        // The listener field is read at click time, so one set after binding still receives
        // clicks; position is the value captured at bind time.
        holder.getTextView(R.id.get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while no listener has been set.
                if (null != onGetGiftListener) {
                    onGetGiftListener.onGetGift(position, list.get(position));
                }
            }
        });
        // days is compared as a string, so matching uses the exact text such as "3" or "all".
        switch (checkExtra.getDays()) {
            case "3":
                textView.setText(month + "连续签到3天神秘礼包");
                break;
            case "7":
                textView.setText(month + "连续签到7天惊喜礼包");
                break;
            case "15":
                textView.setText(month + "累计签到15天坚持不懈礼包");
                break;
            case "all":
                textView.setText(month + "豪华全勤大礼包");
                break;
            default:
                break;
        }
    }

    protected CheckGiftAdapter() {
        super(null, null);
    }

    public interface OnGetGiftListener {

        void onGetGift(int position, CheckExtra entity);
    }


}
