package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * Notes and saved articles (笔记): the latest ones, folders, moving a note into a folder and the
 * search. Nothing in the app starts the notes screen, so it starts from its manifest entry.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static Activity notes() throws Exception {
        return AppRun.start(MsgManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), MsgManagerActivity.class));
    }

    /** The row (swipe layout) that shows that note title. */
    private static View row(Activity screen, String title) {
        View text = UserSteps.find(screen, title);
        assertNotNull("no note " + title, text);
        View row = text;
        while (row.findViewById(R.id.linear_ydwjj) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void aNoteIsMovedIntoAFolder() throws Exception {
        SignIn.as("13800138000");
        Activity notes = notes();
        // the latest first
        assertNotNull(UserSteps.find(notes, "车险理赔流程"));
        assertNotNull(UserSteps.find(notes, "重疾险怎么选"));

        row(notes, "重疾险怎么选").findViewById(R.id.linear_ydwjj).performClick();
        AppRun.settle();
        Activity move = UserSteps.next(notes);
        UserSteps.tap(move, "保险知识");
        assertEquals("信息文件移动成功", UserSteps.toast());

        Activity folder = UserSteps.next(move);
        assertTrue(folder instanceof FileDetailActivity);
        assertNotNull(UserSteps.find(folder, "重疾险怎么选"));
        assertNotNull(UserSteps.find(folder, "车险理赔流程"));
        assertNull(UserSteps.find(folder, "基金定投笔记"));
    }

    @Test
    public void notesAreFoundByAWordOfThem() throws Exception {
        SignIn.as("13800138000");
        Activity notes = notes();
        notes.findViewById(R.id.linear_search).performClick();
        AppRun.settle();
        Activity search = UserSteps.next(notes);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("公积金", true);
        AppRun.settle();

        Activity results = UserSteps.next(search);
        assertTrue(results instanceof SearchResultActivity);
        assertNotNull(UserSteps.find(results, "公积金提取条件"));
        assertNull(UserSteps.find(results, "车险理赔流程"));
        // the word is kept as a search of the history
        Activity again = AppRun.start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        assertNotNull(UserSteps.find(again, "公积金"));
    }

    @Test
    public void aFolderNeedsANameAndCanBeDeleted() throws Exception {
        SignIn.as("13800138000");
        Activity notes = notes();
        notes.findViewById(R.id.linear_classification).performClick();
        AppRun.settle();
        UserSteps.tap(notes, "+新建分类");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_button).performClick();
        assertEquals("请输入分类名字", UserSteps.toast());

        ((EditText) dialog.findViewById(R.id.et_file_name)).setText("旅行攻略");
        dialog.findViewById(R.id.confirm_button).performClick();
        AppRun.settle();
        View folder = UserSteps.find(notes, "旅行攻略");
        assertNotNull(folder);
        assertTrue(Backend.records("tools2", "folders").contains("旅行攻略"));

        UserSteps.clickable(folder).performLongClick();
        AppRun.settle();
        UserSteps.clickable(UserSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")).performClick();
        AppRun.settle();
        assertNull(UserSteps.find(notes, "旅行攻略"));
        assertTrue(!Backend.records("tools2", "folders").contains("旅行攻略"));
    }

    @Test
    public void signedOutThereAreNoNotes() throws Exception {
        notes();
        assertEquals("请先登录", UserSteps.toast());
    }
}
