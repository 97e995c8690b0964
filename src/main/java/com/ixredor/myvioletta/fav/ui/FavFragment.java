/*
 * Lists saved favorites from the "favorites" SharedPreferences, where WordpressFragment.showPost
 * stores each post's content under its title. The titles are read once when the view is created,
 * and a tapped row reopens the same post dialog.
 */
package com.ixredor.myvioletta.fav.ui;

import android.app.ListFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixredor.myvioletta.wordpress.ui.WordpressFragment;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Lists the titles of the saved posts, in title order; tapping one shows the post.
 */
public class FavFragment extends ListFragment {

    /**
     * Kept in the adapter's order so a click position maps back to its title.
     */
    private ArrayList<String> titles;

    /**
     * The favorites store: each saved post's content under its title.
     */
    public static SharedPreferences store(Context context) {
        return context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TreeSet sorts the keys by title; posts saved while this list is showing appear only when
        // the view is created again.
        titles = new ArrayList<String>(new TreeSet<String>(store(getActivity()).getAll().keySet()));
        setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        String title = titles.get(position);
        // The dialog is the same one WordPress posts use, so its Favorite button saves this title
        // and content again, overwriting the entry.
        WordpressFragment.showPost(getActivity(), title, store(getActivity()).getString(title, ""));
    }
}
