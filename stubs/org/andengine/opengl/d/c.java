// Stand-in for the engine's vertex buffer interface.
package org.andengine.opengl.d;

import org.andengine.opengl.b.g;
import org.andengine.opengl.util.f;

public interface c {
	void a(int primitiveType, int count);

	void a(f glState);

	void a(f glState, g shaderProgram);

	void b(f glState, g shaderProgram);

	boolean b();

	boolean c();

	boolean d();

	void e();

	void q();
}
