/*
 * Shows a full-width popup that compares two arena players. The constructor binds the layout,
 * fills in both avatars and names, and hands both players' score lists plus the given map to
 * ArenaVsScoreAdapter, which builds the per-row list. The totals area stays as the layout defines
 * it until setResult is called; that call reveals it, writes both totals and marks a winner. The
 * close image dismisses the window through onViewClicked.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.arena.ArenaUser;
import com.beltavex.archeryplus.ui.arena.adapter.ArenaVsScoreAdapter;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.List;
import java.util.Map;

public class ArenaVsScoreWindow extends PopupWindow {

    @BindView(R.id.owner_score)
    TextView ownerScore;
    @BindView(R.id.vs_score)
    TextView vsScore;
    @BindView(R.id.joiner_score)
    TextView joinerScore;
    @BindView(R.id.result_layout)
    LinearLayout resultLayout;
    @BindView(R.id.owner_win)
    ImageView ownerWin;
    @BindView(R.id.joiner_win)
    ImageView joinerWin;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.owner_head)
    CircleImageView ownerHead;
    @BindView(R.id.owner_name)
    TextView ownerName;
    @BindView(R.id.vs)
    ImageView vs;
    @BindView(R.id.joiner_name)
    TextView joinerName;
    @BindView(R.id.joiner_head)
    CircleImageView joinerHead;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    ArenaUser owner;
    ArenaUser joiner;
    /**
     * Passed unchanged to the adapter; this class never reads it itself.
     */
    private Map<String, Integer> map;

    public ArenaVsScoreWindow(Context context, ArenaUser owner, ArenaUser joiner, Map<String, Integer> map) {
        super(context);
        this.owner = owner;
        this.joiner = joiner;
        this.map = map;
        View view = LayoutInflater.from(context).inflate(R.layout.window_arena_vs_score, null);
        setContentView(view);
        // Binding has to come after inflation and before any bound field is used below, otherwise
        // ownerHead, ownerName and the rest are still null.
        ButterKnife.bind(this, view);
        setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
        setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageUtils.load(context, owner.getAvatar(), ownerHead);
        ImageUtils.load(context, joiner.getAvatar(), joinerHead);
        ownerName.setText(owner.getUsername());
        joinerName.setText(joiner.getUsername());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BottomSpaceDecoration decoration = new BottomSpaceDecoration(0, 10);
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(new ArenaVsScoreAdapter(context, owner.getScores(), joiner.getScores(),map));
    }

    /**
     * Expects at least two entries: index 0 is the owner's total and index 1 the joiner's; with
     * fewer, get throws IndexOutOfBoundsException. A tie goes to the owner because of >=, so [30,
     * 30] shows the owner badge. Each call makes one badge visible and hides neither.
     */
    public void setResult(List<Integer> result) {
        resultLayout.setVisibility(View.VISIBLE);
        ownerScore.setText(String.valueOf(result.get(0)));
        joinerScore.setText(String.valueOf(result.get(1)));
        if (result.get(0) >= result.get(1)) {
            ownerWin.setVisibility(View.VISIBLE);
        } else {
            joinerWin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached through the debounced click listener that the binding class puts on the close view.
     */
    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }
}
