/*
 * Declares two form-encoded POST endpoints, relative to the base URL set in InsuranceNetService.
 * Each sends the given map as form fields and returns the raw response body.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述: 保险Retrofit接口
 */
public interface InsuranceService {

    String getDataPath = "baoxian/getdata";
    String noTokenPath = "noToken.aspx";

    @FormUrlEncoded
    @POST(getDataPath)
    Observable<ResponseBody> postGetData(@FieldMap Map<String, String> query);

    @FormUrlEncoded
    @POST(noTokenPath)
    Observable<ResponseBody> postNoToken(@FieldMap Map<String, String> query);

}
