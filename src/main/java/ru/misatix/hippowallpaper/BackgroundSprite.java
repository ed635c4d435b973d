/*
 * Static sprite: the constructor multiplies r() and s() by scale and passes them to d(), and the
 * empty c override keeps the superclass c from running each frame.
 */
package ru.misatix.hippowallpaper;

public class BackgroundSprite extends org.andengine.c.d.b {

	public BackgroundSprite(float x, float y, float scale, org.andengine.opengl.c.c.b backgroundRegion, org.andengine.opengl.d.e bufferManager) {
		super(x, y, backgroundRegion, bufferManager);
				
		this.d(this.r() * scale, this.s() * scale);
		
		this.a(true);
		
		this.a_(x, y);
	}

	@Override
	protected void c(float pSecondsElapsed) {
		
	}

}
