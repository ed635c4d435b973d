/*
 * Activity whose whole content area is replaced by a new SettingsFragment each time onCreate runs.
 */
package ru.misatix.hippowallpaper;

import android.app.Activity;
import android.os.Bundle;

public class SettingsActivity extends Activity {
    private SettingsFragment settingsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsFragment = new SettingsFragment();
        getFragmentManager().beginTransaction().replace(android.R.id.content, settingsFragment).commit();
    }
}
