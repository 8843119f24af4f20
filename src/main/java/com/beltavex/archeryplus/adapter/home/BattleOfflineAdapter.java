/*
 * Binds offline contest cards from ContestsBean: title, sponsor name, relative time, cover, and a
 * status block chosen by the contest status. Tapping a card looks up the bean for its position. It
 * then starts either the match screen or the introduction screen, passing the bean as the
 * "contestBean" extra. Status codes 0 to 4 each set the status text, its colour, the hot icon and
 * two info lines.
 */
package com.beltavex.archeryplus.adapter.home;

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

public class BattleOfflineAdapter extends BaseAdapter<ContestsBean> {

    public BattleOfflineAdapter(Context context, List<ContestsBean> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup container, int position) {
        View view = getView(container, R.layout.recyclerview_item_match);
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContestsBean bean = list.get(position);
        ContestsBean.SponsorBean sponsor = bean.getSponsor();
        ContestsBean.SignInfoBean signInfo = bean.getSignInfo();

        holder.getTextView(R.id.title).setText(bean.getTitle());
        // With no sponsor, the author text is left as the view already had it.
        if (sponsor!=null){
            holder.getTextView(R.id.author).setText(sponsor.getUsername());
        }
        // The timestamp is formatted against the current clock at bind time, so the text stays
        // fixed until the row is bound again.
        holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTimeWithoutMins(bean.getTimestamp(),System.currentTimeMillis()));
        if (!TextUtils.isEmpty(bean.getCover())) {
            ImageUtils.load(context, bean.getCover(), holder.getImageView(R.id.img));
        }
        // The position is stored as the view tag and read back in onClick, so the listener takes
        // the bean from the list at click time.
        holder.getView(R.id.bg).setTag(position);
        holder.getView(R.id.bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int postin = (int) v.getTag();
                ContestsBean bean = list.get(postin);
                // Statuses 3 and 4, labelled below as in progress and ended, open
                // MatchingActivity. Statuses 0, 1, 2 and any other value open
                // MatchIntroductionActivity. Passing the bean through putExtra requires
                // ContestsBean to be Serializable or Parcelable.
                if (bean.getStatus()==3||bean.getStatus()==4){
                    //进去比赛管理界面
                    Intent intent = new Intent(context, MatchingActivity.class);
                    intent.putExtra("contestBean",bean);
                    context.startActivity(intent);

                }else {
                    //进入活动介绍界面
                    Intent intent = new Intent(context, MatchIntroductionActivity.class);
                    intent.putExtra("contestBean",bean);
                    context.startActivity(intent);
                }


            }
        });

        // Status 0 shows the sign-up start date, while 1 to 4 show the sign-up count from signInfo
        // instead. All five show the contest start date as yyyy-MM-dd. Only 1 and 3 use the theme
        // colour and show the hot icon. A status outside 0 to 4 matches no case and sets none of
        // these views.
        switch (bean.getStatus()) {
            case 0:
                holder.getTextView(R.id.tv_status).setText("未开始");
                holder.getTextView(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.black_9));
                holder.getImageView(R.id.iv_hot).setVisibility(View.INVISIBLE);
                holder.getTextView(R.id.tv_count).setText("报名时间："+ DateUtils.long2StrDate(bean.getSignBeginTime(), "yyyy-MM-dd"));
                holder.getTextView(R.id.tv_time).setText("比赛时间："+DateUtils.long2StrDate(bean.getContestBeginTime(), "yyyy-MM-dd"));
                break;
            case 1:

                holder.getTextView(R.id.tv_status).setText("报名中");
                holder.getTextView(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.theme));
                holder.getImageView(R.id.iv_hot).setVisibility(View.VISIBLE);
                // The count is joined with the unit suffix, so 12 sign-ups read 报名人数：12人.
                holder.getTextView(R.id.tv_count).setText("报名人数："+signInfo.getSignInCount()+"人");
                holder.getTextView(R.id.tv_time).setText("比赛时间："+DateUtils.long2StrDate(bean.getContestBeginTime(), "yyyy-MM-dd"));
                break;
            case 2:
                holder.getTextView(R.id.tv_status).setText("报名截止");
                holder.getTextView(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.black_9));
                holder.getImageView(R.id.iv_hot).setVisibility(View.INVISIBLE);
                holder.getTextView(R.id.tv_count).setText("报名人数："+signInfo.getSignInCount()+"人");
                holder.getTextView(R.id.tv_time).setText("比赛时间："+DateUtils.long2StrDate(bean.getContestBeginTime(), "yyyy-MM-dd"));

                break;
            case 3:
                holder.getTextView(R.id.tv_status).setText("比赛中");
                holder.getTextView(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.theme));
                holder.getImageView(R.id.iv_hot).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_count).setText("报名人数："+signInfo.getSignInCount()+"人");
                holder.getTextView(R.id.tv_time).setText("比赛时间："+DateUtils.long2StrDate(bean.getContestBeginTime(), "yyyy-MM-dd"));

                break;
            case 4:
                holder.getTextView(R.id.tv_status).setText("已结束");
                holder.getTextView(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.black_9));
                holder.getImageView(R.id.iv_hot).setVisibility(View.INVISIBLE);
                holder.getTextView(R.id.tv_count).setText("报名人数："+signInfo.getSignInCount()+"人");
                holder.getTextView(R.id.tv_time).setText("比赛时间："+DateUtils.long2StrDate(bean.getContestBeginTime(), "yyyy-MM-dd"));
                break;

        }

    }

}
