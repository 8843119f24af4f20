/*
 * Feeds an indexed friend list from the indexablerv library. The library calls the title methods
 * for index headers and the content methods for each Friend, and this class inflates and fills the
 * matching row views. Each header gets the index string it is given, and each friend row shows the
 * username and avatar. The context kept in the constructor is reused when loading avatars.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import me.yokeyword.indexablerv.IndexableAdapter;

public class SelectFriendAdapter extends IndexableAdapter<Friend> {
    private Context context;
    private LayoutInflater mInflater;

    /**
     * One inflater is created up front from the given context and shared by both view holder
     * factories.
     */
    public SelectFriendAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_friend, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.recyclerview_item_selectfriend, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tv.setText(indexTitle);
    }

    /**
     * Null username or missing avatar clears the text or image, so a recycled row does not keep
     * another friend's data.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Friend entity) {
        ContentVH contentVH = (ContentVH) holder;
        if(entity.getUsername()!=null)
        contentVH.tv.setText(entity.getUsername());
        else
        contentVH.tv.setText("");
        if(!TextUtils.isEmpty(entity.getAvatar())){
            ImageUtils.load(context,entity.getAvatar(),contentVH.head);
        } else {
            contentVH.head.setImageDrawable(null);
        }
    }

    /**
     * Holds the single text view of an index header row, looked up once at creation so binding
     * avoids repeated findViewById calls.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Holds the name text and avatar image of a friend row, both looked up once when the row is
     * created.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView head;
        public ContentVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.name);

            head = (ImageView) itemView.findViewById(R.id.head);
        }
    }
}
