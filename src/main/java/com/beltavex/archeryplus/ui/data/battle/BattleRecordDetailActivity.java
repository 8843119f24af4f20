/*
 * Shows the outcome of one battle. afterCreate injects battleId, attaches an adapter over two
 * lists owned by this activity, and asks the presenter for the battle details. The presenter
 * reports back through getDetailSuccess, which fills the header views, appends scores and
 * screenshots to those shared lists, and then notifies the adapter. The click handler reads the
 * stored battle to open the per-user history route or the video screen. Until a successful load,
 * battle is null and those two buttons do nothing.
 */
package com.beltavex.archeryplus.ui.data.battle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.BattleDetailAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.battle.BattleDetail;
import com.beltavex.archeryplus.entity.battle.BattleDetailBean;
import com.beltavex.archeryplus.entity.battle.BattleScore;
import com.beltavex.archeryplus.entity.history.BattleVideo;
import com.beltavex.archeryplus.entity.live.ScreenShoot;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.presenter.BattleDetailPresenter;
import com.beltavex.archeryplus.presenter.impl.BattleDetailPresenterImpl;
import com.beltavex.archeryplus.ui.video.SeeMultyVideoActivity;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BattleDetailView;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BattleRecordDetailActivity extends BaseActivity implements BattleDetailView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.owner_img)
    CircleImageView ownerImg;
    @BindView(R.id.owner_win)
    ImageView ownerWin;
    @BindView(R.id.joiner_img)
    CircleImageView joinerImg;
    @BindView(R.id.joiner_win)
    ImageView joinerWin;
    @BindView(R.id.vs)
    ImageView vs;
    @BindView(R.id.ower_name)
    TextView owerName;
    @BindView(R.id.joiner_name)
    TextView joinerName;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.fail)
    TextView fail;
    @BindView(R.id.expandable_listview)
    RecyclerView expandableListview;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.video)
    TextView video;
    @BindView(R.id.end_layout)
    LinearLayout endLayout;
    /**
     * These two list instances are handed to the adapter in afterCreate and then filled in place,
     * so they must stay the same objects for the adapter to see new rows.
     */
    private List<BattleScore> scoreList = new ArrayList<>();
    private List<ScreenShoot> shootList = new ArrayList<>();
    private BattleDetailAdapter detailExpandAdater;
    private BattleDetailPresenter detailPresenter;

    /**
     * Filled from the "battleId" intent extra by ARouter.inject in afterCreate. It is used for the
     * detail request and forwarded to both screens opened from the click handler.
     */
    @Autowired
    String battleId;
    /**
     * Stays null until getDetailSuccess runs; the detail and video clicks check it before use.
     */
    BattleDetail battle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle_record_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // inject has to run before getBattleDetail, or the request would go out with battleId
        // still unset.
        ARouter.getInstance().inject(this);
        detailExpandAdater = new BattleDetailAdapter(this, scoreList, shootList);
        expandableListview.setLayoutManager(new LinearLayoutManager(getContext()));
        expandableListview.setAdapter(detailExpandAdater);
        detailPresenter = new BattleDetailPresenterImpl(this);
        detailPresenter.getBattleDetail(battleId);
    }


    /**
     * owner_img and joiner_img are wired to this handler but have no case below, so taps on them
     * fall through the switch with no effect.
     */
    @OnClick({R.id.back, R.id.owner_img, R.id.joiner_img, R.id.detail, R.id.video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.detail:
                if (battle != null) {
                    // Passes the whole battle object as a serializable extra together with its id,
                    // so the target screen can show the loaded data.
                    ARouter.getInstance().build("/battle/history/user/")
                            .withSerializable("detail", battle)
                            .withString("battleId", battleId)
                            .navigation(this);
                }

                break;
            case R.id.video:
                if (battle != null) {
                    // Builds the video request from the loaded battle. Both id and battleId are
                    // set to the same battleId, and the screen opens at index 0.
                    BattleVideo battleVideo = new BattleVideo();
                    battleVideo.setOwner(battle.getOwner());
                    battleVideo.setJoiner(battle.getJoiner());
                    battleVideo.setShare(battle.getShare());
                    battleVideo.setBattleId(battleId);
                    battleVideo.setId(battleId);
                    SeeMultyVideoActivity.go(this, 0, battleVideo);
                }
                break;
        }
    }

    @Override
    public void getDetailSuccess(BattleDetailBean detail) {
        Loger.e(detail);
        battle = detail.getBattle();
        Owner owner = battle.getOwner();
        Owner joiner = battle.getJoiner();
        ImageUtils.loadError(this, joiner.getAvatar(), joinerImg, R.mipmap.battle_default_head);
        ImageUtils.loadError(this, owner.getAvatar(), ownerImg, R.mipmap.battle_default_head);
        joinerName.setText(joiner.getUsername() + "");
        owerName.setText(owner.getUsername() + "");

        // Reads finalResult index 0 as the owner's score and index 1 as the joiner's, so the list
        // needs at least two entries; for example, [3, 1] shows "3:1".
        score.setText("" + battle.getFinalResult().get(0) + ":" + battle.getFinalResult().get(1));

        // addAll appends to whatever the lists already hold, so each successful callback adds its
        // rows after those of earlier calls.
        if (detail.getBattle().getScores() != null) {
            scoreList.addAll(detail.getBattle().getScores());
        }

        if (detail.getBattle().getScreenshoot() != null) {
            shootList.addAll(detail.getBattle().getScreenshoot());
        }

        // A battle with no scores is treated as a surrender. If the owner's final result is 0, the
        // owner's name is shown with the surrender text, the score list is hidden, and the
        // battle_tail image goes on the owner's badge. The joiner case mirrors this, and if
        // neither side is 0 nothing changes.
        if (detail.getBattle().getScores() == null) {
            List<Integer> finalResult = detail.getBattle().getFinalResult();
            if (finalResult.get(0) == 0) {
                fail.setText(detail.getBattle().getOwner().getUsername() + "已经认输");
                fail.setVisibility(View.VISIBLE);
                expandableListview.setVisibility(View.GONE);
                ownerWin.setImageResource(R.mipmap.battle_tail);
                ownerWin.setVisibility(View.VISIBLE);
            } else if (finalResult.get(1) == 0) {
                fail.setText(detail.getBattle().getJoiner().getUsername() + "已经认输");
                fail.setVisibility(View.VISIBLE);
                expandableListview.setVisibility(View.GONE);
                joinerWin.setImageResource(R.mipmap.battle_tail);
                joinerWin.setVisibility(View.VISIBLE);
            }
        } else {
            // With scores present, the higher final result shows its win badge and hides the
            // other. On a tie, for example 2:2, both badges keep their layout visibility.
            if (battle.getFinalResult().get(0) > battle.getFinalResult().get(1)) {
                ownerWin.setVisibility(View.VISIBLE);
                joinerWin.setVisibility(View.GONE);
            } else if (battle.getFinalResult().get(0) < battle.getFinalResult().get(1)) {
                ownerWin.setVisibility(View.GONE);
                joinerWin.setVisibility(View.VISIBLE);
            }
        }

        // Notified only once, after both lists are filled, so the adapter rebinds against the
        // complete data.
        detailExpandAdater.notifyDataSetChanged();
    }

    /**
     * The error and dialog callbacks from BattleDetailView are left empty, so a failed load leaves
     * the screen in its initial layout state.
     */
    @Override
    public void getDetailError(int responseCode) {

    }

    @Override
    public void showTips(String str) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showLoginDialog() {

    }


}
