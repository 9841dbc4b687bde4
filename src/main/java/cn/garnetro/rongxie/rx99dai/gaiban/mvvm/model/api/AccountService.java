package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.api;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.TotalToolListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilMoreListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountContentEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountHomeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountModelListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountStastisticsEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.IncomeOrOutTypeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.kefu.KefuEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述: 改版记账、工具列表、客服、征信Retrofit接口（工具集地址）。
 * 所有请求发往同一路径，由表单里的type（或加密内容里的type）决定服务端动作。
 */
public interface AccountService {

    /**
     * The path is resolved against the Retrofit base URL. Every method posts here and they differ
     * only in reply type, so a caller must use the method whose reply fits the action named in its
     * map.
     */
    String accountEndpoint = "JiZhang.aspx";

    /**
     * Each map entry becomes a form field, and Retrofit rejects a null key or value. Nothing is
     * sent until the Observable is subscribed, and each subscription sends the request again.
     */
    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<AccountHomeEntity> getAccountHome(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<IncomeOrOutTypeEntity> getIncomeOrOutTypes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<BaseEntity<BaseBean>> getBaseBean(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<AccountListEntity> getAccountList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<AccountStastisticsEntity> getAccountStatistics(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<KefuEntity> getKefu(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<TotalToolListEntity> getTotalToolList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<UtilMoreListEntity> getUtilMoreList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<BaseBean> getCommonBean(@FieldMap Map<String, String> map);

    /**
     * A String reply needs a converter for String registered with the Retrofit instance.
     */
    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<String> getAccountText(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<AesEntity> getTanzhiAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<AccountContentEntity> getAccountContentList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<AccountModelListEntity> getAccountModelList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<BaseEntity<BaseBean>> getBaseEntity(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<BaseEntity<AccountModelListEntity.RowsBean.ModelBean>> getAccountModel(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(accountEndpoint)
    Observable<DuanxinEntity.DuanxinBean> requestSmsCode(@FieldMap Map<String, String> map);
}
