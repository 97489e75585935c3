package xyz.dorvazo.hby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.storage.KvStore;
import app.util.AppHelper;
import run.Host;
import run.HostRunner;
import run.ServerRule;

/** J7, J8: the home tab's header and the tenant switch, from the start against the stand-in server. */
@RunWith(HostRunner.class)
public class HomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theHeaderShowsTheTenantAndChoosingAnotherSwitchesIt() throws Exception {
        Host host = new Host();
        Screens.login(host, "13800000001");
        assertEquals("示例安保公司", ((TextView) host.view("tvTopOrgName")).getText().toString());
        Object token = AppHelper.decodeFromMmkv(KvStore.mmkv, String.class, "cacheUserToken");
        host.click("tvTopOrgName");
        TextView other = Screens.awaitText(host, "示例物业公司");
        ((android.view.View) other.getParent()).performClick();
        host.idle(2000);
        assertEquals("示例物业公司", ((TextView) host.view("tvTopOrgName")).getText().toString());
        assertNotEquals(token, AppHelper.decodeFromMmkv(KvStore.mmkv, String.class, "cacheUserToken"));
    }
}
