/*
 * Plays and stops the radio screen of both apps under Robolectric's ShadowMediaPlayer. Each case
 * opens a MediaFragment, registers media info for the stream it expects and taps the button. It
 * waits through the background resolution until the shadow player reaches STARTED with that data
 * source, then taps again and checks the player was released and cleared. Its calls to AppsTest
 * run that class's static setup, whose proxy serves the playlists.
 */
package com.ixredor.myvioletta.media.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.Button;

import com.ixredor.myvioletta.AppsTest;
import com.ixredor.myvioletta.MainActivity;
import com.ixredor.myvioletta.NavItem;
import com.ixredor.myvioletta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaFragmentTest {

    /**
     * Fields are built per test instance, so each test gets fresh activities with their first ITEM
     * already open.
     */
    private final MainActivity myvioletta = Robolectric.setupActivity(MainActivity.class);
    private final MainActivity cumplices = Robolectric.setupActivity(com.ixredor.cumplicesdeumresgatemusicas.MainActivity.class);

    @Test
    public void playsAndStopsTheRadioEntryOfEachApp() throws Exception {
        for (MainActivity app : new MainActivity[] {myvioletta, cumplices}) {
            // Both apps' config must have an entry named Violetta Radio with this stream; it has
            // no playlist suffix, so resolve returns it unchanged.
            playAndStop((MediaFragment) AppsTest.open(app, "Violetta Radio"), "http://streaming.radionomy.com/ViolettaRadio");
        }
    }

    @Test
    public void playsThePlaylistsFirstStreamOrAnUnreadablePlaylistAsItIs() throws Exception {
        // A PLS resolves to File1, its first entry.
        AppsTest.site("radio.example/list.pls", "[playlist]\nFile1=http://radio.example/one\nTitle1=One\nFile2=http://radio.example/two\n");
        // An M3U resolves to its first line that isn't a # comment.
        AppsTest.site("radio.example/list.m3u", "#EXTM3U\n#EXTINF:-1,Three\nhttp://radio.example/three\n");
        playAndStop(radio(myvioletta, "http://radio.example/list.pls"), "http://radio.example/one");
        playAndStop(radio(cumplices, "http://radio.example/list.m3u"), "http://radio.example/three");
        // gone.pls has no file, so the parser's fallback returns the URL itself and that is
        // played.
        playAndStop(radio(cumplices, "http://radio.example/gone.pls"), "http://radio.example/gone.pls");
    }

    private MediaFragment radio(MainActivity app, String url) {
        // Calls the callback directly with a made-up entry, so any URL can be tried without a
        // drawer row.
        app.onNavigationDrawerItemSelected(0, new NavItem("Radio", 0, NavItem.ITEM, MediaFragment.class, url));
        AppsTest.idle();
        return (MediaFragment) app.getFragmentManager().findFragmentById(R.id.content);
    }

    private void playAndStop(MediaFragment radio, String stream) throws Exception {
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; 1000 is
        // the duration and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Button button = (Button) radio.getView();
        button.performClick();
        // Read right after the tap: play assigns player synchronously, so it is non-null before
        // resolution finishes.
        ShadowMediaPlayer player = Shadow.extract(radio.player);
        // STARTED means the UI thread set the stream, prepared it and started it from the prepared
        // listener.
        AppsTest.waitFor(() -> player.getState() == State.STARTED);
        assertEquals(DataSource.toDataSource(stream), player.getDataSource());
        button.performClick();
        // The second tap runs stop synchronously, so no waiting is needed.
        assertNull(radio.player);
        // release moves the shadow player to END.
        assertEquals(State.END, player.getState());
    }
}
