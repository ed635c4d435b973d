package ru.misatix.hippowallpaper;

//Передает текущее состояние фаз луны
public class MoonPhaseState {
	/**
	 * A snapshot of the phase; isNewMoon is true exactly when phase is 0.
	 */
	public int phase;
	public boolean isNewMoon;
}
