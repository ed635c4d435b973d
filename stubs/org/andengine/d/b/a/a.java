// Stand-in for the engine's live wallpaper service base: makes the engine when created, builds the
// scene on the first surface, runs frames while visible.
package org.andengine.d.b.a;

import android.service.wallpaper.WallpaperService;
import android.view.View;

public abstract class a extends WallpaperService implements org.andengine.opengl.e.i {
	public View.OnTouchListener b_3;
	private org.andengine.b.a_2 engine;
	private boolean sceneCreated;

	@Override
	public void onCreate() {
		super.onCreate();
		// The options from n() are dropped and the engine gets none, unlike AndEngine, which
		// builds its engine from them.
		this.n();
		this.engine = new org.andengine.b.a_2();
		this.b_3 = this.engine;
	}

	public abstract org.andengine.b.c.b n();

	public abstract void a(org.andengine.e.b callback);

	public abstract void a(org.andengine.e.c callback);

	public abstract void a(org.andengine.c.b.e scene, org.andengine.e.d callback);

	@Override
	public void onSurfaceCreated() {
		if(this.sceneCreated) {
			this.engine.reloadSurface();
			return;
		}
		this.sceneCreated = true;
		this.a(() -> this.a(scene -> this.a(scene, () -> this.engine.setScene(scene))));
	}

	public void d() {
		this.engine.start();
	}

	public void e() {
		this.engine.stop();
	}

	public org.andengine.b.a_2 j() {
		return this.engine;
	}

	public org.andengine.opengl.d.e k() {
		return this.engine.getBufferManager();
	}

	public org.andengine.opengl.c.e l() {
		return this.engine.h();
	}
}
