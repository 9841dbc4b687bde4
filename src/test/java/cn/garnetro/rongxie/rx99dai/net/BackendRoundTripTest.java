package cn.garnetro.rongxie.rx99dai.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.ArrayMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.banner.BannerEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilMoreListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.netservice.AccountNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceLabelEntity;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import rx.Observable;

/**
 * Requests of the start screens go through the app's own network classes (NetWorkApi's Retrofit
 * services, RetrofitUtils, InsuranceNetService, AccountNetService) to the backend stand-in and
 * come back as the app's entities; answers the app delivers on the main thread are awaited by
 * running the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendRoundTripTest {

    /**
     * Root URL of the running backend, ending in a slash; every expected address and image link
     * below is built on it.
     */
    private static String base;

    @BeforeClass
    public static void startBackend() {
        // Started once for the whole class, before any request is made.
        base = Backend.start();
    }

    @Test
    public void theAppsAddressesPointAtTheStandIn() throws Exception {
        // Each service has its own path under the one root; the trailing slash matters because
        // Retrofit resolves relative paths against the base URL.
        assertEquals(base + "user/", HttpUrlApi.apiBaseUrl);
        assertEquals(base + "tools/", HttpUrlApi.gongjuBaseUrl);
        assertEquals(base + "insurance/", HttpUrlApi.insuranceBaseUrl);
    }

    @Test
    public void splashAdvertComesBackAsAdvertEntity() throws Exception {
        // The parameter map from buildParamMap is sent as the encrypted request, so the backend
        // sees only these keys.
        RetrofitUtils utils = RetrofitUtils.getInstance();
        AdvertEntity advert = await(utils.queryAdvert(utils.buildParamMap("type", "GetAdvertisingV2",
                "position", "full_screen", "version", "baoxian.1.1.1", "system", "android")));
        // only the asked slot, only the android advert of the seed
        assertEquals(null, advert.getHome_top());
        List<BannerEntity> fullScreen = advert.getFull_screen();
        assertEquals(1, fullScreen.size());
        assertEquals("3", fullScreen.get(0).getExposureTime());
        assertEquals(base + "img/advert_full_1.png", fullScreen.get(0).getPictureAddress());
    }

    @Test
    public void encryptedRequestAndAnswerRoundTrip() throws Exception {
        // the d field goes out encrypted by RetrofitUtils and the answer's d is decrypted by it
        String json = await(InsuranceNetService.INSTANCE.fetchData("type", "shouyebiaoqian", "topken", ""));
        // The service returns the decrypted answer as a JSON string, so parsing it here checks the
        // decryption as well as the request.
        InsuranceLabelEntity labels = GsonUtil.fromJson(json, InsuranceLabelEntity.class);
        assertEquals("suc", labels.getResult());
        assertEquals(8, labels.getData().size());
        assertEquals("重疾险", labels.getData().get(0).getName());
        assertEquals(base + "img/label.png", labels.getData().get(0).getLogourl());
    }

    @Test
    public void toolListOfTheServicesTab() throws Exception {
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("type", "gettuijianlistv1");
        parameters.put("token", "");
        parameters.put("system", "android");
        parameters.put("version", "baoxian.1.1.1");
        UtilMoreListEntity list = await(AccountNetService.INSTANCE.getUtilMoreList(parameters));
        assertEquals("suc", list.getResult());
        assertTrue(list.getList().size() > 0);
        assertEquals("车主服务", list.getList().get(0).getTitle());
        assertEquals("1001", list.getList().get(0).getList().get(0).getCode());
    }

    /** The first answer of a request, running the main looper until it has come. */
    private static <T> T await(Observable<T> request) throws InterruptedException {
        AtomicReference<T> answer = new AtomicReference<>();
        // first() ends the subscription after one answer. Answers delivered on the main thread
        // only arrive while the looper runs, hence the loop below.
        request.first().subscribe(answer::set);
        // At most 50 settles. If no answer comes, null is returned, and the caller then fails on
        // it instead of hanging.
        for (int round = 0; round < 50 && answer.get() == null; round++) {
            AppRun.settle();
        }
        return answer.get();
    }
}
