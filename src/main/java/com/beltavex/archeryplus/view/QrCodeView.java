/*
 * Two request flows share this contract: fetching a QR code returns a QrCodeEntity or a result
 * string, and binding a match returns a MatchInitEntity or a code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.QrCodeEntity;
import com.beltavex.archeryplus.entity.match.MatchInitEntity;

public interface QrCodeView extends BaseView {

    void getQrCodeSuccess(QrCodeEntity qrCode);
    void bindMatchSuccess(MatchInitEntity match);
    void getQrCodeError(String result);
    void bindMatchError(int code);
}
