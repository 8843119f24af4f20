/*
 * Shows a list of news items, using one of three layouts per item: a cover image, exactly one
 * photo, or a row of up to three photos. getItemViewType picks the layout from the cover and photo
 * count, getLayoutView inflates it, and onBindViewHolder fills title, author, time and images. A
 * resize query is appended to every image URL. Row clicks reach a NewsAdapterListenter as adapter
 * positions, but only if it was set before the holder was created.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.List;

public class NewsAdapter extends BaseAdapter<Info> {

    private NewsAdapterListenter mlistener;

    @Override
    public int getItemViewType(int position) {
        // Types: 0 exactly one photo, 1 any other photo count, 2 a cover, which is tested first
        // and so wins over any photo count.
        int type;
        Info info = list.get(position);
        if (info.getCover() != null) {
            type = 2;
        } else {
            // Zero photos without a cover also falls into type 1, which binds up to three photos.
            if (info.getPhotos().size() == 1) {
                type = 0;
            } else {
                type = 1;
            }
        }
        return type;
    }

    public NewsAdapter(Context context, List<Info> list) {
        super(context, list);
    }

    public interface NewsAdapterListenter {
        public void onItemClick(int position);
    }

    public void setOnNewsAdapterListenter(NewsAdapterListenter listener) {
        this.mlistener = listener;
    }


    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return (viewType == 0) ? getView(parent, R.layout.recyclerview_item_news1) :
                (viewType == 1) ? getView(parent, R.layout.recyclerview_item_news2) :
                        getView(parent, R.layout.recyclerview_item_news3);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is attached here once per holder, so setOnNewsAdapterListenter must run
        // before holders are created; holders made earlier get no row click.
        View view = getLayoutView(parent, viewType);

        ViewHolder viewHolder = new ViewHolder(view, context);
        setListener(view, viewHolder);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Info info = list.get(position);

Loger.e(info.toString());
        holder.getTextView(R.id.title).setText(info.getTitle());
        holder.getTextView(R.id.author).setText(info.getUser().getUsername());
        // Uses the time format without minutes, unlike the search result list.
        holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTimeWithoutMins(info.getTimestamp(), System.currentTimeMillis()));
        if (getItemViewType(position) == 1) {
            int[] ids = {R.id.imageview1, R.id.imageview2, R.id.imageview3};
            // Slots beyond the photo count are cleared so a recycled holder doesn't keep another
            // item's pictures; for example, two photos fill imageview1 and imageview2 and empty
            // imageview3.
            for (int i = 0; i < ids.length; i++) {
                if (i < info.getPhotos().size()) {
                    // Thumbnails in the three-photo row ask for a smaller resize (p_30) than the
                    // single images (p_50).
                    ImageUtils.load(context, info.getPhotos().get(i)+"?x-oss-process=image/resize,p_30", holder.getImageView(ids[i]));
                } else {
                    holder.getImageView(ids[i]).setImageDrawable(null);
                }
            }
        } else if (info.getCover() != null) {
            ImageUtils.load(context, info.getCover()+ "?x-oss-process=image/resize,p_50", holder.getImageView(R.id.imageview));
        } else {
            // Only type 0 reaches here, and it has exactly one photo, so index 0 exists.
            ImageUtils.load(context, info.getPhotos().get(0)+ "?x-oss-process=image/resize,p_50", holder.getImageView(R.id.imageview));
        }
    }

    @Override
    protected void setListener(View view, final ViewHolder holder) {
        if (mlistener != null) {
            view.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows the row after inserts or
                    // removals above it.
                    mlistener.onItemClick(holder.getAdapterPosition());
                }
            });

        }

    }


}
