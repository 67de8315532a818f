/*
 * Drives each document job through the app's own screens under Robolectric: a test seeds items and
 * members straight into the server's DocRoutes area, acts through the Docs helpers (click,
 * longPress, popup, go, follow), then checks both the rows on screen and the server's item
 * objects, whose fields (star, deleted, fid, members, title) change in place. Every test starts
 * with a login, so the items it creates belong to that user. Screens are opened either with start
 * and a hand-built Intent, or with follow, which starts exactly the Intent the previous screen
 * asked for. Each helper settles the main looper afterwards, so requests have finished before the
 * next assertion reads anything.
 */
package com.zendenex.zendenex.docs;

import static com.zendenex.zendenex.docs.Docs.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.newdonedocactivitys.DoneDocListsCooperationActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocCooperationInvitationActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocCooperationInvitationActivity2;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocFileMoveActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocMyFileListActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocRecycleListActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocSearchActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocWebActivity;
import com.zendenex.zendenex.https.okhttpnet.Urls;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import server.DocRoutes;
import server.ReceiveRoutes;

/** One test per document job, each driven from the screen the app opens it on. */
@RunWith(RobolectricTestRunner.class)
public class DocsJobsTest {

    /**
     * Builds the extras a folder row passes when opened: the "folderInfo" marker plus the folder's
     * qcid and title, so the file list opens inside that folder, as createADocumentInAFolder
     * relies on.
     */
    private static Intent folder(DocRoutes.Item f) {
        return new Intent().putExtra("folderInfo", "folderInfo").putExtra("folderInfoId", f.qcid)
                .putExtra("folderInfoName", f.title);
    }

    /**
     * Only the qcid is needed to open a document; browseMyDocsAndAFolder checks that the app sends
     * it under this same key.
     */
    private static Intent doc(DocRoutes.Item d) {
        return new Intent().putExtra("folderInfoId", d.qcid);
    }

    /**
     * The cast is unchecked, so this only suits ids bound to TextViews.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void docsHomeShowsRecentDocsAndOpensTheTiles() {
        String me = login("首页用户");
        DocRoutes.Item f = create(me, "10", "年度计划", "0");
        create(me, "11", "旧文档", "0").star = true;
        create(me, "11", "季度目标", f.qcid);
        // The "10" type is a folder and "11" a document, as createAFolder and
        // createADocumentInAFolder assert.
        MainActivity main = start(MainActivity.class, new Intent());
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.orderTab)).getTabAt(1).select();
        TestApp.settle();
        // Only the requested Intent is checked here; the search screen itself is never started.
        click(main.findViewById(R.id.img_search));
        assertEquals(NewDoneDocSearchActivity.class.getName(), TestApp.nextStarted(main).getComponent().getClassName());
        click(main.findViewById(R.id.img_drawer));
        // The drawer opens a popup, and popup finds its recycle entry there.
        click(popup(R.id.tv_recycle));
        assertEquals(NewDoneDocRecycleListActivity.class.getName(), TestApp.nextStarted(main).getComponent().getClassName());
        // Lookups below go through this parent, so ids such as rv_main resolve inside the
        // documents home and not elsewhere in the activity.
        View home = (View) main.findViewById(R.id.layout_recently_open).getParent();
        RecyclerView rv = home.findViewById(R.id.rv_main);
        // Only the two documents are listed, the one created last first; the folder at the root is
        // left out.
        assertEquals(Arrays.asList("季度目标", "旧文档"), titles(rv));
        // A document kept in a folder shows that folder's title in 「」 brackets on its row.
        assertTrue(TestApp.texts(row(rv, "季度目标")).contains("「年度计划」"));
        assertEquals(View.GONE, home.findViewById(R.id.layout_bg).getVisibility());
        // the tiles' counts: all documents, starred, shared (0 shows nothing)
        assertEquals("2", text(home.findViewById(R.id.tv_sum_all)));
        // One, from the single item whose star was set when it was created.
        assertEquals("1", text(home.findViewById(R.id.tv_important)));
        assertEquals("", text(home.findViewById(R.id.tv_crc)));

        click(home.findViewById(R.id.layout_my_doc));
        assertEquals(NewDoneDocMyFileListActivity.class.getName(), TestApp.nextStarted(main).getComponent().getClassName());
        click(home.findViewById(R.id.layout_doc_significance));
        // The starred tile opens the same file list with showType "star", the case starredDocs
        // drives directly.
        assertEquals("star", TestApp.nextStarted(main).getStringExtra("showType"));
        click(home.findViewById(R.id.layout_doc_share));
        assertEquals(DoneDocListsCooperationActivity.class.getName(), TestApp.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void browseMyDocsAndAFolder() {
        String me = login("浏览者");
        DocRoutes.Item f = create(me, "10", "项目资料", "0");
        DocRoutes.Item d = create(me, "11", "需求说明", f.qcid);
        create(me, "11", "周报", "0");
        NewDoneDocMyFileListActivity root = start(NewDoneDocMyFileListActivity.class, new Intent());
        RecyclerView rv = root.findViewById(R.id.rv_main);
        // The root lists only items whose fid is "0", so 需求说明, filed under the folder, is absent
        // here.
        assertEquals(Arrays.asList("项目资料", "周报"), titles(rv));

        click(row(rv, "项目资料"));
        // Opening a folder asks for another NewDoneDocMyFileListActivity, now scoped to that
        // folder.
        NewDoneDocMyFileListActivity inFolder = follow(root, NewDoneDocMyFileListActivity.class);
        assertEquals("项目资料", text(inFolder.findViewById(R.id.tv_title)));
        assertEquals(Arrays.asList("需求说明"), titles(inFolder.findViewById(R.id.rv_main)));
        click(row(inFolder.findViewById(R.id.rv_main), "需求说明"));
        NewDoneDocWebActivity web = follow(inFolder, NewDoneDocWebActivity.class);
        // The viewer gets the document's qcid under folderInfoId, the same key doc() uses.
        assertEquals(d.qcid, web.getIntent().getStringExtra("folderInfoId"));
        assertEquals("需求说明", text(web.findViewById(R.id.titleTV2)));
    }

    @Test
    public void starredDocs() {
        String me = login("星标用户");
        create(me, "11", "普通", "0");
        create(me, "11", "要紧", "0").star = true;
        // showType "star" switches the list to starred items and its header to 星标.
        NewDoneDocMyFileListActivity a = start(NewDoneDocMyFileListActivity.class, new Intent().putExtra("showType", "star"));
        assertEquals("星标", text(a.findViewById(R.id.tv_title)));
        assertEquals(Arrays.asList("要紧"), titles(a.findViewById(R.id.rv_main)));
    }

    @Test
    public void sharedDocs() {
        String other = login("共享对方");
        String me = login("共享用户");
        // addMember takes the item, the member's id, a role and the inviter; role 2 shows as 编辑
        // and role 3 as 查看, as listAndInviteMembers and changeARoleThenRemoveTheMember assert.
        server().addMember(create(me, "11", "我的合同", "0"), other, 2, me);
        server().addMember(create(other, "11", "对方预算", "0"), me, 3, other);
        create(me, "11", "私有", "0");
        DoneDocListsCooperationActivity a = start(DoneDocListsCooperationActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_main);
        assertEquals(Arrays.asList("我的合同"), titles(rv));
        click(a.findViewById(R.id.radio2));
        // radio2 switches the same list to documents others shared with me, each row showing the
        // owner's name.
        assertEquals(Arrays.asList("对方预算"), titles(rv));
        assertTrue(TestApp.texts(row(rv, "对方预算")).contains("共享对方"));
    }

    @Test
    public void createADocumentInAFolder() {
        String me = login("写作者");
        DocRoutes.Item f = create(me, "10", "会议", "0");
        NewDoneDocMyFileListActivity a = start(NewDoneDocMyFileListActivity.class, folder(f));
        click(a.findViewById(R.id.img_add));
        // layout1 in the add popup picks a document; layout2 picks a folder.
        click(popup(R.id.layout1));
        ((CheckBox) popup(R.id.check1)).setChecked(true);
        // go sets the text and fires the GO key, which submits the dialog.
        go(popup(R.id.et_name), "周会纪要");

        // item returns the first server item with that title, or null when none exists.
        DocRoutes.Item d = item("周会纪要");
        assertEquals("11", d.type);
        // The new document's fid is the folder's qcid because the list was opened inside that
        // folder.
        assertEquals(f.qcid, d.fid);
        assertTrue(d.star);
        assertEquals(Arrays.asList("周会纪要"), titles(a.findViewById(R.id.rv_main)));
    }

    @Test
    public void createAFolder() {
        login("建夹者");
        NewDoneDocMyFileListActivity a = start(NewDoneDocMyFileListActivity.class, new Intent());
        click(a.findViewById(R.id.img_add));
        click(popup(R.id.layout2));
        go(popup(R.id.et_name), "归档资料");

        DocRoutes.Item f = item("归档资料");
        assertEquals("10", f.type);
        // Created from the root list, the folder gets fid "0".
        assertEquals("0", f.fid);
        assertEquals(Arrays.asList("归档资料"), titles(a.findViewById(R.id.rv_main)));
    }

    @Test
    public void renameAFolder() {
        String me = login("改名者");
        DocRoutes.Item f = create(me, "10", "旧名字", "0");
        NewDoneDocMyFileListActivity a = start(NewDoneDocMyFileListActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_main);
        longPress(rv, "旧名字");
        // tv0 is the rename entry, shown for folders only (see DocsRulesTest).
        click(popup(R.id.tv0));
        EditText et = popup(R.id.et_name);
        // The rename dialog opens prefilled with the current title.
        assertEquals("旧名字", et.getText().toString());
        go(et, "新名字");

        // f is the server's own object, so the rename shows on it directly.
        assertEquals("新名字", f.title);
        assertEquals(Arrays.asList("新名字"), titles(rv));
    }

    @Test
    public void moveADocIntoAFolder() {
        String me = login("搬运工");
        DocRoutes.Item f = create(me, "10", "归档", "0");
        DocRoutes.Item d = create(me, "11", "月报", "0");
        NewDoneDocMyFileListActivity list = start(NewDoneDocMyFileListActivity.class, new Intent());
        longPress(list.findViewById(R.id.rv_main), "月报");
        // tv1 in the long-press menu asks for the move picker.
        click(popup(R.id.tv1));
        NewDoneDocFileMoveActivity top = follow(list, NewDoneDocFileMoveActivity.class);
        RecyclerView rv = top.findViewById(R.id.rv_main);
        // The top level of the picker lists folders only; the document being moved is not offered.
        assertEquals(Arrays.asList("归档"), titles(rv));
        click(row(rv, "归档"));
        // Clicking a folder opens another picker level inside it.
        NewDoneDocFileMoveActivity inside = follow(top, NewDoneDocFileMoveActivity.class);
        assertEquals("归档", text(inside.findViewById(R.id.tv_title)));
        // tv_submit moves the document into the folder that level shows.
        click(inside.findViewById(R.id.tv_submit));

        assertEquals(f.qcid, d.fid);
        // Both picker levels close once the move succeeds.
        assertTrue(top.isFinishing() && inside.isFinishing());
    }

    @Test
    public void starAndUnstarADoc() {
        String me = login("标星者");
        DocRoutes.Item d = create(me, "11", "重点", "0");
        NewDoneDocMyFileListActivity a = start(NewDoneDocMyFileListActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_main);
        longPress(rv, "重点");
        // The star entry's label follows the item's current state, so the same tv2 toggles.
        assertEquals("标为星标", text(popup(R.id.tv2)));
        click(popup(R.id.tv2));
        assertTrue(d.star);
        // The row is redrawn with its star icon after the change.
        assertEquals(View.VISIBLE, row(rv, "重点").findViewById(R.id.img_star).getVisibility());

        longPress(rv, "重点");
        assertEquals("移出星标", text(popup(R.id.tv2)));
        click(popup(R.id.tv2));
        assertFalse(d.star);
    }

    @Test
    public void deleteToTheBinRestoreAndDestroy() {
        String me = login("清理者");
        DocRoutes.Item d = create(me, "11", "草稿", "0");
        NewDoneDocMyFileListActivity a = start(NewDoneDocMyFileListActivity.class, new Intent());
        longPress(a.findViewById(R.id.rv_main), "草稿");
        // tv3 asks to delete and opens a confirm popup, whose tv1 confirms; the item only moves to
        // the bin, flagged deleted.
        click(popup(R.id.tv3));
        click(popup(R.id.tv1));
        assertTrue(d.deleted);
        assertEquals(Collections.emptyList(), titles(a.findViewById(R.id.rv_main)));

        NewDoneDocRecycleListActivity bin = start(NewDoneDocRecycleListActivity.class, new Intent());
        RecyclerView rv = bin.findViewById(R.id.rv_main);
        assertEquals(Arrays.asList("草稿"), titles(rv));
        longPress(rv, "草稿");
        // In the bin's long-press menu, tv restores; with the bin then empty its default
        // background shows.
        click(popup(R.id.tv));
        assertFalse(d.deleted);
        assertEquals(View.VISIBLE, bin.findViewById(R.id.layout_bg_default).getVisibility());

        // Sets both flags directly on the server, reusing the restored d, so a fresh bin screen
        // lists three items without going through the UI.
        for (DocRoutes.Item it : Arrays.asList(d, create(me, "11", "废稿", "0"), create(me, "11", "残稿", "0"))) {
            it.deleted = it.binRoot = true;
        }
        // A new bin screen is started because the state changed outside the app.
        bin = start(NewDoneDocRecycleListActivity.class, new Intent());
        rv = bin.findViewById(R.id.rv_main);
        longPress(rv, "草稿");
        // tv2 asks to destroy the item and tv confirms; the item then leaves the server entirely.
        click(popup(R.id.tv2));
        click(popup(R.id.tv));
        assertNull(item("草稿"));
        assertEquals(2, titles(rv).size());

        // tv_clear empties the whole bin after its own confirm popup.
        click(bin.findViewById(R.id.tv_clear));
        click(popup(R.id.tv));
        assertNull(item("废稿"));
        assertNull(item("残稿"));
        assertEquals(Collections.emptyList(), titles(rv));
    }

    @Test
    public void readADocumentWithTheLoginsKeys() throws Exception {
        String me = login("读者");
        DocRoutes.Item d = create(me, "11", "产品白皮书", "0");
        d.body = "<h1>第一章</h1>";
        NewDoneDocWebActivity web = start(NewDoneDocWebActivity.class, doc(d));
        assertEquals("产品白皮书", text(web.findViewById(R.id.titleTV2)));

        // The key comes from the login stored in preferences; the URL carries it as both authKey
        // and sessionId.
        String key = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getAuthKey();
        String url = Shadows.shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl();
        String path = "/work/content/document/info/" + d.qcid + "?authKey=" + key + "&sessionId=" + key;
        assertEquals(Urls.address_url + path, url);
        // the page the WebView asks for, from the stand-in server (the address's path kept)
        try (InputStream in = new URL(TestApp.server().url() + url.substring(url.indexOf('/', 8))).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The page is passed as the message, so a failure prints what came back; it must hold
            // the body and the mobiles.resize text.
            assertTrue(page, page.contains("<h1>第一章</h1>") && page.contains("mobiles.resize"));
        }
        // Opening records a per-user open time later than the item's creation time.
        assertTrue(d.opened.get(me) > d.createTime);
    }

    @Test
    public void moreMenuShowsTheCreatorStarsAndDeletes() {
        String me = login("菜单用户");
        DocRoutes.Item d = create(me, "11", "方案", "0");
        NewDoneDocWebActivity web = start(NewDoneDocWebActivity.class, doc(d));
        click(web.findViewById(R.id.img_more));
        // The more popup heads with the title, then the creator's name after a " 创建于" marker.
        assertEquals("方案", text(popup(R.id.tv_text1)));
        assertTrue(text(popup(R.id.tv_name_date)).startsWith(" 菜单用户  创建于"));
        click(popup(R.id.tv2));
        assertTrue(d.star);

        click(web.findViewById(R.id.img_more));
        // The label is compared with its leading spaces, exactly as the popup sets it.
        assertEquals("   移出星标", text(popup(R.id.tv2)));
        click(popup(R.id.tv3));
        // Deleting from the viewer confirms through tv1 like the list does, then closes the
        // viewer.
        click(popup(R.id.tv1));
        assertTrue(d.deleted);
        assertTrue(web.isFinishing());
    }

    @Test
    public void listAndInviteMembers() {
        String me = login("邀请人");
        // This user is made on the server only, never logged in; befriend then links it to me,
        // while 路人乙 stays a stranger.
        String friend = (String) TestApp.server().state.newUser(TestApp.newMobile(), "好友甲").get("id");
        TestApp.server().area(ReceiveRoutes.class).befriend(me, friend);
        TestApp.server().state.newUser(TestApp.newMobile(), "路人乙");
        DocRoutes.Item d = create(me, "11", "协作文档", "0");
        NewDoneDocWebActivity web = start(NewDoneDocWebActivity.class, doc(d));
        click(web.findViewById(R.id.img_cooperation_add));
        NewDoneDocCooperationInvitationActivity members = follow(web, NewDoneDocCooperationInvitationActivity.class);
        assertEquals("协作文档", text(members.findViewById(R.id.tv_name)));
        // The members list shows the owner with the 创建者 role and 所有 rights, and the owner gets the
        // invite bar.
        assertTrue(TestApp.texts(members.findViewById(R.id.rv_main)).containsAll(Arrays.asList("邀请人", "创建者", "所有")));
        assertEquals(View.VISIBLE, members.findViewById(R.id.layout_submit).getVisibility());

        click(members.findViewById(R.id.tv_submit));
        NewDoneDocCooperationInvitationActivity2 invite = follow(members, NewDoneDocCooperationInvitationActivity2.class);
        RecyclerView rv = invite.findViewById(R.id.rv_main);
        // the caller's friends are offered, other users are not
        assertTrue(TestApp.texts(rv).contains("好友甲"));
        assertFalse(TestApp.texts(rv).contains("路人乙"));
        // The row chosen belongs to the preset contact that the server records as member 9001
        // below.
        click(row(rv, "张晓明").findViewById(R.id.check_btn));
        View bar = (View) invite.findViewById(R.id.tv_name).getParent();
        // The bar holding tv_name shows the running count of checked people.
        assertEquals("当前选中1位成员", text(bar.findViewById(R.id.tv_text)));
        click(invite.findViewById(R.id.tv_submit));
        assertTrue(invite.isFinishing());
        assertEquals("9001", d.members.get(0).user);
        // An invitee joins with role 2, shown as 编辑 on the members list.
        assertEquals(2, d.members.get(0).type);

        // Reopened with nameStr and qcidStr, the extras the members screen reads directly.
        members = start(NewDoneDocCooperationInvitationActivity.class, new Intent()
                .putExtra("nameStr", "协作文档").putExtra("qcidStr", d.qcid));
        assertEquals("与1位成员一起搞定", text(members.findViewById(R.id.tv_num)));
        assertTrue(TestApp.texts(members.findViewById(R.id.rv_main)).containsAll(Arrays.asList("张晓明", "编辑")));
    }

    @Test
    public void changeARoleThenRemoveTheMember() {
        String me = login("管理者");
        DocRoutes.Item d = create(me, "11", "权限文档", "0");
        // addMember returns the Member object, which later role changes update in place.
        DocRoutes.Member m = server().addMember(d, "9002", 2, me);
        NewDoneDocCooperationInvitationActivity a = start(NewDoneDocCooperationInvitationActivity.class, new Intent()
                .putExtra("nameStr", "权限文档").putExtra("qcidStr", d.qcid));
        RecyclerView rv = a.findViewById(R.id.rv_main);
        // Tapping a member's row gives the owner a popup of role choices plus 移出.
        click(row(rv, "李文静"));
        RecyclerView choices = popup(R.id.rv_main);
        assertEquals(Arrays.asList("编辑", "查看", "移出"), TestApp.texts(choices));
        click(row(choices, "查看"));
        // 查看 sets role 3 on the member.
        assertEquals(3, m.type);
        assertTrue(TestApp.texts(row(rv, "李文静")).contains("查看"));

        click(row(rv, "李文静"));
        click(row(popup(R.id.rv_main), "移出"));
        assertTrue(d.members.isEmpty());
        // Removing someone else leaves the owner on the members screen, unlike a member quitting.
        assertFalse(a.isFinishing());
    }

    @Test
    public void aMemberQuitsTheDocument() {
        String owner = login("文档主人");
        DocRoutes.Item d = create(owner, "11", "共同文档", "0");
        // Logged in last, this member is the one the screens act for.
        String me = login("退出者");
        server().addMember(d, me, 2, owner);
        NewDoneDocWebActivity web = start(NewDoneDocWebActivity.class, doc(d));
        click(web.findViewById(R.id.img_cooperation_add));
        NewDoneDocCooperationInvitationActivity a = follow(web, NewDoneDocCooperationInvitationActivity.class);
        click(row(a.findViewById(R.id.rv_main), "退出者"));
        RecyclerView choices = popup(R.id.rv_main);
        // A member sees only the quit choice for their own row.
        assertEquals(Arrays.asList("退出"), TestApp.texts(choices));
        click(row(choices, "退出"));

        assertTrue(d.members.isEmpty());
        // Quitting closes both the members screen and the viewer behind it.
        assertTrue(a.isFinishing() && web.isFinishing());
    }

    @Test
    public void searchDocsAndKeepTheHistory() {
        String me = login("搜索者");
        DocRoutes.Item f = create(me, "10", "设计稿", "0");
        DocRoutes.Item d = create(me, "11", "设计评审", f.qcid);
        create(me, "11", "周报", "0");
        // The other search history is preset so the test can check that clearing touches only the
        // documents' history.
        SharedPreferenceUtils.setSouSuoNewDoneSearchSp(MyApplication.getInstance(), "清单历史");
        NewDoneDocSearchActivity s = start(NewDoneDocSearchActivity.class, new Intent().putExtra("searchStr", ""));
        ((EditText) s.findViewById(R.id.searchET)).setText("设计");
        settle();
        RecyclerView rv = s.findViewById(R.id.rv_main_search);
        // Both the folder and the document inside it match, while 周报 does not.
        assertEquals(Arrays.asList("设计稿", "设计评审"), titles(rv));
        click(row(rv, "设计评审"));
        Intent next = TestApp.nextStarted(s);
        assertEquals(NewDoneDocWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(d.qcid, next.getStringExtra("folderInfoId"));
        click(row(rv, "设计稿"));
        // A folder result passes its own qcid under the same key as a document.
        assertEquals(f.qcid, TestApp.nextStarted(s).getStringExtra("folderInfoId"));
        // The search word is saved as the documents' history.
        assertEquals("设计", SharedPreferenceUtils.getSouSuoNewDoneDocSearchSp(MyApplication.getInstance()));

        s = start(NewDoneDocSearchActivity.class, new Intent().putExtra("searchStr", ""));
        // On a new screen the history shows as one chip per saved word.
        assertEquals(View.VISIBLE, s.findViewById(R.id.historicalLayout).getVisibility());
        View chip = s.findViewById(R.id.searchLayout);
        assertEquals(Arrays.asList("设计"), TestApp.texts(chip));
        // Tapping a chip puts its word back into the search field.
        click(((android.view.ViewGroup) chip).getChildAt(0).findViewById(R.id.tv1));
        assertEquals("设计", ((EditText) s.findViewById(R.id.searchET)).getText().toString());

        click(s.findViewById(R.id.img_all_clear));
        assertEquals("", SharedPreferenceUtils.getSouSuoNewDoneDocSearchSp(MyApplication.getInstance()));
        assertEquals("清单历史", SharedPreferenceUtils.getSouSuoNewDoneSearchSp(MyApplication.getInstance()));
    }
}
