/*
 * Builds the activity page as a vertical list of up to three row kinds, each chosen by which field
 * of its ActivityInfoBean is filled: a horizontal snapping strip of the user's own contests, a row
 * with two entry buttons, and a vertical list of new contests. getItemViewType picks the kind,
 * getLayoutView inflates the matching layout, and onBindViewHolder wires each row, handing the
 * nested lists to ActivityFragmentMyCompetitionAdapter and CompetitionListAdapter. The "see more"
 * tap is forwarded to the listener given to setActivityPageAdapterListenter, so it must be set
 * before that row can be tapped.
 */
package com.beltavex.archeryplus.activities.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.activities.ActivityInfoBean;
import com.beltavex.archeryplus.activities.CompetitionOrActivitiesAvtivity;
import com.beltavex.archeryplus.adapter.battle.CompetitionListAdapter;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class ActivityFragmentAdapter extends BaseAdapter<ActivityInfoBean> {
    public ActivityFragmentAdapter(Context context, List<ActivityInfoBean> list) {
        super(context, list);
    }

    /**
     * Receiver for the "see more" tap of the my-contests row; null until the setter is called.
     */
    private ActivityPageAdapterListenter mlistener;

    public void setActivityPageAdapterListenter(ActivityPageAdapterListenter listenter) {
        mlistener = listenter;
    }

    @Override
    public View getLayoutView(ViewGroup viewGroup, int viewType) {
        // The numbers match getItemViewType: 0 is my contests, 1 the two entry buttons, 2 new
        // contests; any other type gets no layout.
        if (viewType == 0) {
            return getView(viewGroup, R.layout.recyclerview_item_activitypage_mycompetition);
        } else if (viewType == 1) {
            return getView(viewGroup, R.layout.recyclerview_item_activitypage_competitionandactivity);
        } else if (viewType == 2) {
            return getView(viewGroup, R.layout.recyclerview_item_activitypage_newactivity);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            RecyclerView recyclerView = holder.getRecycler(R.id.recycler);
            ActivityFragmentMyCompetitionAdapter competitionAdapter;
            // Reads the first list element rather than the one at position, so the my-contests
            // bean is expected at index 0.
            ActivityInfoBean bean = list.get(0);
            competitionAdapter = new ActivityFragmentMyCompetitionAdapter(context, bean.getMyContests());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(competitionAdapter);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            // Clears any fling listener left from an earlier bind of this recycled row, since
            // LinearSnapHelper.attachToRecyclerView throws when the RecyclerView already has one.
            recyclerView.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(recyclerView);
            holder.getTextView(R.id.seemore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onSeeMore();
                }
            });
        } else if (viewType == 2) {
            RecyclerView recyclerView = holder.getRecycler(R.id.recycler);
            CompetitionListAdapter competitionAdapter;
            // Reads the last element rather than the one at position, so the new-contests bean is
            // expected at the end of the list.
            ActivityInfoBean bean = list.get(list.size() - 1);
            competitionAdapter = new CompetitionListAdapter(context, bean.getNewContests());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(competitionAdapter);
        } else if (viewType == 1) {
            // Both buttons open CompetitionOrActivitiesAvtivity and differ only in the literal key
            // passed, "saishi" or "huodong".
            holder.getTextView(R.id.competition).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CompetitionOrActivitiesAvtivity.go(context, "saishi");
                }
            });
            holder.getTextView(R.id.activity).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CompetitionOrActivitiesAvtivity.go(context, "huodong");
                }
            });
        }
    }

    /**
     * Left empty because every click handler of this adapter is attached in onBindViewHolder
     * instead.
     */
    @Override
    protected void setListener(View convertView, ViewHolder holder) {

    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in a fixed order, so a bean with both my contests and new contests set is
        // shown as type 0, and a bean with none of the three fields gives -1.
        ActivityInfoBean bean = list.get(position);
        if (bean.getMyContests() != null) {
            return 0;
        } else if (!TextUtils.isEmpty(bean.getPlaceholder())) {
            return 1;
        } else if (bean.getNewContests() != null) {
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * Implemented by the host to react when the my-contests row asks to show more.
     */
    public interface ActivityPageAdapterListenter {
        void onSeeMore();
    }

}
