package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows image files put together as one picture: a square grid (3 x 3 for nine files) of cells
 * of the image size, with thin white gaps, in file order. A file that cannot be read shows the
 * placeholder.
 */
public class SynthesizedImageView extends AppCompatImageView {

    /**
     * setImageFiles keeps the list it is given, so later changes to that list show at the next
     * show().
     */
    private ArrayList<File> imageFiles = new ArrayList<>();
    private int imageWidth = 200;
    private int imageHeight = 200;
    private int placeholder;

    public SynthesizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public SynthesizedImageView setImageFiles(ArrayList<File> imageFiles) {
        this.imageFiles = imageFiles == null ? new ArrayList<File>() : imageFiles;
        return this;
    }

    /** Size of one cell of the grid, in pixels. */
    public SynthesizedImageView setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        return this;
    }

    /** Drawable shown in place of a file that cannot be read. */
    public SynthesizedImageView setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /**
     * Builds the combined picture and shows it.
     */
    public void show() {
        // Every file is decoded on the calling thread.
        int count = imageFiles.size();
        if (count == 0) {
            setImageDrawable(null);
            return;
        }
        // Example: 5 files give ceil(√5) = 3 columns and (5 + 2) / 3 = 2 rows. 9 files give 3 x 3,
        // and 10 files give 4 columns and 3 rows.
        int columns = (int) Math.ceil(Math.sqrt(count));
        int rows = (count + columns - 1) / columns;
        // The gap is a sixtieth of the cell width, at least 1 pixel. Example: 200-pixel cells give
        // 3-pixel gaps and a 606-pixel-wide result for 3 columns.
        int gap = Math.max(1, imageWidth / 60);
        Bitmap result = Bitmap.createBitmap(columns * imageWidth + (columns - 1) * gap,
                rows * imageHeight + (rows - 1) * gap, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // White fills the gaps, the empty cells of the last row, and unreadable files when there
        // is no placeholder.
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < count; i++) {
            int left = (i % columns) * (imageWidth + gap);
            int top = (i / columns) * (imageHeight + gap);
            Rect cell = new Rect(left, top, left + imageWidth, top + imageHeight);
            Bitmap image = decode(imageFiles.get(i));
            if (image != null) {
                // The image is stretched into the cell and its aspect ratio is ignored. It is
                // recycled at once, so only one decoded file is held at a time.
                canvas.drawBitmap(image, null, cell, paint);
                image.recycle();
            } else if (placeholder != 0) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), placeholder);
                if (drawable != null) {
                    drawable.setBounds(cell);
                    drawable.draw(canvas);
                }
            }
        }
        setImageBitmap(result);
    }

    /** Decodes the file at about the cell size, or null when it cannot be read. */
    private Bitmap decode(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // The sample halves while the result still covers the cell. Example: a 1600 x 1200 file
        // with 200 x 200 cells gives a sample of 4, i.e. 400 x 300. An unreadable file leaves the
        // sample at 1.
        while (options.outWidth / (sample * 2) >= imageWidth && options.outHeight / (sample * 2) >= imageHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
