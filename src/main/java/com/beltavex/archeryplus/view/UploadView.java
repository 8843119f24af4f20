/*
 * Upload outcomes for one url or a List, plus noLogin and updateProgress.
 */
package com.beltavex.archeryplus.view;

import java.util.List;

public interface UploadView extends BaseLoadView{
    void uploadSuccess(String url);
    void uploadError(String errorMsg);
    void uploadMoreSuccess(List<String> list);
    /**
     * Overloads the List version below. A call with a literal null argument is ambiguous between
     * the two and does not compile, so a cast is needed.
     */
    void uploadMoreError(String msg);
    void uploadMoreError(List<String> list);
    void noLogin();
    void updateProgress(int index, int max, long progress, long max1);
}
