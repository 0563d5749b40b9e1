/*
 * Hosts the settings screen: inflates a container layout, hides the action bar when one exists,
 * and places a new SettingsFragment into that container.
 */
package com.linecorp.linelite.ui.android.setting;

import android.os.Bundle;

import com.linecorp.linelite.R;

import app.ui.base.BaseActivity;

public class SettingsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        if(getActionBar() != null) {
            getActionBar().hide();
        }
        // Allowing state loss lets the commit run even if the activity state has already been
        // saved.
        getFragmentManager().beginTransaction().replace(R.id.settings_fragment_container, new SettingsFragment()).commitAllowingStateLoss();
    }
}
