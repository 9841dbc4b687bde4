/*
 * Reads the install channel through the Walle channel reader and derives app-specific values from
 * it and from the app name string resource. It is a lazily created singleton that keeps no state
 * of its own, so every call reads the channel again. When no channel info is present, a fixed
 * debug channel name is used instead. Each LiveData getter returns a new holder that holds the
 * channel name only when the channel is in that getter's list, and otherwise stays without a
 * value.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

public class ChannelModel extends BaseModel {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees a fully constructed object.
     */
    private static volatile ChannelModel instance;

    public static ChannelModel getInstance() {
        if (instance == null) {
            synchronized (ChannelModel.class) {
                if (instance == null) {
                    instance = new ChannelModel();
                }
            }
        }
        return instance;
    }

    private ChannelModel() {
        super();
    }

    public String getChannelName() {
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(getAppContext());
        // A null ChannelInfo, meaning no channel block was found, falls back to the fixed debug
        // name, so callers always get a non-null name in that case.
        String channelName = channelInfo != null ? channelInfo.getChannel() : "测试debug渠道";
        return channelName;
    }

    public LiveData<String> getBaiduChannelData() {
        MutableLiveData<String> data = new MutableLiveData<>();
        String channelName = getChannelName();
        if (channelName.equals("Baiduyingyong") || channelName.equals("BaiduSousuo")
                || channelName.equals("BD_BTSSZD") || channelName.equals("BDXXL_2")) {
            // setValue publishes synchronously, so this getter has to be called on the main
            // thread, as LiveData requires.
            data.setValue(channelName);
        }
        return data;
    }

    public LiveData<String> getHuaweiChannelData() {
        MutableLiveData<String> data = new MutableLiveData<>();
        String channelName = getChannelName();
        if (channelName.equals("huawei") || channelName.equals("ppzhushou")) {
            data.setValue(channelName);
        }
        return data;
    }

    public String getAppNameSuffix() {
        String appName = RxApplication.getInstance().getDefaultResources().getString(R.string.app_name);
        String appNameSuffix;
        // Maps the display name to a short suffix: for example "实时贷现金借款版" falls through to
        // "shishidai", two names map to the empty string, and any name not listed gets "majia".
        switch (appName) {
            case "99贷":
                appNameSuffix = "99dai";
                break;
            case "实时贷":
            case "实时贷现金借款版":
                appNameSuffix = "shishidai";
                break;
            case "贷款助手":
                appNameSuffix = "";
                break;
            case "指尖查":
                appNameSuffix = "zhijiancha";
                break;
            case "51小额贷款助手":
                appNameSuffix = "";
                break;
            default:
                appNameSuffix = "majia";
        }
        return appNameSuffix;
    }

    public String getVersionTag() {
        String tag = "baoxian.1.1.1";
        // the channel is still read, but every channel gets the same tag
        getChannelName().hashCode();
        return tag;
    }

}
