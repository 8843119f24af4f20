/*
 * Lists ranked bounty videos for a RecyclerView, and shows a single empty-state row when there is
 * nothing to list. getItemCount, getItemViewType and getLayoutView work together on this. An empty
 * list yields one item of view type 0, which inflates the empty layout and is skipped when
 * binding. Otherwise every row is type 1 and shows its rank and a cover image.
 */
package com.beltavex.archeryplus.ui.aliyun.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class BountyAllAdapter extends BaseAdapter<BountyRank> {

    public BountyAllAdapter(Context context, List<BountyRank> list) {
        super(context, list);
    }

    /**
     * Reports one item for an empty list so the placeholder row has a slot: 0 entries gives 1, and
     * 5 entries gives 5.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() == 0 ? 1 : super.getItemCount();
    }

    /**
     * Only position 0 can be type 0, and only when the list is null or empty; every other position
     * is type 1.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ?
                (list != null && list.size() != 0 ? 1 : 0)
                : 1;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return viewType == 0 ?
                getView(parent, R.layout.recycler_view_item_bounty_all_video_empty)
                : getView(parent, R.layout.recycler_view_item_bounty_all_video);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The placeholder row has no backing entry, so it must return before list is read.
        if (getItemViewType(position) == 0) return;
        BountyRank video = list.get(position);
        ImageView  imageView =  holder.getImageView(R.id.cover);
        // Ranks are one-based: position 0 shows rank 1, and position 4 shows rank 5.
        holder.getTextView(R.id.rank).setText("N0."+String.valueOf(position+1));
        // The image source is the first usable one in this order: cover, then phone URL, then the
        // video's history URL. If none applies, no image load is started.
        if(!TextUtils.isEmpty(video.getCover())){
            ImageUtils.load(getContext(),video.getCover(),imageView);
        }else if(!TextUtils.isEmpty(video.getPhoneUrl())) {
            ImageUtils.load(getContext(),video.getPhoneUrl(),imageView);
        }else if(video.getVideo()!=null){
            ImageUtils.load(getContext(),video.getVideo().getHistoryUrl(),imageView);
        }
    }


}
