package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The back camera's preview for the protractor. While the preview runs, the latest preview frame
 * is kept, so {@link #takePicture(PictureCallback)} still gives the picture seen last after the
 * camera has been stopped and closed.
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    /**
     * Receives the picture on the main thread (null when no frame was seen yet).
     */
    public interface PictureCallback {
        void onPictureTaken(Bitmap bitmap);
    }

    /**
     * One instance for the process. get returns null until init has run.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Camera camera;
    private boolean previewing;

    private byte[] lastFrame;
    private int frameWidth;
    private int frameHeight;
    private int frameFormat;
    private int displayRotation;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            // The application context is kept, so the singleton holds no Activity.
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Opens the back camera and starts the preview on the surface.
     *
     * @throws IOException when there is no camera or it cannot show on the surface
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // An open camera is reused, so calling this after stopPreview restarts the preview without
        // reopening.
        if (camera == null) {
            // Camera.open() returns null when the device has no back camera.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
        }
        // Taken anew on each open, so a turned screen is picked up. takePicture uses the value
        // from the last open.
        displayRotation = cameraRotation();
        camera.setDisplayOrientation(displayRotation);
        camera.setPreviewDisplay(holder);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        // toBitmap decodes every kept frame with this size and format, so they are read from the
        // parameters the preview starts with.
        frameWidth = size.width;
        frameHeight = size.height;
        frameFormat = parameters.getPreviewFormat();
        // Each frame replaces the one before, so only the newest frame is kept.
        camera.setPreviewCallback((data, cam) -> lastFrame = data);
        camera.startPreview();
        previewing = true;
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // The callback is removed before stopping, so lastFrame keeps the last frame shown.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Turns the last preview frame into an upright picture and hands it to the callback.
     */
    public void takePicture(PictureCallback callback) {
        // The array is taken once here, so frames that arrive while the thread runs do not change
        // the picture.
        final byte[] frame = lastFrame;
        new Thread(() -> {
            // Encoding, decoding and rotating run off the main thread. Only the callback is posted
            // back.
            Bitmap bitmap = frame == null ? null : toBitmap(frame);
            mainHandler.post(() -> callback.onPictureTaken(bitmap));
        }).start();
    }

    private Bitmap toBitmap(byte[] frame) {
        Bitmap bitmap;
        // YuvImage takes only NV21 and YUY2 frames. Any other format is handed to BitmapFactory as
        // it is.
        if (frameFormat == ImageFormat.NV21 || frameFormat == ImageFormat.YUY2) {
            YuvImage image = new YuvImage(frame, frameFormat, frameWidth, frameHeight, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, frameWidth, frameHeight), 90, out);
            byte[] jpeg = out.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        } else {
            bitmap = BitmapFactory.decodeByteArray(frame, 0, frame.length);
        }
        // No turn is applied for 0 degrees or for a frame that could not be decoded.
        if (bitmap == null || displayRotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(displayRotation);
        // For example, a 640x480 frame turned 90 degrees becomes a 480x640 picture.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * @return how far the back camera's picture must turn to stand upright on the screen
     */
    private int cameraRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        // Screen turn is subtracted from the sensor's orientation, and adding 360 keeps the result
        // non-negative. For example, sensor 90 with the screen at ROTATION_270 gives (90 - 270 +
        // 360) % 360 = 180; with the screen at ROTATION_0 it gives 90.
        return (info.orientation - degrees + 360) % 360;
    }
}
