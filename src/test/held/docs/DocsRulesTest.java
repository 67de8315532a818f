package com.zendenex.zendenex.docs;

import static com.zendenex.zendenex.docs.Docs.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocCooperationInvitationActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocFileMoveActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocMyFileListActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocRecycleListActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import server.DocRoutes;

/** The rules the document jobs rest on: rights by role, item types, the bin's subtrees, errors. */
@RunWith(RobolectricTestRunner.class)
public class DocsRulesTest {

    @Test
    public void aViewerCannotMoveDeleteOrInviteAndStarsOnlyForHimself() {
        String owner = login("主人");
        DocRoutes.Item d = create(owner, "11", "只读文档", "0");
        String me = login("查看者");
        DocRoutes.Member m = server().addMember(d, me, 3, owner);
        NewDoneDocWebActivity web = start(NewDoneDocWebActivity.class, new Intent().putExtra("folderInfoId", d.qcid));
        click(web.findViewById(R.id.img_more));
        assertEquals(View.GONE, popup(R.id.tv1).getVisibility());
        assertEquals(View.GONE, popup(R.id.tv3).getVisibility());
        click(popup(R.id.tv2));
        assertTrue(m.star);
        assertFalse(d.star);
        NewDoneDocMyFileListActivity starred = start(NewDoneDocMyFileListActivity.class, new Intent().putExtra("showType", "star"));
        assertEquals(Arrays.asList("只读文档"), titles(starred.findViewById(R.id.rv_main)));

        NewDoneDocCooperationInvitationActivity members = start(NewDoneDocCooperationInvitationActivity.class,
                new Intent().putExtra("nameStr", "只读文档").putExtra("qcidStr", d.qcid));
        assertEquals(View.GONE, members.findViewById(R.id.layout_submit).getVisibility());
        assertEquals(View.GONE, members.findViewById(R.id.tv_submit2).getVisibility());
    }

    @Test
    public void theLongPressMenuFollowsTheItemType() {
        String me = login("类型用户");
        create(me, "10", "文件夹甲", "0");
        create(me, "11", "文档乙", "0");
        NewDoneDocMyFileListActivity a = start(NewDoneDocMyFileListActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_main);
        longPress(rv, "文件夹甲");
        assertEquals(View.VISIBLE, popup(R.id.tv0).getVisibility());
        assertEquals(View.GONE, popup(R.id.tv2).getVisibility());
        click(popup(R.id.tv3));
        assertEquals("删除文件夹", ((TextView) popup(R.id.tv1)).getText().toString());
        click(popup(R.id.tv_close));

        longPress(rv, "文档乙");
        assertEquals(View.GONE, popup(R.id.tv0).getVisibility());
        assertEquals(View.VISIBLE, popup(R.id.tv2).getVisibility());
    }

    @Test
    public void aFolderCannotBeMovedIntoItself() {
        String me = login("移动规则");
        DocRoutes.Item f = create(me, "10", "外层", "0");
        create(me, "10", "内层", f.qcid);
        NewDoneDocFileMoveActivity picker = start(NewDoneDocFileMoveActivity.class, new Intent().putExtra("qcidStr", f.qcid));
        RecyclerView rv = picker.findViewById(R.id.rv_main);
        assertEquals(Arrays.asList("外层"), titles(rv));
        click(row(rv, "外层"));
        assertNull(TestApp.nextStarted(picker));
        assertEquals(View.GONE, picker.findViewById(R.id.tv_up).getVisibility());

        NewDoneDocFileMoveActivity inner = start(NewDoneDocFileMoveActivity.class, new Intent().putExtra("qcidStr", f.qcid)
                .putExtra("select_qcidStr", item("内层").qcid).putExtra("select_titleStr", "内层"));
        click(inner.findViewById(R.id.tv_submit));
        assertEquals("0", f.fid);
        assertFalse(inner.isFinishing());
    }

    @Test
    public void aDeletedFolderTakesItsDocsToTheBinAndBringsThemBack() {
        String me = login("回收规则");
        DocRoutes.Item f = create(me, "10", "旧项目", "0");
        DocRoutes.Item d = create(me, "11", "旧方案", f.qcid);
        NewDoneDocMyFileListActivity a = start(NewDoneDocMyFileListActivity.class, new Intent());
        longPress(a.findViewById(R.id.rv_main), "旧项目");
        click(popup(R.id.tv3));
        click(popup(R.id.tv1));
        assertTrue(f.deleted && d.deleted);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_bg_default).getVisibility());

        NewDoneDocRecycleListActivity bin = start(NewDoneDocRecycleListActivity.class, new Intent());
        RecyclerView rv = bin.findViewById(R.id.rv_main);
        assertEquals(Arrays.asList("旧项目"), titles(rv));
        longPress(rv, "旧项目");
        click(popup(R.id.tv));
        assertFalse(f.deleted || d.deleted);
        assertEquals(f.qcid, d.fid);
        assertEquals(Collections.emptyList(), titles(rv));
    }

    @Test
    public void blankTitlesAndWrongKeysAreRefused() throws Exception {
        String me = login("规则用户");
        NewDoneDocMyFileListActivity a = start(NewDoneDocMyFileListActivity.class, new Intent());
        click(a.findViewById(R.id.img_add));
        click(popup(R.id.layout2));
        go((EditText) popup(R.id.et_name), "   ");
        assertEquals(Collections.emptyList(), titles(a.findViewById(R.id.rv_main)));
        for (DocRoutes.Item it : server().items.values()) {
            assertNotEquals(me, it.owner);
        }

        DocRoutes.Item d = create(me, "11", "机密", "0");
        try (InputStream in = new URL(TestApp.server().url() + "/work/content/document/info/" + d.qcid
                + "?authKey=wrong&sessionId=wrong").openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("登录已失效"));
            assertFalse(page.contains("机密"));
        }
    }
}
