package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.gongju.RulerView;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * The tools of the phone's own parts: flashlight, mirror, protractor, picture straightening,
 * spirit level, compass and ruler. The parts are Robolectric's: the camera service and camera,
 * sensors fed with events, and the window's surfaces.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceToolsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static void addSensors(int... types) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        for (int type : types) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
    }

    private static void sense(int type, float... values) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensors.getDefaultSensor(type);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static float toDegrees(Animation animation) {
        return ReflectionHelpers.getField(animation, "mToDegrees");
    }

    private static void drag(View view, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void theFlashlightShinesAndStrobes() throws Exception {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Activity screen = ToolSteps.openTool("3007", "手电筒");

        screen.findViewById(R.id.anniu_image).performClick();
        AppRun.settle();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        screen.findViewById(R.id.anniu_image).performClick();
        AppRun.settle();
        assertTrue(!shadowOf(cameras).getTorchMode("0"));

        // strobe: the lamp flips at once, then once a second
        screen.findViewById(R.id.sos_image).performClick();
        ToolSteps.waitFor(() -> shadowOf(cameras).getTorchMode("0"));
        ToolSteps.waitFor(() -> !shadowOf(cameras).getTorchMode("0"));
        screen.findViewById(R.id.sos_image).performClick();
        AppRun.settle();
        assertTrue(!shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void theMirrorShowsTheFrontCameraAndZooms() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        Activity screen = ToolSteps.openTool("3011", "镜子");
        SurfaceView surface = screen.findViewById(R.id.surface);
        ToolSteps.surfaceCreated(surface);

        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera camera = ReflectionHelpers.getField(screen, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(surface.getHolder(), shadowOf(camera).getPreviewDisplay());

        View zoom = screen.findViewById(R.id.seek_bar);
        drag(zoom, 0, zoom.getWidth(), zoom.getHeight() / 2f);
        assertEquals(20, camera.getParameters().getZoom());
    }

    @Test
    public void theProtractorFreezesThePictureOfTheCamera() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        // this phone's back camera gives its preview frames as JPEG
        Camera settings = Camera.open(0);
        Camera.Parameters parameters = settings.getParameters();
        parameters.setPreviewFormat(ImageFormat.JPEG);
        settings.setParameters(parameters);
        settings.release();
        Activity screen = ToolSteps.openTool("3006", "量角器");

        screen.findViewById(R.id.iv_paishe).performClick();
        AppRun.settle();
        Camera camera = ReflectionHelpers.getField(
                cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.camera.CameraManager.get(), "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals("拍摄照片", UserSteps.text(screen, R.id.tv_miaoshu));

        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GREEN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(camera).invokePreviewCallback(jpeg.toByteArray());

        screen.findViewById(R.id.iv_paishe).performClick();
        ImageView photo = screen.findViewById(R.id.iv_image);
        ToolSteps.waitFor(() -> photo.getDrawable() != null);
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertEquals("返回重拍", UserSteps.text(screen, R.id.tv_miaoshu));
        // the back camera turns its picture by 90 degrees to stand upright
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap();
        assertEquals(48, shown.getWidth());
        assertEquals(64, shown.getHeight());
    }

    @Test
    public void theProtractorsPreviewWaitsForItsSurfaceAfterThePhoneWasAway() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        Activity screen = ToolSteps.openTool("3006", "量角器");
        screen.findViewById(R.id.iv_paishe).performClick();
        AppRun.settle();
        SurfaceView surface = screen.findViewById(R.id.surface);
        Object cameras = cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.camera.CameraManager.get();

        // the phone shows another app: the screen pauses and its surface goes
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceDestroyed(surface.getHolder());
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        assertNull("a camera opened before its surface is back", ReflectionHelpers.getField(cameras, "camera"));
        ToolSteps.surfaceCreated(surface);
        assertTrue(shadowOf((Camera) ReflectionHelpers.getField(cameras, "camera")).isPreviewing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen); // gives the camera back
    }

    @Test
    public void aTiltedPhoneTurnsThePictureUpright() throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addSensors(Sensor.TYPE_ACCELEROMETER);
        Activity screen = ToolSteps.openTool("3008", "挂画校正");
        ToolSteps.surfaceCreated(screen.findViewById(R.id.surface));
        assertTrue(shadowOf((Camera) ReflectionHelpers.getField(screen, "camera")).isPreviewing());

        // tilted by 30 degrees, then upright again: the picture turns against the tilt and back
        sense(Sensor.TYPE_ACCELEROMETER, 4.9f, 8.487f, 0f);
        Animation turn = screen.findViewById(R.id.iv_guahua).getAnimation();
        assertEquals(-30f, toDegrees(turn), 0.1f);
        sense(Sensor.TYPE_ACCELEROMETER, 0f, 9.8f, 0f);
        Animation back = screen.findViewById(R.id.iv_guahua).getAnimation();
        assertEquals(-30f, (float) ReflectionHelpers.getField(back, "mFromDegrees"), 0.1f);
        assertEquals(0f, toDegrees(back), 0.1f);
    }

    @Test
    public void theSpiritLevelShowsTheTilt() throws Exception {
        addSensors(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        Activity screen = ToolSteps.openTool("3009", "水平仪");

        // the phone lies with its top raised by 30 degrees, facing north
        sense(Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f);
        sense(Sensor.TYPE_ACCELEROMETER, 0f, 4.9f, 8.487f);
        assertEquals("0°", UserSteps.text(screen, R.id.horz_text));
        assertEquals("-30°", UserSteps.text(screen, R.id.vertical_text));
    }

    @Test
    public void theCompassShowsTheHeadingAndWhereThePhoneIs() throws Exception {
        addSensors(Sensor.TYPE_ORIENTATION);
        Activity screen = ToolSteps.openTool("3010", "指南针");

        sense(Sensor.TYPE_ORIENTATION, 135.6f, 0f, 0f);
        assertEquals("135°", UserSteps.text(screen, R.id.tv_jiaodu));
        assertEquals("东南", UserSteps.text(screen, R.id.tv_fangwei));
        assertEquals(-135.6f, toDegrees(screen.findViewById(R.id.iv_luopan).getAnimation()), 0.01f);
        // the location stand-in's fix: Beijing, 39.9087 N 116.3975 E
        assertTrue(UserSteps.text(screen, R.id.tv_jingweidu), UserSteps.text(screen, R.id.tv_jingweidu).startsWith("北纬39°54′31″   东经116°23′"));
    }

    @Test
    @Config(shadows = DrawnSurfaceView.class)
    public void theRulerMeasuresWhereTheLineIsDragged() throws Exception {
        RulerActivity screen = (RulerActivity) ToolSteps.openTool("3013", "尺子");
        RulerView ruler = (RulerView) ((ViewGroup) screen.findViewById(R.id.iv_back).getParent()).getChildAt(0);
        ToolSteps.surfaceCreated(ruler);
        DrawnSurfaceView surface = (DrawnSurfaceView) org.robolectric.shadow.api.Shadow.extract(ruler);
        ToolSteps.waitFor(() -> surface.posted > 0);

        // the line starts at 0; dragged 2.5 cm to the right it reads 2.5cm
        float start = ruler.getLineX();
        drag(ruler, start, start + 25 * ruler.scaleStep, 300);
        assertEquals(25, ruler.getKedu());
    }

    @Test
    public void aPhoneWithoutThePartGetsTold() throws Exception {
        assertNull(ToolSteps.openTool("3010", "指南针"));
        assertEquals("设备不支持，指南针无法使用", UserSteps.toast());
        assertNull(ToolSteps.openTool("3009", "水平仪"));
        assertEquals("设备不支持，水平仪无法使用", UserSteps.toast());
        assertNull(ToolSteps.openTool("3008", "挂画校正"));
        assertEquals("设备不支持，挂画校正无法使用", UserSteps.toast());
        // no camera with a torch
        Activity flashlight = ToolSteps.openTool("3007", "手电筒");
        flashlight.findViewById(R.id.anniu_image).performClick();
        AppRun.settle();
        assertEquals("无法打开手电筒，请稍候重试", UserSteps.toast());
    }

    /**
     * The window's side of a SurfaceView that a view draws on itself: its holder hands out a
     * canvas over a picture of the view's size, and counts the frames posted.
     */
    @Implements(SurfaceView.class)
    public static class DrawnSurfaceView extends ShadowSurfaceView {

        int posted;
        private Bitmap screen;
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                if (screen == null) {
                    screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
                }
                return new Canvas(screen);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                posted++;
            }
        };

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }
    }
}
