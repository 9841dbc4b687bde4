/*
 * Stores and looks up gesture passwords in the local LitePal database, keyed by phone number. It
 * also holds an in-memory enabled flag and passes SMS code requests straight to the account
 * network service.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GesturePassword;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.netservice.AccountNetService;

import com.orhanobut.logger.Logger;

import org.litepal.crud.DataSupport;

import rx.Observable;

public class GestureModel extends BaseModel {

    private static GestureModel instance;
    /**
     * Lives only in memory, starts false, and is neither read from nor written to the database
     * here.
     */
    private boolean enabled = false;

    private GestureModel() {

    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static GestureModel getInstance() {
        if (instance == null) {
            synchronized (GestureModel.class) {
                if (instance == null) {
                    instance = new GestureModel();
                }
            }
        }

        return instance;
    }

    public GesturePassword findByPhone(String phoneNum) {
        // Signed out there is no phone, and no gesture password.
        if (phoneNum == null) {
            return null;
        }
        GesturePassword _passwordEntity = DataSupport
                .where("phoneNum = ?", phoneNum)
                .findFirst(GesturePassword.class);
        // Logs true when no stored password was found for that phone.
        Logger.i("phoneNum = " + phoneNum + "GesturePassword = " + (_passwordEntity == null));
        return _passwordEntity;
    }

    public void deleteByPhone(String phoneNum) {
        // Removes every row with that phone number, so any duplicate rows are deleted together.
        DataSupport.deleteAll(GesturePassword.class, "phoneNum = ?", phoneNum);
    }

    /**
     * Acts as an upsert on phoneNum: an existing row for that phone is updated in place through
     * saveOrUpdate, otherwise a new row is inserted; the boolean is the database call's result.
     */
    public boolean saveGesturePassword(GesturePassword password) {
        if (DataSupport.isExist(GesturePassword.class, "phoneNum = ?", password.getPhoneNum())) {
            return password.saveOrUpdate("phoneNum = ?", password.getPhoneNum());
        } else {
            return password.save();
        }
    }

    public Observable<DuanxinEntity.DuanxinBean> requestSmsCode(String mobile, String type){
        return AccountNetService.INSTANCE.requestSmsCode(mobile, type);
    }

    public Observable<DuanxinEntity.DuanxinBean> requestSmsCodeWithType(String mobile, String type, String paramType){
        // paramType is passed as the third argument of requestSmsCodeWithYzm; requestSmsCode takes
        // no such argument.
        return AccountNetService.INSTANCE.requestSmsCodeWithYzm(mobile, type, paramType);
    }

}
