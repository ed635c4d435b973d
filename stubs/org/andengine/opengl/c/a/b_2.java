// Stand-in for the engine's texture atlas listener: told of each source loaded or failed.
package org.andengine.opengl.c.a;

import org.andengine.opengl.c.a.a.a.b;

public interface b_2 {
	void a(c atlas, b source);

	void a(c atlas, b source, Exception exception);
}
