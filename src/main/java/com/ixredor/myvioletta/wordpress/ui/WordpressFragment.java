/*
 * Lists WordPress posts and supplies helpers the other screens share: showPost draws the post
 * dialog the favorites list also uses, read fetches a URL as text, and load runs network work off
 * the UI thread. onViewCreated builds the API URL from the data string and loads the posts array
 * through load. It then keeps the array in posts and lists the titles in the same order.
 */
package com.ixredor.myvioletta.wordpress.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.ixredor.myvioletta.fav.ui.FavFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * Lists the posts of a WordPress JSON API. The data string is the API's base URL, optionally
 * followed by a comma and a category slug. Tapping a post shows it.
 */
public class WordpressFragment extends ListFragment {

    /**
     * Set only when loading finishes; clicks index into it by list position, which matches because
     * titles are built in array order.
     */
    private JSONArray posts;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String[] data = getArguments().getString("data").split(",");
        final Activity activity = getActivity();
        // With a slug this asks base + "get_category_posts/?slug=news", without one base +
        // "get_recent_posts/"; a reply without a posts array throws a JSONException, which load
        // turns into a Toast.
        load(activity, () -> new JSONObject(read(data.length > 1
                ? data[0] + "get_category_posts/?slug=" + data[1]
                : data[0] + "get_recent_posts/")).getJSONArray("posts"), found -> {
            posts = found;
            ArrayList<String> titles = new ArrayList<String>();
            // A post without a title is listed as an empty string.
            for (int i = 0; i < found.length(); i++) titles.add(found.optJSONObject(i).optString("title"));
            setListAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
        });
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        JSONObject post = posts.optJSONObject(position);
        showPost(getActivity(), post.optString("title"), post.optString("content"));
    }

    /**
     * Shows a post's title and HTML content, with a Favorite button that saves it.
     */
    public static void showPost(final Activity activity, final String title, final String content) {
        // Renders the HTML, e.g. "<p>The <b>first</b> article</p>" reads "The first article";
        // Favorite stores content under title, so a second post with the same title replaces the
        // first.
        new AlertDialog.Builder(activity).setTitle(title)
                .setMessage(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY))
                .setPositiveButton("Favorite", (dialog, which) ->
                        FavFragment.store(activity).edit().putString(title, content).apply())
                .show();
    }

    /**
     * Reads the whole body into memory as UTF-8; an HTTP error status surfaces as an IOException
     * from openStream.
     */
    public static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /**
     * Runs work off the main thread, then hands its result to done on the main thread; a failure
     * shows a short Toast instead.
     */
    public static <T> void load(final Activity activity, final Callable<T> work, final Consumer<T> done) {
        // Starts a new thread for each call.
        new Thread(() -> {
            try {
                final T result = work.call();
                // The result reaches done only through runOnUiThread, so done may touch views.
                activity.runOnUiThread(() -> done.accept(result));
            } catch (Exception e) {
                // Catches everything work throws, runtime exceptions included; a null message
                // shows as "null".
                activity.runOnUiThread(() -> Toast.makeText(activity, "Could not load: " + e.getMessage(), Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
