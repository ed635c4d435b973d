/*
 * Sprite built the same way as BackgroundSprite, but its c override only forwards to the
 * superclass, so its per-frame behavior is unchanged.
 */
package ru.misatix.hippowallpaper;

public class CloudSprite extends org.andengine.c.d.b {
	
	public CloudSprite(float x, float y, float scale, org.andengine.opengl.c.c.b cloudRegion, org.andengine.opengl.d.e bufferManager) {
		super(x, y, cloudRegion, bufferManager);
		
		this.d(this.r() * scale, this.s() * scale);
		
		this.a(true);
		
		this.a_(x, y);
	}
	
	@Override
	protected void c(float pSecondsElapsed) {
		super.c(pSecondsElapsed);		
	}
	
}
