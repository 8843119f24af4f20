/*
 * A full-width drop-down list of string options shown in a RecyclerView. It pre-selects the entry
 * equal to oldData, or the first entry when oldData is empty. A tap on an item dismisses the popup
 * and reports the index and text to OnItemSelectListener, while taps on the bg and root views
 * close it without a selection. On API 24 and above, showAsDropDown(View) first sets the height to
 * the space from the anchor's bottom edge to the bottom of the screen.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.home.ConditionDropAdapter;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.List;

public class ConditionDropWindow extends PopupWindow {



    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * May be set after construction; it is read only when an item is tapped.
     */
    private OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public ConditionDropWindow(Context context, final List<String> list, String oldData) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.popup_window_condition_drop, null);
        ButterKnife.bind(this, root);
        root.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ConditionDropAdapter adapter = new ConditionDropAdapter(context,list);
        // If a non-empty oldData matches no entry, setSelectPosition is never called and the
        // adapter's selection is left untouched. Example: for the list [A, B, C] and oldData "B",
        // position 1 is selected.
        if (TextUtils.isEmpty(oldData)) {
            adapter.setSelectPosition(0);
        } else {
            // Stops at the first match, so when the list has duplicate strings a later equal entry
            // is never pre-selected.
            for (int i = 0; i < list.size(); i++) {
                if (oldData.equals(list.get(i))) {
                    adapter.setSelectPosition(i);
                    break;
                }
            }
        }

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The window is already dismissed when the listener runs; position indexes the
                // same list the adapter shows.
                dismiss();
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(position, list.get(position));
                }
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffff));
    }


    @Override
    public void showAsDropDown(View anchor) {
        // Example: an anchor at screen y 300 with height 100, on a screen height of 2000, gives a
        // popup height of 2000 - 400 = 1600.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] loctions = new int[2];
            anchor.getLocationOnScreen(loctions);
            int screenHeight = ScreenInfo.getHeight(anchor.getContext());
            int offsetY = loctions[1] + anchor.getHeight();
            // Replaces the WRAP_CONTENT height set in the constructor, and the new height stays
            // for later shows.
            setHeight(screenHeight - offsetY);
            Loger.e(loctions[0] + " " + loctions[1] + " " + anchor.getHeight());
            super.showAsDropDown(anchor);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position, String content);
    }



}
