/*
 * Lists saved items, each either a post or a news entry, choosing one of four row layouts per
 * item. setCheckShow switches rows into a selection mode. In that mode checkboxes appear and row
 * controls stop forwarding taps, and each checkbox change updates the item's checked flag and
 * checkSet, whose size goes to onDeleteSizechange. Otherwise taps go as adapter positions to the
 * listener set with setOnCollectionAdapterListenter. It must be set before holders are created for
 * the row-level click to be wired, while control handlers are rebuilt on every bind.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.topic.Collection;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.To;
import com.beltavex.archeryplus.ui.topic.TopicPostActivity;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionAdapter extends BaseAdapter<Collection> {

    // view types, matching the layouts chosen in getLayoutView
    private static final int POST = 0;
    private static final int ONESINGLEIMAGE = 1;
    private static final int THREETHREEIMAGE = 2;
    private static final int THREESINGLEIMAGE = 3;

    private boolean isZan = false;
    /**
     * True while rows are in selection mode; read at bind time for checkbox visibility and at
     * click time by every handler.
     */
    private boolean isCheckShow = false;
    /**
     * Adapter positions of rows checked in selection mode; a position added twice is stored once.
     */
    private Set<Integer> checkSet = new HashSet<>();

    /**
     * Read by setListener when each holder is created and by the bind-time handlers when they are
     * tapped.
     */
    private CollectionAdapterListenter mlistener;

    public CollectionAdapter(Context context, List<Collection> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // Post items map to POST; news with a cover uses the single-cover layout, news with
        // three or more photos uses the three-image layout, and any other photo count uses the
        // single-image layout.
        Collection collection = list.get(position);
        // -1 is kept for any type other than "post" or "info", and getLayoutView returns null for
        // it. getType() must be non-null because equals is called on it. For example, news with no
        // cover and four photos gives THREETHREEIMAGE, with one photo ONESINGLEIMAGE, and any news
        // with a cover gives THREESINGLEIMAGE whatever its photos.
        int type = -1;
        if (collection.getType().equals("post")) {
            type = POST;
        } else if (collection.getType().equals("info")) {
            Info info = collection.getInfo();
            if (info.getCover() != null) {
                type = THREESINGLEIMAGE;
            } else if (info.getPhotos().size() >= 3) {
                type = THREETHREEIMAGE;
            } else {
                type = ONESINGLEIMAGE;
            }
        }
        return type;
    }

    public void setOnCollectionAdapterListenter(CollectionAdapterListenter collectionAdapterListenter) {
        mlistener = collectionAdapterListenter;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // The numbers match the constants: 0 POST, 1 ONESINGLEIMAGE, 2 THREETHREEIMAGE, 3
        // THREESINGLEIMAGE, so collectionnews3 is the cover layout and collectionnews2 the
        // three-image one.
        return viewType == 0 ? getView(parent, R.layout.recyclerview_item_collectionpost)
                : viewType == 1 ? getView(parent, R.layout.recyclerview_item_collectionnews1)
                : viewType == 2 ? getView(parent, R.layout.recyclerview_item_collectionnews2)
                : viewType == 3 ? getView(parent, R.layout.recyclerview_item_collectionnews3) : null;
    }

    /**
     * Overridden so the row-level click handler is attached once per created holder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutView(parent, viewType);
        ViewHolder holder = new ViewHolder(view, context);
        setListener(view, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Collection collection = list.get(position);
        // setCheckShow rebinds every row, so visibility here follows the current mode.
        if (isCheckShow) {
            holder.getView(R.id.checkbox).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.checkbox).setVisibility(View.GONE);
        }

        // The previous row's listener is removed before the checked state is set, so a recycled
        // checkbox does not report this setChecked call to it.
        CheckBox view = (CheckBox) holder.getView(R.id.checkbox);
        view.setOnCheckedChangeListener(null);
        view.setChecked(collection.isChecked());
        // Keeps the item's checked flag and checkSet in step, keyed by the adapter position at the
        // moment of the change, and reports the new selection count after each change.
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    collection.setChecked(true);
                    checkSet.add(holder.getAdapterPosition());
                } else {
                    collection.setChecked(false);
                    checkSet.remove(holder.getAdapterPosition());
                }
                mlistener.onDeleteSizechange(checkSet.size());
            }
        });
        // Post rows are filled like feed rows, and the mentions after the post text are colored
        // from index to the end. For example, "Hi" with recipients a and bo becomes "Hi@a@bo" with
        // characters 2 to 7 colored.
        if (getItemViewType(position) == POST) {
            final Post post = collection.getPost();
            ImageUtils.load(context, post.getUser().getAvatar(), holder.getImageView(R.id.usericon));
            holder.getTextView(R.id.username).setText(post.getUser().getUsername());
            holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTime(post.getTimestamp(), System.currentTimeMillis()));
            // Address is written when non-empty and cleared otherwise.
            if (!TextUtils.isEmpty(post.getAddress())) {
                holder.getTextView(R.id.address).setText(post.getAddress());
            } else {
                holder.getTextView(R.id.address).setText("");
            }
            StringBuilder stringBuilder = new StringBuilder(post.getContent());
            int index = stringBuilder.length();
            List<To> tos = post.getTo();
            for (To to : tos) {
                stringBuilder.append("@" + to.getUsername());
            }
            SpannableString styledText = new SpannableString(stringBuilder);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#836E51"));
            styledText.setSpan(span, index, styledText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            holder.getTextView(R.id.paper).setText(styledText);

            NineGridImageView stadiaryNine = (NineGridImageView) holder.getView(R.id.ninegridlayout);
            stadiaryNine.setAdapter(new TopicNineGridadAdapter());
            stadiaryNine.setImagesData(post.getPhotos());

            // post.getTopic() is dereferenced here, so saved posts must carry a topic; tapping the
            // title passes that topic to TopicPostActivity.go.
            holder.getTextView(R.id.tag).setText(post.getTopic().getTitle());
            holder.getTextView(R.id.tag).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicPostActivity.go(context, post.getTopic());
                }
            });

            // Counts become strings because setText(int) treats an int as a string resource id.
            holder.getTextView(R.id.postcomment).setText(post.getReplyCount() + "");
            holder.getTextView(R.id.dianzancount).setText(post.getThumbupCount() + "");
            ImageView likeIcon = holder.getImageView(R.id.ivdianzan);
            if (post.isThumbuped()) {
                likeIcon.setImageResource(R.mipmap.post_thum);
            } else {
                likeIcon.setImageResource(R.mipmap.post_thum_num);
            }
            // The like animation runs once; the flag on the post is then cleared so a rebind does
            // not replay it.
            if (post.isShowAnimation()) {
                likeIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dianzan_anim));
                post.setShowAnimation(false);
            }

            // Each control gets a fresh handler on every bind; all of them ignore taps in
            // selection mode and report the holder's position at click time.
            holder.getImageView(R.id.ivdianzan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isCheckShow) {
                        mlistener.onThumClick(holder.getAdapterPosition());
                    }
                }
            });

            holder.getTextView(R.id.dianzancount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isCheckShow) {
                        mlistener.onThumClick(holder.getAdapterPosition());
                    }
                }
            });

            holder.getImageView(R.id.postshare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isCheckShow) {
                        mlistener.onShareClick(holder.getAdapterPosition());
                    }
                }
            });

            holder.getTextView(R.id.postcomment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isCheckShow) {
                        mlistener.onCommentClick(holder.getAdapterPosition());
                    }
                }
            });

            holder.getImageView(R.id.usericon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isCheckShow) {
                        mlistener.onHeadClick(holder.getAdapterPosition());
                    }
                }
            });

            holder.getTextView(R.id.username).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isCheckShow) {
                        mlistener.onHeadClick(holder.getAdapterPosition());
                    }
                }
            });
        } else {
            // News rows in layouts 1, 2 and 3 share the title, author and time fields.
            Info info = collection.getInfo();
            holder.getTextView(R.id.title).setText(info.getTitle());
            holder.getTextView(R.id.author).setText(info.getUser().getUsername());
            holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTime(info.getTimestamp(), System.currentTimeMillis()));
            // The three-image layout reads photos 0 to 2; it is only chosen for three or more
            // photos.
            if (getItemViewType(position) == THREETHREEIMAGE) {
                ImageUtils.load(context, info.getPhotos().get(0), holder.getImageView(R.id.imageview1));
                ImageUtils.load(context, info.getPhotos().get(1), holder.getImageView(R.id.imageview2));
                ImageUtils.load(context, info.getPhotos().get(2), holder.getImageView(R.id.imageview3));
            } else {
                // Single-image layouts prefer the cover and otherwise use the first photo; with
                // neither, no image is loaded on this bind.
                if (info.getCover() != null) {
                    ImageUtils.load(context, info.getCover(), holder.getImageView(R.id.imageview));
                } else if (!info.getPhotos().isEmpty()) {
                    ImageUtils.load(context, info.getPhotos().get(0), holder.getImageView(R.id.imageview));
                }
            }
        }
    }

    @Override
    protected void setListener(View view, final ViewHolder holder) {
        if (mlistener != null) {
            // Outside selection mode the tap is routed by item type, posts to onCommentClick and
            // news to onInfoClick. In selection mode the tap only adds the row to checkSet if its
            // checkbox is already checked, and it does not toggle the checkbox.
            view.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isCheckShow) {
                        if ("post".equals(list.get(holder.getAdapterPosition()).getType())) {
                            mlistener.onCommentClick(holder.getAdapterPosition());
                        } else if ("info".equals(list.get(holder.getAdapterPosition()).getType())) {
                            mlistener.onInfoClick(holder.getAdapterPosition());
                        }
                    } else {
                        CheckBox view = (CheckBox) holder.getView(R.id.checkbox);
                        if (view.isChecked()) {
                            checkSet.add(holder.getAdapterPosition());
                        }
                    }
                }
            });
        }
    }

    /**
     * notifyDataSetChanged rebinds every row so checkboxes appear or disappear and handlers see
     * the new mode; checkSet is left as it is.
     */
    public void setCheckShow(boolean flag) {
        isCheckShow = flag;
        notifyDataSetChanged();
    }

    /**
     * Returns the set itself, so the caller and later checkbox changes share the same contents.
     */
    public Set<Integer> getCheckSet() {
        return checkSet;
    }

    /**
     * Callbacks keyed by adapter position, except onDeleteSizechange, which receives the number of
     * checked rows.
     */
    public interface CollectionAdapterListenter {
        void onThumClick(int position);

        void onShareClick(int position);

        void onCommentClick(int position);

        void onHeadClick(int position);

        void onDeleteSizechange(int size);

        void onInfoClick(int position);
    }
}
