/*
 * Tests of signing in for duty and posting a warning, run against the rule's server and starting
 * from a login. clickForToast, choose and takePhotos drive the post screen, and openPost signs the
 * user in for duty through the API before the UI login so the post button opens. The @After step
 * clears the stored token so each test starts logged out. Posting checks required fields in a
 * fixed order, uploads each photo and then sends the warning; a failed upload or a refused post
 * must leave the screen open.
 */
package xyz.dorvazo.hby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.storage.KvStore;
import run.Host;
import run.HostRunner;
import run.ServerRule;
import xyz.dorvazo.hby.ui.index.IndexAct;
import xyz.dorvazo.hby.ui.index.home.IncidentPostAct;
import xyz.dorvazo.hby.ui.index.home.PhotoCheckActivity;
import xyz.dorvazo.hby.ui.index.home.SignInAct;

/** J9, J10, J15, J33: signing in for duty and posting a warning, from the start against the stand-in server. */
@RunWith(HostRunner.class)
public class PostTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The sandbox keeps the app's MMKV between tests: the next test starts logged out. */
    @After
    public void logOut() {
        KvStore.mmkv.remove("cacheUserToken");
    }

    /**
     * Resets ShadowToast first so an earlier toast is not mistaken for this click's, then polls up
     * to 10 s and returns the new toast text, or null if none appeared.
     */
    private String clickForToast(Host host, String id) throws Exception {
        org.robolectric.shadows.ShadowToast.reset();
        host.click(id);
        long end = System.currentTimeMillis() + 10000;
        while (Host.toast() == null && System.currentTimeMillis() < end) host.idle(100);
        return Host.toast();
    }

    /**
     * Opens the chooser, clicks the row holding the option text in the current window and confirms
     * with tvEventConfirm; the chooser view must then show the chosen option.
     */
    private static void choose(Host host, String chooser, String option) throws Exception {
        host.click(chooser);
        host.idle(200);
        Screens.row(Screens.text(host.top().getWindow().getDecorView(), option)).performClick();
        host.anyView("tvEventConfirm").performClick();
        host.idle(100);
        assertEquals(option, ((TextView) host.view(chooser)).getText().toString());
    }

    /** The camera (the host's PictureSelector result) hands each file to the grid's add tile. */
    private static void takePhotos(Host host, File... files) throws Exception {
        for (File file : files) {
            // The grid is looked up and its last child taken on every pass because each photo adds
            // a tile and the add tile stays last.
            RecyclerView grid = (RecyclerView) host.view("rvPhoto");
            Screens.pick(host, grid.getChildAt(grid.getChildCount() - 1), file);
            // Waits until IncidentPostAct is back on top after the picker result before the next
            // photo is taken.
            host.await(IncidentPostAct.class, 5000);
        }
    }

    @Test
    public void signingInLetsThePostButtonOpenThePostScreenAndSigningOutCloses() throws Exception {
        Host host = new Host();
        Screens.login(host, server, "13800000001");
        // Before the duty sign-in, the post button only toasts 未签到 and opens nothing.
        assertEquals("未签到", clickForToast(host, "ivPostIncident"));
        host.click("laySignTop");
        host.await(SignInAct.class, 5000);
        host.idle(1000);
        // Signed out, only tvSignIn is enabled; after signing in, the states swap and tvSignInTime
        // is filled.
        assertTrue(host.view("tvSignIn").isEnabled());
        assertFalse(host.view("tvSignOut").isEnabled());
        host.click("tvSignIn");
        host.idle(1000);
        assertNotNull(Screens.awaitText(host, "你已成功签到"));
        Screens.text("确定").performClick();
        host.await(IndexAct.class, 5000);
        host.click("ivPostIncident");
        host.idle(1000);
        host.await(IncidentPostAct.class, 5000);
        host.back();
        host.await(IndexAct.class, 5000);
        host.click("laySignTop");
        host.await(SignInAct.class, 5000);
        host.idle(1000);
        assertFalse(host.view("tvSignIn").isEnabled());
        assertFalse(((TextView) host.view("tvSignInTime")).getText().toString().isEmpty());
        host.click("tvSignOut");
        host.idle(1000);
        assertNotNull(Screens.awaitText(host, "你已成功签退"));
        Screens.text("确定").performClick();
        host.await(IndexAct.class, 5000);
    }

    @Test
    public void withoutTheSendPermissionThePostButtonRefuses() throws Exception {
        // With only JOIN, 13800000002 lacks the send permission, so the post button refuses with a
        // toast.
        server.server.setPerms("13800000002", "JOIN");
        Host host = new Host();
        Screens.login(host, server, "13800000002");
        assertEquals("没有发送预警权限", clickForToast(host, "ivPostIncident"));
    }

    private IncidentPostAct openPost(Host host) throws Exception {
        // Signs in for duty through the API with the user's token so that the UI login already
        // finds the user on duty.
        Screens.api(server, Screens.token(server, "13800000001"), "POST", "/api/sign/in", null);
        Screens.login(host, server, "13800000001");
        host.click("ivPostIncident");
        IncidentPostAct act = host.await(IncidentPostAct.class, 5000);
        host.idle(1500);
        return act;
    }

    @Test
    public void aWarningIsCheckedAndPostedWithItsUploadedPhotos() throws Exception {
        Host host = new Host();
        IncidentPostAct act = openPost(host);
        // Each click reports the first empty field, in the order warning type, location and event
        // type.
        assertEquals("预警类型不能为空", clickForToast(host, "layPost"));
        choose(host, "tvWarnChoose", "紧急");
        assertEquals("方位不能为空", clickForToast(host, "layPost"));
        choose(host, "tvLocationChoose", "北");
        assertEquals("事件类型不能为空", clickForToast(host, "layPost"));
        choose(host, "tvEventChoose", "火情");
        File first = Screens.photo("first"), second = Screens.photo("second"), third = Screens.photo("third");
        takePhotos(host, first, second, third);
        RecyclerView grid = (RecyclerView) host.view("rvPhoto");
        // Three photos plus the add tile make four items.
        assertEquals(4, grid.getAdapter().getItemCount());
        // the grid shows the newest first: its second tile is the second photo
        Host.find(grid.getChildAt(1), "ivDelete").performClick();
        host.idle(200);
        // The tiles run third, second, first, so deleting child 1 removes the second photo, and
        // uploadedPaths keeps the rest in the order taken.
        assertEquals(List.of(first.getAbsolutePath(), third.getAbsolutePath()), new ArrayList<>(act.uploadedPaths));
        grid.getChildAt(0).performClick();
        PhotoCheckActivity check = host.await(PhotoCheckActivity.class, 5000);
        // Tile 0 is the third photo; the check screen receives its path as imgUrl and sets
        // FLAG_SECURE on its window.
        assertEquals(third.getAbsolutePath(), check.getIntent().getStringExtra("imgUrl"));
        assertTrue((check.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0);
        host.back();
        host.await(IncidentPostAct.class, 5000);
        host.click("layPost");
        // the two uploads, then the post
        for (long end = System.currentTimeMillis() + 20000; !act.isFinishing() && System.currentTimeMillis() < end; ) host.idle(100);
        assertTrue("the post screen is still open, uploading shown " + Screens.shown(host, "vUploading") + ", toast " + Host.toast(), act.isFinishing());
        assertEquals(2, server.server.objectKeys().size());
        // The new warning is first on page 1 and carries both uploaded images.
        JsonObject page = Screens.api(server, Screens.token(server, "13800000001"), "POST", "/api/incident/page", "{\"pageNum\":1,\"pageSize\":10}");
        JsonObject posted = page.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("紧急", posted.get("warnName").getAsString());
        JsonArray images = posted.getAsJsonArray("imageList");
        assertEquals(2, images.size());
    }

    @Test
    public void aFailedFileFailsTheUploadAndARefusedPostIsReported() throws Exception {
        Host host = new Host();
        IncidentPostAct act = openPost(host);
        choose(host, "tvWarnChoose", "一般");
        choose(host, "tvLocationChoose", "东");
        choose(host, "tvEventChoose", "火情");
        File kept = Screens.photo("kept"), gone = Screens.photo("gone");
        takePhotos(host, kept, gone);
        // Deleting one file after it was picked makes its upload fail, so the whole post stops
        // with 图片上传失败, the screen stays open and the uploading view is gone.
        Files.delete(gone.toPath());
        assertEquals("图片上传失败", clickForToast(host, "layPost"));
        assertFalse(act.isFinishing());
        assertEquals(View.GONE, host.view("vUploading").getVisibility());
        // no credentials from the server: the same message, no crash
        server.server.failCalls("/api/oss/sts");
        assertEquals("图片上传失败", clickForToast(host, "layPost"));
        assertFalse(act.isFinishing());
        // without photos the post goes out at once; the server refuses it now
        Host.find(((RecyclerView) host.view("rvPhoto")).getChildAt(0), "ivDelete").performClick();
        host.idle(200);
        Host.find(((RecyclerView) host.view("rvPhoto")).getChildAt(0), "ivDelete").performClick();
        host.idle(200);
        // With only JOIN left, the server refuses the post, and 预警发出失败 is shown while the screen
        // stays open.
        server.server.setPerms("13800000001", "JOIN");
        host.click("layPost");
        assertNotNull(Screens.awaitText(host, "预警发出失败"));
        assertFalse(act.isFinishing());
    }
}
