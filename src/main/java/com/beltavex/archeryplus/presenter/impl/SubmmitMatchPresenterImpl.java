/*
 * Sends archery match results and leave requests for the current token and reports the outcomes to
 * a SubmmitMatchLoadView. Each submit method copies its arguments into a SubmmitMatchRequest, and
 * each leave method wraps the match ID in a MatchIdRequest. Each then hands the API call with an
 * OnResponseListener to addQueue. Two dispatcher overloads pick the endpoint by a charge type
 * string: "challenge" goes to the gym rating endpoints and "rating" to the plain rating endpoints.
 * Results arrive in the listeners, which call the view and log through Loger.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.match.GymMatchResult;
import com.beltavex.archeryplus.entity.match.MatchResult;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.MatchIdRequest;
import com.beltavex.archeryplus.http.request.SubmmitMatchRequest;
import com.beltavex.archeryplus.presenter.SubmmitMatchPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.SubmmitMatchLoadView;

import java.util.List;

public class SubmmitMatchPresenterImpl extends BasePresenterImpl<SubmmitMatchLoadView> implements SubmmitMatchPresenter {

    public SubmmitMatchPresenterImpl(SubmmitMatchLoadView baseView) {
        super(baseView);
    }

    /**
     * Match submission is the only submit call that sends the shortcode, which goes to the API
     * beside the request body. Scores are sent as strings in the list's order, and the final image
     * URL is stored in the screenshoot field.
     */
    @Override
    public void submmitMatch(int matchId, int round, List<String> matchScoreList, String finalImageUrl,String shortcode) {
        SubmmitMatchRequest submmitMatchRequest=new SubmmitMatchRequest();
        submmitMatchRequest.setMatchId(matchId);
        submmitMatchRequest.setRound(round);
        submmitMatchRequest.setScores(matchScoreList);
        submmitMatchRequest.setScreenshoot(finalImageUrl);
        addQueue(HttpManager.getInstance().getApiService().submmitMatch(getToken(), submmitMatchRequest,shortcode),
                new OnResponseListener<MatchResult>() {
                    // The request is logged as JSON only after success. The anonymous listener can
                    // read the local request because it is never reassigned after the setters.
                    @Override
                    public void Success(MatchResult submmitOrderBean) {
                        Loger.e("提交比赛成绩"+JSON.toJSONString(submmitMatchRequest));
                        getView().submmitMatchSuccess(submmitOrderBean);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The view is told first, then the code and message are logged. Failures
                        // do not call showTips, so any text the user sees depends on how the view
                        // handles the code.
                        getView().submmitMatchError(code);
                        Loger.e(code+"提交比赛成绩"+msg);
                    }

                    @Override
                    public void onToken() {
                        // A token callback is only logged here; the view receives nothing.
                        Loger.e("提交比赛成绩 onToken");
                    }

                    @Override
                    public void onException(String error) {
                        getView().showTips(error);
                        Loger.e("提交比赛成绩"+error);
                    }
                });
    }

    @Override
    public void submmitRating(int matchId, int round, List<String> matchScoreList, String finalImageUrl) {
        SubmmitMatchRequest submmitMatchRequest=new SubmmitMatchRequest();
        submmitMatchRequest.setMatchId(matchId);
        submmitMatchRequest.setRound(round);
        submmitMatchRequest.setScores(matchScoreList);
        submmitMatchRequest.setScreenshoot(finalImageUrl);
        addQueue(HttpManager.getInstance().getApiService().submmitRating(getToken(), submmitMatchRequest),
                new OnResponseListener<MatchResult>() {
                    @Override
                    public void Success(MatchResult submmitOrderBean) {
                        Loger.e("提交评级成绩"+JSON.toJSONString(submmitMatchRequest));
                        getView().submmitMatchSuccess(submmitOrderBean);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().submmitMatchError(code);
                        Loger.e(code+"提交评级成绩"+msg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("提交评级成绩 onToken");
                    }

                    @Override
                    public void onException(String error) {
                        getView().showTips(error);
                        Loger.e("提交评级成绩"+error);
                    }
                });
    }

    @Override
    public void submmitGymRating(int matchId, int round, List<String> matchScoreList, String finalImageUrl) {
        SubmmitMatchRequest submmitGymMatchRequest=new SubmmitMatchRequest();
        submmitGymMatchRequest.setMatchId(matchId);
        submmitGymMatchRequest.setRound(round);
        submmitGymMatchRequest.setScores(matchScoreList);
        submmitGymMatchRequest.setScreenshoot(finalImageUrl);
        addQueue(HttpManager.getInstance().getApiService().submmitGymRating(getToken(), submmitGymMatchRequest),
                new OnResponseListener<GymMatchResult>() {
                    @Override
                    public void Success(GymMatchResult gymMatchResult) {
                        Loger.e("提交10米打榜成绩"+JSON.toJSONString(submmitGymMatchRequest));
                        getView().submmitGymMatchSuccess(gymMatchResult);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().submmitMatchError(code);
                        Loger.e(code+"提交10米打榜成绩"+msg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("提交10米打榜成绩 onToken");
                    }

                    @Override
                    public void onException(String error) {
                        getView().showTips(error);
                        Loger.e("提交10米打榜成绩"+error);
                    }
                });
    }

    /**
     * Dispatcher keyed by charge type. For example, chargetype "challenge" with match 12 and round
     * 3 calls submmitGymRating(12, 3, ...), and "rating" calls submmitRating with the same
     * arguments. Any other string matches no case and sends nothing, and a null chargetype throws
     * NullPointerException, as a Java switch on a null String does.
     */
    @Override
    public void submmitRating(String chargetype, int matchId, int round, List<String> matchScoreList, String finalImageUrl) {
        switch (chargetype){
            case "challenge":
                submmitGymRating(matchId,round,matchScoreList,finalImageUrl);
                break;
            case "rating":
                submmitRating(matchId,round,matchScoreList,finalImageUrl);
                break;
        }
    }

    @Override
    public void leaveMatch(int matchId,String shortcode) {
        MatchIdRequest matchIdRequest= new MatchIdRequest();
        matchIdRequest.setMatchId(matchId);
        addQueue(HttpManager.getInstance().getApiService().leaveMatch(getToken(), matchIdRequest,shortcode),
                new OnResponseListener<MatchResult>() {
                    @Override
                    public void Success(MatchResult matchResult) {
                        // On success the progress dialog is dismissed before the view is told; all
                        // three leave methods use this order.
                        getView().dismissDialog();
                        getView().leaveMatchSuccess(matchResult);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failure reports the code through leaveMatchError and also shows a
                        // fixed retry tip, so the view gets both a callback and a message.
                        getView().leaveMatchError(code);
                        getView().showTips("系统异常,请重试");
                        Loger.e(code+"leave match"+msg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("leave match onToken");
                    }

                    @Override
                    public void onException(String error) {
                        getView().showTips(error);
                        Loger.e("leave match"+error);
                    }
                });
    }

    @Override
    public void leaveRating(int matchId) {
        MatchIdRequest matchIdRequest= new MatchIdRequest();
        matchIdRequest.setMatchId(matchId);
        addQueue(HttpManager.getInstance().getApiService().leaveRating(getToken(), matchIdRequest),
                new OnResponseListener<MatchResult>() {
                    @Override
                    public void Success(MatchResult matchResult) {
                        getView().dismissDialog();
                        getView().leaveMatchSuccess(matchResult);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().leaveMatchError(code);
                        getView().showTips("系统异常,请重试");
                        Loger.e(code+" leaveRating"+msg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("leaveRating onToken");
                    }

                    @Override
                    public void onException(String error) {
                        getView().showTips(error);
                        Loger.e("leaveRating"+error);
                    }
                });
    }

    @Override
    public void leaveGymRating(int matchId) {
        MatchIdRequest matchIdRequest= new MatchIdRequest();
        matchIdRequest.setMatchId(matchId);
        addQueue(HttpManager.getInstance().getApiService().leaveGymRating(getToken(), matchIdRequest),
                new OnResponseListener<MatchResult>() {
                    @Override
                    public void Success(MatchResult matchResult) {
                        getView().dismissDialog();
                        getView().leaveMatchSuccess(matchResult);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().leaveMatchError(code);
                        getView().showTips("系统异常,请重试");
                        Loger.e(code+" leaveRating"+msg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("leaveRating onToken");
                    }

                    @Override
                    public void onException(String error) {
                        getView().showTips(error);
                        Loger.e("leaveRating"+error);
                    }
                });
    }

    @Override
    public void leaveMatch(String chargetype, int matchId) {
        switch (chargetype){
            case "challenge":
                leaveGymRating(matchId);
                break;
            case "rating":
                leaveRating(matchId);
                break;
        }
    }

    /**
     * Narrows the base view to SubmmitMatchLoadView so the listeners can call its match-specific
     * methods.
     */
    @Override
    public SubmmitMatchLoadView getView() {
        return baseView;
    }
}
