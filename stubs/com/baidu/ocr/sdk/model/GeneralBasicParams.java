package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * Stand-in for the Baidu OCR SDK's GeneralBasicParams (com.baidu.ocr.sdk.model, not served): the
 * image for general text recognition and its options.
 */
public class GeneralBasicParams {

    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }

    /** The answer set for the run does not depend on the text direction. */
    public void setDetectDirection(boolean detectDirection) {
    }
}
