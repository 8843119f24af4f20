/*
 * Post-delete callbacks: success reports an int position, failure a code; loading hooks come from
 * DelPostLoadView.
 */
package com.beltavex.archeryplus.view;

public interface DelPostView extends DelPostLoadView {
    void deleteSuccess(int position);

    void deleteError(int code);

}
