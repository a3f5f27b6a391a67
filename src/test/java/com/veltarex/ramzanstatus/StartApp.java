/*
 * Runs the whole app start under Robolectric against a local content server on port 8089. Splash
 * loads from that server and asks to start MainActivity, which is then built from Splash's own
 * intent. The code waits a fixed two seconds for images, stops the server and prints each tab's
 * title. When native graphics are on, it also draws the window into a PNG under target.
 */
package com.veltarex.ramzanstatus;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;
import com.veltarex.ramzanstatus.MainAct.Gloabls;
import com.veltarex.ramzanstatus.MainAct.MainActivity;
import com.veltarex.ramzanstatus.TabCategories.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;

import contentserver.ContentServer;

/**
 * The start command (./start; not one of the tests): launches the app under Robolectric as Android
 * would, Splash first, against the content server's stand-in on 127.0.0.1:8089; prints the tab
 * titles of the MainActivity that Splash opens and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = ContentServer.start(8089);
        // This is set before Splash is built, so the address is in place from Splash's first step.
        Gloabls.contentUrl = "http://127.0.0.1:8089/RamzanDb.json";
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(Splash.class).setup().get());
        // Idles until Splash asks to start another activity. Peeking leaves that intent in place
        // for the next line to take.
        TestLooper.idleUntil(() -> splash.peekNextStartedActivity() != null);
        // MainActivity is built from Splash's intent, as the system would build it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splash.getNextStartedActivity()).setup().get();
        // The looper keeps running for two seconds of wall time so image responses can arrive and
        // be shown.
        long imagesLoaded = System.currentTimeMillis() + 2000;
        TestLooper.idleUntil(() -> System.currentTimeMillis() > imagesLoaded);
        // The server stops only after the wait, because images are still being fetched from it
        // until then.
        server.stop(0);

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + tabs.getTabAt(i).getText());
        }
        // Only the NATIVE graphics mode produces real pixels. Any other mode ends after the tab
        // titles.
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("No PNG: Robolectric's native graphics run on Linux x86_64 only.");
            return;
        }
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which exists because setup() has
        // already made the window visible.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }
}
