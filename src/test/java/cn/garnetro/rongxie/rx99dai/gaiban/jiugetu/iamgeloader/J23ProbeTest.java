package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.iamgeloader;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.testing.LifeSteps;

@RunWith(RobolectricTestRunner.class)
public class J23ProbeTest {
    @BeforeClass
    public static void b() {
        Backend.start();
    }

    @Test
    public void probe() throws Exception {
        for (String name : new String[]{"九格切图", "附近路况", "出行工具", "保险知识"}) {
            Activity a = LifeSteps.openTile(name);
            System.out.println("PROBE " + name + " -> " + (a == null ? null : a.getClass().getName()));
        }
    }
}
