/*
 * Lists the models of one car series and returns the choice through RxBus. The models come from
 * the parcelable car.MODEL extra. Tapping one copies the car_brand_name and car_series_name extras
 * onto it, posts it with code 26, which also closes the waiting brand screen, and then finishes.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.city.CarModelAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActCarModelBinding;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarSeriesModelEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.widget.mdui.CatchBugLinearLayoutManager;

public class CarModelActivity extends BaseBindingActivity<ActCarModelBinding> {

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("选择车型");
        binding.titlebarBack.ivBack.setOnClickListener(v->finishWithAnimation());
    }

    @Override
    protected void initData() {
        // The car.MODEL extra is required; without it entity is null and getData throws.
        CarSeriesModelEntity entity = getIntent().getParcelableExtra("car.MODEL");
        binding.recyclerView.setLayoutManager(new CatchBugLinearLayoutManager(this));
        CarModelAdapter adapter = new CarModelAdapter(this, R.layout.item_car_model, entity.getData(), entity);
        adapter.setOnItemClickListener(item->{
            // The names are read from the intent at tap time, so the posted item carries the brand
            // and series chosen on the previous screen.
            String carBrandName = getIntent().getStringExtra("car_brand_name");
            String carSeriseName = getIntent().getStringExtra("car_series_name");
            item.setBrand_name(carBrandName);
            item.setSeries_name(carSeriseName);
            // 26: event telling the brand list that a car model has been selected
            final RxBusBaseMessage rxBusBaseMessage = new RxBusBaseMessage(26, item);
            RxBus.getInstance().postWithCode(26,rxBusBaseMessage);
            finishWithAnimation();
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_car_model;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {

    }
}
