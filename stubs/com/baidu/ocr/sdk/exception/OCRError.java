package com.baidu.ocr.sdk.exception;

/**
 * Stand-in for the Baidu OCR SDK's OCRError (com.baidu.ocr.sdk.exception, not served): why an OCR
 * request failed.
 */
public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
