/*
 * Drives both apps end to end in Robolectric. A static block starts SiteStub on a free port and
 * makes it the JVM-wide http proxy, site writes pages into its directory, and open, list and tap
 * click through drawers and lists. Background loads run on real threads, so waitFor polls a
 * condition while idling the main looper to deliver their runOnUiThread results. MediaFragmentTest
 * reuses open, site, idle and waitFor.
 */
package com.ixredor.myvioletta;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ListFragment;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.SiteStub;

/**
 * Both apps from their MainActivity, with the stand-in site server as their http proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    /**
     * Shared by every test in the JVM, so files from one test stay for the next; the tests here
     * write under distinct host names.
     */
    static final File SITE;

    static {
        try {
            SITE = Files.createTempDirectory("site").toFile();
            System.setProperty("http.proxyHost", "localhost");
            // Port 0 lets the server pick a free port, which is then read back.
            System.setProperty("http.proxyPort", "" + SiteStub.start(0, SITE).getAddress().getPort());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * setupActivity runs create, start and resume, so the first ITEM entry is already opened.
     */
    static Activity myvioletta() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    static Activity cumplices() {
        return Robolectric.setupActivity(com.ixredor.cumplicesdeumresgatemusicas.MainActivity.class);
    }

    public static void site(String path, String text) throws Exception {
        Files.createDirectories(new File(SITE, path).getParentFile().toPath());
        // ISO-8859-1 maps each char to one byte, so site can also write binary files read the same
        // way, such as the PNG below.
        Files.writeString(new File(SITE, path).toPath(), text, ISO_8859_1);
    }

    /** Selects the drawer entry with this text or data string; returns the fragment it shows. */
    public static Fragment open(Activity app, String key) {
        ListView drawer = app.findViewById(R.id.drawer);
        for (int i = 0; i < drawer.getCount(); i++) {
            NavItem item = (NavItem) drawer.getItemAtPosition(i);
            // Matching on data finds a Tumblr entry by blog name and a WordPress entry by API URL;
            // SECTION rows are skipped even if their text matches.
            if (item.type != NavItem.SECTION && (key.equals(item.text) || key.equals(item.data))) {
                // Calls the drawer's listener, and so MainActivity.select, with this position.
                drawer.performItemClick(null, i, i);
                // Commits the pending fragment transaction so findFragmentById sees the new
                // fragment.
                idle();
                return app.getFragmentManager().findFragmentById(R.id.content);
            }
        }
        // No matching entry fails the test with the key as its message.
        throw new AssertionError(key);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 seconds, idling each time so callbacks posted from
        // background threads run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Checks once more after the loop, so a timeout fails here.
        assertTrue(done.getAsBoolean());
    }

    private static ListFragment list(Activity app, String entry, String... titles) throws Exception {
        ListFragment fragment = (ListFragment) open(app, entry);
        // The adapter is set only after the background load finishes.
        waitFor(() -> fragment.getListAdapter() != null);
        ListAdapter adapter = fragment.getListAdapter();
        // Count and order must match exactly; SiteStub sorts posts by file name.
        assertEquals(titles.length, adapter.getCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], adapter.getItem(i));
        return fragment;
    }

    /** Taps the post at position; returns the text of the dialog that shows it. */
    private static String tap(ListFragment fragment, int position) {
        // Triggers onListItemClick, which opens the post dialog.
        fragment.getListView().performItemClick(null, position, position);
        idle();
        // trim drops whitespace the HTML rendering may add around paragraphs.
        return ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().trim();
    }

    @Test
    public void myviolettaDrawerOpensEachEntry() {
        drawer(myvioletta(), Config.configuration());
    }

    @Test
    public void cumplicesDrawerOpensEachEntry() {
        drawer(cumplices(), com.ixredor.cumplicesdeumresgatemusicas.Config.configuration());
    }

    private void drawer(Activity app, List<? extends NavItem> config) {
        // Lets the first selection made in onCreate commit before the content is checked.
        idle();
        ListView drawer = app.findViewById(R.id.drawer);
        // One drawer row per config entry, sections included.
        assertEquals(config.size(), drawer.getCount());
        // The start screen must be the first ITEM in config order, as onCreate picks it.
        NavItem first = config.stream().filter(item -> item.type == NavItem.ITEM).findFirst().get();
        assertEquals(first.fragment, app.getFragmentManager().findFragmentById(R.id.content).getClass());
        for (int i = 0; i < config.size(); i++) {
            NavItem item = config.get(i);
            assertEquals(item.text, ((TextView) drawer.getAdapter().getView(i, null, drawer)).getText().toString());
            // SECTION rows must be disabled, ITEM and EXTRA rows enabled.
            assertEquals(item.type != NavItem.SECTION, drawer.getAdapter().isEnabled(i));
            if (item.type == NavItem.SECTION) continue;
            // Opens each non-section entry in turn, checking its fragment class, "data" argument
            // and title.
            drawer.performItemClick(null, i, i);
            idle();
            Fragment fragment = app.getFragmentManager().findFragmentById(R.id.content);
            assertEquals(item.fragment, fragment.getClass());
            assertEquals(item.data, fragment.getArguments().getString("data"));
            assertEquals(item.text, app.getTitle().toString());
        }
    }

    @Test
    public void articlesListRecentOrCategoryPostsAndShowOne() throws Exception {
        // Two categories under one host; get_recent_posts lists both posts, sorted by title across
        // categories.
        site("articles-two.example/news/Alpha.html", "<p>The <b>first</b> article</p>");
        site("articles-two.example/violetta-letras/Beta.html", "Words");
        // A second host where only the violetta-letras category should be listed.
        site("lyrics-two.example/violetta-letras/Song.html", "La la");
        site("lyrics-two.example/other/Not a song.html", "No");
        Activity app = myvioletta();
        // The recent-posts listing; tapping Alpha shows its HTML as plain text.
        assertEquals("The first article", tap(list(app, "http://articles-two.example/api/", "Alpha", "Beta"), 0));
        assertEquals("Alpha", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Base URL, a comma and a slug select get_category_posts.
        list(app, "http://lyrics-two.example/api/,violetta-letras", "Song");
    }

    @Test
    public void imagesShowEachBlogsPhotosOrAToast() throws Exception {
        // Read as ISO-8859-1 so site writes back the same bytes.
        String png = Files.readString(new File("src/main/res/drawable/ic_details.png").toPath(), ISO_8859_1);
        for (String photo : new String[] {"sample-blog-e.tumblr.com/1.png", "sample-blog-e.tumblr.com/2.png", "sample-blog-a.tumblr.com/3.png"}) {
            site(photo, png);
        }
        // sample-blog-e has two photo files and sample-blog-a one, so each count shows the blog
        // name picked the right directory.
        images(myvioletta(), "sample-blog-e", 2);
        images(cumplices(), "sample-blog-a", 1);
        // Clears earlier toasts so the wait below sees only a new one.
        ShadowToast.reset();
        open(myvioletta(), "sample-blog-f");
        // sample-blog-f has no directory, so SiteStub answers 404, read throws, and load shows its
        // Toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private void images(Activity app, String blog, int photos) throws Exception {
        // TumblrFragment's view is the grid itself.
        GridView grid = (GridView) open(app, blog).getView();
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(photos, grid.getAdapter().getCount());
        // Each item must be a decoded bitmap; a null from decodeStream would throw here.
        for (int i = 0; i < photos; i++) assertEquals(1, ((Bitmap) grid.getAdapter().getItem(i)).getWidth());
    }

    @Test
    public void favoritesListSavedPostsUntilSettingsClearsThem() throws Exception {
        // Three posts in one category, which the list shows sorted by title.
        site("lyrics-one.example/a/First.html", "<i>One</i>");
        site("lyrics-one.example/a/Second.html", "Two");
        site("lyrics-one.example/a/Third.html", "Three");
        Activity app = cumplices();
        ListFragment lyrics = list(app, "http://lyrics-one.example/api/", "First", "Second", "Third");
        // Saves Second and then First; the favorites list sorts them back to First, Second.
        for (int position : new int[] {1, 0}) {
            tap(lyrics, position);
            // BUTTON_POSITIVE is showPost's Favorite button, which stores the title and content.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // The favorite is stored as HTML and shown rendered, so "<i>One</i>" reads "One".
        assertEquals("One", tap(list(app, "Favorites", "First", "Second"), 0));
        ((ListView) open(app, "Settings").getView().findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        // After the Settings click cleared the store, Favorites lists no titles.
        list(app, "Favorites");
    }
}
