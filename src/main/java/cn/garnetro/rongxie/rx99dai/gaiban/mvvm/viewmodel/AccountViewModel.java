/*
 * Exposes the ledger, tool-list and customer-service operations to the UI by forwarding each call
 * to the AccountModel returned by AccountModel.getInstance() in the constructor. No method here
 * checks, converts or reorders its arguments or results. Methods that return rx Observables leave
 * subscribing and threading to the caller. The plain getters and setters keep nothing in this
 * class: they read and write values held on the model.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel;

import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.AccountModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.TotalToolListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilMoreListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountContentEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountHomeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountModelListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountStastisticsEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.IncomeOrOutTypeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.kefu.KefuEntity;

import java.util.List;

import rx.Observable;

public class AccountViewModel extends ViewModel {
  /**
   * Assigned once in the constructor and never reassigned in this class; every method delegates to
   * it.
   */
  private AccountModel model;

  public AccountViewModel() {
    model = AccountModel.getInstance();
  }

  public UtilMoreListEntity getUtilMoreList() {
    return model.getUtilMoreList();
  }

  public void setUtilMoreList(UtilMoreListEntity utilMoreList) {
    model.setUtilMoreList(utilMoreList);
  }

  /**
   * Reads the model flag that setAccountReady writes, so the value lives on the model object
   * rather than in this ViewModel.
   */
  public boolean isAccountReady() {
    return model.isFlag();
  }

  public void setAccountReady(boolean accountReady) {
    model.setFlag(accountReady);
  }

  public Observable<AccountHomeEntity.RowsBean> getAccountHome(String userId) {
    return model.getHome(userId);
  }

  public Observable<IncomeOrOutTypeEntity.RowsBean> getIncomeOrOutTypes(String userId) {
    return model.getCustomTypes(userId);
  }

  /**
   * Passes the eight strings to saveIncomeExpenditure in the same order. Amounts and dates are not
   * parsed or validated here, so formatting is the caller's or the model's job.
   */
  public Observable<BaseBean> saveAccount(String userId, String type, String category, String amount, String payWay, String selectedDate, String popType, String status) {
    return model.saveIncomeExpenditure(userId, type, category, amount, payWay, selectedDate, popType, status);
  }

  /**
   * Takes the same arguments as saveAccount plus productName at the end, but sends them to the
   * model's saveBorrowingLending instead.
   */
  public Observable<BaseBean> saveAccountDetail(String userId, String type, String category, String amount, String payWay, String selectedDate, String popType, String status, String productName) {
    return model.saveBorrowingLending(userId, type, category, amount, payWay, selectedDate, popType, status, productName);
  }

  /**
   * The page number stays a String; paging arithmetic, if any, happens in the caller or the model.
   */
  public Observable<AccountListEntity.RowsBean> getAccountList(String userId, String type, String pageNumber) {
    return model.getAccountList(userId, type, pageNumber);
  }

  /**
   * Forwards both ids to the model's requestById and returns its BaseBean Observable unchanged.
   */
  public Observable<BaseBean> deleteAccount(String userId, String accountId) {
    return model.requestById(userId, accountId);
  }

  public Observable<AccountStastisticsEntity.RowsBean> getAccountStatistics() {
    return model.getStatistics();
  }

  /**
   * The result is not cached here, so a later getCachedTotalToolList returns a value only if
   * setTotalToolList was called with it.
   */
  public Observable<TotalToolListEntity> getTotalToolList() {
    return model.fetchToolList();
  }

  /**
   * Like getTotalToolList, the emitted list is not stored automatically; setUtilMoreList has to be
   * called to make getUtilMoreList see it.
   */
  public Observable<UtilMoreListEntity> fetchUtilMoreList() {
    return model.getRecommendList();
  }

  public Observable<BaseBean> saveUtilItems(List<UtilItemEntity> models) {
    return model.saveRecommendList(models);
  }

  public TotalToolListEntity getCachedTotalToolList() {
    return model.getToolList();
  }

  public Observable<KefuEntity> getKefuInfo() {
    return model.getCustomService();
  }

  public void setTotalToolList(TotalToolListEntity totalToolList) {
    model.setToolList(totalToolList);
  }

  /**
   * Passes userId to the model's addToolUsageRecord and returns the String Observable it produces.
   */
  public Observable<String> getAccountRemark(String userId) {
    return model.addToolUsageRecord(userId);
  }

  public Observable<List<AccountContentEntity.RowsBean.ListBean>> getAccountContents() {
    return model.getAccounts();
  }

  public Observable<AccountModelListEntity.RowsBean> getAccountModels(String parentId) {
    return model.getDtdIncomeExpenditure(parentId);
  }

  public Observable<BaseBean> saveAccountRecord(String userId, String category, String remark, String amount,
                                                String popType, String text, String productName) {
    return model.saveDtdIncomeExpenditure(userId, category, remark, amount, popType, text, productName);
  }

  public Observable<BaseBean> deleteAccountRecord(String recordId) {
    return model.deleteDtdIncomeExpenditure(recordId);
  }

  /**
   * Sends the single id to the model's saveIndexs.
   */
  public Observable<BaseBean> removeAccountModel(String accountId) {
    return model.saveIndexs(accountId);
  }

  /**
   * Returns whatever ModelBean was last stored on the model through setAccountModel.
   */
  public AccountModelListEntity.RowsBean.ModelBean getAccountModel() {
    return model.getModelBean();
  }

  public void setAccountModel(AccountModelListEntity.RowsBean.ModelBean accountModel) {
    model.setModelBean(accountModel);
  }

  /**
   * Calls the model's saveContent with both ids. The emitted ModelBean is not stored, so callers
   * that need getAccountModel to return it must pass it to setAccountModel.
   */
  public Observable<AccountModelListEntity.RowsBean.ModelBean> fetchAccountModel(String userId, String recordId) {
    return model.saveContent(userId,recordId);
  }
}
