package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.WordSimple;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the Baidu OCR SDK's OCR (com.baidu.ocr.sdk, not served). Recognition is Baidu's
 * remote service, which is not rebuilt: every answer is the one set for the run by a system
 * property, else a failure (OCRError):
 * <ul>
 * <li>ocr.token: the access token initAccessToken grants;</li>
 * <li>ocr.vehicleLicense, ocr.drivingLicense: the card's fields as a JSON object of name to text,
 * e.g. {"号牌号码":"京A12345"}, answered in the service's form
 * {"words_result_num":1,"words_result":{"号牌号码":{"words":"京A12345"}}};</li>
 * <li>ocr.accurateBasic: the text lines as a JSON array of strings.</li>
 * </ul>
 * A recognition also fails when its image file does not exist. Answers reach the listener on the
 * main thread, after the call returns.
 */
public class OCR {

    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance() {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        String token = System.getProperty("ocr.token");
        if (token == null) {
            postError(listener, "获取token失败: 没有OCR服务");
        } else {
            postResult(listener, new AccessToken(token));
        }
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognizeCard("ocr.vehicleLicense", params.getImageFile(), listener);
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognizeCard("ocr.drivingLicense", params.getImageFile(), listener);
    }

    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        String lines = System.getProperty("ocr.accurateBasic");
        if (!isReadable(params.getImageFile())) {
            postError(listener, "图片不存在");
            return;
        }
        if (lines == null) {
            postError(listener, "识别失败: 没有OCR服务");
            return;
        }
        try {
            JSONArray array = new JSONArray(lines);
            List<WordSimple> words = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                words.add(new WordSimple(array.getString(i)));
            }
            postResult(listener, new GeneralResult(words));
        } catch (JSONException e) {
            postError(listener, "识别失败: ocr.accurateBasic is not a JSON array: " + e.getMessage());
        }
    }

    /**
     * Answers the card fields set for the run under this property, in the OCR service's JSON form.
     */
    private void recognizeCard(String property, File image, OnResultListener<OcrResponseResult> listener) {
        String fields = System.getProperty(property);
        if (!isReadable(image)) {
            postError(listener, "图片不存在");
            return;
        }
        if (fields == null) {
            postError(listener, "识别失败: 没有OCR服务");
            return;
        }
        try {
            JSONObject set = new JSONObject(fields);
            JSONObject wordsResult = new JSONObject();
            for (Iterator<String> names = set.keys(); names.hasNext(); ) {
                String name = names.next();
                wordsResult.put(name, new JSONObject().put("words", set.getString(name)));
            }
            JSONObject answer = new JSONObject();
            answer.put("words_result_num", wordsResult.length());
            answer.put("words_result", wordsResult);
            postResult(listener, new OcrResponseResult(answer.toString()));
        } catch (JSONException e) {
            postError(listener, "识别失败: " + property + " is not a JSON object: " + e.getMessage());
        }
    }

    private static boolean isReadable(File image) {
        return image != null && image.isFile() && image.canRead();
    }

    private <T> void postResult(OnResultListener<T> listener, T result) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }

    private void postError(OnResultListener<?> listener, String message) {
        OCRError error = new OCRError(message);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }
}
