/*
 * City picker that opens with an animated search card and filters the application's city list as
 * the user types. After the first layout pass, animateIn moves the card from the caller's screen
 * row (the "y" extra) up toward the toolbar while shrinking the background header, then focuses
 * the input and shows the keyboard. Each non-empty text change is filtered on an io thread, and
 * the results are swapped into cityNames on the main thread. Back and the add-more text play
 * animateOut, which returns the card to the "x"/"y" extras and finishes without a window
 * transition.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.arch.lifecycle.ViewModelProviders;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActivitySearchCityBinding;
import cn.garnetro.rongxie.rx99dai.entity.weather.CityIdEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.SingletonCityViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchCityActivity extends BaseBindingActivity<ActivitySearchCityBinding> {

    /**
     * The adapter's data. It is refilled in place, so the instance given to cityAdapter stays the
     * one shown, and the click handler indexes it by position.
     */
    private ArrayList<String> cityNames;
    private CommonAdapter<String> cityAdapter;
    private SingletonCityViewModel cityViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_city;
    }

    @Override
    protected void initViews() {
        cityViewModel = ViewModelProviders.of(this).get(SingletonCityViewModel.class);
        binding.titlebarTitleText.setText("城市列表");
        cityNames = new ArrayList<>();
        cityAdapter = new CommonAdapter<String>(context,R.layout.layout_item_city,cityNames){
            @Override
            protected void convert(ViewHolder helper, String item, int position) {
                // Each comma in the item is replaced with one space for display, so "A,B" shows as
                // "A B".
                helper.setText(R.id.tv_city,item.replace(",","" + " "));
            }
        };
        binding.cityList.setAdapter(cityAdapter);

        // Sizes and screen positions are only valid after layout, so the entry animation waits for
        // the first global layout. The listener removes itself first, so later layout passes,
        // including the header resizes during the animation, do not restart it.
        binding.linearSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.linearSearch.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                animateIn();
            }
        });

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                Logger.e("text = " + text);
                // Empty input shows no results rather than the whole list, and returns before any
                // background filter starts.
                if (text.toString().isEmpty()){
                    cityNames.clear();
                    cityAdapter.notifyDataSetChanged();
                    return;
                }

                // Filtering runs on an io thread into a separate list; the adapter's list is
                // replaced and the adapter notified on the main thread.
                Observable.fromCallable(new Callable<ArrayList<String>>() {
                    @Override
                    public ArrayList<String> call() throws Exception {
                        ArrayList<String> cityNames = new ArrayList<>();
                        // Matching is a case-sensitive substring test on name, then py, then szm.
                        // The else-if chain adds each city at most once even when several fields
                        // match, and always adds name_list as the display string.
                        for (CityIdEntity entity : RxApplication.getInstance().getCityIdList()) {
                            if (entity.getName().contains(text)){
                                cityNames.add(entity.getName_list());
                            } else if (entity.getPy().contains(text)){
                                cityNames.add(entity.getName_list());
                            } else if (entity.getSzm().contains(text)){
                                cityNames.add(entity.getName_list());
                            }
                        }
                        return cityNames;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // Action1 is raw, so the list built in call() arrives as Object and is
                        // cast back.
                        showResults((ArrayList<String>) o);
                    }

                    public void showResults(ArrayList<String> results) {
                        Logger.e("结果 = " + results);
                        // Clear then addAll keeps the same list instance that cityAdapter was
                        // built with.
                        cityNames.clear();
                        cityNames.addAll(results);
                        cityAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        binding.cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes cityNames, so content is the name_list value as stored, before
                // comma replacement.
                String content = cityNames.get(position);
                for (CityIdEntity model : RxApplication.getInstance().getCityIdList()) {
                    model.getName_list().equals(content);
                }

                // A tap only acts when the screen was launched with isLocation true. Otherwise the
                // click does nothing and the screen stays open.
                boolean isLocation = getIntent().getBooleanExtra("isLocation", false);
                String city = SpUtils.getString("city");
                String district = SpUtils.getString("city.district");
                if (isLocation){//为定位的城市
                    // If no city is stored and the stored district already equals the view model's
                    // address, nothing is rewritten and the screen just closes.
                    if (city.equals("") && district.equals(cityViewModel.getAddress())){
                        finishWithAnimation();
                    }else {
                        // Otherwise, the stored city, province and district are blanked, the
                        // tapped entry is stored under "position", and RxBus.postWithCode(0, 6) is
                        // sent before closing.
                        SpUtils.putString("city","");
                        SpUtils.putString("location.province","");
                        SpUtils.putString("city.district","");
                        SpUtils.putString("position", cityNames.get(position));
                        RxBus.getInstance().postWithCode(0, 6);
                        finishWithAnimation();
                    }
                }
            }
        });
    }

    /**
     * Header height captured in animateIn before any resize. animateOut computes the header height
     * from it, so animateOut relies on animateIn having run.
     */
    float topBarHeight = 0;
    float cardHeight = 0;
    /**
     * First jumps the card to the caller's screen row. With the card at screen y 300 and an intent
     * y of 500, y is 200 and setY adds 200. The card then rises by its own height plus half the
     * gap between toolbar and card heights: a 40px card and a 56px toolbar give a rise of 40 + 8 =
     * 48.
     */
    private void animateIn() {
        float intentY = getIntent().getIntExtra("y", 0);
        //计算要移动的Y的距离
        int[] location = new int[2];
        binding.linearSearch.getLocationOnScreen(location);
        float y = intentY - location[1];
        Logger.e("translateY = " + y);

        topBarHeight = binding.frameBg.getHeight();

        //设置初值
        binding.linearSearch.setY(binding.linearSearch.getY() + y);
        float initY = binding.linearSearch.getY();
        float minHeight = binding.toolbar.getHeight();
        ValueAnimator yAnimation = ValueAnimator.ofFloat(binding.linearSearch.getY(),
                binding.linearSearch.getY() - (
                        binding.linearSearch.getHeight() +
                                (binding.toolbar.getHeight() - binding.linearSearch.getHeight()) / 2
                )
        );
        cardHeight = binding.linearSearch.getHeight();
        yAnimation.addUpdateListener(animation -> {//y的变化
            Logger.e("现在Y的位置 = " + animation.getAnimatedValue());
            binding.linearSearch.setY((Float) animation.getAnimatedValue());
            ViewGroup.LayoutParams layoutParams = binding.frameBg.getLayoutParams();
            // The header shrinks by the distance the card has risen so far: topBarHeight 200 and a
            // rise of 48 give 152. Updates that would go below the toolbar height are skipped, so
            // no update sets the header shorter than the toolbar.
            int height = (int) (topBarHeight - (initY - (Float) animation.getAnimatedValue()));
            if (height >= minHeight) {
                layoutParams.height = height;
                binding.frameBg.setLayoutParams(layoutParams);
            }
        });

        ValueAnimator xAnimation = ValueAnimator.ofFloat(binding.linearSearch.getX(), DensityUtil.a(15));
        xAnimation.addUpdateListener(animation -> {
            binding.linearSearch.setX((Float) animation.getAnimatedValue());
        });

        // The card shrinks to 95% on both axes. The two scale animators run alongside the move for
        // the same 500ms.
        ValueAnimator xScaleAnimation = ValueAnimator.ofFloat(1, 0.95f);
        xScaleAnimation.addUpdateListener(animation -> {
            binding.linearSearch.setScaleX((Float)animation.getAnimatedValue());
        });

        ValueAnimator yScaleAnimation = ValueAnimator.ofFloat(1, 0.95f);
        yScaleAnimation.addUpdateListener(animation -> {
            binding.linearSearch.setScaleY((Float)animation.getAnimatedValue()) ;
        });

        // The icon and add-more text fade in while the title and back image fade out, both over
        // 300ms, so the swap finishes before the 500ms movement.
        ValueAnimator searchAlphaAnimation = ValueAnimator.ofFloat(0, 1);
        searchAlphaAnimation.addUpdateListener(animation -> {
            binding.searchIcon.setAlpha((Float)animation.getAnimatedValue());
            binding.addMoreText.setAlpha((Float)animation.getAnimatedValue());
        });

        ValueAnimator titleBarAlphaAnimation = ValueAnimator.ofFloat(1, 0);
        titleBarAlphaAnimation.addUpdateListener(animation -> {
            binding.titlebarTitleText.setAlpha((Float) animation.getAnimatedValue());
            binding.backImage.setAlpha((Float) animation.getAnimatedValue());
        });

        // Focus and the keyboard wait for the end of the vertical move, so the keyboard opens only
        // once the card has stopped rising.
        yAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.searchEdit.setFocusable(true);
                binding.searchEdit.requestFocus();
                CustomUtils.showSoftInput();
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        searchAlphaAnimation.setDuration(300);
        titleBarAlphaAnimation.setDuration(300);
        yAnimation.setDuration(500);
        xAnimation.setDuration(500);
        xScaleAnimation.setDuration(500);
        yScaleAnimation.setDuration(500);
        // All six animators are started one by one rather than as a set; only the durations above
        // tie their timing together.
        searchAlphaAnimation.start();
        titleBarAlphaAnimation.start();
        yAnimation.start();
        xAnimation.start();
        xScaleAnimation.start();
        yScaleAnimation.start();
    }

    /**
     * Reverse of animateIn. The offset is recomputed from the card's current screen row: with the
     * card at screen y 252 and an intent y of 500, it moves down 248. x returns to the "x" extra,
     * scale returns to 1, and the alphas swap back.
     */
    private void animateOut() {
        float intentY = getIntent().getIntExtra("y", 0);
        float intentX = getIntent().getIntExtra("x", 0);
        //计算要移动的Y的距离
        int[] location = new int[2];
        binding.linearSearch.getLocationOnScreen(location);
        float y = intentY - location[1];

        float initY = binding.linearSearch.getY();
        ValueAnimator yAnimation = ValueAnimator.ofFloat(binding.linearSearch.getY(), binding.linearSearch.getY() + y);
        yAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.linearSearch.setY((Float) animation.getAnimatedValue());
                ViewGroup.LayoutParams layoutParams = binding.frameBg.getLayoutParams();
                // Header height here starts from topBarHeight and adds the distance the card has
                // descended since the exit began.
                layoutParams.height = (int) (topBarHeight - (initY - (Float) animation.getAnimatedValue()));
            }
        });

        yAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The input stops taking focus as soon as the exit starts.
                binding.searchEdit.setFocusable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Finishing is tied to the end of the vertical animation.
                // overridePendingTransition(0, 0) suppresses the default window animation, so the
                // card motion is the only visible transition.
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ValueAnimator xAnimation = ValueAnimator.ofFloat(binding.linearSearch.getX(), intentX);
        xAnimation.addUpdateListener(animation -> {
            binding.linearSearch.setX((Float) animation.getAnimatedValue());
        });

        ValueAnimator xScaleAnimation = ValueAnimator.ofFloat(0.95f, 1);
        xScaleAnimation.addUpdateListener(animation -> {
            binding.linearSearch.setScaleX((Float)animation.getAnimatedValue());
        });

        ValueAnimator yScaleAnimation = ValueAnimator.ofFloat(0.95f, 1);
        yScaleAnimation.addUpdateListener(animation -> {
            binding.linearSearch.setScaleY((Float)animation.getAnimatedValue()) ;
        });

        ValueAnimator searchAlphaAnimation = ValueAnimator.ofFloat(1, 0);
        searchAlphaAnimation.addUpdateListener(animation -> {
            binding.searchIcon.setAlpha((Float)animation.getAnimatedValue());
            binding.addMoreText.setAlpha((Float)animation.getAnimatedValue());
        });

        ValueAnimator titleBarAlphaAnimation = ValueAnimator.ofFloat(0, 1);
        titleBarAlphaAnimation.addUpdateListener(animation -> {
            binding.titlebarTitleText.setAlpha((Float) animation.getAnimatedValue());
            binding.backImage.setAlpha((Float) animation.getAnimatedValue());
        });

        searchAlphaAnimation.setDuration(300);
        titleBarAlphaAnimation.setDuration(300);
        yAnimation.setDuration(500);
        xAnimation.setDuration(500);
        xScaleAnimation.setDuration(500);
        yScaleAnimation.setDuration(500);

        searchAlphaAnimation.start();
        titleBarAlphaAnimation.start();
        yAnimation.start();
        xAnimation.start();
        xScaleAnimation.start();
        yScaleAnimation.start();
    }

    @Override
    public void onBackPressed() {
        animateOut();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Tapping the add-more text plays the same exit animation as back, routed through
        // RxViewUtils.clickWithNetworkCheck.
        RxViewUtils.clickWithNetworkCheck(binding.addMoreText, () -> {
            animateOut();
        });
    }

    @Override
    protected void releaseResources() {

    }

}
