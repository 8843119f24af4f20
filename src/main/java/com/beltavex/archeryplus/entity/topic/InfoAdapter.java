/*
 * Binds a list of Info posts to a RecyclerView and picks one of four row layouts per post.
 * getItemViewType sorts each post by whether it is a topic and how many photos it has,
 * getLayoutView maps that number to a layout, and onBindViewHolder fills the shared views and then
 * the type-specific ones. Binding calls getItemViewType again, so the type used to pick a layout
 * and the type used to fill it come from the same rule and position.
 */
package com.beltavex.archeryplus.entity.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.home.HomeInfoImageAdapter;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class InfoAdapter extends BaseAdapter<Info> {

    public InfoAdapter(Context context, List<Info> list) {
        super(context, list);
    }

    /**
     * A topic post gets type 0 whatever its photos. Otherwise no photos or a null list gives 1,
     * exactly one photo gives 2, and two or more fall through to 3. Example: a non-topic post with
     * three photos passes both null checks, fails the size-1 test and returns 3.
     */
    @Override
    public int getItemViewType(int position) {
        Info post = list.get(position);
        if (post.isTopic()) {
            return 0;
        } else if (post.getPhotos() == null || post.getPhotos().size() == 0) {
            return 1;
        }else if(post.getPhotos() != null){
            if(post.getPhotos().size() == 1){
                return 2;
            }
        }
        return 3;
    }

    /**
     * Any type other than 0, 1 or 2 gets the multi-photo layout, so the final else covers type 3.
     */
    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return getView(parent, R.layout.recyclerview_item_info_topic);
        } else if (viewType == 1) {
            return getView(parent, R.layout.recyclerview_item_info_cover_empty);
        } else if(viewType == 2){
            return getView(parent, R.layout.recyclerview_item_info);
        }else {
            return getView(parent, R.layout.recyclerview_item_info_cover_more);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Info post = list.get(position);

        holder.getTextView(R.id.title).setText(post.getTitle());
        // News posts hide the author line; other posts show it with the username taken from
        // getUser().
        if("news".equals(post.getType())){
            holder.getTextView(R.id.author).setVisibility(View.GONE);
        }else {
            holder.getTextView(R.id.author).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.author).setText(post.getUser().getUsername());
        }
        // Elapsed time is measured against the clock at bind time, so the text changes only when
        // the row is bound again.
        holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTimeWithoutMins(post.getTimestamp(), System.currentTimeMillis()));
        ImageUtils.loadError(context, post.getUser().getAvatar(), holder.getImageView(R.id.head), R.mipmap.logo_small);

        TextView like = holder.getTextView(R.id.thum_count);
        // This like text is the default; type 0 rows overwrite it below with the participant
        // count.
        like.setText(post.getThumbupCount() + "人点赞");

        holder.getTextView(R.id.top).setVisibility(post.isTop() ? View.VISIBLE : View.GONE);
        // ConstraintLayout uses goneLeftMargin only while the view that the like count is
        // constrained to is GONE. Here it is 15dp for pinned posts and 0 otherwise.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) like.getLayoutParams();
        lp.goneLeftMargin = post.isTop() ? ScreenInfo.dip2px(getContext(), 15) : 0;
        like.setLayoutParams(lp);

        // Type 1 has no case, so empty-cover rows get only the shared fields bound above.
        switch (getItemViewType(position)){
            case 0:{
                // Topic rows load the first photo only when one exists, because type 0 is assigned
                // even to topics with no photos.
                if (post.getPhotos() != null && post.getPhotos().size() > 0) {
                    ImageUtils.load(context, post.getPhotos().get(0), holder.getImageView(R.id.img));
                }
                like.setText(post.getTopicCount() + "人参与");
                break;
            }
            case 2:{
                // Single-photo rows hide the author even for non-news posts, overriding the
                // visibility set above.
                holder.getTextView(R.id.author).setVisibility(View.GONE);
                if (post.getPhotos() != null && post.getPhotos().size() > 0) {
                    ImageUtils.load(context, post.getPhotos().get(0), holder.getImageView(R.id.img));
                }
                break;
            }
            case 3:{
                // A new three-column GridLayoutManager and a new HomeInfoImageAdapter over the
                // post's photos are attached every time this row is bound.
                RecyclerView view = holder.getRecycler(R.id.recycler_view);
                GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                view.setLayoutManager(manager);
                view.setAdapter(new HomeInfoImageAdapter(getContext(), post.getPhotos()));
                break;
            }
        }

    }
}
