// Part of the IndexableRecyclerView replacement (me.yokeyword.indexablerv, not served here): one row
// of the indexed list, either a letter title or an entity.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {

    private final T data;
    private final String indexTitle;
    private final String sortKey;
    private final int originalIndex;

    EntityWrapper(T data, String indexTitle, String sortKey, int originalIndex) {
        this.data = data;
        this.indexTitle = indexTitle;
        this.sortKey = sortKey;
        this.originalIndex = originalIndex;
    }

    /** null for a title row */
    public T getData() {
        return data;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    String getSortKey() {
        return sortKey;
    }

    /** Position in the list given to setDatas, -1 for a title row. */
    public int getOriginalIndex() {
        return originalIndex;
    }

    public boolean isTitle() {
        return data == null;
    }
}
