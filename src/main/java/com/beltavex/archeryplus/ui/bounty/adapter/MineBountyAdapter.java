/*
 * Binds one user's bounty history entries: a title built from the entry's reward, a cover image,
 * and a stage label whose text and color depend on the stage code. MineBountySeasonAdapter also
 * creates it as the inner list of each season row.
 */
package com.beltavex.archeryplus.ui.bounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.bounty.BountyHistory;
import com.beltavex.archeryplus.entity.bounty.BountyReward;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.List;

public class MineBountyAdapter extends BaseAdapter<BountyHistory> {

    public MineBountyAdapter(Context context, List<BountyHistory> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recycler_view_item_mine_bounty);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        BountyHistory bountyHistory = list.get(position);

        // The title is cleared when there is no reward.
        BountyReward bountyReward = bountyHistory.getReward();
        if (bountyReward != null) {
            // The number and title are joined with a tab, so reward number 5 titled "Gold" gives
            // "NO:5\tGold".
            holder.getTextView(R.id.title).setText("NO:" + bountyReward.getNo() + "\t" + bountyReward.getTitle());
        } else {
            holder.getTextView(R.id.title).setText("");
        }

        ImageUtils.load(getContext(),bountyHistory.getCover(), holder.getImageView(R.id.img));
        // Logs the whole entry through Loger at error level on every bind.
        Loger.e(bountyHistory);

        // Codes 0, 1 and 2 each set both text and color: 0 uses colorPrimary, 1 uses
        // colorPrimaryLight and 2 uses black_9. Any other code sets nothing, so the view keeps its
        // previous text and color.
        switch (bountyHistory.getStage()){
            case 0:
                holder.getTextView(R.id.stage).setText("审核中...");
                holder.getTextView(R.id.stage).setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));


            break;
            case 1:
                holder.getTextView(R.id.stage).setText("挑战成功");
                holder.getTextView(R.id.stage).setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimaryLight));

                break;
            case 2:
                holder.getTextView(R.id.stage).setText("挑战失败");
                holder.getTextView(R.id.stage).setTextColor(ContextCompat.getColor(getContext(),R.color.black_9));

                break;
        }
        //0 审核中1成功2失败
    }

}
