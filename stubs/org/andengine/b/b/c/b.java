// Stand-in for the engine's timer handler: calls back once its seconds have passed, and again
// only after a() resets it.
package org.andengine.b.b.c;

public class b implements org.andengine.b.b.b {
	private final float seconds;
	private final a callback;
	private float elapsed;
	private boolean fired;

	public b(final float seconds, final a callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	@Override
	public void a(final float secondsElapsed) {
		if(this.fired) {
			return;
		}
		this.elapsed += secondsElapsed;
		if(this.elapsed >= this.seconds) {
			this.fired = true;
			this.callback.a(this);
		}
	}

	public void a() {
		this.elapsed = 0;
		this.fired = false;
	}
}
