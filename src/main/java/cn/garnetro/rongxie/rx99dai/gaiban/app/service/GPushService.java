package cn.garnetro.rongxie.rx99dai.gaiban.app.service;

import com.igexin.sdk.PushService;

/**
 * Description: 个推推送服务,在应用自己的进程中运行个推的推送服务
 */
public class GPushService extends PushService {
}
