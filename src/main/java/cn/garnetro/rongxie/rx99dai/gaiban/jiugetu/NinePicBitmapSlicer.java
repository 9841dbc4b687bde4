/*
 * Fixes the slicer's grid at three columns by three rows, so it yields nine tiles.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu;

/**
 * 用于九宫图切片
 */
public class NinePicBitmapSlicer extends BitmapSlicer {

    @Override
    protected int getColumns() {
        return 3;
    }

    @Override
    protected int getRows() {
        return 3;
    }
}
