package xyz.dorvazo.hby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

import java.util.List;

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

    private void mineTab(String phone) throws Exception {
        Steps.login(host, phone);
        ((NavigationBarView) host.view("bnv")).setSelectedItemId(R.id.menuMine);
        host.idle(300);
    }

    @Test
    public void theTabShowsTheUserTheUnreadDotAndTheNotices() throws Exception {
        mineTab("13800000001");
        Steps.awaitText(host, "tvName", "张伟");
        Steps.awaitText(host, "tvJob", "队长");
        host.idle(500);
        assertTrue(Steps.shown(host, "ivNoticeRedDot"));
        host.click("llFinishWarn");
        host.await(IncidentListAct.class, 5000);
        assertEquals(2, ((ViewPager2) host.view("vp")).getCurrentItem());
        host.back();
        host.click("ivNotice");
        host.await(SystemNoticeAct.class, 5000);
        host.idle(1000);
        View first = Steps.row(host, "rv", 0);
        assertEquals("值班安排", ((TextView) first.findViewById(R.id.tvNoticeTitle)).getText().toString());
        assertTrue(first.findViewById(R.id.ivNoticeRedDot).isShown());
        first.performClick();
        host.idle(300);
        assertFalse(Steps.row(host, "rv", 0).findViewById(R.id.ivNoticeRedDot).isShown());
    }

    @Test
    public void myUnitListsItsMembers() throws Exception {
        mineTab("13800000001");
        host.click("layUnit");
        host.await(MyUnitAct.class, 5000);
        Steps.awaitText(host, "tvTenantName", "示例安保公司");
        Steps.awaitText(host, "tvUnitName", "一号岗亭");
        Steps.awaitText(host, "tvDutyNumber", "0");
        assertEquals("未签到", ((TextView) Steps.row(host, "rv", 0).findViewById(R.id.tvSignStatus)).getText().toString());
        host.click("tvCheckAll");
        host.await(UnitUserListAct.class, 5000);
        host.idle(1000);
        assertTrue(((TextView) Steps.row(host, "rv", 1).findViewById(R.id.tvNickname)).getText().toString().contains("李娜"));
    }

    @Test
    public void aFailedUnitUserLoadStillEndsTheRefresh() throws Exception {
        mineTab("13800000002");
        host.click("layUnit");
        host.await(MyUnitAct.class, 5000);
        host.idle(1000);
        // the first page comes after the list's first frame, as over a network
        server.server.latencyMs = 300;
        host.click("tvCheckAll");
        host.await(UnitUserListAct.class, 5000);
        host.idle(1500);
        server.server.latencyMs = 0;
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
        Steps.awaitText(host, "tvNicknameValue", "张伟");
        host.click("tvNickname");
        host.await(UpdateNicknameAct.class, 5000);
        assertEquals("2/16", Steps.text(host, "tvSurplusText"));
        host.type("edtNickname", "张大伟");
        assertEquals("3/16", Steps.text(host, "tvSurplusText"));
        host.click("tvSubmit");
        Steps.press(host, Steps.popup(host, "昵称修改成功"), "tvLeft");
        host.await(InfoEditAct.class, 5000);
        Steps.awaitText(host, "tvNicknameValue", "张大伟");
        // the phone: the code to the current phone first, then one to the new phone
        host.click("tvPhone");
        host.await(CheckPhoneAct.class, 5000);
        host.click("tvGetCaptcha");
        host.idle(800);
        host.type("edtCaptcha", server.server.smsCode("13800000001"));
        host.click("tvNext");
        host.await(UpdatePhoneAct.class, 5000);
        host.type("edtPhone", "13900000009");
        host.click("tvGetCaptcha");
        host.idle(800);
        host.type("edtCaptcha", server.server.smsCode("13900000009"));
        host.click("tvSubmit");
        Steps.press(host, Steps.popup(host, "更换手机号成功"), "tvLeft");
        host.await(LoginAct.class, 5000);
        Steps.signIn(host, "13900000009", "123456");
    }

    @Test
    public void companiesAreListedLeftAndJoined() throws Exception {
        mineTab("13800000001");
        host.click("llInfoEdit");
        host.await(InfoEditAct.class, 5000);
        ((ViewPager2) host.view("vp")).setCurrentItem(1, false);
        host.idle(1500);
        View second = Steps.row(host, "rvTenant", 1);
        assertEquals("示例物业公司", ((TextView) second.findViewById(R.id.tvOrgName)).getText().toString());
        second.findViewById(R.id.tvLeave).performClick();
        host.idle(300);
        Steps.press(host, Steps.popup(host, "你已成功退出企业"), "tvLeft");
        host.click("layTenantJoin");
        host.await(JoinTenantAct.class, 5000);
        host.click("tvJoin");
        assertEquals("请输入企业号", IncidentTest.toast());
        host.type("edtTenantId", "10002");
        host.idle(600);
        host.click("tvJoin");
        assertEquals("请输入你的姓名", IncidentTest.toast());
        host.type("edtNickname", "张伟");
        host.idle(600);
        host.click("tvJoin");
        Steps.popup(host, "已向企业申请，请等待反馈");
    }

    @Test
    public void feedbackNeedsATagAndTenCharacters() throws Exception {
        mineTab("13800000001");
        host.click("layFeedBack");
        host.await(FeedBackAct.class, 5000);
        host.click("layPost");
        assertEquals("请选择问题标签", IncidentTest.toast());
        Steps.row(host, "rvTag", 1).findViewById(R.id.tvTag).performClick();
        host.type("etFeedBack", "太短了");
        assertEquals("3/300", Steps.text(host, "tvInputLimit"));
        host.click("layPost");
        assertEquals("反馈内容不能少于10个字", IncidentTest.toast());
        host.type("etFeedBack", "列表刷新后偶尔显示旧的数据");
        host.type("etContact", "13800000001");
        host.click("layPost");
        host.idle(1500);
        assertEquals("感谢你的反馈支持！", IncidentTest.toast());
        List<JsonObject> sent = server.server.feedback();
        assertEquals(1, sent.size());
        assertEquals("使用问题", sent.get(0).get("tag").getAsString());
        assertEquals("列表刷新后偶尔显示旧的数据", sent.get(0).get("content").getAsString());
        assertEquals("13800000001", sent.get(0).get("contact").getAsString());
        assertEquals(0, sent.get(0).getAsJsonArray("imageList").size());
    }

    @Test
    public void aboutShowsTheVersionAndTheLinksAndLogOutUnbindsThePush() throws Exception {
        mineTab("13800000001");
        assertEquals("1001", PushServiceFactory.getLocalService().getAccount());
        host.click("ivSetting");
        host.await(SettingAct.class, 5000);
        host.click("tvAbout");
        host.await(AboutAct.class, 5000);
        assertEquals("V 1.0.0", Steps.text(host, "tvVersionCode"));
        host.click("tvVersion");
        host.idle(1500);
        View update = Steps.window(R.id.ivTop);
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.tvContent)).getText().toString());
        assertTrue(update.findViewById(R.id.tvCancel).isShown());
        update.findViewById(R.id.tvCancel).performClick();
        host.click("tvAgreement");
        assertTrue(host.await(WebViewActivity.class, 5000).getIntent().getStringExtra("url").contains("terms_of_service"));
        host.back();
        host.back();
        host.click("tvLogout");
        Steps.press(host, Steps.popup(host, "确定退出登录吗？"), "tvRight");
        host.await(LoginAct.class, 5000);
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
        Steps.press(host, Steps.popup(host, "密码修改成功"), "tvLeft");
        host.await(LoginAct.class, 5000);
        Steps.signIn(host, "13800000001", "654321");
    }
}
