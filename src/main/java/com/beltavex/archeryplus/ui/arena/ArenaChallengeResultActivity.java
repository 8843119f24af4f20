/*
 * Shows the result of one arena challenge between a room owner and a challenger: avatars, names, a
 * winner badge, the match score and a per-round breakdown in an expandable list. The mode depends
 * on whether a joinerUser extra arrived. With ArenaUser data, it totals each round itself and
 * stores the result on joinerUser. Otherwise it displays the result and defeat flag already
 * carried by the ArenaOwner pair. The click handler closes screens via removeStack, opens the end
 * video route with the same owner, joiner and rule data, or opens a report dialog for the room.
 */
package com.beltavex.archeryplus.ui.arena;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.ArenaRuleDialog;
import com.beltavex.archeryplus.dialog.ReportDialog;
import com.beltavex.archeryplus.entity.arena.ArenaOwner;
import com.beltavex.archeryplus.entity.arena.ArenaRule;
import com.beltavex.archeryplus.entity.arena.ArenaUser;
import com.beltavex.archeryplus.entity.complaint.Report;
import com.beltavex.archeryplus.ui.arena.adapter.ArenaDetailExpandAdater;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * ArenaDetailActivity builds this exact path string, including its spelling, so the two must
 * change together.
 */
@Route(path = "/arena/challenge/reulst/")
public class ArenaChallengeResultActivity extends BaseActivity {

    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.owner_img)
    CircleImageView ownerImg;
    @BindView(R.id.owner_win)
    ImageView ownerWin;
    @BindView(R.id.joiner_img)
    CircleImageView joinerImg;
    @BindView(R.id.joiner_win)
    ImageView joinerWin;
    @BindView(R.id.ower_name)
    TextView owerName;
    @BindView(R.id.joiner_name)
    TextView joinerName;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.fail)
    TextView fail;
    @BindView(R.id.video)
    TextView video;
    @BindView(R.id.rule)
    TextView tvRule;
    @BindView(R.id.expandable_listview)
    ExpandableListView expandableListview;
    /**
     * Built in afterCreate from whichever pair of users the chosen mode uses, together with the
     * rule's score map.
     */
    private ArenaDetailExpandAdater detailExpandAdater;

    /**
     * Filled from Intent extras by ARouter injection at the start of afterCreate. owner and joiner
     * feed the second display mode and the video route, while ownerUser and joinerUser feed the
     * first mode.
     */
    @Autowired
    ArenaOwner owner;
    @Autowired
    ArenaOwner joiner;
    @Autowired
    ArenaUser ownerUser;
    @Autowired
    ArenaUser joinerUser;
    @Autowired
    ArenaRule rule;
    /**
     * Passed on to the video route and, as text, to the report dialog. It stays 0 when the extra
     * is absent.
     */
    @Autowired
    int roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arena_challenge_result;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Injection must run before anything below, since every branch reads the injected fields.
        ARouter.getInstance().inject(this);
        // A non-null joinerUser selects the mode that scores the match locally. The rule and
        // report controls are hidden, and the video button gets a new label.
        if (null != joinerUser) {
            tvRule.setVisibility(View.GONE);
            video.setText("完成");
            report.setVisibility(View.GONE);
            detailExpandAdater = new ArenaDetailExpandAdater(this, ownerUser, joinerUser, rule.getScoreMap());
            expandableListview.setAdapter(detailExpandAdater);
            ImageUtils.load(getContext(), ownerUser.getAvatar(), ownerImg);
            ImageUtils.load(getContext(), joinerUser.getAvatar(), joinerImg);
            owerName.setText(ownerUser.getUsername());
            joinerName.setText(joinerUser.getUsername());
            // A null result means this pair has not been scored yet. The computed result is stored
            // on joinerUser, so a later pass over the same object skips this block.
            if (joinerUser.getResult() == null) {
                int ownerScore = 0; //房主积分
                int joinerScore = 0; //挑战方积分
                // Rounds are driven by the challenger's score list, so ownerUser's list must have
                // at least as many rows or get(i) throws.
                for (int i = 0; i < joinerUser.getScores().size(); i++) {
                    ArrayList<String> row = ownerUser.getScores().get(i);
                    ArrayList<String> opponentRow = joinerUser.getScores().get(i);
                    int total = NumberUtils.total(row);
                    int opponentTotal = NumberUtils.total(opponentRow);
                    // Each round is worth two points: a tie splits them one each, otherwise the
                    // higher total takes both. For example, round totals 28 vs 26, 27 vs 27 and 25
                    // vs 29 give the owner 2+1+0=3 and the challenger 0+1+2=3.
                    if (total == opponentTotal) {//都加一分
                        ownerScore++;
                        joinerScore++;
                    } else if (total > opponentTotal) { //房主获胜加两分
                        ownerScore += 2;
                    } else {//挑战方获胜加两分
                        joinerScore += 2;
                    }
                }
                // The order is owner first, challenger second, and the score text below reads it
                // by those indexes.
                ArrayList<Integer> result = new ArrayList<>();
                result.add(ownerScore);
                result.add(joinerScore);
                joinerUser.setResult(result);
                // Only a strict points win by the challenger sets defeat. A tie such as 3:3 does
                // not set it, so with an unset flag the owner's badge is shown.
                if (ownerScore < joinerScore) {
                    joinerUser.setDefeat(true);
                }
            }

            // The defeat flag marks the challenger as the winner, and exactly one of the two win
            // badges is made visible.
            if (joinerUser.isDefeat()) {
                ownerWin.setVisibility(View.GONE);
                joinerWin.setVisibility(View.VISIBLE);
            } else {
                ownerWin.setVisibility(View.VISIBLE);
                joinerWin.setVisibility(View.GONE);
            }
            // Rendered as owner:challenger, e.g. "3:3" for the example above.
            score.setText(joinerUser.getResult().get(0) + ":" + joinerUser.getResult().get(1));
        } else {
            detailExpandAdater = new ArenaDetailExpandAdater(this, owner, joiner, rule.getScoreMap());
            expandableListview.setAdapter(detailExpandAdater);

            ImageUtils.load(getContext(), owner.getAvatar(), ownerImg);
            ImageUtils.load(getContext(), joiner.getAvatar(), joinerImg);
            owerName.setText(owner.getUsername());
            joinerName.setText(joiner.getUsername());
            if (joiner.isDefeat()) {
                ownerWin.setVisibility(View.GONE);
                joinerWin.setVisibility(View.VISIBLE);
            } else {
                ownerWin.setVisibility(View.VISIBLE);
                joinerWin.setVisibility(View.GONE);
            }

            score.setText(joiner.getResult().get(0) + ":" + joiner.getResult().get(1));
        }
    }


    /**
     * Handles all four clickable views, each of which the ViewBinding class wires to this method.
     */
    @OnClick({R.id.back, R.id.video, R.id.report, R.id.rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.rule:
                new ArenaRuleDialog(getContext(), rule).show();
                break;
            // With no joiner extra, the button calls removeStack on this screen and on
            // ArenaChallengeActivity. Otherwise it opens the end video route with the room id,
            // both ArenaOwner objects and the rule's score map.
            case R.id.video:
                if (joiner == null) {
                    removeStack(this);
                    removeStack(ArenaChallengeActivity.class);
                } else {
                    ARouter.getInstance().build("/arena/end/video/")
                            .withInt("roomId", roomId)
                            .withSerializable("owner", owner)
                            .withSerializable("joiner", joiner)
                            .withSerializable("scoreMap", rule.getScoreMap())
                            .navigation(getContext());
                }
                break;
            case R.id.report:
                // Each report reason pairs a key with a display label. The dialog also gets the
                // room id as a string and the joiner's user id.
                List<Report> reports = new ArrayList<>();
                reports.add(new Report("cheat", "成绩与实际不符"));
                reports.add(new Report("not match scene", "场景不符"));
                reports.add(new Report("distance not long", "场景距离未超过10米"));
                reports.add(new Report("other", "其他"));
                ReportDialog reportDialog = new ReportDialog(this, roomId + "", joiner.getUserId(), reports);
                reportDialog.show();
                // When the dialog reports completion, the report view is set visible.
                reportDialog.setOnReportListener(new ReportDialog.OnReportListener() {
                    @Override
                    public void onReport() {
                        report.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }
    }
}
