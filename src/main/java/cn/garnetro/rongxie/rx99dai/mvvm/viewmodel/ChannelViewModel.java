package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.mvvm.model.ChannelModel;

/**
 * Forwards to the ChannelModel singleton.
 */
public class ChannelViewModel extends ViewModel {
    private ChannelModel model;

    public ChannelViewModel() {
        this.model = ChannelModel.getInstance();
    }

    /**
     * The app-name suffix the loan list sends as "appname".
     */
    public String getChannelId() {
        // This is read from the model on every call. Nothing is cached in this ViewModel.
        return model.getAppNameSuffix();
    }
}
