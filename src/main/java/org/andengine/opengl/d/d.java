/*
 * Abstract GPU buffer backed by a native-order byte buffer of capacity × 4 bytes. The GL buffer id
 * is created lazily, and data is uploaded only while the dirty flag h is set. b(glState) is the
 * entry point: on first use it obtains an id and registers with the manager, then it binds and
 * calls the subclass's a() while h is set. e() forgets the id so the next bind starts over, and
 * q() disposes the buffer once.
 */
package org.andengine.opengl.d;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.andengine.f.b_2;
import org.andengine.opengl.b.g;
import org.andengine.opengl.util.BufferUtils;
import org.andengine.opengl.util.f;

public abstract class d implements c {
	
	protected final e j;
	protected final int c;
	protected final boolean d_3;
	protected final org.andengine.opengl.d.a.c k;
	protected final int e;
	protected final ByteBuffer f;
	
	/**
	 * -1 means no GL buffer id is held; d() reports true only for other values.
	 */
	protected int g = -1;
	protected boolean i;
	protected boolean h = true;

	public d(final e manager, final int capacity, final a_2 drawType, final boolean dynamic, final org.andengine.opengl.d.a.c vertexShaderAttributes) {
		this.j = manager;
		this.c = capacity;
		this.e = drawType.a();
		this.d_3 = dynamic;
		this.k = vertexShaderAttributes;

		// Capacity counts 4-byte units, so a capacity of 100 gives 400 bytes.
		this.f = BufferUtils.a(capacity * 4);

		this.f.order(ByteOrder.nativeOrder());
	}

	private void obtainBufferId(final f glState) {
		this.g = glState.h();
		this.h = true;
	}

	protected abstract void a();

	@Override
	public void a(final int primitiveType, final int count) {
		GLES20.glDrawArrays(primitiveType, 0, count);
	}

	@Override
	public void a(final f glState) {
		glState.b(this.g);
		this.g = -1;
	}

	@Override
	public void a(final f glState, final g shaderProgram) {
		this.b(glState);
		shaderProgram.a(glState, this.k);
	}

	public void b(final f glState) {
		if(this.g == -1) {
			this.obtainBufferId(glState);

			if(this.j != null) {
				this.j.a(this);
			}
		}

		glState.a(this.g);
		if(this.h) {
			this.a();
			this.h = false;
		}
	}

	@Override
	public void b(final f glState, final g shaderProgram) {
		shaderProgram.b(glState);
	}

	@Override
	public boolean b() {
		return this.i;
	}

	@Override
	public boolean c() {
		return this.d_3;
	}

	@Override
	public boolean d() {
		return this.g != -1;
	}

	@Override
	public void e() {
		this.g = -1;
		this.h = true;
	}

	public void f() {
		this.h = true;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		if(!this.i) {
			this.q();
		}
	}

	@Override
	public void q() {
		// A second call throws b_2, and finalize skips q() once i is set, so the manager is told
		// and the byte buffer freed at most once.
		if(this.i) {
			throw new b_2();
		}

		this.i = true;

		if(this.j != null) {
			this.j.b(this);
		}

		BufferUtils.a(this.f);
	}
}
