/*
 * Callback that MoonPhaseManager invokes with a new MoonPhaseState each time its phase value
 * changes.
 */
package ru.misatix.hippowallpaper;

public interface PhaseChangeListener {
	public void onPhaseChanged(MoonPhaseState state);
}
