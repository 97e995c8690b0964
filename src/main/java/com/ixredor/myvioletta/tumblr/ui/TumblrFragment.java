/*
 * Builds a grid and fills it through WordpressFragment.load. A background thread fetches the
 * blog's photo posts, then downloads and decodes every 250-pixel photo, and the UI thread sets an
 * adapter over the bitmaps. Any failure in fetching, parsing or downloading leaves the grid empty
 * and shows load's Toast instead.
 */
package com.ixredor.myvioletta.tumblr.ui;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixredor.myvioletta.wordpress.ui.WordpressFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows the photos of the Tumblr blog named by the data string in a grid, read from Tumblr's v1
 * read API (a JavaScript assignment around the JSON).
 */
public class TumblrFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final GridView grid = new GridView(getActivity());
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(250);
        final String url = "http://" + getArguments().getString("data") + ".tumblr.com/api/read/json?type=photo";
        final Activity activity = getActivity();
        WordpressFragment.load(activity, () -> {
            String body = WordpressFragment.read(url);
            // Cuts from the first { to the last } to strip the JavaScript assignment, e.g. "var x
            // = {...};" leaves "{...}"; with no braces, substring(-1, 0) throws and load shows a
            // Toast.
            JSONArray posts = new JSONObject(body.substring(body.indexOf('{'), body.lastIndexOf('}') + 1)).getJSONArray("posts");
            ArrayList<Bitmap> photos = new ArrayList<Bitmap>();
            for (int i = 0; i < posts.length(); i++) {
                // Photos download one at a time in post order; a post without photo-url-250 throws
                // and aborts the whole load.
                try (InputStream in = new URL(posts.getJSONObject(i).getString("photo-url-250")).openStream()) {
                    // decodeStream returns null for data it cannot decode, and that null is added
                    // too.
                    photos.add(BitmapFactory.decodeStream(in));
                }
            }
            return photos;
        }, photos -> grid.setAdapter(new ArrayAdapter<Bitmap>(activity, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = new ImageView(activity);
                view.setImageBitmap(getItem(position));
                return view;
            }
        }));
        return grid;
    }
}
