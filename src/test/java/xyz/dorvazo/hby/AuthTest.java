/*
 * Drives the app's first start, consent, log-in, sign-up and password-reset flows end to end, each
 * test on a fresh Host whose app talks to the stub server that ServerRule starts. A test moves by
 * view id names through click, type and idle, and then checks three things: which activity is on
 * top (await), what the app wrote to its MMKV store (stored), and the latest toast (Host.toast).
 * Where a flow needs an SMS code, the test reads the code the stub issued for that phone number.
 */
package xyz.dorvazo.hby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.listener.WebLinkSpan;
import app.storage.KvStore;
import app.util.AppHelper;
import app.util2.CoroutineUtilsKt;
import kotlin.Pair;
import run.Host;
import run.HostRunner;
import run.ServerRule;
import xyz.dorvazo.hby.ui.WebViewActivity;
import xyz.dorvazo.hby.ui.auth.FirstInAct;
import xyz.dorvazo.hby.ui.auth.LoginAct;
import xyz.dorvazo.hby.ui.auth.RegisterAct;
import xyz.dorvazo.hby.ui.index.IndexAct;
import xyz.dorvazo.hby.ui.index.me.CheckPhoneAct;
import xyz.dorvazo.hby.ui.index.me.UpdatePasswordAct;

/** J2-J6, J32: first start, consent, log-in, sign-up and password reset against stubs/server. */
@RunWith(HostRunner.class)
public class AuthTest {
    /**
     * This is only an upper bound: await returns as soon as the class is on top, so a passing test
     * waits only as long as the app needs.
     */
    static final long WAIT = 30000;

    /**
     * A new stub server and base-URL property are set for each test; server.server is the stub
     * itself, used to read issued SMS codes.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The value is read through the app's own decoder, so assertions see what the app persisted;
     * the consent test expects null for a key the app never wrote.
     */
    static Object stored(Class<?> type, String key) {
        return AppHelper.decodeFromMmkv(KvStore.mmkv, type, key);
    }

    @Test
    public void firstStartShowsTheIntroAndConsentThenLogin() throws Exception {
        Host host = new Host();
        host.launch();
        host.await(FirstInAct.class, WAIT);
        assertTrue(Screens.shown(host, "tvAgree"));
        // the consent text links open WebViewActivity
        Spanned text = (Spanned) ((TextView) host.view("tvContent")).getText();
        // Exactly two link spans are expected, and calling the first span's onClick stands in for
        // a touch on it.
        WebLinkSpan[] links = text.getSpans(0, text.length(), WebLinkSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(host.view("tvContent"));
        assertEquals("http://www.company.example/privacy_policy.html", host.await(WebViewActivity.class, WAIT).getIntent().getStringExtra("url"));
        // Back finishes the web screen, and the host's settle step restarts FirstInAct under it.
        host.back();
        host.await(FirstInAct.class, WAIT);
        // Agreeing stores true and hides the consent panel, but the enter button stays hidden
        // until the intro pager reaches page index 2, which the test jumps to without animation.
        host.click("tvAgree");
        assertEquals(true, stored(Boolean.class, "cacheTermsAgree"));
        assertFalse(Screens.shown(host, "tvAgree"));
        assertFalse(Screens.shown(host, "tvEnter"));
        ((ViewPager2) host.view("viewPager")).setCurrentItem(2, false);
        // This lets the pager's page-change callbacks show tvEnter before it is clicked.
        host.idle(50);
        host.click("tvEnter");
        host.await(LoginAct.class, WAIT);
        assertFalse(Screens.shown(host, "tvAgree"));
        assertEquals(false, stored(Boolean.class, "cacheFirstOpen"));
        // The login screen's policy link opens the same privacy page as the consent text.
        host.click("tvPolicy");
        assertEquals("http://www.company.example/privacy_policy.html", host.await(WebViewActivity.class, WAIT).getIntent().getStringExtra("url"));
    }

    @Test
    public void refusingConsentQuits() throws Exception {
        Host host = new Host();
        host.launch();
        host.await(FirstInAct.class, WAIT);
        host.click("tvCancel");
        // Cancelling consent finishes the only activity, so once settle drops it there is no top
        // activity and no consent key is stored.
        assertNull(host.top());
        assertNull(stored(Boolean.class, "cacheTermsAgree"));
    }

    @Test
    public void passwordLoginStoresTokenBindsPushAndOpensIndex() throws Exception {
        Host host = Screens.loginScreen(new Host());
        // The switch puts the form in password mode, where edtCaptcha holds the password. The eye
        // then toggles the input type between 144 (0x90, visible password) and 128 (0x80, hidden
        // password). The second switch returns to the starting mode before Screens.logIn runs.
        host.click("tvSwitch");
        EditText password = (EditText) host.view("edtCaptcha");
        host.click("ivEye");
        assertEquals(144, password.getInputType());
        host.click("ivEye");
        assertEquals(128, password.getInputType());
        host.click("tvSwitch");
        Screens.logIn(host, "13800000001", "123456");
        host.await(IndexAct.class, WAIT);
        // A successful login leaves a non-empty token, sets the current user, and binds the push
        // account to that user's id.
        assertFalse(((String) stored(String.class, "cacheUserToken")).isEmpty());
        assertEquals("13800000001", CoroutineUtilsKt.currentUser.getPhoneNumber());
        assertEquals(CoroutineUtilsKt.currentUser.getId(), PushServiceFactory.getLocalService().getAccount());
    }

    @Test
    public void smsLoginWithCountdown() throws Exception {
        Host host = Screens.loginScreen(new Host());
        host.type("edtPhone", "13800000002");
        host.click("tvGetCaptcha");
        // After 1.5 s the send button is disabled and shows the remaining seconds as digits
        // followed by "s".
        host.idle(1500);
        TextView send = (TextView) host.view("tvGetCaptcha");
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().matches("\\d+s"));
        host.type("edtCaptcha", server.server.smsCode("13800000002"));
        host.click("ivAgree");
        host.click("tvLogin");
        host.await(IndexAct.class, WAIT);
        assertEquals("13800000002", CoroutineUtilsKt.currentUser.getPhoneNumber());
    }

    @Test
    public void loginChecksAndServerRefusals() throws Exception {
        Host host = Screens.loginScreen(new Host());
        // The checks run in a fixed order, and each refusal is a toast: agreement ticked, then
        // phone format, then a code present, and only then the server. For example, the
        // seven-digit "1380000" enables the button but fails the phone check once the agreement is
        // ticked.
        assertFalse(host.view("tvLogin").isEnabled());
        host.type("edtPhone", "1380000");
        assertTrue(host.view("tvLogin").isEnabled());
        host.click("tvLogin");
        assertEquals("请先勾选用户协议", Host.toast());
        host.click("ivAgree");
        host.click("tvLogin");
        assertEquals("请输入正确的手机号", Host.toast());
        host.type("edtPhone", "13800000001");
        host.click("tvLogin");
        assertEquals("请输入验证码", Host.toast());
        host.type("edtCaptcha", "000000");
        host.click("tvLogin");
        // Local checks toast within click's own idle, but the server's refusal needs the extra
        // second to arrive.
        host.idle(1000);
        assertEquals("验证码错误", Host.toast());
        // In password mode the same order applies: an empty password is refused locally, and a
        // wrong one by the server, leaving no token and the login screen still on top.
        host.click("tvSwitch");
        host.type("edtCaptcha", "");
        host.click("tvLogin");
        assertEquals("请输入密码", Host.toast());
        host.type("edtCaptcha", "wrong1");
        host.click("tvLogin");
        host.idle(1000);
        assertEquals("账号或密码错误", Host.toast());
        assertNull(stored(String.class, "cacheUserToken"));
        assertTrue(host.top() instanceof LoginAct);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        Host host = Screens.loginScreen(new Host());
        // Sign-up takes a name, a stub-issued code, two matching passwords and the agreement, then
        // returns to LoginAct. Logging in with the new account must show the typed name as the
        // nickname.
        host.click("llRegister");
        host.await(RegisterAct.class, WAIT);
        host.type("edtAccount", "赵六");
        host.type("edtPhone", "13900000009");
        host.click("tvGetCaptcha");
        host.idle(500);
        host.type("edtCaptcha", server.server.smsCode("13900000009"));
        host.type("edtPassword", "abc123");
        host.type("edtPasswordAgain", "abc123");
        host.click("ivAgree");
        host.click("tvRegister");
        host.await(LoginAct.class, WAIT);
        Screens.logIn(host, "13900000009", "abc123");
        host.await(IndexAct.class, WAIT);
        assertEquals("赵六", CoroutineUtilsKt.currentUser.getNickname());
    }

    @Test
    public void forgotPasswordResetsItThenLogIn() throws Exception {
        Host host = Screens.loginScreen(new Host());
        host.click("tvSwitch");
        host.click("tvForgotPassword");
        host.await(CheckPhoneAct.class, WAIT);
        host.type("edtPhone", "13800000003");
        host.click("tvGetCaptcha");
        host.idle(500);
        host.type("edtCaptcha", server.server.smsCode("13800000003"));
        host.click("tvNext");
        host.await(UpdatePasswordAct.class, WAIT);
        host.type("edtPassword", "newpass1");
        host.type("edtPasswordAgain", "newpass2");
        // Mismatched passwords are refused locally with a toast, before any request.
        host.click("tvSubmit");
        assertEquals("两次输入密码不一致，请重新输入", Host.toast());
        host.type("edtPasswordAgain", "newpass1");
        host.idle(1000); // past the submit button's click throttle
        host.click("tvSubmit");
        // Success shows as dialog text; tvLeft dismisses it and leads back to LoginAct, where the
        // new password must work.
        Screens.awaitText(host, "tvContent", "密码修改成功");
        host.click("tvLeft");
        host.await(LoginAct.class, WAIT);
        Screens.logIn(host, "13800000003", "newpass1");
        host.await(IndexAct.class, WAIT);
    }
}
