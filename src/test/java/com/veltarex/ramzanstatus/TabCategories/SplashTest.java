/*
 * Checks Splash's loading against the local content server on a free port. Every section list must
 * be filled from the sample data, in the reverse of the order generalList keeps, and MainActivity
 * must open even when the answer cannot be read or the server returns 404. The shared Gloabls
 * lists are static, so they are cleared before each test to drop items left by earlier ones.
 */
package com.veltarex.ramzanstatus.TabCategories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.veltarex.ramzanstatus.MainAct.Gloabls;
import com.veltarex.ramzanstatus.MainAct.MainActivity;
import com.veltarex.ramzanstatus.Models.DataModel;
import com.veltarex.ramzanstatus.TestLooper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which launch reads back from the server's
        // address.
        server = ContentServer.start(0);
        for (List<?> list : List.of(Gloabls.traavihList, Gloabls.naatList, Gloabls.ramzanList, Gloabls.tilawatList,
                Gloabls.generalList, Gloabls.newsFeedList, Gloabls.photoList)) {
            list.clear();
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Starts Splash against the given path of the server and returns the screen it opens, or null. */
    private Intent launch(String path) throws Exception {
        Gloabls.contentUrl = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // Only create() runs; the test waits on the request, not on the screen.
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        boolean[] finished = {false};
        // The listener on the shared queue sets the flag when any request finishes, with success
        // or error, so the wait also ends for failing loads.
        MainActivity.requestQueue.addRequestFinishedListener(request -> finished[0] = true);
        TestLooper.idleUntil(() -> finished[0]);
        // Returns null if Splash started nothing.
        return shadowOf(splash).getNextStartedActivity();
    }

    private static String names(List<DataModel> list) {
        List<String> names = new ArrayList<>();
        list.forEach(model -> names.add(model.songName));
        return String.join(", ", names);
    }

    @Test
    public void loadsEverySectionNewestFirstThenOpensMainScreen() throws Exception {
        Intent next = launch("/RamzanDb.json");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Each section list reverses the order that generalList keeps below; for example, Traavih
        // Night Two comes before Night One.
        assertEquals("Traavih Night Two, Traavih Night One", names(Gloabls.traavihList));
        assertEquals("Naat Evening, Naat Morning", names(Gloabls.naatList));
        assertEquals("Ramzan Last Ashra, Ramzan Iftar, Ramzan Mubarak", names(Gloabls.ramzanList));
        assertEquals("Tilawat Surah Rahman, Tilawat Surah Yaseen", names(Gloabls.tilawatList));
        assertEquals("Traavih Night One, Traavih Night Two, Naat Morning, Naat Evening, Ramzan Mubarak, "
                + "Ramzan Iftar, Ramzan Last Ashra, Tilawat Surah Yaseen, Tilawat Surah Rahman",
                names(Gloabls.generalList));
        // dateid stays the plain string from the file.
        assertEquals("2026-03-03", Gloabls.naatList.get(0).dateid);
        // Addresses are checked only by their ending, because their start holds the random port.
        assertTrue(Gloabls.ramzanList.get(0).imgUrl.endsWith("/img/ramzan.png"));
        assertEquals("Sehri Times", Gloabls.newsFeedList.get(0).songName);
        assertEquals("This week's times.", Gloabls.newsFeedList.get(0).detail);
        assertTrue(Gloabls.newsFeedList.get(0).titleImage.endsWith("/img/title.png"));
        assertEquals("Blessed Iftar", Gloabls.photoList.get(0).text);
        // Two photos are loaded, though only the first one's text is checked.
        assertEquals(2, Gloabls.photoList.size());
    }

    @Test
    public void badAnswerOrServerErrorStillOpensMainScreen() throws Exception {
        // An image is served where JSON is expected. MainActivity still opens, nothing is added
        // and no toast appears, so an unreadable answer fails silently.
        Intent next = launch("/img/photo.png");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Gloabls.generalList.isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());

        // A 404 does show the connection toast, and MainActivity still opens.
        next = launch("/missing.json");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Could not load the statuses, check the connection", ShadowToast.getTextOfLatestToast());
    }
}
