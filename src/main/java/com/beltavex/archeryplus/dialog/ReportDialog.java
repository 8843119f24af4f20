/*
 * Shows report reasons in a list. Tapping a row toggles its checked state in a position-to-Boolean
 * map shared with the adapter. In multiple mode any number of rows can be checked; otherwise each
 * tap clears the map first, leaving at most one row checked. Confirm collects the checked reason
 * types in list order and sends them through ReportPresenterImpl, with this dialog as its view.
 * The dialog closes only on cancel or when the presenter reports success.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.ReportAdapter;
import com.beltavex.archeryplus.entity.complaint.Report;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.ReportPresenter;
import com.beltavex.archeryplus.presenter.impl.ReportPresenterImpl;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ReportView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 举报框：勾选一个或多个原因后提交。
 * 对战结束页举报对手（battleId，可多选，report/{battleId}）；
 * 擂台/悬赏视频举报某个用户（id + userId + 原因列表，单选；type 2 为悬赏，其他为擂台）。
 */
public class ReportDialog extends Dialog implements ReportView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.confirm)
    TextView confirm;

    private String id;
    private String userId;
    private int type;
    /**
     * Read at tap time and at confirm time, so setting it after the adapter listener is registered
     * still takes effect.
     */
    private boolean multiple;
    private List<Report> list;
    /**
     * Keys are list positions, and a missing key means unchecked.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private ReportAdapter adapter;
    private ReportPresenter reportPresenter;
    private OnReportListener onReportListener;

    /**
     * 对战举报：作弊、负面消息、其他，可多选。
     */
    public ReportDialog(Context context, String battleId) {
        // userId is null for battle reports, and multiple is switched on right after the delegated
        // constructor finishes.
        this(context, battleId, null, defaultReports());
        multiple = true;
    }

    public ReportDialog(Context context, String id, String userId, List<Report> list) {
        super(context, R.style.shape_dialog);
        this.id = id;
        this.userId = userId;
        this.list = list;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_report, null);
        setContentView(view);
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Takes 80% of the screen width, so a 1080 px screen gives 864 px.
        lp.width = (int) (0.8 * (ScreenInfo.getWidth(context)));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        reportPresenter = new ReportPresenterImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReportAdapter(context, list, map);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A null entry counts as unchecked, so the first tap on any row checks it.
                boolean checked = map.get(position) != null && map.get(position);
                if (!multiple) {
                    // In single mode, tapping row 2 while row 1 is checked clears row 1 and checks
                    // row 2. Tapping the checked row again leaves nothing checked.
                    map.clear();
                }
                map.put(position, !checked);
                // Uses a full refresh because clearing the map may uncheck a different row from
                // the one tapped.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private static List<Report> defaultReports() {
        List<Report> reports = new ArrayList<>();
        reports.add(new Report(ReportPresenterImpl.CHEAT, "作弊"));
        reports.add(new Report(ReportPresenterImpl.NEGATIVE, "负面消息"));
        reports.add(new Report(ReportPresenterImpl.OTHER, "其他"));
        return reports;
    }

    /**
     * Used only when multiple is false: 2 sends a bounty report, and any other value, including
     * the default 0, sends an arena report.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setOnReportListener(OnReportListener onReportListener) {
        this.onReportListener = onReportListener;
    }

    @OnClick({R.id.cancle, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.confirm:
                List<String> types = new ArrayList<>();
                // Walks list positions in order, so types keep the display order of the reasons.
                for (int i = 0; i < list.size(); i++) {
                    if (map.get(i) != null && map.get(i)) {
                        types.add(list.get(i).getType());
                    }
                }
                if (types.isEmpty()) {
                    ToasUtil.showCenterToast("请选择举报原因");
                    return;
                }
                // Single mode sends only the first type, which is the only one that can be checked
                // there.
                if (multiple) {
                    reportPresenter.reportPartner(id, types);
                } else if (type == 2) {
                    reportPresenter.reportBounty(id, userId, types.get(0));
                } else {
                    reportPresenter.reportArena(id, userId, types.get(0));
                }
                break;
        }
    }

    /**
     * Called by the presenter after a successful report; it closes the dialog and then notifies
     * the listener.
     */
    @Override
    public void reportSuccess() {
        ToasUtil.showCenterToast("举报成功");
        dismiss();
        if (onReportListener != null) {
            onReportListener.onReport();
        }
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    /**
     * Does nothing, so no progress indicator appears while the request runs.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    public interface OnReportListener {
        void onReport();
    }
}
