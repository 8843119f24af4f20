/*
 * Files user reports against articles, news, posts, matches, comments, arenas, bounties, partners,
 * live streams and video replays. Most methods build a request with a reason and free text, then
 * queue the matching token-authenticated endpoint through addQueue. They share one response
 * pattern: success calls reportSuccess, a server failure logs the message and code and shows a
 * fixed retry tip, an exception shows its message, and a token callback is only logged. The three
 * video entry points are thin wrappers that pass a fixed type string to reportVideo, and
 * reportPartner sends a list of reasons instead of one.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.ReportLiveRequest;
import com.beltavex.archeryplus.http.request.ReportMoreRequest;
import com.beltavex.archeryplus.http.request.ReportRequest;
import com.beltavex.archeryplus.presenter.ReportPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ReportView;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * 举报
 */

public class ReportPresenterImpl extends BasePresenterImpl<ReportView> implements ReportPresenter{
    /**
     * Reason strings; the methods below forward whatever reason they receive without checking it
     * against these values.
     */
    public final static String OTHER= "other";//其他
    public final static String NEGATIVE= "negative";//负面消息
    public final static String CHEAT= "cheat";//作弊
    public ReportPresenterImpl(ReportView baseView) {
        super(baseView);
    }

    /**
     * artical selects the target in the reportInfo endpoint; reason becomes the request type and
     * content is the free-text description.
     */
    @Override
    public void reportArtical(String artical, String reason, String content) {
        ReportRequest request = new ReportRequest();
        request.setType(reason);
        request.setContent(content);
        addQueue(HttpManager.getInstance().getApiService()
                .reportInfo(getToken(),artical,request), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody bean) {
                getView().reportSuccess();

            }

            // The server message goes only to the log; the user sees the same generic retry tip
            // whatever the code.
            @Override
            public void onFailed(int errorCode, String message) {
                Loger.e(message+"举报文章失败"+errorCode);
                getView().showTips("系统异常，请重试");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("举报文章失败 token");
            }
        });
    }

    /**
     * Uses the same reportInfo endpoint as reportArtical, so the two differ only in their log text
     * and the id alone picks the target.
     */
    @Override
    public void reportNews(String news, String reason, String content) {
        ReportRequest request = new ReportRequest();
        request.setType(reason);
        request.setContent(content);
        addQueue(HttpManager.getInstance().getApiService()
                .reportInfo(getToken(),news,request), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody bean) {
                getView().reportSuccess();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Loger.e(message+"举报新闻失败"+errorCode);
                getView().showTips("系统异常，请重试");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("举报新闻失败 token");
            }
        });
    }

    /**
     * Targets the post endpoint with the same reason-to-type and content mapping.
     */
    @Override
    public void reportPost(String post, String reason, String content) {
        ReportRequest request = new ReportRequest();
        request.setType(reason);
        request.setContent(content);
        addQueue(HttpManager.getInstance().getApiService()
                .reportPost(getToken(),post,request), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody bean) {
                getView().reportSuccess();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Loger.e(message+"举报帖子失败"+errorCode);
                getView().showTips("系统异常，请重试");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("举报帖子失败 token");
            }
        });
    }

    /**
     * For a live broadcast the partner id fills the arrowId slot of reportVideo and the type is
     * fixed to "broadcast".
     */
    @Override
    public void reportLiveVideo(String liveId, String partner, String content) {
        reportVideo(liveId,partner,"broadcast",content);
    }

    /**
     * A match replay passes its arrow id with the type "match".
     */
    @Override
    public void reportMatchVideo(String matchId, String arrowId, String content) {
        reportVideo(matchId,arrowId,"match",content);
    }

    /**
     * Same as reportMatchVideo, with the type "battle".
     */
    @Override
    public void reportBattleVideo(String battleId, String arrowId, String content) {
        reportVideo(battleId,arrowId,"battle",content);
    }

    /**
     * type is a list of reason values sent together in a ReportMoreRequest against partnerId;
     * fastjson serializes the request here only for the log line.
     */
    @Override
    public void reportPartner(String partnerId, List<String> type) {
        ReportMoreRequest request = new ReportMoreRequest();
        request.setReports(type);
        Loger.e("举报参数"+ JSON.toJSONString(request));
        addQueue(HttpManager.getInstance().getApiService()
                .report(getToken(),partnerId,request), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody bean) {
                getView().reportSuccess();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Loger.e(message+"举报失败"+errorCode);
                getView().showTips("系统异常，请重试");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("举报失败 token");
            }
        });
    }

    @Override
    public void reportBattleUser(String battleId, String reportedId, List<String> reason) {

    }

    /**
     * The match id is an int here, while the other targets use string ids.
     */
    @Override
    public void reportMatch(int matchId, String reason, String content) {
        ReportRequest request = new ReportRequest();
        request.setType(reason);
        request.setContent(content);
        addQueue(HttpManager.getInstance().getApiService()
                .reportMatch(getToken(),matchId,request), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody bean) {
                getView().reportSuccess();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Loger.e(message+"举报比赛失败"+errorCode);
                getView().showTips("系统异常，请重试");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("举报比赛失败 token");
            }
        });
    }

    /**
     * Reports a comment; from this method on, an exception is both shown to the user and logged.
     */
    @Override
    public void reportReply(String id, String reason, String content) {
        ReportRequest request = new ReportRequest();
        request.setType(reason);
        request.setContent(content);
        addQueue(HttpManager.getInstance().getApiService()
                .reportReply(getToken(),id,request), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody bean) {
                getView().reportSuccess();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Loger.e(message+"举报评论失败"+errorCode);
                getView().showTips("系统异常，请重试");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
                Loger.e("举报评论失败 "+message);
            }

            @Override
            public void onToken() {
                Loger.e("举报评论失败 token");
            }
        });
    }
    /**
     * Here the reason is written with setTo instead of setType, so it reaches the server in the
     * request's to field; reportBounty maps it the same way.
     */
    @Override
    public void reportArena(String id, String reason, String content) {
        ReportRequest request = new ReportRequest();
        request.setTo(reason);
        request.setContent(content);
        addQueue(HttpManager.getInstance().getApiService()
                .reportArena(getToken(),id,request), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody bean) {
                getView().reportSuccess();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Loger.e(message+"举报竞技场失败"+errorCode);
                getView().showTips("系统异常，请重试");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
                Loger.e("举报竞技场失败 "+message);
            }

            @Override
            public void onToken() {
                Loger.e("举报竞技场失败 token");
            }
        });
    }

    /**
     * Same mapping as reportArena, sent to the bounty endpoint.
     */
    @Override
    public void reportBounty(String id, String reason, String content) {
        ReportRequest request = new ReportRequest();
        request.setTo(reason);
        request.setContent(content);
        addQueue(HttpManager.getInstance().getApiService()
                .reportBounty(getToken(),id,request), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody bean) {
                getView().reportSuccess();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Loger.e(message+"举报赏金任务失败"+errorCode);
                getView().showTips("系统异常，请重试");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
                Loger.e("举报赏金任务失败 "+message);
            }

            @Override
            public void onToken() {
                Loger.e("举报赏金任务 token");
            }
        });
    }

    /**
     * reportId is used twice: as the second constructor argument of ReportLiveRequest and as the
     * id in the endpoint path.
     */
    @Override
    public void reportLive(String to, String reportId, String content) {
        ReportLiveRequest request = new ReportLiveRequest(to,reportId,content);
        addQueue(HttpManager.getInstance().getApiService()
                .reportLive(getToken(),reportId,request), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody bean) {
                getView().reportSuccess();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Loger.e(message+"举报直播失败"+errorCode);
                getView().showTips("系统异常，请重试");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
                Loger.e("举报直播失败 "+message);
            }

            @Override
            public void onToken() {
                Loger.e("举报直播失败 token");
            }
        });
    }

    /**
     * Shared by the three video wrappers: videoId selects the endpoint path and the request is
     * built from arrowId, type and content. For example, reportBattleVideo("b1","a7","text")
     * arrives here as reportVideo("b1","a7","battle","text"). The second constructor slot holds
     * the type here, while reportLive puts reportId there.
     */
    @Override
    public void reportVideo(String videoId, String arrowId, String type, String content) {
        ReportLiveRequest request = new ReportLiveRequest(arrowId,type,content);
        addQueue(HttpManager.getInstance().getApiService()
                .reportVideo(getToken(),videoId,request), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody bean) {
                getView().reportSuccess();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Loger.e(message+"举报回放失败"+errorCode);
                getView().showTips("系统异常，请重试");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
                Loger.e("举报回放失败 "+message);
            }

            @Override
            public void onToken() {
                Loger.e("举报回放失败 token");
            }
        });
    }
}
