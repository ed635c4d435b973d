/*
 * Runs the launcher and settings activities under Robolectric. The launcher should ask the system
 * to preview this package's live wallpaper and then finish. The manifest should declare exactly
 * one wallpaper service, guarded by the bind permission. The settings screen should show its
 * preferences with their defaults, write edits straight through to the default shared preferences,
 * and end with an ad row whose ad view is destroyed when the row is built again.
 */
package ru.misatix.hippowallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LauncherAndSettingsTest {

	@Test
	public void launcherOpensTheWallpaperPreviewAndFinishes() {
		// setup() takes the activity through to resumed, so anything it starts in onCreate or
		// onResume is recorded by the shadow.
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

		Intent started = shadowOf(activity).getNextStartedActivity();
		// The component is named by package and class, so changing the application id or the
		// service's class breaks this test.
		ComponentName wallpaper = new ComponentName("ru.misatix.hippowallpaper", HippoWallpaperService.class.getName());
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
		assertEquals(wallpaper, started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(activity.isFinishing());

		// Asks the package manager, which is filled from the merged manifest, for this package's
		// services that answer the wallpaper interface. Exactly one must answer, and it must
		// require BIND_WALLPAPER, as the wallpaper system requires.
		List<ResolveInfo> services = activity.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(activity.getPackageName()), 0);
		assertEquals(1, services.size());
		assertEquals(wallpaper.getClassName(), services.get(0).serviceInfo.name);
		assertEquals("android.permission.BIND_WALLPAPER", services.get(0).serviceInfo.permission);
	}

	@Test
	public void settingsShowThePreferencesWithTheirDefaultsThenTheAdRow() {
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// SettingsActivity is expected to put its fragment in android.R.id.content; a different
		// container makes this lookup return null.
		PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
		PreferenceScreen screen = fragment.getPreferenceScreen();

		// Six top-level entries: the first is the showCurrentPhase box and the last, at index 5,
		// is the row SettingsFragment appends.
		assertEquals(6, screen.getPreferenceCount());
		CheckBoxPreference showCurrentPhase = (CheckBoxPreference) screen.getPreference(0);
		assertEquals("showCurrentPhase", showCurrentPhase.getKey());
		assertTrue(showCurrentPhase.isChecked());
		// List values are strings, so the defaults compare as "0" and "2", not as ints.
		assertEquals("0", ((ListPreference) screen.findPreference("selectedMoonPhase")).getValue());
		assertEquals("2", ((ListPreference) screen.findPreference("selectedCloudSpeed")).getValue());
		assertTrue(((CheckBoxPreference) screen.findPreference("animateHippo")).isChecked());
		assertTrue(((CheckBoxPreference) screen.findPreference("doubleTap")).isChecked());

		// setChecked and setValue persist at once, which the reads from the default shared
		// preferences below check.
		showCurrentPhase.setChecked(false);
		((ListPreference) screen.findPreference("selectedMoonPhase")).setValue("6");
		SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(activity);
		assertFalse(stored.getBoolean("showCurrentPhase", true));
		// The values written differ from the defaults, so a write that never reached storage fails
		// these asserts.
		assertEquals("6", stored.getString("selectedMoonPhase", "0"));

		AdPreference ad = (AdPreference) screen.getPreference(5);
		// The test expects a new LinearLayout row whose first child is the AdView.
		View row = ad.getView(null, new FrameLayout(activity));
		assertTrue(row instanceof LinearLayout);
		assertTrue(((LinearLayout) row).getChildAt(0) instanceof AdView);

		AdView first = (AdView) ((LinearLayout) row).getChildAt(0);
		// Building the row a second time must destroy the previous AdView; the AdView class used
		// here records that in its private destroyed field, which is read by reflection.
		ad.getView(null, new FrameLayout(activity));
		assertTrue("the replaced ad view is destroyed", (Boolean) ReflectionHelpers.getField(first, "destroyed"));
	}
}
