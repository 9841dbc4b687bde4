package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.file;

import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.city.AreaEntity;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;

import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The provinces, their cities and districts, from the assets' area.json
 * ([{"name":省,"city":[{"name":市,"area":[区, ...]}, ...]}, ...]).
 */
public class AreaJsonUtils {

    private static final String AREA_ASSET = "area.json";

    private AreaJsonUtils() {
    }

    /**
     * Reads the list on an io thread and delivers it on the main thread.
     */
    public static Observable<List<AreaEntity>> getAreaList() {
        // fromCallable reads nothing until subscription. A read or parse failure reaches onError.
        return Observable.fromCallable(AreaJsonUtils::readAreas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static List<AreaEntity> readAreas() throws Exception {
        // try-with-resources closes the asset stream even when reading or parsing fails.
        try (InputStream in = RxApplication.getInstance().getAppContext().getAssets().open(AREA_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the asset.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoded as UTF-8 so the Chinese names keep their characters. The TypeToken carries
            // the list's element type.
            return GsonUtil.fromJson(new String(out.toByteArray(), StandardCharsets.UTF_8),
                    new TypeToken<List<AreaEntity>>() {
                    });
        }
    }
}
