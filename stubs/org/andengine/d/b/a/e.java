// Stand-in for the engine's live wallpaper engine base: takes touches, tells the service of a new
// surface, and resumes or pauses it as it is shown or hidden.
package org.andengine.d.b.a;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class e extends WallpaperService.Engine {
	private final a service;
	private final org.andengine.opengl.e.i surfaceListener;

	public e(final a service, final org.andengine.opengl.e.i surfaceListener) {
		service.super();
		this.service = service;
		this.surfaceListener = surfaceListener;
	}

	@Override
	public void onCreate(final SurfaceHolder holder) {
		super.onCreate(holder);
		this.setTouchEventsEnabled(true);
	}

	@Override
	public void onSurfaceCreated(final SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
		this.surfaceListener.onSurfaceCreated();
	}

	@Override
	public void onVisibilityChanged(final boolean visible) {
		if(visible) {
			this.service.d();
		} else {
			this.service.e();
		}
	}
}
