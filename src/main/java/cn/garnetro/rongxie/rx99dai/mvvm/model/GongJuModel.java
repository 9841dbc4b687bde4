/*
 * Wraps two encrypted user-info requests, one to fetch and one to delete. Each returns an
 * Observable that decrypts the response's d field and parses it with Gson into the result entity.
 * Requests run on the IO scheduler and results arrive on the main thread.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import cn.garnetro.rongxie.rx99dai.entity.gongju.DeleteUserInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.gongju.GetUserInfoEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;

import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GongJuModel extends BaseModel {

    private static volatile GongJuModel instance;

    private GongJuModel() {
    }

    public static GongJuModel getInstance(){
        if (instance == null){
            synchronized (GongJuModel.class){
                if (instance == null){
                    instance = new GongJuModel();
                }
            }
        }

        return instance;
    }


    /**
     * 获取user_info
     */
    public Observable<GetUserInfoEntity> getUserInfo(String code, String result) {
        // Sends type GetUserInfo in the clear and, under d, an encrypted JSON holding token set to
        // code and type set to result.
        return RetrofitUtils.getInstance().querySocialFundStatus(RetrofitUtils.getInstance().buildParamMap(
                "type", "GetUserInfo",
                "d", RetrofitUtils.getInstance().encryptJsonPairs("token", code,"type",result)
        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> {
                    // This map comes after observeOn, so decryption, logging and parsing all run
                    // on the main thread.
                    String srcStr = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.GET_USER_INFO= >" + srcStr);
                    GetUserInfoEntity entity = GsonUtil.fromJson(srcStr, GetUserInfoEntity.class);
                    return entity;
                });
    }

    /**
     *  删除user_info
     */
    public Observable<DeleteUserInfoEntity> deleteUserInfo(String code, String Userid,String result) {
        // Same flow as getUserInfo but through querySocialFundRate, with type DelUserInfo and the
        // encrypted JSON also carrying userId.
        return RetrofitUtils.getInstance().querySocialFundRate(RetrofitUtils.getInstance().buildParamMap(
                "type", "DelUserInfo",
                "d", RetrofitUtils.getInstance().encryptJsonPairs("token", code,"type",result,"userId",Userid)
        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> {
                    String srcStr = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.DEL_USER_INFO= >" + srcStr);
                    DeleteUserInfoEntity entity = GsonUtil.fromJson(srcStr, DeleteUserInfoEntity.class);
                    return entity;
                });
    }
}
