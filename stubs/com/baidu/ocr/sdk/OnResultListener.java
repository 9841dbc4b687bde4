package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Stand-in for the Baidu OCR SDK's OnResultListener (com.baidu.ocr.sdk, not served): what an OCR
 * request hands its answer or its failure to.
 */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
