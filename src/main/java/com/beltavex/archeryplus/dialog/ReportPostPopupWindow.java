/*
 * Reuses the report popup UI of its parent class and replaces the row click handler of its
 * ReportPostAdapter. Each tap immediately sends one report for the given id. The presenter call is
 * chosen by the type constant, and it is passed OTHER plus the tapped reason text from the
 * report_post string array.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;

import com.beltavex.archeryplus.adapter.topic.ReportPostAdapter;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.ReportPresenter;
import com.beltavex.archeryplus.presenter.impl.ReportPresenterImpl;

import java.util.Arrays;
import java.util.List;

/**
 * 举报帖子/评论/资讯的弹窗：界面同 ReportPostPopupWindow2，选中理由后按类型提交举报
 */
public class ReportPostPopupWindow extends ReportPostPopupWindow2 {

    private final ReportPresenter reportPresenter;

    public ReportPostPopupWindow(final Context context, final String id, final int type) {
        super(context, id, type);
        // This window is passed as the presenter's callback target.
        reportPresenter = new ReportPresenterImpl(this);
        // The tapped position is used as an index into this array, so the adapter's rows must
        // follow the array's order.
        final List<String> list = Arrays.asList(context.getResources().getStringArray(com.beltavex.archeryplus.R.array.report_post));
        ((ReportPostAdapter) recyclerView.getAdapter()).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (type) {
                    case POST:
                        reportPresenter.reportPost(id, ReportPresenterImpl.OTHER, list.get(position));
                        break;
                    case COMMENT:
                        reportPresenter.reportReply(id, ReportPresenterImpl.OTHER, list.get(position));
                        break;
                    case NEWS:
                        reportPresenter.reportNews(id, ReportPresenterImpl.OTHER, list.get(position));
                        break;
                    case ARTICAL:
                        reportPresenter.reportArtical(id, ReportPresenterImpl.OTHER, list.get(position));
                        break;
                    // An unrecognized type sends nothing.
                    default:
                        break;
                }
            }
        });
    }
}
