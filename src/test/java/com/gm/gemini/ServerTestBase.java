package com.gm.gemini;

import static com.gm.gemini.AppDriver.serve;
import static com.gm.gemini.AppDriver.stopServing;

import org.junit.After;
import org.junit.Before;

import server.StubServer;
import unnamed.DemoMode;

/** A test that runs against its own stand-in of the web services and leaves demo mode reset. */
public abstract class ServerTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = serve();
    }

    @After
    public void stopServer() throws Exception {
        DemoMode.getInstance().reset();
        stopServing(server);
    }

    /** Turns demo mode off before and after each test, keeping the rest of its state. */
    public abstract static class DemoModeOff extends ServerTestBase {

        @Override
        public void startServer() throws Exception {
            DemoMode.getInstance().setActive(false);
            super.startServer();
        }

        @Override
        public void stopServer() throws Exception {
            stopServing(server);
            DemoMode.getInstance().setActive(false);
        }
    }
}
