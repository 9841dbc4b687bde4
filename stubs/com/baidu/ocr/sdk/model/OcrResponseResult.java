package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's OcrResponseResult (com.baidu.ocr.sdk.model, not served): the
 * OCR service's answer to a card recognition, as its JSON text.
 */
public class OcrResponseResult {

    private final String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }

    @Override
    public String toString() {
        return jsonRes;
    }
}
