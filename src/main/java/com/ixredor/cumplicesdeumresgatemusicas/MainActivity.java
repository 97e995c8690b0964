/*
 * Runs the myvioletta drawer activity on this package's Config list; selections go through this
 * class's own callback, which only hands them to the parent.
 */
package com.ixredor.cumplicesdeumresgatemusicas;

import java.util.List;

/**
 * This app's start: the myvioletta MainActivity over this package's Config and NavDrawerCallback.
 */
public class MainActivity extends com.ixredor.myvioletta.MainActivity implements NavDrawerCallback {

    @Override
    protected List<NavItem> configuration() {
        return Config.configuration();
    }

    @Override
    protected void select(int position) {
        // The cast needs every configured entry to be this package's NavItem.
        onNavigationDrawerItemSelected(position, (NavItem) items.get(position));
    }

    @Override
    public void onNavigationDrawerItemSelected(int section, NavItem navItem) {
        super.onNavigationDrawerItemSelected(section, navItem);
    }
}
