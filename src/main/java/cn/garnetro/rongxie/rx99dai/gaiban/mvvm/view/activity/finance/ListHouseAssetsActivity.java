/*
 * Shows the user's house assets in a RecyclerView backed by the houses list, fetched through
 * CaiFuViewModel with the user id and token from UserInfoViewModel. initViews creates both view
 * models and the adapter, then subscribes to RxBus code 0. initData does the first load and relies
 * on those objects already existing. A value of 418 on that code reloads the list. Each row opens
 * HouseDetailActivity with its own entity, and both title-bar actions open AddHouseActivity.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.finance;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityListHouseAssetsBinding;
import cn.garnetro.rongxie.rx99dai.entity.finace.HouseEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CaiFuViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ListHouseAssetsActivity extends BaseBindingActivity<ActivityListHouseAssetsBinding> {

  /**
   * Backing list handed to the adapter. Both load paths clear and refill this same instance
   * instead of replacing it, so the adapter only needs to be notified.
   */
  private ArrayList<HouseEntity> houses = new ArrayList<>();
  private CommonAdapter<HouseEntity> houseAdapter;
  private CaiFuViewModel caiFuViewModel;
  private UserInfoViewModel userInfoViewModel;


  @Override
  protected void initViews() {
    caiFuViewModel = ViewModelProviders.of(this).get(CaiFuViewModel.class);
    userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);

    binding.titlebarBack.tvTitlebarTitle.setText("房屋资产列表");
    binding.titlebarBack.tvAddMore.setText("添加");
    binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
    binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);
    binding.recycler.setLayoutManager(new LinearLayoutManager(context));
    houseAdapter = new CommonAdapter<HouseEntity>(context, R.layout.layout_house_assets_item, houses) {
      @Override
      protected void convert(ViewHolder holder, HouseEntity entity, int position) {
        // Builds "village/area㎡"; for example, village "A" with mianji 90 gives "A/90㎡".
        holder.setText(R.id.tv_title, entity.getVillage() + "/" + entity.getMianji() + "㎡");
        // Concatenating with "" means a null address is shown as the text "null" rather than being
        // passed to setText as null.
        holder.setText(R.id.tv_city, entity.getAddress() + "");
        holder.setText(R.id.tv_price, entity.getPriceZongjia());
        holder.setText(R.id.tv_unit_price, entity.getDanjia());
        // The entity is captured for this bind, so a tap opens HouseDetailActivity with the row's
        // current item under the "houseEntity" key.
        RxViewUtils.onViewClick(holder.getView(R.id.linear_root),v->{
          new IntentUtils.Builder(mContext)
                  .setClass(HouseDetailActivity.class)
                  .putExtra("houseEntity",entity)
                  .build().startActivity(true);
        });
      }
    };

    binding.recycler.setAdapter(houseAdapter);
    subscribeRefreshEvent();
  }

  private void subscribeRefreshEvent() {
    // Listens for Integer values on code 0 through addSubscription. Only 418 triggers a reload;
    // any other value posted on the same code is ignored.
    addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(id -> {
      if (id == 418) {
        //添加房产资产  刷新界面
        caiFuViewModel.getHouseList(userInfoViewModel.getUserId(), userInfoViewModel.getToken()).subscribe(new Subscriber() {
          @Override
          public void onStart() {
            super.onStart();
            // The dialog is also dismissed in onCompleted, in onError and inside showHouses, so
            // any outcome closes it.
            showLoadingDialog();
          }

          @Override
          public void onCompleted() {
            dismissLoadingDialog();
          }

          @Override
          public void onError(Throwable e) {
            dismissLoadingDialog();
            // Any error at all, not only a missing network, produces this same toast, and the
            // current list is left unchanged.
            ToastUtils.showBottomToast("网络未连接,请检查网络!");
          }

          @Override
          public void onNext(Object o) {
            // Unchecked cast of the raw Subscriber's item; the view model's result is expected to
            // be a list of HouseEntity.
            showHouses((List<HouseEntity>) o);
          }

          private void showHouses(List<HouseEntity> list) {
            dismissLoadingDialog();
            houses.clear();
            houses.addAll(list);
            // The adapter is notified in both cases; an empty result also shows tvEmpty.
            if (houses.size() > 0) {
              binding.tvEmpty.setVisibility(View.GONE);
            }else {
              binding.tvEmpty.setVisibility(View.VISIBLE);
            }
            houseAdapter.notifyDataSetChanged();
          }
        });

      }
    }));
  }

  @Override
  protected void initData() {
    // Initial load. This showHouses notifies the adapter only when the result is non-empty; for an
    // empty result it just shows tvEmpty.
    caiFuViewModel.getHouseList(userInfoViewModel.getUserId(), userInfoViewModel.getToken()).subscribe(new Subscriber() {
      @Override
      public void onStart() {
        super.onStart();
        showLoadingDialog();
      }

      @Override
      public void onCompleted() {
        dismissLoadingDialog();
      }

      @Override
      public void onError(Throwable e) {
        dismissLoadingDialog();
        ToastUtils.showBottomToast("网络未连接,请检查网络!");
      }

      @Override
      public void onNext(Object o) {
        showHouses((ArrayList<HouseEntity>) o);
      }

      private void showHouses(ArrayList<HouseEntity> list) {
        dismissLoadingDialog();
        houses.clear();
        houses.addAll(list);
        if (houses.size() > 0) {
          binding.tvEmpty.setVisibility(View.GONE);
          houseAdapter.notifyDataSetChanged();
        }else {
          binding.tvEmpty.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  @Override
  protected void initListeners() {
    RxViewUtils.onViewClick(binding.titlebarBack.ivBack,v->{
      finishWithAnimation();
    });
    // The add text and the finish view both open AddHouseActivity, each going through
    // clickWithNetworkCheck.
    RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.tvAddMore,() -> openAddHouse());
    RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.tvFinish,() -> openAddHouse());
  }

  private void openAddHouse() {
    new IntentUtils.Builder(context)
            .setClass(AddHouseActivity.class)
            .build()
            .startActivity(true);
  }

  @Override
  protected void releaseResources() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_list_house_assets;
  }
}
