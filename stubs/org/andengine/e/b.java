// Stand-in for the engine's callback when resources are created.
package org.andengine.e;

public interface b {
	void a();
}
