package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.api;

import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述: 星座Retrofit接口（工具集地址）
 */
public interface ConstellationService {

    /**
     * The path is relative to the Retrofit base URL. Every action here answers with an AesEntity.
     */
    String constellationEndpoint = "Constellation.aspx";

    /**
     * 请求只带加密字段d，动作名在加密内容的type里
     */
    @FormUrlEncoded
    @POST(constellationEndpoint)
    Observable<AesEntity> getConstellationData(@FieldMap Map<String, String> map);
}
