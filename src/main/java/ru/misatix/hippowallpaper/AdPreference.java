package ru.misatix.hippowallpaper;

import android.content.Context;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdPreference extends Preference {
	
	private AdView adView;

	public AdPreference(Context context) {
		super(context, null);
	}
	
	@Override
    protected View onCreateView(ViewGroup parent) {

           LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
           // Inflated without a parent, so the returned layout carries no parent layout params.
           LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.activity_settings, null);

           // Every call to onCreateView builds a new AdView and requests a new ad. The previous one is
           // destroyed first, as the field keeps only the latest one.
           if (adView != null) {
               adView.destroy();
           }
           adView = new AdView(getContext());
           adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
           adView.setAdSize(AdSize.BANNER);
           layout.addView(adView);

    	   AdRequest adRequest = new AdRequest.Builder().build();
           adView.loadAd(adRequest);
          
           return layout;
       }
}
