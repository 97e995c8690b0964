/*
 * Single callback receiving an int section and the selected NavItem.
 */
package com.ixredor.myvioletta;

public interface NavDrawerCallback {
	void onNavigationDrawerItemSelected(int section, NavItem navItem);
}
