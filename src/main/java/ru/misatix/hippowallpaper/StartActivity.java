/*
 * Launcher activity with no screen of its own: it asks the system to show this app's
 * HippoWallpaperService for selection, then finishes at once.
 */
package ru.misatix.hippowallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class StartActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        
        // From API 16 the change screen can open directly onto the named component; older releases
        // use the general live wallpaper chooser action instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
         	intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
           	intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
              	new ComponentName("ru.misatix.hippowallpaper", "ru.misatix.hippowallpaper.HippoWallpaperService"));
        } else {
          	intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
           	intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
              	new ComponentName("ru.misatix.hippowallpaper", "ru.misatix.hippowallpaper.HippoWallpaperService"));
        }
        
        startActivity(intent);
        this.finish();
    }
	
}
