/*
 * Feeds saved city weather records into a RecyclerView of full-page WeatherHolder cards. Each new
 * holder gets the adapter's current background colours and icon listener and is kept in a list.
 * That lets setBackgroundColors repaint every holder made so far, while later holders start with
 * the new colours. Binding passes the list's own record object to the holder.
 */
package cn.garnetro.rongxie.rx99dai.adapter.weather;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.databinding.LayoutNewWeatherItemBinding;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherCarshEntity;

import java.util.ArrayList;
import java.util.List;

public class WeatherRecycleAdapter<VB extends LayoutNewWeatherItemBinding> extends RecyclerView.Adapter{
    private int layoutId;
    private Context context;
    private List<WeatherCarshEntity> entities;
    /**
     * Only the binding of the most recently created holder ends up here.
     */
    public VB binding;
    /**
     * Every holder created is kept here so colour changes reach cards already on screen or
     * recycled.
     */
    private ArrayList<WeatherHolder> holders = new ArrayList<>();
    /**
     * The default colour is black at alpha 160 of 255, about 63% opaque.
     */
    private int alpha = 160;
    private int backgroundColorTop = Color.argb(alpha, 0, 0, 0);
    private int backgroundColorMiddle = Color.argb(alpha, 0, 0, 0);
    private int backgroundColorBottom = Color.argb(alpha, 0, 0, 0);
    private WeatherHolder.onWeatherHolderListener listener;

    public WeatherRecycleAdapter(Context context, int layoutId, List<WeatherCarshEntity> entities, WeatherHolder.onWeatherHolderListener listener) {
        {
            // The list is kept by reference, so records a holder updates after a fetch are the
            // ones in this list.
            this.entities = entities;
            this.context = context;
            this.layoutId = layoutId;
            this.listener = listener;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        binding = DataBindingUtil.bind(itemView);
        // The holder captures the colours current at creation; later changes reach it through the
        // holders list.
        WeatherHolder holder = new WeatherHolder(itemView, binding, context, backgroundColorTop, backgroundColorMiddle, backgroundColorBottom, listener);
        holders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WeatherHolder holder1 = (WeatherHolder) holder;
        holder1.bind(entities.get(position));
    }

    public void setBackgroundColors(int colorTop, int colorMiddle, int colorBottom){
        this.backgroundColorTop = colorTop;
        this.backgroundColorMiddle = colorMiddle;
        this.backgroundColorBottom = colorBottom;
        for (WeatherHolder holder : holders) {
            holder.setBackgroundColors(colorTop, colorMiddle, colorBottom);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public interface OnInteraction{
        View getTopView();
        View getBottomView();
        void onEdit();
        void onRefresh();
        ArrayList<WeatherCarshEntity> getEntities();
        void onStart();
        void onStop();
        void onSelected(int position);
        void onWeatherLoaded(QqWeather weatherResponse, String province, String city);
    }
}
