/*
 * Callbacks for scanning a QR code and the three binds that can follow it: gym rating, match and
 * rating. Each bind succeeds with a MatchInitEntity, and only the match bind fails without a
 * message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.QrCodeEntity;
import com.beltavex.archeryplus.entity.match.MatchInitEntity;

public interface QrCodeLoadView extends BaseLoadView {
    void getQrCodeSuccess(QrCodeEntity entity);
    void getQrCodeError(String msg);
    void bindGymRatingSuccess(MatchInitEntity entity);
    void bindGymRatingError(int code,String msg);
    void bindMatchSuccess(MatchInitEntity entity);
    void bindMatchError(int code);
    void bindRatingSuccess(MatchInitEntity entity);
    void bindRatingError(int code,String msg);

}
