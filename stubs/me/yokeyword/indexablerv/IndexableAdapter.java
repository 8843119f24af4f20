// Part of the IndexableRecyclerView replacement (me.yokeyword.indexablerv, not served here): sorts
// the entities by the first letter of their index text (Chinese by its pinyin, through the
// platform's Han-Latin transliterator; anything else goes under "#"), puts a title row before each
// letter, and hands the rows to the app's title / content view holders.
package me.yokeyword.indexablerv;

import android.icu.text.Transliterator;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public abstract class IndexableAdapter<T> {

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(android.view.View v, int originalPosition, int currentPosition, T entity);
    }

    public interface OnItemTitleClickListener {
        void onItemClick(android.view.View v, int currentPosition, String indexTitle);
    }

    private static Transliterator transliterator;
    private final List<EntityWrapper<T>> rows = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    private OnItemTitleClickListener titleClickListener;
    private Runnable onChanged;
    private int compareMode;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        List<EntityWrapper<T>> entities = new ArrayList<>();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                T entity = datas.get(i);
                String key = sortKey(indexText(entity));
                entities.add(new EntityWrapper<>(entity, letterOf(key), key, i));
            }
        }
        Collections.sort(entities, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                boolean aHash = "#".equals(a.getIndexTitle());
                boolean bHash = "#".equals(b.getIndexTitle());
                if (aHash != bHash) {
                    return aHash ? 1 : -1;
                }
                if (compareMode == IndexableLayout.MODE_FAST) {
                    return a.getIndexTitle().compareTo(b.getIndexTitle());
                }
                return a.getSortKey().compareTo(b.getSortKey());
            }
        });
        rows.clear();
        String last = null;
        for (EntityWrapper<T> entity : entities) {
            if (!entity.getIndexTitle().equals(last)) {
                last = entity.getIndexTitle();
                rows.add(new EntityWrapper<T>(null, last, last, -1));
            }
            rows.add(entity);
        }
        if (onChanged != null) {
            onChanged.run();
        }
        // Sorting and this callback run on the caller's thread before setDatas returns. The
        // library sorts in the background and calls back later.
        if (callback != null) {
            callback.onFinished(new ArrayList<>(entities));
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener listener) {
        titleClickListener = listener;
    }

    // ---- used by IndexableLayout

    List<EntityWrapper<T>> rows() {
        return rows;
    }

    OnItemContentClickListener<T> contentClickListener() {
        return contentClickListener;
    }

    OnItemTitleClickListener titleClickListener() {
        return titleClickListener;
    }

    void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    void setCompareMode(int compareMode) {
        this.compareMode = compareMode;
    }

    private static String indexText(Object entity) {
        if (entity instanceof IndexableEntity) {
            return ((IndexableEntity) entity).getFieldIndexBy();
        }
        return entity == null ? "" : entity.toString();
    }

    /** The text in Latin letters, upper case. */
    private static String sortKey(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        String latin = text;
        try {
            synchronized (IndexableAdapter.class) {
                if (transliterator == null) {
                    transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                }
                latin = transliterator.transliterate(text);
            }
        } catch (RuntimeException | LinkageError e) {
            // no transliteration data: keep the text as it is
        }
        return latin.trim().toUpperCase(Locale.ROOT);
    }

    private static String letterOf(String key) {
        if (!key.isEmpty() && key.charAt(0) >= 'A' && key.charAt(0) <= 'Z') {
            return String.valueOf(key.charAt(0));
        }
        return "#";
    }
}
