/*
 * Manages the user's saved weather cities. It lists them with an add-city footer, refreshes stale
 * weather data, reorders cities by dragging in edit mode and deletes them, telling other screens
 * through RxBus code 0 (3004 for reorders, 3003 for deletions). The city list arrives in the
 * launching intent and is shared by reference with the adapter, so drag swaps and deletions made
 * here are what the adapter draws after each notify. Choosing a new city goes through
 * LocationActivity (request 101), and the chosen province, city and county are handed back to this
 * screen's caller before it finishes.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.wrapper.HeaderAndFooterWrapper;
import cn.garnetro.rongxie.rx99dai.adapter.weather.WeatherCityAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActAddWeatherCityBinding;
import cn.garnetro.rongxie.rx99dai.entity.weather.MoveEnity;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherCarshEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.receiver.StartDragListener;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.LocationActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeatherViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AddWeatherCityActivity extends BaseBindingActivity<ActAddWeatherCityBinding> implements WeatherCityAdapter.OnDeleteListener, StartDragListener {

    private WeatherCityAdapter adapter;
    private HeaderAndFooterWrapper<WeatherCityAdapter> wrapper;
    private ItemTouchHelper itemTouchHelper;
    private WeatherViewModel weatherViewModel;
    private DatabaseViewModel databaseViewModel;

    private View footerView;
    /**
     * Edit mode is on while the button reads 完成 and the footer is hidden; it is off while the
     * button reads 编辑.
     */
    private boolean isEditing = false;

    private List<WeatherCarshEntity> cities = new ArrayList<>();

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_weather_city;
    }

    @Override
    protected void initViews() {
        // The launching intent must carry a parcelable list under "QqWeathers", since addAll is
        // handed the extra directly.
        cities.addAll(getIntent().getParcelableArrayListExtra("QqWeathers"));
        weatherViewModel = ViewModelProviders.of(this).get(WeatherViewModel.class);
        databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WeatherCityAdapter(context, R.layout.layout_add_weather_item, cities);
        adapter.setOnDeleteListener(this);
        adapter.setDragListener(this);
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        // The footer is the add-city row. Being a footer, it sits at adapter position
        // cities.size(), after the city rows at 0 to size-1.
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_weather_add, null, false);
        wrapper.addFootView(footerView);
        binding.recycler.setAdapter(wrapper);
        // Dragging is driven by dragCallback. Long-press drag is off, so a drag begins only when
        // the adapter calls onStartDrag.
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(binding.recycler);
    }

    @Override
    protected void initData() {
        refreshWeatherCities();
    }

    private void refreshWeatherCities() {
        for (int i = 0; i < cities.size(); i++) {
            WeatherCarshEntity entity = cities.get(i);
            // Only cities whose last update is at least 5000 ms old are refreshed: one updated 3 s
            // ago is skipped, while one updated 6 s ago is requested.
            if (new Date().getTime() - entity.getUpdateTime() >= 5000) {
                // Each stale city adds its own observer on getWeatherJs, and every emission
                // triggers a weather request for that city. A loading dialog covers each request
                // until onComplete.
                weatherViewModel.getWeatherJs().observe(this, weatherJs -> weatherViewModel.requestQqWeather(weatherJs, entity.getProvince(), entity.getCity(), entity.getCounty(), new RetrofitNetListener<QqWeather>() {
                    @Override
                    public void onStart() {
                        showMessageDialog("");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onSuccess(QqWeather response) {
                        // A "fail" result only toasts its message and leaves the entity unchanged.
                        if (response.getResult().equals("fail")) {
                            ToastUtils.showBottomToast(response.getMsg());
                            return;
                        }
                        // On success the entity gets a fresh timestamp and its weather JSON, is
                        // updated or inserted by its province, city and county values, and the
                        // list is redrawn.
                        entity.setUpdateTime(new Date().getTime());
                        entity.setWeatherJson(GsonUtil.toJson(response));
                        entity.saveOrUpdate("province = ? and city = ? and county = ?", entity.getProvince(), entity.getCity(), entity.getCounty());
                        wrapper.notifyDataSetChanged();
                    }
                }));
            }

        }
    }

    /**
     * The drag state is kept here. fromPosition and toPosition are the latest drag's start and
     * destination, moveEntity is the move being built, and moves collects distinct moves until
     * edit mode ends or a city is deleted.
     */
    private int fromPosition = -1;
    private int toPosition = -1;
    private MoveEnity moveEntity;
    private ArrayList<MoveEnity> moves = new ArrayList<>();

    ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Each time flags are requested for a holder, its current position is recorded as the
            // start of a new MoveEnity. Only up and down drags are allowed, and swiping is
            // disabled (0).
            fromPosition = viewHolder.getAdapterPosition();
            moveEntity = new MoveEnity();
            moveEntity.setFrom(fromPosition);
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            return true;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning true without changes ignores a drop onto position 0, a drop onto the
            // footer, and a drag starting from the footer. With 3 cities, for example, target 3 is
            // the footer and is skipped.
            if (target.getAdapterPosition() == 0 || target.getAdapterPosition() > cities.size() - 1 || viewHolder.getAdapterPosition() > cities.size() - 1) {
                return true;
            }
            wrapper.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            toPosition = viewHolder.getAdapterPosition();
            moveEntity.setTo(toPosition);
            Logger.e("mMoveEntity = " + moveEntity.toString());
            // The same moveEntity object is updated on each onMove. It is added to moves once, via
            // MoveEnity's equality, and never when toPosition is 0.
            if (toPosition != 0 && !moves.contains(moveEntity)) {
                moves.add(moveEntity);
            }
            // Swapping the backing list keeps cities in the order the user now sees, which is the
            // order saved and posted when edit mode ends.
            Collections.swap(cities, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder recyclerView, int i) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }
    };

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.ivClose, view -> finishWithAnimation());
        RxViewUtils.onViewClick(binding.tvBianji, view -> {
            if (isEditing) {
                binding.tvBianji.setText("编辑");
                footerView.setVisibility(View.VISIBLE);
                // Results are posted and saved only if a drag changed position to somewhere other
                // than 0. The moves go out as message 3004, and each city is saved in its current
                // order inside updateOrDeleteAll.
                if (fromPosition != toPosition && toPosition != 0) {
                    Logger.e(moves.toString());
                    RxBus.getInstance().postWithCode(0, new RxBusBaseMessage(3004, moves));
                    moves.clear();
                    databaseViewModel.updateOrDeleteAll(entities -> {
                        for (WeatherCarshEntity entity : cities) {
                            entity.save();
                        }
                    });
                }
                isEditing = false;
            } else {
                binding.tvBianji.setText("完成");
                // The add-city footer is hidden while editing, so no city can be added during
                // reordering or deletion.
                footerView.setVisibility(View.GONE);
                isEditing = true;
            }
            adapter.setEditMode(isEditing);
            wrapper.notifyDataSetChanged();
        });

        RxViewUtils.throttleClick(footerView, 1, this::startLocationSelect);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    public void startLocationSelect() {
        // The cap is 9 cities: with 8 the location screen opens, and with 9 a toast refuses.
        if (cities.size() < 9) {
            // LocationActivity opens with isLocation false and flag "weather"; its answer returns
            // under request code 101.
            new IntentUtils.Builder(context).setClass(LocationActivity.class).putExtra("isLocation", false).putExtra("flag", "weather").build().startActivityForResult(101);
        } else {
            ToastUtils.showBottomToast("最多添加9个城市");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick for request 101 is handled. Its three strings, keys unchanged,
        // become this screen's result, and the screen finishes.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Bundle locationBundle = data.getExtras();
            new IntentUtils.Builder(context)
                    .putExtra("weather_province", locationBundle.getString("weather_province"))
                    .putExtra("weather_city", locationBundle.getString("weather_city"))
                    .putExtra("weather_count", locationBundle.getString("weather_count"))
                    .build()
                    .setResultAndFinish();
        }
    }

    @Override
    protected void releaseResources() {

    }


    @Override
    public void onDelete(WeatherCarshEntity entity) {
        // Deleting clears pending moves and sets both positions to 0. With fromPosition 0 and
        // toPosition 0, leaving edit mode neither posts 3004 nor re-saves unless a new drag
        // follows. The removed entity is then posted as message 3003 on code 0.
        cities.remove(entity);
        wrapper.notifyDataSetChanged();
        moves.clear();
        fromPosition = 0;
        toPosition = 0;
        RxBus.getInstance().postWithCode(0, new RxBusBaseMessage(3003, entity));
        wrapper.notifyDataSetChanged();
    }

}
