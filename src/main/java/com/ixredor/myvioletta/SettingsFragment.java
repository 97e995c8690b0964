/*
 * Shows the settings from res/xml/settings.xml; a click there wipes the favorites store that
 * FavFragment lists.
 */
package com.ixredor.myvioletta;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.ixredor.myvioletta.fav.ui.FavFragment;

/**
 * Settings from res/xml/settings.xml; its one entry, Clear favorites, empties the favorites store.
 */
public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        FavFragment.store(getActivity()).edit().clear().apply();
        return true;
    }
}
