/*
 * Process-wide static store for session state: the login flag, device id, login and third-party
 * login beans, the user and the homepage profile, the OSS client and its settings, live and QR
 * entities, and the chosen bow type. Setters simply replace the stored values. All the fields are
 * static, so they are shared by every caller and last only as long as the process. getToken,
 * getUserId, getUsername and getUserImage do not use fields; they read EditorShare on each call.
 * checkVip, checkAdvanceVip, checkRealName and getBow all derive their answers from whatever
 * homepage was last stored.
 */
package com.beltavex.archeryplus.base;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.beltavex.archeryplus.entity.LoginBean;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.entity.QrCodeEntity;
import com.beltavex.archeryplus.entity.ThirdLoginBean;
import com.beltavex.archeryplus.entity.User;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.util.tool.EditorShare;

import java.util.List;

public  class DemoCache {
    /**
     * context
     */
    private static Context context;

    private static boolean fromOut;

    private static boolean isLogin;

    private static String deviceId;

    private static LoginBean loginBean;

    private static User user;

    private static UserHomepage userHomepage;

    private static ThirdLoginBean thirdLoginBean;

    private static boolean isOwner;
    private static QrCodeEntity id;
    private  static List<String> idList;
    public static LiveEntity liveEntity;

    /**
     * Public, so callers may read or assign it directly as well as through getOss and setOss.
     */
    public static  OSS oss;
    public static OssEntity ossEntity;

    /**
     * The token field starts as an empty string, but getToken reads EditorShare and ignores this
     * field.
     */
    public static String version,token="",bow;
    private static int best;
    public static Context getContext(){
        return context;
    }

    public static UserHomepage getUserHomepage() {
        return userHomepage;
    }

    public static void setUserHomepage(UserHomepage userHomepage1) {
        userHomepage = userHomepage1;
    }

    public static OSS getOss() {
        return oss;
    }

    public static void setOss(OSS oss1) {
        oss = oss1;
    }

    public static void setVersion(String str){
        version=str;
    }
    public static String getVersion(){
        return version;
    }

    /**
     * Only the application context is kept, so holding it in a static field does not pin the
     * caller, for example an activity.
     */
    public static void setContext(Context context1){
        context=context1.getApplicationContext();
    }

    public static boolean isFromOut() {
        return fromOut;
    }
    public static void setFromOut(boolean b) {
        fromOut=b;
    }

    public static boolean isLogin() {
        return isLogin;
    }

    public static void setIsLogin(boolean b) {
        isLogin=b;
    }

    public static String getDeviceId() {
        return deviceId;
    }
    public static void setDeviceId(String s) {
        deviceId=s;
    }
    /**
     * Never returns null: the first call, or the first call after setLoginBean(null), creates and
     * keeps an empty LoginBean.
     */
    public static LoginBean getLoginBean() {
        if (loginBean==null){
            loginBean=new LoginBean();
        }
        return loginBean;
    }
    /**
     * Read from EditorShare on every call rather than cached here.
     */
    public static String getToken() {
        return EditorShare.getString("token");
    }
    public static String getUserId() {
        return EditorShare.getString("userId");
    }
    public static String getUsername() {
        return EditorShare.getString("userName");
    }
    public static String getUserImage() {
        return EditorShare.getString("userImage");
    }
    public static int getBest() {
        return best;
    }

    public static void setBest(    int b) {
        best=b;
    }

    public static void setLoginBean(LoginBean loginBean1){
        loginBean=loginBean1;
    }

    public static User getUser() {
        return user;
    }

    public static void setUser(User user1) {
        user=user1;
    }

    public static void setThirdLogin(ThirdLoginBean thirdLogin) {
        thirdLoginBean=thirdLogin;
    }

    public static boolean isOwner() {
        return isOwner;
    }

    public static void setIsOwner(boolean b) {
        isOwner=b;
    }
    public static ThirdLoginBean getThirdLoginBean() {
        return thirdLoginBean;
    }

    public static void setId(QrCodeEntity id1) {
        id=id1;
    }
    public static QrCodeEntity getId() {
        return id;
    }
    /**
     * Stores the list reference passed in; getIdList returns that same list.
     */
    public static void setMessageId( List<String> idList1){
        idList=idList1;
    }
    public static List<String> getIdList(){
        return idList;
    }

    public static LiveEntity getLiveEntity() {
        return liveEntity;
    }

    public static void setLiveEntity(LiveEntity liveEntity1) {
        liveEntity=liveEntity1;
    }

    public static void setOssEntity(OssEntity ossEntity1) {
        ossEntity=ossEntity1;
    }

    /**
     * Returns true only when a homepage is stored, it has a vip, and that vip is not outdated.
     * Before any homepage is set, the result is false.
     */
    public static boolean checkVip(){
        UserHomepage userHomepage1=getUserHomepage();
        if(userHomepage1!=null&&userHomepage1.getVip()!=null&&!userHomepage1.getVip().isOutdate()){
            return  true;
        }
        return false;

    }
    public static boolean checkAdvanceVip(){
        UserHomepage userHomepage1=getUserHomepage();
        // Same checks as checkVip, plus a vip type above 0.
        if(userHomepage1!=null&&userHomepage1.getVip()!=null&&!userHomepage1.getVip().isOutdate()&&userHomepage1.getVip().getType()>0){
            return  true;
        }
        return false;

    }
    public static boolean checkRealName(){
        // Returns false when no homepage has been stored.
        if(getUserHomepage()!=null&&getUserHomepage().getUserInfo().isRealName()){
            return  true;
        }

        return false;
    }
    public static void setBow(String bowCategory) {
    bow=bowCategory;
    }
    /**
     * An explicitly set bow always wins. Otherwise the profile's bow category is used only if it
     * is exactly two characters with no '-'; for example "ab" is returned, while "a-" or "abc"
     * fall back to "传统". The profile value is not saved into bow, so it is checked again on every
     * call.
     */
    public static String getBow(){
        if(TextUtils.isEmpty(bow)){
            // With no homepage, or an empty or null category, nothing happens here and the default
            // below is returned.
            if(getUserHomepage() == null || getUserHomepage().getUserInfo().getBowCategory() == null ||TextUtils.isEmpty(getUserHomepage().getUserInfo().getBowCategory())){

            }else {
                String bowstr=getUserHomepage().getUserInfo().getBowCategory();
                if(bowstr.length() == 2 && !bowstr.contains("-")){
                    return  bowstr;
                }

            }
           return  "传统";
        }
        return  bow;
    }

}
