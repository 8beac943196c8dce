package com.nn.niu.module.http;

import com.nn.niu.module.bean.AmountBean;
import com.nn.niu.module.bean.AuthBean;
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
import com.nn.niu.module.bean.WalletInfoBean;
import com.nn.niu.module.bean.WithdrawalConfigBean;
import com.nn.niu.module.http.api.MainApis;
import com.nn.niu.utils.FlowBean;

import java.util.List;

import io.reactivex.Flowable;

/**
 * 网络请求入口：每个方法对应 MainApis 的一个接口，零散参数装进 RequestBean
 */
public class RetrofitHelper {

    private final MainApis mainApis;

    public RetrofitHelper(MainApis mainApis) {
        this.mainApis = mainApis;
    }

    public Flowable<BaseBean<Integer>> getLoginCode(String mobile) {
        RequestBean bean = new RequestBean();
        bean.setMobile(mobile);
        return mainApis.getLoginCode(bean);
    }

    public Flowable<BaseBean<UserBean>> userMobileLogin(UserBean userBean) {
        return mainApis.userMobileLogin(userBean);
    }

    public Flowable<BaseBean> getOtherAppInfo(List<FlowBean> appList) {
        RequestBean bean = new RequestBean();
        bean.setApp_list(appList);
        return mainApis.getOtherAppInfo(bean);
    }

    public Flowable<BaseBean<VersionBean>> checkVersion() {
        return mainApis.checkVersion(new RequestBean());
    }

    public Flowable<BaseBean<UpdataBean>> update(UpdataBean updataBean) {
        return mainApis.update(updataBean);
    }

    public Flowable<BaseBean<HomeBean>> getHomeInfo(UpdataBean updataBean) {
        return mainApis.getHomeInfo(updataBean);
    }

    public Flowable<BaseBean> receiveAward() {
        return mainApis.receiveAward(new RequestBean());
    }

    public Flowable<BaseBean> collectCurrency(HomeBean.CurrencyListBean currencyListBean) {
        return mainApis.collectCurrency(currencyListBean);
    }

    public Flowable<BaseBean<SignInfoBean>> getSignInfo(SignInfoBean signInfoBean) {
        return mainApis.getSignInfo(signInfoBean);
    }

    public Flowable<BaseBean> sign() {
        return mainApis.sign(new RequestBean());
    }

    public Flowable<BaseBean> signDouble() {
        return mainApis.signDouble(new RequestBean());
    }

    public Flowable<BaseBean> getVideoGold(String taskCode) {
        RequestBean bean = new RequestBean();
        bean.setTask_code(taskCode);
        return mainApis.getVideoGold(bean);
    }

    public Flowable<BaseBean<BaoXiangBean>> getBaoxiangInfo() {
        return mainApis.getBaoxiangInfo(new RequestBean());
    }

    public Flowable<BaseBean> treasure() {
        return mainApis.treasure(new RequestBean());
    }

    public Flowable<BaseBean<TaskListBean>> treasureTask(int status, int page, int num) {
        return mainApis.treasureTask(taskPage(status, page, num));
    }

    public Flowable<BaseBean<TaskListBean>> newbieTask(int status, int page, int num) {
        return mainApis.newbieTask(taskPage(status, page, num));
    }

    public Flowable<BaseBean<TaskListBean>> welfareTask(int status, int page, int num) {
        return mainApis.welfareTask(taskPage(status, page, num));
    }

    private RequestBean taskPage(int status, int page, int num) {
        RequestBean bean = new RequestBean();
        bean.setStatus(status);
        bean.setPage(page);
        bean.setNum(num);
        return bean;
    }

    public Flowable<BaseBean<WithdrawalConfigBean>> withdrawalConfig() {
        return mainApis.withdrawalConfig(new RequestBean());
    }

    public Flowable<BaseBean<RecordBean>> cashList(int page, int size) {
        RequestBean bean = new RequestBean();
        bean.setPage(page);
        bean.setSize(size);
        return mainApis.cashList(bean);
    }

    public Flowable<BaseBean<Integer>> cashApply(String money) {
        RequestBean bean = new RequestBean();
        bean.setMoney(money);
        return mainApis.cashApply(bean);
    }

    public Flowable<BaseBean<AmountBean>> getAmountInfo() {
        return mainApis.getAmountInfo(new RequestBean());
    }

    public Flowable<BaseBean<UserBean>> getUserBean() {
        return mainApis.getUserBean(new RequestBean());
    }

    public Flowable<BaseBean> idCardAuth(AuthBean authBean) {
        return mainApis.idCardAuth(authBean);
    }

    public Flowable<BaseBean> inviteCode(String code) {
        RequestBean bean = new RequestBean();
        bean.setCode(code);
        return mainApis.inviteCode(bean);
    }

    public Flowable<BaseBean> mobileAuth(AuthBean authBean) {
        return mainApis.mobileAuth(authBean);
    }

    public Flowable<BaseBean<WalletInfoBean>> walletInfo() {
        return mainApis.walletInfo(new RequestBean());
    }
}
