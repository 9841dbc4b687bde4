/*
 * Lists CarNumEntity rows loaded through CarViewModel.getCarNumList for the current user and the
 * "id" extra, lets the user tick several, and sends the ticked plates with
 * CarViewModel.updateCarInfo. Tick state lives in selectedCarNums and is applied again whenever a
 * row is bound. After a "suc" result the screen finishes and posts three events on RxBus code 0:
 * an RxBusBaseMessage with code 411 carrying the plate string, then 33, then 410, which also
 * closes AddBindLicenseActivity if it is listening. An empty load shows tvEmpty and hides the bind
 * button.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityAllCarNumBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.car.CarNumEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.StatusBarUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CarViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class AllCarNumActivity extends BaseBindingActivity<ActivityAllCarNumBinding> {
    private CarViewModel carViewModel;
    private UserInfoViewModel userInfoViewModel;
    /**
     * The adapter's backing list; the observer appends to it and then calls notifyDataSetChanged.
     */
    private ArrayList<CarNumEntity> carNumList = new ArrayList<>();
    private CommonAdapter<CarNumEntity> adapter;
    /**
     * Selected entities are matched by contains and remove, so matching follows
     * CarNumEntity.equals.
     */
    private ArrayList<CarNumEntity> selectedCarNums = new ArrayList<>();
    /**
     * Comma-joined plates of the last submit. It is a field so that onNext can still read it when
     * the response arrives.
     */
    private String selectedPlates = "";
    /**
     * Value of the "id" extra, used both to load the plates and as the second argument of
     * updateCarInfo.
     */
    private String intentId;
    private CheckBox selectAllCheckBox;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_car_num;
    }

    @Override
    protected void initViews() {

        carViewModel = ViewModelProviders.of(this).get(CarViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);

        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.titlebarBack.tvTitlebarTitle.setText("选择车辆");
        intentId = getIntent().getStringExtra("id");

        adapter = new CommonAdapter<CarNumEntity>(context, R.layout.layout_item_car_num, carNumList) {
            @Override
            protected void convert(final ViewHolder holder, final CarNumEntity carNum, int position) {
                holder.setText(R.id.tv_plate, carNum.getPlate());
                final CheckBox box = holder.getView(R.id.checkbox);
                // Row views are reused, so each bind restores the tick from selectedCarNums.
                box.setChecked(selectedCarNums.contains(carNum));
                // A tap on the row flips the box in code and then adds or removes the entity to
                // match.
                RxViewUtils.onViewClick(holder.getView(R.id.rootview), view -> {
                    box.setChecked(!box.isChecked());
                    if (box.isChecked()) {
                        selectedCarNums.add(carNum);
                    } else {
                        selectedCarNums.remove(carNum);
                    }
                });

                // A tap on the box itself is not flipped here; the handler copies the box's
                // current state into selectedCarNums.
                RxViewUtils.clickWithNetworkCheck(holder.getView(R.id.checkbox), () -> {
                    if (box.isChecked()) {
                        selectedCarNums.add(carNum);
                    } else {
                        selectedCarNums.remove(carNum);
                    }
                });

            }
        };
        binding.recycler.setAdapter(adapter);


        // The observer is tied to this activity's lifecycle. Each delivered list is appended to
        // carNumList, not swapped in, and the empty view and button visibility follow the
        // resulting size.
        carViewModel.getCarNumList(userInfoViewModel.getUserId(), intentId).observe(this, carNumEntities -> {
            assert carNumEntities != null;
            carNumList.addAll(carNumEntities);
            if (carNumList.size() <= 0) {
                binding.tvEmpty.setVisibility(View.VISIBLE);
                binding.buttonBind.setVisibility(View.GONE);
            } else {
                binding.tvEmpty.setVisibility(View.GONE);
                binding.buttonBind.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        RxViewUtils.clickWithNetworkCheck(binding.buttonBind, () -> {
            // isSelectionEmpty shows its own toast, so the handler only has to return.
            if (isSelectionEmpty()) return;

            // The string is reset first so a second submit does not add to the first one. Every
            // plate gets a trailing comma, so "A" and "B" give "A,B,".
            selectedPlates = "";
            for (int i = 0; i < selectedCarNums.size(); i++) {
                selectedPlates += selectedCarNums.get(i).getPlate() + ",";
            }

            // Only the argument drops the last character, so "A,B," is sent as "A,B", while
            // selectedPlates keeps the comma for the 411 message. An empty selection returns
            // early, so the string always holds at least one comma and the cut cannot go below
            // zero.
            carViewModel.updateCarInfo(userInfoViewModel.getUserId(),
                    intentId,
                    selectedPlates.substring(0, selectedPlates.length() - 1))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {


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
                            // Any error, whatever its cause, shows the same fixed network toast.
                            ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        }

                        @Override
                        public void onNext(Object o) {
                            BaseBean msg = (BaseBean) o;
                            if (msg.getResult().equals("suc")) {
                                // finishWithAnimation comes first, and the three posts still run
                                // afterwards in this same callback.
                                finishWithAnimation();
                                RxBus.getInstance().postWithCode(0, new RxBusBaseMessage(411, selectedPlates));
                                RxBus.getInstance().postWithCode(0, 33);
                                RxBus.getInstance().postWithCode(0, 410);
                            } else {
                                ToastUtils.showBottomToast(((BaseBean) o).getMsg());
                            }
                        }
                    });

        });

        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> finishWithAnimation());
    }

    /**
     * Returns true and shows a toast when nothing is ticked; callers stop on true.
     */
    private boolean isSelectionEmpty() {
        if (selectedCarNums.size() <= 0) {
            ToastUtils.showBottomToast("请选择车辆绑定");
            return true;
        }
        return false;
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void setStatusBarColor() {
        // Sets one colour first. On API 23 and up, where Android supports dark status-bar icons,
        // it then switches to white and calls setLightStatusBar; below that it makes the bar
        // translucent.
        StatusBarUtil.setColor(this, resources.getColor(R.color.color0072ff), 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, resources.getColor(R.color.colorWhite), 0);
            StatusBarUtils.setLightStatusBar(this);
        } else {
            StatusBarUtil.setTranslucent(this, 68);
        }
    }

}
