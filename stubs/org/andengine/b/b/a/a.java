// Stand-in for the engine's physics handler: moves its entity down by its y velocity, which its y
// acceleration changes, every update.
package org.andengine.b.b.a;

public class a implements org.andengine.b.b.b {
	private final org.andengine.c.a entity;
	private float velocityY;
	private float accelerationY;

	public a(final org.andengine.c.a entity) {
		this.entity = entity;
	}

	public float a() {
		return this.velocityY;
	}

	public void b(final float velocityY) {
		this.velocityY = velocityY;
	}

	public void c(final float accelerationY) {
		this.accelerationY = accelerationY;
	}

	@Override
	public void a(final float secondsElapsed) {
		this.velocityY += this.accelerationY * secondsElapsed;
		this.entity.a_(this.entity.getX(), this.entity.getY() + this.velocityY * secondsElapsed);
	}
}
