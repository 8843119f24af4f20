/*
 * Hosts the screen for one topic's posts. It can be opened with either a full Topic object or just
 * an id and a title. Both go overloads write Intent extras that afterCreate reads back under the
 * same keys. afterCreate puts the Topic or the id into the arguments of a LastTopicFragment, sets
 * the header text and places the fragment in the fragmentcontent container under the "lasttopic"
 * tag. The back view calls removeStack on this activity.
 */
package com.beltavex.archeryplus.ui.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.discover.LastTopicFragment;

public class TopicPostActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.title)
    TextView title;

    LastTopicFragment topicFragment;

    Topic topic;


    /**
     * Passes the whole Topic as a serializable extra, and "title" stays unset, so afterCreate
     * takes the header text from the Topic.
     */
    public static void go(Context context, Topic topic) {
        Intent intent = new Intent(context, TopicPostActivity.class);
        intent.putExtra("topic", topic);
        context.startActivity(intent);
    }

    /**
     * Variant for callers that only have an id: afterCreate forwards "topicId" to the fragment and
     * shows the given title.
     */
    public static void go(Context context, String topicId, String title) {
        Intent intent = new Intent(context, TopicPostActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_post;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        String topicId = getIntent().getStringExtra("topicId");
        String title1 = getIntent().getStringExtra("title");
        // This is null when the activity was started through the id-based go, and that decides the
        // branch below.
        topic = (Topic) getIntent().getSerializableExtra("topic");
        topicFragment = new LastTopicFragment();
        Bundle bundle = new Bundle();
        // The fragment gets either the id or the whole Topic, never both.
        if (topic == null)
            bundle.putSerializable("topicId", topicId);
        else
            bundle.putSerializable("topic", topic);
        // This flag is always false when the fragment is created by this activity.
        bundle.putBoolean("show", false);
        // An explicit title extra wins. For example, go(context, topic) leaves "title" unset, so
        // isEmpty(null) is true and the Topic's own title is shown.
        if (TextUtils.isEmpty(title1))
            title.setText(topic.getTitle());
        else
            title.setText(title1);
        topicFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        // Adds the fragment only on first create; after recreation the restored one under the
        // "lasttopic" tag is kept.
        if (fm.findFragmentByTag("lasttopic") == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragmentcontent, topicFragment, "lasttopic");
            ft.commit();
        } else {
            // The field is pointed at the restored instance, and the fresh fragment built above is
            // dropped along with its arguments.
            topicFragment = (LastTopicFragment) fm.findFragmentByTag("lasttopic");
        }
    }

    /**
     * The generated binder calls this when the back view is clicked.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }
}
