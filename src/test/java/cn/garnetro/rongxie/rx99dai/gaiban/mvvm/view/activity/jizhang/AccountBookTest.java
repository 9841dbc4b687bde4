package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.fragment.jizhang.KeepAnAccountFragment;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.LifeSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * The account book (记账本, tool 2001; 人情红包 3017 opens it on the loan book): the overview per
 * period, an entry by form, by voice and from a template, the list and the statistics, the user's
 * own types, and the loan book.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBookTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The entry page of one side ("0" 支出/借出, "1" 收入/借入) of the 记一笔 screen. */
    static View page(Activity entry, String side) {
        for (Fragment f : ((AppCompatActivity) entry).getSupportFragmentManager().getFragments()) {
            if (f instanceof KeepAnAccountFragment && side.equals(f.getArguments().getString(KeepAnAccountFragment.yongtuFlagKey))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page for side " + side);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The totals row of a period on the overview ("今天", "本月" ...): its spent amount. */
    static String spent(Activity home, String period) {
        View row = UserSteps.clickable(UserSteps.find(home, period));
        return ((TextView) row.findViewById(R.id.tv_zhichu)).getText().toString();
    }

    /** A gallery folder holding one photo. */
    static File gallery() throws Exception {
        File dir = Files.createTempDirectory("gallery").toFile();
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, 60, 80);
        g.dispose();
        ImageIO.write(image, "jpg", new File(dir, "receipt.jpg"));
        return dir;
    }

    /** A spending booked by form with its type and receipt photo shows in the overview, the day's list and the statistics. */
    @Test
    public void aSpendingIsBookedByFormAndShowsInListAndStatistics() throws Exception {
        SignIn.as("13700210001");
        Activity home = LifeSteps.openTile("记账本");
        assertEquals("0.00", spent(home, "今天"));

        home.findViewById(R.id.btn_jiyibi).performClick();
        AppRun.settle();
        Activity entry = UserSteps.next(home);
        View form = page(entry, "0");
        ((EditText) form.findViewById(R.id.et_jine)).setText("45");
        form.findViewById(R.id.ll_zhichu_leixing).performClick();
        AppRun.settle();
        Activity types = UserSteps.next(entry);
        UserSteps.tap(types, "交通");
        UserSteps.returnResult(types, entry);
        assertEquals("交通", ((TextView) form.findViewById(R.id.tv_leixing_neirong)).getText().toString());
        // the receipt: a photo from the gallery
        System.setProperty("matisse.dir", gallery().getPath());
        form.findViewById(R.id.iv_paizhao).performClick();
        AppRun.settle();
        UserSteps.returnResult(UserSteps.next(entry), entry);

        form.findViewById(R.id.btn_baocun).performClick();
        AppRun.settle();
        assertEquals("记录成功", UserSteps.toast());
        assertTrue(entry.isFinishing());
        assertEquals("-45.00", spent(home, "今天"));

        // today's list shows the entry with its receipt
        UserSteps.tap(home, "今天");
        Activity list = UserSteps.next(home);
        View row = UserSteps.clickable(UserSteps.find(list, "交通"));
        assertEquals("-45.00", ((TextView) row.findViewById(R.id.tv_shouzhi)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_paishe).getVisibility());

        // the month in the statistics: 日常 and all books
        home.findViewById(R.id.iv_tongji).performClick();
        AppRun.settle();
        Activity statistics = UserSteps.next(home);
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(statistics, R.id.tv_shouzhi_yuefen));
        assertEquals("-45.00", text(statistics, R.id.tv_rczc));
        assertEquals("-45.00", text(statistics, R.id.tv_yzzc));
        assertEquals("-45.00", text(statistics, R.id.tv_yzye));

        // deleting it from the list takes it out of the book
        ((View) row.getParent()).findViewById(R.id.btn_del).performClick();
        AppRun.settle();
        assertEquals("0.00", spent(home, "今天"));
    }

    /** Holds the microphone button as a user does: down, the long press, some speaking time, up. */
    static void holdToTalk(View button) throws Exception {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(900);
        shadowOf(Looper.getMainLooper()).idle();
        button.dispatchTouchEvent(MotionEvent.obtain(0, 900, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.settle();
    }

    @Test
    public void aSpokenEntryIsFilledInForConfirmation() throws Exception {
        SignIn.as("13700210002");
        Activity home = dailyBook();

        System.setProperty("asr.result", "打车25块");
        try {
            holdToTalk(home.findViewById(R.id.iv_mac));
        } finally {
            System.clearProperty("asr.result");
        }
        Activity entry = UserSteps.next(home);
        View form = page(entry, "0");
        assertEquals("25", ((TextView) form.findViewById(R.id.et_jine)).getText().toString());
        assertEquals("交通", ((TextView) form.findViewById(R.id.tv_leixing_neirong)).getText().toString());
        assertEquals("打车", ((TextView) form.findViewById(R.id.et_beizhu)).getText().toString());

        form.findViewById(R.id.btn_baocun).performClick();
        AppRun.settle();
        assertEquals("记录成功", UserSteps.toast());
        assertEquals("-25.00", spent(home, "今天"));
    }

    /** The overview as tool 2001 opens it (UtilJumpManager: "account_jump" 0). */
    static Activity dailyBook() throws Exception {
        return AppRun.start(AccountHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountHomeActivity.class)
                .putExtra(UtilJumpManager.ACCOUNT_JUMP, "0"));
    }

    /** Opens 记一笔 from the daily book's overview; the entry screen. */
    static Activity newEntry() throws Exception {
        Activity home = dailyBook();
        home.findViewById(R.id.btn_jiyibi).performClick();
        AppRun.settle();
        return UserSteps.next(home);
    }

    @Test
    public void anOwnTypeIsAddedAndChosen() throws Exception {
        SignIn.as("13700210003");
        Activity entry = newEntry();
        View form = page(entry, "0");
        form.findViewById(R.id.ll_zhichu_leixing).performClick();
        AppRun.settle();
        Activity types = UserSteps.next(entry);
        assertNull(UserSteps.find(types, "宠物"));

        types.findViewById(R.id.btn_zidingyi).performClick();
        AppRun.settle();
        Activity own = UserSteps.next(types);
        ((EditText) own.findViewById(R.id.et_name)).setText("宠物");
        own.findViewById(R.id.tv_add_more).performClick();
        AppRun.settle();
        assertTrue(own.isFinishing());

        UserSteps.tap(types, "宠物");
        UserSteps.returnResult(types, entry);
        assertEquals("宠物", ((TextView) form.findViewById(R.id.tv_leixing_neirong)).getText().toString());
    }

    @Test
    public void aFormSavedAsTemplateFillsTheFormAgain() throws Exception {
        SignIn.as("13700210004");
        Activity entry = newEntry();
        View form = page(entry, "0");
        ((EditText) form.findViewById(R.id.et_jine)).setText("12");
        form.findViewById(R.id.ll_zhichu_leixing).performClick();
        AppRun.settle();
        Activity types = UserSteps.next(entry);
        UserSteps.tap(types, "餐饮");
        UserSteps.returnResult(types, entry);
        ((EditText) form.findViewById(R.id.et_beizhu)).setText("早餐");
        form.findViewById(R.id.btn_moban).performClick();
        AppRun.settle();
        assertEquals("保存成功", UserSteps.toast());
        assertEquals("", ((TextView) form.findViewById(R.id.et_jine)).getText().toString());

        // the template tab lists it; choosing it fills the spending page
        entry.findViewById(R.id.rl_moban).performClick();
        AppRun.settle();
        View template = UserSteps.clickable(UserSteps.find(entry, "餐饮"));
        assertEquals("- 12.00", ((TextView) template.findViewById(R.id.tv_jine)).getText().toString());
        template.performClick();
        AppRun.settle();
        assertEquals("12.00", ((TextView) form.findViewById(R.id.et_jine)).getText().toString());
        assertEquals("早餐", ((TextView) form.findViewById(R.id.et_beizhu)).getText().toString());
    }

    /** 人情红包 opens the book on 借款记录: money lent out is booked with the borrower and the repayment day. */
    @Test
    public void moneyLentIsBookedWithBorrowerAndRepaymentDay() throws Exception {
        SignIn.as("13700210005");
        Activity home = LifeSteps.openTile("人情红包");
        assertEquals("借款记录", text(home, R.id.tv_title));
        home.findViewById(R.id.btn_jiyibi).performClick();
        AppRun.settle();
        Activity entry = UserSteps.next(home);
        View form = page(entry, "0");
        ((EditText) form.findViewById(R.id.et_jine)).setText("2000");
        ((EditText) form.findViewById(R.id.et_jiekuanren)).setText("王强");
        form.findViewById(R.id.ll_huankuan_riqi).performClick();
        AppRun.settle();
        entry.getWindow().getDecorView().findViewWithTag("submit").performClick();
        AppRun.settle();
        assertEquals(LocalDate.now().toString(), ((TextView) form.findViewById(R.id.tv_huankuan_riqi_neirong)).getText().toString());

        form.findViewById(R.id.btn_baocun).performClick();
        AppRun.settle();
        assertEquals("记录成功", UserSteps.toast());
        assertEquals("-2000.00", spent(home, "本月"));
        UserSteps.tap(home, "本月");
        Activity list = UserSteps.next(home);
        View row = UserSteps.clickable(UserSteps.find(list, "王强"));
        assertEquals("-2000.00", ((TextView) row.findViewById(R.id.tv_shouzhi)).getText().toString());
    }

    /** The form's own checks come first, in order; a type name must be short and Chinese; the server refuses a name twice. */
    @Test
    public void entriesAndTypesAreChecked() throws Exception {
        SignIn.as("13700210006");
        Activity entry = newEntry();
        View form = page(entry, "0");
        form.findViewById(R.id.btn_baocun).performClick();
        AppRun.settle();
        assertEquals("请输入金额", UserSteps.toast());
        ((EditText) form.findViewById(R.id.et_jine)).setText("8");
        Thread.sleep(1100); // the save button takes one tap a second
        form.findViewById(R.id.btn_baocun).performClick();
        AppRun.settle();
        assertEquals("请选择支出类型", UserSteps.toast());

        form.findViewById(R.id.ll_zhichu_leixing).performClick();
        AppRun.settle();
        Activity types = UserSteps.next(entry);
        types.findViewById(R.id.btn_zidingyi).performClick();
        AppRun.settle();
        Activity own = UserSteps.next(types);
        EditText name = own.findViewById(R.id.et_name);
        View done = own.findViewById(R.id.tv_add_more);
        name.setText("Pets");
        done.performClick();
        AppRun.settle();
        assertEquals("类型名称仅支持中文", UserSteps.toast());
        name.setText("餐饮");
        Thread.sleep(1100);
        done.performClick();
        AppRun.settle();
        assertEquals("该类型已存在", UserSteps.toast());
        assertFalse(own.isFinishing());
    }

    /** Speech without an amount is refused by the server; no speech at all is not recognised. */
    @Test
    public void spokenEntriesNeedSpeechWithAnAmount() throws Exception {
        SignIn.as("13700210007");
        Activity home = dailyBook();
        System.setProperty("asr.result", "打车");
        try {
            holdToTalk(home.findViewById(R.id.iv_mac));
        } finally {
            System.clearProperty("asr.result");
        }
        assertEquals("没有听清金额,请再说一遍", UserSteps.toast());
        Thread.sleep(1100);
        holdToTalk(home.findViewById(R.id.iv_mac));
        assertEquals("未识别到语音,请重新录入", UserSteps.toast());
        assertNull(AppRun.next(home));
    }

    /** An expired session: the server answers "token", the app signs the user out and says so. */
    @Test
    public void anExpiredSessionSignsOut() throws Exception {
        SignIn.as("13700210008");
        UserInfoModel user = UserInfoModel.getInstance();
        user.saveUserInfo(user.getUserName(), user.getUserMobile(), "0", user.getUserId(), "", user.getAllMobile(), "", "expired");
        dailyBook();
        assertFalse(user.isLoggedIn());
        boolean told = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            told |= dialog.isShowing() && UserSteps.find(dialog.getWindow().getDecorView(), "登录已失效，请重新登录") != null;
        }
        assertTrue(told);
    }
}
