/*
 * Shows a paged rating leaderboard for one bow, sex and distance, plus a pinned card with the
 * signed-in user's own entry. Requests go through RatingRankPresentImpl, which calls back into the
 * RatingRankLoadView methods here. Four things trigger a query: the initial bind, pull-down
 * refresh, load-more, and onSelect from the host activity; all of them share pageStart,
 * currentRange and the three filter fields. The refresh, loadMore and all flags coordinate these
 * callbacks, so a failed load-more rolls its page back and a short page stops further paging.
 */
package com.beltavex.archeryplus.ui.rating;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.rating.RatingAllRankAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.live.LiveInfoDialog;
import com.beltavex.archeryplus.entity.match.RatingRankEntity;
import com.beltavex.archeryplus.entity.match.RatingUser;
import com.beltavex.archeryplus.presenter.RatingRankPresent;
import com.beltavex.archeryplus.presenter.impl.RatingRankPresentImpl;
import com.beltavex.archeryplus.ui.video.SeeMatchVideoActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.RatingRankLoadView;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The host must be a RatingRankActivity, since onAttach casts its context to that type and it
 * delivers filter changes through onSelect.
 */
public class RatingRankFragment extends BaseFragment implements RatingRankActivity.OnSelectListener, RatingRankLoadView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(R.id.refresh_view)
    XRefreshView refreshView;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.medal)
    ImageView medal;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rating)
    TextView rating;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.empty)
    RelativeLayout empty;

    private RatingAllRankAdapter rankAdapter;
    private RatingRankPresent ratingRankPresent;

    private RatingRankActivity rankActivity;
    PagerManager pagerManager;
    /**
     * The range sent with every query; it stays 0 until onSelect supplies one.
     */
    private int currentRange;
    /**
     * A page index, not a row offset: load-more adds 1 to it and a failed load-more subtracts 1,
     * so with pageSize 30 the second request asks for page 1.
     */
    private int pageStart = 0;
    private int pageSize = 30;

    /**
     * True from onSelect until a response or error arrives, so a refresh callback during that time
     * does not send a second query.
     */
    boolean refresh;
    /**
     * Marks the pending request as a load-more, which decides how the refresh view is stopped and
     * whether pageStart is rolled back on error.
     */
    boolean loadMore;
    /**
     * Set once a page returns fewer rows than pageSize, or no rows; after that, load-more sends
     * nothing.
     */
    boolean all;
    List<RatingUser> list = new ArrayList<>();
    RatingUser current;

    private int distance = 18;
    private String sex = "男";
    private String bow = "美猎";

    /**
     * Puts the filters in the arguments Bundle, so onCreate can read them back when the fragment
     * is created again.
     */
    public static RatingRankFragment getInstance(String sex, String bow, int distance) {
        RatingRankFragment fragment = new RatingRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sex", sex);
        bundle.putString("bow", bow);
        bundle.putInt("distance", distance);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a RatingRankActivity.
        rankActivity = (RatingRankActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String sex = bundle.getString("sex");
            String bow = bundle.getString("bow");
            // If arguments exist but have no distance, 10 is used; with no arguments at all, the
            // field default of 18 stays.
            distance = bundle.getInt("distance", 10);
            // Empty or missing strings keep the field defaults instead of overwriting them.
            if (!TextUtils.isEmpty(sex)) this.sex = sex;
            if (!TextUtils.isEmpty(bow)) this.bow = bow;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_rating_rank;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here so getRatingRankSuccess can test for null before calling showShare after
        // the view is gone.
        rankActivity = null;
    }

    @Override
    public void afterBindView() {
        // Shows the empty "no rank" state until the first response arrives.
        showMyRank(null);
        pagerManager = new PagerManager();
        // The reload callback repeats the last query with the current page and filters.
        pagerManager.setUpWithContent(getContext(), root, refreshView, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                ratingRankPresent.getRateRank(bow, sex, distance, pageSize, pageStart, currentRange);
            }
        });
        // The presenter must exist before the first getRateRank call below and before any reload
        // or refresh callback fires.
        ratingRankPresent = new RatingRankPresentImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rankAdapter = new RatingAllRankAdapter(getContext(), list, distance);
        recyclerView.setAdapter(rankAdapter);
        rankAdapter.setOnMenuClickListener(new RatingAllRankAdapter.OnMenuClickListener() {
            @Override
            public void onHeadClick(int pos) {
                RatingRankFragment.this.showInfo(pos);
            }

            @Override
            public void onPlayClick(int pos) {
                SeeMatchVideoActivity.go(getContext(), 0, list.get(pos).getVideo());
            }
        });

        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // While an onSelect query is pending, only the indicator is stopped, so the same
                // query is not sent twice.
                if (!refresh) {
                    loadMore = false;
                    // A pull-down always restarts at page 0, and getRatingRankSuccess then clears
                    // the list.
                    pageStart = 0;
                    ratingRankPresent.getRateRank(bow, sex, distance, pageSize, pageStart, currentRange);
                }
                stopRefresh(refreshView);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                loadMore = true;
                // The footer is stopped first; when all is true nothing is requested and the list
                // stays as it is.
                stopLoadMore(refreshView);
                if (!all) {
                    // Pre-increment moves pageStart before the request, so the request asks for
                    // the next page; showNetError or showServerError undoes this if the request
                    // fails.
                    ratingRankPresent.getRateRank(bow, sex, distance, pageSize, ++pageStart, currentRange);
                }
            }
        });

        ratingRankPresent.getRateRank(bow, sex, distance, pageSize, pageStart, currentRange);
        initRefreshView(refreshView, false, true);
    }


    private void showInfo(int pos) {
        LiveInfoDialog dialog = new LiveInfoDialog(getContext(), list.get(pos).getUserId());
        dialog.show();
    }

    @Override
    public void onSelect(int newDistance, String newSex, String newBow, int newRange) {
        refresh = true;
        distance = newDistance;
        sex = newSex;
        bow = newBow;
        pageStart = 0;
        rankAdapter.setDistance(distance);
        // newRange is stored so this query and later pages use it.
        currentRange = newRange;
        ratingRankPresent.getRateRank(bow, sex, distance, pageSize, pageStart, currentRange);
        // Shows the refresh indicator; the refresh flag set above keeps the resulting refresh
        // callback from querying again.
        refreshView.startRefresh();
        Loger.e("刷新全部");
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void showNetError() {
        // Clears refresh so pull-down works again; a failed load-more moves pageStart back, so the
        // next load-more asks for the same page again.
        refresh = false;
        pagerManager.showNetworkError();
        if (loadMore) {
            pageStart--;
            loadMore = false;
        }
    }

    @Override
    public void showServerError(int errorCode) {
        refresh = false;
        pagerManager.showServerError();
        if (loadMore) {
            pageStart--;
            loadMore = false;
        }
    }

    @Override
    public void getRatingRankSuccess(RatingRankEntity ratingRankEntity) {
        refresh = false;
        // Stops the footer or header, whichever started the request, using the loadMore flag
        // before it is cleared.
        if (loadMore) {
            stopLoadMoreNow(refreshView);
        } else {
            stopRefresh(refreshView);
        }
        Loger.e(pageStart + "全部评级 " + JSON.toJSONString(ratingRankEntity));
        loadMore = false;
        // Page 0 replaces the list, so a refresh or a filter change drops rows from the old query.
        if (pageStart == 0) {
            list.clear();
        }

        if (ratingRankEntity.getRanklist() != null && ratingRankEntity.getRanklist().size() > 0) {
            // If the last user on the new page matches the last user already listed, the page is
            // taken as a repeat and not appended. Appending twice would show every row two times.
            if (list.size() > 0 && ratingRankEntity.getRanklist().get(ratingRankEntity.getRanklist().size() - 1).getUserId().equals(list.get(list.size() - 1).getUserId())) {
            } else {
                list.addAll(ratingRankEntity.getRanklist());
            }
            // With pageSize 30, a page of 30 leaves all false so load-more continues, while a page
            // of 12 sets it true.
            all = ratingRankEntity.getRanklist().size() < pageSize;
        } else {
            all = true;
        }
        if (list.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent(R.mipmap.page_empty_rank, "暂无人参与");
        }

        // Only the first non-null own entry is kept; later responses do not replace it.
        if (current == null && ratingRankEntity.getMy() != null) {
            current = ratingRankEntity.getMy();
        }
        // The card is redrawn from each response, so a null "my" field switches it back to the
        // empty state.
        showMyRank(ratingRankEntity.getMy());
        if (ratingRankEntity.getShare() != null && rankActivity != null) {
            rankActivity.showShare(ratingRankEntity.getShare());
        }
        rankAdapter.notifyDataSetChanged();
    }

    private void showMyRank(RatingUser ratingUser) {
        // An achievement of "fail" is handled like a missing entry and shows the empty state.
        if (ratingUser != null && !"fail".equals(ratingUser.getAchievement())) {
            // The score line is hidden when bestScore is empty or "0".
            if (TextUtils.isEmpty(ratingUser.getBestScore()) || "0".equals(ratingUser.getBestScore())) {
                score.setVisibility(View.GONE);
            } else {
                score.setVisibility(View.VISIBLE);
                // The spans end one character early, so only the score and the tab are styled and
                // the unit character is not. For example, "285" gives a 5-character string, and
                // spans 0..4 cover "285\t".
                SpannableString spannableString = new SpannableString(ratingUser.getBestScore() + "\t" + "环");
                if (ratingUser.getRank() == 1) {
                    // Rank 1 gets a 19dip score in the primary color; other ranks get 14dip in
                    // black_6, because AbsoluteSizeSpan is created with dip set to true.
                    spannableString.setSpan(new AbsoluteSizeSpan(19, true), 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary)), 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_6)), 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                score.setText(spannableString);
            }
            empty.setVisibility(View.GONE);
            if (ratingUser.getVideo() != null) {
                play.setImageResource(R.mipmap.play_my);
                // The listener captures this ratingUser, so the play button opens the video of the
                // entry shown at that moment.
                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SeeMatchVideoActivity.go(getContext(), 0, ratingUser.getVideo());

                    }
                });
                play.setVisibility(View.VISIBLE);
            } else {
                play.setVisibility(View.GONE);
                // The image is still set while the button is hidden, so it is already in place
                // when the button is shown again.
                play.setImageResource(R.mipmap.play_unable);
            }

            bg.setVisibility(View.VISIBLE);
            ImageUtils.loadError(getContext(), ratingUser.getAvatar(), head, R.mipmap.battle_default_head);
            name.setText(ratingUser.getRealName() + "(" + ratingUser.getUsername() + ")");
            RatingAllRankAdapter.setRating(getContext(), rating, medal, ratingUser.getAchievement(), distance);
            rank.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            // Only rank 1 gets a 1dp avatar border and an orange score color. The 16sp text size
            // set here applies to the parts the spans do not cover, such as the unit character.
            if (ratingUser.getRank() != 1) {
                head.setBorderWidth(ScreenInfo.dip2px(getContext(), 0));
                rank.setText(String.valueOf(ratingUser.getRank()));
                score.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                head.setBorderWidth(ScreenInfo.dip2px(getContext(), 1));
                rank.setText("1");
                score.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_light));
                score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
            // Ranks 1 to 3 get a 55dp avatar and a medal background behind the rank number. Any
            // other rank gets a 52dp avatar, no background, and dark text that replaces the white
            // set above.
            switch (ratingUser.getRank()) {
                case 1:
                    setWidth(head, 55);
                    rank.setText("1");
                    rank.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.rating_rank1));
                    break;
                case 2:
                    setWidth(head, 55);
                    rank.setText("2");
                    rank.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.rating_rank2));
                    break;
                case 3:
                    setWidth(head, 55);
                    rank.setText("3");
                    rank.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.rating_rank3));
                    break;
                default:
                    setWidth(head, 52);
                    rank.setBackground(null);
                    rank.setText(String.valueOf(ratingUser.getRank()));
                    rank.setBackground(null);
                    rank.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                    break;
            }
        } else {
            empty.setVisibility(View.VISIBLE);
            play.setVisibility(View.GONE);
            rank.setText("--");
            rank.setBackground(null);
            score.setText("");
            rating.setText("");
            medal.setImageResource(0);
            rank.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
            rank.setBackground(null);
            // The empty panel's go button finishes the host activity.
            empty.findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            // Without a rank entry, the card still shows the cached user's name and avatar when a
            // homepage is cached. A verified real name is shown as "realName(username)".
            if (DemoCache.getUserHomepage() != null) {
                if (DemoCache.getUserHomepage().getUserInfo().isRealName()) {
                    name.setText(DemoCache.getUserHomepage().getUserInfo().getRealName() + "(" + DemoCache.getUserHomepage().getUserInfo().getUsername() + ")");
                } else {
                    name.setText(DemoCache.getUserHomepage().getUserInfo().getUsername());
                }
                ImageUtils.load(getContext(), DemoCache.getUserHomepage().getUserInfo().getAvatar(), head);
            }
        }
    }

    /**
     * Sets width and height to the same dp value, converted to pixels, so the circular avatar
     * stays square.
     */
    private void setWidth(CircleImageView view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ScreenInfo.dip2px(getContext(), width);
        layoutParams.height = ScreenInfo.dip2px(getContext(), width);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void getRatingRankError(int errorCode, String errorMsg) {
        pagerManager.showServerError();
    }

    @OnClick({R.id.play, R.id.head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play:
                break;
            case R.id.head:
                break;
        }
    }
}
