/*
 * Shows weather for a set of locations as swipeable pages, with a row of indicator dots, a title
 * bar that switches between a location row and a compact weather row, and a cross-fading
 * background image. The first page comes from the launching intent. Further pages come from stored
 * records observed through DatabaseViewModel and from cities picked in the add-city screen, and
 * RxBus messages reorder, select or remove them. The fragments and cityEntities lists are kept
 * index-aligned, except that a newly picked city gets a trailing page with no entity until that
 * page is dropped. Each location key (province+city+county) remembers its background image number
 * in imageIndexMap, and the last chosen number is also stored in SpUtils under "imgCount".
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.weather.WeatherAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActWeatherDetailsBinding;
import cn.garnetro.rongxie.rx99dai.entity.weather.MoveEnity;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherCarshEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin.AddWeatherCityActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin.WeatherFragment;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.SingletonCityViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeatherViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.NetWorkStateUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/*
 * 功能描述：显示指定城市具体天气
 */
public class WeatherDetailsActivity extends BaseBindingActivity<ActWeatherDetailsBinding> implements WeatherFragment.OnInteraction {

	private WeatherAdapter pagerAdapter;
	private WeatherViewModel weatherViewModel;
	private DatabaseViewModel databaseViewModel;
	private SingletonCityViewModel cityViewModel;

	/**
	 * Page fragments in display order; index i matches cityEntities index i, but a city added from
	 * the picker appends a fragment with no matching entity, so this list can be one longer.
	 */
	private ArrayList<WeatherFragment> fragments;
	/**
	 * Location records backing the pages; index 0 is the location passed in the launching intent.
	 */
	private ArrayList<WeatherCarshEntity> cityEntities;
	/**
	 * One indicator dot per page in the title bar; the dots look alike except the focused one, so
	 * updateDots restyles all of them after any change.
	 */
	private ArrayList<ImageView> dotViews = new ArrayList<>();

	private Animation animOut;
	private Animation animOut2;
	private Animation animIn;
	private Animation animIn2;
	private String weatherJson;
	/**
	 * maxImageNum is the upper bound, as a string, for random background numbers; refreshTabs uses
	 * a fallback when it is empty.
	 */
	private String cityName, provinceName, countyName, maxImageNum;
	/**
	 * Drawable currently shown behind the pages; each cross-fade starts from it and then replaces
	 * it.
	 */
	private BitmapDrawable currentBackground;
	/**
	 * Location key of the selected page as reported by its fragment; used to look up and record
	 * that page's background number.
	 */
	private String currentKey;

	/**
	 * Background image number per location key, so a page keeps its image when revisited instead
	 * of rolling a new one.
	 */
	private Map<String, Integer> imageIndexMap = new HashMap();

	/**
	 * Set when the user starts dragging and cleared after each page selection; the trailing
	 * unsaved page is discarded only while it is set.
	 */
	private boolean isDragging;
	/**
	 * The intent's page, built before the stored records arrive and placed first when the observer
	 * fills the list.
	 */
	private WeatherFragment firstFragment;

	@Override
	protected void setStatusBarColor() {
		StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
	}

	@Override
	protected void initViews() {
		animOut = AnimationUtils.loadAnimation(context, R.anim.text_anim_out);
		animOut2 = AnimationUtils.loadAnimation(context, R.anim.text_anim_out2);
		animIn = AnimationUtils.loadAnimation(context, R.anim.text_anim_in);
		animIn2 = AnimationUtils.loadAnimation(context, R.anim.text_anim_in2);
		// countyName must come back non-null, because isEmpty is called on it below.
		if (getIntent() != null) {
			cityName = getIntent().getStringExtra("City");
			provinceName = getIntent().getStringExtra("provice");
			countyName = getIntent().getStringExtra("count");
			maxImageNum = getIntent().getStringExtra("num");
			weatherJson = getIntent().getStringExtra("qqWeater");
		}
		fragments = new ArrayList<>();
		cityEntities = new ArrayList<>();
		cityViewModel = ViewModelProviders.of(this).get(SingletonCityViewModel.class);
		weatherViewModel = ViewModelProviders.of(this).get(WeatherViewModel.class);
		databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);
		// Title reads "city county", or only the city when the county is empty.
		binding.titlebar.tvLocation.setText(countyName.isEmpty() ? cityName : cityName + " " + countyName);
		// The location marker shows only when the page matches the district and address held by
		// SingletonCityViewModel.
		if (CustomUtils.isEqual(cityViewModel.getDistrictName(), cityName)
				&& CustomUtils.isEqual(countyName, cityViewModel.getAddress()))
			binding.titlebar.ivLocation.setVisibility(View.VISIBLE);//  显示
		else
			binding.titlebar.ivLocation.setVisibility(View.INVISIBLE);
		// A stored number of -1, or a missing file for that number, falls back to the bundled
		// default image.
		if (SpUtils.getInt("imgCount") == -1 || !FileUtils.isFileExists(SpUtils.getInt("imgCount") + ""))
			currentBackground = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.weather_defalut));
		else {
			try {
				currentBackground = new BitmapDrawable(FileUtils.readBitmap(SpUtils.getInt("imgCount") + ""));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		binding.rootLinear.setBackground(currentBackground);
		// Seeds the map with the stored number for the intent's location, so its page reuses that
		// image.
		imageIndexMap.put(provinceName + cityName + countyName, SpUtils.getInt("imgCount"));
		pagerAdapter = new WeatherAdapter(getSupportFragmentManager(), fragments);
		binding.viewPager.setAdapter(pagerAdapter);
		// Keeps up to nine neighbouring pages on each side attached.
		binding.viewPager.setOffscreenPageLimit(9);
		binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// A position past cityEntities is the unsaved page of a newly picked city; only
				// the title text and marker are refreshed, since updateWeather returns early on
				// null weather.
				if (position >= cityEntities.size()) {
					updateWeather(null, cityName, countyName);
					return;
				}
				// Leaving by drag discards that unsaved page together with one dot.
				if (isDragging && fragments.size() > cityEntities.size()) {
					fragments.remove(fragments.size() - 1);
					binding.titlebar.linear.removeView(dotViews.remove(fragments.size() - 1));
					pagerAdapter.notifyDataSetChanged();
				}
				updateDots(position);
				cityName = cityEntities.get(position).getCity();
				countyName = cityEntities.get(position).getCounty();
				// currentKey follows the selected page, so refreshTabs and the reorder message
				// both target it.
				currentKey = fragments.get(position).getLocationName();
				// The content background is the resource chosen by loadAqi from the real-time
				// weather text in the stored JSON, shown at the alpha the page last reported.
				binding.contentLayout.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), weatherViewModel.loadAqi(GsonUtil.fromJson(cityEntities.get(position).getWeatherJson(), new TypeToken<QqWeather>() {
				}).getRealTime().getWeather()).getValue())));
				binding.contentLayout.getBackground().setAlpha(fragments.get(position).getHeaderAlpha());
				updateWeather(GsonUtil.fromJson(cityEntities.get(position).getWeatherJson(), new TypeToken<QqWeather>() {
				}), cityName, countyName);
				// The title bar is opaque while the compact weather row shows and transparent
				// otherwise.
				if (binding.titlebar.linearCityWeather.getVisibility() == View.VISIBLE)
					binding.titlebar.rlMainTitle.setBackgroundColor(Color.argb(255, 0, 99, 176));
				else
					binding.titlebar.rlMainTitle.setBackgroundColor(Color.argb(0, 0, 99, 176));
				isDragging = false;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				Logger.e("state = " + state);
				if (state == 1) {//拖动
					isDragging = true;
				}
			}
		});
		// The intent's location is saved with isShow "1" through saveOrUpdate with the condition
		// isShow = "1"; the observer below skips records marked this way, so this location is not
		// added a second time.
		WeatherCarshEntity firstWeatherCarshEntity = new WeatherCarshEntity();
		firstWeatherCarshEntity.setWeatherJson(weatherJson);
		firstWeatherCarshEntity.setCity(cityName);
		firstWeatherCarshEntity.setCounty(countyName);
		firstWeatherCarshEntity.setProvince(provinceName);
		firstWeatherCarshEntity.setisShow("1");
		firstWeatherCarshEntity.saveOrUpdate("isShow = ? ", "1");
		cityEntities.add(firstWeatherCarshEntity);
		ImageView imageView = new ImageView(context);
		imageView.setPadding(5, 0, 5, 0);
		// dotViews is still empty here, so the first dot starts focused.
		if (dotViews.isEmpty())
			imageView.setImageResource(R.drawable.dop_focus_home_top);
		else
			imageView.setImageResource(R.drawable.dot_normal_home_top);
		dotViews.add(imageView);
		binding.titlebar.linear.addView(imageView);
		firstFragment = WeatherFragment.newInstance(firstWeatherCarshEntity, maxImageNum);
		firstFragment.setInteraction(this);
		// Each emission merges stored records into cityEntities, then builds pages and dots from
		// index 1 onwards; index 0 uses firstFragment.
		databaseViewModel.getWeatherCrashes().observe(this, weatherCarshEntities -> {
			assert weatherCarshEntities != null;
			for (WeatherCarshEntity entity : weatherCarshEntities) {
				if (entity.getisShow().equals("1"))//如果已经展示过了就跳过
					continue;
				// A record whose city and county already match a page is not added again; instead
				// its weatherJson is set to the matching entity serialized by GsonUtil.
				boolean isExist = false;
				for (WeatherCarshEntity weatherCarshEntity : cityEntities) {
					if (CustomUtils.isEqual(weatherCarshEntity.getCity(), entity.getCity())
							&& CustomUtils.isEqual(weatherCarshEntity.getCounty(), entity.getCounty())) {
						entity.setWeatherJson(GsonUtil.toJson(weatherCarshEntity));
						isExist = true;
					}
				}
				if (!isExist)
					cityEntities.add(entity);
			}
			fragments.add(firstFragment);
			for (int i = 1; i < cityEntities.size(); i++) {
				WeatherFragment fragment = WeatherFragment.newInstance(cityEntities.get(i), maxImageNum);
				fragment.setInteraction(this);
				fragments.add(fragment);
				//添加圆点
				ImageView imageViewOther = new ImageView(context);
				imageViewOther.setPadding(5, 0, 5, 0);
				if (dotViews.isEmpty())
					imageViewOther.setImageResource(R.drawable.dop_focus_home_top);
				else
					imageViewOther.setImageResource(R.drawable.dot_normal_home_top);
				dotViews.add(imageViewOther);
				binding.titlebar.linear.addView(imageViewOther);
			}
			// The adapter only sees the new pages after this notification; the loading dialog is
			// dismissed once the list is built.
			pagerAdapter.notifyDataSetChanged();
			dismissLoadingDialog();
		});
	}

	/**
	 * Returns unchanged when the index has no dot; otherwise marks selectPos focused and every
	 * other dot normal.
	 */
	private void updateDots(int selectPos) {
		if (selectPos >= dotViews.size())
			return;
		for (int i = 0; i < dotViews.size(); i++) {
			dotViews.get(selectPos).setImageResource(R.drawable.dop_focus_home_top);
			if (selectPos != i)
				dotViews.get(i).setImageResource(R.drawable.dot_normal_home_top);
		}
	}

	/**
	 * Gives pages the title bar through the OnInteraction callback.
	 */
	@Override
	public View getHeaderView() {
		return binding.titlebar.rlMainTitle;
	}

	/**
	 * Gives pages the content layout, whose background onPageSelected sets.
	 */
	@Override
	public View getBackgroundView() {
		return binding.contentLayout;
	}

	/**
	 * Title text and marker always follow the fields cityName and countyName, not the arguments.
	 * The arguments only gate the weather widgets, which change only when they equal the fields.
	 * For example, a callback for city A while B is selected leaves the weather row showing B.
	 */
	@Override
	public void updateWeather(QqWeather weather, String cit, String cty) {
		binding.titlebar.tvLocation.setText(countyName.isEmpty() ? cityName : cityName + " " + countyName);
		if (CustomUtils.isEqual(cityViewModel.getDistrictName(), cityName)
				&& CustomUtils.isEqual(countyName, cityViewModel.getAddress()))
			binding.titlebar.ivLocation.setVisibility(View.VISIBLE);//  显示
		else
			binding.titlebar.ivLocation.setVisibility(View.INVISIBLE);
		// Null weather means no data yet, so only the location part is refreshed.
		if (weather == null)
			return;
		if (CustomUtils.isEqual(cit, cityName) && CustomUtils.isEqual(countyName, cty)) {
			String temperature = weather.getRealTime().getDegree() + "°";
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 0;//默认为1,不缩放
			// The icon comes from entry 1 of the daily list, with code "0" when its day code is
			// empty, so the list needs at least two entries.
			Bitmap weatherPic = BitmapFactory.decodeResource(getResources(), weatherViewModel.loadWeatherCode(weather.getDaylyEntities().get(1).getDay_weather_code().isEmpty() ? "0" : weather.getDaylyEntities().get(1).getDay_weather_code()).getValue(), options);

			binding.titlebar.tvCity.setText(cityName + " " + countyName);
			binding.titlebar.ivWeather.setImageBitmap(weatherPic);
			binding.titlebar.tvWd.setText(temperature);
		}
	}

	/**
	 * Scrolls every page's scroll view to the same vertical offset so that switching pages keeps
	 * the position.
	 */
	@Override
	public void selectPage(int position) {
		for (int i = 0; i < fragments.size(); i++)
			fragments.get(i).binding.canOverScrollView.scrollTo(0, position);
	}

	/**
	 * Animates the location row out and the compact weather row in; returns at once if the weather
	 * row is already visible, so the animation does not restart.
	 */
	@Override
	public void showTitleBar() {
		if (binding.titlebar.linearCityWeather.getVisibility() == View.VISIBLE)
			return;
		binding.titlebar.linearShowcity.startAnimation(animIn);
		binding.titlebar.linearShowcity.setVisibility(View.GONE);
		binding.titlebar.linearCityWeather.startAnimation(animOut);
		binding.titlebar.linearCityWeather.setVisibility(View.VISIBLE);
	}

	/**
	 * Reverse swap, skipped when the location row is already visible.
	 */
	@Override
	public void hideTitleBar() {
		if (binding.titlebar.linearShowcity.getVisibility() == View.VISIBLE)
			return;
		binding.titlebar.linearCityWeather.startAnimation(animOut2);
		binding.titlebar.linearCityWeather.setVisibility(View.GONE);
		binding.titlebar.linearShowcity.startAnimation(animIn2);
		binding.titlebar.linearShowcity.setVisibility(View.VISIBLE);
	}

	@Override
	public void showLoading() {
		binding.titlebar.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		binding.titlebar.progressBar.setVisibility(View.GONE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_weather_details;
	}

	private void initEvents() {
		subscribeRxBus();
	}

	/**
	 * Records num as the selected page's image, then fades to it. A local file named by the number
	 * is used when present; otherwise the image is loaded over the network, saved as "<num>.jpg"
	 * through DatabaseViewModel, and then faded in.
	 */
	private void loadBackground(int num) throws IOException {
		String url = num + ".jpg";
		imageIndexMap.put(currentKey, num);
		if (FileUtils.isFileExists(num + "")) {
			Logger.e("不用网络请求");
			Bitmap bitmap = FileUtils.readBitmap(num + "");
			crossFadeBackground(currentBackground, new BitmapDrawable(bitmap));
		} else {
			// Keeps the current image on the root while the download is pending.
			binding.rootLinear.setBackground(currentBackground);
			weatherViewModel.loadWeatherImage(num + "").observe(WeatherDetailsActivity.this, bitmap -> {
				assert bitmap != null;
				databaseViewModel.saveBitmap(bitmap, url);
				crossFadeBackground(currentBackground, new BitmapDrawable(bitmap));
			});
		}
	}

	/**
	 * Cross-fades over 2000 ms; currentBackground becomes the target so the next call fades from
	 * what is on screen.
	 */
	private void crossFadeBackground(BitmapDrawable fromBitmap, BitmapDrawable toBitmap) {
		TransitionDrawable crossfader = new TransitionDrawable(new BitmapDrawable[]{fromBitmap, toBitmap});//生成TransitionDrawable对象
		binding.rootLinear.setBackground(crossfader);
		crossfader.setCrossFadeEnabled(true);
		crossfader.startTransition(2000);
		currentBackground = new BitmapDrawable(toBitmap.getBitmap());
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Message 3005 selects a page, 3004 replays a list of moves, and 3003 removes a city.
	 */
	private void subscribeRxBus() {
		addSubscription(RxBus.getInstance().toObservableWithCode(0, RxBusBaseMessage.class).subscribe(rxBusBaseMessage -> {
			switch (rxBusBaseMessage.getCode()) {
				// show the city at the given page
				case 3005:
					int num = (int) rxBusBaseMessage.getObject();
					// Out-of-range page numbers are ignored.
					if (num >= fragments.size() || num < 0)
						return;
					binding.viewPager.setCurrentItem(num);
					// Picks or reuses the background for currentKey.
					refreshTabs();
					break;
				// reorder the city pages
				case 3004:
					ArrayList<MoveEnity> moveEnities = (ArrayList<MoveEnity>) rxBusBaseMessage.getObject();
					// Moves apply in order, each to the list as left by the previous one. For
					// example, moves 0→2 then 2→0 on pages A B C give B C A, then A B C.
					for (int j = 0; j < moveEnities.size(); j++)
						moveWeatherPage(moveEnities.get(j).getFrom(), moveEnities.get(j).getTo());
					pagerAdapter.notifyDataSetChanged();
					// Finds the previously selected page by key after the moves; stays 0 if no
					// page matches.
					int pos = 0;
					for (int i = 0; i < fragments.size(); i++) {
						if (fragments.get(i).getLocationName().equals(currentKey))
							pos = i;
					}
					binding.viewPager.setCurrentItem(pos);
					updateDots(pos);
					WeatherCarshEntity entity = cityEntities.get(pos);
					provinceName = entity.getProvince();
					cityName = entity.getCity();
					countyName = entity.getCounty();
					updateWeather(GsonUtil.fromJson(entity.getWeatherJson(), new TypeToken<QqWeather>() {
					}), entity.getCity(), entity.getCounty());
					break;
				// remove a city page
				case 3003:
					removeCity((WeatherCarshEntity) rxBusBaseMessage.getObject());
					break;
			}
		}));
	}

	/**
	 * Moves a page and its entity together so the two lists stay index-aligned; an out-of-range
	 * from index is ignored.
	 */
	private void moveWeatherPage(int from, int to) {
		if (from > fragments.size() - 1)
			return;
		WeatherFragment fragment = fragments.remove(from);
		fragments.add(to, fragment);

		WeatherCarshEntity entity = cityEntities.remove(from);
		cityEntities.add(to, entity);
	}

	/**
	 * Removes every page and record whose key matches, then picks the page to show.
	 */
	private void removeCity(WeatherCarshEntity carshEntity) {
		int currentPos = binding.viewPager.getCurrentItem();
		int selectPos = 0;
		String haveKey = carshEntity.getProvince() + carshEntity.getCity() + carshEntity.getCounty();
		Iterator<WeatherFragment> it = fragments.iterator();
		while (it.hasNext()) {
			WeatherFragment fragment = it.next();
			if (haveKey.equals(fragment.getLocationName())) {
				// selectPos holds the pre-removal index of the last matching page.
				selectPos = fragments.indexOf(fragment);
				imageIndexMap.remove(fragment.getLocationName());
				it.remove();
			}
		}
		Iterator<WeatherCarshEntity> carshEntityIterator = cityEntities.iterator();
		while (carshEntityIterator.hasNext()) {
			WeatherCarshEntity weatherCarshEntity = carshEntityIterator.next();
			String key2 = weatherCarshEntity.getProvince() + weatherCarshEntity.getCity() + weatherCarshEntity.getCounty();
			if (haveKey.equals(key2))
				carshEntityIterator.remove();
		}

		// Any single dot can be removed, because updateDots restyles the rest.
		binding.titlebar.linear.removeView(dotViews.remove(0));
		// The selection shifts left when an earlier page was removed and goes to 0 when the
		// selected page itself was removed, then is clamped to the last entity. For example, with
		// four pages, removing page 1 while page 2 is selected gives 1.
		if (currentPos > selectPos)
			currentPos -= 1;
		else if (currentPos == selectPos)
			currentPos = 0;
		if (currentPos >= (cityEntities.size() - 1))
			currentPos = cityEntities.size() - 1;
		pagerAdapter.notifyDataSetChanged();
		updateDots(currentPos);
		binding.viewPager.setCurrentItem(currentPos);
		// The fields are set before updateWeather, which compares its arguments with them.
		provinceName = cityEntities.get(currentPos).getProvince();
		cityName = cityEntities.get(currentPos).getCity();
		countyName = cityEntities.get(currentPos).getCounty();
		updateWeather(GsonUtil.fromJson(cityEntities.get(currentPos).getWeatherJson(), new TypeToken<QqWeather>() {
		}), cityName, countyName);
	}


	@Override
	protected void initListeners() {
		RxViewUtils.onViewClick(binding.titlebar.ivBack, o -> {
			finishWithAnimation();
		});
		// Either title row opens the city picker, with clicks throttled by RxViewUtils.
		RxViewUtils.throttleClick(binding.titlebar.linearShowcity, 1, () -> {
			startAddCityActivity();
		});
		RxViewUtils.throttleClick(binding.titlebar.linearCityWeather, 1, () -> {
			startAddCityActivity();

		});
	}

	@Override
	protected void initData() {
		initEvents();
	}

	@Override
	protected void releaseResources() {

	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

	}

	/**
	 * Passes the current location list; the pick returns to onActivityResult with request code
	 * 101.
	 */
	public void startAddCityActivity() {
		new IntentUtils.Builder(context).setClass(AddWeatherCityActivity.class)
				.putExtra("QqWeathers", getCityEntities())
				.build()
				.startActivityForResult(101);
	}

	@Override
	public ArrayList<WeatherCarshEntity> getCityEntities() {
		return this.cityEntities;
	}

	/**
	 * If currentKey has no stored number, rolls a new one in 1..maxImageNum (10 when empty) and
	 * saves it under "imgCount"; otherwise reuses the stored number. In both cases loadBackground
	 * then fades to that image.
	 */
	@Override
	public void refreshTabs() {
		if (imageIndexMap.get(currentKey) == null) {
			// pick a random background image, avoiding the one used last time
			Random random = new Random();
			int imgCount = random.nextInt(Integer.valueOf(maxImageNum.isEmpty() ? "10" : maxImageNum));
			imgCount++;
			// With no usable previous image, a roll of 1 becomes 2 and the fade starts from the
			// default image.
			if (SpUtils.getInt("imgCount") == -1 || !FileUtils.isFileExists(SpUtils.getInt("imgCount") + "")) {
				if (imgCount == 1)
					imgCount++;
				currentBackground = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.weather_defalut));
			} else {
				// A roll equal to the previous number moves to the next number, wrapping to 1 at
				// maxImageNum (30 when empty). For example, with a maximum of "20" and a previous
				// number of 7, nextInt returns 6, which is incremented to 7, so 8 is used.
				if (imgCount == SpUtils.getInt("imgCount")) {
					if (imgCount == Integer.valueOf(maxImageNum.isEmpty() ? "30" : maxImageNum))
						imgCount = 1;
					else
						imgCount++;
				}
				try {
					// The fade starts from the previously stored image.
					currentBackground = new BitmapDrawable(FileUtils.readBitmap(SpUtils.getInt("imgCount") + ""));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			SpUtils.putInt("imgCount", imgCount);
			try {
				loadBackground(imgCount);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			int imgCount = imageIndexMap.get(currentKey);
			try {
				loadBackground(imgCount);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without a connection, only a toast is shown and the pick is dropped.
		if (requestCode == 101 && resultCode == RESULT_OK) {
			if (!NetWorkStateUtils.isNetworkConnected())
				ToastUtils.showBottomToast("网络未连接,请检查网络!");
			else {
				// Missing extras become empty strings, so the comparisons and title text below
				// work.
				String province = data.getExtras().getString("weather_province") == null ? "" : data.getExtras().getString("weather_province");
				String city = data.getExtras().getString("weather_city") == null ? "" : data.getExtras().getString("weather_city");
				String county = data.getExtras().getString("weather_count") == null ? "" : data.getExtras().getString("weather_count");
				binding.titlebar.tvLocation.setText(county.isEmpty() ? city : city + " " + county);
				if (CustomUtils.isEqual(cityViewModel.getDistrictName(), city)
						&& CustomUtils.isEqual(county, cityViewModel.getAddress()))
					binding.titlebar.ivLocation.setVisibility(View.VISIBLE);//  显示
				else
					binding.titlebar.ivLocation.setVisibility(View.INVISIBLE);

				// Any earlier unsaved page is dropped before the new pick is handled.
				if (fragments.size() > cityEntities.size()) {
					fragments.remove(fragments.size() - 1);
					binding.titlebar.linear.removeView(dotViews.remove(fragments.size() - 1));
					pagerAdapter.notifyDataSetChanged();
				}
				int compareNum = 0;
				boolean isSame = false;
				// Matches by city and county only; the last match wins.
				for (int i = 0; i < cityEntities.size(); i++) {
					WeatherCarshEntity entity = cityEntities.get(i);
					if (CustomUtils.isEqual(entity.getCity(), city)
							&& CustomUtils.isEqual(entity.getCounty(), county)) {
						isSame = true;
						compareNum = i;
					}
				}
				// A new city gets a page and a dot but no entry in cityEntities, so it becomes the
				// trailing unsaved page; it is then selected and given a background.
				if (!isSame) {
					WeatherCarshEntity weatherCarshEntity = new WeatherCarshEntity();
					weatherCarshEntity.setProvince(province);
					weatherCarshEntity.setCounty(county);
					weatherCarshEntity.setCity(city);
					WeatherFragment fragment = WeatherFragment.newInstance(weatherCarshEntity, maxImageNum);
					fragment.setInteraction(this);
					fragments.add(fragment);
					//添加圆点
					ImageView imageViewOther = new ImageView(context);
					imageViewOther.setPadding(5, 0, 5, 0);
					if (dotViews.isEmpty())
						imageViewOther.setImageResource(R.drawable.dop_focus_home_top);
					else
						imageViewOther.setImageResource(R.drawable.dot_normal_home_top);
					dotViews.add(imageViewOther);
					binding.titlebar.linear.addView(imageViewOther);

					pagerAdapter.notifyDataSetChanged();
					provinceName = province;
					cityName = city;
					countyName = county;
					binding.viewPager.setCurrentItem(fragments.size() - 1);
					currentKey = fragment.getLocationName();
					updateDots(fragments.size() - 1);
					refreshTabs();
				} else {
					// An existing city only has its page selected and its background refreshed.
					WeatherCarshEntity entity = cityEntities.get(compareNum);
					provinceName = entity.getProvince();
					cityName = entity.getCity();
					countyName = entity.getCounty();
					binding.viewPager.setCurrentItem(compareNum);
					currentKey = fragments.get(compareNum).getLocationName();
					updateDots(compareNum);
					refreshTabs();
				}
			}
		}
	}


}
