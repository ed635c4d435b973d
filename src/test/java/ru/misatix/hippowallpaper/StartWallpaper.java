/*
 * start() is shared with WallpaperTest, which builds every scenario on this same order of engine
 * calls. run() advances the main looper's clock, where the engine posts its frames and timers.
 * showWallpaper only prints state and asserts nothing.
 */
package ru.misatix.hippowallpaper;

import android.graphics.PixelFormat;
import android.util.DisplayMetrics;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the wallpaper under Robolectric, playing the wallpaper system's part: it creates the
 * service and its engine, gives the engine a surface of the screen's size and shows it, then prints
 * once a second what the wallpaper shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartWallpaper {

	static HippoWallpaperEngine start() {
		HippoWallpaperService service = Robolectric.setupService(HippoWallpaperService.class);
		HippoWallpaperEngine engine = (HippoWallpaperEngine) service.onCreateEngine();
		DisplayMetrics metrics = service.getResources().getDisplayMetrics();
		// onCreate comes before the surface callbacks, then the surface is sized to the screen and
		// shown, in the order the wallpaper system calls them.
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, metrics.widthPixels, metrics.heightPixels);
		engine.onVisibilityChanged(true);
		return engine;
	}

	static void run(long millis) {
		// idleMainLooper moves the clock forward by millis and runs every task due by then, so
		// frames posted every 16 ms run about millis / 16 times.
		ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	@Test
	public void showWallpaper() {
		HippoWallpaperService service = start().service;
		System.out.println("screen " + HippoWallpaperService.screenWidth + "x" + HippoWallpaperService.screenHeight);
		for (int second = 1; second <= 5; second++) {
			run(Duration.ofSeconds(1).toMillis());
			System.out.printf("%ds: background %s, hippo y %.1f, background clouds x %.0f, foreground clouds x %.0f%n",
					second, service.getBackgroundImageName(), service.hippoSprite.getY(),
					service.backgroundCloudMover.getEntityX(0), service.foregroundCloudMover.getEntityX(0));
		}
	}
}
