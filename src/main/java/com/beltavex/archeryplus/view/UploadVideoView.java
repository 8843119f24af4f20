/*
 * Separate callbacks for getOss, which delivers an OssEntity or an int, and for video upload,
 * which reports a snapshot url and a url, a message string, or progress as two longs.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.OssEntity;

public interface UploadVideoView extends BaseLoadView {
    void getOssSuccess(OssEntity ossEntity);
    void getOssError(int id);
    void uploadVideoSuccess(String snapshotUrl,String url);
    void uploadVideoError(String msg);
    void uploadVideoProgress(long progress, long max);
}
