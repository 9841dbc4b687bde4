package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.iamgeloader;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.AccountModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;

@RunWith(RobolectricTestRunner.class)
public class J23ProbeTest {
    @BeforeClass
    public static void b() {
        Backend.start();
    }

    @Test
    public void probe() throws Exception {
        Activity main = AppRun.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AccountModel.getInstance().getRecommendList().subscribe(e -> {
            for (UtilListEntity l : e.getList()) for (UtilItemEntity i : l.getList()) {
                if (i.getName().equals("车险计算")) {
                    System.out.println("PROBE item code=" + i.getCode() + " url=" + i.getUrl());
                    try {
                        UtilJumpManager.INSTANCE.jump(main, i);
                    } catch (Throwable t) { t.printStackTrace(System.out); }
                    System.out.println("PROBE next " + org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
                }
            }
        }, t -> t.printStackTrace(System.out));
        AppRun.settle();
    }
}
