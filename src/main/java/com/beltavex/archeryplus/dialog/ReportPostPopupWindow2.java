/*
 * Shows a full-width popup listing report reasons from the report_post string array. Picking any
 * row shows a centered toast and dismisses the popup, as does tapping the cancel view. ButterKnife
 * fills the two view fields from the inflated layout, so binding has to happen before the list is
 * set up. The window is also the ReportView passed to a ReportPresenterImpl: reportSuccess toasts
 * and dismisses, showTips toasts the given message, and showDialog and dismissDialog do nothing.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.ReportPostAdapter;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.impl.ReportPresenterImpl;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ReportView;

import java.util.Arrays;
import java.util.List;

public class ReportPostPopupWindow2 extends PopupWindow implements ReportView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cancle)
    TextView cancle;

    /**
     * Holds one of the codes below as given by the caller; in this class it is only stored and
     * logged.
     */
    private int type;
    /**
     * Codes for the type argument: POST, NEWS, ARTICAL and COMMENT run from 0 to 3.
     */
    public static final int POST = 0;
    public static final int NEWS = 1;
    public static final int ARTICAL = 2;
    public static final int COMMENT = 3;

    public ReportPostPopupWindow2(final Context context, String id, final int type) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_report_post, null);
        this.type = type;
        // Must run before the recycler setup below, because it assigns recyclerView and cancle
        // from the inflated view; until then both are null.
        ButterKnife.bind(this, view);
        // 设置视图
        setContentView(view);
        // 设置弹出窗体大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的背景
        this.setFocusable(true);
        this.setTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Rows appear in the order of the string array, and the list has exactly as many entries
        // as the array.
        List<String> list = Arrays.asList(context.getResources().getStringArray(R.array.report_post));
        new ReportPresenterImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ReportPostAdapter adapter = new ReportPostAdapter(context, list);
        recyclerView.setAdapter(adapter);
        Loger.e("举报类型1 " + type);
        // The tapped position is not read, so every row gives the same toast-then-dismiss result.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ToasUtil.showCenterToast("举报成功");
                dismiss();

            }
        });

    }

    @Override
    public void reportSuccess() {
        ToasUtil.showCenterToast("举报成功");
        dismiss();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The binding routes taps on the cancle view here through a debounced listener.
     */
    @OnClick(R.id.cancle)
    public void onViewClicked() {
        dismiss();
    }
}
