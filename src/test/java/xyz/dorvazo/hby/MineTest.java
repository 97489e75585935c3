/*
 * UI tests for the mine tab and the screens it opens, run against the rule's server. Each test
 * calls mineTab to log in and switch the bottom navigation to the tab, then follows one path
 * through the screens and checks the result both on screen and through server.server or its API.
 * The notice tests use until, noticesAnsweredBeforeTheFirstFrame and
 * refreshEndsAndTheNextPageLoads to control whether the first notice page reaches the list before
 * or after the list is attached and drawn. The flows that change the phone or the password end on
 * LoginAct and sign in again to prove that the change took effect.
 */
package xyz.dorvazo.hby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.JsonObject;
import com.hby.hby.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

import run.Host;
import run.HostRunner;
import run.ServerRule;
import xyz.dorvazo.hby.ui.WebViewActivity;
import xyz.dorvazo.hby.ui.auth.LoginAct;
import xyz.dorvazo.hby.ui.index.me.AboutAct;
import xyz.dorvazo.hby.ui.index.me.CheckPhoneAct;
import xyz.dorvazo.hby.ui.index.me.FeedBackAct;
import xyz.dorvazo.hby.ui.index.me.IncidentListAct;
import xyz.dorvazo.hby.ui.index.me.InfoEditAct;
import xyz.dorvazo.hby.ui.index.me.JoinTenantAct;
import xyz.dorvazo.hby.ui.index.me.MyUnitAct;
import xyz.dorvazo.hby.ui.index.me.SettingAct;
import xyz.dorvazo.hby.ui.index.me.SystemNoticeAct;
import xyz.dorvazo.hby.ui.index.me.UnitUserListAct;
import xyz.dorvazo.hby.ui.index.me.UpdateNicknameAct;
import xyz.dorvazo.hby.ui.index.me.UpdatePasswordAct;
import xyz.dorvazo.hby.ui.index.me.UpdatePhoneAct;

/** Issue 8: the mine tab and the screens it opens (J6 types 2/3, J16-J24). */
@RunWith(HostRunner.class)
public class MineTest {
    @Rule
    public ServerRule server = new ServerRule();
    private final Host host = new Host();

    /**
     * Selecting menuMine through setSelectedItemId works like a tap on the tab; the 300 ms idle
     * lets the tab's fragment load before the test looks up its views.
     */
    private void mineTab(String phone) throws Exception {
        Screens.loginThroughForm(host, phone);
        ((NavigationBarView) host.view("bnv")).setSelectedItemId(R.id.menuMine);
        host.idle(300);
    }

    @Test
    public void theTabShowsTheUserTheUnreadDotAndTheNotices() throws Exception {
        // The ten notices are published before login, so the tab's unread dot and the notice list
        // already include them.
        for (int i = 1; i <= 10; i++) server.server.publishNotice("通知 " + i, "第 " + i + " 条");
        mineTab("13800000001");
        Screens.awaitText(host, "tvName", "张伟");
        Screens.awaitText(host, "tvJob", "队长");
        host.idle(500);
        assertTrue(Screens.shown(host, "ivNoticeRedDot"));
        host.click("llFinishWarn");
        host.await(IncidentListAct.class, 5000);
        // llFinishWarn opens IncidentListAct on its third page, at index 2.
        assertEquals(2, ((ViewPager2) host.view("vp")).getCurrentItem());
        host.back();
        host.click("ivNotice");
        host.await(SystemNoticeAct.class, 5000);
        host.idle(1000);
        View first = Screens.row(host, "rv", 0);
        // The newest notice comes first, so the first row is 通知 10.
        assertEquals("通知 10", ((TextView) first.findViewById(R.id.tvNoticeTitle)).getText().toString());
        assertTrue(first.findViewById(R.id.ivNoticeRedDot).isShown());
        first.performClick();
        host.idle(300);
        // Opening a notice marks it read, and its row's red dot is hidden after the rebind.
        assertFalse(Screens.row(host, "rv", 0).findViewById(R.id.ivNoticeRedDot).isShown());
        // The server also holds two seed notices, so 12 exist, but one page holds ten rows.
        assertEquals(10, ((RecyclerView) host.view("rv")).getAdapter().getItemCount());
    }

    @Test
    public void theNoticeRefreshEndsWhetherItsAnswerComesBeforeOrAfterTheFirstFrame() throws Exception {
        mineTab("13800000001");
        // before: one page (the two seed notices, no more), then the first of two pages
        SmartRefreshLayout one = noticesAnsweredBeforeTheFirstFrame(2).findViewById(R.id.refreshLayout);
        until(() -> one.getState() == RefreshState.None);
        assertFalse(one.autoLoadMore());
        // Because no page follows, no load-more starts and the footer shows srl_footer_nothing.
        assertEquals(one.getContext().getString(R.string.srl_footer_nothing), ((TextView) one.findViewById(R.id.srl_classics_title)).getText().toString());
        // Ten more notices make 12: a full first page of ten, then a second page of two.
        for (int i = 1; i <= 10; i++) server.server.publishNotice("通知 " + i, "第 " + i + " 条");
        refreshEndsAndTheNextPageLoads(noticesAnsweredBeforeTheFirstFrame(10));
        // after: the stand-in server answers under its lock, so holding it keeps the page back until the list has drawn
        synchronized (server.server) {
            host.click("ivNotice");
            View rv = host.await(SystemNoticeAct.class, 5000).findViewById(R.id.rv);
            until(rv::isLaidOut);
        }
        // host.top() is the SystemNoticeAct opened inside the block, now receiving its delayed
        // page.
        refreshEndsAndTheNextPageLoads(host.top());
    }

    /** Starts the notice list and lets its first page (of that many rows) arrive before the list is attached to a window. */
    private Activity noticesAnsweredBeforeTheFirstFrame(int rows) throws Exception {
        // The activity is created and started but not resumed, so its window is not attached yet
        // while the first page loads.
        ActivityController<SystemNoticeAct> notices = Robolectric.buildActivity(SystemNoticeAct.class).create().start();
        RecyclerView rv = notices.get().findViewById(R.id.rv);
        until(() -> rv.getAdapter().getItemCount() == rows);
        // Checking that the list is still detached after its rows arrived proves the answer came
        // before the first frame; resume and visible then attach it.
        assertFalse(rv.isAttachedToWindow());
        return notices.resume().visible().get();
    }

    /** Ten a page: the refresh ends, a load-more brings the two older notices, and no page follows. */
    private void refreshEndsAndTheNextPageLoads(Activity notices) throws Exception {
        // Expects a first page of exactly ten. autoLoadMore returns true when it starts a load,
        // which must bring the count to 12. A second call then returns false because no page is
        // left.
        SmartRefreshLayout refresh = notices.findViewById(R.id.refreshLayout);
        RecyclerView rv = notices.findViewById(R.id.rv);
        until(() -> rv.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        until(() -> rv.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore());
    }

    /**
     * Polls every 50 ms of looper time until the condition holds, and fails once 20 s of
     * wall-clock time have passed.
     */
    private void until(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the list never got there");
            host.idle(50);
        }
    }

    @Test
    public void myUnitListsItsMembers() throws Exception {
        mineTab("13800000001");
        host.click("layUnit");
        host.await(MyUnitAct.class, 5000);
        Screens.awaitText(host, "tvTenantName", "示例安保公司");
        Screens.awaitText(host, "tvUnitName", "一号岗亭");
        // No member of the unit has signed in, so the duty count is 0 and the first member row
        // reads 未签到.
        Screens.awaitText(host, "tvDutyNumber", "0");
        assertEquals("未签到", ((TextView) Screens.row(host, "rv", 0).findViewById(R.id.tvSignStatus)).getText().toString());
        host.click("tvCheckAll");
        host.await(UnitUserListAct.class, 5000);
        host.idle(1000);
        // The full member list has 李娜 in its second row.
        assertTrue(((TextView) Screens.row(host, "rv", 1).findViewById(R.id.tvNickname)).getText().toString().contains("李娜"));
    }

    @Test
    public void aFailedUnitUserLoadStillEndsTheRefresh() throws Exception {
        mineTab("13800000002");
        host.click("layUnit");
        host.await(MyUnitAct.class, 5000);
        host.idle(1000);
        host.click("tvCheckAll");
        host.await(UnitUserListAct.class, 5000);
        host.idle(1500);
        // the company lets the user go; pulling the list again fails
        server.server.removeMembers("1002");
        SmartRefreshLayout refresh = (SmartRefreshLayout) host.view("refreshLayout");
        refresh.autoRefresh();
        host.idle(2000);
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void nicknameAndPhoneAreChangedFromTheInfoScreen() throws Exception {
        mineTab("13800000001");
        host.click("llInfoEdit");
        host.await(InfoEditAct.class, 5000);
        Screens.awaitText(host, "tvNicknameValue", "张伟");
        // opened without a nickname, the counter starts at 0
        host.top().startActivity(new android.content.Intent(host.top(), UpdateNicknameAct.class));
        host.await(UpdateNicknameAct.class, 5000);
        assertEquals("0/16", Screens.text(host, "tvSurplusText"));
        host.back();
        host.await(InfoEditAct.class, 5000);
        host.click("tvNickname");
        host.await(UpdateNicknameAct.class, 5000);
        // Opened from the info screen with 张伟 (two characters) it shows 2/16; typing 张大伟 gives
        // 3/16.
        assertEquals("2/16", Screens.text(host, "tvSurplusText"));
        host.type("edtNickname", "张大伟");
        assertEquals("3/16", Screens.text(host, "tvSurplusText"));
        host.click("tvSubmit");
        Screens.press(host, Screens.popup(host, "昵称修改成功"), "tvLeft");
        host.await(InfoEditAct.class, 5000);
        Screens.awaitText(host, "tvNicknameValue", "张大伟");
        // the phone: the code to the current phone first, then one to the new phone
        host.click("tvPhone");
        host.await(CheckPhoneAct.class, 5000);
        host.click("tvGetCaptcha");
        host.idle(800);
        // smsCode reads the code the server sent to that phone, so the test never needs a real
        // SMS.
        host.type("edtCaptcha", server.server.smsCode("13800000001"));
        host.click("tvNext");
        host.await(UpdatePhoneAct.class, 5000);
        host.type("edtPhone", "13900000009");
        host.click("tvGetCaptcha");
        host.idle(800);
        host.type("edtCaptcha", server.server.smsCode("13900000009"));
        host.click("tvSubmit");
        Screens.press(host, Screens.popup(host, "更换手机号成功"), "tvLeft");
        host.await(LoginAct.class, 5000);
        // Signing in with the new phone and the old password shows that the account itself moved
        // to the new number.
        Screens.signIn(host, "13900000009", "123456");
    }

    @Test
    public void theAvatarIsPickedUploadedAndSaved() throws Exception {
        mineTab("13800000001");
        host.click("llInfoEdit");
        host.await(InfoEditAct.class, 5000);
        host.idle(1000);
        // Screens.pick clicks ivHead and returns the given photo file as the picker result, which
        // the app then uploads.
        Screens.pick(host, host.view("ivHead"), Screens.photo("head"));
        host.idle(3000);
        // Exactly one object is stored, and the user's avatar, read back through /api/user/info
        // with a fresh token, must be that object's key.
        assertEquals(1, server.server.objectKeys().size());
        String key = server.server.objectKeys().iterator().next();
        JsonObject me = Screens.api(server, Screens.token(server, "13800000001"), "GET", "/api/user/info", null).getAsJsonObject("data");
        assertEquals(key, me.get("avatar").getAsString());
        assertFalse(Screens.shown(host, "vUploading"));
    }

    @Test
    public void companiesAreListedLeftAndJoined() throws Exception {
        mineTab("13800000001");
        host.click("llInfoEdit");
        host.await(InfoEditAct.class, 5000);
        ((ViewPager2) host.view("vp")).setCurrentItem(1, false);
        host.idle(1500);
        View second = Screens.row(host, "rvTenant", 1);
        assertEquals("示例物业公司", ((TextView) second.findViewById(R.id.tvOrgName)).getText().toString());
        // The second company, 示例物业公司, is left with its own tvLeave button, and the success popup
        // is dismissed with tvLeft.
        second.findViewById(R.id.tvLeave).performClick();
        host.idle(300);
        Screens.press(host, Screens.popup(host, "你已成功退出企业"), "tvLeft");
        host.click("layTenantJoin");
        host.await(JoinTenantAct.class, 5000);
        host.click("tvJoin");
        // The join screen checks the company number first and the name second, so each click
        // reports the first missing field.
        assertEquals("请输入企业号", Host.toast());
        host.type("edtTenantId", "10002");
        host.idle(600);
        host.click("tvJoin");
        assertEquals("请输入你的姓名", Host.toast());
        host.type("edtNickname", "张伟");
        host.idle(600);
        host.click("tvJoin");
        Screens.popup(host, "已向企业申请，请等待反馈");
    }

    @Test
    public void feedbackNeedsATagAndTenCharactersAndSendsItsPhotos() throws Exception {
        mineTab("13800000001");
        host.click("layFeedBack");
        host.await(FeedBackAct.class, 5000);
        host.click("layPost");
        assertEquals("请选择问题标签", Host.toast());
        // The second tag is 使用问题, which the sent feedback must carry.
        Screens.row(host, "rvTag", 1).findViewById(R.id.tvTag).performClick();
        host.type("etFeedBack", "太短了");
        // Three characters typed give 3/300.
        assertEquals("3/300", Screens.text(host, "tvInputLimit"));
        host.click("layPost");
        // The replacement text has 13 characters, which clears the ten-character minimum.
        assertEquals("反馈内容不能少于10个字", Host.toast());
        host.type("etFeedBack", "列表刷新后偶尔显示旧的数据");
        host.type("etContact", "13800000001");
        RecyclerView photos = (RecyclerView) host.view("rvPhoto");
        // The grid's last child is the add tile, and picking through it appends the screenshot.
        Screens.pick(host, photos.getChildAt(photos.getChildCount() - 1), Screens.photo("screen"));
        host.await(FeedBackAct.class, 5000);
        // One photo plus the add tile makes two items.
        assertEquals(2, photos.getAdapter().getItemCount());
        host.click("layPost");
        host.idle(1500);
        assertEquals("感谢你的反馈支持！", Host.toast());
        List<JsonObject> sent = server.server.feedback();
        assertEquals(1, sent.size());
        assertEquals("使用问题", sent.get(0).get("tag").getAsString());
        assertEquals("列表刷新后偶尔显示旧的数据", sent.get(0).get("content").getAsString());
        assertEquals("13800000001", sent.get(0).get("contact").getAsString());
        // The feedback's only image is the key of the single object uploaded from the picked
        // photo.
        assertEquals(server.server.objectKeys().iterator().next(), sent.get(0).getAsJsonArray("imageList").get(0).getAsString());
    }

    @Test
    public void aboutChecksTheVersionShowsTheLinksAndLogOutUnbindsThePush() throws Exception {
        mineTab("13800000001");
        // After login the push account is bound to user id 1001.
        assertEquals("1001", PushServiceFactory.getLocalService().getAccount());
        host.click("ivSetting");
        host.await(SettingAct.class, 5000);
        host.click("tvAbout");
        host.await(AboutAct.class, 5000);
        assertEquals("V 1.0.0", Screens.text(host, "tvVersionCode"));
        host.click("tvVersion");
        host.idle(1500);
        // The update dialog is a separate window, found by its ivTop view, and it shows the
        // release note and a cancel button.
        View update = Screens.window(R.id.ivTop);
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.tvContent)).getText().toString());
        assertTrue(update.findViewById(R.id.tvCancel).isShown());
        update.findViewById(R.id.tvCancel).performClick();
        host.idle(300);
        // After server.server.release(1), the same version check finds nothing newer and only
        // toasts.
        server.server.release(1);
        host.click("tvVersion");
        host.idle(1500);
        assertEquals("当前已经是最新版本！", Host.toast());
        host.click("tvAgreement");
        assertTrue(host.await(WebViewActivity.class, 5000).getIntent().getStringExtra("url").contains("terms_of_service"));
        host.back();
        // The two backs close WebViewActivity and then AboutAct, returning to SettingAct, where
        // tvLogout is found.
        host.back();
        host.click("tvLogout");
        Screens.press(host, Screens.popup(host, "确定退出登录吗？"), "tvRight");
        host.await(LoginAct.class, 5000);
        // Logging out unbinds the push account, so the push service reports no account.
        assertNull(PushServiceFactory.getLocalService().getAccount());
    }

    @Test
    public void thePasswordIsChangedWithACode() throws Exception {
        mineTab("13800000001");
        host.click("ivSetting");
        host.await(SettingAct.class, 5000);
        host.click("tvChangePassword");
        host.await(CheckPhoneAct.class, 5000);
        host.click("tvGetCaptcha");
        host.idle(800);
        host.type("edtCaptcha", server.server.smsCode("13800000001"));
        host.click("tvNext");
        host.await(UpdatePasswordAct.class, 5000);
        host.type("edtPassword", "654321");
        host.type("edtPasswordAgain", "654321");
        host.click("tvSubmit");
        Screens.press(host, Screens.popup(host, "密码修改成功"), "tvLeft");
        host.await(LoginAct.class, 5000);
        // Signing in with 654321 proves the new password was saved.
        Screens.signIn(host, "13800000001", "654321");
    }
}
