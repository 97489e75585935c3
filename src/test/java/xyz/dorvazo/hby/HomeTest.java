/*
 * Checks the main screen after login: the tenant header and its switch, an account without a
 * tenant, the bottom tabs, list paging, the update dialog and download, the network banner, and
 * the permission prompts. Each test logs in through Screens.login against the stub server. Some
 * tests first shape server state, either through Screens.api with a token of their own or through
 * a stub switch such as forceUpdate. Dialogs and popups live in windows of their own, so they are
 * reached through anyView or Screens.text rather than the activity's view lookup.
 */
package xyz.dorvazo.hby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.brv.PageRefreshLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.storage.KvStore;
import app.toolkit.StickyBus;
import app.util.AppHelper;
import run.Host;
import run.HostRunner;
import run.ServerRule;
import xyz.dorvazo.hby.ui.index.IndexAct;
import xyz.dorvazo.hby.ui.index.me.IncidentAct;
import xyz.dorvazo.hby.ui.index.me.IncidentListAct;
import xyz.dorvazo.hby.ui.index.me.JoinTenantAct;

/** J7, J8, J11, J24, J25, J27, J28: the main screen, from the start against the stand-in server. */
@RunWith(HostRunner.class)
public class HomeTest {
    /**
     * Each test gets a new stub server, reached through server.server for stub switches.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The sandbox keeps the app's MMKV between tests: the next test starts logged out. */
    @After
    public void logOut() {
        // Only the token key is removed; any other keys the app stored stay for the next test.
        KvStore.mmkv.remove("cacheUserToken");
    }

    @Test
    public void theHeaderShowsTheTenantAndChoosingAnotherSwitchesIt() throws Exception {
        Host host = new Host();
        Screens.login(host, server, "13800000001");
        assertEquals("示例安保公司", Screens.text(host, "tvTopOrgName"));
        assertNotNull(Screens.text("可疑人员"));
        // The token is captured before switching, because picking another tenant must store a
        // different one.
        Object token = AppHelper.decodeFromMmkv(KvStore.mmkv, String.class, "cacheUserToken");
        host.click("tvTopOrgName");
        // The 2 s idle lets the switch request and the list reloads finish before the header and
        // lists are checked.
        Screens.row(Screens.awaitText(host, "示例物业公司")).performClick();
        host.idle(2000);
        assertEquals("示例物业公司", Screens.text(host, "tvTopOrgName"));
        assertNotEquals(token, AppHelper.decodeFromMmkv(KvStore.mmkv, String.class, "cacheUserToken"));
        // the lists reloaded for the new tenant, which has no incidents yet
        assertNull(Screens.text("可疑人员"));
    }

    @Test
    public void anEmptyTenantListShowsNoOrganizationAndTheJoinEntryOpensJoinTenant() throws Exception {
        // The user leaves tenant 1 through the API before the app starts. With no tenant, the
        // header shows the user's own name and the logo placeholder, and a confirm dialog appears.
        Screens.api(server, Screens.token(server, "13800000003"), "POST", "/api/tenant/leave/1", null);
        Host host = new Host();
        Screens.login(host, server, "13800000003");
        assertNotNull(host.anyView("tvConfirm"));
        assertEquals("王强", Screens.text(host, "tvTopOrgName"));
        assertTrue(host.view("ivTopOrgLogoDes").isShown());
        host.anyView("tvConfirm").performClick();
        // Earlier toasts are cleared so that Host.toast reads only the refusal to post without a
        // selected tenant.
        org.robolectric.shadows.ShadowToast.reset();
        host.click("ivPostIncident");
        assertEquals("当前未选中企业", Host.toast());
        host.click("tvTopOrgName");
        // The join entry lives in the tenant popup opened by tapping the header.
        host.anyView("layTenantJoin").performClick();
        host.await(JoinTenantAct.class, 5000);
    }

    @Test
    public void theBottomNavigationSwitchesTabsAndTheListScreenOpensTheNamedTab() throws Exception {
        Host host = new Host();
        IndexAct index = Screens.login(host, server, "13800000001");
        host.click("menuMine");
        // Tabs are fragments shown and hidden by tag, so both stay attached and are checked
        // through isHidden.
        assertTrue(index.getSupportFragmentManager().findFragmentByTag("keyFragmentHome").isHidden());
        assertFalse(index.getSupportFragmentManager().findFragmentByTag("keyFragmentMine").isHidden());
        host.click("llFinishWarn");
        host.await(IncidentListAct.class, 5000);
        host.idle(1500);
        // llFinishWarn opens the list screen on page index 2; the 1.5 s idle lets the pager settle
        // first.
        assertEquals(2, ((ViewPager2) host.view("vp")).getCurrentItem());
        Screens.row(Screens.awaitText(host, "可疑人员")).performClick();
        host.await(IncidentAct.class, 5000);
        // The first back closes the incident and the second closes the list, leaving IndexAct on
        // top.
        host.back();
        host.back();
        host.await(IndexAct.class, 5000);
        host.click("menuHome");
        assertFalse(index.getSupportFragmentManager().findFragmentByTag("keyFragmentHome").isHidden());
        // back keeps the main screen: the task goes to the background
        host.back();
        assertFalse(index.isFinishing());
    }

    @Test
    public void theListsPageByTenAndReloadOnTheirTag() throws Exception {
        String other = Screens.token(server, "13800000002");
        // Another user posts 11 incidents, which together with the stub's existing incident makes
        // 12. The first page holds 10, loading more adds the remaining 2, and since that page is
        // short the private no-more-data flag of the layout's superclass, read by reflection, is
        // set.
        for (int i = 0; i < 11; i++) {
            Screens.api(server, other, "POST", "/api/incident/post", "{\"eventType\":1,\"warnType\":2,\"location\":3,\"descri\":\"d\",\"imageList\":[]}");
        }
        Host host = new Host();
        Screens.login(host, server, "13800000001");
        // The test takes the list's grandparent to be its PageRefreshLayout.
        PageRefreshLayout page = (PageRefreshLayout) host.anyView("rv").getParent().getParent();
        RecyclerView rv = (RecyclerView) host.anyView("rv");
        assertEquals(10, rv.getAdapter().getItemCount());
        page.autoLoadMore();
        host.idle(2000);
        assertEquals(12, rv.getAdapter().getItemCount());
        java.lang.reflect.Field noMore = page.getClass().getSuperclass().getDeclaredField("mFooterNoMoreData");
        noMore.setAccessible(true);
        assertTrue(noMore.getBoolean(page));
        Screens.api(server, other, "POST", "/api/incident/post", "{\"eventType\":1,\"warnType\":2,\"location\":3,\"descri\":\"d\",\"imageList\":[]}");
        // After a 13th post, sending the list tag reloads from the first page, so the count drops
        // back to one page of 10.
        StickyBus.send(false, "tagIncidentListData", null);
        host.idle(2000);
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void anUpdateDownloadsAndInstallsThePackage() throws Exception {
        Host host = new Host();
        Screens.login(host, server, "13800000001");
        // A non-forced update dialog has a cancel button. Submit queues a download, and elsewhere
        // is cleared so it holds only intents started afterwards.
        assertTrue(host.anyView("tvCancel").isShown());
        host.anyView("tvSubmit").performClick();
        host.idle(200);
        // the host's download manager does the download
        host.elsewhere.clear();
        // After the fetch and the DOWNLOAD_COMPLETE broadcast, the app's install intent has no
        // component, so it lands in elsewhere. It is checked for an APK type and a content URI
        // from the app's file provider.
        host.download();
        Application app = RuntimeEnvironment.getApplication();
        Intent install = host.elsewhere.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals(app.getPackageName() + ".androidutils.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void aForcedUpdateCannotBeCancelled() throws Exception {
        // With the stub marking the update forced, the dialog offers submit but no cancel.
        server.server.forceUpdate();
        Host host = new Host();
        Screens.login(host, server, "13800000001");
        assertNotNull(host.anyView("tvSubmit"));
        assertNull(host.anyView("tvCancel"));
    }

    @Test
    public void theNetworkBannerFollowsTheNetworkAndTheOverlayPromptOpensItsSettings() throws Exception {
        Host host = new Host();
        Screens.login(host, server, "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // Going offline clears the active network and calls onLost, which shows the banner; coming
        // back restores it and calls onAvailable, which hides the banner.
        host.network(false);
        assertNotNull(Screens.text("温馨提示：当前网络异常~"));
        host.network(true);
        assertNull(Screens.text("温馨提示：当前网络异常~"));
        // notifications are on, overlays are not: the overlay prompt
        assertNotNull(Screens.text("为保证程序正常运行，你还需要开启悬浮窗权限"));
        // The click is checked by reading the shadow's queue directly, with no idle, so earlier
        // queued starts are cleared first to make the settings intent the next one read.
        shadowOf(app).clearNextStartedActivities();
        Screens.text("确定").performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void withNotificationsOffThePromptOpensTheNotificationSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Notifications are disabled before login, so the prompt asks for notification access and
        // opens its settings.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        Host host = new Host();
        Screens.login(host, server, "13800000001");
        assertNotNull(Screens.text("为保证程序正常运行，你需要开启通知权限"));
        shadowOf(app).clearNextStartedActivities();
        Screens.text("确定").performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
