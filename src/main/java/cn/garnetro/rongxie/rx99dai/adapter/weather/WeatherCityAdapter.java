/*
 * Binds each saved city weather record into one row of a city-management list. A row shows the
 * city and county, and a location marker when both match the located place held in
 * SingletonCityModel. It also shows an icon and the current temperature parsed from the record's
 * stored JSON. Tapping a row outside edit mode posts the row position on RxBus and finishes the
 * hosting Activity. Pressing the move handle starts a drag through the StartDragListener, and the
 * delete button removes matching database rows before reporting the item to the OnDeleteListener.
 */
package cn.garnetro.rongxie.rx99dai.adapter.weather;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherCarshEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.receiver.StartDragListener;
import cn.garnetro.rongxie.rx99dai.mvvm.model.DatabaseModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.SingletonCityModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.WeatherModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class WeatherCityAdapter extends CommonAdapter<WeatherCarshEntity>{

    /**
     * The tap handler casts this to Activity to finish it, so the adapter must be built with an
     * Activity context.
     */
    private Context context;
    private List<WeatherCarshEntity> entities;
    private StartDragListener dragListener;
    /**
     * Read at bind time to show or hide the delete controls, and again at click time to ignore row
     * taps.
     */
    private boolean editMode;
    private OnDeleteListener deleteListener;

    /**
     * Row taps honour the new mode at once, but delete controls change only on rows bound again,
     * for example after notifyDataSetChanged.
     */
    public void setEditMode(boolean isEdit) {
        editMode = isEdit;
    }

    public WeatherCityAdapter(Context context, int layoutId, List<WeatherCarshEntity> entities) {
        super(context, layoutId, entities);
        {
            this.entities = entities;
            this.context = context;
        }

    }

    /**
     * The move handle's touch handler calls this listener directly, so set it before any row can
     * be pressed.
     */
    public void setDragListener(StartDragListener dragListener) {
        this.dragListener = dragListener;

    }

    /**
     * Called from the database delete callback, so set it before the delete button can be used.
     */
    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    protected void convert(ViewHolder helper, WeatherCarshEntity item, int position) {
        helper.setText(R.id.tv_location, item.getCity() + " " + item.getCounty());
        // The location marker shows only on the located city and county (kept in the singleton as
        // city and district), as in WeatherDetailsActivity's title bar.
        if (CustomUtils.isEqual(SingletonCityModel.getInstance().getCity(), item.getCity()) && CustomUtils.isEqual(item.getCounty(), SingletonCityModel.getInstance().getDistrict())) {
            helper.setVisible(R.id.iv_location, true);
        } else {
            helper.setVisible(R.id.iv_location, false);
        }
        // The JSON is parsed on every bind. If that gives null or no daily list, the icon and
        // temperature views keep whatever the recycled row showed before.
        QqWeather qqWeather = GsonUtil.fromJson(item.getWeatherJson(),new TypeToken<QqWeather>(){});
        if (qqWeather != null && qqWeather.getDaylyEntities() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 0;
            // The daily entry at index 1 picks the icon. An empty day code falls back to "0", so
            // "" looks up "0" while "01" looks up "01".
            helper.setImageBitmap(R.id.iv_weather, BitmapFactory.decodeResource(context.getResources(), WeatherModel.getInstance().getWeatherIcon(qqWeather.getDaylyEntities().get(1).getDay_weather_code().isEmpty() ? "0" : qqWeather.getDaylyEntities().get(1).getDay_weather_code()).getValue(), options));
            QqWeather.DaylyEntity today = qqWeather.getDaylyEntities().get(1);
            today.getMin_degree();
            today.getMax_degree();
            // The text is the real-time degree, not the daily range, so a degree of 23 shows as
            // "23°".
            helper.setText(R.id.tv_weather, qqWeather.getRealTime().getDegree() + "°");
        }
        // The position is the one captured at this bind. It travels in a message carrying 3005,
        // posted with code 0.
        RxViewUtils.onViewClick(helper.getView(R.id.linear_root), aVoid -> {
            if (editMode) {
                return;
            }
            RxBus.getInstance().postWithCode(0, new RxBusBaseMessage(3005, position));
            ((Activity) context).finish();
        });
        helper.getView(R.id.iv_move).setOnTouchListener((v, event) -> {
            // Only the initial press starts the drag. Returning false leaves the touch unconsumed
            // for other handlers.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dragListener.onStartDrag(helper);
            }
            return false;
        });
        RxViewUtils.clickWithNetworkCheck(helper.getView(R.id.iv_delete), () -> {
            // The first array element is the where clause and the other three are its arguments,
            // so every stored row for this province, city and county is matched.
            String[] where = new String[]{"province = ? and city = ? and county = ?", item.getProvince(), item.getCity(), item.getCounty()};
            DatabaseModel.getInstance().deleteWeatherCrashes(where, i -> {
                deleteListener.onDelete(item);
            });
        });
        // Row 0 never gets delete or remove controls, even in edit mode.
        if (editMode && position != 0) {
            helper.setVisible(R.id.iv_delete, true);
            helper.setVisible(R.id.linear_remove, true);
        } else {
            helper.setVisible(R.id.iv_delete, false);
            helper.setVisible(R.id.linear_remove, false);
        }
    }

    public interface OnDeleteListener {
        void onDelete(WeatherCarshEntity item);
    }
}
