// Stand-in for the engine: while it runs, a frame about every 16 ms on the main looper runs its
// update handlers, updates the scene, uploads the textures loaded or changed, and draws the scene.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class a_2 implements View.OnTouchListener, Runnable {
	private static final long FRAME_MILLIS = 16;

	private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
	private final org.andengine.opengl.d.e bufferManager = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.util.f glState = new org.andengine.opengl.util.f();
	private final ArrayList<org.andengine.b.b.b> handlers = new ArrayList<org.andengine.b.b.b>();
	private final Handler mainLooper = new Handler(Looper.getMainLooper());
	private org.andengine.c.b.e scene;
	private boolean running;
	private long lastFrameMillis;

	public org.andengine.opengl.c.e h() {
		return this.textureManager;
	}

	public org.andengine.opengl.d.e getBufferManager() {
		return this.bufferManager;
	}

	public void a(final org.andengine.b.b.b handler) {
		this.handlers.add(handler);
	}

	public void b(final org.andengine.b.b.b handler) {
		this.handlers.remove(handler);
	}

	public void setScene(final org.andengine.c.b.e scene) {
		this.scene = scene;
	}

	public void reloadSurface() {
		this.textureManager.reload();
		this.bufferManager.reset();
	}

	public void start() {
		if(!this.running) {
			this.running = true;
			this.lastFrameMillis = SystemClock.uptimeMillis();
			this.mainLooper.postDelayed(this, FRAME_MILLIS);
		}
	}

	public void stop() {
		this.running = false;
		this.mainLooper.removeCallbacks(this);
	}

	/**
	 * Updates and drawing share the main looper here; AndEngine runs its updates on its own update
	 * thread and draws on the GL thread.
	 */
	@Override
	public void run() {
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - this.lastFrameMillis) / 1000f;
		this.lastFrameMillis = now;
		for(final org.andengine.b.b.b handler : new ArrayList<org.andengine.b.b.b>(this.handlers)) {
			handler.a(secondsElapsed);
		}
		if(this.scene != null) {
			this.scene.update(secondsElapsed);
			this.textureManager.upload(this.glState);
			this.scene.draw(this.glState);
		}
		this.mainLooper.postDelayed(this, FRAME_MILLIS);
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		// The scene has no touch areas to hand the event on to.
		event.recycle();
		return true;
	}
}
