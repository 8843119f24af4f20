/*
 * Drop-down popup that lists string options in a RecyclerView with one option pre-selected,
 * reports the chosen option to a listener and then closes. The constructor builds the adapter over
 * the given list and marks the initial selection. It also wires item taps so they first dismiss
 * the popup and then call the OnItemSelectListener with the tapped index and its string.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.rating.RatingDropAdapter;
import com.beltavex.archeryplus.listener.OnItemClickListener;

import java.util.List;

public class RatingDropWindow extends BasePopupWindow{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Optional, and it can be set after construction because it is read only when an item is
     * tapped.
     */
    private OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public RatingDropWindow(Activity context,final List<String> list,String selectCategory) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_rating_drop,null);
        ButterKnife.bind(this,contentView);
        // Tapping the background view around the list closes the popup without notifying the
        // listener.
        contentView.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final RatingDropAdapter adapter = new RatingDropAdapter(context,list);
        // Marks the first entry equal to selectCategory; with the list [A, B, C] and "B", the
        // selection is 1. A category that is not in the list sets nothing, while an empty or null
        // one selects index 0.
        if (!TextUtils.isEmpty(selectCategory)) {
            for (int i = 0; i < list.size(); i++) {
                if (selectCategory.equals(list.get(i))) {
                    adapter.setSelectPosition(i);
                    break;
                }
            }
        } else {
            adapter.setSelectPosition(0);
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                dismiss();
                if(onItemSelectListener != null){
                    // position indexes the same list the adapter was built from, so the string
                    // passed on matches the tapped row.
                    onItemSelectListener.onItemSelect(position,list.get(position));
                }


            }
        });
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        // Fully transparent background, so only the inflated layout is drawn.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public interface OnItemSelectListener{
        void onItemSelect(int position,String content);
    }




}
