// Stand-in for the ad service's banner view: a view of its ad size that loads nothing (no network).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain View here, where the real AdView is a ViewGroup.
 */
public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;
	private boolean destroyed;

	public AdView(final Context context) {
		super(context);
	}

	public void setAdUnitId(final String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(final AdSize adSize) {
		this.adSize = adSize;
	}

	public void loadAd(final AdRequest request) {
		// No ad service here: the banner stays empty.
	}

	public void destroy() {
		destroyed = true;
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
	}
}
