/*
 * Robolectric UI tests that drive incident handling end to end against the rule's server. Most
 * tests log in through the form, open an incident created on the server, click views by their id
 * names and wait with idle or await before asserting what is shown. The open helper is the shared
 * entry point for the detail-screen tests. Later tests deliver a push through the push SDK's
 * intent service and check its notification and overlay window, then check the foreground service
 * that starts with the app.
 */
package xyz.dorvazo.hby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.hby.hby.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

import run.Host;
import run.HostRunner;
import run.ServerRule;
import xyz.dorvazo.hby.service.CoreSer;
import xyz.dorvazo.hby.ui.SplashAct;
import xyz.dorvazo.hby.ui.index.me.IncidentAct;
import xyz.dorvazo.hby.ui.index.me.IncidentResultAct;
import xyz.dorvazo.hby.ui.index.me.ReadPhotoAct;

/** Issue 7: handling an incident (J12-J14), the push and its overlay (J26), the keep-alive service (J31). */
@RunWith(HostRunner.class)
public class IncidentTest {
    /**
     * server.server seeds data for each test and is also read back, for example addIncident
     * returns the new incident's id, which the intent then carries.
     */
    @Rule
    public ServerRule server = new ServerRule();
    private final Host host = new Host();

    /**
     * Logs in with the given phone and starts IncidentAct from the index screen with the id as the
     * "incidentId" extra. It waits until tvWarnName shows 一般 as the sign that the detail has
     * loaded, so tests can click rows of rvRejectReason right after it returns.
     */
    private IncidentAct open(String phone, int incidentId) throws Exception {
        Activity index = Screens.loginThroughForm(host, phone);
        index.startActivity(new Intent(index, IncidentAct.class).putExtra("incidentId", incidentId));
        IncidentAct act = host.await(IncidentAct.class, 5000);
        Screens.awaitText(host, "tvWarnName", "一般");
        host.idle(1000); // the two reason lists
        return act;
    }

    @Test
    public void bootThenFinishWithAResult() throws Exception {
        // addIncident(null) gives an incident nobody has booted, so a user with boot rights sees
        // boot and reject-boot but not join; passing a user id instead gives one already booted by
        // that user.
        open("13800000001", server.server.addIncident(null));
        assertTrue(Screens.shown(host, "tvBoot"));
        assertTrue(Screens.shown(host, "tvRejectBoot"));
        assertFalse(Screens.shown(host, "tvJoin"));
        host.click("tvBoot");
        host.idle(1500);
        assertTrue(Screens.shown(host, "tvFinish"));
        assertFalse(Screens.shown(host, "tvBoot"));
        // Once booted, the detail also shows who booted it, and finish replaces boot.
        assertTrue("启动人信息 after 启动", Screens.shown(host, "tvBootUserInfo"));
        host.click("tvFinish");
        host.await(IncidentResultAct.class, 5000);
        host.click("tvSubmit");
        // An empty result is refused with a toast before any request is made, so the screen stays
        // on IncidentResultAct.
        assertEquals("不能为空", Host.toast());
        host.type("edtResult", "人员已劝离");
        host.idle(600); // the button takes one click in 500 ms
        // The counter is typed characters over the 500 limit: 人员已劝离 is five characters, giving
        // 5/500.
        assertEquals("5/500", Screens.text(host, "tvSurplusText"));
        host.click("tvSubmit");
        // The success popup's left button leads back to IncidentAct, which now shows the submitted
        // text as the ending description and no longer shows the bottom action bar.
        Screens.press(host, Screens.popup(host, "你已成功提交处理结果"), "tvLeft");
        host.await(IncidentAct.class, 5000);
        Screens.awaitText(host, "tvEndingDes", "人员已劝离");
        assertFalse(Screens.shown(host, "llBottom"));
    }

    @Test
    public void rejectBootWithAReason() throws Exception {
        open("13800000001", server.server.addIncident(null));
        host.click("tvRejectBoot");
        // Picks the second reason in the reject dialog before confirming with tvOk.
        Screens.row(host, "rvRejectReason", 1).performClick();
        host.click("tvOk");
        host.idle(1500);
        // After the rejection the reply list's first row holds the rejection, and its reason text
        // contains 已处理.
        assertTrue(((TextView) Screens.row(host, "rvReplyList", 0).findViewById(R.id.tvRejectReason)).getText().toString().contains("已处理"));
    }

    @Test
    public void aMemberWithoutBootRightsMayOnlyJoinOrReject() throws Exception {
        // 13800000002 is a member without boot rights: on an unbooted incident the bottom bar is
        // shown, but both boot buttons are hidden.
        IncidentAct act = open("13800000002", server.server.addIncident(null));
        assertTrue(Screens.shown(host, "llBottom"));
        assertFalse(Screens.shown(host, "tvBoot"));
        assertFalse(Screens.shown(host, "tvRejectBoot"));
        // booted by the leader: join, then the buttons go (no finish right)
        act.startActivity(new Intent(act, IncidentAct.class).putExtra("incidentId", server.server.addIncident("1001")));
        host.idle(200);
        // Waiting for the booter's name 张伟 (user 1001) confirms that the second incident's detail
        // has replaced the first before the join buttons are checked.
        Screens.awaitText(host, "tvBootUserName", "张伟");
        assertTrue(Screens.shown(host, "tvJoin"));
        assertTrue(Screens.shown(host, "tvRejectJoin"));
        host.click("tvJoin");
        host.idle(1500);
        // After joining, neither join nor finish is shown, because this member has no right to
        // finish.
        assertFalse(Screens.shown(host, "tvJoin"));
        assertFalse(Screens.shown(host, "tvFinish"));
        // another one: reject joining with a reason
        act.startActivity(new Intent(act, IncidentAct.class).putExtra("incidentId", server.server.addIncident("1001")));
        host.idle(1500);
        host.click("tvRejectJoin");
        Screens.row(host, "rvRejectReason", 0).performClick();
        host.click("tvOk");
        host.idle(1500);
        // Rejecting the join removes the whole bottom bar, not only the two join buttons.
        assertFalse(Screens.shown(host, "llBottom"));
    }

    @Test
    public void aPhotoIsShownOnceFor45Seconds() throws Exception {
        // An 8x8 RGB image encoded as PNG gives the incident a decodable photo; addIncident's
        // second argument attaches these bytes.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        open("13800000001", server.server.addIncident(null, png.toByteArray()));
        View tile = Screens.row(host, "rvImageList", 0);
        // Before it is viewed, the tile's tvIsDeleted label reads 查看.
        assertLabel(tile, "查看");
        tile.performClick();
        host.await(ReadPhotoAct.class, 5000);
        host.idle(1500);
        // tvTips is shown before the photo is pressed; pressing pvIncidentImg starts the
        // countdown.
        assertTrue(Screens.shown(host, "tvTips"));
        host.click("pvIncidentImg");
        host.idle(2000);
        assertTrue(Screens.shown(host, "tvTime"));
        // After about 2 s of the 45 s countdown about 43 s remain, so the timer text contains a 4.
        assertTrue(Screens.text(host, "tvTime").contains("4"));
        // back while the countdown runs asks first
        host.back();
        // The popup's right button confirms leaving mid-countdown; the photo then counts as seen
        // and its tile switches to 照片已销毁.
        Screens.press(host, Screens.popup(host, "照片只能查看一遍"), "tvRight");
        host.await(IncidentAct.class, 5000);
        host.idle(1500);
        assertLabel(Screens.row(host, "rvImageList", 0), "照片已销毁");
    }

    /**
     * Checks the label text and that isShown holds, which needs the label and all its ancestors to
     * be visible in an attached window.
     */
    private static void assertLabel(View tile, String label) {
        TextView view = tile.findViewById(R.id.tvIsDeleted);
        assertEquals(label, view.getText().toString());
        assertTrue("the label " + label + " is shown", view.isShown());
    }

    @Test
    public void aPushShowsTheNotificationAndTheOverlayThatOpensTheIncident() throws Exception {
        int id = server.server.addIncident(null);
        Screens.loginThroughForm(host, "13800000001");
        // Grants overlay permission in Robolectric's settings shadow before the push arrives, so
        // the incident overlay window can be added.
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        // The extras use the keys the app reads from a push. gmtCreate carries seconds, which the
        // overlay drops when it shows the time.
        Map<String, String> extra = Map.of("incidentId", String.valueOf(id), "warnName", "紧急", "eventName", "火情",
                "descri", "三楼冒烟", "locationName", "东", "gmtCreate", "2026-12-17 10:00:00");
        assertTrue(AliyunMessageIntentService.deliverNotification(app, "新预警", "三楼冒烟", extra));
        host.idle(500);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The notification is posted under the incident id on the "hby" channel, so it is looked
        // up by id.
        Notification n = shadowOf(nm).getNotification(id);
        assertEquals("hby", n.getChannelId());
        // Screens.window finds the added window that contains tvGoIncident, which is the overlay.
        View overlay = Screens.window(R.id.tvGoIncident);
        assertNotNull("the incident overlay", overlay);
        assertEquals("三楼冒烟", ((TextView) overlay.findViewById(R.id.tvEventDes)).getText().toString());
        assertEquals("2026-12-17 10:00", ((TextView) overlay.findViewById(R.id.tvGmtCreate)).getText().toString());
        overlay.findViewById(R.id.tvGoIncident).performClick();
        host.await(IncidentAct.class, 5000);
        // The detail screen reloads the incident from the server, so its description is the
        // server's 测试预警 rather than the push text 三楼冒烟.
        Screens.awaitText(host, "tvDescri", "测试预警");
        // the notification's tap opens the same incident through its extraMap
        host.back();
        // Sending the notification's content intent reopens IncidentAct, and its public incidentId
        // field must equal the pushed id.
        n.contentIntent.send();
        host.await(IncidentAct.class, 5000);
        assertEquals(id, ((IncidentAct) host.top()).incidentId);
    }

    @Test
    public void theStartRunsTheKeepAliveServiceInTheForeground() throws Exception {
        // host.launch starts the app as from the launcher, with no login; the short idle lets
        // CoreSer be created and go to the foreground.
        host.launch();
        host.idle(50);
        CoreSer service = host.service(CoreSer.class);
        assertNotNull("the started keep-alive service", service);
        assertEquals(999, shadowOf(service).getLastForegroundNotificationId());
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("protect", n.getChannelId());
        // getSavedIntent reads the intent wrapped in the PendingIntent, so its component shows
        // that tapping the notification opens SplashAct.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashAct.class.getName(), tap.getComponent().getClassName());
    }
}
