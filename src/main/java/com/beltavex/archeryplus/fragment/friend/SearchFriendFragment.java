/*
 * Lets the user pick a friend from a list that narrows as they type. bindDatas installs the full
 * list, and searchUser runs a case-insensitive name filter over it through the adapter's Filter.
 * Tapping a shown friend returns it to the calling activity as the "friend" result extra and
 * closes that activity. searchUser has no effect until bindDatas has run, since the adapter only
 * exists after that.
 */
package com.beltavex.archeryplus.fragment.friend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class SearchFriendFragment extends BaseFragment{
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    SearchFriendAdapter adapter;

    @BindView(R.id.tv_no_result)
    TextView mTvNoResult;

    /**
     * Fragment-owned copy of the full friend list. It is the only source the filter reads, so each
     * new query searches every friend rather than the previous results.
     */
    private List<Friend> datalist = new ArrayList<>();

    /**
     * Lower-cases the query to match the lower-cased names in performFiltering. The call is
     * ignored until bindDatas has created the adapter.
     */
    public void searchUser(String username){
        if (adapter != null){
            adapter.getFilter().filter(username.toLowerCase());
        }
    }
    public void bindDatas(List<Friend> datas) {
        datalist.clear();
        datalist.addAll(datas);
       // Each time data is bound, a new adapter and click listener replace any earlier ones.
       adapter = new SearchFriendAdapter(getContext(),datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent data = new Intent();
                // Reads from the adapter's current, possibly filtered, list, so the position
                // matches the row that was tapped.
                data.putExtra("friend",adapter.list.get(position));
                // RESULT_OK is the result code passed back with the chosen friend.
                getActivity().setResult(Activity.RESULT_OK,data);
                ((BaseActivity)getActivity()).removeStack(getActivity()) ;
            }
        });
       adapter.notifyDataSetChanged();
    }

    @Override
    public void afterBindView() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search_friend;
    }

    private class SearchFriendAdapter extends BaseAdapter<Friend> implements Filterable {
        @Override
        public Filter getFilter() {
            return new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    ArrayList<Friend> list = new ArrayList<Friend>();
                    for (Friend friend:datalist) {
                        // the query arrives lower-cased, so compare against the lower-cased name
                        if (friend.getUsername().toLowerCase().contains(charSequence))
                            list.add(friend);
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.count = list.size();
                    filterResults.values = list;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    ArrayList<Friend> friends = (ArrayList<Friend>) filterResults.values;
                    list.clear();
                    if (friends != null && !friends.isEmpty())
                        list.addAll(friends);
                    if (filterResults.count == 0){
                        mTvNoResult.setVisibility(View.VISIBLE);
                    }else mTvNoResult.setVisibility(View.INVISIBLE);
                        notifyDataSetChanged();

                }
            };
        }

        public SearchFriendAdapter(Context context, List<Friend> data) {
            super(context, data);
        }

        @Override
        public View getLayoutView(ViewGroup parent, int viewType) {
            return getView(parent, R.layout.recyclerview_item_selectfriend);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Friend friend = list.get(position);
            ImageView head = holder.getImageView(R.id.head);
            TextView tvName = holder.getTextView(R.id.name);
            // With no avatar the default head is shown; offline friends get the avatar in grey.
            if (friend.getAvatar() != null){
                        if (friend.isOnline()) {
                            ImageUtils.loadError(context, friend.getAvatar(), head, R.mipmap.battle_default_head);
                        } else {
                            Glide.with(context).load(friend.getAvatar()).error(R.mipmap.battle_default_head).transform(new GrayscaleTransformation()).into(head);
                        }
                    } else {
                        // Cancels any pending Glide load on a recycled row, so an earlier avatar
                        // cannot replace the default head when that load arrives.
                        Glide.with(context).clear(head);
                        head.setImageResource(R.mipmap.battle_default_head);
                    }
            if (!TextUtils.isEmpty(friend.getUsername()))
                tvName.setText(friend.getUsername());
        }
    }
}
