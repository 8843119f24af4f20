/*
 * Builds a gym leaderboard from GymRankUser entries using two row kinds: plain rows that show one
 * user each, and a header that shows the first three list entries as a podium. onBindViewHolder
 * picks its branch by comparing getItemViewType with NORMAL and HEAD, and a plain row reads the
 * entry at its own position. Header slots that a short list leaves empty show a tip and a flat
 * colored picture. In each filled slot, the avatar opens the user's profile and the slot area
 * opens the user's video when there is one.
 */
package com.beltavex.archeryplus.adapter.gym;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.match.GymRankUser;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.ui.video.SeeMatchVideoActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.List;

public class GymRankAdapter extends BaseAdapter<GymRankUser> {

    /**
     * View type values that onBindViewHolder compares with getItemViewType; NORMAL is 0, the same
     * value getLayoutView tests for the user row.
     */
    private final int NORMAL = 0;
    /**
     * HEAD selects the podium header binding; because its value 1 is not 0, getLayoutView gives it
     * the header layout.
     */
    private final int HEAD = 1;


    public GymRankAdapter(Context context, List<GymRankUser> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int position) {
        // The argument is only compared with 0. Zero, the value of NORMAL, inflates the
        // single-user row, and any other value inflates the top-three header; when a view type is
        // passed in, the layout therefore matches the binding branch of the same type.
        if (position == 0) {
            return getView(parent, R.layout.recyclerview_item_gym_rank_user);
        } else {
            return getView(parent, R.layout.recyclerview_item_gym_rank_head);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        switch (type) {
            case NORMAL:
                // Rows alternate backgrounds by position parity: odd positions such as 1 and 3 get
                // appbgcolor, and even ones such as 2 and 4 get modulecolor.
                if (position % 2 == 1) {
                    holder.getRelativeLayout(R.id.bg).setBackgroundColor(ContextCompat.getColor(context, R.color.appbgcolor));
                } else {
                    holder.getRelativeLayout(R.id.bg).setBackgroundColor(ContextCompat.getColor(context, R.color.modulecolor));
                }
                // A plain row reads the list entry at its own adapter position, with no offset for
                // the header.
                final GymRankUser user = list.get(position);
                holder.getTextView(R.id.name).setText(user.getUsername());
                holder.getTextView(R.id.score).setText(String.valueOf(user.getScore()));
                holder.getTextView(R.id.rank).setText(String.valueOf(user.getRank()));
                //用户头像
                ImageUtils.load(context, user.getAvatar(), holder.getImageView(R.id.head));
                // R.id.head is the same view loaded above, fetched again as a CircleImageView so
                // its border can be set.
                CircleImageView circleImageView = holder.getCircleImageView(R.id.head);

                // Only the user ranked 1 gets a 1 dp border. All others get width 0, which also
                // clears a border left on a recycled row.
                if (user.getRank() == 1) {
                    circleImageView.setBorderWidth(ScreenInfo.dip2px(getContext(), 1));
                } else {
                    circleImageView.setBorderWidth(0);
                }

                break;
            case HEAD:


                //第一名
                if (list.size() >= 1) {
                    // Visibility is set both ways in each branch because a recycled header may
                    // have shown the opposite state.
                    holder.getTextView(R.id.name_one).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.score_one).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.circle_one).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tips_one).setVisibility(View.GONE);

                    final GymRankUser rankUser = list.get(0);
                    holder.getTextView(R.id.name_one).setText(rankUser.getUsername());
                    holder.getTextView(R.id.score_one).setText(rankUser.getScore() + "");
                    ImageUtils.load(context, rankUser.getAvatar(), holder.getImageView(R.id.head_one));
                    // The avatar opens the profile for this entry's user id, while the click_one
                    // area opens the video. Both listeners are set anew on each bind, replacing
                    // those of a previous entry.
                    holder.getImageView(R.id.head_one).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FriendInfoActivity.go(context, rankUser.getUserId());
                        }
                    });

                    holder.getRelativeLayout(R.id.click_one).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A null video makes the click do nothing; the second argument passed
                            // to go is always 0 here.
                            if (rankUser.getVideo() != null) {
                                SeeMatchVideoActivity.go(context, 0, rankUser.getVideo());
                            }
                        }
                    });

                } else {
                    holder.getTextView(R.id.circle_one).setVisibility(View.GONE);
                    // Name and score become INVISIBLE so they keep their space, while the circle
                    // becomes GONE and the tip is shown.
                    holder.getTextView(R.id.name_one).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.score_one).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.tips_one).setVisibility(View.VISIBLE);


                    // A 72 dp square bitmap, sized through dip2px and filled with the app
                    // background color, replaces the avatar image. A new bitmap is created each
                    // time an empty slot is bound.
                    Bitmap one = Bitmap.createBitmap(ScreenInfo.dip2px(context, 72), ScreenInfo.dip2px(context, 72), Bitmap.Config.ARGB_8888);

                    Canvas canvas1 = new Canvas(one);
                    canvas1.drawColor(ContextCompat.getColor(context, R.color.appbgcolor));
                    holder.getImageView(R.id.head_one).setImageBitmap(one);

                }

                //第二名
                if (list.size() >= 2) {
                    holder.getTextView(R.id.circle_two).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.name_two).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.score_two).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tips_two).setVisibility(View.GONE);

                    // Reads index 1, which exists only when the size check above has passed; the
                    // listeners follow the same rules as the first slot.
                    final GymRankUser rankUser = list.get(1);
                    holder.getTextView(R.id.name_two).setText(rankUser.getUsername());
                    holder.getTextView(R.id.score_two).setText(rankUser.getScore() + "");
                    ImageUtils.load(context, rankUser.getAvatar(), holder.getImageView(R.id.head_two));
                    holder.getImageView(R.id.head_two).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FriendInfoActivity.go(context, rankUser.getUserId());
                        }
                    });
                    holder.getRelativeLayout(R.id.click_two).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (rankUser.getVideo() != null) {
                                // As in the first slot, only a non-null video opens the player.
                                SeeMatchVideoActivity.go(context, 0, rankUser.getVideo());
                            }
                        }
                    });

                } else {

                    holder.getTextView(R.id.circle_two).setVisibility(View.GONE);
                    holder.getTextView(R.id.name_two).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.score_two).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.tips_two).setVisibility(View.VISIBLE);


                    // Same 72 dp square in the background color as the empty first slot.
                    Bitmap two = Bitmap.createBitmap(ScreenInfo.dip2px(context, 72), ScreenInfo.dip2px(context, 72), Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(two);
                    canvas2.drawColor(ContextCompat.getColor(context, R.color.appbgcolor));
                    holder.getImageView(R.id.head_two).setImageBitmap(two);

                }

                //第三名
                if (list.size() >= 3) {
                    holder.getTextView(R.id.circle_three).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.name_three).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.score_three).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tips_three).setVisibility(View.GONE);

                    // The third slot reads index 2 under the same kind of size check.
                    final GymRankUser rankUser = list.get(2);
                    holder.getTextView(R.id.name_three).setText(rankUser.getUsername());
                    holder.getTextView(R.id.score_three).setText(rankUser.getScore() + "");

                    ImageUtils.load(context, rankUser.getAvatar(), holder.getImageView(R.id.head_three));
                    holder.getImageView(R.id.head_three).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FriendInfoActivity.go(context, rankUser.getUserId());
                        }
                    });
                    holder.getRelativeLayout(R.id.click_three).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (rankUser.getVideo() != null) {
                                // As in the other slots, only a non-null video opens the player.
                                SeeMatchVideoActivity.go(context, 0, rankUser.getVideo());
                            }
                        }
                    });

                } else {
                    holder.getTextView(R.id.circle_three).setVisibility(View.GONE);
                    holder.getTextView(R.id.name_three).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.score_three).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.tips_three).setVisibility(View.VISIBLE);


                    // Same 72 dp square in the background color as the other empty slots.
                    Bitmap three = Bitmap.createBitmap(ScreenInfo.dip2px(context, 72), ScreenInfo.dip2px(context, 72), Bitmap.Config.ARGB_8888);
                    Canvas canvas3 = new Canvas(three);
                    canvas3.drawColor(ContextCompat.getColor(context, R.color.appbgcolor));
                    holder.getImageView(R.id.head_three).setImageBitmap(three);

                }
                // Any view type other than NORMAL or HEAD binds nothing.
                break;
        }
    }
}
