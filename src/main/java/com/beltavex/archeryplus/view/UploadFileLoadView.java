/*
 * Upload outcomes for a single file, as a url string, or for several, as a List of strings on both
 * success and error, plus updateProgress with two ints and two longs.
 */
package com.beltavex.archeryplus.view;

import java.util.List;

public interface UploadFileLoadView extends BaseLoadView {
    void uploadSuccess(String url);
    void uploadImageError(String msg);
    void uploadMoreSuccess(List<String> list);
    void uploadMoreError(List<String> list);
    void updateProgress(int index, int max, long progress, long max1);
}
