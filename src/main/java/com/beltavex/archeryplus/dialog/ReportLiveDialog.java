/*
 * Lets the user pick a report reason from a list and submit a report for a live item. The adapter
 * and this dialog share one list. The adapter tracks the selected index, item taps update it
 * through onItemClick, and confirm sends the reason at that index together with the two ids to the
 * report presenter. On success, the optional listener is told, a toast is shown and the dialog
 * closes.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.ReportLiveAdapter;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.ReportPresenter;
import com.beltavex.archeryplus.presenter.impl.ReportPresenterImpl;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ReportView;

import java.util.ArrayList;
import java.util.List;

public class ReportLiveDialog extends Dialog implements ReportView, OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.confirm)
    TextView confirm;
    private ReportLiveAdapter reportAdapter;

    /**
     * Passed by reference to the adapter, so an index taken from the adapter's selection maps
     * directly to an entry here.
     */
    private List<String> list = new ArrayList<>();
    private final ReportPresenter reportPresenter;
    /**
     * Both ids are only forwarded to reportLive, with userId first and id second.
     */
    private String id;
    private String userId;
    private OnReportListener onReportListener;
    public void setOnReportListener(OnReportListener onReportListener) {
        this.onReportListener = onReportListener;
    }
    public ReportLiveDialog(Context context, String id,String userId) {
        super(context, R.style.shape_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_report, null);
       this.id = id;
       this.userId = userId;
        // Views must be bound before the recycler view is configured just below.
        ButterKnife.bind(this, contentView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        reportAdapter = new ReportLiveAdapter(context, list);
        recyclerView.setAdapter(reportAdapter);
        setContentView(contentView);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // The width is 80% of the screen width; for example, a 1080-pixel screen gives 864.
        attr.width = (int) (ScreenInfo.getWidth(context) * 0.8);
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attr);
        reportPresenter = new ReportPresenterImpl(this);
        // The dialog itself receives item taps and records each one as the current selection.
        reportAdapter.setOnItemClickListener(this);

    }

    @Override
    public void reportSuccess() {
        // The listener is called before dismiss, so it runs while the dialog is still showing.
        if(onReportListener != null){
            onReportListener.onReport();
        }
        ToasUtil.showCenterToast(getContext(),"举报成功");
       dismiss();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String tips) {
        ToasUtil.showCenterToast(getContext(),tips);
    }

    @OnClick({R.id.cancle, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.confirm:
                // A value of -1 means no reason has been chosen yet; nothing is sent, and a prompt
                // toast is shown instead.
                if(reportAdapter.getSelectPosition() == -1){
                    ToasUtil.showCenterToast(getContext(),"请选择举报类型");
                    return;
                }
                reportPresenter.reportLive(userId,id,list.get(reportAdapter.getSelectPosition()));
                break;
        }
    }

    @Override
    public void onItemClick(int pos) {
        reportAdapter.setSelectPosition(pos);
    }

    public interface OnReportListener{
        void onReport();
    }
}
