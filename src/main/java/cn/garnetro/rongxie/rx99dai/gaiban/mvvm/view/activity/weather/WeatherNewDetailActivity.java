/*
 * Drives a horizontally paged list of weather cards, one per city, with a row of indicator dots
 * and a header showing the current place name, temperature and icon. The list weatherCity backs
 * both the adapter and the dots, and the fields new_province, new_city and new_country hold the
 * city on screen. Each path that changes the page rewrites those fields and reselects a dot: a
 * settled snap scroll, the add-city result, and bus messages for removal and reordering. Two
 * database observers fill the list: one appends an entry for each delivered weather of the current
 * city, the other appends stored cities that match no listed entry. A vertical scroll handler
 * fades the card overlays and a header background and swaps the toolbar between two title rows.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.weather;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.weather.WeatherHolder;
import cn.garnetro.rongxie.rx99dai.adapter.weather.WeatherRecycleAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActWeatherNewDetailBinding;
import cn.garnetro.rongxie.rx99dai.entity.weather.MoveEnity;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherCarshEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin.AddWeatherCityActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.SingletonCityViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeatherViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * Implements the holder listener so a card can hand back a drawable through onIconReady.
 */
public class WeatherNewDetailActivity
        extends BaseBindingActivity<ActWeatherNewDetailBinding>
        implements WeatherHolder.onWeatherHolderListener {

    /**
     * Background shown before a new one fades in; loadBackgroundImage sets it and
     * crossFadeBackground uses it as the starting layer.
     */
    private BitmapDrawable Finger_drawable;
    /**
     * Page indicators; selectDot gives the selected dot dot_normal_home_top and every other dot
     * dop_focus_home_top.
     */
    private ArrayList<ImageView> dotViews = new ArrayList<>();
    //获取屏幕高
    private int screenHeight;
    //获取HeaderView高度
    private int headerHeight;
    /**
     * Card overlay alpha in 0..160; it starts fully dark and is recomputed on each vertical
     * scroll.
     */
    private int alphaValue = 160;
    private int alphaColor1 = Color.argb(alphaValue, 0, 0, 0);
    private int alphaColor2 = Color.argb(alphaValue, 0, 0, 0);
    private int alphaColor3 = Color.argb(alphaValue, 0, 0, 0);
    /**
     * Alpha in 0..255 for the content background and the toolbar, derived from the scroll offset.
     */
    private int alphaManual = 0;
    /**
     * Set by bus messages 3003 and 3004 and read in onResume.
     */
    private boolean isCityAdded = false;
    private boolean isListChanges = false;
    private Animation show_cententin,
            show_cententout;
    private Animation hidden_cententin, hidden_cententout;
    /**
     * The city on screen; updateWeather reads these fields for the header, so new_city and
     * new_country must be non-null before it runs.
     */
    private String new_city;
    private String new_country;
    private String new_province;
    /**
     * Count of background images, parsed as a decimal string by loadBackgroundImage; empty falls
     * back to a default.
     */
    private String new_num;
    /**
     * Each append to this list is paired with a new dot in dotViews, and removeCity drops one dot
     * per call.
     */
    private ArrayList<WeatherCarshEntity> weatherCity;
    private LinearLayoutManager layoutManager;
    private WeatherRecycleAdapter adapter;
    private WeatherViewModel mWeatherViewModel;
    private SingletonCityViewModel cityViewModel;
    private String pendingTitle;
    private DatabaseViewModel mDatabaseViewModel;

    @Override protected int getLayoutId() {
        return R.layout.act_weather_new_detail;
    }

    /**
     * Status bar made translucent over the content with alpha 0 and no offset view.
     */
    @Override protected void setStatusBarColor() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    /**
     * The intent's city is read before the observers are registered, because the first weather
     * observer labels its entry with new_city, new_province and new_country.
     */
    @Override protected void initViews() {
        hideSystemUi();
        //获取屏幕高度
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        //获取HeaderView高度
        measureHeader();
        // Loaded once and reused by showToolbarTitle and hideToolbarTitle.
        show_cententout = AnimationUtils.loadAnimation(context, R.anim.text_anim_out);
        hidden_cententin = AnimationUtils.loadAnimation(context, R.anim.text_anim_out2);
        hidden_cententout = AnimationUtils.loadAnimation(context, R.anim.text_anim_in);
        show_cententin = AnimationUtils.loadAnimation(context, R.anim.text_anim_in2);
        if (getIntent() != null) {
            new_city = getIntent().getStringExtra("City");
            new_province = getIntent().getStringExtra("provice");
            new_country = getIntent().getStringExtra("count");
            new_num = getIntent().getStringExtra("num");
        }
        weatherCity = new ArrayList<>();
        cityViewModel = ViewModelProviders.of(this).get(SingletonCityViewModel.class);
        mWeatherViewModel = ViewModelProviders.of(this).get(WeatherViewModel.class);
        mDatabaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);

        // The adapter holds this same list object, so appends, moves and removals show after
        // notifyDataSetChanged.
        adapter = new WeatherRecycleAdapter(
                context, R.layout.layout_new_weather_item, weatherCity, this);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.e("newState = " + newState);
                // Acts only when scrolling settles, not on each frame; the snap helper has aligned
                // a page and the last visible position is taken as that page. Its stored JSON is
                // parsed back into weather and it becomes the current city.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findLastVisibleItemPosition();
                    WeatherCarshEntity entity = weatherCity.get(position);
                    new_province = entity.getProvince();
                    new_city = entity.getCity();
                    new_country = entity.getCounty();
                    updateWeather(GsonUtil.fromJson(
                            entity.getWeatherJson(), new TypeToken<QqWeather>() {}),
                            entity.getCity(),
                            entity.getCounty());
                    selectDot(position);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Snaps flings to one item at a time.
        new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        // Each delivery appends an entry for the current city, marks it with isShow "1" and
        // persists it through saveOrUpdate with the condition isShow = "1".
        mDatabaseViewModel.getQqWeather().observe(this,
                weather -> {
                    assert weather != null;
                    WeatherCarshEntity entity = new WeatherCarshEntity();
                    entity.setWeatherJson(GsonUtil.toJson(weather));
                    entity.setCity(new_city);
                    entity.setCounty(new_country);
                    entity.setProvince(new_province);
                    entity.setisShow("1");
                    entity.saveOrUpdate("isShow = ? ", "1");
                    weatherCity.add(entity);
                    ImageView dotView = new ImageView(context);
                    dotView.setPadding(5, 0, 5, 0);
                    // The first dot gets the selected image, matching the first page; later dots
                    // get the unselected one.
                    if (dotViews.isEmpty()) dotView.setImageResource(
                            R.drawable.dot_normal_home_top);
                    else dotView.setImageResource(R.drawable.dop_focus_home_top);
                    dotViews.add(dotView);
                    binding.titleBinding.linear.addView(dotView);
                    updateWeather(weather, new_city, new_country);
                });
        // Rows marked isShow "1" are skipped because the other observer supplies that city; each
        // remaining row is appended unless a listed entry matches it. getisShow must be non-null.
        mDatabaseViewModel.getWeatherCrashes().observe(this,
                weatherCrashes -> {
                    assert weatherCrashes != null;
                    for (WeatherCarshEntity cityEntity : weatherCrashes) {
                        if (cityEntity.getisShow().equals("1")) continue;
                        int matched = 0;
                        for (WeatherCarshEntity entity : weatherCity) {
                            // A match is containment either way on both city and county, so an
                            // empty county on either side matches any county; "Springfield" and
                            // "Springfield City" match.
                            if (cityEntity.getCity().contains(entity.getCity()) ||
                                        entity.getCity().contains(cityEntity.getCity())) {
                                if(cityEntity.getCounty().contains(entity.getCounty()) ||
                                           entity.getCounty().contains(cityEntity.getCounty()))
                                {
                                    // A matched row is not appended; only its weather JSON field
                                    // is overwritten with the listed entry serialized.
                                    cityEntity.setWeatherJson(GsonUtil.toJson(entity));
                                    matched=1;
                                }
                            }
                        }
                        if (matched == 0) {
                            weatherCity.add(cityEntity);
                        }
                    }
                    // Adds dots until there is one per listed entry, so dots already added for
                    // the shown city or an earlier delivery are not added again.
                    while (dotViews.size() < weatherCity.size()) {
                        ImageView dotView = new ImageView(context);
                        dotView.setPadding(5, 0, 5, 0);
                        if (dotViews.isEmpty()) dotView.setImageResource(
                                R.drawable.dot_normal_home_top);
                        else dotView.setImageResource(R.drawable.dop_focus_home_top);
                        dotViews.add(dotView);
                        binding.titleBinding.linear.addView(dotView);
                    }
                    // One refresh after the loop, so the adapter sees every appended row at once.
                    adapter.notifyDataSetChanged();
                }
        );
    }

    /**
     * UNSPECIFIED specs make the scroll view report its full content height rather than the
     * screen-clipped one; the scroll fade uses headerHeight - screenHeight as its range.
     */
    private void measureHeader() {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        binding.scrollView.measure(w, h);
        headerHeight = binding.scrollView.getMeasuredHeight();
    }

    /**
     * index must be a valid dotViews position; for index 2 of 4 dots, dot 2 is selected and dots
     * 0, 1 and 3 get the unselected image.
     */
    private void selectDot(int index) {
        for (int i = 0; i < dotViews.size(); i++) {
            dotViews.get(index).setImageResource(R.drawable.dot_normal_home_top);
            if (index != i)
                dotViews.get(i).setImageResource(R.drawable.dop_focus_home_top);
        }
    }

    /**
     * The location text and pin come from the fields new_city and new_country, while city and
     * country only gate the weather part: it is drawn only when they match the fields by
     * containment, so a result for another city leaves the header weather as it was. Null weather
     * updates just the location.
     */
    public void updateWeather(QqWeather qqWeather, String city, String country) {
        binding.titleBinding.tvLocation.setText(
                new_country.isEmpty() ? new_city : new_city + " " + new_country);
        // The pin shows when both parts match the located district and address, each by
        // containment in either direction.
        if ((new_city.contains(cityViewModel.getDistrictName()) ||
                      cityViewModel.getDistrictName().contains(new_city)) &&
                    (new_country.contains(cityViewModel.getAddress()) ||
                            cityViewModel.getAddress().contains(new_country)))
            binding.titleBinding.ivLocation.setVisibility(View.VISIBLE);
        else binding.titleBinding.ivLocation.setVisibility(View.INVISIBLE);

        if (qqWeather != null) {
            if ((city.contains(new_city) || new_city.contains(city)) &&
                    (country.contains(new_country) || new_country.contains(country))) {
                // Temperature comes from the real-time block and the icon from the second daily
                // entry, so getDaylyEntities needs at least two items; an empty code is looked up
                // as "0".
                String degree = (qqWeather.getRealTime().getDegree() + "°");
                BitmapFactory.Options options = new BitmapFactory.Options();
                // BitmapFactory treats a sample size of 0 as 1, so the icon decodes at full size.
                options.inSampleSize = 0;
                // The value returned for the weather code is used directly as the drawable
                // resource id.
                Bitmap bm = BitmapFactory.decodeResource(getResources(),
                        mWeatherViewModel.loadWeatherCode(qqWeather.getDaylyEntities()
                                .get(1)
                                .getDay_weather_code()
                                .isEmpty() ? "0" : qqWeather.getDaylyEntities()
                                .get(1)
                                .getDay_weather_code()).getValue(), options);
                binding.titleBinding.tvCity.setText(new_city + " " + new_country);
                binding.titleBinding.ivWeather.setImageBitmap(bm);
                binding.titleBinding.tvWd.setText(degree);
            }
        }
    }

    /**
     * Returns early when the weather row is already visible, so the animations don't restart on
     * each scroll event past the threshold.
     */
    public void showToolbarTitle() {
        if (binding.titleBinding.linearCityWeather.getVisibility() == View.VISIBLE) return;
        binding.titleBinding.linearShowcity.startAnimation(hidden_cententout);
        binding.titleBinding.linearShowcity.setVisibility(View.GONE);
        binding.titleBinding.linearCityWeather.startAnimation(show_cententout);
        binding.titleBinding.linearCityWeather.setVisibility(View.VISIBLE);
    }

    /**
     * Same guard in reverse: nothing happens while the city row is already showing.
     */
    public void hideToolbarTitle() {
        if (binding.titleBinding.linearShowcity.getVisibility() == View.VISIBLE) return;
        binding.titleBinding.linearCityWeather.startAnimation(hidden_cententin);
        binding.titleBinding.linearCityWeather.setVisibility(View.GONE);
        binding.titleBinding.linearShowcity.startAnimation(show_cententin);
        binding.titleBinding.linearShowcity.setVisibility(View.VISIBLE);
    }

    /**
     * headerHeight is re-measured after each global layout pass; the value kept is the one
     * measureHeader assigns last.
     */
    @Override protected void initData() {
            subscribeRxBus();
        //获取HeaderView高度
        binding.scrollView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        binding.scrollView.getWindowVisibleDisplayFrame(r);
                        headerHeight = binding.scrollView.getRootView().getHeight();
                        measureHeader();
                    }
                });
    }

    /**
     * Picks a background index from 1 to new_num (10 when empty), avoiding the last saved index,
     * then cross-fades from the previous image to the chosen one, read from file when present or
     * else fetched and saved. new_num must parse as a positive integer or valueOf or nextInt
     * throws.
     */
    private void loadBackgroundImage() {
        int newNum = new Random().nextInt(Integer.valueOf(new_num.isEmpty()? "10":new_num));
        newNum += 1;
        // A saved index of -1 counts as none.
        if (SpUtils.getInt("imgCount") != -1&&FileUtils.isFileExists("" + SpUtils.getInt("imgCount"))) {
            try {
                Finger_drawable = new BitmapDrawable(FileUtils.readBitmap("" + SpUtils.getInt("imgCount")));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // With new_num "5": saved 3 and a roll of 3 gives 4; saved 5 and a roll of 5 wraps to
            // 1.
            if(newNum == SpUtils.getInt("imgCount")){
                newNum = (newNum == Integer.valueOf(new_num.isEmpty()? "30":new_num))?1:newNum+1;
            }
        } else {
            // With no saved image the default drawable is the starting layer and a roll of 1 is
            // moved to 2.
            newNum = (newNum==1)?newNum+1:newNum;
            Finger_drawable = new BitmapDrawable(
                    BitmapFactory.decodeResource(getResources(), R.drawable.weather_defalut));
        }
        int location = newNum;
        // Saved before the image is loaded, so the next call avoids this index even if the fetch
        // never completes.
        SpUtils.putInt("imgCount", location);
        String name = location + ".jpg";
        if (FileUtils.isFileExists("" + location)) {
            Logger.e("不用网络请求");
            try {
                crossFadeBackground(Finger_drawable,
                        new BitmapDrawable(FileUtils.readBitmap("" + location)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The old image shows at once while the fetch runs; the observer saves the bitmap as
            // the index plus ".jpg" and cross-fades when it arrives.
            binding.linearRoot.setBackground(Finger_drawable);
            mWeatherViewModel.loadWeatherImage("" + location).observe(this,
                    bitmap -> {
                        assert bitmap != null;
                        mDatabaseViewModel.saveBitmap(bitmap, name);
                        crossFadeBackground(Finger_drawable, new BitmapDrawable(bitmap));
                    });
        }
    }

    /**
     * With cross-fade enabled the first layer fades out as the second fades in, over 2000 ms.
     */
    private void crossFadeBackground(BitmapDrawable form, BitmapDrawable to) {
        TransitionDrawable drawable = new TransitionDrawable(new BitmapDrawable[]{form, to});
        binding.linearRoot.setBackground(drawable);
        drawable.setCrossFadeEnabled(true);
        drawable.startTransition(2000);
    }


    @Override protected void onResume() {
        super.onResume();
        if (!isCityAdded) {
            if (isListChanges) {

            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    private void subscribeRxBus() {
        addSubscription(RxBus.getInstance()
                .toObservableWithCode(0, RxBusBaseMessage.class)
                .subscribe(message ->{
                    // Only codes 3003 and 3004 are handled; other codes are ignored.
                    switch (message.getCode()) {
                        case 3003:
                            // 3003 carries the entity to remove.
                            removeCity((WeatherCarshEntity) message.getObject());
                            isCityAdded = true;
                            break;

                        case 3004:
                            isListChanges = true;
                            // 3004 carries moves applied in list order, so each move's indices
                            // refer to the list after the moves before it. Afterwards the first
                            // entry becomes the current city and its dot is selected.
                            ArrayList<MoveEnity> moveLocation = ((ArrayList<MoveEnity>) message.getObject());
                            for(int i = 0;i<moveLocation.size();i++){
                                moveCity(moveLocation.get(i).getFrom(),moveLocation.get(i).getTo());
                            }
                            adapter.notifyDataSetChanged();
                            selectDot(0);
                            WeatherCarshEntity entity = weatherCity.get(0);
                            new_province = entity.getProvince();
                            new_city = entity.getCity();
                            new_country = entity.getCounty();
                            updateWeather(GsonUtil.fromJson(
                                    entity.getWeatherJson(), new TypeToken<QqWeather>() {}),
                                    entity.getCity(),
                                    entity.getCounty());
                            break;
                    }
                }
                ));
    }

    /**
     * Removes before inserting, so to indexes the shortened list: [A, B, C] with from 0 and to 2
     * gives [B, C, A].
     */
    private void moveCity(int from,int to){
        WeatherCarshEntity entity = weatherCity.remove(from);
        weatherCity.add(to,entity);
    }

    /**
     * Matches by exact concatenation of province, city and county, unlike the containment matches
     * elsewhere. The page in view is read before removal; afterwards it moves back one if it was
     * after the removed entry, resets to 0 if it was the removed one, then is clamped into the
     * list. At least one entry must remain, since the chosen entry is read.
     */
    private void removeCity(WeatherCarshEntity entity) {
        String ProAntCou = entity.getProvince() + entity.getCity() + entity.getCounty();
        int num = layoutManager.findLastCompletelyVisibleItemPosition();
        int m = 0;
        for (Iterator<WeatherCarshEntity> iterator = weatherCity.iterator();
             iterator.hasNext(); ) {
            WeatherCarshEntity cityEntity = iterator.next();
            String str = cityEntity.getProvince() + cityEntity.getCity() + cityEntity.getCounty();
            if (ProAntCou.equals(str)) {
                 // indexOf runs before the removal, so m is the matching entry's current index;
                 // with several matches it ends as the last match's index at its turn.
                 m = weatherCity.indexOf(cityEntity);
                iterator.remove();
            }
        }
            // Dots carry no per-city data, so dropping the first and reselecting below is enough.
            binding.titleBinding.linear.removeView(dotViews.remove(0));
        // Four cities with page 3 in view: removing index 1 gives page 2, removing index 3 gives
        // page 0. NO_POSITION (-1) ends up clamped to 0.
        if (num > m) {
            num -= 1;
        } else if (num == m) {
            num = 0;
        }
        num = (num >= weatherCity.size()-1)?weatherCity.size()-1:(num > 0 )?num:0;
        selectDot(num);
        layoutManager.scrollToPosition(num);
        layoutManager.setStackFromEnd(true);
        new_province = weatherCity.get(num).getProvince();
        new_city = weatherCity.get(num).getCity();
        new_country = weatherCity.get(num).getCounty();
        updateWeather(GsonUtil.fromJson(
                weatherCity.get(num).getWeatherJson(),
                new TypeToken<QqWeather>() {}),
                new_city,
                new_country);
        adapter.notifyDataSetChanged();
    }

    @Override protected void initListeners() {
        RxViewUtils.onViewClick(binding.titleBinding.ivBack, view -> finishWithAnimation());
        // Throttled so repeated taps on the city row don't open the picker several times.
        RxViewUtils.throttleClick(binding.titleBinding.linearCity, 1,
                this::openAddCity);
        binding.scrollView.setOnScrollChanged((x, y) -> {
            // Fades the card overlays from alpha 160 down to 0 as the page scrolls. Integer
            // division: with headerHeight 3000 and screenHeight 1400 the step is 1600/160 = 10, so
            // y = 400 gives 160 - 40 = 120. If the header is less than 160 px taller than the
            // screen, the step is held at 1.
            alphaValue = 160 - ((y) / Math.max(1, (headerHeight - screenHeight) / 160));
            // Clamped into 0..160, so overscroll above the top or scrolling past the range holds
            // the ends.
            if (alphaValue <= 0) alphaValue = 0;
            if (alphaValue >= 160) alphaValue = 160;
            alphaColor1 = Color.argb(alphaValue, 0, 0, 0);
            alphaColor2 = Color.argb(alphaValue, 0, 0, 0);
            alphaColor3 = Color.argb(alphaValue, 0, 0, 0);
            adapter.setBackgroundColors(alphaColor1, alphaColor2, alphaColor3);
            // With the same 3000 and 1400 px as above the divisor is 1600 / 10 = 160, so y = 400
            // gives 400 * 25 / 160 = 62. Results at or below 20 snap to 0 and at or above 220 to
            // 255.
            y = y * 25;
            Logger.e("WeatherDetail " + (y / Math.max(1, (headerHeight - screenHeight) / 10)));
            alphaManual = y / Math.max(1, (headerHeight - screenHeight) / 10);
            alphaManual = (alphaManual >= 220) ?
                                  255 :
                                  (alphaManual <= 20) ? 0 : alphaManual;
            //设置在改写后的ScrollView的OnScrollChanged方法中改变ToolBar的透明度
            binding.linearContent.getBackground().setAlpha(alphaManual);
            // At 140, reached at y = 896 in that example, the title bar turns opaque and the
            // weather row replaces the city row.
            if (alphaManual >= 140) {
                binding.titleBinding.rlMainTitle.setBackgroundColor(Color.argb(255, 0, 99, 176));
                showToolbarTitle();
            }
            else {
                binding.titleBinding.rlMainTitle.setBackgroundColor(Color.argb(0, 0, 99, 176));
                hideToolbarTitle();
            }
        });
    }

    /**
     * Passes the live city list as the extra and requests code 101, which onActivityResult checks.
     */
    public void openAddCity() {
        new IntentUtils.Builder(context).setClass(AddWeatherCityActivity.class)
                .putExtra("QqWeathers",
                        getCityList())
                .build()
                .startActivityForResult(101);
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes reach the adapter.
     */
    public ArrayList<WeatherCarshEntity> getCityList() {
        return weatherCity;
    }

    @Override protected void releaseResources() {

    }

    /**
     * Below API 12 nothing changes; from 19 the immersive flags hide the navigation and status
     * bars while the layout extends under them, and the navigation bar is made translucent.
     */
    protected void hideSystemUi() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions =
                    View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extras bundle must be present; missing strings become empty, and an empty city or
        // county then matches any listed entry by containment.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            String province =
                    (data.getExtras().getString("weather_province") == null) ? "" :
                            data.getExtras().getString("weather_province");
            String city =
                    (data.getExtras().getString("weather_city") == null) ? "" :
                            data.getExtras().getString("weather_city");
            String county =
                    (data.getExtras().getString("weather_count") == null) ? "" :
                            data.getExtras().getString("weather_count");
            binding.titleBinding.tvLocation.setText(
                    county.isEmpty() ? city : city + " " + county);
            if ((city.contains(cityViewModel.getDistrictName()) ||
                         cityViewModel.getDistrictName().contains(city)) &&
                        (county.contains(cityViewModel.getAddress()) ||
                                cityViewModel.getAddress().contains(county))) {
                binding.titleBinding.ivLocation.setVisibility(View.VISIBLE);
            }
            else binding.titleBinding.ivLocation.setVisibility(View.INVISIBLE);

            boolean isNewCity = true;
            int location = 0;
            // No break: when several entries match, the last one wins.
            for (int i = 0; i < weatherCity.size(); i++) {
                WeatherCarshEntity entity = weatherCity.get(i);
                if ((entity.getCity().contains(city) || city.contains(entity.getCity())) &&
                            (entity.getCounty().contains(county) ||
                                    county.contains(entity.getCounty()))) {
                    location = i;
                    isNewCity = false;
                }
            }
            // A new city is appended with only its names and no weather JSON; the list jumps to it
            // and its dot is selected, but the header weather is not redrawn here.
            if (isNewCity) {
                WeatherCarshEntity entity = new WeatherCarshEntity();
                entity.setProvince(province);
                entity.setCounty(county);
                entity.setCity(city);
                weatherCity.add(entity);
                ImageView dotView = new ImageView(context);
                dotView.setPadding(5, 0, 5, 0);
                if (dotViews.isEmpty())
                    dotView.setImageResource(R.drawable.dot_normal_home_top);
                else dotView.setImageResource(R.drawable.dop_focus_home_top);
                dotViews.add(dotView);
                binding.titleBinding.linear.addView(dotView);
                new_province = province;
                new_city = city;
                new_country = county;
                adapter.notifyDataSetChanged();
                layoutManager.scrollToPosition(weatherCity.size() - 1);
                layoutManager.setStackFromEnd(true);
                selectDot(weatherCity.size() - 1);
            }
            else {
                // An already listed city is scrolled to and shown from its stored JSON.
                WeatherCarshEntity entity = weatherCity.get(location);
                new_province = entity.getProvince();
                new_city = entity.getCity();
                new_country = entity.getCounty();
                layoutManager.scrollToPosition(location);
                layoutManager.setStackFromEnd(true);
                updateWeather(GsonUtil.fromJson(
                        entity.getWeatherJson(),
                        new TypeToken<QqWeather>() {}), entity.getCity(),
                        entity.getCounty());
                selectDot(location);
            }
        }
    }

    @Override
    public void onIconReady(BitmapDrawable bitmapDrawable) {
        // Starts fully transparent; the scroll handler later raises this background's alpha to
        // alphaManual.
        binding.linearContent.setBackground(bitmapDrawable);
        binding.linearContent.getBackground().setAlpha(0);
    }
}
