/*
 * Renders the chat messages of a battle room as lines of coloured text. System conversations get a
 * fixed prefix followed by the text; other messages take the sender's name, level and message kind
 * from a JSON extra parsed with fastjson and from the attached user info, then put the name in
 * front as a clickable span. Tapping a name opens LiveInfoDialog for that user with the type given
 * to setType. Any exception while binding is caught and logged, leaving the row with whatever was
 * set before it.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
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

public class BattleMessageAdapter extends BaseAdapter<Message> {
    /**
     * Passed unchanged to every LiveInfoDialog opened from a name.
     */
    private int type;

    /**
     * Rewritten while binding with the sender of the row being bound; each NameSpan copies the
     * value it holds when the span is created.
     */
    private String userId;

    @Override
    public View getLayoutView(ViewGroup viewGroup, int viewType) {
        return getView(viewGroup, R.layout.recyclerview_item_battle_message);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            holder.getLinearLayout(R.id.background);
            Message message = list.get(position);
            String name = "";
            message.getExtra();
            // Stays -1 when the message has no extra or the extra parses to null, which later
            // selects the name form with a colon.
            int messageType = -1;
            TextView level = holder.getTextView(R.id.level);
            TextView content = holder.getTextView(R.id.content);
            // The content is cast to TextMessage; any other content type throws and ends up in the
            // catch below.
            final TextMessage textMessage = (TextMessage) message.getContent();
            String text = textMessage.getContent();
            ForegroundColorSpan color = null;
            //消息类别
            Conversation.ConversationType mtType = message.getConversationType();
            if (mtType == Conversation.ConversationType.SYSTEM) {
                String string = textMessage.getContent();
                // The prefix span gets a null user id, so tapping it does nothing.
                NameSpan blue = new NameSpan(ContextCompat.getColor(context, R.color.colorPrimary), null);
                ForegroundColorSpan blue1 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary));
                level.setVisibility(View.GONE);
                SpannableString spannableString = new SpannableString("系统消息:" + string);
                // Indexes 0 to 5 cover exactly the five-character prefix, and the span from 5 to
                // the end colours the message text.
                spannableString.setSpan(blue, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(blue1, 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setMovementMethod(LinkMovementMethod.getInstance());
                content.setText(spannableString);
            } else {
                String extraStr = textMessage.getExtra();
                if (!TextUtils.isEmpty(extraStr)) {
                    MessageExtra extra1 = null;
                    extra1 = JSON.parseObject(extraStr, MessageExtra.class);
                    if (extra1 != null && extra1.getUser() != null) {
                        // For extra type 3 the name comes from the message's user info, for other
                        // types from the user inside the extra.
                        if (extra1.getType() == 3) {
                            UserInfo userInfo = textMessage.getUserInfo();
                            name = userInfo != null ? userInfo.getName() : "";
                        } else {
                            name = extra1.getUser().getUsername();
                        }
                        this.userId = extra1.getUser().getUserId();
                    }
                    if (extra1 != null) {
                        messageType = extra1.getType();
                        // Any non-zero extra type colours the text orange; type 0 or no extra
                        // falls back to the default colour set below.
                        if (extra1.getType() != 0) {
                            color = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_light));
                        }
                    }
                    // Reached only when the extra string is non-empty.
                    level.setText("" + String.valueOf(extra1.getLevel()));
                    level.setVisibility(View.VISIBLE);
                } else {
                    level.setVisibility(View.GONE);
                }
                UserInfo userInfo = textMessage.getUserInfo();
                if (userInfo != null) {
                    this.userId = userInfo.getUserId();
                    // User info supplies the name only when the extra gave none; ordinary or
                    // unknown message types get a trailing colon, so "Ann" becomes "Ann:".
                    if (TextUtils.isEmpty(name)) {
                        if (messageType != -1 && messageType != 0) {
                            name = userInfo.getName();
                        } else {
                            name = userInfo.getName() + ":";
                        }
                    }
                } else {
                    Loger.e("用户信息空");
                }
                NameSpan gray = new NameSpan(ContextCompat.getColor(context, R.color.colorPrimary), userId);
                if (color == null) {
                    color = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_6));
                }
                if (TextUtils.isEmpty(name)) {
                    // With no name the whole text gets the message colour and nothing in it is
                    // clickable.
                    SpannableString string = new SpannableString(text);
                    string.setSpan(color, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod is what lets taps on a ClickableSpan reach
                    // NameSpan.onClick.
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    content.setText(string);
                } else {
                    SpannableString string = new SpannableString(name + text);
                    // The clickable span stops one character before the end of the name, so with
                    // "Ann:" it covers "Ann" and the colon takes the message colour with the text;
                    // a name without the colon gives its last letter the message colour.
                    string.setSpan(gray, 0, name.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    string.setSpan(color, name.length() - 1, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    content.setText(string);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Loger.e("消息列表异常" + exception.toString());
        }
    }

    /**
     * Clickable span that paints the name in the given colour without underline and, when it holds
     * a user id, opens that user's info dialog on tap.
     */
    private class NameSpan extends ClickableSpan {
        Integer color;
        private String userId;

        public NameSpan(Integer color, String userId) {
            this.color = color;
            this.userId = userId;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(color);//设置颜色
            ds.setUnderlineText(false);//设置无下划线
        }

        @Override
        public void onClick(View widget) {
            Loger.e("click");
            if (!TextUtils.isEmpty(userId)) {
                new LiveInfoDialog(context, userId, type).show();
            }
        }
    }

    public BattleMessageAdapter(Context context, List<Message> list) {
        super(context, list);
    }

    public void setType(int type) {
        this.type = type;
    }
}
