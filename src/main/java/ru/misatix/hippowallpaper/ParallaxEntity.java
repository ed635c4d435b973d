/*
 * scroll moves the sprite and wraps its x. draw then stamps that one sprite at x, x - level width
 * and so on, and puts it back, so scroll always starts from the first copy's position.
 */
package ru.misatix.hippowallpaper;

/**
 * One cloud of a ParallaxLayer: it moves factor pixels a scroll step, to the left when reversed,
 * and is drawn repeatCount times, one level width apart, so that it is seamless where it wraps.
 */
public class ParallaxEntity {
	
	final float factor;
	final org.andengine.c.d.b sprite;
	final boolean reversed;
	final int repeatCount;
	
	public ParallaxEntity(float factor, org.andengine.c.d.b sprite, boolean reversed, int repeatCount) {
		this.factor = factor;
		this.sprite = sprite;
		this.reversed = reversed;
		this.repeatCount = repeatCount;
	}
	
	void scroll(int steps, float screenWidth, int levelWidth) {
		float x = sprite.getX() + (reversed ? -steps : steps) * factor;
		// The left edge stays within one level width that ends at the screen's right edge: a cloud
		// that leaves on the right comes back a level width to the left, and the other way round.
		while (x >= screenWidth) {
			x -= levelWidth;
		}
		// With a 1080 px screen and a 3000 px level, x stays in [-1920, 1080): an x of 1100
		// becomes -1900.
		while (x < screenWidth - levelWidth) {
			x += levelWidth;
		}
		sprite.a_(x, sprite.getY());
	}
	
	void draw(org.andengine.opengl.util.f glState, int levelWidth) {
		float x = sprite.getX();
		for (int i = 0; i < repeatCount; i++) {
			sprite.a_(x - i * levelWidth, sprite.getY());
			sprite.draw(glState);
		}
		// Restores the first copy's x so that the next scroll starts from it and not from the last
		// stamped copy.
		sprite.a_(x, sprite.getY());
	}
}
