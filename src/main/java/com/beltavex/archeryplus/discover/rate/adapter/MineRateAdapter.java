/*
 * Feeds an outer list whose rows have view types only at positions 0 and 1. Position 0 is a header
 * that shows the first MineRate's medals in a horizontal inner list, where tapping a medal opens
 * SetMedalShowActivity. Position 1 shows the second MineRate's season history in a vertical inner
 * list. Tapping a history entry builds a Match and MatchResult from that season and opens
 * RatingEndActivity. Each bind creates fresh inner adapters and layout managers.
 */
package com.beltavex.archeryplus.discover.rate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.discover.rate.SetMedalShowActivity;
import com.beltavex.archeryplus.discover.rate.entity.MineRate;
import com.beltavex.archeryplus.entity.match.Match;
import com.beltavex.archeryplus.entity.match.MatchResult;
import com.beltavex.archeryplus.entity.match.MatchUser;
import com.beltavex.archeryplus.entity.rate.RatingSeason;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.ui.rating.RatingEndActivity;

import java.util.List;

public class MineRateAdapter extends BaseAdapter<MineRate> {

    public MineRateAdapter(Context mContext, List<MineRate> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // Type 0 is the header layout and type 1 the body layout; any other type returns null.
        if (viewType == 0)
            return getView(parent, R.layout.recyclerview_item_mineratehead);
        else if (viewType == 1)
            return getView(parent, R.layout.recyclerview_item_mineratebody);
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        int viewtype = getItemViewType(position);
        if (viewtype == 0) {
            // The header always reads the list's first element.
            final List<MineRate.AllAchievementsBean> allAchievements = list.get(0).getAllAchievements();
            SpannableStringBuilder spannableString = new SpannableStringBuilder("已获得评级" + allAchievements.size() + "/10");
            ForegroundColorSpan allcolor = new ForegroundColorSpan(Color.parseColor("#FFDAAA"));
            // The span runs from after the 5-character prefix to before the 3-character "/10"
            // suffix; with 3 medals the text is 9 characters and span [5, 6) covers "3".
            spannableString.setSpan(allcolor, 5, spannableString.length() - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            MineRateMedalAdapter adapter = new MineRateMedalAdapter(context, allAchievements);
            RecyclerView recycler = viewHolder.getRecycler(R.id.recycler);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Each bind sets a new layout manager and adapter, replacing those from any earlier
            // bind of this holder.
            recycler.setLayoutManager(llm);
            recycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // allAchievements is the same list the inner adapter was given, so the clicked
                    // position maps straight to its medal.
                    SetMedalShowActivity.go(context, allAchievements.get(position));
                }
            });
        } else if (viewtype == 1) {
            // The body reads the list's second element, so this branch needs at least two MineRate
            // entries.
            final MineRate mineRate = list.get(1);
            RecyclerView recycler = viewHolder.getRecycler(R.id.recycler);
            recycler.setLayoutManager(new LinearLayoutManager(context));
            MineRateHistoryAdapter adapter = new MineRateHistoryAdapter(context, mineRate.getHistory());
            recycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Copies the chosen season's result fields into a MatchResult, and its
                    // distance and bow category into the Match, for RatingEndActivity.
                    RatingSeason season = mineRate.getHistory().get(position);
                    MatchResult matchResult = new MatchResult();
                    matchResult.setBest(season.isBest());
                    matchResult.setAchievement(season.getAchievement());
                    matchResult.setRank(season.getRank());
                    matchResult.setSumScore(season.getSumScore());
                    matchResult.setRatio(season.getRatio());

                    Match match = new Match();
                    MatchUser matchUser = new MatchUser();
                    // Without a cached homepage the MatchUser carries only the distance; avatar,
                    // name and id stay unset.
                    if (DemoCache.getUserHomepage() != null) {
                        matchUser.setAvatar(DemoCache.getUserHomepage().getUserInfo().getAvatar());
                        matchUser.setUsername(DemoCache.getUserHomepage().getUserInfo().getUsername());
                        matchUser.setUserId(DemoCache.getUserHomepage().getUserInfo().getUserId());
                    }
                    matchUser.setDistance(season.getDistance());
                    // The season comes from the parent MineRate, not from the clicked
                    // RatingSeason.
                    match.setSeason(mineRate.getSeason());
                    match.setBowCategory(season.getBowCategory());
                    match.setUserInfo(matchUser);

                    RatingEndActivity.go(getContext(), match, matchResult, season.getVideo());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 1 have a type; any later position gets -1, for which getLayoutView
        // returns null.
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
        }
        return -1;
    }
}
