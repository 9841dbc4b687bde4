/*
 * Lets the user tick JszEntity rows handed over by the caller and bind the ticked ones to the
 * cpNum value from the intent. initViews reads the extras, fills jszList and builds an adapter
 * whose rows toggle ids in selectedIds. The bind button joins those ids and sends them with cpNum
 * through CarViewModel.updateCarInfo. On a "suc" result it posts RxBus events on code 0, opens
 * BindLicenseActivity and closes itself. It also closes when an Integer 410 arrives on code 0,
 * which AllCarNumActivity posts after its own successful update.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityAddBindLicenseBinding;
import cn.garnetro.rongxie.rx99dai.entity.JszEntity;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CarViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class AddBindLicenseActivity extends BaseBindingActivity<ActivityAddBindLicenseBinding> {
    private String cpNum;
    /**
     * jszList is the adapter's backing list, so it is filled in place with addAll and never
     * replaced.
     */
    private ArrayList<JszEntity> jszList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Ids of ticked rows are kept apart from the row views, so tick state survives view recycling:
     * convert rebuilds each box from this list.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    private CarViewModel carViewModel;
    private UserInfoViewModel userInfoViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bind_license;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("选择已有驾驶证绑定");
        binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);
        binding.titlebarBack.tvAddMore.setText("添加");

        cpNum = getIntent().getStringExtra("cpNum");
        carViewModel = ViewModelProviders.of(this).get(CarViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));

        adapter = new CommonAdapter<JszEntity>(context, R.layout.layout_item_add_bind_license, jszList) {
            @Override
            protected void convert(final ViewHolder holder, final JszEntity jszEntity, int position) {
                holder.setText(R.id.tv_jsznum, jszEntity.getJiashizheng());
                holder.setText(R.id.tv_date, jszEntity.getDlsDate());
                holder.setText(R.id.tv_kf, jszEntity.getFen());

                final CheckBox box = holder.getView(R.id.checkbox);
                // Row views are reused, so the box state is set from selectedIds on every bind and
                // never taken from what the reused view last showed.
                box.setChecked(selectedIds.contains(jszEntity.getId()));

                // A tap anywhere on the row flips the box in code and then copies the new state
                // into selectedIds.
                RxViewUtils.clickWithNetworkCheck(holder.getView(R.id.rootview), () -> {
                    box.setChecked(!box.isChecked());
                    if (box.isChecked()) {
                        selectedIds.add(jszEntity.getId());
                    } else {
                        selectedIds.remove(jszEntity.getId());
                    }
                });
                // This handler does not flip the box itself; it copies the box's current checked
                // state into selectedIds.
                RxViewUtils.clickWithNetworkCheck(box, () -> {
                    if (box.isChecked()) {
                        selectedIds.add(jszEntity.getId());
                    } else {
                        selectedIds.remove(jszEntity.getId());
                    }
                });


            }


        };
        binding.recycler.setAdapter(adapter);

        // The rows arrive as a Parcelable ArrayList under "list" inside a nested Bundle stored as
        // the "bundle" extra.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        jszList.addAll(bundle.getParcelableArrayList("list"));

        registerRxBus();
    }

    @Override
    protected void initData() {

    }

    /**
     * Listens for Integer events on code 0. Only the value 410 matters here, and it closes the
     * screen; AllCarNumActivity posts it after a successful update. The subscription is registered
     * through addSubscription.
     */
    private void registerRxBus() {
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).
                subscribe(integer -> {
                    if (integer == 410) {
                        finishWithAnimation();
                    }
                }));
    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> finishWithAnimation());
        RxViewUtils.clickWithNetworkCheck(binding.buttonBind, () -> {
            // At least one entry must be ticked; with none a toast is shown and no request is
            // made.
            if (selectedIds.size() <= 0) {
                ToastUtils.showBottomToast("至少选择一本驾驶证");
                return;
            }
            Logger.e("list " + selectedIds.toString());

            // List.toString gives "[a, b]", so stripping the brackets leaves "a, b": ids separated
            // by a comma and a space, which is the form passed to updateCarInfo.
            String listString = selectedIds.toString().replace("[", "").replace("]", "");

            // The arguments are user id, joined ids, then cpNum, while AllCarNumActivity passes
            // intentId second and the plates third. Results are observed on the main thread
            // because the callbacks touch dialogs and views.
            carViewModel.updateCarInfo(userInfoViewModel.getUserId(), listString, cpNum)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {


                @Override
                public void onStart() {
                    super.onStart();
                    // The dialog opens when the subscription starts, and onNext, onCompleted and
                    // onError each dismiss it, so it closes on every outcome.
                    showLoadingDialog();
                }

                @Override
                public void onCompleted() {
                    dismissLoadingDialog();
                }

                @Override
                public void onNext(Object o) {
                    BaseBean msg = (BaseBean) o;
                    dismissLoadingDialog();
                    // Only the exact result "suc" counts as success; any other result shows the
                    // message carried in the BaseBean.
                    if (msg.getResult().equals("suc")) {
                        // Posts 33 and then 412 on code 0 for other listeners before opening
                        // BindLicenseActivity with the same cpNum and closing this screen.
                        RxBus.getInstance().postWithCode(0, 33);
                        RxBus.getInstance().postWithCode(0, 412);
                        new IntentUtils.Builder(context).setClass(BindLicenseActivity.class)
                                .putExtra("cpNum", cpNum)
                                .build().startActivity(true);
                        finishWithAnimation();
                    } else {
                        ToastUtils.showBottomToast(((BaseBean) o).getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // An error only closes the dialog; no message is shown.
                    dismissLoadingDialog();
                }
            });


        });

        // The title-bar add button opens LicenseScoreActivity and passes cpNum twice, as "cpNum"
        // and as "credit.link_title".
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.tvAddMore, () -> new IntentUtils.Builder(context)
                .setClass(LicenseScoreActivity.class)
                .putExtra("cpNum", cpNum)
                .putExtra("credit.link_title", cpNum)
                .build().startActivity(true));
    }

    @Override
    protected void releaseResources() {

    }


}
