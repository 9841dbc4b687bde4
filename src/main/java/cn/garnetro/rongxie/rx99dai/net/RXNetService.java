/*
 * Declares the app's HTTP calls as a Retrofit interface. Each abstract method becomes one request:
 * its path is a constant or literal resolved against the base URL of the Retrofit instance that
 * builds it, and its form body or query comes from the method's arguments. A caller passes one of
 * four things: a map of fields, a single string in the field named d, a multipart part, or a whole
 * URL. Every call returns an RxJava 1 Observable, so that instance needs an Rx call adapter and a
 * converter for the entity types. Nothing is sent until the Observable is subscribed, and each
 * subscription sends the request again.
 */
package cn.garnetro.rongxie.rx99dai.net;

import cn.garnetro.rongxie.rx99dai.entity.BaoXianEntry;
import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.GetAccountInfo;
import cn.garnetro.rongxie.rx99dai.entity.JiaShiZhengEntity;
import cn.garnetro.rongxie.rx99dai.entity.PeriodEntity;
import cn.garnetro.rongxie.rx99dai.entity.SheBaoAndGongJiJinUpdateRes;
import cn.garnetro.rongxie.rx99dai.entity.ShebaoDataSourceRes;
import cn.garnetro.rongxie.rx99dai.entity.WeiChangeEntuty;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CarDiyaEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CheckCreditRes;
import cn.garnetro.rongxie.rx99dai.entity.extbase.ChepaiEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardChoiceEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DianzanEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DiyaBaseInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.JinghuaEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.LuntanZhuyeEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.MyHuitieEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.OtherInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.SimpleSectionEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.TieziShareEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.WorkAndIncomeEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.shebao.ShebaoTimeEntity;
import cn.garnetro.rongxie.rx99dai.entity.gongju.ShebaoJsRes;
import cn.garnetro.rongxie.rx99dai.entity.loan.ShouyeDataV2Entity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.BankEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CreCardIndexEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ExpressCompEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ExpressHistoryEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.FanyiEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.InteractEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.SectionEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.TianqiEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.WannianliEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherBg;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherJsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * None of the fixed paths here starts with a slash, so each is appended to the base URL's path
 * instead of replacing it. Retrofit also rejects a base URL that does not end in a slash.
 */
public interface RXNetService {
    /**
     * Shared path for calls that send one string named d, as a form field or, for the upload, as a
     * query parameter; both read the reply as AesEntity.
     */
    String encryptedEndpoint = "encrypted.aspx";
    /**
     * Used by postNoTokenData and postNoTokenPayload, which match in path, argument and return
     * type, so both send the same request for the same string.
     */
    String noTokenEndpoint = "noToken.aspx";
    /**
     * Many POSTs share this path and send a field map, differing only in the entity type the reply
     * is converted to. The server can tell them apart only by the fields the caller puts in the
     * map.
     */
    String decryptedEndpoint = "decrypted.aspx";
    String forumEndpoint = "luntan.aspx";
    String drivingLicenseEndpoint = "JiaShiZhengChaFen.aspx";
    String carEndpoint = "che.aspx";
    /**
     * Unlike most paths here it has no .aspx suffix; it serves the violation form posts and the
     * multipart uploadViolationFile.
     */
    String trafficViolationEndpoint = "c_chaweizhang/chaweizhang";
    String realtimeLoanEndpoint = "shishidai.aspx";
    String alipayViolationEndpoint = "alipay/wzdj";
    String maintenanceEndpoint = "BaoYang.aspx?";
    String safetyDeviceEndpoint = "G_AnQuanQi/AnQuanQi";
    String rechargeDataEndpoint = "chongzhi/getdata";
    String phoneBillEndpoint = "huafei.aspx";
    String wealthEndpoint = "CaiFu.aspx";
    String carValuationEndpoint = "CarGuJia.aspx";
    String socialSecurityEndpoint = "shebao.aspx";
    String housingFundEndpoint = "gongjijin.aspx";
    String toolAddressEndpoint = "GetToolAddress.aspx";
    String socialFundEndpoint = "SocialSecurityAccumulationFund.aspx";
    String weatherEndpoint = "tianqi.aspx";
    String lunarCalendarEndpoint = "wannianli.aspx";
    String financeEndpoint = "caiwu.aspx";
    String expressEndpoint = "kuaidi.aspx";
    String notesEndpoint = "BiJi.aspx";
    String businessCardEndpoint = "BusinessCardManagement.aspx";

    /**
     * The three driving-license calls post the same kind of map to one path, so the map's contents
     * decide what the server answers, and each method only fixes which entity the converter
     * builds.
     */
    @FormUrlEncoded
    @POST(RXNetService.drivingLicenseEndpoint)
    Observable<JiaShiZhengEntity.JSZBean> getDrivingLicenseInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(RXNetService.drivingLicenseEndpoint)
    Observable<JiaShiZhengEntity.CxUrl> getDrivingLicenseUrl(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(RXNetService.drivingLicenseEndpoint)
    Observable<AesEntity.RowsBean> getDrivingLicenseRows(@FieldMap Map<String, String> map);

    /**
     * As a GET, the map's entries go into the query string rather than a form body. A null map, or
     * a null key or value in it, makes Retrofit fail the call with an IllegalArgumentException.
     */
    @GET(RXNetService.carEndpoint)
    Observable<WeiChangeEntuty.JianCheng> queryCarAbbreviation(@QueryMap Map<String, String> map);

    /**
     * Same path as the violation calls below; only this one reads WeiZhangType, and the rest read
     * AesEntity.RowsBean.
     */
    @FormUrlEncoded
    @POST(RXNetService.trafficViolationEndpoint)
    Observable<WeiChangeEntuty.WeiZhangType> queryViolationTypes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(RXNetService.trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> queryViolationRecords(@FieldMap Map<String, String> map);

    /**
     * Inside the interface the unqualified name refers to the same constant as
     * RXNetService.trafficViolationEndpoint, so both spellings give the same path.
     */
    @FormUrlEncoded
    @POST(trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> queryViolationDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> queryViolationStatus(@FieldMap Map<String, String> map);

    /**
     * The path is written out rather than taken from trafficViolationEndpoint, and its letter case
     * differs from it, so changing that constant leaves this call as it is.
     */
    @FormUrlEncoded
    @POST("C_CHAWEIZHANG/chaweizhang")
    Observable<AesEntity.RowsBean> queryViolationCase(@FieldMap Map<String, String> map);

    /**
     * queryViolationDeposit at the end of the interface posts to this same car valuation path.
     */
    @FormUrlEncoded
    @POST(carValuationEndpoint)
    Observable<AesEntity.RowsBean> queryCarValuation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> queryViolationFine(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> queryViolationPoints(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> queryViolationCity(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> queryViolationVehicle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> queryViolationOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> queryViolationPayment(@FieldMap Map<String, String> map);

    /**
     * Both Alipay violation calls share path and signature, so the same map yields the same
     * request.
     */
    @FormUrlEncoded
    @POST(alipayViolationEndpoint)
    Observable<AesEntity.RowsBean> queryAlipayViolation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(alipayViolationEndpoint)
    Observable<AesEntity.RowsBean> queryAlipayViolationRecords(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> queryViolationNotice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> queryViolationRegion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> queryViolationHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> submitViolationQuery(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> queryViolationFeedback(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(trafficViolationEndpoint)
    Observable<AesEntity.RowsBean> queryViolationExtra(@FieldMap Map<String, String> map);

    /**
     * queryHousingFundStatus also reads CitySbOrGjjStatusRes, but from the housing fund path.
     */
    @FormUrlEncoded
    @POST(RXNetService.socialSecurityEndpoint)
    Observable<CitySbOrGjjStatusRes> querySocialSecurityStatus(@FieldMap Map<String, String> map);

    /**
     * fetchAdvert reads this same path with GET and a query map, and queryToolAddress and
     * queryToolCategory post to it for AesEntity.
     */
    @FormUrlEncoded
    @POST(RXNetService.toolAddressEndpoint)
    Observable<GetAccountInfo> queryAccountInfo(@FieldMap Map<String, String> map);

    /**
     * No arguments, so every call sends an identical GET; the body is converted straight to a list
     * of BaoXianEntry.
     */
    @GET("Reminder_CheXian/GetBaoXianList")
    Observable<ArrayList<BaoXianEntry>> listInsurance();

    /**
     * Retrofit form-encodes the string as the field d, and a null string leaves that field out of
     * the body.
     */
    @FormUrlEncoded
    @POST(RXNetService.encryptedEndpoint)
    Observable<AesEntity> postEncryptedData(@Field("d") String str);

    @Multipart
    @POST(RXNetService.encryptedEndpoint)
    Observable<AesEntity> uploadEncryptedFile(@Query("d") String str, @Part MultipartBody.Part part);

    @FormUrlEncoded
    @POST(weatherEndpoint)
    Observable<WeatherBg> queryWeatherBackground(@FieldMap Map<String, String> map);

    /**
     * fetchNotesPrimary and fetchNotesSecondary differ only in name, so the choice between them
     * does not change the request.
     */
    @FormUrlEncoded
    @POST(notesEndpoint)
    Observable<AesEntity> fetchNotesPrimary(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(notesEndpoint)
    Observable<AesEntity> fetchNotesSecondary(@FieldMap Map<String, String> map);

    /**
     * A GET on the tool address path that carries the map as query parameters; the POSTs to the
     * same path send a form body instead.
     */
    @GET(toolAddressEndpoint)
    Observable<AdvertEntity> fetchAdvert(@QueryMap Map<String, String> map);

    /**
     * This literal equals safetyDeviceEndpoint, so the annotation does not follow that constant if
     * it changes.
     */
    @FormUrlEncoded
    @POST("G_AnQuanQi/AnQuanQi")
    Observable<AesEntity> querySafetyDevice(@FieldMap Map<String, String> map);

    /**
     * This literal equals maintenanceEndpoint, including its trailing question mark, and is not
     * tied to that constant.
     */
    @FormUrlEncoded
    @POST("BaoYang.aspx?")
    Observable<AesEntity.RowsBean> queryMaintenance(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(wealthEndpoint)
    Observable<AesEntity.RowsBean> queryWealth(@FieldMap Map<String, String> map);

    /**
     * The thirteen business-card calls down to countBusinessCards all post a field map to one path
     * and read AesEntity, so the caller's map alone selects the operation.
     */
    @FormUrlEncoded
    @POST(businessCardEndpoint)
    Observable<AesEntity> saveBusinessCardProfile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(businessCardEndpoint)
    Observable<AesEntity> saveBusinessCardContact(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(businessCardEndpoint)
    Observable<AesEntity> saveBusinessCardCompany(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(businessCardEndpoint)
    Observable<AesEntity> saveBusinessCardImage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(businessCardEndpoint)
    Observable<AesEntity> saveBusinessCardTemplate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(businessCardEndpoint)
    Observable<AesEntity> saveBusinessCardQrCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(businessCardEndpoint)
    Observable<AesEntity> shareBusinessCard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(businessCardEndpoint)
    Observable<AesEntity> listBusinessCards(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(businessCardEndpoint)
    Observable<AesEntity> deleteBusinessCard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(businessCardEndpoint)
    Observable<AesEntity> collectBusinessCard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(businessCardEndpoint)
    Observable<AesEntity> searchBusinessCards(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(businessCardEndpoint)
    Observable<AesEntity> updateBusinessCardStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(businessCardEndpoint)
    Observable<AesEntity> countBusinessCards(@FieldMap Map<String, String> map);

    /**
     * Replies from the social security path are read as ShebaoTimeEntity here, as
     * CitySbOrGjjStatusRes or ShebaoDataSourceRes by the status and data-source calls, and as
     * AesEntity by payment and detail.
     */
    @FormUrlEncoded
    @POST(socialSecurityEndpoint)
    Observable<ShebaoTimeEntity> queryShebaoTime(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(RXNetService.socialSecurityEndpoint)
    Observable<AesEntity> querySocialSecurityPayment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(RXNetService.socialSecurityEndpoint)
    Observable<AesEntity> querySocialSecurityDetail(@FieldMap Map<String, String> map);

    /**
     * The housing fund calls follow the same pattern as the social security ones, with a summary
     * read as ShebaoDataSourceRes and a remark read as AesEntity.
     */
    @FormUrlEncoded
    @POST(housingFundEndpoint)
    Observable<CitySbOrGjjStatusRes> queryHousingFundStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(housingFundEndpoint)
    Observable<AesEntity> queryHousingFundPayment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(housingFundEndpoint)
    Observable<AesEntity> queryHousingFundDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(socialSecurityEndpoint)
    Observable<ShebaoDataSourceRes> querySocialSecurityDataSource(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(housingFundEndpoint)
    Observable<ShebaoDataSourceRes> queryHousingFundDataSource(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(toolAddressEndpoint)
    Observable<AesEntity> queryToolAddress(@FieldMap Map<String, String> map);

    /**
     * Most social fund calls read AesEntity, but querySocialFundSummary and querySocialFundItems
     * read AesEntity.RowsBean. Moving a method between the two types changes how that reply is
     * parsed.
     */
    @FormUrlEncoded
    @POST(socialFundEndpoint)
    Observable<AesEntity> querySocialFundBalance(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(socialFundEndpoint)
    Observable<AesEntity> querySocialFundRecords(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(socialFundEndpoint)
    Observable<AesEntity> querySocialFundDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(socialFundEndpoint)
    Observable<AesEntity> querySocialFundStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(socialFundEndpoint)
    Observable<AesEntity> querySocialFundRate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(socialFundEndpoint)
    Observable<AesEntity.RowsBean> querySocialFundSummary(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(socialFundEndpoint)
    Observable<AesEntity.RowsBean> querySocialFundItems(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(socialFundEndpoint)
    Observable<AesEntity> querySocialFundRemark(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(toolAddressEndpoint)
    Observable<AesEntity> queryToolCategory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(housingFundEndpoint)
    Observable<ShebaoDataSourceRes> queryHousingFundSummary(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(housingFundEndpoint)
    Observable<AesEntity> queryHousingFundRemark(@FieldMap Map<String, String> map);

    /**
     * The weather path feeds three types, WeatherBg, TianqiEntity and WeatherEntity, one per
     * method.
     */
    @FormUrlEncoded
    @POST(weatherEndpoint)
    Observable<TianqiEntity> queryWeatherForecast(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(weatherEndpoint)
    Observable<WeatherEntity> queryWeatherDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(lunarCalendarEndpoint)
    Observable<WannianliEntity> queryLunarCalendar(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(financeEndpoint)
    Observable<BankEntity> queryBankInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(expressEndpoint)
    Observable<ExpressCompEntity> queryExpressCompany(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(expressEndpoint)
    Observable<ExpressHistoryEntity> queryExpressHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(noTokenEndpoint)
    Observable<AesEntity> postNoTokenData(@Field("d") String str);

    /**
     * Same upload shape as uploadEncryptedFile, sent to the traffic violation path.
     */
    @Multipart
    @POST(trafficViolationEndpoint)
    Observable<AesEntity> uploadViolationFile(@Query("d") String str, @Part MultipartBody.Part part);

    @FormUrlEncoded
    @POST(decryptedEndpoint)
    Observable<AesEntity> postDecryptedData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(noTokenEndpoint)
    Observable<AesEntity> postNoTokenPayload(@Field("d") String str);

    @FormUrlEncoded
    @POST(decryptedEndpoint)
    Observable<CheckCreditRes> checkCredit(@FieldMap Map<String, String> map);

    /**
     * The whole address comes from the argument: a relative string is resolved against the base
     * URL, an absolute one replaces it, and null fails the call.
     */
    @GET
    Observable<ShebaoJsRes> fetchShebaoJs(@Url String str);

    @FormUrlEncoded
    @POST(decryptedEndpoint)
    Observable<DefaultEntity> fetchDefaultData(@FieldMap Map<String, String> map);

    @GET
    Observable<SheBaoAndGongJiJinUpdateRes> fetchSocialFundUpdate(@Url String str);

    /**
     * Same path and map as fetchHotPro, but the reply is converted to a list of HotproBean rather
     * than one.
     */
    @FormUrlEncoded
    @POST(realtimeLoanEndpoint)
    Observable<List<ShouyeDataV2Entity.HotproBean>> listHotPros(@FieldMap Map<String, String> map);

    @GET("")
    Observable<ShebaoJsRes> fetchEmptyPathJs(@Url String str);

    @FormUrlEncoded
    @POST(realtimeLoanEndpoint)
    Observable<ShouyeDataV2Entity.HotproBean> fetchHotPro(@FieldMap Map<String, String> map);

    @GET
    Observable<AesEntity> fetchRawData(@Url String str);

    @FormUrlEncoded
    @POST(decryptedEndpoint)
    Observable<WorkAndIncomeEntity> queryWorkAndIncome(@FieldMap Map<String, String> map);

    @GET
    Observable<FanyiEntity> fetchTranslation(@Url String str);

    @FormUrlEncoded
    @POST(decryptedEndpoint)
    Observable<OtherInfoEntity> queryOtherInfo(@FieldMap Map<String, String> map);

    @GET
    Observable<WeatherJsEntity> fetchWeatherJs(@Url String str);

    @FormUrlEncoded
    @POST(decryptedEndpoint)
    Observable<DiyaBaseInfoEntity> queryPledgeBaseInfo(@FieldMap Map<String, String> map);

    /**
     * Object leaves the Java type of the result to the registered converter.
     */
    @GET
    Observable<Object> fetchObject(@Url String str);

    @FormUrlEncoded
    @POST(decryptedEndpoint)
    Observable<ChepaiEntity> queryPlateNumber(@FieldMap Map<String, String> map);

    @GET
    Observable<ResponseBody> fetchResponseBody(@Url String str);

    @FormUrlEncoded
    @POST(decryptedEndpoint)
    Observable<CarDiyaEntity> queryCarPledge(@FieldMap Map<String, String> map);

    /**
     * postSafetyData and postPeriodData send the same d field to the safety device path and differ
     * only in reading AesEntity or PeriodEntity.
     */
    @FormUrlEncoded
    @POST(safetyDeviceEndpoint)
    Observable<AesEntity> postSafetyData(@Field("d") String str);

    @FormUrlEncoded
    @POST(decryptedEndpoint)
    Observable<CreCardChoiceEntity> queryCreditCardChoice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(safetyDeviceEndpoint)
    Observable<PeriodEntity> postPeriodData(@Field("d") String str);

    @FormUrlEncoded
    @POST(decryptedEndpoint)
    Observable<CreCardEntity> queryCreditCard(@FieldMap Map<String, String> map);

    /**
     * This literal equals rechargeDataEndpoint and is not tied to that constant.
     */
    @FormUrlEncoded
    @POST("chongzhi/getdata")
    Observable<AesEntity.RowsBean> postRechargeData(@Field("d") String str);

    @FormUrlEncoded
    @POST(decryptedEndpoint)
    Observable<BaseBean> queryBaseInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(phoneBillEndpoint)
    Observable<AesEntity.RowsBean> postPhoneBillData(@Field("d") String str);

    @FormUrlEncoded
    @POST(decryptedEndpoint)
    Observable<CreCardIndexEntity> queryCreditCardIndex(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(decryptedEndpoint)
    Observable<ShouyeDataV2Entity> queryHomeData(@FieldMap Map<String, String> map);

    /**
     * The forum calls down to queryPostShare all post a field map to one path; each method only
     * fixes the entity type, from section lists to the forum home and post sharing.
     */
    @FormUrlEncoded
    @POST(forumEndpoint)
    Observable<SectionEntity> querySectionList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(forumEndpoint)
    Observable<SimpleSectionEntity> querySimpleSectionList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(forumEndpoint)
    Observable<InteractEntity> queryInteractList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(forumEndpoint)
    Observable<DianzanEntity> queryLikeList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(forumEndpoint)
    Observable<JinghuaEntity> queryEssenceList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(forumEndpoint)
    Observable<MyHuitieEntity> queryMyInvitationList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(forumEndpoint)
    Observable<DefaultEntity> queryForumDefault(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(forumEndpoint)
    Observable<LuntanZhuyeEntity> queryForumHome(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(forumEndpoint)
    Observable<TieziShareEntity> queryPostShare(@FieldMap Map<String, String> map);

    /**
     * Posts to the car valuation path shared with queryCarValuation, reading AesEntity rather than
     * AesEntity.RowsBean.
     */
    @FormUrlEncoded
    @POST(carValuationEndpoint)
    Observable<AesEntity> queryViolationDeposit(@FieldMap Map<String, String> map);
}
