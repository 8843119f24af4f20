/*
 * Wraps one RecyclerView item view and gives typed lookups of its child views by id. Each getter
 * searches the stored item view with findViewById on every call, with no caching, and casts the
 * result to the type the caller asks for. An id that is not under the item view gives null. An id
 * whose view is of another type throws ClassCastException.
 */
package com.beltavex.archeryplus.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.joooonho.SelectableRoundedImageView;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.card.CardView;

/**
 * description：ViewHolder的简单封装
 */

public class ViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    protected int mLayoutId;
    /**
     * The item view given to either constructor; every lookup below searches only this view's
     * subtree.
     */
    private View mConvertView;
    private SparseArray<View> mViews;

    public View getmConvertView() {
        return mConvertView;
    }

    /**
     * Keeps the context for callers that need it. The one-argument constructor leaves mContext
     * null.
     */
    public ViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    /**
     * mContext stays null on this path.
     */
    public ViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    public ImageView getImageView(int id) {
        return (ImageView) mConvertView.findViewById(id);
    }

    public SelectableRoundedImageView getHeadView(int id) {
        return (SelectableRoundedImageView) mConvertView.findViewById(id);
    }

    public TextView getTextView(int id) {
        return (TextView) mConvertView.findViewById(id);
    }

    public RecyclerView getRecycler(int id) {
        return (RecyclerView) mConvertView.findViewById(id);
    }

    /**
     * Gives an uncast View, for callers that only need View methods such as visibility or click
     * listeners.
     */
    public View getView(int id) {
        return mConvertView.findViewById(id);
    }

    public Button getButton(int id) {
        return (Button) mConvertView.findViewById(id);
    }

    public GridView getGrid(int id) {
        return (GridView) mConvertView.findViewById(id);
    }

    public CheckBox getCheckBox(int id) {
        return (CheckBox) mConvertView.findViewById(id);
    }


    public LinearLayout getLinearLayout(int id) {
        return (LinearLayout) mConvertView.findViewById(id);
    }

    public RelativeLayout getRelativeLayout(int id) {
        return (RelativeLayout) mConvertView.findViewById(id);
    }

    public CircleImageView getCircleImageView(int id) {
        return (CircleImageView) mConvertView.findViewById(id);
    }

    /**
     * T is inferred from the assignment target. The cast is unchecked, so a type mismatch fails
     * where the result is assigned, not inside this method.
     */
    public final <T extends View> T findViewById(int id) {
        return (T) mConvertView.findViewById(id);
    }

    public FrameLayout getFrameLayout(int id){
        return (FrameLayout) mConvertView.findViewById(id);
    }

    /**
     * Does the same lookup and cast as getRecycler.
     */
    public RecyclerView getRecyclerView(int id){
        return (RecyclerView) mConvertView.findViewById(id);
    }

    public CardView getCardView(int id){
        return (CardView) mConvertView.findViewById(id);
    }
}
