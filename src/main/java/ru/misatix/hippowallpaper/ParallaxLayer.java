/*
 * Keeps a millisecond remainder between frames, turns whole update delays into steps, and passes
 * each entity steps times the scroll step. draw does not call the default drawing; it draws each
 * entity's repeated copies instead.
 */
package ru.misatix.hippowallpaper;

import java.util.ArrayList;

/**
 * Every update delay that passes moves each cloud by the scroll step, weighted by its factor,
 * wrapping within the level width; paused, or not scrollable, the clouds hold still.
 */
public class ParallaxLayer extends org.andengine.c.a {
	
	private final org.andengine.b.a.a_2 camera;
	private final boolean scrollable;
	private final int levelWidth;
	private final ArrayList<ParallaxEntity> entities = new ArrayList<ParallaxEntity>();
	private int updateDelay;
	private int scrollStep;
	private boolean paused;
	private float pendingMillis;
	
	public ParallaxLayer(org.andengine.b.a.a_2 camera, boolean scrollable, int levelWidth) {
		this.camera = camera;
		this.scrollable = scrollable;
		this.levelWidth = levelWidth;
	}
	
	public void attachParallaxEntity(ParallaxEntity entity) {
		entities.add(entity);
		this.b(entity.sprite);
	}
	
	public void setUpdateDelay(int millis) {
		updateDelay = millis;
	}
	
	public void setScrollStep(int step) {
		scrollStep = step;
	}
	
	public void pause() {
		paused = true;
	}
	
	public void resume() {
		paused = false;
	}
	
	/**
	 * index follows the order in which entities were attached.
	 */
	public float getEntityX(int index) {
		return entities.get(index).sprite.getX();
	}
	
	@Override
	protected void c(float pSecondsElapsed) {
		super.c(pSecondsElapsed);
		// Time spent paused is not added to pendingMillis, so resuming does not make a jump.
		if (paused || !scrollable) return;
		pendingMillis += pSecondsElapsed * 1000;
		int steps = (int) (pendingMillis / updateDelay);
		// Only whole delays are spent: with a 50 ms delay, 120 ms pending gives 2 steps and leaves
		// 20 ms for the next frame.
		pendingMillis -= steps * updateDelay;
		for (ParallaxEntity entity : entities) {
			entity.scroll(steps * scrollStep, camera.getWidth(), levelWidth);
		}
	}
	
	@Override
	public void draw(org.andengine.opengl.util.f glState) {
		for (ParallaxEntity entity : entities) {
			entity.draw(glState, levelWidth);
		}
	}
}
