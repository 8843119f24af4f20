/*
 * Shows a live head-to-head score for one room's owner and joiner in a non-cancelable dialog 70%
 * of the screen wide. The constructor inflates and binds the layout and fills each side's bow,
 * name and distance. It then hands two string lists to the round adapter and asks the presenter
 * for the room's score. Results come back through the LiveScoreLoadView callbacks. getScoreSuccess
 * refills those same lists, writes the totals and may show a win icon. getScoreError shows a
 * toast. refreshData can rewrite names and bows later without touching distances.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.live.LiveScoreAdapter;
import com.beltavex.archeryplus.entity.livescore.LiveScoreEntity;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.presenter.impl.LiveScorePresenterImpl;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.LiveScoreLoadView;

import java.util.ArrayList;
import java.util.List;

public class LiveScoreDialog extends Dialog implements LiveScoreLoadView {
    @BindView(R.id.joiner_name)
    TextView joinName;
    @BindView(R.id.owner_name)
    TextView ownerName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.owner_bow)
    TextView ownerBow;
    @BindView(R.id.owner_result)
    TextView ownerResult;
    @BindView(R.id.owner_win)
    ImageView ownerWin;
    @BindView(R.id.joiner_bow)
    TextView joinerBow;
    @BindView(R.id.joiner_result)
    TextView joinerResult;
    @BindView(R.id.joiner_win)
    ImageView joinerWin;
    @BindView(R.id.owner_distance)
    TextView ownerDistance;
    @BindView(R.id.joiner_distance)
    TextView joinerDistance;

    private LiveScoreAdapter scoreAdapter;
    /**
     * These two lists are passed to the adapter once in initView. getScoreSuccess clears and
     * refills these same instances and then notifies the adapter, so they are never replaced.
     */
    private List<String> joinList = new ArrayList<>();
    private List<String> ownerList = new ArrayList<>();
    private Context context;
    private String roomId;
    private Owner owner;
    private Owner joiner;
    private boolean video = false;

    private OnEndListener onEndListener;

    public void setOnEndListener(OnEndListener onEndListener) {
        this.onEndListener = onEndListener;
    }

    public interface OnEndListener {
        void onEnd(LiveScoreEntity job);
    }

    /**
     * The joiner comes before the owner in this parameter list, unlike refreshData, so take care
     * not to swap the two sides when calling it.
     */
    public LiveScoreDialog(Context context, String roomId, Owner joiner, Owner owner) {
        super(context, R.style.shape_dialog);
        this.context = context;
        this.roomId = roomId;
        this.owner = owner;
        this.joiner = joiner;
        initView(context, roomId, joiner, owner);
    }

    public LiveScoreDialog(Context context, String roomId, Owner joiner, Owner owner, boolean isVideo) {
        super(context, R.style.shape_dialog);
        this.context = context;
        this.roomId = roomId;
        this.owner = owner;
        this.joiner = joiner;
        this.video = isVideo;
        initView(context, roomId, joiner, owner);
    }

    /**
     * Steps run in this order: inflate, bind, set content, size the window, fill the header,
     * attach the adapter, and only then start the score request. The adapter and lists therefore
     * exist before any result can be applied. A null owner or joiner leaves that side's layout
     * text unchanged. Width example: a 1080 px wide screen gives (int)(1080 * 0.7) = 756 px.
     */
    private void initView(Context context, String roomId, Owner joiner, Owner owner) {
        LayoutInflater vHome = LayoutInflater.from(context);
        View view = vHome.inflate(R.layout.dialog_live_score, null);

        // Binding must come before any of the @BindView fields are used below, or they would still
        // be null.
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (ScreenInfo.getWidth(context) * 0.7); // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        if (owner != null) {
            ownerBow.setText(owner.getBowCategory());
            ownerName.setText(TextUtils.isEmpty(owner.getUsername()) ? "" : owner.getUsername());
            // The distance is shown as the number followed by the unit 米 (meters).
            ownerDistance.setText(owner.getDistance() + "米");
        }
        if (joiner != null) {
            joinerBow.setText(joiner.getBowCategory());
            joinName.setText(TextUtils.isEmpty(joiner.getUsername()) ? "" : joiner.getUsername());
            joinerDistance.setText(joiner.getDistance() + "米");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        scoreAdapter = new LiveScoreAdapter(context, joinList, ownerList);
        recyclerView.setAdapter(scoreAdapter);
        // The presenter is not stored in a field. Every dialog instance starts exactly one score
        // request, from its constructor.
        new LiveScorePresenterImpl(this).getLiveScore(roomId);
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
        }
    }

    /**
     * A null side gets placeholder text: 传统 for the bow and ---- for the name. Distances are not
     * updated here, so they keep the values set in initView.
     */
    public void refreshData(Owner owner, Owner joiner) {
        if (owner != null) {
            ownerBow.setText(owner.getBowCategory());
            ownerName.setText(TextUtils.isEmpty(owner.getUsername()) ? "" : owner.getUsername());
        } else {
            ownerBow.setText("传统");
            ownerName.setText("----");
        }
        if (joiner != null) {
            joinerBow.setText(joiner.getBowCategory());
            joinName.setText(TextUtils.isEmpty(joiner.getUsername()) ? "" : joiner.getUsername());
        } else {
            joinerBow.setText("传统");
            joinName.setText("----");
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getScoreSuccess(LiveScoreEntity liveScoreEntity) {
        // results holds the owner's total at index 0 and the joiner's total at index 1. A null
        // list means no totals yet, so both show 0 and both win icons are hidden.
        List<Integer> results = liveScoreEntity.getScoreboard().getResults();
        joinList.clear();
        ownerList.clear();
        joinList.addAll(liveScoreEntity.getScoreboard().getScores().getJoiner());
        ownerList.addAll(liveScoreEntity.getScoreboard().getScores().getOwner());
        scoreAdapter.notifyDataSetChanged();

        if (results == null) {
            joinerWin.setVisibility(View.GONE);
            ownerWin.setVisibility(View.GONE);
            ownerResult.setText("0");
            joinerResult.setText("0");
        } else {
            ownerResult.setText(results.get(0) + "");
            joinerResult.setText(results.get(1) + "");
            // The win icon is shown only when the stage is 7 or 8. The comparison is strict, so a
            // tie goes to the owner. For example, results [6, 6] gives 6 > 6 = false, which shows
            // ownerWin.
            if (liveScoreEntity.getScoreboard().getStage() == 8 || liveScoreEntity.getScoreboard().getStage() == 7) {
                if (results.get(1) > results.get(0)) {
                    joinerWin.setVisibility(View.VISIBLE);
                } else {
                    ownerWin.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    @Override
    public void noLogin() {

    }

    @Override
    public void getScoreError(String error) {
        // Shows the presenter's error text as a centred toast, using the context saved at
        // construction.
        ToasUtil.showCenterToast(context, error);
    }
}
