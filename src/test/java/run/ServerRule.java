package run;

import org.junit.rules.ExternalResource;

import server.StubServer;

/**
 * Starts the stand-in server (stubs/server) on a free loopback port for one test and points the
 * app's one base-URL setting, the system property hby.server, at it.
 */
public final class ServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(0);
        System.setProperty("hby.server", server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("hby.server");
    }
}
