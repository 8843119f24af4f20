/*
 * Builds a drop-down list of text rows under an anchor TextView and shows it right away from the
 * constructor. Each row comes from the given list, and any row whose text equals the anchor's
 * current text is marked selected. A tap closes the popup and passes the caller-supplied type, the
 * row position and its text to the listener. The listener is read only when a row is tapped, so it
 * can be set after construction while the popup is already showing.
 */
package com.beltavex.archeryplus.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltavex.archeryplus.R;

import java.util.ArrayList;

/**
 * Drop-down list under a filter label of the training reports (bow, target face, distance). It
 * shows itself on creation; a tap reports the list type, the position and the text.
 */
public class AnaPopupWindow extends PopupWindow {

    private OnItemClickListener onItemClickListener;

    public AnaPopupWindow(AppCompatActivity activity, final ArrayList<String> list, TextView anchor, final int type) {
        super(activity);
        // An anchor that has not been laid out yet has width 0, so WRAP_CONTENT is used then
        // instead of a zero-width popup.
        setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.popup_window_ana, null);
        LinearLayout container = view.findViewById(R.id.container);
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            TextView item = (TextView) inflater.inflate(R.layout.item_ana_pop, container, false);
            item.setText(list.get(i));
            // The current choice is found by exact string match, so every entry equal to the
            // anchor text is marked.
            item.setSelected(list.get(i).equals(anchor.getText().toString()));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first means the popup is already closed when the listener runs.
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onSelect(type, position, list.get(position));
                    }
                }
            });
            container.addView(item);
        }
        setContentView(view);
        showAsDropDown(anchor);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onSelect(int type, int position, String text);
    }
}
