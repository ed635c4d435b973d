// Stand-in for the engine's surface listener.
package org.andengine.opengl.e;

public interface i {
	void onSurfaceCreated();
}
