package cn.garnetro.rongxie.rx99dai.testing;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;

import backend.Backend;

/**
 * Steps the car and violation tests share: signing in through the app's own login calls, tapping
 * a tool tile's code as the services tab does, and finding shown views by their text.
 */
public final class CarSteps {

    /** Seed user 101 (张伟): two cars, a driving licence, maintenance records, a paid fine order. */
    public static final String OWNER = "13800138000";
    /** Seed user 102 (李娜): one car, a licence in the traffic office's register, none saved. */
    public static final String SECOND_OWNER = "13900139000";

    private CarSteps() {
    }

    /** Signs in with the SMS code the stand-in sends, keeping the user as the login screen does. */
    public static void login(String mobile) throws Exception {
        UserInfoModel model = UserInfoModel.getInstance();
        model.fetchSmsCode("UserLoginSMS", mobile, new RetrofitNetListener<DuanxinEntity.DuanxinBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onSuccess(DuanxinEntity.DuanxinBean response) {
            }
        });
        AppRun.settle();
        String code = Backend.smsCode(mobile);
        assertNotNull("no SMS code sent to " + mobile, code);
        model.loginByVerificationCode(mobile, code, "udid", "", "")
                .subscribe(bean -> model.saveUserInfo(bean.getName(), bean.getMobile(), bean.getSex(), bean.getUserid(),
                        bean.getPhoto(), bean.getMobiles(), bean.getDkuser(), bean.getToken()));
        AppRun.settle();
    }

    /** Taps a tool tile of that code (as the services tab hands it on) from the screen; the screen it opened. */
    public static Activity tile(Activity from, String code, String name) throws Exception {
        UtilItemEntity item = new UtilItemEntity();
        item.setCode(code);
        item.setName(name);
        UtilJumpManager.INSTANCE.jump(from, item);
        AppRun.settle();
        return AppRun.next(from);
    }

    /** The first shown view whose text is exactly that text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view showing that text (or the row it sits in) and lets the screen settle. */
    public static void tap(Activity activity, String text) throws Exception {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view showing that text below root (e.g. a dialog's window). */
    public static void tap(View root, String text) throws Exception {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                // a row of a list: the list hands the tap to its item listener
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                AppRun.settle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        AppRun.settle();
    }

    /** The text of the latest toast (the app's toasts show it in their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Turns a shown picker wheel (tag "year", "month", "day" ...) to a value, as a user scrolls it. */
    public static void wheel(Activity activity, String tag, int value) {
        NumberPicker picker = activity.getWindow().getDecorView().findViewWithTag(tag);
        assertNotNull("no wheel " + tag, picker);
        int old = picker.getValue();
        picker.setValue(value);
        Shadows.shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /**
     * Answers the camera screen the activity opened last, as the camera does after taking a
     * picture: a small JPEG in the file the app named, and the content type it asked for.
     */
    public static void takePicture(Activity activity) throws Exception {
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no camera opened", camera);
        File file = new File(camera.intent.getStringExtra("outputFilePath"));
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("contentType", camera.intent.getStringExtra("contentType")));
        AppRun.settle();
    }

    /** Taps a view again after a short pause (the app ignores a second tap within half a second). */
    public static void clickAgain(View view) throws Exception {
        Thread.sleep(600);
        click(view);
    }

    /** Taps a view and lets the screen settle. */
    public static void click(View view) throws Exception {
        view.performClick();
        AppRun.settle();
    }
}
