/*
 * Maps the held Calendar to a phase from 0 to 7. It counts the days since the reference new moon,
 * folds them into one synodic month, scales that by eight and rounds.
 */
package ru.misatix.hippowallpaper;

import java.util.Calendar;

/**
 * The moon's phase on a date, from the mean length of a lunar month counted from a known new moon:
 * 0 is the new moon, 4 the full moon, 8 phases in all.
 */
public class MoonPhaseCalculator {
	
	private static final double SYNODIC_MONTH_DAYS = 29.530588853;
	private static final double DAY_MILLIS = 24 * 60 * 60 * 1000;
	// The new moon of 6 January 2000, 18:14 UTC.
	private static final long KNOWN_NEW_MOON_MILLIS = 947182440000L;
	
	private Calendar date;
	
	public MoonPhaseCalculator(Calendar date) {
		this.date = date;
	}
	
	public void setDate(Calendar date) {
		this.date = date;
	}
	
	public int getCurrentPhase() {
		// DAY_MILLIS is a double, so days keeps its fraction, and noon counts as half a day.
		double days = (date.getTimeInMillis() - KNOWN_NEW_MOON_MILLIS) / DAY_MILLIS;
		// The second modulo lifts dates before the reference into [0, month): -3 days gives 26.53.
		double age = ((days % SYNODIC_MONTH_DAYS) + SYNODIC_MONTH_DAYS) % SYNODIC_MONTH_DAYS;
		// Each phase is centred on its point of the month, so a new moon is phase 0 a few days
		// either side of it.
		return (int) Math.round(age / SYNODIC_MONTH_DAYS * 8) % 8;
	}
}
