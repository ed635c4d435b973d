// Stand-in for the engine's callback when the scene is populated.
package org.andengine.e;

public interface d {
	void a();
}
