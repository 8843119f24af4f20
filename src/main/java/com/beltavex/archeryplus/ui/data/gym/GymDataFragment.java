/*
 * Shows two lists for a chosen shooting distance: a horizontal list of gyms with challenge results
 * and a paged vertical list of challenge records. A radio group switches the distance between 10
 * and 18. Each switch reloads page 0 of the records and the gym list through two presenters, whose
 * success and error callbacks come back to this fragment. The scroll listener and the record
 * callbacks share the paging state: pageStart, loadingMore and noMoreRecords. Row clicks open a
 * gym detail screen or a ten-end result screen.
 */
package com.beltavex.archeryplus.ui.data.gym;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.data.gym.ChallengeGym;
import com.beltavex.archeryplus.entity.data.gym.ChallengeGymEntity;
import com.beltavex.archeryplus.entity.data.gym.ChallengeRecord;
import com.beltavex.archeryplus.entity.data.gym.ChallengeRecordEntity;
import com.beltavex.archeryplus.entity.data.gym.GymData;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.entity.match.GymMatchResult;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.ChallengeGymPresent;
import com.beltavex.archeryplus.presenter.ChallengeRecordPresent;
import com.beltavex.archeryplus.presenter.impl.ChallengeGymPresentImpl;
import com.beltavex.archeryplus.presenter.impl.ChallengeRecordPresentImpl;
import com.beltavex.archeryplus.ui.gym.GymDetailActivity;
import com.beltavex.archeryplus.ui.gym.GymTenEndActivity;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ChallengeGymView;
import com.beltavex.archeryplus.view.ChallengeRecordView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class GymDataFragment extends LazyFragment implements ChallengeRecordView, ChallengeGymView {
    @BindView(R.id.rb_ten)
    RadioButton rbTen;
    @BindView(R.id.rb_eight)
    RadioButton rbEight;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.recycler_view_gym)
    RecyclerView recyclerViewGym;
    @BindView(R.id.recycler_view_challenge)
    RecyclerView recyclerViewChallenge;

    /**
     * Starts at 10 to match the ten button checked in afterBindView.
     */
    private int distance = 10;
    private List<ChallengeRecord> recordList = new ArrayList<>();
    private GymChallengeRecordAdapter recordAdapter;
    private ChallengeRecordPresent recordPresent;
    private ChallengeGymPresent gymPresent;

    @Override
    public int getLayout() {
        return R.layout.fragment_gym_data;
    }

    @Override
    protected void lazyLoad() {
        // hasLoad is set before the requests, so once this check passes, every later call returns
        // here.
        if (!isPrepared || !isVisible || hasLoad) {
            return;
        }
        hasLoad = true;
        recordPresent.getChallengeRecord(distance, pageStart, pageSize);
        // Apart from a radio change, this is the only place the gym list is requested.
        gymPresent.getChallengeGym(distance);
    }

    /**
     * Page number of the last record page that loaded; the scroll listener asks for pageStart + 1.
     */
    private int pageStart;
    private boolean loadingMore;
    private boolean noMoreRecords;

    @Override
    public void afterBindView() {
        recordPresent = new ChallengeRecordPresentImpl(this);
        gymPresent = new ChallengeGymPresentImpl(this);
        // The ten button is checked before the listener is attached, so checking it sends no
        // request.
        rbTen.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ten:
                        distance = 10;
                        break;
                    case R.id.rb_eight:
                        distance = 18;
                        break;
                }
                // Resetting to page 0 makes the next success clear recordList, replacing the
                // previous distance's records.
                pageStart = 0;
                noMoreRecords = false;
                recordPresent.getChallengeRecord(distance, pageStart, pageSize);
                gymPresent.getChallengeGym(distance);
            }
        });
        recyclerViewGym.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewGym.addItemDecoration(new BottomSpaceDecoration(15, 15, 15));
        challengeGymAdapter = new GymChallengeAdapter(getContext(), userList);
        recyclerViewGym.setAdapter(challengeGymAdapter);
        challengeGymAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Type 0 is the empty placeholder row, which has no gym behind it.
                if (challengeGymAdapter.getItemViewType(position) == 1) {
                    GymData gym = userList.get(position).getGym();
                    GymBean bean = new GymBean();
                    bean.setId(gym.getGymId());
                    bean.setName(gym.getName());
                    bean.setCover(gym.getCover());
                    GymDetailActivity.go(getContext(), bean);
                }
            }
        });
        recyclerViewChallenge.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewChallenge.addItemDecoration(new BottomSpaceDecoration(15, true, ContextCompat.getColor(getContext(), R.color.appbgcolor)));
        recordAdapter = new GymChallengeRecordAdapter(getContext(), recordList);
        recyclerViewChallenge.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ChallengeRecord item = recordList.get(position);
                GymData gym = item.getGym();
                GymMatchResult result = new GymMatchResult();
                result.setRanklistInfo(item.getRanklistInfo());
                // Gym name and id are set only when the record has a gym; distance, score and rank
                // info are always copied.
                if (gym != null) {
                    result.setGym(item.getGym().getName());
                    result.setGymId(item.getGym().getGymId());
                }
                result.setDistance(item.getDistance());
                result.setSumScore(item.getScore());

                GymTenEndActivity.go(getContext(), result, null);
            }
        });
        recyclerViewChallenge.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // load the next page once the list reaches its end
                if (isScrollToBottom(recyclerView) && !loadingMore && !noMoreRecords) {
                    Loger.e("滑动到底部");
                    loadingMore = true;
                    recordPresent.getChallengeRecord(distance, pageStart + 1, pageSize);
                }
            }

        });
        // The first record page is requested as soon as the views are bound, independent of
        // lazyLoad.
        recordPresent.getChallengeRecord(distance, 0, pageSize);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both presenters' cancleAll run when the view is destroyed. loadingMore is cleared so
        // paging can start again on a new view.
        recordPresent.cancleAll();
        gymPresent.cancleAll();
        loadingMore = false;
    }

    private int pageSize = 20;

    @Override
    public void resetPage() {

    }

    /**
     * Gym list shown by challengeGymAdapter; it is refilled in place before each
     * notifyDataSetChanged.
     */
    List<ChallengeGym> userList = new ArrayList<>();
    GymChallengeAdapter challengeGymAdapter;

    @Override
    public void getChallengeUserSuccess(ChallengeGymEntity entity) {
        Loger.e(entity);
        userList.clear();
        // A null challenge list leaves userList empty, so the adapter falls back to its single
        // placeholder row.
        if (entity.getChallenges() != null) {
            userList.addAll(entity.getChallenges());
        }
        challengeGymAdapter.notifyDataSetChanged();
    }

    @Override
    public void getChallengeUserError(int errorCode) {

    }

    @Override
    public void getChallengeRecordSuccess(int pageStart, ChallengeRecordEntity entity) {
        Loger.e("箭馆挑战 ", entity);
        // Page 0 replaces the list; any later page is appended.
        if (pageStart == 0) {
            recordList.clear();
        }
        this.pageStart = pageStart;
        loadingMore = false;
        // An empty or missing page marks the records as exhausted; a radio change clears the flag
        // again.
        noMoreRecords = entity.getHistories() == null || entity.getHistories().isEmpty();
        if (entity.getHistories() != null) {
            recordList.addAll(entity.getHistories());
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void getChallengeRecordError(int errorCode) {
        // Clearing the flag lets the next scroll to the bottom retry the same page, because
        // pageStart only advances on success.
        loadingMore = false;
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showNetError() {
        // Network and server errors also release the paging lock.
        loadingMore = false;
    }

    @Override
    public void showServerError(int errorCode) {
        loadingMore = false;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }
}
