/*
 * Binds contest summaries into recyclerview_item_match cards. Each element is cast to
 * ContestsBean, and its title, sponsor name, relative time, cover and status block are written
 * into the row. The numeric status decides which activity a tap on the card opens, and also the
 * status label, its colour, the hot icon and the two info lines. The whole bean is passed to the
 * opened activity as the contestBean extra.
 */
package com.beltavex.archeryplus.adapter.match;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.match.ContestsBean;
import com.beltavex.archeryplus.ui.match.MatchIntroductionActivity;
import com.beltavex.archeryplus.ui.match.MatchingActivity;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class MatchAdapter extends BaseAdapter {

    /**
     * The list is untyped, and onBindViewHolder casts every element to ContestsBean, so an element
     * of any other type fails at the cast.
     */
    public MatchAdapter(Context context, List list) {
        super(context, list);
    }
    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_match);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final ContestsBean bean=(ContestsBean)list.get(position);
        ContestsBean.SponsorBean user=bean.getSponsor();
        ContestsBean.SignInfoBean signInfo=bean.getSignInfo();
        viewHolder.getTextView(R.id.title).setText(bean.getTitle());
        // When the sponsor is missing, the author text keeps whatever the recycled row last
        // showed.
        if (user!=null)
        viewHolder.getTextView(R.id.author).setText((user.getUsername()));
        // The timestamp is formatted against the clock reading taken at bind time, so the text
        // only changes when the row is bound again.
        long time=bean.getTimestamp();
        long currentTime=System.currentTimeMillis();
        viewHolder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTimeWithoutMins(time,currentTime));
        // The cover is loaded only when it is non-empty; otherwise the previous image stays.
        if (!TextUtils.isEmpty(bean.getCover())){
            ImageUtils.load(context,bean.getCover(),viewHolder.getImageView(R.id.img));
        }
        viewHolder.getView(R.id.bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 3 or 4 opens MatchingActivity, and every other value opens
                // MatchIntroductionActivity. The bean is passed through putExtra, so ContestsBean
                // must be Serializable or Parcelable.
                if (bean.getStatus()==3||bean.getStatus()==4){
                    Intent intent=new Intent(context, MatchingActivity.class);
                    intent.putExtra("contestBean",bean);
                    context.startActivity(intent);
                }else {
                    Intent intent=new Intent(context, MatchIntroductionActivity.class);
                    intent.putExtra("contestBean",bean);
                    context.startActivity(intent);
                }
            }
        });
        // Statuses 1 and 3 use the theme colour and show the hot icon. Statuses 0, 2 and 4 use
        // black_9 and hide the icon with INVISIBLE, so its space is kept. Only status 0 puts the
        // sign-up start date in tv_count. Statuses 1 to 4 show the sign-in count instead and read
        // signInfo without a null check. A status outside 0 to 4 matches no case and leaves these
        // views unchanged. All dates use the yyyy-MM-dd pattern.
        switch (bean.getStatus()){
            case 0:
                viewHolder.getTextView(R.id.tv_status).setText("未开始");
                viewHolder.getTextView(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.black_9));
                viewHolder.getImageView(R.id.iv_hot).setVisibility(View.INVISIBLE);
                viewHolder.getTextView(R.id.tv_count).setText("报名时间："+DateUtils.long2StrDate(bean.getSignBeginTime(),"yyyy-MM-dd"));
                viewHolder.getTextView(R.id.tv_time).setText("比赛时间："+DateUtils.long2StrDate(bean.getContestBeginTime(),"yyyy-MM-dd"));
                break;
            case 1:
                viewHolder.getTextView(R.id.tv_status).setText("报名中");
                viewHolder.getTextView(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.theme));
                viewHolder.getImageView(R.id.iv_hot).setVisibility(View.VISIBLE);
                viewHolder.getTextView(R.id.tv_count).setText("报名人数："+signInfo.getSignInCount()+"人");
                viewHolder.getTextView(R.id.tv_time).setText("比赛时间："+DateUtils.long2StrDate(bean.getContestBeginTime(),"yyyy-MM-dd"));
                break;
            case 2:
                viewHolder.getTextView(R.id.tv_status).setText("报名截止");
                viewHolder.getTextView(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.black_9));
                viewHolder.getImageView(R.id.iv_hot).setVisibility(View.INVISIBLE);
                viewHolder.getTextView(R.id.tv_count).setText("报名人数："+signInfo.getSignInCount()+"人");
                viewHolder.getTextView(R.id.tv_time).setText("比赛时间："+DateUtils.long2StrDate(bean.getContestBeginTime(),"yyyy-MM-dd"));
                break;
            case 3:
                viewHolder.getTextView(R.id.tv_status).setText("比赛中");
                viewHolder.getTextView(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.theme));
                viewHolder.getImageView(R.id.iv_hot).setVisibility(View.VISIBLE);
                viewHolder.getTextView(R.id.tv_count).setText("报名人数："+signInfo.getSignInCount()+"人");
                viewHolder.getTextView(R.id.tv_time).setText("比赛时间："+DateUtils.long2StrDate(bean.getContestBeginTime(),"yyyy-MM-dd"));
                break;
            case 4:
                viewHolder.getTextView(R.id.tv_status).setText("已结束");
                viewHolder.getTextView(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.black_9));
                viewHolder.getImageView(R.id.iv_hot).setVisibility(View.INVISIBLE);
                viewHolder.getTextView(R.id.tv_count).setText("报名人数："+signInfo.getSignInCount()+"人");
                viewHolder.getTextView(R.id.tv_time).setText("比赛时间："+DateUtils.long2StrDate(bean.getContestBeginTime(),"yyyy-MM-dd"));
                break;
        }


    }
}
