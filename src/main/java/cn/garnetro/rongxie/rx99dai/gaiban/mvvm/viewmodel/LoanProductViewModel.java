/*
 * Serves loan-product data to the UI through the LoanProductModel returned by
 * LoanProductModel.getInstance(). Home data, filtered product lists and apply records come back as
 * rx Observables or LiveData that the caller subscribes to or observes. clearHotProducts and
 * clearLoanCache return nothing and only trigger model work.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.text.SpannableStringBuilder;

import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CurLoanProductEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CurLoanSqJiluEntity;
import cn.garnetro.rongxie.rx99dai.entity.loan.IloanUserEntity;
import cn.garnetro.rongxie.rx99dai.entity.loan.ShouyeDataV2Entity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.LoanProductModel;

import java.util.List;

import rx.Observable;

public class LoanProductViewModel extends ViewModel {
  /**
   * Assigned once in the constructor; every method delegates to it.
   */
  private LoanProductModel model;

  public LoanProductViewModel() {
    this.model = LoanProductModel.getInstance();
  }

  public Observable<ShouyeDataV2Entity> getHomeData() {
    return model.getIndexData();
  }

  /**
   * Returns LiveData of styled text, so the UI can set the SpannableStringBuilder directly on a
   * text view.
   */
  public LiveData<SpannableStringBuilder> getLoanDescription(String huifu_id) {
    return model.getApplyCountText(huifu_id);
  }

  /**
   * The ten filter values, including pageNumber and pageSize, are passed as strings in exactly
   * this order to getShishidaiList, so argument position matters.
   */
  public Observable<List<ShouyeDataV2Entity.HotproBean>> getHotProducts(String tagID, String loanCharacter, String scenePosition, String registerTime,
                                                                String lowestInterestRate, String quotaRange, String creditEvaluation, String age,
                                                                String pageNumber, String pageSize) {
    return model.getShishidaiList(tagID,loanCharacter,scenePosition,registerTime,lowestInterestRate,quotaRange,creditEvaluation,age,pageNumber,pageSize);
  }

  /**
   * Returns the model's LiveData of channel products for one tag id.
   */
  public LiveData<List<ShouyeDataV2Entity.HotproBean>> getHotProductsByType(String tagID) {
    return model.getChannelProducts(tagID);
  }

  /**
   * Requests the manual-help text (GetRenGongHelp) through the shared model.
   */
  public void clearHotProducts() {
    model.getManualHelp();
  }

  /**
   * Passes the six filter and ordering strings to getProductList in the same order.
   */
  public LiveData<List<ShouyeDataV2Entity.HotproBean>> getProductsByFilter(String loanCharacter,String tag,String scene,String orderby,String orderbyType,String classify) {
    return model.getProductList(loanCharacter,tag,scene,orderby,orderbyType,classify);
  }

  /**
   * Looks up a single product by id through getProductDetail.
   */
  public LiveData<ShouyeDataV2Entity.HotproBean> getHotProduct(String productID) {
    return model.getProductDetail(productID);
  }

  public Observable<CurLoanSqJiluEntity.RowsBean> getLoanApplyRecords() {
    return model.getUserApplyRecords();
  }

  /**
   * Forwards productId to the model's deleteApply and returns its DefaultBean LiveData.
   */
  public LiveData<DefaultEntity.DefaultBean> getDefaultInfo(String productId) {
    return model.deleteApply(productId);
  }

  public Observable<CurLoanProductEntity.RowsBean> getCurrentLoanProducts() {
    return model.getProducts();
  }

  /**
   * Same argument and result type as getDefaultInfo, but routed to the model's insertApply.
   */
  public LiveData<DefaultEntity.DefaultBean> getDefaultDetail(String productId) {
    return model.insertApply(productId);
  }

  /**
   * Exposes the model's IloanUserEntity as LiveData.
   */
  public LiveData<IloanUserEntity> getLoanUser() {
    return model.getIloanUser();
  }

  /**
   * Seeds the empty iloanuser.txt file through the shared model if it does not exist yet.
   */
  public void clearLoanCache() {
    model.initIloanUserFile();
  }
}
