/*
 * Reacts to network-change broadcasts. When connected, it posts event code 29 with value 0 on the
 * app's RxBus for its subscribers; otherwise it logs the loss and shows a bottom toast asking the
 * user to check the network.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.NetWorkStateUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.orhanobut.logger.Logger;

/**
 * Description: 监听网络变化的广播
 */
public class NetStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetWorkStateUtils.isNetworkConnected()) {
            RxBus.getInstance().postWithCode(0, 29);
        } else {
            Logger.e("NetStateReceiver NO_NETWORK");
            ToastUtils.showBottomToast("网络未连接,请检查网络!");
        }
    }
}
