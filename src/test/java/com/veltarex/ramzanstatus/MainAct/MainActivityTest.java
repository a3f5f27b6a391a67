/*
 * Drives MainActivity under Robolectric with the shared Gloabls lists filled by hand, as if
 * loading had already run. It checks the six tabs, the banner, search, the drawer rows and the
 * intents they start, and the exit prompt. Each test gets a fresh activity built after the lists
 * are filled, so its fragments find them full. Filtering and the drawer animation finish on later
 * looper passes, so the tests wait for them with TestLooper instead of assuming they are done.
 */
package com.veltarex.ramzanstatus.MainAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.android.volley.toolbox.Volley;
import com.veltarex.ramzanstatus.Models.DataModel;
import com.veltarex.ramzanstatus.Models.NewsModel;
import com.veltarex.ramzanstatus.PhotoModel;
import com.veltarex.ramzanstatus.R;
import com.veltarex.ramzanstatus.TestLooper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    /**
     * Replaces the section list's contents and also appends each item to generalList, which
     * start() clears once beforehand. generalList therefore ends with all six names in section
     * order (1 Tilawat, 2 Ramzan, 1 Traavih, 2 Naat), which is the count the search grid expects.
     */
    private static void fill(ArrayList<DataModel> list, String... names) {
        list.clear();
        for (String name : names) {
            DataModel model = new DataModel();
            model.songName = name;
            list.add(model);
            Gloabls.generalList.add(model);
        }
    }

    @Before
    public void start() {
        // As Splash leaves things: the request queue made and the lists filled.
        MainActivity.requestQueue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        Gloabls.generalList.clear();
        fill(Gloabls.tilawatList, "Tilawat Yaseen");
        fill(Gloabls.ramzanList, "Ramzan Iftar", "Ramzan Sehri");
        fill(Gloabls.traavihList, "Traavih Night");
        fill(Gloabls.naatList, "Naat Madina", "Naat Noor");
        NewsModel news = new NewsModel();
        news.songName = "Moon Sighted";
        Gloabls.newsFeedList.clear();
        Gloabls.newsFeedList.add(news);
        PhotoModel photo = new PhotoModel();
        photo.text = "Blessed Iftar";
        Gloabls.photoList.clear();
        Gloabls.photoList.add(photo);
        // setup() runs the activity through create, start and resume, so the tabs, pager and
        // fragments exist before any test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Builds a fresh view for position 0, with no recycled cell, and reads its name field. This
     * works for any adapter whose cells carry R.id.name.
     */
    private static String firstName(AdapterView<?> list) {
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void sixTabsFollowThePagerAndShowTheirLists() {
        // The tab order is trend, photo, then the four video sections. The sizes match what
        // start() filled: two Ramzan items and two Naat items.
        String[] titles = {"Trend", "Photo Status", "Tilawat", "Ramzan", "Traavih", "Naat"};
        String[] firstNames = {"Moon Sighted", "Blessed Iftar", "Tilawat Yaseen", "Ramzan Iftar", "Traavih Night", "Naat Madina"};
        int[] sizes = {1, 1, 1, 2, 1, 2};
        assertEquals(6, activity.tabLayout.getTabCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], activity.tabLayout.getTabAt(i).getText().toString());
            // Selecting a tab must move the pager to the same index. The lines after the loop
            // check the reverse link, from pager to tab.
            activity.tabLayout.getTabAt(i).select();
            assertEquals(i, activity.viewPager.getCurrentItem());
            // The fragment at index i belongs to tab i. Its list is found by the shared gridView
            // id.
            AdapterView<?> list = activity.fragmentList.get(i).getView().findViewById(R.id.gridView);
            assertEquals(sizes[i], list.getAdapter().getCount());
            assertEquals(firstNames[i], firstName(list));
        }
        activity.viewPager.setCurrentItem(2);
        assertEquals(2, activity.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void bannerLoadsItsAdRequest() {
        // The banner reads "Ad" only after loadAd has run, so this shows that the activity built
        // and loaded a request.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void searchShowsAllVideosAndFiltersByName() throws Exception {
        AdapterView<?> grid = activity.findViewById(R.id.searchGrid);
        EditText edit = activity.findViewById(R.id.searchEdit);
        View tabs = activity.findViewById(R.id.fragmentcontainer);
        // Text typed while search is closed must not open the grid.
        edit.setText("zzz");
        assertEquals(View.GONE, grid.getVisibility());

        activity.findViewById(R.id.searchlayout).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, tabs.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchheader).getVisibility());
        // Six is every item in generalList. The "zzz" typed before opening does not narrow what is
        // first shown.
        assertEquals(6, grid.getAdapter().getCount());

        edit.setText("RAMZAN");
        // Filtering completes on a later looper pass, so the test idles until the count settles.
        // Upper-case "RAMZAN" matching two items shows that case is ignored.
        TestLooper.idleUntil(() -> grid.getAdapter().getCount() == 2);
        assertEquals("Ramzan Iftar", firstName(grid));
        edit.setText("");
        TestLooper.idleUntil(() -> grid.getAdapter().getCount() == 6);

        // Closing search must hide the grid and bring back both the tab container and the dummy
        // view.
        activity.findViewById(R.id.crossbtn).performClick();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dummy).getVisibility());
    }

    @Test
    public void menuOpensDrawerWithFiveRows() throws Exception {
        // The drawer slides open over several frames. computeScroll advances its animation on each
        // pass until it reports open.
        activity.menubtn.performClick();
        TestLooper.idleUntil(() -> {
            activity.drawerLayout.computeScroll();
            return activity.drawerLayout.isDrawerOpen(GravityCompat.START);
        });
        // These names must match exactly, including the double space and the trailing space.
        String[] names = {"Privacy Policy", "Request  Status", "Share (v1.0) ", "Rate Us", "More Apps"};
        Adapter rows = activity.listView.getAdapter();
        assertEquals(5, rows.getCount());
        for (int i = 0; i < 5; i++) {
            TextView row = (TextView) rows.getView(i, null, activity.listView);
            assertEquals(names[i], row.getText().toString());
            // Index 0 of the compound drawables is the left slot, where DrawerAdapter puts the
            // icon.
            assertNotNull(row.getCompoundDrawables()[0]);
        }
    }

    /**
     * Clicks the drawer row at the given position and returns the next activity the click started,
     * or null if it started none.
     */
    private Intent clickRow(int position) {
        activity.listView.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerRowsStartTheirActions() {
        assertEquals("https://policy.example/privacy", clickRow(0).getDataString());

        // Row 1 starts nothing at first and shows a dialog instead. Only the dialog's positive
        // button sends the request, wrapped in an outer intent that carries the mail intent as
        // EXTRA_INTENT.
        assertEquals(null, clickRow(1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Request Ramzan Status", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the button's click handling finish before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getScheme());
        assertEquals("requests@mail.example", email.getData().getSchemeSpecificPart());
        assertEquals("Islamic Status (v 1.0)", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // Share is wrapped the same way, and its text must end with the app's store id.
        Intent share = clickRow(2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.veltarex.ramzanstatus"));

        assertEquals("market://details?id=com.veltarex.ramzanstatus", clickRow(3).getDataString());
        // More Apps opens the developer's store page with a plain view intent.
        Intent more = clickRow(4);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", more.getDataString());
    }

    @Test
    public void rateFallsBackToWebPageWhereNoAppTakesMarket() {
        // With checkActivities on, starting an intent that no activity resolves fails. Only this
        // web page is registered, so the market link fails and Rate Us must fall back to it.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.veltarex.ramzanstatus"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web.getDataString(), clickRow(3).getDataString());
    }

    @Test
    public void backAsksBeforeExitAndNoStays() {
        // Back shows an exit prompt instead of finishing at once. The negative button must leave
        // the activity running.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
    }
}
