// Stand-in for the engine's callback when the scene is created.
package org.andengine.e;

public interface c {
	void a(org.andengine.c.b.e scene);
}
