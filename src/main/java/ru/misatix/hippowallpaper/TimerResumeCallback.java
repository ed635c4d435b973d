/*
 * One-shot callback queued by HippoWallpaperService.e(): it calls a() on the handler, removes the
 * handler from service.j(), and then resumes whichever of the hippo and cloud layers exist.
 */
package ru.misatix.hippowallpaper;

class TimerResumeCallback implements org.andengine.b.b.c.a {
	final HippoWallpaperService service;

	TimerResumeCallback(HippoWallpaperService service) {
	    this.service = service;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		pTimerHandler.a();
		service.j().b(pTimerHandler);
		if(service.hippoSprite != null) service.hippoSprite.resumeBobbing();
		if(service.foregroundCloudMover != null) service.foregroundCloudMover.resume();
		if(service.backgroundCloudMover != null) service.backgroundCloudMover.resume();
	}
}
