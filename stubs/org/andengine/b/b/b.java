// Stand-in for the engine's update handler: told of the seconds passed at every frame.
package org.andengine.b.b;

public interface b {
	void a(float secondsElapsed);
}
