/*
 * Cuts one bitmap into a grid of equal tiles whose sizes and gaps follow a fixed virtual layout,
 * SLICE_SIZE units per cell and SLICE_SPACING units between cells, with subclasses choosing the
 * column and row counts. The constructor computes the virtual total size once. Callers set the
 * source and the listener, then call slice() on the main thread; cutting runs on the computation
 * scheduler and results come back on the main thread. fitWidth and fitHeight let a caller pick
 * crop dimensions with the same total aspect ratio before slicing.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu;

import android.graphics.Bitmap;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 位图切片
 */
public abstract class BitmapSlicer {
    /**
     * Both callbacks run on the main thread. onSlicesReady gets whatever bitmap is in the source
     * field at delivery time, plus the tiles in row-major order.
     */
    public interface BitmapSliceListener {
        void onSlicesReady(Bitmap source, List<Bitmap> slices);
        void onSliceFailed();
    }

    private static final int SLICE_SIZE = 667;
    private static final int SLICE_SPACING = 24;

    private Bitmap sourceBitmap;
    private BitmapSliceListener listener;
    private int totalWidth;
    private int totalHeight;

    /**
     * The abstract grid getters are called from the constructor, so overrides run before subclass
     * fields are set and must not depend on them. A 3 by 3 grid gives 3*667 + 2*24 = 2049 units
     * each way.
     */
    protected BitmapSlicer() {
        int columns = getColumns();
        int rows = getRows();
        totalWidth = columns * SLICE_SIZE + (columns - 1) * SLICE_SPACING;
        totalHeight = rows * SLICE_SIZE + (rows - 1) * SLICE_SPACING;
    }

    public final BitmapSlicer setListener(BitmapSliceListener listener) {
        this.listener = listener;
        return this;
    }

    public final BitmapSlicer setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        return this;
    }

    /**
     * The source is captured when this is called. A null source makes sliceBitmap throw, which
     * ends in onError. With no listener set, both results and failures are dropped.
     */
    @MainThread
    public final void slice() {
        //noinspection Convert2MethodRef,run on computation thread
        Observable.just(sourceBitmap)
                .map(source -> sliceBitmap(source))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        //no-op
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onSliceFailed();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        //noinspection unchecked
                        showSlices((List<Bitmap>)o);
                    }

                    public void showSlices(List<Bitmap> slices) {
                        if (listener != null) {
                            if (slices != null) {
                                listener.onSlicesReady(sourceBitmap, slices);
                            }
                            else {
                                listener.onSliceFailed();
                            }
                        }
                    }
                });
    }

    @WorkerThread
    private List<Bitmap> sliceBitmap(Bitmap source) {
        int bmpWidth = source.getWidth();
        int bmpHeight = source.getHeight();
        int numWidth = getColumns();
        int numHeight = getRows();

        // Scales the virtual layout to pixels with integer division. A 1000-pixel-wide source
        // gives a tile of 1000*667/2049 = 325 and a gap of 24000/2049 = 11, so columns start at 0,
        // 336 and 672 and the last one ends at 997.
        int sliceWidth = bmpWidth * SLICE_SIZE / totalWidth;
        int sliceHeight = bmpHeight * SLICE_SIZE / totalHeight;
        int sliceSpace = bmpWidth * SLICE_SPACING / totalWidth;
        int sliceSpaceY = bmpHeight * SLICE_SPACING / totalHeight;

        List<Bitmap> slices = new ArrayList<>();

        for (int y = 0; y < numHeight; y++) {
            for (int x = 0; x < numWidth; x++) {
                slices.add(Bitmap.createBitmap(source,
                        (sliceWidth + sliceSpace) * x,
                        (sliceHeight + sliceSpaceY) * y,
                        sliceWidth, sliceHeight));
            }
        }
        return slices;
    }

    public final int getTotalWidth() {
        return totalWidth;
    }

    public final int getTotalHeight() {
        return totalHeight;
    }

    protected abstract int getColumns();
    protected abstract int getRows();

    /**
     * Keeps the source width when the source is relatively taller or the same shape; otherwise it
     * derives the width from the total ratio. With a 2049 by 2049 total, a 3000 by 2000 source
     * compares as 1 and gets 2049*2000/2049 = 2000.
     */
    public final int fitWidth(int sourceWidth, int sourceHeight) {
        switch (compareRatio(sourceWidth, sourceHeight)) {
            case 0:
            case -1: return sourceWidth;
            case 1: return getTotalWidth() * sourceHeight / getTotalHeight();
            default: return 0;
        }
    }

    /**
     * Mirrors fitWidth. Together the two give the largest box with the total ratio that fits
     * inside the source.
     */
    public final int fitHeight(int sourceWidth, int sourceHeight) {
        switch (compareRatio(sourceWidth, sourceHeight)) {
            case 0:
            case 1: return sourceHeight;
            case -1: return getTotalHeight() * sourceWidth / getTotalWidth();
            default: return 0;
        }
    }

    /**
     * 比较两个长宽比
     * @param sourceWidth   源图片宽度
     * @param sourceHeight  源图片高度
     * @return  0为相等，1为源图比例较大，-1为源图比例较小
     */
    private int compareRatio(int sourceWidth, int sourceHeight) {
        double ratio = (double) getTotalWidth() * 1.0 / getTotalHeight();
        double sourceRatio = (double) sourceWidth * 1.0 / sourceHeight;
        if (ratio < sourceRatio) {
            return 1;
        }
        if (ratio > sourceRatio) {
            return -1;
        }
        return 0;
    }
}
