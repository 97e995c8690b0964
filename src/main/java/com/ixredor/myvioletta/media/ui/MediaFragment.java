/*
 * A single button toggles playback, and player is the one piece of state: non-null means playing
 * or starting. play creates the player at once, resolves the playlist on a background thread, then
 * on the UI thread gives the stream to the player, which starts once it is prepared. stop releases
 * the player and clears the field, and onDestroyView does the same.
 */
package com.ixredor.myvioletta.media.ui;

import android.app.Activity;
import android.app.Fragment;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.ixredor.myvioletta.media.M3UParser;
import com.ixredor.myvioletta.media.PLSParser;

import java.io.IOException;

/**
 * The radio screen: Play resolves the entry's stream URL and plays it; Stop, or leaving the
 * screen, releases the player.
 */
public class MediaFragment extends Fragment {

    /**
     * Package-private and read by MediaFragmentTest; null whenever nothing is playing or starting.
     */
    MediaPlayer player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Button button = new Button(getActivity());
        button.setText("Play");
        button.setOnClickListener(v -> {
            // The toggle goes by player, not by the button text; play sets player before it
            // returns, so a tap during resolution already stops.
            if (player == null) {
                play(getArguments().getString("data"));
                button.setText("Stop");
            } else {
                stop();
                button.setText("Play");
            }
        });
        return button;
    }

    /**
     * @return The first playable URL of a .pls or .m3u playlist, or the url itself.
     */
    protected String resolve(String url) {
        // Runs on the background thread, since the parsers read the playlist over the network.
        if (url.endsWith(".pls")) return new PLSParser().getRawUrl(url).getFirst();
        if (url.endsWith(".m3u")) return new M3UParser().getRawUrl(url).getFirst();
        return url;
    }

    private void play(final String url) {
        // player is set before the thread starts, so Stop works while the URL is still resolving;
        // mp keeps this attempt's player for the check below.
        final MediaPlayer mp = player = new MediaPlayer();
        final Activity activity = getActivity();
        new Thread(() -> {
            String stream = resolve(url);
            activity.runOnUiThread(() -> {
                // A released mp must not be touched.
                if (player != mp) return; // stopped while resolving
                try {
                    mp.setDataSource(stream);
                    // The player starts only after asynchronous preparation ends, which keeps the
                    // UI thread free.
                    mp.setOnPreparedListener(MediaPlayer::start);
                    mp.prepareAsync();
                } catch (IOException e) {
                    // After this failure player stays set and the button reads Stop, so the next
                    // tap releases the player.
                    Toast.makeText(activity, "Could not play " + stream, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private void stop() {
        // Needs a non-null player; clearing the field is what makes the next tap play again.
        player.release();
        player = null;
    }

    @Override
    public void onDestroyView() {
        // Frees the player when the screen goes away and keeps to stop's non-null precondition.
        if (player != null) stop();
        super.onDestroyView();
    }
}
