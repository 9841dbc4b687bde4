package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization.online;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization.CommonRecogParams;

/**
 * Parameters of online (server side) recognition, the kind the account book screens use.
 */
public class OnlineRecogParams extends CommonRecogParams {

    /**
     * The context is not kept. The class holds no parameters of its own.
     */
    public OnlineRecogParams(Context context) {
        super();
    }
}
