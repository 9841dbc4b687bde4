/*
 * Lists the user-defined income or expense types for one of four categories and lets the user add
 * more. The "account_jump_flag" and "yongtu_flag" extras choose leixing_flag in loadTypes.
 * loadTypes fetches the types, keeps those whose isuserdefined is not "0" in userDefinedItems,
 * then builds or refreshes the adapter. The add button forwards both flags unchanged to
 * SelfDefinedEditActivity. A value of 2001 on RxBus code 0 reruns loadTypes.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityAccountEditBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.IncomeOrOutTypeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.jizhang.AccountEditAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.AccountViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountEditActivity extends BaseBindingActivity<ActivityAccountEditBinding> {

  private List<IncomeOrOutTypeEntity.RowsBean.ListBean> rowsList;
  private AccountViewModel accountViewModel;
  /**
   * Read in initData. loadTypes calls equals on both, so both extras must be present or it throws.
   */
  private String accountJumpFlag,yongtuFlag;
  private AccountEditAdapter adapter;
  /**
   * The list handed to the adapter. Each reload clears and refills this same instance, which is
   * why setupAdapter can just notify after the first load.
   */
  private List<IncomeOrOutTypeEntity.RowsBean.ListBean> userDefinedItems = new ArrayList<>();

  @Override
  protected void initViews() {
    binding.titleBar.tvTitlebarTitle.setText("编辑类型");
    binding.titleBar.tvFinish.setVisibility(View.VISIBLE);
    binding.titleBar.tvFinish.setImageResource(R.drawable.jizhang_tianjia);
    binding.titleBar.ivBack.setOnClickListener(v -> finishWithAnimation());
    binding.titleBar.tvFinish.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v)  {
        new IntentUtils.Builder(context)
                .setClass(SelfDefinedEditActivity.class)
                .putExtra("account_jump_flag",accountJumpFlag)
                .putExtra("yongtu_flag",yongtuFlag)
                .build()
                .startActivity(true);
      }
    });

  }

  @Override
  protected void initData() {
    // Created here rather than in initViews, so nothing in initViews may use accountViewModel.
    accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);

    accountJumpFlag = getIntent().getStringExtra("account_jump_flag");
    yongtuFlag = getIntent().getStringExtra("yongtu_flag");

    loadTypes();
    subscribeRefreshEvent();
  }

  private void subscribeRefreshEvent() {
    addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(id -> {
      if(id == 2001){
        loadTypes();
      }
    }));
  }

  private void loadTypes() {
    // Maps the flag pair to a type: "0"/"0" gives "1", "0"/"1" gives "2", "1"/"0" gives "3",
    // "1"/"1" gives "4". Any other pair keeps the initial value, and the request is still sent.
    String leixing_flag = "";
    if(accountJumpFlag.equals("0") && yongtuFlag.equals("0")){
      leixing_flag = "1";
    }else if(accountJumpFlag.equals("0") && yongtuFlag.equals("1")){
      leixing_flag = "2";
    }else if (accountJumpFlag.equals("1") && yongtuFlag.equals("0")){
      leixing_flag = "3";
    }else if(accountJumpFlag.equals("1") && yongtuFlag.equals("1")){
      leixing_flag = "4";
    }

    // bindToLifecycle ties the request to this activity's lifecycle. On error it only logs,
    // leaving the current list and adapter as they were.
    accountViewModel.getIncomeOrOutTypes(leixing_flag).compose(this.bindToLifecycle()).subscribe(new Subscriber(){
      @Override
      public void onNext(Object o) {
        showTypes((IncomeOrOutTypeEntity.RowsBean) o);
      }

      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        Logger.e("e : "+e.getMessage());
      }
      private void showTypes(IncomeOrOutTypeEntity.RowsBean rowsBean) {
        rowsList = rowsBean.getList();
        // keep only the user-defined types
        Observable.from(rowsList)
                .doOnSubscribe(() -> userDefinedItems.clear())
                .doOnNext(item -> {
                  // Any value other than "0" counts as user-defined; for example, values "0", "1",
                  // "2" keep the last two. doOnSubscribe has already emptied the list, so a reload
                  // does not duplicate entries. getIsuserdefined must not return null.
                  if(!item.getIsuserdefined().equals("0")){
                    userDefinedItems.add(item);
                  }
                })
                .compose(AccountEditActivity.this.bindToLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                  @Override
                  public void onNext(Object o) {
                    handleItem((IncomeOrOutTypeEntity.RowsBean.ListBean) o);
                  }

                  @Override
                  public void onCompleted() {
                      // Runs only after every item has passed the filter; an error skips it, so
                      // the adapter is not built or refreshed.
                      setupAdapter();
                  }

                  @Override
                  public void onError(Throwable e) {

                  }

                  private void handleItem(IncomeOrOutTypeEntity.RowsBean.ListBean listBean) {

                  }
                });
      }
    });
  }

  private void setupAdapter() {
    // The first call creates the adapter over userDefinedItems and attaches the layout manager.
    // Later calls only notify, since the adapter was given that same list instance.
    if (adapter == null) {
      adapter = new AccountEditAdapter(context,R.layout.item_account_edit,userDefinedItems,accountJumpFlag,yongtuFlag);
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
      binding.recyclerView.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void releaseResources() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_account_edit;
  }
}
