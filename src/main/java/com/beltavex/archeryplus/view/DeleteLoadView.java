/*
 * Delete callbacks: success returns an int id, and failure returns an integer code.
 */
package com.beltavex.archeryplus.view;

public interface DeleteLoadView extends BaseTipsView {
    void deleteSuccess(int id);

    void deleteError(int errorCode);
}
