package cn.garnetro.rongxie.rx99dai.gaiban.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.UserInfo;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The login record the application keeps in its configuration: saved at login, read back at the
 * next start, removed at logout.
 */
@RunWith(RobolectricTestRunner.class)
public class RxApplicationUserTest {

    /**
     * The application's start reads the stored record and clears it on an io thread; run that
     * work at once, so it cannot clear the record this test saves.
     */
    @BeforeClass
    public static void ioRunsAtOnce() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @AfterClass
    public static void resetHooks() {
        // The io hook is process-wide; resetting it gives later test classes the real io scheduler
        // back.
        RxJavaHooks.reset();
    }

    /**
     * Every field gets its own value, masked and full mobile included, so a field stored under the
     * wrong key or read back into another fails below.
     */
    private static UserInfo user() {
        UserInfo user = new UserInfo();
        user.setUid(42);
        user.setUserId("u42");
        user.setName("张三");
        user.setSex("男");
        user.setMoble("138****0000");
        user.setAllMoble("13800000000");
        user.setTokenUser("token-42");
        user.setDkuser("dk42");
        user.setIswanzheng("1");
        return user;
    }

    @Test
    public void theUserRecordIsSavedReadBackAndCleared() {
        RxApplication app = (RxApplication) RuntimeEnvironment.getApplication();
        // A fresh application has no stored record.
        assertFalse(app.isLoggedIn());

        app.saveUserInfo(user());
        assertTrue(app.isLoggedIn());
        // The uid is readable straight from the application, without building the record.
        assertEquals(42, app.getUid());

        UserInfo read = app.buildUserInfo();
        assertEquals(42, read.getUid());
        assertEquals("u42", read.getUserId());
        assertEquals("张三", read.getName());
        assertEquals("男", read.getSex());
        assertEquals("138****0000", read.getMoble());
        assertEquals("13800000000", read.getAllMoble());
        assertEquals("token-42", read.getTokenUser());
        assertEquals("dk42", read.getDkuser());
        assertEquals("1", read.getIswanzheng());

        // After clearing, the uid reads as 0 and the stored keys are gone, null rather than empty.
        app.clearUserInfo();
        assertFalse(app.isLoggedIn());
        assertEquals(0, app.getUid());
        assertEquals(0, app.buildUserInfo().getUid());
        assertNull(app.getConfigValue("user.name"));
        assertNull(app.getConfigValue("user.token_user"));
    }
}
