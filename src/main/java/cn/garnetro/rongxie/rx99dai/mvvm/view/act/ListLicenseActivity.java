/*
 * Shows the signed-in user's driver's licenses in a RecyclerView and lets the user open one or go
 * add another. The first list arrives through the launching intent. After that, a RxBus event with
 * code 410 runs loadLicenses, which fetches the user's licenses through CarViewModel and refills
 * the shared licenses list in place, so the adapter holding that same list only needs
 * notifyDataSetChanged. Tapping a row opens LicenseDetailActivity with that entity, and the title
 * bar's add button opens LicenseScoreActivity.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityListLicenseBinding;
import cn.garnetro.rongxie.rx99dai.entity.JszEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.BaseCar;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CarViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ListLicenseActivity extends BaseBindingActivity<ActivityListLicenseBinding> {
    private UserInfoViewModel userInfoViewModel;
    private CarViewModel carViewModel;
    /**
     * Backing list owned by this activity and handed by reference to the adapter; it is only
     * cleared and refilled, never replaced, so the adapter always sees the current data.
     */
    private ArrayList<JszEntity> licenses = new ArrayList<>();
    private CommonAdapter<JszEntity> adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_license;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Both view models are scoped to this activity; loadLicenses reads the user id from one
        // and fetches through the other, so both must exist before the RxBus subscription set up
        // at the end of this method can fire.
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        carViewModel = ViewModelProviders.of(this).get(CarViewModel.class);

        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.titlebarBack.tvTitlebarTitle.setText("驾驶证列表");
        binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);
        binding.titlebarBack.tvAddMore.setText("添加驾驶证");

        // The launcher must put a Bundle under "bundle" holding a parcelable list under "list";
        // without it getBundleExtra yields null and this line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        licenses.addAll(bundle.getParcelableArrayList("list"));

        adapter = new CommonAdapter<JszEntity>(context, R.layout.layout_item_list_license, licenses) {
            @Override
            protected void convert(ViewHolder holder, JszEntity item, int i) {
                // Fills each row from one JszEntity; the score gets a unit suffix and the last
                // query time is wrapped in brackets after a label.
                holder.setText(R.id.tv_jsznum, item.getJiashizheng())
                        .setText(R.id.tv_date, item.getDlsDate())
                        .setText(R.id.tv_kf, item.getFen()+"分")
                        .setText(R.id.tv_update_time,"(查询时间"+item.getLasttime()+")");

                // Loads the license's front image, falling back to the default drawable when
                // loading fails.
                Glide.with(mContext)
                        .load(item.getImg_A())
                        .error(R.drawable.moren3x)
                        .into(((ImageView) holder.getView(R.id.iv_pic)));
                    // Three cases on the bound plate string: empty shows the blue unbound label,
                    // non-empty shows the bound-car line, and null reaches the last branch, which
                    // renders the same as the empty case.
                    if (item.getChepai()!=null&&item.getChepai().isEmpty())
                    {
                        ((TextView) holder.getView(R.id.tv_bind_car)).setTextColor(Color.parseColor("#0072ff"));
                        holder.setText(R.id.tv_bind_car, "未绑定");
                        holder.setVisible(R.id.tv_bind_car, true);
                        holder.setVisible(R.id.iv_line, false);
                        holder.setVisible(R.id.tv_bindCar,  false);

                    }
                    else if (item.getChepai()!=null)
                    {
                        holder.setVisible(R.id.tv_bind_car, false);
                        holder.setVisible(R.id.iv_line, true);
                        holder.setVisible(R.id.tv_bindCar,  true);
                        // Only the prefix is gray: the span runs from index 0 to the prefix length
                        // (5 characters), and commas in the plate list become spaces, so "X1,X2"
                        // shows as the prefix followed by "X1 X2".
                        ForegroundColorSpan colorspan = new ForegroundColorSpan(Color.parseColor("#999999"));
                        SpannableString carNo = new SpannableString("已绑车辆：" + item.getChepai().replace(",", " "));
                        carNo.setSpan(colorspan, 0, "已绑车辆：".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((TextView) holder.getView(R.id.tv_bindCar)).setText(carNo);
                    }
                    else
                    {
                        ((TextView) holder.getView(R.id.tv_bind_car)).setTextColor(Color.parseColor("#0072ff"));
                        holder.setText(R.id.tv_bind_car, "未绑定");
                        holder.setVisible(R.id.tv_bind_car, true);
                        holder.setVisible(R.id.iv_line, false);
                        holder.setVisible(R.id.tv_bindCar,  false);
                          }
                // A row click goes through the network check before opening the detail screen with
                // this row's entity.
                RxViewUtils.clickWithNetworkCheck(holder.getView(R.id.rootview), () -> {
                    new IntentUtils.Builder(mContext).setClass(LicenseDetailActivity.class).putExtra("jszEntity",item).build().startActivity(true);
                });
            }
        };
        binding.recycler.setAdapter(adapter);
        bindRxBus();
    }

    private void bindRxBus() {
        // Listens on RxBus channel 0 for Integer codes; only 410 reloads and any other code is
        // ignored. The subscription is passed to addSubscription with the activity's other
        // subscriptions.
        addSubscription(
                RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe((code) -> {
                    if (code == 410) {
                        loadLicenses();
                    }
                })
        );
    }

    private void loadLicenses() {
        // Results are delivered on the main thread because handleResult touches the adapter and
        // shows toasts.
        carViewModel.getJszInfo("getdata_by_uid", userInfoViewModel.getUserId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // The raw Subscriber delivers Object, so the result is cast to the license wrapper
                // type here.
                BaseCar<JszEntity> result = (BaseCar<JszEntity>) o;
                handleResult(result);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                // The loading dialog is dismissed only on completion; the error path logs and
                // shows a toast instead.
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("e.getMessage = "+e.getMessage());
                ToastUtils.showBottomToast("网络未连接,请检查网络!");
            }

            public void handleResult(BaseCar<JszEntity> result) {
                // A result of "suc" replaces the list contents in place; any other result shows
                // the server message and closes this screen.
                if (result.getResult().equals("suc")) {
                       licenses.clear();
                        licenses.addAll(result.getRows());
                        adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showBottomToast(result.getMsg());
                    finishWithAnimation();
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, (v) -> finishWithAnimation());
        // Opens the score query screen with its title under "credit.link_title", guarded by the
        // same network check as row clicks.
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.tvAddMore, () -> {
            new IntentUtils.Builder(context).setClass(LicenseScoreActivity.class).putExtra("credit.link_title", "驾驶证查分").build().startActivity(true);
        });
    }

    @Override
    protected void releaseResources() {

    }
}
