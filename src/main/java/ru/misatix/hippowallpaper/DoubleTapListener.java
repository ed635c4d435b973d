/*
 * Gesture callback that opens settings through the static service instance on a double tap, but
 * only while doubleTapEnabled is set; it returns true in both cases.
 */
package ru.misatix.hippowallpaper;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
	final HippoWallpaperEngine engine;
	final HippoWallpaperService service;

	DoubleTapListener(HippoWallpaperEngine engine, HippoWallpaperService service) {
	    this.engine = engine;
	    this.service = service;
	}
	
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if(engine.service.doubleTapEnabled) {
	    	HippoWallpaperService.instance.openSettings();
        }
        return true;
    }
}
