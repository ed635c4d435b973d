/*
 * Checks two engine classes against their expected behaviour. The first is a buffer subclass that
 * counts how often its upload method is reached. The second is an atlas, built with and without a
 * listener, given a source that fails to load.
 */
package org.andengine.opengl.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.c.a.b_2;
import org.andengine.opengl.c.a.c;
import org.andengine.opengl.util.f;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first commit's vertex buffer (opengl.d.d) and texture atlas (opengl.c.a.a.a_2). */
@RunWith(RobolectricTestRunner.class)
public class EngineCodeTest {

	/**
	 * Replaces a() with a counter, so the test can see how many calls to b(glState) reach it.
	 */
	static class Buffer extends d {
		int uploads;

		Buffer(e manager) {
			super(manager, 8, a_2.DYNAMIC, true, new org.andengine.opengl.d.a.c());
		}

		@Override
		protected void a() {
			uploads++;
		}
	}

	@Test
	public void bufferTakesANewIdAfterResetAndIsDisposedOnce() {
		f glState = new f();
		Buffer buffer = new Buffer(new e());
		buffer.b(glState);
		buffer.b(glState);
		// A second b with nothing changed in between is expected not to reach a() again.
		assertEquals(1, buffer.uploads);
		int id = buffer.g;

		buffer.e();
		buffer.b(glState);
		assertEquals(2, buffer.uploads);
		// After e(), the test expects b to reach a() once more and g to step up by exactly one.
		assertEquals(id + 1, buffer.g);

		buffer.q();
		assertThrows(org.andengine.f.b_2.class, buffer::q);
	}

	@Test
	public void atlasHandsASourceWithoutBitmapToItsListenerOrThrows() {
		List<Object> failed = new ArrayList<Object>();
		b_2 listener = new b_2() {
			public void a(c atlas, org.andengine.opengl.c.a.a.a.b source) {
			}

			public void a(c atlas, org.andengine.opengl.c.a.a.a.b source, Exception e) {
				failed.add(source);
			}
		};
		// missing.png is expected to fail to load; with a listener, the failure lands in failed
		// instead of escaping upload.
		org.andengine.opengl.c.a.a.a_2 atlas = new org.andengine.opengl.c.a.a.a_2(null, 64, 64, org.andengine.opengl.c.b.a.RGBA_8888, org.andengine.opengl.c.f.f, listener);
		org.andengine.opengl.c.a.a.b.a(atlas, RuntimeEnvironment.getApplication(), "missing.png", 0, 0);
		atlas.upload(new f());
		assertEquals(1, failed.size());

		// Without a listener, the same failure is expected to escape upload as
		// org.andengine.f.f.b.
		org.andengine.opengl.c.a.a.a_2 quiet = new org.andengine.opengl.c.a.a.a_2(null, 64, 64, org.andengine.opengl.c.f.f);
		org.andengine.opengl.c.a.a.b.a(quiet, RuntimeEnvironment.getApplication(), "missing.png", 0, 0);
		assertThrows(org.andengine.f.f.b.class, () -> quiet.upload(new f()));
	}
}
