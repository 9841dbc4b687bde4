/*
 * Shows the constellation list as a three-column grid; BloodTypePassWordActivity opens it for a
 * result when the user wants to switch constellation. The list is fetched on an IO thread the
 * first time onResume runs, and the grid and its adapter are built on the main thread once it
 * arrives. The back button only closes the screen.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.constellation;

import android.support.v7.widget.GridLayoutManager;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityXingzuoXuanzeBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.flag.ConstellationUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.constellation.ConstellationChoiceAdapter;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * ClassName: ConstellationChoiceActivity
 * 星座选择界面
 */
public class ConstellationChoiceActivity extends BaseBindingActivity<ActivityXingzuoXuanzeBinding> {

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

        RxViewUtils.throttledClicks(binding.ivBack, 1).subscribe(v -> finishWithAnimation());
    }

    /**
     * Doubles as the loaded flag: it stays null until the list arrives and the grid is set up.
     */
    private ConstellationChoiceAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
        // the constellation list is loaded only once, off the main thread
        if (adapter == null)
            Observable.just(null).subscribeOn(Schedulers.io()).map(o -> ConstellationUtils.INSTANCE.getConstellationList())
                    .compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        // Three columns per row.
                        binding.recyclerView.setLayoutManager(new GridLayoutManager(ConstellationChoiceActivity.this.context, 3));
                        binding.recyclerView.setHasFixedSize(true);
                        adapter = new ConstellationChoiceAdapter(ConstellationChoiceActivity.this.context, R.layout.layout_item_xingzuo, list);
                        binding.recyclerView.setAdapter(adapter);
                    },  new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            handleError(throwable);
                        }

                        public void handleError(Throwable throwable) {
                        }
                    });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xingzuo_xuanze;
    }

    @Override
    protected void releaseResources() {

    }
}
