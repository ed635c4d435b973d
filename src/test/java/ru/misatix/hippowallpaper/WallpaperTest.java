/*
 * Drives the wallpaper through StartWallpaper.start and run, and checks the results, mostly by
 * reading private fields with reflection. The tests cover the layout for the screen, texture
 * upload and re-upload after a new surface, the wait when the wallpaper is shown again, the
 * moon-phase background, the hippo's bob, the cloud drift and speed setting, and the double tap
 * that opens settings. Preferences are written with commit() and read back at once, so each test
 * expects the service to react to a change before commit returns.
 */
package ru.misatix.hippowallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.setField;
import static ru.misatix.hippowallpaper.StartWallpaper.run;
import static ru.misatix.hippowallpaper.StartWallpaper.start;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import java.util.Calendar;
import java.util.List;

import org.andengine.c.d.b;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	/**
	 * Float layout values are compared to within a hundredth of a pixel.
	 */
	private static final float DELTA = 0.01f;

	/**
	 * Everything scales by screen height over 720: at that height the background is 1280 wide, the
	 * hippo 455 and the foreground clouds 1793. On a 360 x 640 px screen the scale is 0.889, so
	 * the background is 1137.8 wide and, centred, starts at -388.9.
	 */
	private static void assertLaidOut(HippoWallpaperService service) {
		int width = HippoWallpaperService.screenWidth, height = HippoWallpaperService.screenHeight;
		float scale = height / 720f;
		b background = getField(service, "backgroundSprite");
		assertEquals(1280 * scale, background.r(), DELTA);
		assertEquals(height, background.s(), DELTA);
		assertEquals((width - background.r()) / 2, background.getX(), DELTA);
		assertEquals(0, background.getY(), DELTA);
		assertEquals(455 * scale, service.hippoSprite.r(), DELTA);
		assertEquals((width - service.hippoSprite.r()) / 2, service.hippoSprite.getX(), DELTA);
		// baseY must match the starting y, since the bob is measured from it.
		assertEquals(height / 2, service.hippoSprite.getY(), DELTA);
		assertEquals(height / 2, (float) getField(service.hippoSprite, "baseY"), DELTA);
		for (String cloud : new String[] {"backgroundCloudSprite", "foregroundCloudSprite"}) {
			b sprite = getField(service, cloud);
			assertEquals((width - sprite.r()) / 2, sprite.getX(), DELTA);
			// Both cloud layers sit on the bottom edge, centred.
			assertEquals(height - sprite.s(), sprite.getY(), DELTA);
		}
		assertEquals(1793 * scale, ((b) getField(service, "foregroundCloudSprite")).r(), DELTA);
	}

	/**
	 * isUploaded is read from the four atlases held in these fields.
	 */
	private static void assertUploaded(HippoWallpaperService service, boolean uploaded) {
		for (String atlas : new String[] {"backgroundAtlas", "hippoAtlas", "foregroundCloudAtlas", "backgroundCloudAtlas"}) {
			assertEquals(atlas, uploaded, ((org.andengine.opengl.c.a.c) getField(service, atlas)).isUploaded());
		}
	}

	@Test
	public void sceneIsBuiltUploadedAndLaidOutForTheScreen() {
		// Two screen sizes and densities are used, so the layout is checked at more than one
		// scale.
		for (String screen : new String[] {"w360dp-h640dp-mdpi", "w411dp-h891dp-xxhdpi"}) {
			RuntimeEnvironment.setQualifiers(screen);
			HippoWallpaperEngine engine = start();
			HippoWallpaperService service = engine.service;
			assertLaidOut(service);
			// The scene's private children list gives the draw order, from back to front.
			List<?> children = getField(getField(service, "scene"), "children");
			assertEquals(List.of(getField(service, "backgroundSprite"), service.backgroundCloudMover,
					service.hippoSprite, service.foregroundCloudMover), children);

			// One 20 ms step lets a frame run, and that frame uploads the loaded textures.
			run(20);
			assertUploaded(service, true);
			// A new surface is expected to clear every atlas's upload. The next frame should
			// upload them again without rebuilding the scene.
			engine.onSurfaceCreated(null);
			assertUploaded(service, false);
			run(20);
			assertUploaded(service, true);
			assertEquals(children, getField(getField(service, "scene"), "children"));
		}
	}

	@Test
	public void rotationLaysEverythingOutAgain() {
		RuntimeEnvironment.setQualifiers("w360dp-h640dp-mdpi");
		HippoWallpaperService service = start().service;
		// +land swaps the orientation, so 360 x 640 dp becomes 640 x 360, which at mdpi, where a
		// dp is a pixel, is the same in pixels.
		RuntimeEnvironment.setQualifiers("+land");
		service.onConfigurationChanged(service.getResources().getConfiguration());

		assertEquals(640, HippoWallpaperService.screenWidth);
		assertEquals(360, HippoWallpaperService.screenHeight);
		assertLaidOut(service);
	}

	@Test
	public void shownAgainTheAnimationsWaitTwoSecondsThenMove() {
		HippoWallpaperEngine engine = start();
		HippoWallpaperService service = engine.service;
		// The wallpaper is shown for a second, hidden for a second, then shown again.
		run(1000);
		engine.onVisibilityChanged(false);
		float hippoY = service.hippoSprite.getY(), cloudX = service.foregroundCloudMover.getEntityX(0);
		run(1000);
		engine.onVisibilityChanged(true);
		// After 1.9 s nothing has moved, and by 2.2 s both have, so the wait ends between those
		// two times.
		run(1900);
		assertEquals(hippoY, service.hippoSprite.getY(), 0);
		assertEquals(cloudX, service.foregroundCloudMover.getEntityX(0), 0);

		run(300);
		assertTrue(hippoY != service.hippoSprite.getY());
		assertTrue(cloudX != service.foregroundCloudMover.getEntityX(0));
		// The list read from service.j() must be empty by then, so nothing registered there
		// outlives the wait.
		assertEquals(List.of(), getField(service.j(), "handlers"));
	}

	@Test
	public void backgroundFollowsTheMoonPhase() {
		HippoWallpaperService service = start().service;
		MoonPhaseManager moon = getField(service, "moonPhaseManager");
		// The expected image is back0 followed by the phase digit from a fresh calculator set to
		// now.
		int today = new MoonPhaseCalculator(Calendar.getInstance()).getCurrentPhase();
		assertEquals("back0" + today + ".jpg", service.getBackgroundImageName());
		run(20);

		// Adding 3 and taking mod 8 always gives a phase other than today's: today 6 gives 1.
		int chosen = (today + 3) % 8;
		// The old region is kept to show that the background region object is replaced, not
		// changed in place.
		Object region = HippoWallpaperService.backgroundRegion;
		prefs(service).edit().putBoolean("showCurrentPhase", false).putString("selectedMoonPhase", "" + chosen).commit();
		assertEquals(chosen, moon.getPhase());
		assertNotSame(region, HippoWallpaperService.backgroundRegion);
		org.andengine.opengl.c.a.c atlas = getField(service, "backgroundAtlas");
		// The last entry of the atlas's field i is expected to print as the chosen image's asset
		// path.
		List<?> sources = getField(atlas, "i");
		assertEquals("gfx/back0" + chosen + ".jpg", sources.get(sources.size() - 1).toString());
		run(20);
		assertTrue(atlas.isUploaded());

		// Turning the current phase back on returns to today's phase without any change of date.
		prefs(service).edit().putBoolean("showCurrentPhase", true).commit();
		assertEquals(today, moon.getPhase());

		// Setting lastDate to yesterday and the phase to a stale value, then calling service.d(),
		// is expected to bring back today's phase and image, as on a change of day.
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		setField(moon, "lastDate", yesterday);
		setField(moon, "phase", chosen);
		service.d();
		assertEquals("back0" + today + ".jpg", service.getBackgroundImageName());
		assertEquals("gfx/back0" + today + ".jpg", sources.get(sources.size() - 1).toString());
	}

	@Test
	public void hippoBobsBetweenItsBaseAndFortyBelowUntilTurnedOff() {
		HippoWallpaperService service = start().service;
		float base = HippoWallpaperService.screenHeight / 2;
		float low = base, high = base;
		// 800 frames of 16 ms cover 12.8 s, long enough for the bob to reach both ends. The lowest
		// y must be within 5 px of the base and the highest within 5 px of base + 40, with half a
		// pixel of overshoot allowed.
		for (int frame = 0; frame < 800; frame++) {
			run(16);
			low = Math.min(low, service.hippoSprite.getY());
			high = Math.max(high, service.hippoSprite.getY());
		}
		assertTrue(low >= base - 0.5f && low < base + 5);
		assertTrue(high <= base + 40.5f && high > base + 35);

		// Turned off, the hippo must not move for a second; turned on again, it must move within
		// half a second.
		prefs(service).edit().putBoolean("animateHippo", false).commit();
		float y = service.hippoSprite.getY();
		run(1000);
		assertEquals(y, service.hippoSprite.getY(), 0);
		prefs(service).edit().putBoolean("animateHippo", true).commit();
		run(500);
		assertTrue(y != service.hippoSprite.getY());
	}

	@Test
	public void cloudLayersDriftAndWrapFasterAtAHigherSpeed() {
		HippoWallpaperService service = start().service;
		int width = HippoWallpaperService.screenWidth;
		ParallaxLayer[] layers = {service.backgroundCloudMover, service.foregroundCloudMover};
		// Background clouds wrap within 3100 px and foreground clouds within 3000. Each frame's x
		// must lie in [width - level width, width), the range ParallaxEntity keeps.
		int[] levelWidths = {3100, 3000};
		for (int i = 0; i < 2; i++) {
			boolean wrapped = false;
			for (int frame = 0; frame < 300; frame++) {
				float before = layers[i].getEntityX(0);
				run(16);
				float x = layers[i].getEntityX(0);
				// A drop in x is taken as a wrap, which holds for clouds moving right; over 300
				// frames at least one drop must occur.
				wrapped |= x < before;
				assertTrue(x >= width - levelWidths[i] && x < width);
			}
			assertTrue(wrapped);
		}

		// Speed 4 is expected to move clouds twice as far in 160 ms as the default speed 2, and
		// speed 1 half as far, within 10 px.
		float normal = distance(service.foregroundCloudMover, 3000);
		prefs(service).edit().putString("selectedCloudSpeed", "4").commit();
		assertEquals(2 * normal, distance(service.foregroundCloudMover, 3000), 10);
		prefs(service).edit().putString("selectedCloudSpeed", "1").commit();
		assertEquals(normal / 2, distance(service.foregroundCloudMover, 3000), 10);
	}

	/**
	 * The double modulo folds a wrap back in: with x going from 1000 to -1900 on a 3000 level,
	 * (-2900 % 3000 + 3000) % 3000 gives 100.
	 */
	private static float distance(ParallaxLayer layer, int levelWidth) {
		float before = layer.getEntityX(0);
		run(160);
		return ((layer.getEntityX(0) - before) % levelWidth + levelWidth) % levelWidth;
	}

	@Test
	public void doubleTapOpensSettingsWhenEnabled() {
		// A lone tap starts nothing; a second tap 150 ms after the first counts as a double tap
		// and opens settings.
		HippoWallpaperEngine engine = start();
		tap(engine, 0);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		tap(engine, 150);
		Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
		// A service context has no task of its own, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		prefs(engine.service).edit().putBoolean("doubleTap", false).commit();
		// A second passes, so the new taps are well clear of the earlier ones.
		run(1000);
		tap(engine, 0);
		tap(engine, 150);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/**
	 * Down and up come 50 ms apart at the same point; after offsets the event times from the
	 * current uptime without advancing the clock.
	 */
	private static void tap(HippoWallpaperEngine engine, long after) {
		long down = SystemClock.uptimeMillis() + after;
		engine.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
		engine.onTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 100, 100, 0));
	}

	/**
	 * Settings are changed through the default shared preferences, where the settings screen also
	 * stores them.
	 */
	private static SharedPreferences prefs(HippoWallpaperService service) {
		return PreferenceManager.getDefaultSharedPreferences(service);
	}
}
