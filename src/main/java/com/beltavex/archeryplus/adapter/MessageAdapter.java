/*
 * Renders chat messages from the RongCloud IM library as a single styled line per row.
 * System-conversation messages show a red "系统消息:" prefix before the text. Other messages parse a
 * fastjson extra to get the sender's level, role type and name, then show a clickable name
 * followed by the body. Tapping a name opens LiveInfoDialog for that user with the adapter's
 * current type. Any exception while binding, including content that is not a TextMessage, is
 * caught and logged, so one bad message does not crash the list.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.dialog.live.LiveInfoDialog;
import com.beltavex.archeryplus.entity.message.MessageExtra;
import com.beltavex.archeryplus.util.tool.Loger;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;

public class MessageAdapter extends BaseAdapter<Message> {
    /**
     * Shared across binds and overwritten by each message; its value is copied into that row's
     * NameSpan when the span is built.
     */
    private String userId;
    /**
     * Read at tap time, not bind time, so setType affects dialogs for rows that were bound
     * earlier.
     */
    private int type;
    public MessageAdapter(Context context, List<Message> list){
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_message);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try{
            holder.getLinearLayout(R.id.background);
            Message message = list.get(position);
            message.getExtra();

            TextView level = holder.getTextView(R.id.level);
            TextView content = holder.getTextView(R.id.content);
            // Content is cast to TextMessage; other message kinds throw ClassCastException here
            // and end up in the catch below.
            TextMessage textMessage = (TextMessage) message.getContent();
            String messageContent = textMessage.getContent();
            String userName;
            ForegroundColorSpan fc = null;
            int role = -1;

            // The prefix "系统消息:" is exactly five characters, so span 0..5 covers it and the red
            // body runs from 5 to the end.
            if(message.getConversationType()== Conversation.ConversationType.SYSTEM){//系统消息
                userName = textMessage.getContent();
                // A null userId makes this span's click do nothing, because onClick skips empty
                // ids.
                NameSpan nameSpans=new NameSpan(Color.RED, null);
                ForegroundColorSpan nameFc=new ForegroundColorSpan(Color.RED);
                level.setVisibility(View.GONE);
                SpannableString spannableString = new SpannableString("系统消息:"+userName);
                spannableString.setSpan(nameSpans,0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(nameFc,5,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is needed for a ClickableSpan in a TextView to receive taps.
                content.setMovementMethod(LinkMovementMethod.getInstance());
                content.setText(spannableString);
            }else {
                String extraStr = textMessage.getExtra();
                if(!TextUtils.isEmpty(extraStr)){
                    MessageExtra extra = JSON.parseObject(extraStr,MessageExtra.class);
                    if(extra!=null&&extra.getUser()!=null){
                        // Type 3 takes the display name from the RongCloud UserInfo instead of the
                        // user in the extra.
                        if(extra.getType()==3){
                            UserInfo userInfo = textMessage.getUserInfo();
                            if(userInfo!=null)
                                userName = userInfo.getName();
                            else
                                userName = "";
                        }else{
                            userName = extra.getUser().getUsername();
                        }
                        userId = extra.getUser().getUserId();
                    }else{
                        userName = "";
                    }
                    if(extra != null){
                        role = extra.getType();
                        // Any non-zero role colours the body theme_coke; role 0 keeps the white
                        // default set further down.
                        if(extra.getType()!=0){
                            fc = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.theme_coke));
                        }
                    }
                    level.setText(""+String.valueOf(extra.getLevel()));
                    level.setVisibility(View.VISIBLE);
                }else{
                    level.setVisibility(View.GONE);
                    userName = "";
                }
                // UserInfo always overrides userId when present, but supplies the name only if
                // none was found yet. A colon is appended only for role -1 (no extra) or 0; for
                // example "Ann" with role 0 gives "Ann:", then "Ann:hi".
                UserInfo userInfo = textMessage.getUserInfo();
                if(userInfo!=null){
                    userId = userInfo.getUserId();
                    if(TextUtils.isEmpty(userName)){
                        if(role!=-1&&role!=0)
                            userName = userInfo.getName();
                        else
                            userName = userInfo.getName()+":";
                    }
                }else{
                    Loger.e("用户信息空");
                }

                NameSpan nameS=new NameSpan(ContextCompat.getColor(context,R.color.theme_coke), userId);
                if(fc == null){
                    fc = new ForegroundColorSpan(Color.WHITE);
                }
                // With no name, the whole body is coloured and no clickable span is added.
                if(TextUtils.isEmpty(userName)){
                    SpannableString spannableString = new SpannableString(messageContent);
                    spannableString.setSpan(fc,0,messageContent.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    content.setText(spannableString);
                }else{
                    SpannableString spannableString = new SpannableString(userName+messageContent);
                    // For "Ann:" plus "hi", the name span covers 0..4 and the body colour covers
                    // 4..6.
                    spannableString.setSpan(nameS,0,userName.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(fc,userName.length(),spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    content.setText(spannableString);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Loger.e("消息列表异常"+e.toString());
        }
    }

    /**
     * Name span that draws in its own colour without an underline and carries the user id to open
     * on tap.
     */
    private class NameSpan extends ClickableSpan {
        private String userId;
        Integer color;
        public NameSpan(Integer color, String userId) {
            this.color = color;
            this.userId = userId;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call applies the default link styling first; the colour and underline are
            // overridden after it.
            super.updateDrawState(ds);
            ds.setColor(color);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            Loger.e("click");
            if(!TextUtils.isEmpty(userId))
                new LiveInfoDialog(context,userId,type).show();
        }
    }

    /**
     * Stored as the dialog type for later name taps; it does not rebind rows.
     */
    public void setType(int type) {
        this.type = type;
    }
}
