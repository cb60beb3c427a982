package com.sdk.tysdk.handle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sdk.tysdk.ui.TYAppService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import platform.PlatformServer;

/** Starts the platform server stand-in and points the SDK, a library here, at it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class ServerTestBase {
    protected PlatformServer server;

    @Before
    public void startServer() throws Exception {
        server = new PlatformServer(0);
        System.setProperty("tysdk.server", server.address());
        TYAppService.sNewInitSdkBean = null;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("tysdk.server");
    }

    /** Runs the main looper until the condition holds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the main looper a while after the server got n requests, for answers that call nothing back. */
    protected void settle(int n) throws InterruptedException {
        await(() -> server.requests.size() >= n);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
