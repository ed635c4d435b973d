/*
 * Wallpaper engine that installs a double-tap GestureDetector on the service and sends every touch
 * to two consumers: the service's b_3 handler and that detector.
 */
package ru.misatix.hippowallpaper;

import android.view.GestureDetector;
import android.view.MotionEvent;

class HippoWallpaperEngine extends org.andengine.d.b.a.e {
		    	
        final HippoWallpaperService service;

        public HippoWallpaperEngine(HippoWallpaperService service, org.andengine.opengl.e.i surfaceListener) {
            super(service, surfaceListener);
            this.service = service;
            
            service.gestureDetector = new GestureDetector(service.getBaseContext(), new DoubleTapListener(this, service));
            
        }
        
        @Override
        public void onTouchEvent(MotionEvent event) {
        	// b_3 receives a copy made by MotionEvent.obtain, so it does not share the event
        	// object the detector reads next.
        	service.b_3.onTouch(null, MotionEvent.obtain(event));
        	service.gestureDetector.onTouchEvent(event);
        }

}
