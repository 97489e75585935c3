package xyz.dorvazo.hby;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.util.AppHelper;
import kotlin.Pair;
import run.Host;
import run.HostRunner;
import xyz.dorvazo.hby.ui.auth.LoginAct;
import xyz.dorvazo.hby.ui.index.IndexAct;

/** J1: the launcher routes by the stored token, through App and SplashAct as the manifest joins them. */
@RunWith(HostRunner.class)
public class StartTest {

    @Test
    public void withoutTokenTheStartOpensLogin() throws Exception {
        Host host = new Host();
        host.launch();
        host.await(LoginAct.class, 20000);
        assertTrue(host.view("tvLogin").isShown());
        // consent not given yet: the first-start popup is up
        assertTrue(host.view("tvAgree").isShown());
    }

    @Test
    public void withTokenTheStartOpensTheMainScreen() throws Exception {
        AppHelper.putAllToMmkv(new Pair<>("cacheUserToken", "token-of-a-login"));
        Host host = new Host();
        host.launch();
        host.await(IndexAct.class, 20000);
    }
}
