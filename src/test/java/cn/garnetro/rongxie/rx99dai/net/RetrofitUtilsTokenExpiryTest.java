package cn.garnetro.rongxie.rx99dai.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The filter every encrypted answer passes: a decrypted "d" that says "result":"token" logs the
 * user out and is dropped, any other answer goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilsTokenExpiryTest {

    /** The logout clears the stored user on an io thread; run it at once. */
    @BeforeClass
    public static void ioRunsAtOnce() {
        // Without this the logout's io work runs later on another thread. The isLoggedIn checks
        // right after the filter could then still see the user.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @AfterClass
    public static void resetHooks() {
        // The hooks are static, so they are reset to keep other test classes on normal io
        // scheduling.
        RxJavaHooks.reset();
    }

    /**
     * Every test stores a signed-in user first, so it can check whether the filter logged that
     * user out.
     */
    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setUid(1);
        user.setUserId("u1");
        user.setName("张三");
        user.setSex("男");
        user.setMoble("138****0000");
        user.setAllMoble("13800000000");
        user.setTokenUser("token-1");
        user.setDkuser("");
        user.setIswanzheng("");
        ((RxApplication) RuntimeEnvironment.getApplication()).saveUserInfo(user);
    }

    /** What the filter sees: the answer's "d" decrypted. */
    private static boolean filterDrops(String answerJson) {
        RetrofitUtils utils = RetrofitUtils.getInstance();
        // Round trip through the cipher, as a real answer takes; true from the filter means the
        // answer is dropped.
        String d = utils.encryptString(answerJson);
        return utils.handleTokenExpired(utils.decryptString(d));
    }

    @Test
    public void anOrdinaryAnswerPassesAndKeepsTheUser() {
        logIn();
        // A "suc" or "fail" result, at the top level or inside Rows, passes and leaves the token
        // in place.
        assertFalse(filterDrops("{\"Rows\":[{\"result\":\"suc\",\"msg\":\"ok\"}]}"));
        assertFalse(filterDrops("{\"result\":\"fail\",\"msg\":\"参数错误\"}"));
        assertTrue(UserInfoModel.getInstance().isLoggedIn());
        assertEquals("token-1", UserInfoModel.getInstance().getToken());
    }

    @Test
    public void aTokenAnswerIsDroppedAndLogsOut() {
        logIn();
        assertTrue(filterDrops("{\"result\":\"token\",\"msg\":\"登录已失效\"}"));
        assertFalse(UserInfoModel.getInstance().isLoggedIn());
        // After logout the token reads as an empty string, not null.
        assertEquals("", UserInfoModel.getInstance().getToken());
    }

    @Test
    public void aTokenAnswerInRowsIsDroppedToo() {
        logIn();
        // A "token" result inside Rows counts as well as one at the top level.
        assertTrue(filterDrops("{\"Rows\":[{\"result\":\"token\",\"msg\":\"登录已失效\"}]}"));
        assertFalse(UserInfoModel.getInstance().isLoggedIn());
    }

    @Test
    public void aTokenAnswerWithoutRowsContentPasses() {
        logIn();
        // no message to show: the answer goes on and the user stays logged in
        assertFalse(filterDrops("{\"result\":\"token\",\"Rows\":[]}"));
        assertTrue(UserInfoModel.getInstance().isLoggedIn());
    }
}
