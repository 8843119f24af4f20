/*
 * Shows a full-width wheel picker of record tags read from an object stored under the key
 * "targetList2", with a "全部" entry always added as the last item. Confirm passes the selected
 * tag's name to the listener and closes the popup; cancel only closes it. The host activity is
 * dimmed to 0.7 alpha when the popup is constructed and restored to 1.0 in dismiss, so every close
 * path must go through dismiss.
 */
package com.beltavex.archeryplus.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.lib.WheelView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.RecordTagAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.train.TagBean;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;

public class ArrowRecordTagPop extends PopupWindow {
    @BindView(R.id.wheel_round)
    WheelView wheelRound;
    /**
     * Matches the wheel's order: wheel index i shows targetTagList.get(i), and confirm relies on
     * that.
     */
    ArrayList<TagBean> targetTagList = new ArrayList<>();
    private BaseActivity context;


    public ArrowRecordTagPop(BaseActivity context) {
        super(context);
        this.context = context;
        setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
        setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_bowtype, null);
        ButterKnife.bind(this, view);
        // The raw cast assumes TagBean elements; any other type fails only when the adapter or
        // confirm reads it.
        ArrayList list2 = (ArrayList) FileUtils.readObject("targetList2");
        // With nothing stored, the list holds only the appended "全部" entry, so the wheel has a
        // single item.
        if (list2 == null) {
            Loger.e("空");
        } else {
            targetTagList.clear();
            targetTagList.addAll(list2);
        }
        wheelRound.setCyclic(false);
        // Requests index 2, the third entry, before the adapter is attached.
        wheelRound.setCurrentItem(2);
        targetTagList.add(new TagBean("全部"));
        RecordTagAdapter roundAdapter1 = new RecordTagAdapter(targetTagList);
        wheelRound.setAdapter(roundAdapter1);
        setContentView(view);
        // The dimming happens at construction, not when the popup is shown.
        AppManager.backgroundAlpha(context, 0.7F);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    private OnConfirmListener onConfirmListener;

    /**
     * PopupWindow also closes outside touches through dismiss, so the dim is undone on every
     * close.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        AppManager.backgroundAlpha(context, 1.0F);
    }

    @OnClick({R.id.cancle, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.confirm:
                if (onConfirmListener != null) {
                    // getCurrentItem indexes the list directly, so picking the last row yields
                    // "全部".
                    onConfirmListener.onConfirm(targetTagList.get(wheelRound.getCurrentItem()).getTagName());
                }
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String tag);
    }

}
