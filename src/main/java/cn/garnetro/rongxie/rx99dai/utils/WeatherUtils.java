/*
 * Fetches weather for a place by sending three HTTP queries at once and merging their results into
 * one shared QqWeather. The three queries cover realtime observation plus sunrise data, the
 * detailed forecast, and air quality. Each parser fills its part, sets its ready flag and calls
 * emitIfComplete, which emits the object once all three flags are true. If a response equals its
 * known empty-payload text, fetchGuarded clears canFetch and reissues all three queries once using
 * airLocation for every URL. In that second round an empty payload emits the object marked "fail".
 * All callbacks are observed on the Android main thread, so the flags are read and written there.
 */
package cn.garnetro.rongxie.rx99dai.utils;

import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeatherDao1;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeatherDao3;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherJsEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeatherUtils {
    /**
     * Supplies the base URL prefixes; the location string is appended directly to each one.
     */
    private WeatherJsEntity jsEntity;
    private String location;
    private String airLocation;
    /**
     * Readiness flags, one per query, set true by the matching parser and reset together by
     * requestAll.
     */
    private boolean airReady;
    private boolean detailReady;
    private boolean realtimeReady;
    /**
     * True until the first empty response; once cleared, every first-round callback returns early,
     * so late first-round results cannot mix with the retry.
     */
    private boolean canFetch = true;

    /**
     * location is appended to the realtime and detail URLs, and airLocation to the air URL.
     */
    public WeatherUtils(WeatherJsEntity jsEntity,String location,String airLocation) {
        this.jsEntity = jsEntity;
        this.location = location;
        this.airLocation = airLocation;
        airReady = false;
        detailReady = false;
        realtimeReady = false;
        canFetch = true;
    }

    /**
     * The QqWeather is created outside OnSubscribe, so every subscription to the returned
     * Observable writes into the same instance, and the retry reuses it too. No request starts
     * until something subscribes.
     */
    public Observable<QqWeather> fetchWeather() {
        final QqWeather weather = new QqWeather();
        return Observable.create(new Observable.OnSubscribe<QqWeather>() {
            @Override
            public void call(Subscriber<? super QqWeather> subscriber) {
                subscribeAll(subscriber);
            }
            public void subscribeAll(Subscriber<? super QqWeather> subscriber) {
                // Realtime and sunrise query, keyed by location.
                RetrofitUtils.getInstance().queryObject(jsEntity.getRuchuriluo()+location).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Forwards the failure and unsubscribes downstream; the other two requests
                        // are not cancelled.
                        subscriber.onError(e);
                        subscriber.unsubscribe();
                    }

                    @Override
                    public void onNext(Object jsonObject) {
                        Logger.e("devlog  realtime obj = " + jsonObject.toString());
                        if (!canFetch) return;

                        // Matches only when the response's toString is exactly this text, so any
                        // other key order or an extra field falls through to parseRealtime.
                        if (jsonObject.toString().equals("{data={observe={}, rise={}}, message=OK, status=200.0}")) {
                            Logger.e("Weather Question realtime is empty");
                            // Only the first empty part to arrive starts the retry, because
                            // fetchGuarded clears canFetch and every later first-round callback
                            // stops at the check above.
                            fetchGuarded(weather, jsEntity, airLocation, subscriber);
                            return;
                        }
                        parseRealtime(weather, jsonObject, subscriber);
                    }
                });

                // Detailed forecast query, also keyed by location.
                RetrofitUtils.getInstance().queryObject(jsEntity.getXiangqing()+location).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("异常 = " + e.getMessage());
                        subscriber.onError(e);
                        subscriber.unsubscribe();
                    }

                    @Override
                    public void onNext(Object jsonObject) {
                        Logger.e("devlog  detail obj = " + jsonObject.toString());
                        if (!canFetch) return;
                        if (jsonObject.toString().equals("{data={alarm={}, forecast_1h={}, forecast_24h={}, index={}, limit={}, tips={}}, message=OK, status=200.0}")) {
                            Logger.e("Weather Question Xiang xi is isEmpty");
                            fetchGuarded(weather, jsEntity, airLocation, subscriber);
                            return;
                        }
                        parseDetail(weather, jsonObject, subscriber);
                    }
                });

                // Air-quality query, keyed by airLocation rather than location.
                RetrofitUtils.getInstance().queryObject(jsEntity.getKongqi()+airLocation).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("异常 = " + e.getMessage());
                        subscriber.onError(e);
                        subscriber.unsubscribe();
                    }

                    @Override
                    public void onNext(Object jsonObject) {
                        Logger.e("devlog  air obj = " + jsonObject.toString());
                        if (!canFetch) return;
                        if (jsonObject.toString().equals("{data={air={}}, message=OK, status=200.0}")) {
                            Logger.e("Weather Question kongqi is empty");
                            fetchGuarded(weather, jsEntity, airLocation, subscriber);
                            return;
                        }
                        // Serialises the untyped response back to JSON so Gson can bind it to
                        // QqWeatherDao3.
                        String weatherResult = GsonUtil.toJson(jsonObject);
                        QqWeatherDao3 dao = GsonUtil.fromJson(weatherResult, new TypeToken<QqWeatherDao3>() {
                        });
                        Logger.e("dao = " + dao.toString());
                        weather.setAir(dao.getData().getAir());//qq天气的空气质量
                        airReady = true;
                        emitIfComplete(subscriber, weather);
                    }
                });
            }
        });
    }

    /**
     * 解析详细预报
     */
    private void parseDetail(QqWeather weather, Object jsonObject, Subscriber<? super QqWeather> subscriber) {
        // Fills the hourly, daily and index lists from data.forecast_1h, data.forecast_24h and
        // data.index.
        ArrayList<QqWeather.HourlyEntity> hourlyArray = new ArrayList<>();
        ArrayList<QqWeather.DaylyEntity> daylyArray = new ArrayList<>();
        ArrayList<QqWeather.Index> index = new ArrayList<>();

        try {
            String weatherResult1 = GsonUtil.toJson(jsonObject);
            JSONObject jsonObjectd = new JSONObject(weatherResult1);
            JSONObject hourly = jsonObjectd.getJSONObject("data").getJSONObject("forecast_1h");
            JSONObject daily = jsonObjectd.getJSONObject("data").getJSONObject("forecast_24h");
            JSONObject indexss = jsonObjectd.getJSONObject("data").getJSONObject("index");
            // Reads keys "0" to "23", giving 24 hourly entries; a missing key throws
            // JSONException, so detailReady stays false and the error goes to the subscriber.
            for (int i = 0; i <= 23; i++) {
                hourlyArray.add(GsonUtil.fromJson(hourly.getJSONObject(String.valueOf(i)).toString(), new TypeToken<QqWeather.HourlyEntity>() {
                }));
            }
            // Reads keys "0" to "7", giving 8 daily entries.
            for (int i = 0; i <= 7; i++) {
                daylyArray.add(GsonUtil.fromJson(daily.getJSONObject(String.valueOf(i)).toString(), new TypeToken<QqWeather.DaylyEntity>() {
                }));
            }
            // Adds six indices in a fixed order (ultraviolet, sports, diffusion, cold, clothes,
            // carwash), so each index's list position follows this order.
            index.add(GsonUtil.fromJson(indexss.getJSONObject("ultraviolet").toString(), new TypeToken<QqWeather.Index>() {
            }));
            index.add(GsonUtil.fromJson(indexss.getJSONObject("sports").toString(), new TypeToken<QqWeather.Index>() {
            }));
            index.add(GsonUtil.fromJson(indexss.getJSONObject("diffusion").toString(), new TypeToken<QqWeather.Index>() {
            }));
            index.add(GsonUtil.fromJson(indexss.getJSONObject("cold").toString(), new TypeToken<QqWeather.Index>() {
            }));
            index.add(GsonUtil.fromJson(indexss.getJSONObject("clothes").toString(), new TypeToken<QqWeather.Index>() {
            }));
            index.add(GsonUtil.fromJson(indexss.getJSONObject("carwash").toString(), new TypeToken<QqWeather.Index>() {
            }));


            weather.setDaylyEntities(daylyArray);
            weather.setHourlyEntities(hourlyArray);
            weather.setIndex(index);
            // Set only after every list has been assigned, so a partial parse is never reported as
            // ready.
            detailReady = true;
            emitIfComplete(subscriber, weather);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e("Weather Question Xiang xi has Exception = " + e.getMessage() + jsonObject.toString());
            // Reports the parse failure without unsubscribing, so the other two requests may still
            // call into the same subscriber.
            subscriber.onError(e);
        }
    }



    /**
     * 解析实时天气
     */
    private void parseRealtime(QqWeather weather, Object jsonObject, Subscriber<? super QqWeather> subscriber) {
        // The observation is bound through QqWeatherDao1, while the rise is read separately from
        // data.rise."0".
        String weatherResult = GsonUtil.toJson(jsonObject);
        QqWeatherDao1 dao = GsonUtil.fromJson(weatherResult, new TypeToken<QqWeatherDao1>() {
        });

        weather.setRealTime(dao.getData().getObserve());
        try {
            JSONObject jsonObjectrise = new JSONObject(weatherResult);
            weather.setRise(GsonUtil.fromJson(jsonObjectrise.getJSONObject("data").getJSONObject("rise").getJSONObject("0").toString(), QqWeather.Rise.class));
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing rise entry is only logged; realtime still counts as ready and the rise
            // stays unset.
            Logger.e("Weather Question realtime has Exception = " + e.getMessage() + "   " + jsonObject.toString());
        }
        Logger.e("realtime = " + dao.getData().getObserve());
        // Reached even when the rise parse failed.
        realtimeReady = true;
        emitIfComplete(subscriber, weather);
    }

    /**
     * 用另一个城市参数只重新请求一次
     */
    private void fetchGuarded(QqWeather weather, WeatherJsEntity jsEntity, String airLocation, Subscriber<? super QqWeather> subscriber) {
        // Allows exactly one retry. The parameters shadow the fields of the same names, and
        // airLocation becomes the location for all three retried URLs.
        if (canFetch) {
            canFetch = false;
            requestAll(weather, jsEntity, airLocation, subscriber);
        }
    }

    /**
     * Public, and it resets all three flags before re-querying, so any part parsed in the first
     * round must arrive again before anything is emitted. Data already written to weather1 stays
     * until it is overwritten.
     */
    public void requestAll(final QqWeather weather1, WeatherJsEntity jsEntity, String location1, final Subscriber<? super QqWeather> subscriber1) {
        realtimeReady = false;
        detailReady = false;
        airReady = false;
        RetrofitUtils.getInstance().queryObject(jsEntity.getRuchuriluo()+location1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e("异常 = " + e.getMessage());
                // In this round an error is followed by onCompleted rather than unsubscribe.
                subscriber1.onError(e);
                subscriber1.onCompleted();
            }

            @Override
            public void onNext(Object jsonObject) {
                // Unlike the first round, there is no further retry: the object is emitted with
                // result "fail" and completed. The other two requests still run and can call back
                // into the same subscriber afterwards.
                if (jsonObject.toString().equals("{data={observe={}, rise={}}, message=OK, status=200.0}")) {
                    weather1.setResult("fail");
                    weather1.setMsg("暂无天气数据");
                    subscriber1.onNext(weather1);
                    subscriber1.onCompleted();
                    return;
                }
                parseRealtime(weather1, jsonObject, subscriber1);
            }
        });

        RetrofitUtils.getInstance().queryObject(jsEntity.getXiangqing()+location1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e("异常 = " + e.getMessage());
                subscriber1.onError(e);
                subscriber1.onCompleted();
            }

            @Override
            public void onNext(Object jsonObject) {
                Logger.e("devlog  detail obj = " + jsonObject.toString());
                // Same empty-payload text as the first round's detail check.
                if (jsonObject.toString().equals("{data={alarm={}, forecast_1h={}, forecast_24h={}, index={}, limit={}, tips={}}, message=OK, status=200.0}")) {
                    weather1.setResult("fail");
                    weather1.setMsg("暂无天气数据");
                    subscriber1.onNext(weather1);
                    subscriber1.onCompleted();
                    Logger.e("Weather Question Xiang xi is isEmpty");
                    return;
                }
                parseDetail(weather1, jsonObject, subscriber1);
            }
        });

        // The air query uses location1 here, which is the same value as for the other two URLs.
        RetrofitUtils.getInstance().queryObject(jsEntity.getKongqi()+location1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e("异常 = " + e.getMessage());
                subscriber1.onError(e);
                subscriber1.onCompleted();
            }

            @Override
            public void onNext(Object jsonObject) {
                Logger.e("devlog  air obj = " + jsonObject.toString());
                // An empty air payload ends the retry with the same "fail" result as the other two
                // parts.
                if (jsonObject.toString().equals("{data={air={}}, message=OK, status=200.0}")) {
                    Logger.e("Weather Question kongqi is empty");
                    weather1.setResult("fail");
                    weather1.setMsg("暂无天气数据");
                    subscriber1.onNext(weather1);
                    subscriber1.onCompleted();
                    return;
                }
                String weatherResult = GsonUtil.toJson(jsonObject);
                QqWeatherDao3 dao = GsonUtil.fromJson(weatherResult, new TypeToken<QqWeatherDao3>() {
                });
                Logger.e("dao = " + dao.toString());
                // Overwrites any air data from the first round.
                weather1.setAir(dao.getData().getAir());//qq天气的空气质量
                airReady = true;
                emitIfComplete(subscriber1, weather1);
            }
        });
    }

    /**
     * Runs after each part and emits only on the call where the last flag becomes true. For
     * example, if air arrives first, then realtime, then detail, the first two calls do nothing
     * and the detail callback emits.
     */
    private void emitIfComplete(Subscriber<? super QqWeather> subscriber, QqWeather weather) {
        if (airReady && realtimeReady && detailReady) {
            // Success is marked by flag 1 and result "suc"; the fail paths in requestAll set only
            // result and msg.
            weather.setFlag(1);
            weather.setResult("suc");
            subscriber.onNext(weather);
            subscriber.onCompleted();
        }
    }
}
