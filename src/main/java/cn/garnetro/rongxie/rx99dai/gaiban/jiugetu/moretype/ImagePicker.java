package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.moretype;

import cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.iamgeloader.GlideImageLoader;
import cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.view.CropImageView;

/**
 * Settings of the image picker (JiuGeImageGridActivity), shared by all its callers: set them
 * before opening the picker.
 */
public class ImagePicker {

    /** Result code of the picker when images were picked. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Result extra: the picked images, an ArrayList of ImageItem. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Extra of the picker's intent: true opens the camera at once. */
    public static final String EXTRA_TAKE = "TAKE";

    /**
     * One instance for the whole app. A setter changes the value for every later opening of the
     * picker, so a caller that changes a setting leaves it changed for the next caller.
     */
    private static final ImagePicker INSTANCE = new ImagePicker();

    private GlideImageLoader imageLoader = new GlideImageLoader();
    private boolean showCamera = true;
    private boolean crop = true;
    /**
     * Until a caller sets them, these defaults apply: nine images, a 280 x 280 frame, an 800 x 800
     * saved crop, the camera cell, cropping and multi mode.
     */
    private int selectLimit = 9;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;
    private boolean multiMode = true;

    /**
     * Private, so getInstance is the only way to reach the settings and every caller shares one
     * set.
     */
    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public GlideImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /** Whether the first cell of the grid takes a picture. */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isCrop() {
        return crop;
    }

    /** Whether a picked image is cropped (single mode only). */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** Whether the crop is saved as the whole rectangle of the crop frame: it always is. */
    public void setSaveRectangle(boolean saveRectangle) {
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    /** Most images that can be picked in multi mode. */
    public void setSelectLimit(int selectLimit) {
        // The value is stored as given, with no range check.
        this.selectLimit = selectLimit;
    }

    /** Shape of the crop frame: a rectangle, the only Style. */
    public void setStyle(CropImageView.Style style) {
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    /** Width of the crop frame on screen, in pixels. */
    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    /** Height of the crop frame on screen, in pixels. */
    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    /** Width of the saved crop, in pixels. */
    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    /** Height of the saved crop, in pixels. */
    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    /** true: several images are picked and confirmed; false: one tap picks one image. */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }
}
