// Replacement for Rong IMKit's conversation list screen (io.rong, not served here): a plain list of
// the conversations the in-process RongIMClient keeps (who, last text, unread count); a tap opens
// the conversation.
package io.rong.imkit.conversationlist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongConversationListActivity extends Activity {

    private final List<Conversation> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(RouteUtils.TITLE);
        if (title != null) {
            setTitle(title);
        }
        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("暂无会话");
        list.setEmptyView(empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = conversations.get(position);
                RouteUtils.routeToConversationActivity(RongConversationListActivity.this,
                        conversation.getConversationType(), conversation.getTargetId(), null);
            }
        });
        setContentView(list);
    }

    /**
     * The rows are rebuilt only on resume, so a message that arrives while this screen stays in
     * front shows up after the next resume. The IMKit list updates as messages arrive.
     */
    @Override
    protected void onResume() {
        super.onResume();
        conversations.clear();
        conversations.addAll(RongIMClient.getInstance().getConversationList());
        List<String> rows = new ArrayList<>();
        for (Conversation conversation : conversations) {
            Message latest = conversation.getLatestMessage();
            String text = latest != null && latest.getContent() instanceof TextMessage
                    ? ((TextMessage) latest.getContent()).getContent() : "";
            String unread = conversation.getUnreadMessageCount() > 0
                    ? " (" + conversation.getUnreadMessageCount() + ")" : "";
            rows.add(conversation.getTargetId() + unread + "\n" + text);
        }
        adapter.clear();
        adapter.addAll(rows);
    }
}
