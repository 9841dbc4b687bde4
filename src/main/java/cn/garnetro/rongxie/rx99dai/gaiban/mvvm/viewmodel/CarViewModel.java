/*
 * Connects the car, driving-licence, plate-number and maintenance screens to the CarModel returned
 * by CarModel.getInstance(). Results arrive in three styles. loadCarData, loadCarInfo and
 * loadCarValuation return nothing and report through a RetrofitNetListener callback. The other
 * methods return rx Observables or LiveData. clearCarCache calls the model's clearCache.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.entity.CarDataEntry;
import cn.garnetro.rongxie.rx99dai.entity.JszEntity;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.car.BaseCar;
import cn.garnetro.rongxie.rx99dai.entity.car.CarGuzhiEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.CarNumEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.HistoryMaintenaceEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.JszPhotoEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.PreMaintenaceEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.ProgramEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.CarModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class CarViewModel extends ViewModel {
  /**
   * Assigned once in the constructor; every method delegates to it without changing its arguments.
   */
  private CarModel model;

  public CarViewModel() {
    model = CarModel.getInstance();
  }

  /**
   * 請求車信息
   * @param listener 結果通過這個監聽通知
   */
  public void loadCarData(String userId, RetrofitNetListener<ArrayList<CarDataEntry>> listener, boolean needReload) {
    // needReload is passed through unchanged, so the model decides whether to refetch or reuse
    // earlier data.
    model.loadAllCars(userId, listener, needReload);
  }

  /**
   * The callback is a raw RetrofitNetListener, so its result type is not checked at compile time.
   * The four strings go to the model's deleteCar in this order.
   */
  public void loadCarInfo(String userId, String plateType, String plateNumber, String preferType, RetrofitNetListener callback) {
    model.deleteCar(userId, plateType, plateNumber, preferType, callback);
  }

  /**
   * Delivers the valuation through the listener instead of a return value; productId is passed as
   * is.
   */
  public void loadCarValuation(String userId, String productId, RetrofitNetListener<CarGuzhiEntity.DataBean> listener) {
    model.loadValuation(userId, productId, listener);
  }

  /**
   * 清除车数据
   */
  public void clearCarCache() {
    model.clearCache();
  }

  public Observable<BaseCar<JszEntity>> getJszInfo(String userId, String productId) {
    return model.getDrivingLicense(userId,productId);
  }

  public Observable<BaseCar<JszEntity>> getJszDetail(String userId, String recordType, String recordId) {
    return model.getDrivingLicenseByPlate(userId, recordType, recordId);
  }

  /**
   * Forwards the three strings to the model's bindCar.
   */
  public Observable<BaseBean> updateCarInfo(String userId, String carId, String text) {
    return model.bindCar(userId, carId, text);
  }

  public LiveData<ArrayList<JszEntity>> getJszList(String userId, String loanId) {
    return model.loadDrivingLicenses(userId,loanId);
  }

  /**
   * 車牌號列表
   */
  public LiveData<ArrayList<CarNumEntity>> getCarNumList(String userId, String recordType) {
    return model.loadPlateNumbers(userId, recordType);
  }

  /**
   * 更新驾驶证提醒开关
   */
  public Observable<BaseBean> deleteCarNum(String userId, String carId) {
    return model.updateReminder(userId,carId);
  }

  /**
   * 刪除車牌
   */
  public LiveData<BaseBean> deleteCar(String carId) {
    return model.removeCar(carId);
  }

  /**
   * 獲取車輛照片信息
   */
  public Observable<BaseCar<JszPhotoEntity>> getJszPhotos(String userId, String id, String recordType, String imgType, String carNumId) {
    // The five strings reach uploadLicenseImage unchanged and in this order. Swapping recordType
    // and imgType at a call site still compiles but sends the wrong values.
    return model.uploadLicenseImage(userId, id,recordType, imgType, carNumId);
  }

  public Observable<BaseCar<JszPhotoEntity>> getJszPhotoById(String loanId) {
    return model.getImageDetail(loanId);
  }

  /**
   * Passes both plate strings to the model's deleteLicenseImage.
   */
  public LiveData<BaseBean> saveCarNum(String carNum1, String carNum2) {
    return model.deleteLicenseImage(carNum1, carNum2);
  }

  public LiveData<List<ProgramEntity>> getProgramList(String recordType) {
    return model.loadPrograms(recordType);
  }

  /**
   * digit and roadHaul are passed as the StringBuilder objects themselves, not as their strings.
   * The model therefore receives the same mutable builders the caller holds.
   */
  public LiveData<BaseBean> submitMaintenance(String carType, String carTitle, String orderID, String pId, String por, String id, String textName, StringBuilder digit, StringBuilder roadHaul, String city, String loanId) {
    return model.addMaintenance(carType, carTitle, orderID, pId, por, id, textName, digit, roadHaul, city, loanId);
  }

  /**
   * Returns the model's Observable for id and popType.
   */
  public Observable<BaseCar<PreMaintenaceEntity>> getPreMaintenance(String id, String popType) {
    return model.loadPreMaintenance(id, popType);
  }

  /**
   * Returns LiveData listing past maintenance for the given order id and record type.
   */
  public LiveData<List<HistoryMaintenaceEntity>> getHistoryMaintenance(String orderId, String recordType) {
    return model.loadMaintenanceHistory(orderId, recordType);
  }

  /**
   * 删除一条保养记录
   * @param userId 用戶ID
   */
  public LiveData<BaseBean> getCarByType(String userId, int peccancy) {
    // peccancy is the id of the maintenance record; it is the only int argument in this class.
    return model.deleteMaintenance(userId, peccancy);
  }

  /**
   * userId comes last here, unlike most methods in this class. The three strings go to
   * unbindLicense in the order carId, status, userId.
   */
  public LiveData<BaseBean> updateCarStatus(String carId, String status, String userId) {
    return model.unbindLicense(carId, status, userId);
  }
}
