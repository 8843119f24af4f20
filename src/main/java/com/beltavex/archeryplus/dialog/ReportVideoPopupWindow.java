/*
 * Shows a report popup for a live, battle or match video and dims the activity to half alpha while
 * it is open. The dismiss listener restores full alpha on every dismissal. The reason list has
 * three entries, and three more are added unless type equals LIVE. Choosing a row sends that
 * reason's text, with broadcastId and to, through the ReportPresenter call that matches type. As
 * the presenter's ReportView, the window dismisses and thanks the user in reportSuccess and shows
 * messages in showTips; the cancel view and the background both dismiss it.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.ReportVideoAdapter;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.ReportPresenter;
import com.beltavex.archeryplus.presenter.impl.ReportPresenterImpl;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ReportView;

import java.util.ArrayList;
import java.util.List;

public class ReportVideoPopupWindow extends PopupWindow implements ReportView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cancle)
    TextView cancle;

    /**
     * The same strings are both displayed and sent as the reason, so a row position indexes
     * straight into this list.
     */
    private List<String> list = new ArrayList<>();
    private final String type;
    private final ReportPresenter reportPresenter;
    ReportVideoAdapter reportVideoAdapter;

    /**
     * These values are also the case labels in the item click handler, so a new type needs both a
     * constant here and a matching case.
     */
    public static final String LIVE = "broadcast";//直播类型
    public static final String BATTLE = "battle";//战报类型
    public static final String MATCH = "match";//大赛类型

    String broadcastId;
    String to;


    @BindView(R.id.bg)
    ConstraintLayout bg;
// 支持直播和对战视频举报
    public ReportVideoPopupWindow(final Activity context, String broadcastId, String to, final String type) {
        super(context);

        this.broadcastId = broadcastId;
        this.to = to;
        this.type = type;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_report_live_video, null);

        ButterKnife.bind(this, view);
        // 设置视图
        setContentView(view);
        // 设置弹出窗体大小
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的背景
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // 设置其他
        AppManager.backgroundAlpha(context, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppManager.backgroundAlpha(context, 1f);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        list.add("违法违禁");
        list.add("色情低俗");
        list.add("赌博诈骗");

        // For example, LIVE yields 3 rows, while BATTLE, MATCH or any other string yields 6.
        if (!LIVE.equals(type)) {
            list.add("作弊");
            list.add("弓种与实际不符");
            list.add("成绩与实际不符");
        }

        // Assigned before the click listener can fire; the listener reads this final field.
        reportPresenter = new ReportPresenterImpl(this);
        reportVideoAdapter = new ReportVideoAdapter(context, list);
        recyclerView.setAdapter(reportVideoAdapter);

        reportVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A String switch compares with equals; a type matching none of the constants
                // falls to default, so the tap sends nothing and the popup stays open.
                switch (type) {
                    case LIVE:
                        reportPresenter.reportLiveVideo(broadcastId, to, list.get(position));
                        break;
                    case BATTLE:
                        reportPresenter.reportBattleVideo(broadcastId, to, list.get(position));
                        break;
                    case MATCH:
                        reportPresenter.reportMatchVideo(broadcastId, to, list.get(position));
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * dismiss also fires the dismiss listener, so alpha returns to 1 before the thanks toast
     * appears.
     */
    @Override
    public void reportSuccess() {
        dismiss();
        ToasUtil.showCenterToast("感谢举报!");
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

    /**
     * Both the cancel text and the background container share one branch and simply close the
     * popup.
     */
    @OnClick({R.id.cancle, R.id.bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle:
            case R.id.bg:
                dismiss();
                break;
        }
    }
}
