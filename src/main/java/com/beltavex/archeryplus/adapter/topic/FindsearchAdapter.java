/*
 * Binds a mixed list of search results, each a Recommend wrapping a post, a news item or a gym,
 * and colours matches of the current search key in the shown text. getItemViewType turns the
 * wrapper's type string into view types 1 to 5; for news it also uses the cover and photo count.
 * getLayoutView maps each type to a layout and onBindViewHolder fills it. Highlighting goes
 * through dealtxt, which relies on keylength having been set from searchkey at the start of
 * onBindViewHolder. Clicks go to a FindsearchAdapterListenter as adapter positions, and the view
 * type decides which row callback fires.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.Recommend;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FindsearchAdapter extends BaseAdapter<Recommend> {

    /**
     * Receiver of all click callbacks; setListener attaches the row click only if this is already
     * non-null when it runs.
     */
    private FindsearchAdapterListenter mlistener;
    /**
     * Current search text; a null or empty value turns highlighting off.
     */
    private String searchkey;
    /**
     * Length of searchkey, refreshed on each bind while searchkey is non-empty; dealtxt uses it as
     * the length of each coloured span and as the step past each match.
     */
    private int keylength;

    /**
     * Setting the key rebinds no rows, so new highlighting appears only as rows are bound again.
     */
    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    public FindsearchAdapter(Context context, List<Recommend> list) {
        super(context, list);
    }

    /**
     * Each callback receives the holder's adapter position read at click time.
     */
    public interface FindsearchAdapterListenter {

        public void onHeadClick(int position);//头像点击回调

        public void onThumClick(int position);//点赞点击回调

        public void onShareClick(int position);//分享点击回调

        public void onCommentClick(int position);//评论点击回调

        public void oninfoItemClick(int position);//普通项点击回调

        public void onGymClick(int position);//球馆条目的点击回调事件
    }

    public void setFindsearchAdapterListenter(FindsearchAdapterListenter listener) {
        mlistener = listener;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes: 1 post, 2 news with one photo, 3 news with any other photo count, 4 news
        // with a cover, 5 gym; any other type string leaves -1.
        int type = -1;
        String typef = list.get(position).getType();
        if ("post".equals(typef)) {
            type = 1;
        } else if ("info".equals(typef)) {
            Info info = list.get(position).getInfo();
            // The cover is tested first, so a news item with a cover is type 4 whatever its photo
            // count.
            if (info.getCover() != null) {
                type = 4;
            } else {
                if (info.getPhotos().size() == 1) {
                    type = 2;
                } else {
                    // Every count except one, including zero, falls into type 3. onBindViewHolder
                    // then loads only the photos (up to three) that the item has.
                    type = 3;
                }
            }
        } else if ("gym".equals(typef)) {
            type = 5;
        }
        return type;
    }


    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // Type -1 matches no branch and yields null here.
        return (viewType == 1) ? getView(parent, R.layout.recyclerview_item_topicpost) :
                (viewType == 2) ? getView(parent, R.layout.recyclerview_item_news1) :
                        (viewType == 3) ? getView(parent, R.layout.recyclerview_item_news2) :
                                (viewType == 4) ? getView(parent, R.layout.recyclerview_item_news3) :
                                        (viewType == 5) ? getView(parent, R.layout.recyclerview_item_searchallgym) : null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // keylength must be current before dealtxt runs below; with an empty key it keeps its old
        // value, but dealtxt then returns before using it.
        if (!TextUtils.isEmpty(searchkey)) {
            keylength = searchkey.length();
        }
        if (type == 1) {
            Post post = list.get(position).getPost();
            ImageUtils.load(context, post.getUser().getAvatar(), holder.getImageView(R.id.usericon));
            holder.getTextView(R.id.postusername).setText(post.getUser().getUsername());
            holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTime(post.getTimestamp(), System.currentTimeMillis()));
            // Post bodies, gym names and news titles are the texts passed through dealtxt, all in
            // the same colour.
            holder.getTextView(R.id.paper).setText(dealtxt(post.getContent(), "#ffdaaa"));
            NineGridImageView nineGridImageView = (NineGridImageView) holder.getView(R.id.ninegridlayout);
            nineGridImageView.setAdapter(new TopicNineGridadAdapter());
            if (!TextUtils.isEmpty(post.getAddress()))
                holder.getTextView(R.id.address).setText(post.getAddress());
            nineGridImageView.setImagesData(post.getPhotos());
            holder.getTextView(R.id.tag).setText(post.getTopic().getTitle());
            holder.getTextView(R.id.postcomment).setText("" + post.getReplyCount());
            holder.getTextView(R.id.dianzancount).setText("" + post.getThumbupCount());
            // Both icon states are set on each bind because the holder may be recycled from a row
            // in the other state.
            ImageView imageView = holder.getImageView(R.id.ivdianzan);
            if (post.isThumbuped()) imageView.setImageResource(R.mipmap.post_thum);
            else {
                imageView.setImageResource(R.mipmap.post_thum_num);
            }
            // Clearing the flag on the list entry makes the like animation play once; a later
            // rebind of this row shows the icon without animating.
            if (post.isShowAnimation()) {
                imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dianzan_anim));
                list.get(position).getPost().setShowAnimation(false);
            }
            // Listeners read holder.getAdapterPosition() when clicked instead of capturing
            // position, so the reported index follows the row if items above it are inserted or
            // removed.
            holder.getImageView(R.id.ivdianzan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onThumClick(holder.getAdapterPosition());
                }
            });
            holder.getTextView(R.id.dianzancount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onThumClick(holder.getAdapterPosition());
                }
            });
            holder.getImageView(R.id.postshare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onShareClick(holder.getAdapterPosition());
                }
            });
            holder.getTextView(R.id.postcomment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onCommentClick(holder.getAdapterPosition());
                }
            });
            // Avatar and username both report onHeadClick.
            holder.getImageView(R.id.usericon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onHeadClick(holder.getAdapterPosition());
                }
            });
            holder.getTextView(R.id.postusername).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onHeadClick(holder.getAdapterPosition());
                }
            });
        } else if (type == 5) {
            GymBean gymBean = list.get(position).getGym();
            holder.getTextView(R.id.gymname).setText(dealtxt(gymBean.getName(), "#ffdaaa"));
            // The cover gets rounded corners of 5 dp converted to pixels for this screen, with
            // zero margin.
            Glide.with(context).load(gymBean.getCover()).transform(new RoundedCornersTransformation(ScreenInfo.dip2px(context, 5), 0)).into(holder.getImageView(R.id.gymicon));
            holder.getTextView(R.id.gymadd).setText(gymBean.getAddress());
            //球馆距离隐藏
            holder.getTextView(R.id.distance).setVisibility(View.GONE);

        } else {
            // Reached by the news types 2, 3 and 4.
            Info info = list.get(position).getInfo();
            holder.getTextView(R.id.title).setText(dealtxt(info.getTitle(), "#ffdaaa"));
            holder.getTextView(R.id.author).setText(info.getUser().getUsername());
            holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTime(info.getTimestamp(), System.currentTimeMillis()));
            // This recomputes the same value as type. Type 3 loads only the photos the news item
            // has, up to three.
            if (getItemViewType(position) == 3) {
                if (info.getPhotos().size() > 0)
                    ImageUtils.load(context, info.getPhotos().get(0), holder.getImageView(R.id.imageview1));
                if (info.getPhotos().size() > 1)
                    ImageUtils.load(context, info.getPhotos().get(1), holder.getImageView(R.id.imageview2));
                if (info.getPhotos().size() > 2)
                    ImageUtils.load(context, info.getPhotos().get(2), holder.getImageView(R.id.imageview3));
            } else if (info.getCover() != null) {
                ImageUtils.load(context, info.getCover(), holder.getImageView(R.id.imageview));
            } else {
                ImageUtils.load(context, info.getPhotos().get(0), holder.getImageView(R.id.imageview));
            }
        }
    }

    @Override
    protected void setListener(View view, final ViewHolder holder) {
        // The listener is read once, when the holder is wired; a holder wired while it was null
        // gets no row click.
        if (mlistener != null) {
            view.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Loger.e("" + getItemViewType(holder.getAdapterPosition()));
                    // The type is recomputed from the clicked position: a post row calls
                    // onCommentClick, a gym row calls onGymClick, and news rows call
                    // oninfoItemClick.
                    if (getItemViewType(holder.getAdapterPosition()) == 1) {
                        mlistener.onCommentClick(holder.getAdapterPosition());
                    } else if (getItemViewType(holder.getAdapterPosition()) == 5) {
                        mlistener.onGymClick(holder.getAdapterPosition());
                    } else {
                        mlistener.oninfoItemClick(holder.getAdapterPosition());

                    }
                }
            });

        }

    }

    /**
     * Builds a SpannableString of text, with null treated as empty, and colours each match that
     * the loop below finds in txtcolor; with no key it returns the text unstyled.
     */
    private SpannableString dealtxt(String text, String txtcolor) {
        ArrayList<Integer> postions = new ArrayList<>();
        StringBuilder builder = new StringBuilder(text == null ? "" : text);
        int startindex = 0;
        if (TextUtils.isEmpty(searchkey)) {
            return new SpannableString(builder);
        }
        // i starts at -1 because indexOf treats a negative start as 0, so a match at index 0 is
        // found. Each pass jumps to the next match at or after i, records it, then moves past it
        // by keylength, and the loop stops once i is no longer below the last match's index. With
        // no match, lastIndexOf is -1 and the loop never runs. Example: text abxab, key ab,
        // lastIndexOf 3; i=-1 finds 0 and i becomes 2; 2<3 finds 3 and i becomes 5; 5<3 ends with
        // positions [0, 3].
        for (int i = startindex - 1; i < builder.lastIndexOf(searchkey); i += keylength) {
            i = builder.indexOf(searchkey, i);
            postions.add(i);
        }
        Loger.e("关键字位置" + postions.toString());
        SpannableString spannableString = new SpannableString(builder);
        if (postions.size() > 0) {
            for (int p : postions) {
                // a span object can only be attached once, so each match gets its own
                ForegroundColorSpan colorSpanyellow = new ForegroundColorSpan(Color.parseColor(txtcolor));
                // Each span covers keylength characters from the match start; INCLUSIVE_EXCLUSIVE
                // colours text later inserted at the span's start but not at its end.
                spannableString.setSpan(colorSpanyellow, p, p + keylength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

}
