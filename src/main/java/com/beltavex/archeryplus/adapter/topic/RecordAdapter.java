/*
 * Inflates one layout for every row and gives each row a click handler that underlines the row's
 * text view and recolours it.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

/**
 *
 *
 * 记录
 *
 */
public class RecordAdapter extends BaseAdapter<String> {


    /**
     * Builds each holder from getLayoutView and attaches the click handler once per created
     * holder, not on every bind.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutView(parent,viewType);
        ViewHolder holder = new ViewHolder(view, context);
        setListener(view,holder);
        return holder;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_record);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int rposition) {

    }

    @Override
    protected void setListener(View view, final ViewHolder holder) {
        // The styling changes the view itself, so it stays on that view when the view is recycled
        // for another row.
        view.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = holder.getTextView(R.id.tv);
                TextPaint tp = textView.getPaint();
                // setFlags replaces all of the paint's existing flags with underline alone, which
                // is why anti-aliasing is switched back on in the next line.
                tp.setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
                tp.setAntiAlias(true);//抗锯齿
                textView.setTextColor(Color.parseColor("#ffdaaa"));
            }
        });
    }

    protected RecordAdapter() {
        super(null, null);
    }

}
