/*
 * Builds the navigation drawer from configuration() and swaps fragments into the content area as
 * entries are picked. onCreate stores the list in items, binds it to the drawer, and on a fresh
 * start opens the first ITEM entry. Every selection, by click or by code, goes through select and
 * then onNavigationDrawerItemSelected, which creates the entry's fragment class with the data
 * string as its "data" argument and shows the entry's text as the title.
 */
package com.ixredor.myvioletta;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the Config entries in the drawer beside the content area, and opens the selected entry's
 * fragment there with the entry's data string as its "data" argument.
 */
public class MainActivity extends Activity implements NavDrawerCallback {

    /**
     * Filled in onCreate from configuration(); drawer positions are indexes into this list, which
     * holds because the adapter gets the entries in the same order.
     */
    protected List<? extends NavItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        items = configuration();
        ListView drawer = findViewById(R.id.drawer);
        // The adapter gets a copy of items, so replacing entries in items after onCreate doesn't
        // reach the drawer.
        drawer.setAdapter(new ArrayAdapter<NavItem>(this, android.R.layout.simple_list_item_1, new ArrayList<NavItem>(items)) {
            @Override
            public boolean isEnabled(int position) {
                // SECTION rows are headers and can't be clicked; ITEM and EXTRA rows both can.
                return getItem(position).type != NavItem.SECTION;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).text);
                // An icon of 0 leaves the row without a left drawable.
                view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).icon, 0, 0, 0);
                return view;
            }
        });
        drawer.setOnItemClickListener((parent, view, position, id) -> select(position));
        // Only on a fresh start, since after a restore the fragment manager brings back the shown
        // fragment; if no entry is an ITEM, the content area stays empty.
        for (int i = 0; savedInstanceState == null && i < items.size(); i++) {
            if (items.get(i).type == NavItem.ITEM) {
                select(i);
                break;
            }
        }
    }

    /**
     * Subclasses override this to supply their own entry list.
     */
    protected List<? extends NavItem> configuration() {
        return Config.configuration();
    }

    protected void select(int position) {
        onNavigationDrawerItemSelected(position, items.get(position));
    }

    @Override
    public void onNavigationDrawerItemSelected(int section, NavItem navItem) {
        Bundle args = new Bundle();
        args.putString("data", navItem.data);
        // fragment must be a Fragment subclass with a public no-argument constructor; a SECTION's
        // null fragment never gets here because its row is disabled.
        Fragment fragment = Fragment.instantiate(this, navItem.fragment.getName(), args);
        getFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        setTitle(navItem.text);
    }
}
