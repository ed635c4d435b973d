/*
 * Holds the moon phase number that chooses the background, taken either from MoonPhaseCalculator
 * for the current date or from a value chosen in settings, and tells each registered
 * PhaseChangeListener when that number changes. initialize() must run first, because it creates
 * the calculator and the listener list. refreshIfNewDay() then re-evaluates the phase only when
 * the calendar day has changed.
 */
package ru.misatix.hippowallpaper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/*
Выбор фазы:
- если стоит "текущая фаза" то определяем его от даты 
- если не текущая (выбраная из предустановленных), то берем ее
- если неизвестно - 0
*/

public class MoonPhaseManager {
	
	private List<PhaseChangeListener> listeners;
	
	private MoonPhaseCalculator phaseCalculator;
	private boolean showCurrentPhase;
	
	private int phase = 0;
	private Calendar lastDate;
	
	public int getPhase(){
		return phase;
	}
	
	public boolean isNewMoon(){
		return phase == 0;
	}
	
	private MoonPhaseState createState() {
		MoonPhaseState state = new MoonPhaseState();
		state.phase = this.phase;
		state.isNewMoon = this.isNewMoon();
		return state;
	}	
			
	public void initialize(){		
		lastDate = Calendar.getInstance();
		phaseCalculator = new MoonPhaseCalculator(lastDate);
		this.listeners = new ArrayList<>();
	}
		
	public void addListener(PhaseChangeListener l){
		this.listeners.add(l);
	}
		
	
	/**
	 * Listeners hear only of real changes: with phase already 3 and a result of 3, nothing is
	 * sent.
	 */
	public void applySettings(boolean showCurrentPhase, int phaseNumber){
		int oldPhase = this.phase;
		this.showCurrentPhase = showCurrentPhase;
		//Если выбираем текущую изменив настройки
		if(this.showCurrentPhase){
			this.phase = phaseCalculator.getCurrentPhase();
		} else {
			this.phase = phaseNumber;
		}
		
		if(oldPhase != this.phase){
			notifyListeners();
		}
	}
	
	//Смена фазы произойдет только при смене даты
	public void refreshIfNewDay() {
		Calendar today = Calendar.getInstance();

		if (lastDate.get(Calendar.YEAR) != today.get(Calendar.YEAR)
				|| lastDate.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)) {
			lastDate = today;
			
			phaseCalculator.setDate(lastDate);
			
			// Passing the current phase back keeps a manually chosen phase as it is; only a
			// calculated phase moves to the new date.
			this.applySettings(this.showCurrentPhase, this.phase);
		}
	}
	
	protected void notifyListeners(){
		
		// One state object is built per notification and shared by every listener.
		MoonPhaseState state = this.createState();
		
		Iterator<PhaseChangeListener> iterator = listeners.iterator();	
		while (iterator.hasNext()) {
			PhaseChangeListener l = iterator.next();
			l.onPhaseChanged(state);
		}
		
	}
	

}
