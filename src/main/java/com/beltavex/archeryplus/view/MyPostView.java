/*
 * Combines PostListView and MyPostLoadView without adding any methods.
 */
package com.beltavex.archeryplus.view;

public interface MyPostView extends PostListView, MyPostLoadView {
}
