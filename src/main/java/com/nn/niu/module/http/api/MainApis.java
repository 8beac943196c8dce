/*
 * Declares the backend endpoints as a Retrofit service interface. Each method is a POST whose body
 * is a RequestBean and whose reply is wrapped in a BaseBean. The payload type is given as the
 * generic argument, or the BaseBean is left raw where callers only read the status code and
 * message. Paths are relative, so they resolve against whatever base URL the Retrofit instance is
 * built with, and the Flowable return type needs an RxJava 2 call adapter. No request is sent
 * until something subscribes, and each subscription sends a fresh one.
 */
package com.nn.niu.module.http.api;

import com.nn.niu.module.bean.AmountBean;
import com.nn.niu.module.bean.BaoXiangBean;
import com.nn.niu.module.bean.BaseBean;
import com.nn.niu.module.bean.HomeBean;
import com.nn.niu.module.bean.RecordBean;
import com.nn.niu.module.bean.RequestBean;
import com.nn.niu.module.bean.SignInfoBean;
import com.nn.niu.module.bean.TaskListBean;
import com.nn.niu.module.bean.UpdataBean;
import com.nn.niu.module.bean.UserBean;
import com.nn.niu.module.bean.VersionBean;
import com.nn.niu.module.bean.VideoInfoBean;
import com.nn.niu.module.bean.WalletInfoBean;
import com.nn.niu.module.bean.WithdrawalConfigBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MainApis {

    /**
     * When used as the Retrofit base URL, the trailing slash is required: Retrofit rejects a base
     * URL without it, and relative paths such as fontend/user/getLoginCode are resolved under it.
     */
    String HOST = "https://203.0.113.1/";

    /**
     * 当前用户体系相关
     */

    //获取验证码
    @POST("fontend/user/getLoginCode")
    Flowable<BaseBean<Integer>> getLoginCode(@Body RequestBean requestBean);

    //手机登陆
    @POST("fontend/user/userMobileLogin")
    Flowable<BaseBean<UserBean>> userMobileLogin(@Body RequestBean requestBean);

    //微信登陆
    @POST("fontend/user/weChatLogin")
    Flowable<BaseBean<UserBean>> weChatLogin(@Body RequestBean requestBean);


    //第三方体系相关

    //获取第三方渠道应用信息
    @POST("fontend/user/getInfo")
    Flowable<BaseBean> getOtherAppInfo(@Body RequestBean requestBean);


    @POST("fontend/Version/checkVersion")
    Flowable<BaseBean<VersionBean>> checkVersion(@Body RequestBean requestBean);

    @POST("fontend/Traffic/update")
    Flowable<BaseBean<UpdataBean>> update(@Body RequestBean requestBean);

    /**
     * Returns the same UserBean payload type as the two login calls and getUserBean, so one model
     * covers every user response.
     */
    @POST("fontend/user/checkToken")
    Flowable<BaseBean<UserBean>> checkToken(@Body RequestBean requestBean);

    @POST("fontend/index/info")
    Flowable<BaseBean<HomeBean>> getHomeInfo(@Body RequestBean requestBean);

    /**
     * A raw BaseBean carries no parsed payload, so callers such as the home screen branch on
     * getCode() and show getMessage().
     */
    @POST("fontend/index/receiveAward")
    Flowable<BaseBean> receiveAward(@Body RequestBean requestBean);

    @POST("fontend/index/collectCurrency")
    Flowable<BaseBean> collectCurrency(@Body RequestBean requestBean);

    //流量签到
    @POST("fontend/money/signInfo")
    Flowable<BaseBean<SignInfoBean>> getSignInfo(@Body RequestBean requestBean);

    @POST("fontend/money/sign")
    Flowable<BaseBean> sign(@Body RequestBean requestBean);

    @POST("fontend/money/signDouble")
    Flowable<BaseBean> signDouble(@Body RequestBean requestBean);


    //免费领取流量
    //视频
    @POST("fontend/money/videoInfo")
    Flowable<BaseBean<VideoInfoBean>> getVideoInfo(@Body RequestBean requestBean);

    @POST("fontend/money/video")
    Flowable<BaseBean> getVideoGold(@Body RequestBean requestBean);

    //流量宝箱
    @POST("fontend/money/treasureInfo")
    Flowable<BaseBean<BaoXiangBean>> getBaoxiangInfo(@Body RequestBean requestBean);

    @POST("fontend/money/treasure")
    Flowable<BaseBean> treasure(@Body RequestBean requestBean);

    /**
     * newbieTask, welfareTask and treasureTask all reply with TaskListBean, so one model parses
     * all three task lists.
     */
    @POST("fontend/money/newbieTask")
    Flowable<BaseBean<TaskListBean>> newbieTask(@Body RequestBean requestBean);

    //福利中心
    @POST("fontend/money/welfareTask")
    Flowable<BaseBean<TaskListBean>> welfareTask(@Body RequestBean requestBean);


    //流量兑换
    @POST("fontend/cash/config")
    Flowable<BaseBean<WithdrawalConfigBean>> withdrawalConfig(@Body RequestBean requestBean);

    //流量兑换记录
    @POST("fontend/cash/cashList")
    Flowable<BaseBean<RecordBean>> cashList(@Body RequestBean requestBean);

    /**
     * Like getLoginCode, the cash apply call parses its payload as a plain Integer rather than a
     * bean.
     */
    @POST("fontend/cash/apply")
    Flowable<BaseBean<Integer>> cashApply(@Body RequestBean requestBean);

    @POST("fontend/money/amountInfo")
    Flowable<BaseBean<AmountBean>> getAmountInfo(@Body RequestBean requestBean);

    @POST("fontend/Personal/baseInfo")
    Flowable<BaseBean<UserBean>> getUserBean(@Body RequestBean requestBean);

    @POST("fontend/Personal/idCardAuth")
    Flowable<BaseBean> idCardAuth(@Body RequestBean requestBean);

    @POST("fontend/Personal/weChatAuth")
    Flowable<BaseBean<UserBean>> weChatAuth(@Body RequestBean requestBean);

    @POST("fontend/Personal/inviteCode")
    Flowable<BaseBean> inviteCode(@Body RequestBean requestBean);

    @POST("fontend/Personal/mobileAuth")
    Flowable<BaseBean> mobileAuth(@Body RequestBean requestBean);

    @POST("fontend/Personal/walletInfo")
    Flowable<BaseBean<WalletInfoBean>> walletInfo(@Body RequestBean requestBean);

    @POST("fontend/money/treasureTask")
    Flowable<BaseBean<TaskListBean>> treasureTask(@Body RequestBean requestBean);
}
