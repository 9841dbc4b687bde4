package cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.CarDataViewHolder;
import cn.garnetro.rongxie.rx99dai.adapter.CarViewPagerAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.FragQicheXinBinding;
import cn.garnetro.rongxie.rx99dai.entity.CarDataEntry;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.mvvm.model.CarModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.AddCarActivity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车: the car tools in two pages (CarViewPagerAdapter) above the user's cars, one card per car
 * (CarDataViewHolder) with its violations, inspection and insurance dates, values, licence and
 * maintenance. With no car an add-car banner takes the cards' place. The cars reload when a screen
 * posts 33 on code 0 (car data changed).
 */
public class CarFragment extends BaseBindingFragment<FragQicheXinBinding> {

    private final ArrayList<CarDataEntry> cars = new ArrayList<>();
    private CarListAdapter carAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_qiche_xin;
    }

    @Override
    protected void initViews() {
        // Hosted by CarQueryActivity, so back closes that screen.
        binding.ivBack.setVisibility(View.VISIBLE);
        // Back closes the hosting screen.
        RxViewUtils.throttleClick(binding.ivBack, 1, () -> getActivity().finish());

        binding.cbPager.setAdapter(new CarViewPagerAdapter(getChildFragmentManager()));
        binding.pagerSliding.setViewPager(binding.cbPager);
        binding.llShow.setVisibility(View.VISIBLE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the cards scroll with the surrounding page instead of inside
        // it.
        binding.recyclerView.setNestedScrollingEnabled(false);
        carAdapter = new CarListAdapter();
        binding.recyclerView.setAdapter(carAdapter);

        RxViewUtils.throttleClick(binding.llAddCar, 1, this::openAddCar);
        RxViewUtils.throttleClick(binding.llAdd, 1, this::openAddCar);
        // A pull always takes the network answer, even if it equals the last one.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadCars(false));

        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(code -> {
            // Code 33 on 0 means car data changed; deleteCar posts it as well.
            if (code == 33) {
                loadCars(false);
            }
        }));

        // The cars already loaded show at once; the network answer replaces them if it differs.
        List<CarDataEntry> cached = CarModel.getInstance().getCarDataList();
        // A null cache counts as no cars, so the add-car banner shows until the network answers.
        showCars(cached == null ? new ArrayList<>() : cached);
        loadCars(true);
    }

    @Override
    protected void loadData() {

    }

    private void openAddCar() {
        new IntentUtils.Builder(context).setClass(AddCarActivity.class).build().startActivity(true);
    }

    /**
     * @param cache true to skip an answer equal to the last one loaded
     */
    private void loadCars(boolean cache) {
        CarModel.getInstance().loadAllCars(UserInfoModel.getInstance().getToken(),
                new RetrofitNetListener<ArrayList<CarDataEntry>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ArrayList<CarDataEntry> data) {
                        showCars(data);
                    }

                    @Override
                    public void onFailure(Throwable th) {
                        // The refresh indicator stops on failure as well as on completion. A
                        // failed load keeps the cars already shown.
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        binding.refreshLayout.finishRefresh();
                    }
                }, cache);
    }

    private void showCars(List<CarDataEntry> data) {
        cars.clear();
        // The list is replaced wholesale; data must not be null, or addAll throws.
        cars.addAll(data);
        carAdapter.notifyDataSetChanged();
        // Exactly one of the banner and the card list is visible.
        binding.llAdd.setVisibility(cars.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(cars.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The code chooses the tool UtilJumpManager opens; url and flag may be null.
     */
    private void jump(String code, String name, String url, String flag, CarDataEntry data) {
        UtilItemEntity item = new UtilItemEntity();
        item.setCode(code);
        item.setName(name);
        item.setUrl(url);
        item.setFlag(flag);
        item.setData(data);
        UtilJumpManager.INSTANCE.jump(context, item);
    }

    private void deleteCar(CarDataEntry data) {
        // The car is identified by its three plate parts; the refresh comes from the RxBus post,
        // not from this call.
        CarModel.getInstance().deleteCar(data.getCarNo1(), data.getCarNo2(), data.getCarNo3(),
                UserInfoModel.getInstance().getToken(), new RetrofitNetListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Every screen showing car data refreshes, this one included.
                        RxBus.getInstance().postWithCode(0, 33);
                    }

                    @Override
                    public void onFailure(Throwable th) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void releaseResources() {

    }

    /**
     * One card per car.
     */
    private class CarCard extends CarDataViewHolder {

        @Override
        public void onCloseClick(int position, CarDataEntry data) {
            // Deletion happens only on confirm; cancel does nothing.
            MdDialogUtils.showCancelableDualDialog(context, "提示", "确定要删除该车辆吗？", "确定", "取消", true,
                    v -> deleteCar(data), v -> {
                    });
        }

        @Override
        public void onViolationClick(CarDataEntry data) {
            jump("1102", "违章查询", null, null, data);
        }

        /**
         * A known value opens its details; without one the valuation starts ("0" price, "1"
         * mortgage).
         */
        @Override
        public void onPriceClick(CarDataEntry data, String status) {
            // Any status other than "0" is treated as mortgage. getChegujia and getDiyajia must
            // not be null, and a blank value starts the valuation.
            if (status.equals("0")) {
                if (!data.getChegujia().isEmpty()) {
                    jump("1103", "车辆估值", null, null, data);
                } else {
                    jump("1105", "车辆估值", null, "0", data);
                }
            } else {
                if (!data.getDiyajia().isEmpty()) {
                    jump("1104", "机动车抵押", null, null, data);
                } else {
                    jump("1105", "车辆估值", null, "1", data);
                }
            }
        }

        @Override
        public void onAnnualClick(CarDataEntry data) {
            // Like the insurance row, the page's address carries a query string already.
            jump("1101", "年检到期", data.getNJUrl() + "&apptype=android", null, data);
        }
    }

    private static class CarCardHolder extends RecyclerView.ViewHolder {
        final CarCard card;

        CarCardHolder(View itemView, CarCard card) {
            super(itemView);
            this.card = card;
        }
    }

    private class CarListAdapter extends RecyclerView.Adapter<CarCardHolder> {

        @NonNull
        @Override
        public CarCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder owns its own CarCard, which builds the view and gets the click
            // callbacks.
            CarCard card = new CarCard();
            View view = card.createView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CarCardHolder(view, card);
        }

        @Override
        public void onBindViewHolder(@NonNull CarCardHolder holder, int position) {
            // Rebinds the card to this position's car, and the position is passed on to its
            // callbacks.
            holder.card.updateItem(context, position, cars.get(position));
        }

        @Override
        public int getItemCount() {
            return cars.size();
        }
    }
}
