/*
 * Lets the user pick a city from three sources: the currently located district, a hot city in a
 * grid, or a match from a live text search. The choice goes back to the caller as an activity
 * result. The "flag" extra selects the reply format: when non-empty the result carries
 * weather_city and weather_province, and weather_count on most paths; when empty, returnCityResult
 * replies under "Location.RESULT". The "isLocation" extra also makes each path save the selection
 * into SpUtils keys. Search results come from CustomViewModel, hot cities from CityViewModel, and
 * the located position from SingletonCityViewModel.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.view.View;
import android.widget.AdapterView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.adapter.city.HotCityAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityNewLocationBinding;
import cn.garnetro.rongxie.rx99dai.entity.weather.CityIdEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.CityViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.CustomViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.SingletonCityViewModel;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import rx.Observer;

public class LocationActivity extends BaseBindingActivity<ActivityNewLocationBinding> {

    private CustomViewModel customViewModel;
    private CommonAdapter<String> cityAdapter;
    /**
     * Shared with cityAdapter; search results clear and refill it in place, and item clicks index
     * into it by position.
     */
    private ArrayList<String> cities;
    /**
     * Reply-format switch read from the intent, turned into an empty string when absent so the
     * later isEmpty checks never see null.
     */
    private String flag;
    private SingletonCityViewModel cityViewModel;
    /** 是否选择了定位城市 */
    private boolean isLocateCity = false;
    /**
     * Last search text whose results were shown, so that the same text again skips a fetch. It is
     * set only when results arrive, so the same text entered again before then fetches again.
     */
    private String lastQuery = "";

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setColor(LocationActivity.this, resources.getColor(R.color.color0072ff), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_location;
    }

    @Override
    protected void initViews() {
        RxViewUtils.clickWithNetworkCheck(binding.ivBack, this::finishWithAnimation);
        cities = new ArrayList<>();
        flag = getIntent().getStringExtra("flag");
        if (flag==null) {
            flag = "";
        }
        // Search entries arrive comma-separated and are shown with the commas turned into spaces.
        cityAdapter = new CommonAdapter<String>(context, R.layout.layout_item_city, cities) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_city, item.replace(",", " "));
            }
        };
        binding.listCity.setAdapter(cityAdapter);

        cityViewModel = ViewModelProviders.of(this).get(SingletonCityViewModel.class);
        customViewModel = ViewModelProviders.of(this).get(CustomViewModel.class);

        // A non-null district name means a located position is available; otherwise both the
        // located-city label and its heading are hidden.
        String districtName = cityViewModel.getDistrictName();
        if (districtName != null) {
            binding.tvDingwei.setText(districtName + " " + cityViewModel.getAddress());
            binding.tvDingwei.setOnClickListener(v -> {
                // Marks the located entry as chosen so returnCityResult stores the located street
                // and address rather than a manual pick; nothing in this activity sets it back to
                // false.
                isLocateCity = true;
                if (!flag.isEmpty()) {
                    // Weather-style reply for the located city: the district as city, the street
                    // name as province, and the address as the count field.
                    new IntentUtils.Builder(context)
                            .putExtra("weather_city", districtName)
                            .putExtra("weather_province", cityViewModel.getStreetName())
                            .putExtra("weather_count", cityViewModel.getAddress())
                            .build()
                            .setResultAndFinish();
                } else {
                    returnCityResult(districtName);
                }

            });
        } else {
            binding.tvDingweiChengshi.setVisibility(View.GONE);
            binding.tvDingwei.setVisibility(View.GONE);
        }
        // Search box handling: repeated text is ignored, cleared text empties and hides the list,
        // and any other text queries CustomViewModel and shows the returned strings.
        RxViewUtils.observeTextChanges(binding.etSousuo, 1, text -> {
            if (text.equals(lastQuery)) {
                return;
            }
            if (text.isEmpty()) {
                cities.clear();
                lastQuery = "";
                cityAdapter.notifyDataSetChanged();
                binding.listCity.setVisibility(View.GONE);
            } else {
                customViewModel.fetchImageUrls(text).subscribe(new Observer() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The result arrives untyped and is cast to a list of display strings.
                        ArrayList<String> data = (ArrayList<String>) o;
                        showCities(data);
                    }

                    public void showCities(ArrayList<String> data) {
                        lastQuery = text;
                        cities.clear();
                        cities.addAll(data);
                        // An empty result hides the list instead of showing an empty view.
                        if (cities.size() <= 0) {
                            binding.listCity.setVisibility(View.GONE);
                        } else {
                            binding.listCity.setVisibility(View.VISIBLE);
                        }
                        cityAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        binding.listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped string is matched exactly against each name_list in the application's
                // city id list; only the first match is used, and a string with no match does
                // nothing.
                String t = cities.get(position);
                boolean is_Location = getIntent().getBooleanExtra("isLocation", false);
                for (CityIdEntity city : RxApplication.getInstance().getCityIdList()){
                    if (city.getName_list().equals(t)){
                        // Splits the combined name into province and city parts. Example: with a
                        // non-empty city part, the weather reply sends that part as weather_city
                        // and the entry name as weather_count; with an empty one, it sends the
                        // entry name as weather_city and an empty weather_count.
                        String province = CustomUtils.getProvince(city.getName_list());
                        String district = CustomUtils.getCity(city.getName_list());
                        String name = city.getName();

                        // In location mode the province is stored, and the entry name is stored as
                        // the optional district only when a city part exists; otherwise that key
                        // is cleared.
                        if (is_Location) {
                            SpUtils.putString("optional.province", province);
                            if (!district.isEmpty()) {
                                SpUtils.putString("optional.district", name);
                            } else {
                                SpUtils.putString("optional.district", "");
                            }
                        }

                        if (!LocationActivity.this.flag.isEmpty()) {
                            if (district.isEmpty()) {
                                new IntentUtils.Builder(context)
                                        .putExtra("weather_city", name)
                                        .putExtra("weather_province", province)
                                        .putExtra("weather_count", "")
                                        .build()
                                        .setResultAndFinish();
                            } else {
                                new IntentUtils.Builder(context)
                                        .putExtra("weather_city", district)
                                        .putExtra("weather_province", province)
                                        .putExtra("weather_count", name)
                                        .build()
                                        .setResultAndFinish();
                            }
                        } else {
                            returnCityResult(district.isEmpty() ? name : district);
                        }
                        break;
                    }
                }
            }
        });
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Hot cities come from CityViewModel's LiveData, and each emission builds a new adapter
        // for the grid.
        ViewModelProviders.of(this).get(CityViewModel.class).getCityIds().observe(this, cityIds -> {
            HotCityAdapter adapter = new HotCityAdapter(context, R.layout.item_hotcity, cityIds);
            binding.gvHotcity.setAdapter(adapter);
            adapter.setOnItemClickListener((entity, position) -> {
                // Hot-city picks store only the province and clear the optional district.
                if (getIntent().getBooleanExtra("isLocation", false)) {
                    SpUtils.putString("optional.province", CustomUtils.getProvince(entity.getName_list()));
                    SpUtils.putString("optional.district", "");
                }
                if (!flag.isEmpty()) {
                    // This weather reply sets no weather_count, unlike the other two weather
                    // paths.
                    new IntentUtils.Builder(context).putExtra("weather_city", entity.getName()).putExtra("weather_province", CustomUtils.getProvince(entity.getName_list())).build().setResultAndFinish();
                } else {
                    returnCityResult(entity.getName());
                }
            });
        });
    }

    /**
     * Ends with the city under "Location.RESULT"; in location mode it first compares against the
     * stored values and saves the new choice.
     */
    private void returnCityResult(String city) {
        IntentUtils.Builder builder = new IntentUtils.Builder(LocationActivity.this);
        boolean is_Location = getIntent().getBooleanExtra("isLocation", false);
        String oldCity = SpUtils.getString("city");
        String district = SpUtils.getString("city.district");

        if (is_Location) {
            /**
             * 如果选择的城市与之前保存的数值相同就关闭当前页面,否则就更新到缓存中;
             */
            if (oldCity.equals(city) && district.equals(cityViewModel.getAddress())) {
                // The stored city and stored district both match the current choice and located
                // address, so the screen closes without setting a result.
                finishWithAnimation();
            } else {
                SpUtils.putString("city", city);
                // A manual pick records optional.city and clears the located province and
                // district, while a located pick stores the street name and address and clears all
                // optional keys, so only one source is kept.
                if (!isLocateCity) {
                    SpUtils.putString("optional.city", city);
                    SpUtils.putString("location.province", "");
                    SpUtils.putString("city.district", "");
                } else {
                    SpUtils.putString("location.province", cityViewModel.getStreetName());
                    SpUtils.putString("city.district", cityViewModel.getAddress());
                    SpUtils.putString("optional.province", "");
                    SpUtils.putString("optional.district", "");
                    SpUtils.putString("optional.city", "");

                }
                builder.putExtra("Location.RESULT", city).build().setResultAndFinish();
            }
        } else {
            // Outside location mode nothing is saved; the city is just returned.
            builder.putExtra("Location.RESULT", city).build().setResultAndFinish();
        }
    }


    @Override
    protected void releaseResources() {

    }
}
