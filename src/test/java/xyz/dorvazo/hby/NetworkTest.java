/*
 * Tests of the app's network layer: a login through the form, the paged home list loaded with the
 * stored token, the handling of a token the server no longer accepts, and the error shown when the
 * server cannot be reached. waitForRows polls the home list until its adapter has rows or
 * AuthTest.WAIT runs out.
 */
package xyz.dorvazo.hby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.hby.hby.R;
import com.drake.brv.PageRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.util2.CoroutineUtilsKt;
import run.Host;
import run.HostRunner;
import run.ServerRule;
import xyz.dorvazo.hby.ui.auth.LoginAct;
import xyz.dorvazo.hby.ui.index.IndexAct;

/** Issue 3, J29, J30: the app's Net requests against stubs/server, and their failures. */
@RunWith(HostRunner.class)
public class NetworkTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Returns whatever adapter the list has at the deadline, possibly empty or null, so any
     * failure shows up in the caller's assertion and not here.
     */
    static RecyclerView.Adapter<?> waitForRows(Host host) throws Exception {
        long end = System.currentTimeMillis() + AuthTest.WAIT;
        RecyclerView rv = (RecyclerView) host.view("rv");
        while (System.currentTimeMillis() < end && (rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0)) {
            host.idle(100);
        }
        return rv.getAdapter();
    }

    @Test
    public void loginListCallThenExpiredTokenLeadsBackToLogin() throws Exception {
        Host host = Screens.loginScreen(new Host());
        Screens.logIn(host, "13800000001", "123456");
        host.await(IndexAct.class, AuthTest.WAIT);
        // the home list is a paged list call with the stored token
        assertTrue(waitForRows(host).getItemCount() > 0);
        // Once the server expires its tokens, a refresh sends the stored token, which is refused,
        // and the app shows the login-expired dialog.
        server.server.expireTokens();
        ((PageRefreshLayout) host.view("refreshLayout")).refresh();
        Screens.awaitText(host, "tvContent", "登录过期，请重新登录");
        host.click("tvLeft");
        host.await(LoginAct.class, AuthTest.WAIT);
        // LoginAct's start is the log-out clean-up: other screens gone, token, user and push account cleared
        host.back();
        // The back press from LoginAct leaves no activity, which shows every earlier screen was
        // finished.
        assertNull(host.top());
        assertNull(AuthTest.stored(String.class, "cacheUserToken"));
        assertNull(CoroutineUtilsKt.currentUser);
        assertNull(com.alibaba.sdk.android.push.noonesdk.PushServiceFactory.getLocalService().getAccount());
    }

    @Test
    public void unreachableServerShowsTheNetErrorToast() throws Exception {
        Host host = Screens.loginScreen(new Host());
        // Stopping the server before the login request makes the connection fail, so the toast is
        // the app's net_connect_error string.
        server.server.stop();
        Screens.logIn(host, "13800000001", "123456");
        // Polls until any toast appears or AuthTest.WAIT runs out; the assertion then checks its
        // text and that LoginAct stays on top.
        for (long end = System.currentTimeMillis() + AuthTest.WAIT; Host.toast() == null && System.currentTimeMillis() < end; ) {
            host.idle(100);
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_connect_error), Host.toast());
        assertTrue(host.top() instanceof LoginAct);
    }
}
