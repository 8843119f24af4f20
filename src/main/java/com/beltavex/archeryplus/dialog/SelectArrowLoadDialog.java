/*
 * Lets the user pick an arrow load from a list in a fixed-width dialog and then confirm.
 * setArrowLineList builds an adapter for the given data. Tapping a row whose isStatus is true
 * marks that row and reports its id through selectId; the commit button calls onConfirm.
 * selectPosition carries over between calls, so the last tapped row, or row 0 at first, is
 * preselected and reported again when new data arrives. The listener must be set before
 * setArrowLineList for that first selectId to be delivered.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.SelectArrowLineAdapter;
import com.beltavex.archeryplus.entity.ArrowLoadBean;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

import java.util.ArrayList;

public class SelectArrowLoadDialog extends Dialog {
    /**
     * Starts at row 0 and changes on every tap, even on rows whose status is false; preselection
     * then skips such a row.
     */
    private int selectPosition = 0;
    private RecyclerView recyclerView;
    private OnConfirmListener onConfirmListener;

    public SelectArrowLoadDialog(Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_arrow_load, null);
        // Only wires the btn_commit click; the recycler is looked up by hand below.
        ButterKnife.bind(this, view);
        setContentView(view);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The width is ScreenInfo.dip2px(getContext(), 300) and the height wraps the list.
        attributes.width = ScreenInfo.dip2px(getContext(), 300);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                break;
        }
    }

    public void setArrowLineList(final ArrayList<ArrowLoadBean> data) {
        final SelectArrowLineAdapter adapter = new SelectArrowLineAdapter(getContext(), data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPosition = position;
                // Rows with a false status record the position but are neither marked nor
                // reported.
                if (data.get(position).isStatus()) {
                    adapter.setmPosition(position);
                    if (onConfirmListener != null) {
                        onConfirmListener.selectId(data.get(position).getId());
                    }
                }

            }
        });
        recyclerView.setAdapter(adapter);

        // Preselection runs only for a non-empty list that still reaches selectPosition; for
        // example, with selectPosition 5 and 3 items, 2 >= 5 fails and nothing is selected.
        if (data != null && data.size() > 0) {
            if (data.size() - 1 >= selectPosition && data.get(selectPosition).isStatus()) {
                adapter.setmPosition(selectPosition);
                if (onConfirmListener != null) {
                    onConfirmListener.selectId(data.get(selectPosition).getId());
                }
            }
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * onConfirm fires on commit; selectId fires for each chosen enabled row and for the
     * preselected row.
     */
    public interface OnConfirmListener {

        void onConfirm();

        void selectId(String id);

    }
}
