/*
 * Lets the user pick a car brand and then a series, and then opens the model screen. Brands load
 * once through the view model into a recycler list that has a letter index bar. Tapping a brand
 * fetches its series and shows them in a DialogPlus panel on the right, which is built on first
 * use and reused after that. Picking a series fetches its models and starts CarModelActivity with
 * them and with the brand and series names. The activity closes itself when RxBus delivers the
 * code 26 event that the model screen posts after a choice.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.adapter.car.CarBrandAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActXuanzePinpaiBinding;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarPinpaiEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarSeriesEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarSeriesModelEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.Cheese;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.LoanUtilsViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.mdui.CatchBugLinearLayoutManager;

import com.bumptech.glide.Glide;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CarChoiceActivity extends BaseBindingActivity<ActXuanzePinpaiBinding> {

    private LoanUtilsViewModel viewModel;

    @Override
    protected void initViews() {
        // The letter listener set in showBrands compares these letters with each brand's initial
        // using equals, so the two must match exactly as strings.
        binding.letterIndexBar.setLetters(Cheese.LETTERS);
        binding.titleBar.tvTitlebarTitle.setText("选择品牌");
        binding.titleBar.ivBack.setOnClickListener(v->finishWithAnimation());
    }

    @Override
    protected void initData() {
        // The view model must exist before loadBrands runs, because all three network requests on
        // this screen go through it; ViewModelProviders returns the same instance for this
        // activity across configuration changes.
        viewModel = ViewModelProviders.of(this).get(LoanUtilsViewModel.class);
        loadBrands();
        subscribeRxBus();
    }

    /**
     * The subscription is bound to the lifecycle, so it ends together with this activity.
     */
    private void subscribeRxBus() {
        // 26: event posted once a car model has been selected
        RxBus.getInstance().toObservableWithCode(26, RxBusBaseMessage.class)
                .compose(bindToLifecycle())
                .subscribe(rxBusBaseMessage -> finishWithAnimation());
    }

    /**
     * The dialog, the series adapter and the header views are created on the first brand tap and
     * then reused, so later taps only refresh their contents.
     */
    private DialogPlus dialog;
    private CommonAdapter<CarSeriesEntity.DataBean> seriesAdapter;
    /**
     * This one list backs seriesAdapter, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<CarSeriesEntity.DataBean> seriesList = new ArrayList<>();
    /**
     * Holds the position of the brand whose series were last requested, or -1 for none. It blocks
     * repeat taps on the same row, and it is reset to -1 on a failed request or when the dialog is
     * dismissed so that brand can be tapped again.
     */
    private int selectedIndex = -1;
    private AppCompatImageView brandIcon;
    private AppCompatTextView carNameView;

    /**
     * Requests the brand list once. The progress wheel shows and the letter bar is hidden until
     * the stream completes; on error only the wheel is hidden, so the letter bar stays gone.
     */
    private void loadBrands() {
        viewModel.getCarBrands()
                .compose(bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        binding.progressWheel.progressWheel.setVisibility(View.VISIBLE);
                        binding.letterIndexBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCompleted() {
                        binding.progressWheel.progressWheel.setVisibility(View.GONE);
                        binding.letterIndexBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        binding.progressWheel.progressWheel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber passes Object, so this cast assumes getCarBrands
                        // emits a list of brand beans; any other type throws ClassCastException.
                        final List<CarPinpaiEntity.DataBean> list = (List<CarPinpaiEntity.DataBean>) o;
                        showBrands(list);
                    }
                });
    }

    /**
     * The adapter rows and the letter lookup both read the same list, so row i is list element i
     * and scrollToPosition(i) lands on the matched brand.
     */
    private void showBrands(final List<CarPinpaiEntity.DataBean> list) {
        binding.recyclerView.setLayoutManager(new CatchBugLinearLayoutManager(this));
        CarBrandAdapter adapter = new CarBrandAdapter(this, R.layout.item_carlist, list);
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemClickListener((brandId, position, brandName, brandLogo) -> {
            // Example: tapping row 3 twice while its dialog is open sends only one series request;
            // after the dialog is dismissed selectedIndex is -1 again, and row 3 loads again.
            if(selectedIndex == position) return;
            else selectedIndex = position;
            viewModel.getCarSeries(brandId)
                    .compose(bindToLifecycle())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showBottomToast("网络未连接,请检查网络!");
                            // Cleared on failure so the same brand can be retried.
                            selectedIndex = -1;
                        }

                        @Override
                        public void onNext(Object list) {
                            List<CarSeriesEntity.DataBean> series = (List<CarSeriesEntity.DataBean>) list;
                            // Refilled in place so that both a newly built adapter and an existing
                            // one see the new series.
                            seriesList.clear();
                            seriesList.addAll(series);
                            // The adapter is built once over seriesList, and later loads only
                            // notify it of the change.
                            if(seriesAdapter == null) {
                                seriesAdapter = new CommonAdapter<CarSeriesEntity.DataBean>(context, R.layout.item_car_series, seriesList) {
                                    @Override
                                    protected void convert(ViewHolder holder, CarSeriesEntity.DataBean o, int position) {
                                        holder.setText(R.id.tv_carname, ((CarSeriesEntity.DataBean) o).getCarSeriesName());
                                    }
                                };
                            }else{
                                seriesAdapter.notifyDataSetChanged();
                            }
                            // The first series load builds the dialog with the brand header; later
                            // loads reuse it and only swap the logo and name.
                            if(dialog == null) {
                                View view = View.inflate(context, R.layout.dialog_head_view, null);
                                brandIcon = view.findViewById(R.id.iv_icon);
                                carNameView = view.findViewById(R.id.tv_carname);
                                Glide.with((Context) context).load(brandLogo).centerCrop().placeholder(R.drawable.logoshuiyin120).into(CarChoiceActivity.this.brandIcon);
                                carNameView.setText(brandName);
                                // The panel slides in from the right with a 132dp left margin and
                                // its top at the bottom of the title bar, which leaves the title
                                // and part of the brand list visible.
                                dialog = DialogPlus.newDialog(context)
                                        .setGravity(Gravity.RIGHT)
                                        .setCancelable(true)
                                        .setOutMostMargin(DensityUtils.dp2px(132F), binding.titleBar.getRoot().getBottom(), 0, 0)
                                        .setAdapter(seriesAdapter)
                                        .setOnItemClickListener((dialog, item, view1, itemPosition) -> {
                                            // The panel closes before the model request starts,
                                            // and its dismiss listener resets selectedIndex to -1.
                                            dialog.dismiss();
                                            // The tapped bean's series id goes to
                                            // getCarSeriesModel, and the result becomes the
                                            // car.MODEL extra that CarModelActivity reads.
                                            double carSeriesID = ((CarSeriesEntity.DataBean) item).getCarSeriesID();
                                            viewModel.getCarSeriesModel(carSeriesID)
                                                    .compose(bindToLifecycle())
                                                    .subscribe(new Subscriber() {
                                                        @Override
                                                        public void onCompleted() {

                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            ToastUtils.showBottomToast("网络未连接,请检查网络!");
                                                        }

                                                        @Override
                                                        public void onNext(Object o) {
                                                            openCarModel((CarSeriesModelEntity) o);
                                                        }

                                                        // The brand name comes from the header text and the
                                                        // series name from seriesList at the tapped
                                                        // position; both are read when the models arrive,
                                                        // not when the series was tapped.
                                                        public void openCarModel(CarSeriesModelEntity entity) {
                                                            new IntentUtils.Builder(context)
                                                                    .setClass(CarModelActivity.class)
                                                                    .putExtra("view.Title", "选择车型")
                                                                    .putExtra("car.MODEL", entity)
                                                                    .putExtra("car_brand_name", carNameView.getText().toString())
                                                                    .putExtra("car_series_name", seriesList.get(itemPosition).getCarSeriesName())
                                                                    .build()
                                                                    .startActivity(true);
                                                        }
                                                    });
                                        })
                                        .setOnDismissListener(dialog -> selectedIndex = -1)
                                        .setHeader(view)
                                        .setInAnimation(R.anim.slide_in_right)
                                        .setOutAnimation(R.anim.slide_out_right)
                                        .setContentBackgroundResource(android.R.color.transparent)
                                        .create();
                                dialog.show();
                            }else{
                                // When the dialog is reused, the header is set to the newly tapped
                                // brand before it shows again.
                                Glide.with((Context) context).load(brandLogo).centerCrop().placeholder(R.drawable.logoshuiyin120).into(CarChoiceActivity.this.brandIcon);
                                carNameView.setText(brandName);
                                dialog.show();
                            }
                        }
                    });
        });
        // Scrolls to the first brand whose initial equals the letter, e.g. letter B with brands A,
        // A, B scrolls to index 2. If nothing matches, the list stays where it is, but the letter
        // still shows in the overlay text for 250 ms.
        binding.letterIndexBar.setOnLetterUpdateListener(letter -> {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getBrand_initial().equals(letter)) {
                    binding.recyclerView.scrollToPosition(i);
                    break;
                }
            }
            binding.currentIndexText.setVisibility(View.VISIBLE);
            binding.currentIndexText.setText(letter);
            binding.currentIndexText.postDelayed(() -> binding.currentIndexText.setVisibility(View.GONE),250L);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_xuanze_pinpai;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {

    }
}
