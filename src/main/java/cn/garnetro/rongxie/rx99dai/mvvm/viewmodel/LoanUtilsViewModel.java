package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.car.CarGuzhiEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.BankEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarPinpaiEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarSeriesEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarSeriesModelEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ExpressCompEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ExpressHistoryEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.car.MaicheUrlEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.zhengxin.TanzhiAuthEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.LoanUrilsModel;

import java.util.List;

import rx.Observable;

/**
 * Forwards to the LoanUrilsModel singleton: adverts, car valuation, credit, social security,
 * banks and express lookups.
 */
public class LoanUtilsViewModel extends ViewModel {
    private LoanUrilsModel model;

    public LoanUtilsViewModel() {
        // The model is a shared singleton, so every LoanUtilsViewModel reaches the same instance.
        this.model = LoanUrilsModel.getInstance();
    }

    public LiveData<AdvertEntity> getAdvert(String position) {
        return model.fetchAdvert(position);
    }

    public Observable<List<CarPinpaiEntity.DataBean>> getCarBrands() {
        return model.fetchCarBrands();
    }

    public Observable<List<CarSeriesEntity.DataBean>> getCarSeries(int brandId) {
        return model.fetchCarSeries(brandId);
    }

    /**
     * seriesId is a double here, while getCarSeries takes an int brandId.
     */
    public Observable<CarSeriesModelEntity> getCarSeriesModel(double seriesId) {
        return model.fetchCarModel(seriesId);
    }

    /**
     * Valuation records for the plate ("" for all).
     */
    public Observable<CarGuzhiEntity> getCarValuation(String plate) {
        return model.fetchCarData(plate);
    }

    /**
     * Deletes the valuation record with this id.
     */
    public Observable<CarGuzhiEntity> getCarValueById(String id) {
        return model.deleteCarData(id);
    }

    public Observable<MaicheUrlEntity> getMaicheUrl() {
        return model.fetchMaicheUrl();
    }

    public LiveData<TanzhiAuthEntity> getTanzhiAuth() {
        return model.fetchZhengxinAuth();
    }

    /**
     * Downloads the credit-report tips script of this version.
     */
    public void setLoanStatus(String version) {
        // Nothing is returned. The outcome of the download stays with the model.
        model.downloadZhengxinTips(version);
    }

    public LiveData<CitySbOrGjjStatusRes> getSocialSecurityStatus() {
        return model.fetchShebaoFlag();
    }

    public LiveData<CitySbOrGjjStatusRes> getProvidentFundStatus() {
        // This has the same result type as getSocialSecurityStatus. Only the model call differs.
        return model.fetchGongjijinFlag();
    }

    public LiveData<List<BankEntity.DsBean>> getBankList() {
        return model.fetchBankList();
    }

    public LiveData<List<ExpressCompEntity.DsBean>> getExpressCompanies() {
        return model.fetchExpressComps();
    }

    /**
     * The express company code for the tracking number.
     */
    public LiveData<String> getLoanDetail(String number) {
        return model.queryExpressCompCode(number);
    }

    public LiveData<ExpressHistoryEntity> getExpressHistory(String companyCode) {
        // This expects the company code, which getLoanDetail yields from a tracking number, not
        // the tracking number itself.
        return model.fetchExpressHistory(companyCode);
    }
}
