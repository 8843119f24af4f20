// Part of the IndexableRecyclerView replacement (me.yokeyword.indexablerv, not served here): an
// entity names the text it is indexed by (for the app's Friend: the user name). Entities that do not
// implement it are indexed by toString().
package me.yokeyword.indexablerv;

/**
 * The library's IndexableEntity also declares setters; here only the getter.
 */
public interface IndexableEntity {

    String getFieldIndexBy();
}
