/*
 * Serves a guide configuration and a small red PNG from a local HTTP server, then checks the
 * dialog the home screen shows for them. Before each test, the server starts on a free loopback
 * port and its /guide address goes into the "guide.url" system property. The app's package info
 * gets a fixed version code, so a test can pick a "ver" equal to it or below it. Each test sets
 * the config field before opening the home screen, then checks the dialog found by ShadowDialog:
 * whether it shows, its close button, its picture size, and what a tap on the picture starts.
 */
package com.valtaza.xlalbumguide.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.HomeActivity;

/** The home screen asks the guide server (served here) and shows m5 as a dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideTest {
    /**
     * Written as both the old and the long version code of the app's package; the tests make a
     * config's "ver" equal to it, or one less, to get a dialog or none.
     */
    private static final int APP_VERSION = 5;

    private HttpServer server;
    private String base;
    /**
     * Written on the test thread and read by the server's handler thread on each /guide request,
     * so volatile lets the handler see the latest value; a test must set it before calling
     * openHome.
     */
    private volatile String config;

    @Before
    public void serve() throws Exception {
        // The bitmap is made and compressed once per test; the PNG bytes stay in memory and are
        // served unchanged on every /pic.png request.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free port; the real port is read back after start to
        // build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler reads config when a request arrives, not when the context is created, so a
        // test can switch configurations between two home-screen openings.
        server.createContext("/guide", ex -> reply(ex, config.getBytes(StandardCharsets.UTF_8)));
        server.createContext("/pic.png", ex -> reply(ex, png.toByteArray()));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // stop() clears this property again so it does not carry over into later tests in the same
        // JVM.
        System.setProperty("guide.url", base + "/guide");

        Application app = RuntimeEnvironment.getApplication();
        // The mutable package info is what Robolectric's package manager reports, so setting both
        // version fields makes either version API return 5.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionCode = APP_VERSION;
        info.setLongVersionCode(APP_VERSION);
        XlAlbumGuider.sGuideBean = null; // the process keeps the first configuration it reads
    }

    @After
    public void stop() {
        System.clearProperty("guide.url");
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    /**
     * The declared length equals the body length, so the client knows where the body ends; closing
     * the response stream in the try block ends the exchange.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange ex, byte[] body) throws java.io.IOException {
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * config(5, "com.example.other", true, false) gives
     * {"ver":5,"pkgOrUrl":"com.example.other","m5":{"show":true,"forceShow":true,"urls":[]}}; the
     * target is inserted without escaping, so it must hold no quote.
     */
    private String config(int ver, String target, boolean forceShow, boolean withPicture) {
        String urls = withPicture ? "[\"" + base + "/pic.png\"]" : "[]";
        return "{\"ver\":" + ver + ",\"pkgOrUrl\":\"" + target + "\",\"m5\":{\"show\":true,\"forceShow\":"
                + forceShow + ",\"urls\":" + urls + "}}";
    }

    /**
     * Polls for up to 10 s: the condition is checked first, then the deadline, then a 10 ms sleep
     * lets the server thread work, then tasks posted to the main looper run.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Opens the home screen and waits until the guide configuration has been read. */
    private HomeActivity openHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The wait ends only once the guide bean is set again, which is why each test clears it
        // before opening the home screen a second time.
        await(() -> XlAlbumGuider.sGuideBean != null);
        // Each call removes one queued intent, so the loop empties the queue and a later
        // getNextStartedActivity returns only what the dialog tap starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the home screen itself started (e.g. a permission request)
        }
        return home;
    }

    @Test
    public void guideShowsItsPictureAndBothTargetsAct() throws Exception {
        // a store target, close button forced
        config = config(APP_VERSION, "com.example.other", true, true);
        HomeActivity home = openHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof XueliGuideDialog);
        assertTrue(dialog.isShowing());
        ImageView content = dialog.findViewById(flc.ast.R.id.ivContent);
        assertEquals(View.VISIBLE, dialog.findViewById(flc.ast.R.id.ivClose).getVisibility());
        // The picture arrives over HTTP after the dialog shows, so its drawable is awaited before
        // the size checks.
        await(() -> content.getDrawable() != null);
        // the picture at the layout's 300dp x 400dp
        float dp = home.getResources().getDisplayMetrics().density;
        // The expected pixels come from the density; at density 2.0 they are 600 wide and 800
        // high.
        assertEquals(Math.round(300 * dp), content.getWidth());
        assertEquals(Math.round(400 * dp), content.getHeight());
        content.performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A package-name target starts a view intent whose data carries that name as its "id"
        // query parameter.
        assertEquals("com.example.other", store.getData().getQueryParameter("id"));

        // an "http" target downloads the APK; no close button unless forced
        XlAlbumGuider.sGuideBean = null;
        // No context on the server handles this path; the test only checks the URI of the download
        // request.
        String apk = base + "/other.apk";
        config = config(APP_VERSION, apk, false, true);
        home = openHome();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(flc.ast.R.id.ivClose).getVisibility());
        dialog.findViewById(flc.ast.R.id.ivContent).performClick();
        assertFalse(dialog.isShowing());
        ShadowDownloadManager downloads =
                shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertNotNull(request);
        assertEquals(apk, shadowOf(request).getUri().toString());
        // An http target starts no screen; the only effect is the one download request.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void olderGuideShowsNothingAndOneWithoutPictureClosesItself() throws Exception {
        // A "ver" one below APP_VERSION leads to no dialog at all.
        config = config(APP_VERSION - 1, "com.example.other", true, true);
        openHome();
        assertNull(ShadowDialog.getLatestDialog());

        XlAlbumGuider.sGuideBean = null;
        // With withPicture false, "urls" is an empty array.
        config = config(APP_VERSION, "com.example.other", true, false);
        openHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Moving the main looper's clock on by 500 ms is enough for the dialog to dismiss itself.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
    }
}
