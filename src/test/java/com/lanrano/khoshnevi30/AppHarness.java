package com.lanrano.khoshnevi30;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanrano.khoshnevi30.Utils.DetectSimCart;
import com.sun.net.httpserver.HttpServer;

import catalog.CatalogServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** What the tests share: a catalog served as the app's HTTP proxy, and the main looper run. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected static final File DATA = new File("stubs/server/catalog.xml");
    private HttpServer server;

    @Before
    public void forgetSim() throws Exception {
        // DetectSimCart keeps the first context it is given, which is gone with each test's app
        Field instance = DetectSimCart.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Serves the data file through the catalog stand-in; null serves a catalog with nothing in it. */
    protected void serve(File data) throws Exception {
        if (data == null) {
            data = File.createTempFile("empty", ".xml");
            data.deleteOnExit();
            Files.writeString(data.toPath(), "<Catalog><Categories/><Videos/></Catalog>");
        }
        proxyTo(CatalogServer.start(data, 0));
    }

    protected void proxyTo(HttpServer proxy) {
        stopServer();
        server = proxy;
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
    }

    /** Runs the main looper, its clock 100 ms on a step, until done holds (10 s at most). */
    protected static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Whether the ad service stand-in was asked for this call. */
    protected static boolean adCalled(String call) {
        return ShadowLog.getLogsForTag("PTAManager").stream().anyMatch(log -> log.msg.equals(call));
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
