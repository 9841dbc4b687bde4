package cn.garnetro.rongxie.rx99dai.entity.weather;

/**
 * The weather as cached in the tq_data_b file, which saveWeather writes from a WeatherEntity; the
 * same shape.
 */
public class NewWeatherEntity extends WeatherEntity {
}
