/*
 * Live wallpaper service that builds a scene of four attached layers: a background chosen by moon
 * phase, a far cloud layer, a hippo sprite and a near cloud layer. n() reads the screen size,
 * creates the camera and reads preferences into MoonPhaseManager. Resource creation loads one
 * image per atlas, and scene creation builds the sprites and subscribes to phase changes.
 * Preference edits apply live, screen changes re-lay out the sprites, and e() pauses animation
 * until TimerResumeCallback resumes it.
 */
package ru.misatix.hippowallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.WindowManager;

import org.andengine.b.a.a_2;

public class HippoWallpaperService extends org.andengine.d.b.a.a implements SharedPreferences.OnSharedPreferenceChangeListener, PhaseChangeListener {	
	
	/**
	 * Set in n(); DoubleTapListener reaches openSettings through this static field.
	 */
	public static HippoWallpaperService instance;
	
	/**
	 * Written by n() and onConfigurationChanged and read by layoutSprites, so the layout always
	 * follows the most recent display metrics.
	 */
	public static int screenWidth, screenHeight;
	/**
	 * Reassigned by onPhaseChanged; populateScene reads it when it builds the background sprite.
	 */
	public static org.andengine.opengl.c.c.b backgroundRegion;
	public static org.andengine.opengl.c.c.b hippoRegion;
	public static org.andengine.opengl.c.c.b foregroundCloudRegion;
	public static org.andengine.opengl.c.c.b backgroundCloudRegion;

	public float scale;
	
	
	boolean doubleTapEnabled;
	
	GestureDetector gestureDetector;
	
	private a_2 camera;
	
	private org.andengine.opengl.c.a.a.a_2 backgroundAtlas;
	private org.andengine.opengl.c.a.a.a_2 hippoAtlas;
	private org.andengine.opengl.c.a.a.a_2 foregroundCloudAtlas;
	private org.andengine.opengl.c.a.a.a_2 backgroundCloudAtlas;
	
	ParallaxLayer foregroundCloudMover;
	ParallaxLayer backgroundCloudMover;
	
	private org.andengine.c.b.e scene;
		
	private BackgroundSprite backgroundSprite;
	HippoSprite hippoSprite;
	private CloudSprite foregroundCloudSprite;
	private CloudSprite backgroundCloudSprite;
	
	private MoonPhaseManager moonPhaseManager;
	
	private SharedPreferences preferences;
	
	/**
	 * Base for the cloud delays, using integer division: speed 2 gives 16/2 = 8 for the near layer
	 * and 8/2 = 4 for the far one, and speed 3 gives 5 and 2. A stored speed of 0 would throw
	 * ArithmeticException.
	 */
	private final int frameMillis = 16;

	@Override
	public org.andengine.b.c.b n() {
		
		org.andengine.f.e.a.a(org.andengine.f.e.b.NONE);

		//Диметрики дисплея и размеры экрана 
		DisplayMetrics metrics = new DisplayMetrics();
		final WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);
		
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		camera = new a_2(0, 0, screenWidth, screenHeight);
		
		instance = this;
		
		final org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(true, org.andengine.b.c.e.PORTRAIT_FIXED,
				new org.andengine.b.c.a.c(screenWidth, screenHeight), camera);
		engineOptions.e().a(true);
		
		//Настройки
		PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		boolean showCurrentPhase = preferences.getBoolean("showCurrentPhase", true);
		// The phase is stored as a string and parsed here; a non-numeric value throws
		// NumberFormatException.
		int selectedPhase = Integer.parseInt(preferences.getString("selectedMoonPhase", "0"));
		doubleTapEnabled = preferences.getBoolean("doubleTap", true);
		
		moonPhaseManager = new MoonPhaseManager();
		// initialize must come before applySettings, which needs the calculator and listener list.
		// No listener is registered yet, so a phase found here notifies no one and is read later
		// through getBackgroundImageName.
		moonPhaseManager.initialize();
		moonPhaseManager.applySettings(showCurrentPhase, selectedPhase);
		
		preferences.registerOnSharedPreferenceChangeListener(this);
		
		return engineOptions;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		//Диметрики дисплея и размеры экрана 
		DisplayMetrics metrics = new DisplayMetrics();
		final WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);
		
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		// The new bounds go to camera.a before the sprites are laid out again.
		camera.a(0, 0, screenWidth, screenHeight);
		
		// layoutSprites reads the sprites built in populateScene, so this relies on the scene
		// already existing.
		layoutSprites();
		
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new HippoWallpaperEngine(this, this);
	}

	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,	String key) {
		// Only these keys are handled; any other changed key is ignored.
		if(key.equals("showCurrentPhase") || key.equals("selectedMoonPhase")) {
			boolean showCurrentPhase = preferences.getBoolean("showCurrentPhase", true);
			int selectedPhase = Integer.parseInt(preferences.getString("selectedMoonPhase", "0"));
			moonPhaseManager.applySettings(showCurrentPhase, selectedPhase);
		} else if (key.equals("selectedCloudSpeed")){
			int cloudSpeed = Integer.parseInt(preferences.getString("selectedCloudSpeed", "2"));
			backgroundCloudMover.setUpdateDelay(frameMillis / cloudSpeed / 2);
			foregroundCloudMover.setUpdateDelay(frameMillis / cloudSpeed);
		} else if (key.equals("animateHippo")){
			if(preferences.getBoolean("animateHippo", true)){
				hippoSprite.startBobbing();
			} else {
				hippoSprite.stopBobbing();
			}
		} else if (key.equals("doubleTap")){
			doubleTapEnabled = preferences.getBoolean("doubleTap", true);
		}
	}

	@Override
	public void a(org.andengine.c.b.e pScene, org.andengine.e.d pOnPopulateSceneCallback) {
		// The scene is already filled in a(OnCreateSceneCallback), so population is reported as
		// done at once.
		pOnPopulateSceneCallback.a();
	}

	@Override
	public void a(org.andengine.e.b pOnCreateResourcesCallback) {
		org.andengine.opengl.c.a.a.b.a("gfx/");
				
		// Each atlas holds a single image placed at offset 0,0.
		backgroundAtlas = new org.andengine.opengl.c.a.a.a_2(l(), 1280, 720, org.andengine.opengl.c.f.f);
		backgroundRegion = org.andengine.opengl.c.a.a.b.a(backgroundAtlas, this, getBackgroundImageName(), 0, 0);
		
		j().h().a(backgroundAtlas);
		
		hippoAtlas = new org.andengine.opengl.c.a.a.a_2(l(), 455, 275, org.andengine.opengl.c.f.f);
		hippoRegion = org.andengine.opengl.c.a.a.b.a(hippoAtlas, this, "hippo_hippo.png", 0, 0);
		
		j().h().a(hippoAtlas);
		
		foregroundCloudAtlas = new org.andengine.opengl.c.a.a.a_2(l(), 1793, 391, org.andengine.opengl.c.f.f);
		foregroundCloudRegion = org.andengine.opengl.c.a.a.b.a(foregroundCloudAtlas, this, "hippo_foreground_cloud.png", 0, 0);
		
		j().h().a(foregroundCloudAtlas);

		backgroundCloudAtlas = new org.andengine.opengl.c.a.a.a_2(l(), 1779, 444, org.andengine.opengl.c.f.f);
		backgroundCloudRegion = org.andengine.opengl.c.a.a.b.a(backgroundCloudAtlas, this, "hippo_background_cloud.png", 0, 0);
		
		j().h().a(backgroundCloudAtlas);
		
		pOnCreateResourcesCallback.a();
	}
	
	@Override
	public void a(org.andengine.e.c pOnCreateSceneCallback) {
		
		this.scene = new org.andengine.c.b.e();

		// The sprites are built before this service subscribes to phase changes, and the scene is
		// handed back only after both.
		populateScene();
		
		moonPhaseManager.addListener(this);
		
		pOnCreateSceneCallback.a(this.scene);
	}
	
	@Override
	public void onPhaseChanged(MoonPhaseState state) {
		// The current phase's background image is loaded again into the same atlas at 0,0; for
		// phase 3 the file is "back03.jpg".
		backgroundRegion = org.andengine.opengl.c.a.a.b.a(backgroundAtlas, this, getBackgroundImageName(), 0, 0);
	}
	
	@Override
	public synchronized void d() {
		super.d();
		// Runs after the superclass work each time d() is called, so a date change is noticed the
		// next time d() runs.
		moonPhaseManager.refreshIfNewDay();
	}
	
	@Override
	public void e() {
		
		// Null checks cover e() being called before populateScene has created these objects.
		if(hippoSprite != null) hippoSprite.pauseBobbing();
		if(foregroundCloudMover != null) foregroundCloudMover.pause();
		if(backgroundCloudMover != null) backgroundCloudMover.pause();
		
		super.e();
		
		// The handler is built with 2 and a TimerResumeCallback, which resumes the bobbing and
		// cloud movement and then removes the handler.
		j().a(new org.andengine.b.b.c.b(2, new TimerResumeCallback(this)));
	}
	
	public void populateScene() {
		// Built at scale 1 so that r() and s() are read before computeScale uses them;
		// layoutSprites then applies the computed scale.
		backgroundSprite = new BackgroundSprite(0, 0, 1f, backgroundRegion, k());
				
		scale = computeScale(screenWidth, screenHeight, backgroundSprite.r(), backgroundSprite.s());
		
		this.scene.b(backgroundSprite);
		
		//Устанавливаем скорость туч в зависимости от настроек
		int cloudSpeed = Integer.parseInt(preferences.getString("selectedCloudSpeed", "2"));
		
		backgroundCloudSprite = new CloudSprite(0, 0, 1f, backgroundCloudRegion, k());
		backgroundCloudMover = new ParallaxLayer(camera, true, 3100);
		backgroundCloudMover.attachParallaxEntity(new ParallaxEntity(5, backgroundCloudSprite, false, 2));
		backgroundCloudMover.setUpdateDelay(frameMillis / cloudSpeed / 2);
		backgroundCloudMover.setScrollStep(1);
		
		this.scene.b(backgroundCloudMover);
		
		hippoSprite = new HippoSprite(0, 0, 1f, hippoRegion, k());

		this.scene.b(hippoSprite);
		
		if(preferences.getBoolean("animateHippo", true)){
			hippoSprite.startBobbing();
		}
		
		foregroundCloudSprite = new CloudSprite(0, 0, 1f, foregroundCloudRegion, k());
		foregroundCloudMover = new ParallaxLayer(camera, true, 3000);
		foregroundCloudMover.attachParallaxEntity(new ParallaxEntity(10, foregroundCloudSprite, false, 2));
		foregroundCloudMover.setUpdateDelay(frameMillis / cloudSpeed);
		foregroundCloudMover.setScrollStep(1);
		
		this.scene.b(foregroundCloudMover);
		
		layoutSprites();
	}
	
	private void layoutSprites() {
		
		// The scale comes from the background's r() and s() alone, and the same factor is then
		// applied to every sprite.
		scale = computeScale(HippoWallpaperService.screenWidth, HippoWallpaperService.screenHeight, backgroundSprite.r(), backgroundSprite.s());
		
		backgroundSprite.d(backgroundSprite.r() * scale, backgroundSprite.s() * scale);
		// Each sprite is centred horizontally after resizing; the clouds sit against the bottom
		// edge, and the hippo and its base y use screenHeight / 2 rounded down.
		backgroundSprite.a_((screenWidth - backgroundSprite.r()) / 2, 0);
		
		backgroundCloudSprite.d(backgroundCloudSprite.r() * scale, backgroundCloudSprite.s() * scale);
		backgroundCloudSprite.a_((screenWidth - backgroundCloudSprite.r()) / 2, screenHeight - backgroundCloudSprite.s());
		
		hippoSprite.d(hippoSprite.r() * scale, hippoSprite.s() * scale);
		hippoSprite.a_((screenWidth - hippoSprite.r()) / 2, screenHeight / 2 );
		hippoSprite.setBaseY(screenHeight / 2);
		
		foregroundCloudSprite.d(foregroundCloudSprite.r() * scale, foregroundCloudSprite.s() * scale);
		foregroundCloudSprite.a_((screenWidth - foregroundCloudSprite.r()) / 2, screenHeight - foregroundCloudSprite.s());
		
	}

	/**
	 * A background taller than wide scales to the screen width, otherwise to the height. For a
	 * 720x1280 screen and a 1280x720 image, the result is 1280 / 720 ≈ 1.78; equal sides use the
	 * height.
	 */
	public float computeScale(int resolutionWidth, int resolutionHeight, float backgroundWidth, float backgroundHeight) {
		//По высоте или ширине в зависимости что больше
		if(backgroundWidth < backgroundHeight) {
			return resolutionWidth / backgroundWidth;
		} else {
			return resolutionHeight / backgroundHeight;
		}
	}
	
	final void openSettings() {
    	Intent intent = new Intent(this, SettingsActivity.class);
    	// A service is not an activity, so starting one from it needs FLAG_ACTIVITY_NEW_TASK.
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	getApplicationContext().startActivity(intent);
    }
	
	public String getBackgroundImageName() {
		// The phase is appended after "back0": phase 5 gives "back05.jpg" and phase 12 gives
		// "back012.jpg".
		return "back0" + moonPhaseManager.getPhase() + ".jpg";
	}
		
}
