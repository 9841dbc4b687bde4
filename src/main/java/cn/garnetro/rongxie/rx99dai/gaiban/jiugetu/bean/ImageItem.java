package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.bean;

import java.io.Serializable;

/**
 * A picked image: the path of its file. Serializable, as the picker returns a list of these in
 * the result intent.
 */
public class ImageItem implements Serializable {

    /**
     * An absolute file path. Crop and camera results point into the cache folder.
     */
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
