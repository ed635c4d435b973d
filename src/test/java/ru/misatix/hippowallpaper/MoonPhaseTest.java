/*
 * Checks the calculator on dates of known new and full moons, including one before its reference
 * date. Also checks that MoonPhaseManager tells its listeners only of a changed phase.
 */
package ru.misatix.hippowallpaper;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

public class MoonPhaseTest {

	/**
	 * Sets noon UTC and clears every other field, so the result depends on neither the machine's
	 * time zone nor the current time.
	 */
	private static Calendar utc(int year, int month, int day) {
		Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		date.clear();
		date.set(year, month, day, 12, 0);
		return date;
	}

	@Test
	public void calculatorGivesTheKnownPhases() {
		MoonPhaseCalculator calculator = new MoonPhaseCalculator(utc(2024, Calendar.JANUARY, 11));
		assertEquals(0, calculator.getCurrentPhase());
		calculator.setDate(utc(2024, Calendar.JANUARY, 25));
		assertEquals(4, calculator.getCurrentPhase());
		// This date is before the reference new moon, so days is negative and the double modulo is
		// exercised.
		calculator.setDate(utc(1999, Calendar.DECEMBER, 22));
		assertEquals(4, calculator.getCurrentPhase());
	}

	@Test
	public void managerNotifiesOnlyWhenThePhaseChanges() {
		MoonPhaseManager manager = new MoonPhaseManager();
		manager.initialize();
		List<Integer> heard = new ArrayList<Integer>();
		manager.addListener(state -> heard.add(state.phase));

		// The test expects two notifications from these four calls: the first 0 and the repeated 5
		// stay silent, so heard ends as 5 then 0.
		manager.applySettings(false, 0);
		manager.applySettings(false, 5);
		manager.applySettings(false, 5);
		manager.applySettings(false, 0);
		assertEquals(List.of(5, 0), heard);
	}
}
