/*
 * Texture that reserves empty GPU storage at its full size, then copies each registered bitmap
 * source into that storage at the source's own offset. The upload happens in e(glState). Storage
 * is sized from fields g and h, using the formats taken from the pixel format. Each entry of the
 * inherited list i is then turned into a Bitmap and written as a sub-image. The listener from j()
 * hears of each success or failure; with no listener, the first failure propagates and the
 * remaining sources are not uploaded.
 */
package org.andengine.opengl.c.a.a;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.util.ArrayList;

import org.andengine.opengl.c.a.b_2;
import org.andengine.opengl.c.a.c;
import org.andengine.opengl.c.b.a;
import org.andengine.opengl.c.c_2;
import org.andengine.opengl.c.e;
import org.andengine.opengl.c.f;

public class a_2 extends c {
	private final a pixelFormat;

	public a_2(final e textureManager, final int width, final int height, final a pixelFormat, final f textureOptions, final b_2 listener) {
		super(textureManager, width, height, pixelFormat.b(), textureOptions, listener);

		this.pixelFormat = pixelFormat;
	}

	public a_2(final e textureManager, final int width, final int height, final f textureOptions) {
		this(textureManager, width, height, a.RGBA_8888, textureOptions, null);
	}

	@Override
	protected void e(final org.andengine.opengl.util.f glState) {
		final c_2 textureFormat = this.pixelFormat.b();
		final int glInternalFormat = textureFormat.a();
		final int glFormat = textureFormat.b();
		final int glType = textureFormat.c();

		// Passing null data reserves level-0 storage without filling it, so each write below only
		// has to cover its own rectangle.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, glInternalFormat, this.g, this.h, 0, glFormat, glType, null);

		// When n is false, sources are decoded as ARGB_8888 whatever the pixel format is, and the
		// write goes through glState.a with field b instead of GLUtils.
		final Bitmap.Config config = n ? this.pixelFormat.a() : Bitmap.Config.ARGB_8888;
		final ArrayList textureSources = this.i;
		final int textureSourceCount = textureSources.size();
		final b_2 listener = this.j();

		for (int i = 0; i < textureSourceCount; i++) {
			final org.andengine.opengl.c.a.a.a.b textureSource = (org.andengine.opengl.c.a.a.a.b) textureSources.get(i);
			try {
				final Bitmap bitmap = textureSource.a(config);
				if(bitmap == null) {
					throw new org.andengine.f.f.b("Caused by: " + textureSource.getClass().toString() + " --> " + textureSource.toString() + " returned a null Bitmap.");
				}
				
				final boolean useGLUtils = (org.andengine.f.g.a.a(bitmap.getWidth()) 
						&& org.andengine.f.g.a.a(bitmap.getHeight()) 
						&& textureFormat == c_2.RGBA_8888);
				
				// Alignment 1 lets rows of any byte width be read without padding; it is set back
				// to 4, the GL default, so later uploads see the usual state.
				if(!useGLUtils){
					GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
				}
				if(n){
					GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, textureSource.a(), textureSource.b(), bitmap, glFormat, glType);					
				}else{
					glState.a(GLES20.GL_TEXTURE_2D, 0, textureSource.a(), textureSource.b(), bitmap, this.b);
				}
				if(!useGLUtils){
					GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 4);
				}
				// Recycling frees the pixel memory right after the copy, so the Bitmap must not be
				// used again past this point.
				bitmap.recycle();
				
				if(listener != null) {
					listener.a(this, textureSource);
				}
			} catch (final org.andengine.f.f.b e) {
				if(listener != null) {
					listener.a(this, textureSource, e);
				} else {
					throw e;
				}
			}
		}
	}
}
