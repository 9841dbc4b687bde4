/*
 * Handles messages from the push SDK. Each pass-through payload is first kept as a GPushBean keyed
 * by the message's hash code. It is then parsed as JSON, filtered by the logged-in user, saved to
 * the local database as unclicked and counted into the launcher badge. When no activity is active,
 * it posts a system notification that opens PreloadingActivity over MainActivity; otherwise it
 * shows a dialog on the top activity. The other callbacks only log, except onReceiveClientId,
 * which also reports a start record.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.app.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.util.SparseArray;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GPushBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.CustomModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.DatabaseModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.PreloadingActivity;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.orhanobut.logger.Logger;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Description: 主要用来处理GPush服务传递过来的透传消息
 */
public class GpushIntentService extends GTIntentService {
    /**
     * Holds the latest message only; each new payload replaces it.
     */
    private GPushBean pushBean;
    /**
     * Beans keyed by the same id that later serves as notification id and PendingIntent request
     * code.
     */
    private SparseArray<GPushBean> pushBeans = new SparseArray<>();

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Logger.e("onReceiveServicePid: pid===>" + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        Logger.e("onReceiveMessageData: isRunningBackground--->>>");
        byte[] payload = gtTransmitMessage.getPayload();

        // Decoded with the platform default charset.
        String data = new String(payload);
        Logger.e("onReceiveMessageData:==payload=>>> " + data + "threadId-->" + Thread.currentThread().getId());
        pushBean = new GPushBean();
        pushBean.isNotification = true;
        pushBean.payload = data;

        // The message object's hash code becomes the per-message id, keeping each notification and
        // its PendingIntent apart.
        int gpush_payload_id = gtTransmitMessage.hashCode();
        pushBeans.put(gpush_payload_id, pushBean);

        //显示通知
        showNotification(context, gpush_payload_id, data);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger.e("onReceiveClientId -> clientid = " + clientid);
        CustomModel.getInstance().reportStartRecord();
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        Logger.e("onReceiveOnlineState: online-->>bo>>" + b);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Logger.e("onReceiveCommandResult: " + gtCmdMessage);
    }

    @SuppressLint("InlinedApi")
    private void showNotification(Context context, int gpush_payload_id, String data) {
        // The payload is expected to parse into a GPushPayloadBean with the target user id, title,
        // text and navigation fields used below.
        GPushPayloadBean model = GsonUtil.fromJson(data, GPushPayloadBean.class);
        // Drops messages meant for another user. When both the target id and the current user id
        // are non-empty, they are compared case-insensitively. For example, AB12 and ab12 match
        // and go on, while AB12 and cd34 return here.
        if (model.getClientUserID() != null && !model.getClientUserID().isEmpty() &&
                !UserInfoModel.getInstance().getUserId().isEmpty()
                && !model.getClientUserID().toLowerCase().equals(UserInfoModel.getInstance().getUserId().toLowerCase())) {
            return;
        }
        // A message with no target is claimed by the current user and stored under that id.
        if (model.getClientUserID() == null || model.getClientUserID().isEmpty()) {
            model.setClientUserID(UserInfoModel.getInstance().getUserId());
        }
        //存入未点击状态
        model.setIsclick("0");
        model.setPid(gpush_payload_id);
        //存入msg当前手机号码
        model.setPhone(UserInfoModel.getInstance().getAllMobile());
        // Nothing is counted or shown unless the row was saved, so the badge stays in line with
        // the database.
        if (!model.save()) {
            return;
        }

        // The badge counts every unclicked message stored for the current phone number, not just
        // this one; with three such rows, the badge becomes 3.
        List<GPushPayloadBean> models = DataSupport.where("isclick = ? and phone = ?", "0",
                UserInfoModel.getInstance().getAllMobile()).find(GPushPayloadBean.class);
        Logger.e("showNotification====查询成功==个数=" + models.size());
        ShortcutBadger.applyCount(context, models.size());
        // No active activities is taken as the app being in the background, so a system
        // notification is used; otherwise the dialog branch runs.
        if (RxApplication.getInstance().getActiveActivities().size() <= 0) {
            NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            // Android O and later require a channel; re-creating channel 1 does not duplicate it,
            // and the builder is pointed at it below.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("1", "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(true);
                channel.setLightColor(Color.GREEN); /*设置指示灯颜色*/
                channel.setShowBadge(false); /*设置是否显示角标*/
                manager.createNotificationChannel(channel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            Intent intent2 = new Intent(context, PreloadingActivity.class);
            intent2.putExtra("code", model.getCode());
            intent2.putExtra("url", model.getUrl());
            intent2.putExtra("title", model.getTitle());
            intent2.putExtra("pid", model.getPid());
            intent2.putExtra("productid", model.getProductid());
            intent2.putExtra("gpush_payload_id", gpush_payload_id);
            // getActivities builds a back stack: tapping opens PreloadingActivity with the message
            // extras, and Back leads to MainActivity. The per-message request code keeps
            // PendingIntents separate, and FLAG_UPDATE_CURRENT refreshes extras on a match.
            builder.setContentIntent(PendingIntent.getActivities(context, gpush_payload_id,
                    new Intent[]{new Intent(context, MainActivity.class), intent2}, PendingIntent.FLAG_UPDATE_CURRENT))
                    .setSmallIcon(R.drawable.push_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_launcher))
                    .setContentTitle(model.getTitle()).setContentText(model.getMsg()).setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setDefaults(Notification.DEFAULT_SOUND)//默认提示音
                    .setSound(RingtoneManager.getActualDefaultRingtoneUri(getBaseContext(), RingtoneManager.TYPE_NOTIFICATION));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                builder.setChannelId("1");
            }
            // Reusing the id means a later notify with the same id replaces this notification.
            manager.notify(gpush_payload_id, builder.build());
            // Switches to the main thread before posting event code 22 on RxBus and updating the
            // stored badge count.
            Observable.just(null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object -> {
                        RxBus.getInstance().postWithCode(0, 22);
                        DatabaseModel.getInstance().updateBadgeCount();
                    });
        } else {
            //app在前台
            Observable.just("1").observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data1 -> {
                        MdDialogUtils.showPushDialog(RxApplication.getInstance().getTopActivity(), model);
                    });
        }
    }
}
