// Stand-in for the ad service's ad sizes; BANNER is the 320 x 50 dp banner.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	private AdSize(final int width, final int height) {
		this.width = width;
		this.height = height;
	}
}
