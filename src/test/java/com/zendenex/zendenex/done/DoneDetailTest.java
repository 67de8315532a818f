/*
 * Checks the item detail screen against the in-process server. setUp gives 小明 one important item,
 * and open() reaches its detail through the home screen's recent list. Each test acts on the
 * detail's views and reads the change back from the shared Event. Saves that finish later are
 * flushed with TestApp.settle() before asserting, and answers from pickers and the camera are
 * delivered through Robolectric's shadow of the activity.
 */
package com.zendenex.zendenex.done;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import server.DoneRoutes;

/** The item detail: fields, title and memo, deadline, steps, notes, attachments, help. */
@RunWith(RobolectricTestRunner.class)
public class DoneDetailTest {
    private String u;
    private DoneRoutes done;
    private DoneRoutes.Event e;

    @Before
    public void setUp() {
        u = (String) TestApp.login("小明").get("id");
        done = TestApp.server().area(DoneRoutes.class);
        // The last argument 1 marks the item important for 小明, which is why detailShowsTheItem
        // finds check1 ticked.
        e = done.addEvent(u, "0", "写周报", 0, 1);
    }

    /** Opens the item from the home screen's recent list. */
    private DoneListsInfoActivity open() {
        MainActivity main = TestApp.start(MainActivity.class, new Intent());
        Screens.tapRow(Screens.home(R.id.rv_main2), 0);
        Intent next = TestApp.nextStarted(main);
        // Checking the target class first makes a wrong tap fail on the class name rather than
        // later with a confusing view lookup.
        assertEquals(DoneListsInfoActivity.class.getName(), next.getComponent().getClassName());
        return TestApp.start(DoneListsInfoActivity.class, next);
    }

    /**
     * Gathers one text per child row of the layout; each child must hold a TextView with that id,
     * or the lookup throws.
     */
    private static List<String> texts(LinearLayout rows, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void detailShowsTheItem() {
        // These fields are set on the server item before open(), so the detail loads them on
        // start.
        e.content = "周五前发出";
        // A date in the past is shown as month and day followed by 已到期, in red: 2020-01-05 gives
        // "1月5日 已到期".
        e.deadLine = "2020-01-05";
        DoneRoutes.Step st = new DoneRoutes.Step();
        st.id = 1;
        st.name = "收集数据";
        // Status 1 on a step shows as its ticked box, asserted below.
        st.status = 1;
        e.steps.add(st);
        DoneRoutes.Note n = new DoneRoutes.Note();
        n.id = 2;
        n.content = "别忘了附图";
        e.notes.add(n);
        DoneListsInfoActivity a = open();
        assertEquals("写周报", ((EditText) a.findViewById(R.id.et_title)).getText().toString());
        assertTrue(((CheckBox) a.findViewById(R.id.check1)).isChecked());
        // check2 stays off because the item was added with a fourth argument of 0.
        assertFalse(((CheckBox) a.findViewById(R.id.check2)).isChecked());
        assertEquals("周五前发出", ((EditText) a.findViewById(R.id.et_memo)).getText().toString());
        TextView deadline = a.findViewById(R.id.tv_end_data);
        assertEquals("1月5日 已到期", deadline.getText().toString());
        assertEquals(a.getResources().getColor(R.color.colorRedff4c4c), deadline.getCurrentTextColor());
        assertEquals("[收集数据]", texts(a.findViewById(R.id.layout_add1), R.id.et_input).toString());
        assertTrue(((CheckBox) ((ViewGroup) a.findViewById(R.id.layout_add1)).getChildAt(0).findViewById(R.id.check_input)).isChecked());
        assertEquals("[别忘了附图]", texts(a.findViewById(R.id.layout_add2), R.id.tv_content).toString());
    }

    @Test
    public void editTitleAndMemo() {
        DoneListsInfoActivity a = open();
        EditText title = a.findViewById(R.id.et_title);
        title.requestFocus();
        title.setText("写月报");
        ((EditText) a.findViewById(R.id.et_memo)).setText("月底前");
        // Nothing is written while typing; leaving through the back image saves both title and
        // memo and closes the screen.
        Screens.tap(a.findViewById(R.id.leftBreakImg));
        assertEquals("写月报", e.name);
        assertEquals("月底前", e.content);
        assertTrue(a.isFinishing());
    }

    @Test
    public void finishTodayAndImportantFromTheDetail() {
        // A future deadline, used to show the toggles below leave it untouched.
        e.deadLine = "2030-01-02";
        DoneListsInfoActivity a = open();
        // check2 switches the today mark on and check1 switches the important mark off.
        Screens.tap(a.findViewById(R.id.check2));
        assertEquals(1, DoneRoutes.mark(e.urge, u));
        Screens.tap(a.findViewById(R.id.check1));
        assertEquals(0, DoneRoutes.mark(e.important, u));
        assertEquals("2030-01-02", e.deadLine);
        // check_title finishes the item, giving status 2 while the today mark stays at 1.
        Screens.tap(a.findViewById(R.id.check_title));
        assertEquals(2, e.status);
        assertEquals(1, DoneRoutes.mark(e.urge, u));
    }

    @Test
    public void setAndClearTheDeadline() {
        e.content = "周五前发出";
        DoneListsInfoActivity a = open();
        Screens.tap(a.findViewById(R.id.layout_add_date));
        // layout_date2 sets tomorrow, stored as a yyyy-MM-dd string and shown as "明天 到期".
        Screens.tap(R.id.layout_date2);
        assertEquals(LocalDate.now().plusDays(1).toString(), e.deadLine);
        assertEquals("明天 到期", ((TextView) a.findViewById(R.id.tv_end_data)).getText().toString());
        // Clearing sets deadLine to null and leaves the memo as it was; the label empties and the
        // close icon hides.
        Screens.tap(a.findViewById(R.id.img_date_close));
        assertNull(e.deadLine);
        assertEquals("周五前发出", e.content);
        assertEquals("", ((TextView) a.findViewById(R.id.tv_end_data)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.img_date_close).getVisibility());
    }

    @Test
    public void clearTheDeadlineFromTheCalendar() {
        e.deadLine = "2030-03-04";
        DoneListsInfoActivity a = open();
        Screens.tap(a.findViewById(R.id.layout_add_date));
        Screens.tap(R.id.layout_date_select);
        // The calendar opens on the deadline's month: 2030-03-04 gives "2030年3月".
        assertEquals("2030年3月", ((TextView) Screens.view(R.id.tv_title)).getText().toString());
        Screens.tap(R.id.tv_del);
        assertNull(e.deadLine);
    }

    @Test
    public void addTickAndDeleteSteps() {
        DoneListsInfoActivity a = open();
        // layout_addTe adds an empty step row whose input shows the hint.
        Screens.tap(a.findViewById(R.id.layout_addTe));
        LinearLayout steps = a.findViewById(R.id.layout_add1);
        EditText input = steps.getChildAt(0).findViewById(R.id.et_input);
        assertEquals("添加步骤", input.getHint().toString());
        input.requestFocus();
        input.setText("收集数据");
        // The step is saved when its input loses focus; settle lets that save finish before
        // e.steps is read.
        input.clearFocus();
        TestApp.settle();
        assertEquals(1, e.steps.size());
        assertEquals("收集数据", e.steps.get(0).name);
        assertEquals("收集数据", ((EditText) steps.getChildAt(0).findViewById(R.id.et_input)).getText().toString());
        // Ticking sets the step's status to 1, and img_close then deletes it on the server.
        Screens.tap(steps.getChildAt(0).findViewById(R.id.check_input));
        assertEquals(1, e.steps.get(0).status);
        Screens.tap(steps.getChildAt(0).findViewById(R.id.img_close));
        assertTrue(e.steps.isEmpty());
    }

    @Test
    public void addAndDeleteNotes() {
        DoneListsInfoActivity a = open();
        Screens.tap(a.findViewById(R.id.img_bottom2));
        EditText note = Screens.view(R.id.et_note);
        note.setText("别忘了附图");
        // The keyboard's GO action submits the note; after settle it exists both on the server and
        // as a row.
        note.onEditorAction(EditorInfo.IME_ACTION_GO);
        TestApp.settle();
        assertEquals("别忘了附图", e.notes.get(0).content);
        LinearLayout rows = a.findViewById(R.id.layout_add2);
        assertEquals("[别忘了附图]", texts(rows, R.id.tv_content).toString());
        // layout_close removes the note on the server and its row.
        Screens.tap(rows.getChildAt(0).findViewById(R.id.layout_close));
        assertTrue(e.notes.isEmpty());
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void attachAFileAndRemoveIt() throws Exception {
        DoneListsInfoActivity a = open();
        Screens.tap(a.findViewById(R.id.layout_accessory));
        Screens.tapText("文件");
        // Choosing 文件 fires a GET_CONTENT picker, which the test answers itself.
        Intent pick = TestApp.nextStarted(a);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real file in the cache dir, so the screen can read it once the result arrives.
        File file = new File(a.getCacheDir(), "报告.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("周报内容".getBytes("UTF-8"));
        }
        // Hands the file's URI back to the activity as the picker's OK result.
        Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestApp.settle();
        assertEquals(1, e.files.size());
        LinearLayout rows = a.findViewById(R.id.layout_add_file);
        assertEquals(1, rows.getChildCount());
        // The type label follows the file: 报告.txt is shown as TXT.
        assertEquals("TXT", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_img_type)).getText().toString());
        Screens.tap(rows.getChildAt(0).findViewById(R.id.img_close));
        assertTrue(e.files.isEmpty());
    }

    @Test
    public void attachAPhotoFromTheCamera() throws Exception {
        DoneListsInfoActivity a = open();
        Screens.tap(a.findViewById(R.id.layout_accessory));
        Screens.tapText("拍照");
        Intent camera = TestApp.nextStarted(a);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is written where the last picture selection config expects the camera output;
        // ImageIO makes a real 4×4 JPEG because the test runs on the JVM.
        File shot = new File(PictureSelectionConfig.getLast().cameraPath);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", shot);
        // The result carries no data; the attachment that appears is the file written at
        // cameraPath.
        Shadows.shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        TestApp.settle();
        assertEquals(1, e.files.size());
        assertEquals("JPG", ((TextView) ((ViewGroup) a.findViewById(R.id.layout_add_file)).getChildAt(0).findViewById(R.id.tv_img_type)).getText().toString());
    }

    @Test
    public void help() {
        DoneListsInfoActivity a = open();
        // img_bottom3 opens the help page in a web view, checked by the last URL it loaded.
        Screens.tap(a.findViewById(R.id.img_bottom3));
        WebView web = Screens.view(R.id.wv_web);
        assertEquals("https://baidu.com", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void deleteFromTheDetail() {
        DoneListsInfoActivity a = open();
        Screens.tap(a.findViewById(R.id.img_bottom1));
        Screens.tapText("确定删除");
        assertTrue(a.isFinishing());
        // the closing screen pauses, and the item stays in the bin
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        TestApp.settle();
        // Status 0 is the deleted state; the event still exists on the server.
        assertEquals(0, e.status);
    }

    @Test
    public void moveFromTheDetailTicksTheCurrentList() {
        DoneRoutes.Group g = done.addGroup(u, "工作");
        // Places the item in 工作 before the detail opens.
        e.group = g.id;
        DoneListsInfoActivity a = open();
        Screens.tap(a.findViewById(R.id.img_more));
        Screens.tapText("移至其它清单");
        androidx.recyclerview.widget.RecyclerView lists = Screens.view(R.id.rv_main);
        // Row 1 is 工作, the item's current list, drawn with the pop_check_true tick; row 0 is the
        // default list.
        android.widget.ImageView tick = Screens.row(lists, 1).findViewById(R.id.img_check);
        assertEquals(R.drawable.pop_check_true, Shadows.shadowOf(tick.getDrawable()).getCreatedFromResId());
        Screens.tapRow(lists, 0);
        // Picking row 0 moves the item back to the default list "0".
        assertEquals("0", e.group);
    }
}
