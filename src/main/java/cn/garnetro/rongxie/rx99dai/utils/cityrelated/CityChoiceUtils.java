package cn.garnetro.rongxie.rx99dai.utils.cityrelated;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.entity.weather.CityIdEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.CityModel;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lists of the city choice: the city models and the hot cities (from the assets' city.json).
 */
public class CityChoiceUtils {

    private static final String CITY_ASSET = "city.json";

    /** Cities offered first, in this order. */
    private static final List<String> HOT_CITY_NAMES = Arrays.asList(
            "北京", "上海", "广州", "深圳", "杭州", "南京", "武汉", "成都", "重庆", "天津", "西安", "苏州");

    /**
     * volatile so the double-checked lock never hands out a half-built instance.
     */
    private static volatile CityChoiceUtils instance;

    private final List<CityModel> cityModels = new ArrayList<>();

    private CityChoiceUtils() {
    }

    public static CityChoiceUtils getInstance() {
        if (instance == null) {
            synchronized (CityChoiceUtils.class) {
                if (instance == null) {
                    instance = new CityChoiceUtils();
                }
            }
        }
        return instance;
    }

    public List<CityModel> getCityModels() {
        // This is the live list; callers fill and read it themselves, and nothing here
        // synchronises it.
        return cityModels;
    }

    /**
     * @return the hot cities found in city.json, in the order of the hot list
     */
    public List<CityIdEntity> loadHotCities(Context context) {
        // readAsset answers an empty list on any failure, so the hot list is then empty, never
        // null.
        List<CityIdEntity> all = FileUtils.readAsset(context, CITY_ASSET);
        List<CityIdEntity> hot = new ArrayList<>();
        // The outer loop over the names keeps the hot order; break keeps only the first city of
        // each name, and names absent from the asset are skipped.
        for (String name : HOT_CITY_NAMES) {
            for (CityIdEntity city : all) {
                if (name.equals(city.getName())) {
                    hot.add(city);
                    break;
                }
            }
        }
        return hot;
    }
}
