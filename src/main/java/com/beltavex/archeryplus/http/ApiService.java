/*
 * Declares the app's HTTP API as one Retrofit interface: Retrofit builds a proxy from it, and each
 * annotation turns a method into a request whose relative path is resolved against the Retrofit
 * instance's base URL. Calling a method only builds a Call; no traffic happens until the caller
 * runs execute or enqueue, and each Call may run once, so a retry needs clone. Most methods take
 * the session token as a plain String that goes out unchanged in the Authorization header, while
 * the rest send no credentials at all. Responses are decoded into the entity types by the
 * converter registered on the Retrofit instance, or left as a raw ResponseBody or Void. The
 * interface holds no state; any ordering between calls comes from the server and the callers.
 */
package com.beltavex.archeryplus.http;

import com.beltavex.archeryplus.activities.ActivityInfoBean;
import com.beltavex.archeryplus.discover.gym.GymDetailBean;
import com.beltavex.archeryplus.discover.rate.entity.MineRate;
import com.beltavex.archeryplus.discover.rate.entity.RateBean;
import com.beltavex.archeryplus.discover.rate.entity.SetachievementRequest;
import com.beltavex.archeryplus.entity.ArrowLoadBean;
import com.beltavex.archeryplus.entity.GetBindEntity;
import com.beltavex.archeryplus.entity.HomeShowEntity;
import com.beltavex.archeryplus.entity.InitEntity;
import com.beltavex.archeryplus.entity.LoginBean;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.entity.QrCodeEntity;
import com.beltavex.archeryplus.entity.RongToken;
import com.beltavex.archeryplus.entity.Splash;
import com.beltavex.archeryplus.entity.StatusBean;
import com.beltavex.archeryplus.entity.SubmmitTrainBean;
import com.beltavex.archeryplus.entity.ThirdLoginBean;
import com.beltavex.archeryplus.entity.User;
import com.beltavex.archeryplus.entity.VerifyIdEntity;
import com.beltavex.archeryplus.entity.WeiChatToken;
import com.beltavex.archeryplus.entity.arena.ArenaChallengeEntity;
import com.beltavex.archeryplus.entity.arena.ArenaHomeEntity;
import com.beltavex.archeryplus.entity.arena.ArenaListEntity;
import com.beltavex.archeryplus.entity.arena.ArenaPublishEntity;
import com.beltavex.archeryplus.entity.arena.ArenaRankEntity;
import com.beltavex.archeryplus.entity.arena.ArenaRoomDetailEntity;
import com.beltavex.archeryplus.entity.arena.ArenaRoomEntity;
import com.beltavex.archeryplus.entity.arena.ArenaRuleEntity;
import com.beltavex.archeryplus.entity.arena.SceneEntity;
import com.beltavex.archeryplus.entity.arrow.ArrowHomeEntity;
import com.beltavex.archeryplus.entity.battle.BattleDetailBean;
import com.beltavex.archeryplus.entity.battle.BattleHistoryEntity;
import com.beltavex.archeryplus.entity.battle.GroupBattleListBean;
import com.beltavex.archeryplus.entity.battle.HomeBattleBean;
import com.beltavex.archeryplus.entity.battle.HomeJfZongBean;
import com.beltavex.archeryplus.entity.battle.OssImgRequest;
import com.beltavex.archeryplus.entity.battle.RecentBattleUserEntity;
import com.beltavex.archeryplus.entity.battle.RoomAmount;
import com.beltavex.archeryplus.entity.battle.StandByStatus;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.BattleLiveRoomEntity;
import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;
import com.beltavex.archeryplus.entity.battleroom.PrepareGameEntity;
import com.beltavex.archeryplus.entity.battleroom.WatchEntity;
import com.beltavex.archeryplus.entity.bounty.BountyHistoryEntity;
import com.beltavex.archeryplus.entity.bounty.BountyMissionEntity;
import com.beltavex.archeryplus.entity.bounty.BountyRankEntity;
import com.beltavex.archeryplus.entity.bounty.BountyRecordEntity;
import com.beltavex.archeryplus.entity.bounty.BountyVideoEntity;
import com.beltavex.archeryplus.entity.bounty.RankNumEntity;
import com.beltavex.archeryplus.entity.broadcast.BroadcastInfoEntity;
import com.beltavex.archeryplus.entity.broadcast.BroadcastListEntity;
import com.beltavex.archeryplus.entity.check.BonusEntity;
import com.beltavex.archeryplus.entity.check.CheckInfoEntity;
import com.beltavex.archeryplus.entity.complaint.ReportEntity;
import com.beltavex.archeryplus.entity.danmu.DanmuBean;
import com.beltavex.archeryplus.entity.data.AllData;
import com.beltavex.archeryplus.entity.data.battle.BattleData;
import com.beltavex.archeryplus.entity.data.gym.ChallengeGymEntity;
import com.beltavex.archeryplus.entity.data.gym.ChallengeRecordEntity;
import com.beltavex.archeryplus.entity.data.train.TrainData;
import com.beltavex.archeryplus.entity.data.train.TrainHistoryEntity;
import com.beltavex.archeryplus.entity.drygoods.DryGoodsReplyEntity;
import com.beltavex.archeryplus.entity.drygoods.DrygoodsDetailEntity;
import com.beltavex.archeryplus.entity.drygoods.InfoCategoryEntity;
import com.beltavex.archeryplus.entity.edu.CourseDetail;
import com.beltavex.archeryplus.entity.edu.CourseElevationEntity;
import com.beltavex.archeryplus.entity.edu.CourseEntity;
import com.beltavex.archeryplus.entity.edu.CourseIntroduceEntity;
import com.beltavex.archeryplus.entity.edu.DrygoodsCollectionEntity;
import com.beltavex.archeryplus.entity.edu.EduBannerEntity;
import com.beltavex.archeryplus.entity.edu.EduCollectionEntity;
import com.beltavex.archeryplus.entity.edu.EduEntity;
import com.beltavex.archeryplus.entity.edu.MineEduEntity;
import com.beltavex.archeryplus.entity.fans.FansEntity;
import com.beltavex.archeryplus.entity.focus.FocusEntity;
import com.beltavex.archeryplus.entity.friend.FriendEntity;
import com.beltavex.archeryplus.entity.friend.FriendInfo;
import com.beltavex.archeryplus.entity.friend.SearchEntity;
import com.beltavex.archeryplus.entity.gift.GiftEntity;
import com.beltavex.archeryplus.entity.gift.LiveGiftEntity;
import com.beltavex.archeryplus.entity.gift.ReceiveGiftEntity;
import com.beltavex.archeryplus.entity.gym.ArrowDetail;
import com.beltavex.archeryplus.entity.gym.GymBindEntity;
import com.beltavex.archeryplus.entity.gym.GymShowEntity;
import com.beltavex.archeryplus.entity.gym.LocationGym;
import com.beltavex.archeryplus.entity.gym.NearGymEntity;
import com.beltavex.archeryplus.entity.gym.SearchGymEntity;
import com.beltavex.archeryplus.entity.history.BattleVideoEntity;
import com.beltavex.archeryplus.entity.history.LiveVideoEntity;
import com.beltavex.archeryplus.entity.history.VideoHistoryEntity;
import com.beltavex.archeryplus.entity.home.ArticalBean;
import com.beltavex.archeryplus.entity.home.BannerEntity;
import com.beltavex.archeryplus.entity.live.BattleAllEntity;
import com.beltavex.archeryplus.entity.live.BattleLiveEntity;
import com.beltavex.archeryplus.entity.live.LiveAndTeachEntity;
import com.beltavex.archeryplus.entity.live.LiveBean;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.entity.live.LiveHistoryEntity;
import com.beltavex.archeryplus.entity.live.LiveListEntity;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.livescore.LiveScoreEntity;
import com.beltavex.archeryplus.entity.match.ContestListEntity;
import com.beltavex.archeryplus.entity.match.GymInitEntity;
import com.beltavex.archeryplus.entity.match.GymMatchResult;
import com.beltavex.archeryplus.entity.match.GymRankEntity;
import com.beltavex.archeryplus.entity.match.MatchEntity;
import com.beltavex.archeryplus.entity.match.MatchHistoryEntity;
import com.beltavex.archeryplus.entity.match.MatchInitEntity;
import com.beltavex.archeryplus.entity.match.MatchLiveEntity;
import com.beltavex.archeryplus.entity.match.MatchResult;
import com.beltavex.archeryplus.entity.match.Rank;
import com.beltavex.archeryplus.entity.match.RankEntity;
import com.beltavex.archeryplus.entity.match.RatingRankEntity;
import com.beltavex.archeryplus.entity.match.UnderMatch;
import com.beltavex.archeryplus.entity.medal.MedalBean;
import com.beltavex.archeryplus.entity.message.MessageEntity;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.news.InfoEntity;
import com.beltavex.archeryplus.entity.notification.PushState;
import com.beltavex.archeryplus.entity.pay.Order;
import com.beltavex.archeryplus.entity.pay.OrderInfo;
import com.beltavex.archeryplus.entity.pay.PayRecordEntity;
import com.beltavex.archeryplus.entity.pay.RatingPayRecordEntity;
import com.beltavex.archeryplus.entity.rate.RatingAchivementEntity;
import com.beltavex.archeryplus.entity.rate.RatingConsumeEntity;
import com.beltavex.archeryplus.entity.rate.RatingSeasonEntity;
import com.beltavex.archeryplus.entity.shop.AddressEntity;
import com.beltavex.archeryplus.entity.shop.GoodsDetailEntity;
import com.beltavex.archeryplus.entity.shop.GoodsEntity;
import com.beltavex.archeryplus.entity.shop.GoodsMedalEntity;
import com.beltavex.archeryplus.entity.shop.LogicEntity;
import com.beltavex.archeryplus.entity.shop.OrderDetailEntity;
import com.beltavex.archeryplus.entity.shop.OrderEntity;
import com.beltavex.archeryplus.entity.shop.ShopAddress;
import com.beltavex.archeryplus.entity.shop.ShopHomeEntity;
import com.beltavex.archeryplus.entity.sign.PointsEntity;
import com.beltavex.archeryplus.entity.sign.ScoreDetailEntity;
import com.beltavex.archeryplus.entity.sign.ScoreRecordEntity;
import com.beltavex.archeryplus.entity.sign.SignEntity;
import com.beltavex.archeryplus.entity.sign.TaskEntity;
import com.beltavex.archeryplus.entity.topic.CollectionEntity;
import com.beltavex.archeryplus.entity.topic.DiscoverEntity;
import com.beltavex.archeryplus.entity.topic.IdBean;
import com.beltavex.archeryplus.entity.topic.PostHotEntity;
import com.beltavex.archeryplus.entity.topic.PostListEntity;
import com.beltavex.archeryplus.entity.topic.RecommendEntity;
import com.beltavex.archeryplus.entity.topic.ReplyPostEntity;
import com.beltavex.archeryplus.entity.topic.ThumUserEntity;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.entity.topic.TopicListEntity;
import com.beltavex.archeryplus.entity.topic.comment.CommentEntity;
import com.beltavex.archeryplus.entity.train.CameraEntity;
import com.beltavex.archeryplus.entity.train.CameraType;
import com.beltavex.archeryplus.entity.train.TimeBean;
import com.beltavex.archeryplus.entity.train.TrainChartEntity;
import com.beltavex.archeryplus.entity.train.TrainHomeEntity;
import com.beltavex.archeryplus.entity.train.TrainRankEntity;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.entity.train.TrainRecordBean;
import com.beltavex.archeryplus.entity.trainanalasyse.HeartRateBean;
import com.beltavex.archeryplus.entity.trainanalasyse.OverView;
import com.beltavex.archeryplus.entity.trainanalasyse.PerfectRecord;
import com.beltavex.archeryplus.entity.trainanalasyse.TrainDetailBean;
import com.beltavex.archeryplus.entity.trainanalasyse.TrainOverViewEntity;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.entity.video.VideoEntity;
import com.beltavex.archeryplus.entity.video.VideoReplyEntity;
import com.beltavex.archeryplus.entity.vip.VipDetailEntity;
import com.beltavex.archeryplus.entity.watch.RoomUserEntity;
import com.beltavex.archeryplus.http.request.AddressRequest;
import com.beltavex.archeryplus.http.request.ArenaConfirmRequest;
import com.beltavex.archeryplus.http.request.ArrowContestInitRequest;
import com.beltavex.archeryplus.http.request.ArrowLineRequest;
import com.beltavex.archeryplus.http.request.BindArrowRequest;
import com.beltavex.archeryplus.http.request.BonusRequest;
import com.beltavex.archeryplus.http.request.BountyMissionRequest;
import com.beltavex.archeryplus.http.request.BountyVideoRequest;
import com.beltavex.archeryplus.http.request.BuyReqeust;
import com.beltavex.archeryplus.http.request.ChargeVipRequest;
import com.beltavex.archeryplus.http.request.CheckBattleRoomRequest;
import com.beltavex.archeryplus.http.request.CheckRemindRequest;
import com.beltavex.archeryplus.http.request.CheckRequest;
import com.beltavex.archeryplus.http.request.CodeRequest;
import com.beltavex.archeryplus.http.request.CreateArenaRoomRequest;
import com.beltavex.archeryplus.http.request.CreateRoomRequest;
import com.beltavex.archeryplus.http.request.CreateSceneRequest;
import com.beltavex.archeryplus.http.request.DanmuRequest;
import com.beltavex.archeryplus.http.request.DelCollectRequest;
import com.beltavex.archeryplus.http.request.ElevateCourseRequest;
import com.beltavex.archeryplus.http.request.ElevateRequest;
import com.beltavex.archeryplus.http.request.FeedbackRequest;
import com.beltavex.archeryplus.http.request.GoldRequest;
import com.beltavex.archeryplus.http.request.InitConfigRequest;
import com.beltavex.archeryplus.http.request.InviteUserRequest;
import com.beltavex.archeryplus.http.request.JoinRoomRequest;
import com.beltavex.archeryplus.http.request.LeaveRoomRequest;
import com.beltavex.archeryplus.http.request.LocationRequest;
import com.beltavex.archeryplus.http.request.LoginCodeRequest;
import com.beltavex.archeryplus.http.request.LoginRequest;
import com.beltavex.archeryplus.http.request.MatchIdRequest;
import com.beltavex.archeryplus.http.request.MedalShareRequest;
import com.beltavex.archeryplus.http.request.MessageRequest;
import com.beltavex.archeryplus.http.request.MissionBean;
import com.beltavex.archeryplus.http.request.NearGymRequest;
import com.beltavex.archeryplus.http.request.NotificationRequest;
import com.beltavex.archeryplus.http.request.OrderRequest;
import com.beltavex.archeryplus.http.request.OwerViewRequest;
import com.beltavex.archeryplus.http.request.PaiweiPreRequest;
import com.beltavex.archeryplus.http.request.PaiweiStartRequest;
import com.beltavex.archeryplus.http.request.PaiweiSubmitRequest;
import com.beltavex.archeryplus.http.request.PayRequest;
import com.beltavex.archeryplus.http.request.PerfectShareRequest;
import com.beltavex.archeryplus.http.request.PrepareGameRequest;
import com.beltavex.archeryplus.http.request.ProfessionalShareRequest;
import com.beltavex.archeryplus.http.request.PublishArenaRoomRequest;
import com.beltavex.archeryplus.http.request.ReadyStartRequest;
import com.beltavex.archeryplus.http.request.ReceiveAddress;
import com.beltavex.archeryplus.http.request.RegisterRequest;
import com.beltavex.archeryplus.http.request.ReplyPostRequest;
import com.beltavex.archeryplus.http.request.ReplyRequest;
import com.beltavex.archeryplus.http.request.ReportLiveRequest;
import com.beltavex.archeryplus.http.request.ReportMoreRequest;
import com.beltavex.archeryplus.http.request.ReportRequest;
import com.beltavex.archeryplus.http.request.RongRequest;
import com.beltavex.archeryplus.http.request.RoomIdRequest;
import com.beltavex.archeryplus.http.request.RoomRequest;
import com.beltavex.archeryplus.http.request.SendGiftRequest;
import com.beltavex.archeryplus.http.request.SendPostRequest;
import com.beltavex.archeryplus.http.request.StandByRequest;
import com.beltavex.archeryplus.http.request.SubmmitMatchRequest;
import com.beltavex.archeryplus.http.request.SubmmitRequest;
import com.beltavex.archeryplus.http.request.SubmmitTrainRequest;
import com.beltavex.archeryplus.http.request.TaskRequest;
import com.beltavex.archeryplus.http.request.ThirdLoginRequest;
import com.beltavex.archeryplus.http.request.ThirdRequest;
import com.beltavex.archeryplus.http.request.TickUserRequest;
import com.beltavex.archeryplus.http.request.TitleRequest;
import com.beltavex.archeryplus.http.request.UpdateRequest;
import com.beltavex.archeryplus.http.request.UserIdRequest;
import com.beltavex.archeryplus.http.request.VerifyIDRequest;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Overloaded names such as getTrainHistory, getTrainningRecord, getBountyRank, getBountyVideo and
 * updateAddress work here because Retrofit keys each parsed method on its own
 * java.lang.reflect.Method, so overloads with different parameter lists map to separate requests.
 */
public interface ApiService {

    /**
     * Sends no Authorization header, only the JSON body produced from LoginRequest by the
     * converter; login, newRegister and loginByCode all decode into LoginBean, so a field change
     * in that class affects all three at once.
     */
    @POST("login")
    Call<LoginBean> login(
            @Body LoginRequest mLoginRequest
    );

    /**
     * Both this method and getLoginCode post a CodeRequest and differ only in the path, "code"
     * versus "code-new". Because the result is a raw ResponseBody, the caller must read or close
     * it, or OkHttp keeps the connection tied up.
     */
    @POST("code")
    Call<ResponseBody> newCode(
            @Body CodeRequest mCodeRequest
    );

    @POST("code-new")
    Call<ResponseBody> getLoginCode(
            @Body CodeRequest mCodeRequest
    );

    /**
     * Shares RegisterRequest with resetPassword, so a field added to that class is serialized into
     * both requests; only this call decodes a LoginBean from the reply.
     */
    @POST("register")
    Call<LoginBean> newRegister(
            @Body RegisterRequest mRegisterRequest
    );

    @POST("login-code")
    Call<LoginBean> loginByCode(
            @Body LoginCodeRequest mRegisterRequest
    );


    @POST("reset-password")
    Call<ResponseBody> resetPassword(
            @Body RegisterRequest mRegisterRequest
    );

    /**
     * Obtains a RongToken without a token header by posting a RongRequest body; getRongRun fetches
     * the same type with a GET and the Authorization header instead.
     */
    @POST("loginRongCloud")
    Call<RongToken> getRongToken(
            @Body RongRequest rongRequest
    );

    @GET("me")
    Call<User> getInfo(
            @Header("Authorization") String token
    );

    @POST("logout")
    Call<ResponseBody> logout(
            @Header("Authorization") String token
    );

    @GET("rongCloudToken")
    Call<RongToken> getRongRun(
            @Header("Authorization") String token
    );

    /**
     * POST on "sign" has no body; the GET on the same path is getSignInfo, which returns a
     * SignEntity, so the HTTP verb alone selects the action.
     */
    @POST("sign")
    Call<ResponseBody> sign(
            @Header("Authorization") String token
    );

    /**
     * The "checkin" path is used three ways: PUT with a CheckRequest body here, POST with no body
     * in check, and GET in getCheckInfo; keep the verb when refactoring, since the path alone does
     * not pick the action.
     */
    @PUT("checkin")
    Call<ResponseBody> reSign(
            @Header("Authorization") String token,
            @Body CheckRequest mCheckRequest
    );

    @POST("init-config")
    Call<InitEntity> initSocket(
            @Header("Authorization") String token,
            @Body InitConfigRequest mCheckRequest
    );

    @Deprecated
    @POST("polling")
    Call<MessageEntity> getMessage(
            @Header("Authorization") String token,
            @Body MessageRequest long_time
    );

    /**
     * POST on "contest/arrowlane" submits an ArrowLineRequest; getArrowlaneList uses GET on the
     * same path and expects a top-level JSON array instead of an object.
     */
    @POST("contest/arrowlane")
    Call<StatusBean> submitArrowlane(
            @Header("Authorization") String token,
            @Body ArrowLineRequest array
    );

    /**
     * Returns a MissionBean, the same type that startMission returns and that submmitMission and
     * finishMission take as their body, so a decoded mission object can be posted back without
     * conversion.
     */
    @POST("reward/submit/mobile")
    Call<MissionBean> submmitBountyVideo(
            @Header("Authorization") String token,
            @Body BountyVideoRequest array
    );

    @POST("broadcast/report/{broadcastId}")
    Call<ResponseBody> reportLive(
            @Header("Authorization") String token,
            @Path("broadcastId") String broadcastId,
            @Body ReportLiveRequest request
    );

    /**
     * One of the share endpoints, with getProffesionalShare, getPerfectShare, getOwerViewShare and
     * shareRoom, that each decode into Share; each takes its own request type, and shareRoom sends
     * no body at all.
     */
    @POST("medals")
    Call<Share> getMedalShare(
            @Header("Authorization") String token,
            @Body MedalShareRequest request
    );

    @POST("training/professional/share")
    Call<Share> getProffesionalShare(
            @Header("Authorization") String token,
            @Body ProfessionalShareRequest request
    );

    @POST("training/perfect/share")
    Call<Share> getPerfectShare(
            @Header("Authorization") String token,
            @Body PerfectShareRequest request
    );

    @POST("training/summary/share")
    Call<Share> getOwerViewShare(
            @Header("Authorization") String token,
            @Body OwerViewRequest request
    );

    /**
     * Posts an InviteUserRequest; autoInvite sends the same body type to "room/invite-standby", so
     * both invitation paths change together if that class changes.
     */
    @POST("room/invite")
    Call<ResponseBody> inviteUser(
            @Header("Authorization") String token,
            @Body InviteUserRequest request
    );

    /**
     * defeatGame, finishGame and startGame each post only a RoomIdRequest; of the three, only
     * finishGame decodes a result (FinishGameEntity), while the others leave a raw ResponseBody to
     * be closed.
     */
    @POST("room/admit-defeat")
    Call<ResponseBody> defeatGame(
            @Header("Authorization") String token,
            @Body RoomIdRequest request
    );


    /**
     * The same battleId string fills the path both here and in report; the bodies differ
     * (ElevateRequest versus ReportMoreRequest), and both replies are raw.
     */
    @POST("envaluate/{battleId}")
    Call<ResponseBody> elevate(
            @Header("Authorization") String token,
            @Path("battleId") String battleId,
            @Body ElevateRequest request
    );

    @POST("report/{battleId}")
    Call<ResponseBody> report(
            @Header("Authorization") String token,
            @Path("battleId") String battleId,
            @Body ReportMoreRequest request
    );

    /**
     * "room/standby" carries three verbs: DELETE here ends standby, POST in openStandBy starts it
     * with a StandByRequest, and GET in getStandbyStatus reads it back as StandByStatus.
     */
    @DELETE("room/standby")
    Call<ResponseBody> endStandby(
            @Header("Authorization") String token
    );

    @POST("room/ready-to-start")
    Call<ResponseBody> prepareStart(
            @Header("Authorization") String token,
            @Body ReadyStartRequest request
    );

    @POST("room/standby")
    Call<ResponseBody> openStandBy(
            @Header("Authorization") String token,
            @Body StandByRequest request
    );

    @POST("room/finish-game")
    Call<FinishGameEntity> finishGame(
            @Header("Authorization") String token,
            @Body RoomIdRequest request
    );

    @POST("room/start-game")
    Call<ResponseBody> startGame(
            @Header("Authorization") String token,
            @Body RoomIdRequest request
    );

    @GET("battles/{id}")
    Call<BattleDetailBean> getBattleDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Sends no Authorization header, so it works without a session; getBattleUser reads the same
     * RoomUserEntity type from "room/broadcast/{roomId}".
     */
    @GET("broadcast/{roomId}")
    Call<RoomUserEntity> getRoomUser(
            @Path("roomId") String roomId
    );

    @GET("room/get-room-count")
    Call<RoomAmount> getRoomAmount(
            @Header("Authorization") String token
    );

    @GET("lives")
    Call<LiveBean> getRoomInfo(
            @Header("Authorization") String token,
            @Query("roomId") String roomId
    );

    /**
     * userId fills the path, and the body is the same MessageRequest used by getMessage and
     * confirmAck; no Authorization header is attached.
     */
    @POST("watch/{userId}")
    Call<WatchEntity> watch(
            @Path("userId") String userId,
            @Body MessageRequest mMessageRequest
    );

    /**
     * Together with unRemind, which uses DELETE on the same "checkin/remind" path, this turns the
     * check-in reminder on; only the POST carries a body.
     */
    @POST("checkin/remind")
    Call<ResponseBody> checkRemind(
            @Header("Authorization") String token,
            @Body CheckRemindRequest mCheckRemindRequest
    );

    @DELETE("checkin/remind")
    Call<ResponseBody> unRemind(
            @Header("Authorization") String token
    );

    /**
     * Decodes a PrepareGameEntity; finishShooting posts the same PrepareGameRequest type to
     * "room/finish-shooting" but returns a raw body.
     */
    @POST("room/prepare")
    Call<PrepareGameEntity> prepareGame(
            @Header("Authorization") String token,
            @Body PrepareGameRequest mPrepareGameRequest
    );

    @POST("room/leave-room")
    Call<ResponseBody> leaveRoom(
            @Header("Authorization") String token,
            @Body LeaveRoomRequest mLeaveRoomRequest
    );

    /**
     * joinRoom, createRoom and updateRoomInfo all decode into BattleEntity; createRoom and
     * updateRoomInfo also share CreateRoomRequest, so the room returned by any of them can be
     * handled the same way.
     */
    @POST("room/join-room")
    Call<BattleEntity> joinRoom(
            @Header("Authorization") String token,
            @Body JoinRoomRequest mJoinRoomRequest
    );

    @POST("room/share-room")
    Call<Share> shareRoom(
            @Header("Authorization") String token
    );

    @POST("room/create-room")
    Call<BattleEntity> createRoom(
            @Header("Authorization") String token,
            @Body CreateRoomRequest mCreateRoomRequest
    );

    @POST("room/change-info")
    Call<BattleEntity> updateRoomInfo(
            @Header("Authorization") String token,
            @Body CreateRoomRequest mCreateRoomRequest
    );

    /**
     * Posts a RoomRequest to "room/enter-lobby"; getBattleRoom reads the same BattleLiveRoomEntity
     * type with a GET and a bowCategory query.
     */
    @POST("room/enter-lobby")
    Call<BattleLiveRoomEntity> getNoStartRoom(
            @Header("Authorization") String token,
            @Body RoomRequest mRoomRequest
    );

    @POST("room/unbind")
    Call<ResponseBody> unbindArrow(
            @Header("Authorization") String token
    );

    /**
     * The online argument becomes a path segment and type goes out as the archerycnToken query;
     * for online "abc" and type "t1" the request is contest/abc?archerycnToken=t1, with the header
     * sent separately.
     */
    @GET("contest/{online}")
    Call<HomeBattleBean> getHomeBattle(
            @Header("Authorization") String token,
            @Path("online") String online,
            @Query("archerycnToken") String type
    );

    /**
     * Takes no arguments and sends no header, so each Call targets the same URL and differs only
     * in when it runs.
     */
    @GET("contest/cooperate")
    Call<MatchEntity> getCooperate(

    );

    /**
     * Primitive int query values can never be null, so both are always sent, in parameter order:
     * pageSize 10 and pageStart 0 give xianchang?pageSize=10&pageStart=0.
     */
    @GET("xianchang")
    Call<LiveListEntity> getLiveList(
            @Query("pageSize") int pageSize,
            @Query("pageStart") int pageStart
    );

    @GET("lives/history")
    Call<LiveHistoryEntity> getLiveHistory(

    );

    @GET("lives/scores/{id}")
    Call<LiveScoreEntity> getLiveScore(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * GET on "history/broadcast/{id}" returns LiveVideoEntity; clickLiveVideo POSTs to the same
     * path without a token, so the verb separates reading from recording a view.
     */
    @GET("history/broadcast/{id}")
    Call<LiveVideoEntity> getHistoryLive(
            @Header("Authorization") String token,
            @Path("id") String postId
    );

    @POST("broadcasts")
    Call<LocationGym> getLocationGym(
            @Header("Authorization") String token,
            @Body LocationRequest mLocationRequest
    );

    /**
     * GET on "history/battle/{id}" returns BattleVideoEntity, and clickBattleVideo POSTs to the
     * same path; getRecommendBattle uses the bare "history/battle" path and decodes a
     * LiveHistoryEntity.
     */
    @GET("history/battle/{id}")
    Call<BattleVideoEntity> getHistoryBattle(
            @Header("Authorization") String token,
            @Path("id") String postId
    );

    @GET("recommand/newest")
    Call<RecommendEntity> getRecommend(
            @Header("Authorization") String token

    );

    @POST("videos/{id}")
    Call<ResponseBody> clickVideo(
            @Path("id") String postId
    );

    @POST("history/match/{id}")
    Call<ResponseBody> clickMatchVideo(
            @Path("id") String postId
    );

    @POST("history/broadcast/{id}")
    Call<ResponseBody> clickLiveVideo(
            @Path("id") String postId
    );

    /**
     * GET "gym" is shared by searchNameArrow, searchCityGym and searchProvinceGym, which differ
     * only in the query key (name, city, province); POST on "gym" is getNearGym with a
     * NearGymRequest body.
     */
    @GET("gym")
    Call<SearchGymEntity> searchNameArrow(
            @Query("name") String name
    );

    @GET("data/battles")
    Call<BattleData> getBattleData(
            @Header("Authorization") String token,
            @Query("bowCategory") String bowCategory
    );

    /**
     * The parameter meter is sent under the query key distance, so a call with date 7 and meter 30
     * yields data/training?bowCategory=…&date=7&distance=30, with the category omitted if null.
     */
    @GET("data/training")
    Call<TrainData> getTrainData(
            @Header("Authorization") String token,
            @Query("bowCategory") String bowCategory,
            @Query("date") int date,
            @Query("distance") int meter
    );

    @GET("data")
    Call<AllData> getAllData(
            @Header("Authorization") String token,
            @Query("bowCategory") String bowCategory,
            @Query("date") int date
    );

    @GET("data/challenge/history")
    Call<ChallengeRecordEntity> getGymChallengeRecord(
            @Header("Authorization") String token,
            @Query("distance") int distance,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    /**
     * getBattleHistory and getBattleRecord both GET "battles"; because a null bowCategory is
     * dropped, getBattleRecord(token, null, 20, 0) builds the same request as
     * getBattleHistory(token, 20, 0).
     */
    @GET("battles")
    Call<BattleHistoryEntity> getBattleHistory(
            @Header("Authorization") String token,
            @Query("pageSize") int pageSize,
            @Query("pageStart") int pageStart
    );

    /**
     * The user id fills the path and paging follows in the query, so the result reuses
     * BattleHistoryEntity from the own-history call.
     */
    @GET("battles/user/{id}")
    Call<BattleHistoryEntity> getOtherBattleHistory(
            @Header("Authorization") String token,
            @Path("id") String id,
            @Query("pageSize") int pageSize,
            @Query("pageStart") int pageStart
    );

    @GET("battles")
    Call<BattleHistoryEntity> getBattleRecord(
            @Header("Authorization") String token,
            @Query("bowCategory") String bowCategory,
            @Query("pageSize") int pageSize,
            @Query("pageStart") int pageStart
    );

    /**
     * loginQQ, loginWeibo and loginWeixin share ThirdLoginRequest and LoginBean; thirdLogin
     * differs, taking ThirdRequest and returning ThirdLoginBean, so the two families cannot be
     * swapped without changing types.
     */
    @POST("loginQQ")
    Call<LoginBean> loginQQ(
            @Body ThirdLoginRequest mThirdLoginRequest
    );

    @POST("loginSocial")
    Call<ThirdLoginBean> thirdLogin(
            @Body ThirdRequest mThirdLoginRequest
    );

    @POST("loginWeibo")
    Call<LoginBean> loginWeibo(
            @Body ThirdLoginRequest mThirdLoginRequest
    );

    @POST("loginWeixin")
    Call<LoginBean> loginWeixin(
            @Body ThirdLoginRequest mThirdLoginRequest
    );

    /**
     * bindWeichat sends a ThirdRequest, while bindWeixin, bindQQ and bindWeibo send
     * ThirdLoginRequest; all four require the token and return raw bodies.
     */
    @POST("bindWechat")
    Call<ResponseBody> bindWeichat(
            @Header("Authorization") String token,
            @Body ThirdRequest mThirdRequest
    );

    @POST("bindWeixin")
    Call<ResponseBody> bindWeixin(
            @Header("Authorization") String token,
            @Body ThirdLoginRequest mThirdRequest
    );

    @POST("bindQQ")
    Call<ResponseBody> bindQQ(
            @Header("Authorization") String token,
            @Body ThirdLoginRequest mThirdRequest
    );

    @POST("bindWeibo")
    Call<ResponseBody> bindWeibo(
            @Header("Authorization") String token,
            @Body ThirdLoginRequest mThirdRequest
    );

    /**
     * The "users" path is also used by updateUser (PUT with UpdateRequest) and searchUsers (GET
     * with query); this DELETE carries only the header.
     */
    @DELETE("users")
    Call<ResponseBody> cancelAccount(
            @Header("Authorization") String token
    );

    /**
     * Because the annotation holds an absolute URL, Retrofit ignores the base URL for this call;
     * no Authorization header is sent, and the four arguments are appended as query parameters in
     * declaration order.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?")
    Call<WeiChatToken> weixinLogin(
            @Query("appid") String appid,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grant_type
    );

    @GET("phone/{phone}")
    Call<ResponseBody> checkPhone(
            @Path("phone") String phone
    );

    /**
     * focus POSTs a UserIdRequest to "followers" while unFocus DELETEs "followers/{id}"; GET on
     * those same two paths is getFans and getOtherFans, so the verb decides whether the call reads
     * or changes data.
     */
    @POST("followers")
    Call<ResponseBody> focus(
            @Header("Authorization") String token,
            @Body UserIdRequest mDeleteRequest
    );

    @DELETE("followers/{id}")
    Call<ResponseBody> unFocus(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @GET("banners")
    Call<BannerEntity> getBanner(

    );

    /**
     * "camera/{cameraId}" takes three verbs: GET here decodes a CameraType, POST in bindCamera
     * binds it and DELETE in unBindCamera removes it; getMyCamera lists bound cameras from the
     * bare path.
     */
    @GET("camera/{cameraId}")
    Call<CameraType> checkCamera(
            @Header("Authorization") String token,
            @Path("cameraId") String cameraId
    );

    @POST("camera/{cameraId}")
    Call<ResponseBody> bindCamera(
            @Header("Authorization") String token,
            @Path("cameraId") String cameraId
    );

    @DELETE("camera/{cameraId}")
    Call<ResponseBody> unBindCamera(
            @Header("Authorization") String token,
            @Path("cameraId") String cameraId
    );

    @GET("camera")
    Call<CameraEntity> getMyCamera(
            @Header("Authorization") String token
    );

    /**
     * Reads "users/{id}" into FriendInfo; getUserInfo reads "user/info/{id}" into the same type,
     * so both can feed the same display code.
     */
    @GET("users/{id}")
    Call<FriendInfo> getFriendInfo(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Sending a request goes to "friend/send-request/{id}" with no body, while accepting
     * (agreeFriend) posts a UserIdRequest to "friends" and removal is a DELETE on "friends/{id}".
     */
    @POST("friend/send-request/{id}")
    Call<ResponseBody> addFriend(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @POST("friends")
    Call<ResponseBody> agreeFriend(
            @Header("Authorization") String token,
            @Body UserIdRequest mDeleteRequest
    );

    @DELETE("friends/{id}")
    Call<ResponseBody> deleteFriend(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @GET("homepage/mine")
    Call<UserHomepage> getMineHomepage(
            @Header("Authorization") String token
    );

    @GET("user/info/{id}")
    Call<FriendInfo> getUserInfo(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * The gym challenge calls mirror the match and rating ones: bindGymRating decodes
     * MatchInitEntity as bindMatch and bindRating do, but submmitGymRating decodes GymMatchResult
     * where the others use MatchResult.
     */
    @POST("gym/challenge/init")
    Call<GymInitEntity> gymInit(
            @Header("Authorization") String token
    );

    /**
     * gymId fills the path, while bowCategory and distance go in the query; distance is an int and
     * is always sent, whereas a null bowCategory is simply left out.
     */
    @GET("gym/challenge/ranklist/{gymId}")
    Call<GymRankEntity> getGymRank(
            @Header("Authorization") String token,
            @Path("gymId") String gymId,
            @Query("bowCategory") String bowCategory,
            @Query("distance") int distance
    );

    @POST("gym/challenge/qrcode")
    Call<MatchInitEntity> bindGymRating(
            @Header("Authorization") String token,
            @Body BindArrowRequest mBindArrowRequest
    );

    @POST("gym/challenge/submit-score")
    Call<GymMatchResult> submmitGymRating(
            @Header("Authorization") String token,
            @Body SubmmitMatchRequest mSubmmitMatchRequest
    );

    @POST("gym/challenge/leave")
    Call<MatchResult> leaveGymRating(
            @Header("Authorization") String token,
            @Body MatchIdRequest mMatchIdRequest
    );

    @GET("friends/online")
    Call<FriendEntity> getOnLineFriend(
            @Header("Authorization") String token
    );

    @GET("friends")
    Call<FriendEntity> getFriend(
            @Header("Authorization") String token
    );

    @GET("followees/{id}")
    Call<FocusEntity> getOtherFocus(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @GET("followees")
    Call<FocusEntity> getFocus(
            @Header("Authorization") String token
    );

    @GET("followers")
    Call<FansEntity> getFans(
            @Header("Authorization") String token
    );

    @GET("followers/{id}")
    Call<FansEntity> getOtherFans(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @GET("homepage/others/{id}")
    Call<UserHomepage> getOtherHomepage(
            @Header("Authorization") String token,
            @Path("id") String id,
            @Query("distance") int distance
    );

    /**
     * The scanned qrcode value becomes one encoded path segment under "tracks/qrcode", and the
     * reply is decoded as a QrCodeEntity.
     */
    @GET("tracks/qrcode/{qrcode}")
    Call<QrCodeEntity> getBattleList(
            @Header("Authorization") String token,
            @Path("qrcode") String qrcode
    );

    @GET("reward/all")
    Call<BountyMissionEntity> getAllBounty(
            @Query("cond") int cond
    );

    /**
     * Overloaded with the four-argument getBountyVideo; this one sends no token, hits
     * "reward/list" and returns BountyVideoEntity, while the other hits "reward/history/recommand"
     * and returns VideoEntity, so the argument list picks the endpoint.
     */
    @GET("reward/list")
    Call<BountyVideoEntity> getBountyVideo(
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    /**
     * GET here, POST in bindGym and DELETE in unBindGym all share "gym/bind/{id}"; only the GET
     * sends no token.
     */
    @GET("gym/bind/{id}")
    Call<GymBindEntity> getGysBindUser(
            @Path("id") String id
    );

    @GET("gym/{id}")
    Call<ArrowDetail> getArrowDetail(
            @Path("id") String id
    );

    /**
     * The converter must turn a top-level JSON array into ArrayList<ArrowLoadBean>; an
     * object-shaped reply would fail to decode.
     */
    @GET("contest/arrowlane")
    Call<ArrayList<ArrowLoadBean>> getArrowlaneList(
            @Header("Authorization") String token
    );


    @GET("data/challenge")
    Call<ChallengeGymEntity> getGymChallengeUser(
            @Header("Authorization") String token,
            @Query("distance") int distance
    );

    @POST("gym")
    Call<NearGymEntity> getNearGym(
            @Body NearGymRequest mNearGymRequest
    );

    /**
     * A fixed query is part of the path, and Retrofit appends the dynamic one after it, so
     * pageStart 40 gives topic/index?pageSize=20&pageStart=40; the page size cannot be changed by
     * callers.
     */
    @GET("topic/index?pageSize=20")
    Call<PostHotEntity> getHotTopic(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart
    );

    @GET("contest/new")
    Call<ActivityInfoBean> getActivityInfo(
            @Header("Authorization") String token
    );

    @GET("topic/homenews")
    Call<HomeShowEntity> getTopicHome(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    /**
     * The info lists page by a key string plus pageSize rather than pageStart; a null key is
     * dropped from the query, while pageSize, being an int, is always sent.
     */
    @GET("info/ganhuo/hot")
    Call<InfoEntity> getHotDryGood(
            @Header("Authorization") String token,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    @GET("info/ganhuo")
    Call<InfoEntity> getDryGood(
            @Header("Authorization") String token,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    @GET("info/news")
    Call<InfoEntity> getNews(
            @Header("Authorization") String token,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    @GET("info/article")
    Call<InfoEntity> getOriginal(
            @Header("Authorization") String token,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    /**
     * getDetailinfo and getDrygoodsDetail request the same URL, info/{id}, and differ only in the
     * type the converter fills (Info versus DrygoodsDetailEntity); the placeholder names differ
     * but the resulting URLs match.
     */
    @GET("info/{id}")
    Call<Info> getDetailinfo(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @GET("gymshow")
    Call<GymShowEntity> getGymShow();

    @GET("gym/info/{id}")
    Call<GymDetailBean> getGymetail(
            @Path("id") String id,
            @Query("distance") int distance
    );

    @POST("gym/bind/{id}")
    Call<ResponseBody> bindGym(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @DELETE("gym/bind/{id}")
    Call<ResponseBody> unBindGym(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @GET("info/category")
    Call<InfoCategoryEntity> getNewsCategory(
            @Header("Authorization") String token
    );

    /**
     * Uses the same path as getDryGood plus a category query; with a null category, Retrofit omits
     * it and the request is identical to getDryGood.
     */
    @GET("info/ganhuo")
    Call<InfoEntity> getCategoryInfo(
            @Header("Authorization") String token,
            @Query("key") String key,
            @Query("pageSize") int pageSize,
            @Query("category") String category
    );

    @POST("comments")
    Call<ResponseBody> feedback(
            @Header("Authorization") String token,
            @Body FeedbackRequest mFeedbackRequest
    );

    @GET("info/reply/{infoId}")
    Call<DryGoodsReplyEntity> getDrygoodsList(
            @Header("Authorization") String token,
            @Path("infoId") String postId,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @GET("info/{infoId}")
    Call<DrygoodsDetailEntity> getDrygoodsDetail(
            @Header("Authorization") String token,
            @Path("infoId") String postId
    );

    /**
     * collectInfo and unCollectInfo pair POST and DELETE on "collect/info/{postId}"; posts use a
     * different scheme, with unCollectPost sending its target in a DELETE body.
     */
    @POST("collect/info/{postId}")
    Call<ResponseBody> collectInfo(
            @Header("Authorization") String token,
            @Path("postId") String postId
    );

    /**
     * Returns an IdBean rather than a raw body, like the other reply and post-creating calls
     * (sendPost, replyPost, replyVideo, elevateCourse), so the caller can read back what was
     * created.
     */
    @POST("info/reply/{infoId}")
    Call<IdBean> replyDrygoods(
            @Header("Authorization") String token,
            @Path("infoId") String postId,
            @Body ReplyRequest mReplyRequest
    );

    /**
     * Like toggles use POST to add and DELETE on the identical path to remove; the info itself
     * uses "thumbup-info" and its replies use "thumbup-reply" with a reply id.
     */
    @POST("info/thumbup-info/{infoId}")
    Call<ResponseBody> thumUpDrygoods(
            @Header("Authorization") String token,
            @Path("infoId") String postId
    );

    @DELETE("info/thumbup-info/{infoId}")
    Call<ResponseBody> unThumUpDrygoods(
            @Header("Authorization") String token,
            @Path("infoId") String postId
    );

    @POST("info/thumbup-reply/{replyId}")
    Call<ResponseBody> thumUpDrygoodsComment(
            @Header("Authorization") String token,
            @Path("replyId") String postId
    );

    @DELETE("info/thumbup-reply/{replyId}")
    Call<ResponseBody> unThumUpDrygoodsComment(
            @Header("Authorization") String token,
            @Path("replyId") String postId
    );

    @DELETE("collect/info/{postId}")
    Call<ResponseBody> unCollectInfo(
            @Header("Authorization") String token,
            @Path("postId") String postId
    );

    /**
     * ReportRequest is the shared body for reporting info, matches, posts, replies, bounty videos
     * and arena entries; only the path and id differ between those calls.
     */
    @POST("info/report/{postId}")
    Call<ResponseBody> reportInfo(
            @Header("Authorization") String token,
            @Path("postId") String postId,
            @Body ReportRequest mReportRequest
    );

    @GET("topic")
    Call<TopicListEntity> getTopicList(
            @Query("pageSize") int pageSize,
            @Query("pageStart") int pageStart
    );

    @GET("contest/list")
    Call<BattleAllEntity> getHomeBattleListByType(
            @Header("Authorization") String token,
            @Query("type") String type,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    /**
     * The fixed type=all query is baked into the path and only the header varies;
     * getHomeBattleListByType reaches the same path with any type and explicit paging.
     */
    @GET("contest/list?type=all")
    Call<BattleAllEntity> getHomeBattleList(
            @Header("Authorization") String token

    );

    @GET("contest/mine")
    Call<ContestListEntity> getMyContestList(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @GET("contest/mine/saishi")
    Call<ContestListEntity> getMySaishiList(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @GET("contest/underway")
    Call<UnderMatch> getUnderMatch(
            @Header("Authorization") String token
    );

    /**
     * type is last in the parameter list, so it is also last in the query string: pageStart 0,
     * pageSize 10, type "x" give contest?pageStart=0&pageSize=10&type=x.
     */
    @GET("contest")
    Call<ContestListEntity> getContestList(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize,
            @Query("type") String type
    );

    /**
     * "match/ranklist/{contestId}" is read by three methods: this one adds a userId query and
     * decodes Rank, getRankList adds category and paging and decodes RankEntity, and getRankShare
     * sends no query at all.
     */
    @GET("match/ranklist/{contestId}")
    Call<Rank> getMyRank(
            @Header("Authorization") String token,
            @Path("contestId") String contestId,
            @Query("userId") String userId
    );

    @POST("match/init/{contestId}")
    Call<MatchInitEntity> matchInit(
            @Header("Authorization") String token,
            @Path("contestId") String contestId
    );

    /**
     * Parameter order does not matter to Retrofit for body and path, so the body can come before
     * the path parameter; matchInit, bindMatch, submmitMatch, unBindMatch and leaveMatch share the
     * same contestId path slot.
     */
    @POST("match/qrcode/{contestId}")
    Call<MatchInitEntity> bindMatch(
            @Header("Authorization") String token,
            @Body BindArrowRequest mBindArrowRequest,
            @Path("contestId") String contestId
    );

    @POST("match/submit-score/{contestId}")
    Call<MatchResult> submmitMatch(
            @Header("Authorization") String token,
            @Body SubmmitMatchRequest mSubmmitMatchRequest,
            @Path("contestId") String contestId
    );

    /**
     * The int matchId is turned into decimal text for the path, so 57 becomes match/report/57;
     * unlike the String path ids, it can never be null.
     */
    @POST("match/report/{matchId}")
    Call<ResponseBody> reportMatch(
            @Header("Authorization") String token,
            @Path("matchId") int matchId,
            @Body ReportRequest mReportRequest
    );

    @GET("match/ranklist/{contestId}")
    Call<RankEntity> getRankList(
            @Header("Authorization") String token,
            @Path("contestId") String contestId,
            @Query("bowCategory") String bowCategory,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @GET("match/ranklist/{contestId}")
    Call<RankEntity> getRankShare(
            @Header("Authorization") String token,
            @Path("contestId") String contestId
    );

    @POST("match/unbind/{contestId}")
    Call<ResponseBody> unBindMatch(
            @Header("Authorization") String token,
            @Path("contestId") String contestId
    );

    @POST("match/leave/{contestId}")
    Call<MatchResult> leaveMatch(
            @Header("Authorization") String token,
            @Body MatchIdRequest matchIdRequest,
            @Path("contestId") String contestId
    );

    /**
     * Another top-level JSON array result, decoded into ArrayList<HomeJfZongBean>; online fills
     * the path just as it does in getHomeBattle.
     */
    @GET("contest/groups/{online}")
    Call<ArrayList<HomeJfZongBean>> getContestGroups(
            @Header("Authorization") String token,
            @Path("online") String online
    );

    @GET("contest/sign/group/{id}")
    Call<GroupBattleListBean> getGroupList(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @GET("contest/broadcast/{contestId}")
    Call<BroadcastListEntity> getBroadcastList(
            @Header("Authorization") String token,
            @Path("contestId") String id
    );

    @GET("contest/broadcast/history/{contestId}")
    Call<MatchHistoryEntity> getMatchHistory(
            @Header("Authorization") String token,
            @Path("contestId") String id
    );

    @GET("contest/announce/broadcaster")
    Call<BroadcastInfoEntity> getBroadcastInfo(
            @Header("Authorization") String token
    );

    /**
     * The two getTrainHistory overloads share a path; the five-argument one adds a String tags
     * query, and passing null tags makes it send the same request as this one.
     */
    @GET("data/training/history")
    Call<TrainHistoryEntity> getTrainHistory(
            @Header("Authorization") String token,
            @Query("bowCategory") String bowCategory,
            @Query("pageSize") int pageSize,
            @Query("pageStart") int pageStart
    );

    @GET("data/training/history")
    Call<TrainHistoryEntity> getTrainHistory(
            @Header("Authorization") String token,
            @Query("bowCategory") String bowCategory,
            @Query("pageSize") int pageSize,
            @Query("pageStart") int pageStart,
            @Query("tags") String tags
    );

    /**
     * Six parameters go out in order; a null scope or userId is dropped, while week, pageStart and
     * pageSize, all ints, are always included.
     */
    @GET("training/ranklist")
    Call<TrainRankEntity> getTrainRank(
            @Header("Authorization") String token,
            @Query("scope") String scope,
            @Query("week") int week,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize,
            @Query("userId") String userId
    );

    /**
     * The training analysis calls send year and month as plain decimal ints, so month 3 becomes
     * month=3; month and year ranges are not checked here and are forwarded as given.
     */
    @GET("training/professional/summary")
    Call<OverView> getProfessionalOverView(
            @Header("Authorization") String token,
            @Query("year") int year,
            @Query("month") int month,
            @Query("bowCategory") String bowCategory
    );

    @GET("training/summary")
    Call<TrainOverViewEntity> getOverView(
            @Header("Authorization") String token,
            @Query("year") int year,
            @Query("month") int month
    );

    /**
     * Professional heart rate and detail take distance plus targetCategory, while the
     * perfect-series calls take bowCategory instead; a null category is dropped from the query in
     * all of them.
     */
    @GET("training/professional/heart?")
    Call<HeartRateBean> getHeartRate(
            @Header("Authorization") String token,
            @Query("year") int year,
            @Query("month") int month,
            @Query("distance") int distance,
            @Query("targetCategory") String targetCategory
    );

    @GET("training/professional/detail")
    Call<TrainDetailBean> getProfessionalDetail(
            @Header("Authorization") String token,
            @Query("year") int year,
            @Query("month") int month,
            @Query("distance") int distance,
            @Query("targetCategory") String targetCategory
    );

    @GET("training/perfect/detail")
    Call<TrainDetailBean> getPerfectDetail(
            @Header("Authorization") String token,
            @Query("year") int year,
            @Query("month") int month,
            @Query("bowCategory") String bowCategory
    );

    @GET("training/perfect/record")
    Call<PerfectRecord> getPerfectRecord(
            @Header("Authorization") String token,
            @Query("year") int year,
            @Query("month") int month,
            @Query("bowCategory") String bowCategory
    );

    @GET("training/perfect/summary")
    Call<OverView> getPerfectOverView(
            @Header("Authorization") String token,
            @Query("year") int year,
            @Query("month") int month
    );

    /**
     * Danmu messages are posted with the token and DanmuRequest, but getDanmu reads them by battle
     * id with no token.
     */
    @POST("danmu/battle")
    Call<ResponseBody> sendDanmu(
            @Header("Authorization") String token,
            @Body DanmuRequest mDanmuRequest
    );

    /**
     * "arena/environment" is read here, created in createScene (which returns the new IdBean) and
     * deleted by id in deleteScene under the same prefix.
     */
    @GET("arena/environment")
    Call<SceneEntity> getArenaScene(
            @Header("Authorization") String token
    );

    @GET("history/battle")
    Call<LiveHistoryEntity> getRecommendBattle(

    );

    @GET("arena/homepage")
    Call<ArenaHomeEntity> getArenaHome(
            @Header("Authorization") String token
    );

    @GET("arena/list")
    Call<ArenaListEntity> getArenaVideoList(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @GET("arena/history/challenge")
    Call<ArenaChallengeEntity> getArenaChallengeRecord(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @GET("arena/history/publish")
    Call<ArenaPublishEntity> getArenaPublishRecord(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    /**
     * roomId is an int query here, while the arena write calls identify rooms inside a
     * RoomIdRequest body instead.
     */
    @GET("arena")
    Call<ArenaRoomDetailEntity> getArenaRoomDetail(
            @Header("Authorization") String token,
            @Query("roomId") int roomId
    );

    @GET("arena/ranklist")
    Call<ArenaRankEntity> getArenaRank(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @GET("arena/rule")
    Call<ArenaRuleEntity> getArenaRule(
            @Header("Authorization") String token
    );

    /**
     * createArenaRoom, publishArenaRoom, submmitArenaScore and challengeArena all decode into
     * ArenaRoomEntity; publish and submit share PublishArenaRoomRequest, so one room object can
     * serve the whole flow.
     */
    @POST("arena/create")
    Call<ArenaRoomEntity> createArenaRoom(
            @Header("Authorization") String token,
            @Body CreateArenaRoomRequest mCreateArenaRoomRequest
    );

    @POST("arena/environment")
    Call<IdBean> createScene(
            @Header("Authorization") String token,
            @Body CreateSceneRequest mCreateSceneRequest
    );

    @POST("arena/publish")
    Call<ArenaRoomEntity> publishArenaRoom(
            @Header("Authorization") String token,
            @Body PublishArenaRoomRequest mPublishArenaRoomRequest
    );

    @POST("arena/abandon")
    Call<ResponseBody> discardArenaRoom(
            @Header("Authorization") String token,
            @Body RoomIdRequest mRoomIdRequest
    );

    @DELETE("arena/environment/{id}")
    Call<ResponseBody> deleteScene(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @POST("arena/challenge")
    Call<ArenaRoomEntity> challengeArena(
            @Header("Authorization") String token,
            @Body RoomIdRequest mRoomIdRequest
    );

    @POST("arena/submit-score")
    Call<ArenaRoomEntity> submmitArenaScore(
            @Header("Authorization") String token,
            @Body PublishArenaRoomRequest mPublishArenaRoomRequest
    );

    @POST("arena/confirm")
    Call<ResponseBody> confirmArena(
            @Header("Authorization") String token,
            @Body ArenaConfirmRequest mArenaConfirmRequest
    );

    /**
     * like and cancel share "arena/history/like/{id}" via POST and DELETE, while unlike is a
     * separate POST path; the bounty likes under "reward/history" follow the same three-call
     * pattern.
     */
    @POST("arena/history/like/{id}")
    Call<ResponseBody> likeArena(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @DELETE("arena/history/like/{id}")
    Call<ResponseBody> cancleLikeArena(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @POST("arena/history/unlike/{id}")
    Call<ResponseBody> unLikeArena(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Its path is spelled "trainning", like submitTrainning and getTrainningRecord, while other
     * calls use "training"; the path is sent verbatim, so the spelling must be kept as written.
     */
    @DELETE("trainning/{trainningId}")
    Call<ResponseBody> deleteTrain(
            @Header("Authorization") String token,
            @Path("trainningId") String trainningId
    );

    @GET("gift")
    Call<GiftEntity> getGiftList(
            @Header("Authorization") String token
    );

    /**
     * broadcastId fills the path and the list pages by key and pageSize; getGiftList, by contrast,
     * returns the full gift catalogue with no paging.
     */
    @GET("gift/{broadcastId}")
    Call<LiveGiftEntity> getLiveGiftList(
            @Header("Authorization") String token,
            @Path("broadcastId") String broadcastId,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    @POST("gift/{giftId}")
    Call<ResponseBody> sendGift(
            @Header("Authorization") String token,
            @Path("giftId") String giftId,
            @Body SendGiftRequest mSendGiftRequest
    );

    /**
     * getSendGift ("gift/from") and getReceiveGift ("gift/to") decode into the same
     * ReceiveGiftEntity and differ only in the path.
     */
    @GET("gift/from")
    Call<ReceiveGiftEntity> getSendGift(
            @Header("Authorization") String token,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    @GET("gift/to")
    Call<ReceiveGiftEntity> getReceiveGift(
            @Header("Authorization") String token,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    /**
     * The query key is type although the parameter is called types; a null value drops the key and
     * leaves only the paging values.
     */
    @GET("article")
    Call<ArticalBean> getArtical(
            @Query("type") String types,
            @Query("pageSize") int pageSize,
            @Query("pageStart") int pageStart
    );

    @POST("article/{id}")
    Call<ResponseBody> clickArtical(
            @Path("id") String id
    );

    @GET("topic/current")
    Call<Topic> getCurrentTopic(

    );

    /**
     * sendPost and sendNoToticPost share SendPostRequest; the topic id in the path is the only
     * difference, and both return the new IdBean.
     */
    @POST("topic/post/{topicId}")
    Call<IdBean> sendPost(
            @Header("Authorization") String token,
            @Path("topicId") String postId,
            @Body SendPostRequest mSendPostRequest
    );

    @POST("topic/post")
    Call<IdBean> sendNoToticPost(
            @Header("Authorization") String token,
            @Body SendPostRequest mSendPostRequest
    );

    @GET("topic/others-post/{userId}")
    Call<PostListEntity> getOtherPost(
            @Header("Authorization") String token,
            @Path("userId") String userId,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    /**
     * GET "topic/post" is also used by getPostDetail with an id query; the asc int here is always
     * sent, so every list request carries an ordering value.
     */
    @GET("topic/post")
    Call<PostListEntity> getAllPost(
            @Header("Authorization") String token,
            @Query("key") String key,
            @Query("pageSize") int pageSize,
            @Query("asc") int asc
    );

    @GET("topic/my-post")
    Call<PostListEntity> getMyPost(
            @Header("Authorization") String token,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    /**
     * The collection list, like posts and replies, pages by key and pageSize; a null key is
     * omitted, which requests the first page if the server treats a missing key that way.
     */
    @GET("collect")
    Call<CollectionEntity> getMyCollections(
            @Header("Authorization") String token,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    @POST("collect/post/{postId}")
    Call<ResponseBody> collectPost(
            @Header("Authorization") String token,
            @Path("postId") String postId
    );

    @HTTP(path = "collect", method = "DELETE", hasBody = true)
    Call<ResponseBody> unCollectPost(
            @Header("Authorization") String token,
            @Body DelCollectRequest mDelCollectRequest
    );

    /**
     * The reply list sends no token, unlike replyPost on the same path, which POSTs with the
     * header.
     */
    @GET("topic/post/reply/{postId}")
    Call<ReplyPostEntity> getReplyList(
            @Path("postId") String postId,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    @GET("topic/post")
    Call<PostListEntity> getPostDetail(
            @Header("Authorization") String token,
            @Query("id") String postId
    );

    @POST("topic/post/reply/{postId}")
    Call<IdBean> replyPost(
            @Header("Authorization") String token,
            @Path("postId") String postId,
            @Body ReplyPostRequest mReplyPostRequest
    );

    /**
     * commentReply and commentReplyToReply build identical requests: same verb, path template and
     * body type, differing only in the parameter name.
     */
    @POST("topic/post/reply-to-reply/{replyId}")
    Call<IdBean> commentReply(
            @Header("Authorization") String token,
            @Path("replyId") String postId,
            @Body ReplyPostRequest mReplyPostRequest
    );

    @POST("topic/post/reply-to-reply/{replyId}")
    Call<IdBean> commentReplyToReply(
            @Header("Authorization") String token,
            @Path("replyId") String replyId,
            @Body ReplyPostRequest mReplyPostRequest
    );

    /**
     * DELETE removes and GET (getReplyDetail) reads "topic/post/reply-to-reply/{replyId}"; the GET
     * sends no token and pages by key.
     */
    @DELETE("topic/post/reply-to-reply/{replyId}")
    Call<ResponseBody> deleteCommentReply(
            @Header("Authorization") String token,
            @Path("replyId") String replyId
    );

    @GET("topic/post/reply-to-reply/{replyId}")
    Call<CommentEntity> getReplyDetail(
            @Path("replyId") String replyId,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    @GET("discovery/search")
    Call<DiscoverEntity> searchAll(
            @Query("key") String key
    );

    /**
     * The thumb-up list pages by pageStart and pageSize without a token, while thumup and unThumup
     * toggle the same path with POST and DELETE.
     */
    @GET("topic/post/thumbup/{postId}")
    Call<ThumUserEntity> getThumUser(
            @Path("postId") String postId,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @POST("topic/post/thumbup/{postId}")
    Call<ResponseBody> thumup(
            @Header("Authorization") String token,
            @Path("postId") String postId
    );

    @DELETE("topic/post/thumbup/{postId}")
    Call<ResponseBody> unThumup(
            @Header("Authorization") String token,
            @Path("postId") String postId
    );

    @POST("topic/post/report/{postId}")
    Call<ResponseBody> reportPost(
            @Header("Authorization") String token,
            @Path("postId") String postId,
            @Body ReportRequest mReportRequest
    );

    @POST("topic/post/reply/report/{replyId}")
    Call<ResponseBody> reportReply(
            @Header("Authorization") String token,
            @Path("replyId") String replyId,
            @Body ReportRequest mReportRequest
    );

    @DELETE("topic/post/{postId}")
    Call<ResponseBody> deletePost(
            @Header("Authorization") String token,
            @Path("postId") String postId
    );

    @DELETE("topic/post/reply/{postId}")
    Call<ResponseBody> deleteReply(
            @Header("Authorization") String token,
            @Path("postId") String postId
    );

    @GET("report")
    Call<ReportEntity> getReportType(
            @Header("Authorization") String token
    );

    @GET("friends/{id}")
    Call<FriendEntity> getOtherFriend(
            @Header("Authorization") String token,
            @Path("id") String postId
    );

    /**
     * The parameter type is sent under the query key username; a null value drops it, leaving only
     * the two paging ints.
     */
    @GET("users")
    Call<SearchEntity> searchUsers(
            @Header("Authorization") String token,
            @Query("pageSize") int pageSize,
            @Query("pageStart") int pageStart,
            @Query("username") String type
    );

    @GET("gym")
    Call<SearchGymEntity> searchCityGym(
            @Query("city") String city
    );

    @GET("gym")
    Call<SearchGymEntity> searchProvinceGym(
            @Query("province") String province
    );

    @POST("training/video")
    Call<TimeBean> startVideoTrain(
            @Header("Authorization") String token

    );

    /**
     * Posts the finished training record; the reply decodes into SubmmitTrainBean, while record
     * listing goes through getTrainningRecord on the same path.
     */
    @POST("trainning")
    Call<SubmmitTrainBean> submitTrainning(
            @Header("Authorization") String token,
            @Body SubmmitTrainRequest mSubmmitTrainRequest
    );

    @GET("trainning")
    Call<TrainRecordBean> getTrainningRecord(
            @Header("Authorization") String token,
            @Query("pageSize") int pageSize,
            @Query("pageStart") int pageStart
    );

    /**
     * The tags query is an int in this overload and is therefore always sent; calling the
     * three-argument overload is the only way to omit it.
     */
    @GET("trainning")
    Call<TrainRecordBean> getTrainningRecord(
            @Header("Authorization") String token,
            @Query("pageSize") int pageSize,
            @Query("pageStart") int pageStart,
            @Query("tags") int tags
    );

    @GET("training")
    Call<TrainRecordBean> getTraining(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    /**
     * By-day listing sends year, month and date together with paging, while getTrainRecordByMonth
     * drops date; both decode TrainRecordBean like getTraining.
     */
    @GET("training/date")
    Call<TrainRecordBean> getTrainRecordByDay(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize,
            @Query("year") int year,
            @Query("month") int month,
            @Query("date") int date
    );


    @GET("training/month")
    Call<TrainRecordBean> getTrainRecordByMonth(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize,
            @Query("year") int year,
            @Query("month") int month
    );

    @GET("training/history/{id}")
    Call<TrainRecord> getTrainDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * getTrainHome and getTrainingHomePage request the same "training/homepage" URL but decode
     * into TrainHomeEntity and EduEntity respectively, so the two can disagree if the reply fits
     * only one shape.
     */
    @GET("training/homepage")
    Call<TrainHomeEntity> getTrainHome(
            @Header("Authorization") String token
    );

    @GET("checkin")
    Call<CheckInfoEntity> getCheckInfo(
            @Header("Authorization") String token
    );

    @GET("users/achievements/mine")
    Call<MineRate> getMineRating(
            @Header("Authorization") String token,
            @Query("distance") int distance
    );


    @GET("users/rating-history/mine")
    Call<RatingSeasonEntity> getRatingSeason(
            @Header("Authorization") String token
    );

    @GET("reward/no")
    Call<RankNumEntity> getBountyNum(

    );

    @GET("reward/history/mine")
    Call<BountyRecordEntity> getBountyRecord(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @GET("reward/ranklist")
    Call<BountyRankEntity> getBountyRank(
            @Header("Authorization") String token,
            @Query("season") int season,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize,
            @Query("video") int video,
            @Query("no") int no
    );

    /**
     * Overloads getBountyRank: the season id moves into the path and the no query is dropped, so
     * the two calls reach different URLs with nearly the same parameters.
     */
    @GET("reward/ranklist/{id}")
    Call<BountyRankEntity> getBountyRank(
            @Header("Authorization") String token,
            @Path("id") String seasonId,
            @Query("season") int season,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize,
            @Query("video") int video
    );

    /**
     * type, like the paging values, is an int and is always present in the query; this overload is
     * the only bounty-video call that needs the token.
     */
    @GET("reward/history/recommand")
    Call<VideoEntity> getBountyVideo(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize,
            @Query("type") int type
    );

    @GET("reward/history")
    Call<BountyHistoryEntity> getBountyHistory(
            @Header("Authorization") String token
    );

    @POST("reward/history/like/{id}")
    Call<ResponseBody> likeBounty(
            @Header("Authorization") String token,
            @Path("id") String bountyId
    );

    @DELETE("reward/history/like/{id}")
    Call<ResponseBody> cancleLikeBounty(
            @Header("Authorization") String token,
            @Path("id") String bountyId
    );

    @POST("reward/history/unlike/{id}")
    Call<ResponseBody> unLikeBounty(
            @Header("Authorization") String token,
            @Path("id") String bountyId
    );

    /**
     * The reply thumb toggle uses POST and DELETE on "reward/history/thumbup-reply/{replyId}"; the
     * id passes in the replyId path slot although the parameter is called bountyId.
     */
    @POST("reward/history/thumbup-reply/{replyId}")
    Call<ResponseBody> thumBountyVideo(
            @Header("Authorization") String token,
            @Path("replyId") String bountyId
    );

    @DELETE("reward/history/thumbup-reply/{replyId}")
    Call<ResponseBody> unThumBountyVideo(
            @Header("Authorization") String token,
            @Path("replyId") String bountyId
    );

    @POST("reward/history/reply/{id}")
    Call<IdBean> replyVideo(
            @Header("Authorization") String token,
            @Path("id") String bountyId,
            @Body ReplyRequest mReplyRequest
    );

    @GET("reward/history/reply/{id}")
    Call<VideoReplyEntity> getVideoReply(
            @Header("Authorization") String token,
            @Path("id") String bountyId,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @POST("reward/history/report/{id}")
    Call<ResponseBody> reportBounty(
            @Header("Authorization") String token,
            @Path("id") String bountyId,
            @Body ReportRequest mReportRequest
    );

    @POST("arena/history/report/{id}")
    Call<ResponseBody> reportArena(
            @Header("Authorization") String token,
            @Path("id") String bountyId,
            @Body ReportRequest mReportRequest
    );

    /**
     * A body-less POST, so Retrofit sends an empty body; the history id fills the path and the
     * reply stays raw.
     */
    @POST("reward/history/share/{historyId}")
    Call<ResponseBody> reportShareVideo(
            @Header("Authorization") String token,
            @Path("historyId") String bountyId
    );

    /**
     * Claims a bounty reward with no token or body; getScoreReward claims a points task in the
     * same way.
     */
    @POST("reward/receive/{rewardId}")
    Call<ResponseBody> getBountyReward(
            @Path("rewardId") String rewardId
    );

    /**
     * leaveRating and submmitRating decode MatchResult like the contest calls, so the rating and
     * match result screens can share handling.
     */
    @POST("rating/leave")
    Call<MatchResult> leaveRating(
            @Header("Authorization") String token,
            @Body MatchIdRequest matchIdRequest
    );

    @POST("rating/submit-score")
    Call<MatchResult> submmitRating(
            @Header("Authorization") String token,
            @Body SubmmitMatchRequest mSubmmitMatchRequest
    );

    /**
     * Mine and others' medals share MedalBean; the others variant adds the user id in the path.
     */
    @GET("medals/detail/mine")
    Call<MedalBean> getMinemedals(
            @Header("Authorization") String token
    );

    @GET("medals/detail/others/{id}")
    Call<MedalBean> getOthermedals(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @POST("rating/qrcode")
    Call<MatchInitEntity> bindRating(
            @Header("Authorization") String token,
            @Body BindArrowRequest mBindArrowRequest
    );

    @POST("contest/init")
    Call<StatusBean> contestInit(
            @Header("Authorization") String token,
            @Body ArrowContestInitRequest mArrowContestInitRequest
    );

    @GET("match/list")
    Call<MatchLiveEntity> getMatchLive(

    );

    /**
     * "mall" is read as GoodsMedalEntity here with only a type query, and as GoodsEntity in
     * getGoods with paging added; the type value has to suit the expected shape.
     */
    @GET("mall")
    Call<GoodsMedalEntity> getGoodsMedal(
            @Header("Authorization") String token,
            @Query("type") String type
    );

    @GET("mall")
    Call<GoodsEntity> getGoods(
            @Header("Authorization") String token,
            @Query("type") String type,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize

    );

    @GET("mall/goods/{goodsId}")
    Call<GoodsDetailEntity> getGoodsDetail(
            @Header("Authorization") String token,
            @Path("goodsId") String postId
    );

    @GET("mall/order")
    Call<OrderEntity> getOrderList(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize

    );

    @GET("mall/order/{orderId}")
    Call<OrderDetailEntity> getOrderDetail(
            @Header("Authorization") String token,
            @Path("orderId") String orderId
    );

    /**
     * All five mall order calls post BuyReqeust: Alipay returns Order, WeChat Pay returns
     * OrderInfo, points payment returns IdBean, and confirm and cancel return raw bodies.
     */
    @POST("purchase/alipay/mall")
    Call<Order> payAliOrder(
            @Header("Authorization") String token,
            @Body BuyReqeust body
    );

    @POST("purchase/weixin/mall")
    Call<OrderInfo> weichatOrder(
            @Header("Authorization") String token,
            @Body BuyReqeust body
    );

    @POST("purchase/points/mall")
    Call<IdBean> payByScore(
            @Header("Authorization") String token,
            @Body BuyReqeust body
    );

    @POST("mall/order/finish")
    Call<ResponseBody> confirmOrder(
            @Header("Authorization") String token,
            @Body BuyReqeust body
    );

    @POST("mall/order/cancel")
    Call<ResponseBody> cancleOrder(
            @Header("Authorization") String token,
            @Body BuyReqeust body
    );

    @GET("mall/address")
    Call<AddressEntity> getAddressList(
            @Header("Authorization") String token
    );

    /**
     * Adding returns the new ShopAddress; update (PUT), delete (DELETE) and set-default (POST) all
     * target "mall/address/{id}", so the verb picks the operation.
     */
    @POST("mall/address")
    Call<ShopAddress> addAddress(
            @Header("Authorization") String token,
            @Body AddressRequest mAddressRequest
    );

    @PUT("mall/address/{id}")
    Call<ResponseBody> updateAddress(
            @Header("Authorization") String token,
            @Path("id") String id,
            @Body AddressRequest mAddressRequest
    );

    @DELETE("mall/address/{id}")
    Call<ResponseBody> deleteAddress(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @GET("mall/banner")
    Call<ShopHomeEntity> getShopHome(
            @Header("Authorization") String token
    );

    @POST("mall/order/{goodsId}")
    Call<IdBean> submmitOrder(
            @Header("Authorization") String token,
            @Path("goodsId") String goodsId,
            @Body OrderRequest mOrderRequest
    );

    /**
     * Overloads updateAddress but targets a different resource, PUT "address" with a
     * ReceiveAddress body, and the compiler picks between the two by argument types.
     */
    @PUT("address")
    Call<ResponseBody> updateAddress(
            @Header("Authorization") String token,
            @Body ReceiveAddress mReceiveAddress
    );

    /**
     * Starting a live stream posts a TitleRequest and decodes LiveEntity; stopLive DELETEs the
     * same "weiguan" path with only the header.
     */
    @POST("weiguan")
    Call<LiveEntity> startLive(
            @Header("Authorization") String token,
            @Body TitleRequest mTitleRequest
    );

    @DELETE("weiguan")
    Call<ResponseBody> stopLive(
            @Header("Authorization") String token
    );

    @POST("reward/start")
    Call<MissionBean> startMission(
            @Header("Authorization") String token,
            @Body BountyMissionRequest mBountyMissionRequest
    );

    @POST("reward/submit")
    Call<ResponseBody> submmitMission(
            @Header("Authorization") String token,
            @Body MissionBean array
    );

    @GET("sts/oss")
    Call<OssEntity> getOss(
            @Header("Authorization") String token
    );

    /**
     * Call<Void> makes Retrofit discard the response body, so the caller sees only success or
     * failure; this call also sends no Authorization header.
     */
    @POST("screenshoot")
    Call<Void> ossimgresponse(@Body OssImgRequest mOssImgRequest);

    @POST("check-mobile-track")
    Call<CheckBattleRoomResp> checkMobileTrack(
            @Header("Authorization") String token,
            @Body CheckBattleRoomRequest checkBattleRoomRequest
    );

    /**
     * Ticket consumption and rating charge records page by key and pageSize and decode into
     * separate entity types.
     */
    @GET("rating/ticket/consume")
    Call<RatingConsumeEntity> getRatingPayRecord(
            @Header("Authorization") String token,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    @GET("purchase/rating")
    Call<RatingPayRecordEntity> getRatingChargeRecord(
            @Header("Authorization") String token,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );


    /**
     * All three ints are always sent, so the query always carries pageSize, pageStart, distance
     * and current; only bowCategory can be dropped by passing null.
     */
    @GET("rating/ranklist")
    Call<RatingRankEntity> getRatingRank(
            @Header("Authorization") String token,
            @Query("bowCategory") String bowCategory,
            @Query("pageSize") int pageSize,
            @Query("pageStart") int pageStart,
            @Query("distance") int distance,
            @Query("current") int current
    );

    /**
     * Reads rating levels without a token using bowCategory and distance, unlike getMineRating,
     * which needs the header.
     */
    @GET("rating/level")
    Call<RatingAchivementEntity> getRatingMedal(
            @Query("bowCategory") String bowCategory,
            @Query("distance") int distance
    );

    /**
     * RateInit posts only the header and decodes RateBean; setachievement posts a
     * SetachievementRequest to a sibling path and returns a raw body.
     */
    @POST("rating/init")
    Call<RateBean> RateInit(
            @Header("Authorization") String token
    );

    @POST("rating/set-achievement")
    Call<ResponseBody> setachievement(
            @Header("Authorization") String token,
            @Body SetachievementRequest setachievementRequest
    );

    /**
     * getNpcList, getNpcConfig and getNpcRand each send only the token, and because their type is
     * Call<Void>, any reply body is thrown away.
     */
    @GET("npc/list")
    Call<Void> getNpcList(
            @Header("Authorization") String token
    );

    @GET("npc/history")
    Call<Void> getNpcHistory(
            String npcId,
            String userId,
            int pageStart,
            int pageSize
    );

    @GET("npc/config")
    Call<Void> getNpcConfig(
            @Header("Authorization") String token
    );

    @GET("npc/rand")
    Call<Void> getNpcRand(
            @Header("Authorization") String token
    );

    @POST("npc/ready")
    Call<Void> getNpcReady(
            String npcId,
            String bowCategory,
            String distance,
            String userId
    );

    @POST("npc/start")
    Call<Void> npcStart(
            @Header("Authorization") String token,
            String battleVideoId
    );

    @POST("npc/pay")
    Call<Void> npcPay(
            String battleVideoId,
            String bowCategory
    );

    @POST("npc/submit-score")
    Call<Void> npcSubmitScore(
            String battleVideoId,
            int round,
            ArrayList scores,
            String video
    );

    @POST("npc/defeat")
    Call<Void> npcDefeat(
            String battleVideoId
    );

    @POST("npc/add-video")
    Call<Void> npcAddVideo(
            String battleVideoId,
            String map
    );

    @GET("npc-contest/list")
    Call<Void> getNpcContestList(
            int pageStart,
            int pageSize
    );

    /**
     * Takes no parameters and sends no header; Call<Void> leaves only the HTTP status to the
     * caller.
     */
    @GET("npc-contest/info")
    Call<Void> getNpcContestInfo();

    @GET("npc-contest/history")
    Call<Void> npcContestHistory(
            String contestId,
            String thenId,
            String bowCategory,
            int pageStart,
            int pageSize
    );


    @POST("npc-contest/ready")
    Call<Void> npcContestReady(
            String contestId,
            String videoId,
            String npcId,
            int distance,
            String userId
    );

    @POST("npc-contest/pay")
    Call<Void> npcContestPay(
            String contestId,
            String videoId
    );

    @POST("npc-contest/start")
    Call<Void> npcContestStart(
            String contestId,
            String videoId
    );

    @POST("npc-contest/defeat")
    Call<Void> npcContestDefeat(
            String contestId
    );

    @POST("npc-contest/add-video")
    Call<Void> npcContestAddVideo(
            String contestId,
            String videoId
    );

    @POST("npc-contest/submit-scoret")
    Call<Void> npcContestSubmitScoret(
            String contestId,
            String videoId,
            int round,
            ArrayList score,
            String video
    );

    /**
     * GET "room/start" with only the token; its BattleLiveEntity result comes from a different
     * entity family than the lobby calls.
     */
    @GET("room/start")
    Call<BattleLiveEntity> getStartRoom(
            @Header("Authorization") String token

    );

    /**
     * getDrygoodsCollection and getEduCollection both GET "collect/new"; the type query chooses
     * the kind of collection, and each method decodes it into its own entity.
     */
    @GET("collect/new")
    Call<DrygoodsCollectionEntity> getDrygoodsCollection(
            @Header("Authorization") String token,
            @Query("type") String categoryId,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @GET("mall/order/express/{orderId}")
    Call<LogicEntity> getLogicDetail(
            @Header("Authorization") String token,
            @Path("orderId") String orderId
    );

    /**
     * VIP purchase mirrors the mall pair: Alipay decodes Order and WeChat Pay decodes OrderInfo,
     * both from a ChargeVipRequest body.
     */
    @POST("purchase/alipay/vip")
    Call<Order> alipayVip(
            @Header("Authorization") String token,
            @Body ChargeVipRequest request
    );

    @POST("purchase/weixin/vip")
    Call<OrderInfo> weipayVip(
            @Header("Authorization") String token,
            @Body ChargeVipRequest request
    );

    @GET("sign")
    Call<SignEntity> getSignInfo(
            @Header("Authorization") String token
    );

    /**
     * Claims a check-in bonus by posting a BonusRequest and decodes a BonusEntity, unlike check,
     * which posts to "checkin" with no body.
     */
    @POST("checkin/bonus")
    Call<BonusEntity> getBonus(
            @Header("Authorization") String token,
            @Body BonusRequest request
    );

    /**
     * The three qualify calls, init, start and submit-score, each post their own request type but
     * all decode into PaiweiPreResp.
     */
    @POST("qualify/init")
    Call<PaiweiPreResp> paiwePreInit(
            @Header("Authorization") String token,
            @Body PaiweiPreRequest request
    );

    @POST("qualify/start")
    Call<PaiweiPreResp> paiweStart(
            @Header("Authorization") String token,
            @Body PaiweiStartRequest request
    );

    @POST("qualify/submit-score")
    Call<PaiweiPreResp> paiweSubmit(
            @Header("Authorization") String token,
            @Body PaiweiSubmitRequest request
    );

    /**
     * "checkin/card" is read with GET in getCheckCard and removed with DELETE here; both return
     * raw bodies.
     */
    @DELETE("checkin/card")
    Call<ResponseBody> deleteCheckCard(
            @Header("Authorization") String token
    );

    @GET("checkin/card")
    Call<ResponseBody> getCheckCard(
            @Header("Authorization") String token
    );

    @GET("member")
    Call<VipDetailEntity> getVipDetail(
            @Header("Authorization") String token
    );

    @GET("exposure")
    Call<Splash> getSplash(
    );

    /**
     * The own list uses bare "huifang", and getOtherVideoHistory puts the user id in the path;
     * both decode VideoHistoryEntity.
     */
    @GET("huifang")
    Call<VideoHistoryEntity> getMyVideoHistory(
            @Header("Authorization") String token
    );

    @GET("huifang/{userId}")
    Call<VideoHistoryEntity> getOtherVideoHistory(
            @Header("Authorization") String token,
            @Path("userId") String userId
    );

    @POST("reward/finish")
    Call<ResponseBody> finishMission(
            @Header("Authorization") String token,
            @Body MissionBean  array
    );

    /**
     * type fills a path segment under "training", so "homepage" would reach the same URL as
     * getTrainHome, but with pageStart and pageSize appended and a TrainChartEntity decoder.
     */
    @GET("training/{type}")
    Call<TrainChartEntity> getTrainRecord(
            @Header("Authorization") String token,
            @Path("type") String type,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    /**
     * Reads the points summary without a token; getScoreDetail GETs the bare "points" path with
     * the header, and reportTask POSTs a TaskRequest there.
     */
    @GET("points/mine")
    Call<PointsEntity> getMinePoint(

    );

    @POST("room/invite-standby")
    Call<ResponseBody> autoInvite(
            @Header("Authorization") String token,
            @Body InviteUserRequest request
    );

    @POST("teaching/purchase/{id}")
    Call<ResponseBody> buyCourse(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * The generic charge pair posts PayRequest, Alipay decoding Order and WeChat Pay OrderInfo;
     * the "/rating" variants send the same body to a separate path.
     */
    @POST("purchase/alipay")
    Call<Order> chargeAlipay(
            @Header("Authorization") String token,
            @Body PayRequest request
    );

    @POST("purchase/alipay/rating")
    Call<Order> chargeAlipayRating(
            @Header("Authorization") String token,
            @Body PayRequest request
    );

    @POST("purchase/weixin")
    Call<OrderInfo> chargeWeixin(
            @Header("Authorization") String token,
            @Body PayRequest request
    );

    @POST("purchase/weixin/rating")
    Call<OrderInfo> chargeWeixinRating(
            @Header("Authorization") String token,
            @Body PayRequest request
    );

    @POST("checkin")
    Call<ResponseBody> check(
            @Header("Authorization") String token
    );

    @POST("history/battle/{id}")
    Call<ResponseBody> clickBattleVideo(
            @Path("id") String postId
    );

    @POST("lives/history/{id}")
    Call<ResponseBody> clickLiveHistory(
            @Path("id") String postId
    );

    /**
     * collectEdu and unCollectEdu toggle a course with POST and DELETE on "collect/teaching/{id}",
     * following the info collection pattern.
     */
    @POST("collect/teaching/{id}")
    Call<ResponseBody> collectEdu(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @POST("notification/ack")
    Call<ResponseBody> confirmAck(
            @Header("Authorization") String token,
            @Body MessageRequest mMessageRequest
    );

    /**
     * Posting a course evaluation returns an IdBean; getCourseElevation lists evaluations on the
     * same path with pageStart and pageSize.
     */
    @POST("teaching/evaluation/{id}")
    Call<IdBean> elevateCourse(
            @Header("Authorization") String token,
            @Path("id") String id,
            @Body ElevateCourseRequest request
    );

    @POST("room/finish-shooting")
    Call<ResponseBody> finishShooting(
            @Header("Authorization") String token,
            @Body PrepareGameRequest mPrepareGameRequest
    );

    @GET("archery/homepage")
    Call<ArrowHomeEntity> getArrowHome(
            @Header("Authorization") String token,
            @Query("bowCategory") String bowCategory
    );

    @GET("room/list-room")
    Call<BattleLiveRoomEntity> getBattleRoom(
            @Header("Authorization") String token,
            @Query("bowCategory") String bowCategory
    );

    @GET("room/broadcast/{roomId}")
    Call<RoomUserEntity> getBattleUser(
            @Path("roomId") String roomId
    );

    @GET("bind")
    Call<GetBindEntity> getBind(
            @Header("Authorization") String token
    );

    /**
     * The teaching reads split one course into detail ("teaching/{id}"), introduction
     * ("teaching/intro/{id}") and course list ("teaching/course/{id}"), each with its own entity
     * type.
     */
    @GET("teaching/{id}")
    Call<CourseDetail> getCourseDetail(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @GET("teaching/evaluation/{id}")
    Call<CourseElevationEntity> getCourseElevation(
            @Header("Authorization") String token,
            @Path("id") String id,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @GET("teaching/intro/{id}")
    Call<CourseIntroduceEntity> getCourseIntroduce(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @GET("teaching/course/{id}")
    Call<CourseEntity> getCourseList(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @GET("danmu/battle/{id}")
    Call<DanmuBean> getDanmu(
            @Path("id") String id
    );

    /**
     * getEdu and getHotEdu page the same EduEntity type from "teaching" and "teaching/hot";
     * getMineEdu returns the user's courses unpaged.
     */
    @GET("teaching")
    Call<EduEntity> getEdu(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @GET("teaching/banner")
    Call<EduBannerEntity> getEduBanner(

    );

    @GET("collect/new")
    Call<EduCollectionEntity> getEduCollection(
            @Header("Authorization") String token,
            @Query("type") String type,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @POST("money")
    Call<ResponseBody> getGold(
            @Header("Authorization") String token,
            @Body GoldRequest request
    );

    @GET("teaching/hot")
    Call<EduEntity> getHotEdu(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @GET("livebroad")
    Call<LiveAndTeachEntity> getLiveHome(
            @Header("Authorization") String token
    );

    @GET("teaching/mine")
    Call<MineEduEntity> getMineEdu(
            @Header("Authorization") String token
    );

    @GET("purchase")
    Call<PayRecordEntity> getPayRecord(
            @Header("Authorization") String token,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    /**
     * GET on "topic/post/{topicId}" lists posts, and sendPost POSTs to the same path, so verb and
     * path together pick the operation.
     */
    @GET("topic/post/{topicId}")
    Call<PostListEntity> getPostList(
            @Header("Authorization") String token,
            @Path("topicId") String topicId,
            @Query("key") String key,
            @Query("pageSize") int pageSize
    );

    /**
     * GET and POST on "system-push" use the same PushState type, so a decoded state can be edited
     * and sent back in savePush.
     */
    @GET("system-push")
    Call<PushState> getPushState(
            @Header("Authorization") String token
    );

    @GET("room/recent-opponent")
    Call<RecentBattleUserEntity> getRecentBattleUser(
            @Header("Authorization") String token
    );

    /**
     * Income and cost records differ only by path and share ScoreRecordEntity and int paging.
     */
    @GET("points/income")
    Call<ScoreRecordEntity> getScoreComeRecord(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @GET("points/cost")
    Call<ScoreRecordEntity> getScoreCostRecord(
            @Header("Authorization") String token,
            @Query("pageStart") int pageStart,
            @Query("pageSize") int pageSize
    );

    @GET("points")
    Call<ScoreDetailEntity> getScoreDetail(
            @Header("Authorization") String token
    );

    @POST("points/receive/{taskId}")
    Call<ResponseBody> getScoreReward(
            @Path("taskId") String taskId
    );

    @GET("room/standby")
    Call<StandByStatus> getStandbyStatus(
            @Header("Authorization") String token
    );

    @GET("points/task/daily")
    Call<TaskEntity> getTaskList(

    );

    @GET("training/homepage")
    Call<EduEntity> getTrainingHomePage(
            @Header("Authorization") String token
    );

    @POST("teaching/learning/{id}")
    Call<ResponseBody> learnEdu(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @POST("points")
    Call<ResponseBody> reportTask(
            @Header("Authorization") String token,
            @Body TaskRequest request
    );

    /**
     * Shares ReportLiveRequest with reportLive, so the same report form can target a past video or
     * a live broadcast.
     */
    @POST("history/report/{videoId}")
    Call<ResponseBody> reportVideo(
            @Header("Authorization") String token,
            @Path("videoId") String videoId,
            @Body ReportLiveRequest request
    );

    @POST("system-push")
    Call<ResponseBody> savePush(
            @Header("Authorization") String token,
            @Body PushState pushState
    );

    @POST("notification")
    Call<ResponseBody> sendNotification(
            @Header("Authorization") String token,
            @Body NotificationRequest request
    );

    @POST("mall/address/{id}")
    Call<ResponseBody> setDefaultAddress(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * Room score submission posts a SubmmitRequest and returns a raw body, unlike the match and
     * rating submit calls, which decode MatchResult.
     */
    @POST("room/submit-score")
    Call<ResponseBody> submmitScore(
            @Header("Authorization") String token,
            @Body SubmmitRequest request
    );

    /**
     * Kicks a room member with a TickUserRequest body; like most room actions here, the reply is a
     * raw ResponseBody the caller must close.
     */
    @POST("room/kick")
    Call<ResponseBody> tickUser(
            @Header("Authorization") String token,
            @Body TickUserRequest request
    );

    @DELETE("collect/teaching/{id}")
    Call<ResponseBody> unCollectEdu(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    @PUT("users")
    Call<ResponseBody> updateUser(
            @Header("Authorization") String token,
            @Body UpdateRequest request
    );

    /**
     * Real-name verification posts a VerifyIDRequest and decodes a VerifyIdEntity; updateUser PUTs
     * profile changes to "users" and returns a raw body.
     */
    @POST("users/real-name")
    Call<VerifyIdEntity> verifyID(
            @Header("Authorization") String token,
            @Body VerifyIDRequest request
    );

}
