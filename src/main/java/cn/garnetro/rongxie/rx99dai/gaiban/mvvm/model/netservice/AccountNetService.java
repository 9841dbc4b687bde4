/*
 * Wraps the Retrofit AccountService API in RxJava 1 observables for account, statistics,
 * tool-list, customer-service and SMS-code requests, all going through the single accountApi proxy
 * created when the enum's one constant initializes. Most methods take the first row of the
 * response and check its result string. When that string is "token" the row is dropped, the user
 * is logged out, and a dialog on the main thread leads to the login screen. getAccountHome and
 * getIncomeOrOutTypes also drop "fail" rows with a toast. Requests are subscribed on the io
 * scheduler and, in most methods, observed on the Android main thread.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.netservice;

import android.app.Activity;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.api.AccountService;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.TotalToolListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilMoreListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountContentEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountHomeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountModelListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountStastisticsEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.IncomeOrOutTypeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.kefu.KefuEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.zhengxin.TanzhiAuthEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.NetWorkApi;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Enum singleton: INSTANCE is the only constant, so accountApi is built once, when the enum class
 * is first initialized.
 */
public enum AccountNetService {

    INSTANCE;

    /**
     * Derives a new Retrofit from getGongjuRetrofit via newBuilder(), swapping in the OkHttpClient
     * from NetWorkApi, then creates the AccountService proxy that every method below shares.
     */
    AccountService accountApi = NetWorkApi.getInstance().getGongjuRetrofit(RxApplication.getInstance().getAppContext())
            .newBuilder()
            .client(NetWorkApi.getInstance().getOkHttpClient(RxApplication.getInstance().getAppContext()))
            .build()
            .create(AccountService.class);

    public Observable<AccountHomeEntity.RowsBean> getAccountHome(Map<String, String> params) {

        // Only the first row is used; an empty rows list makes get(0) throw, which reaches the
        // subscriber as onError.
        return accountApi.getAccountHome(params).
                map(accountHomeEntity -> accountHomeEntity.getRows().get(0)).
                filter(rowsBean -> {
                    String result = rowsBean.getResult();
                    // A "token" result means the session is not accepted. The dialog is pushed to
                    // the main thread through a throwaway just(null) observable, because this
                    // filter runs before observeOn moves emissions there.
                    if (result.equals("token")) {

                        Observable
                                .just(null)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {

                                    showTokenExpiredDialog(rowsBean.getMsg());

                                });

                    }
                    // "fail" rows show the server message as a bottom toast instead of reaching
                    // the subscriber.
                    if (result.equals("fail"))
                        ToastUtils.showBottomToast(rowsBean.getMsg());
                    // Only rows that are neither "token" nor "fail" pass, so on those two results
                    // the subscriber sees completion with no item. A null result throws
                    // NullPointerException at equals() and ends the stream with onError.
                    return !result.equals("token") && !result.equals("fail");
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Same first-row extraction and "token"/"fail" handling as getAccountHome, applied to the
     * income or out type list response.
     */
    public Observable<IncomeOrOutTypeEntity.RowsBean> getIncomeOrOutTypes(Map<String, String> params) {

        return accountApi.getIncomeOrOutTypes(params).
                map(homeBean -> homeBean.getRows().get(0)).
                filter(rowsBean -> {
                    String result = rowsBean.getResult();
                    if (result.equals("token")) {

                        Observable
                                .just(null)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {

                                    showTokenExpiredDialog(rowsBean.getMsg());

                                });

                    }
                    if (result.equals("fail"))
                        ToastUtils.showBottomToast(rowsBean.getMsg());
                    return !result.equals("token") && !result.equals("fail");
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 清除登录信息，弹窗提示后跳转到登录界面
     */
    public void showTokenExpiredDialog(String msg) {

        // Both the dialog and the later login intent are bound to whichever activity is on top at
        // the moment this runs.
        Activity topActivity = RxApplication.getInstance().getTopActivity();
        UserInfoModel userInfoModel = UserInfoModel.getInstance();

        // The phone number is read before logout() so it can still be passed to the login screen
        // as the "phone" extra.
        String phone = userInfoModel.getAllMobile();
        // The user is logged out immediately, before the dialog appears, not when it is confirmed.
        userInfoModel.logout();


        MdDialogUtils.showCancelableConfirmDialog(
                topActivity,
                "提示",
                msg,
                "确定",
                false,
                view -> {
                    IntentUtils intentUtils =
                            new IntentUtils.Builder(topActivity)
                                    .putExtra("view.Title", topActivity.getString(R.string.login))
                                    .putExtra("phone", phone)


                                    .setClass(LoginNewActivity.class)
                                    .build();

                    // When the top activity is MainActivity it stays in the back stack; any other
                    // top activity is finished as the login screen starts.
                    if (topActivity instanceof MainActivity)
                        intentUtils.startActivity(false);
                    else
                        intentUtils.startActivityAndFinish(false);
                });

    }

    /**
     * Unlike getAccountHome, only "token" results are dropped here. "fail" rows reach the
     * subscriber, which must check getResult() itself; every result is logged first.
     */
    public Observable<BaseBean> getBaseBean(Map<String, String> params) {
        return accountApi.getBaseBean(params).
                map(baseEntity -> baseEntity.getRows().get(0)).
                filter(baseBean -> {
                    String result = baseBean.getResult();
                    Logger.e("result :" + result);
                    if (result.equals("token")) {
                        Observable
                                .just(null)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {
                                    showTokenExpiredDialog(baseBean.getMsg());
                                });
                    }
                    return !result.equals("token");
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Same token-only filtering as getBaseBean, applied to the first row of the account list
     * response.
     */
    public Observable<AccountListEntity.RowsBean> getAccountList(Map<String, String> params) {
        return accountApi.getAccountList(params)
                .map(accountListEntity -> accountListEntity.getRows().get(0))
                .filter(rowBean -> {
                    String result = rowBean.getResult();
                    Logger.e("result :" + result);
                    if (result.equals("token")) {
                        Observable
                                .just(null)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {
                                    showTokenExpiredDialog(rowBean.getMsg());
                                });
                    }
                    return !result.equals("token");
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same token-only filtering as getBaseBean, applied to the first row of the statistics
     * response.
     */
    public Observable<AccountStastisticsEntity.RowsBean> getAccountStatistics(Map<String, String> params) {
        return accountApi.getAccountStatistics(params)
                .map(accountStastisticsEntity -> accountStastisticsEntity.getRows().get(0))
                .filter(rowBean -> {
                    String result = rowBean.getResult();
                    Logger.e("result :" + result);
                    if (result.equals("token")) {
                        Observable
                                .just(null)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {
                                    showTokenExpiredDialog(rowBean.getMsg());
                                });
                    }
                    return !result.equals("token");
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pass-through: the whole entity is emitted with no row extraction or result check; only the
     * threads are set.
     */
    public Observable<KefuEntity> getKefu(Map<String, String> params) {
        return
                accountApi.getKefu(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like getKefu, this and the next three methods only set the io and main-thread schedulers, so
     * any "token" or "fail" handling is left to the caller.
     */
    public Observable<TotalToolListEntity> getTotalToolList(Map<String, String> params) {
        return accountApi.getTotalToolList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UtilMoreListEntity> getUtilMoreList(Map<String, String> params) {
        return accountApi.getUtilMoreList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean> getCommonBean(Map<String, String> params) {
        return accountApi.getCommonBean(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<String> getAccountText(Map<String, String> params) {
        return accountApi.getAccountText(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The response carries its payload in the d field of an AesEntity. It is decrypted and parsed
     * into a TanzhiAuthEntity before the usual token filter runs on the parsed result.
     */
    public Observable<TanzhiAuthEntity> getTanzhiAuth(Map<String, String> params) {
        return accountApi.getTanzhiAuth(params)
                .map(new Func1<AesEntity, TanzhiAuthEntity>() {
                    @Override
                    public TanzhiAuthEntity call(AesEntity aesEntity) {
                        return toTanzhiAuth(aesEntity);
                    }

                    // Helper on the anonymous Func1, reached only through call(): decrypts d
                    // through RetrofitUtils, logs the decrypted JSON, then deserializes it with
                    // GsonUtil.
                    public TanzhiAuthEntity toTanzhiAuth(AesEntity aesEntity) {
                        String data = aesEntity.getD();
                        String jsonString = RetrofitUtils.getInstance().decryptString(data);
                        Logger.e("jsonString  --> " + jsonString);
                        return GsonUtil.fromJson(jsonString, TanzhiAuthEntity.class);
                    }
                })
                .filter(tanzhiAuthEntity -> {
                    String result = tanzhiAuthEntity.getResult();
                    Logger.e("result :" + result);
                    if (result.equals("token")) {
                        Observable
                                .just(null)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {
                                    showTokenExpiredDialog(tanzhiAuthEntity.getMsg());
                                });
                    }
                    return !result.equals("token");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only a "suc" first row passes, and the emitted value is that row's inner list. Any other
     * result, including "token", is dropped silently with no logout dialog.
     */
    public Observable<List<AccountContentEntity.RowsBean.ListBean>> getAccountContentList(Map<String, String> params) {
        return accountApi.getAccountContentList(params)
                .map(entity -> entity.getRows().get(0))
                .filter(rowBean -> rowBean.getResult().equals("suc"))
                .map(AccountContentEntity.RowsBean::getList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same "suc" filter as getAccountContentList, but the whole row is emitted. There is no
     * observeOn, so the subscriber is called on the thread the request emits on, not the main
     * thread.
     */
    public Observable<AccountModelListEntity.RowsBean> getAccountModelList(Map<String, String> params) {
        return accountApi.getAccountModelList(params)
                .map(entity -> entity.getRows().get(0))
                .filter(rowBean -> rowBean.getResult().equals("suc"))
                .subscribeOn(Schedulers.io());

    }


    /**
     * The filter checks the first row's result but emits the whole BaseEntity, so callers still
     * receive every row; only "token" responses are dropped.
     */
    public Observable<BaseEntity<BaseBean>> getBaseEntity(Map<String, String> params) {
        return accountApi.getBaseEntity(params)
                .filter(baseEntity -> {
                    BaseBean baseBean = baseEntity.getRows().get(0);
                    String result = baseBean.getResult();
                    Logger.e("result :" + result);
                    if (result.equals("token")) {
                        Observable
                                .just(null)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {
                                    showTokenExpiredDialog(baseBean.getMsg());
                                });
                    }
                    return !result.equals("token");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Maps to the first row with no result check, so "token" or "fail" rows reach the subscriber
     * unchanged.
     */
    public Observable<AccountModelListEntity.RowsBean.ModelBean> getAccountModel(Map<String, String> params) {
        return accountApi.getAccountModel(params)
                .map(entity -> entity.getRows().get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The request map is built from a flat array that alternates keys and values ("type", then
     * "token"). No schedulers or result filter are applied, so the caller chooses the threads and
     * checks the result.
     */
    public Observable<DuanxinEntity.DuanxinBean> requestSmsCode(String type, String token) {

        return accountApi.requestSmsCode(
                RetrofitUtils.getInstance().buildParamMap(new String[]{
                        "type", type,
                        "token", token
                })
        );

    }

    /**
     * Same endpoint and array layout as requestSmsCode, with one more key, "yzm", passed as given.
     */
    public Observable<DuanxinEntity.DuanxinBean> requestSmsCodeWithYzm(String type, String token, String yzm) {

        return accountApi.requestSmsCode(
                RetrofitUtils.getInstance().buildParamMap(new String[]{
                        "type", type,
                        "token", token,
                        "yzm", yzm
                })
        );

    }
}
