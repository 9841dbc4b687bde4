/*
 * Forwards finance and property record operations from the UI to the CaiFuModel returned by
 * CaiFuModel.getInstance(). Writes return LiveData holding the model's BaseBean result. The house
 * list and main-finance summary come back as rx Observables. Callers therefore observe some
 * results with a lifecycle owner and subscribe to others.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.finace.HouseEntity;
import cn.garnetro.rongxie.rx99dai.entity.finace.MainFinaceEntity;
import cn.garnetro.rongxie.rx99dai.entity.finace.OtherFinaceEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.CaiFuModel;

import java.util.ArrayList;

import rx.Observable;

public class CaiFuViewModel extends ViewModel {
  private CaiFuModel model;

  public CaiFuViewModel() {
    model = CaiFuModel.getInstance();
  }

  /**
   * Passes the seven strings in order to the model's addHouse.
   */
  public LiveData<BaseBean> submitIncomeRecord(String userId, String popType, String selectedDate, String category1, String status, String amount, String productName) {
    return model.addHouse(userId, popType, selectedDate, category1, status, amount, productName);
  }

  /**
   * Takes the same seven strings as submitIncomeRecord plus a trailing type, and routes them to
   * the model's updateHouse.
   */
  public LiveData<BaseBean> submitFinanceRecord(String userId, String popType, String selectedDate, String category1, String status, String amount, String productName, String type) {
    return model.updateHouse(userId, popType, selectedDate, category1, status, amount, productName, type);
  }

  public Observable<ArrayList<HouseEntity>> getHouseList(String userId, String productId) {
    return model.getHouseList(userId, productId);
  }

  /**
   * Forwards the three strings to the model's deleteHouse and returns its LiveData.
   */
  public LiveData<BaseBean> saveHouseInfo(String userId, String category, String outcome) {
    return model.deleteHouse(userId, category, outcome);
  }

  public Observable<MainFinaceEntity> getMainFinance(String userId, String productId) {
    return model.getMainFinace(userId,productId);
  }

  /**
   * Same three arguments as saveHouseInfo, but sent to the model's deleteOtherFinace.
   */
  public LiveData<BaseBean> updateHouseInfo(String userId, String category, String outcome) {
    return model.deleteOtherFinace(userId, category, outcome);
  }

  /**
   * Unlike the other write methods, it takes no userId; the six strings go straight to
   * addOtherFinace.
   */
  public LiveData<BaseBean> saveFinanceItem(String popType, String selectedDate, String category1, String status, String amount, String productName) {
    return model.addOtherFinace(popType, selectedDate, category1, status, amount, productName);
  }

  public LiveData<BaseBean> updateFinanceRecord(String userId, String popType, String selectedDate, String category1, String status, String amount, String productName) {
    return model.updateOtherFinace(userId, popType, selectedDate, category1, status, amount, productName);
  }

  /**
   * Builds the query from popType, selectedDate and amount only, and hands back the model's
   * LiveData.
   */
  public LiveData<OtherFinaceEntity> getOtherFinance(String popType,String selectedDate,String amount) {
    return model.getOtherFinace(popType,selectedDate,amount);
  }
}
