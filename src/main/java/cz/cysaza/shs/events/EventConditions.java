package cz.cysaza.shs.events;

import bsh.EvalError;
import bsh.Interpreter;

import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.EwcControlUnitInput;
import cz.cysaza.shs.logging.Messages;
import cz.cysaza.shs.util.Time;
import cz.cysaza.shs.util.TimeHourMinute;

import java.util.List;

/**
 * Tato třída slouž k zapouzdření podmínek událostí. Jedna z možných podmínek
 * je i skript v BeanShellu.<br />
 * <br />
 * Možné symboly v podmínkách:<br />
 * %ewc[SoftwareId]% = hodnota stavu daného ŘJ (např. %ewc67% určí podle stavového ewc id 67) - v číselné podobě<br />
 * %tempc[SoftwareId]% = aktuální teplota v °C z daného Přijímače (%tempc18%)<br />
 * %tempk[SoftwareId]% = (kelvin) (%tempk18%)<br />
 * %tempf[SoftwareId]% = (fahrenheit) (%tempf18%)<br />
 * %srh% = (sunrise_hour) < 0 - 23 > - aktuální hodnota čas východu slunce - hodina (%srh%)<br />
 * %srm% = (sunrise_minute) < 0 - 59 > - aktuální hodnota čas východu slunce - minuta (%srm%)<br />
 * %ssh% = (sunset_hour) < 0 - 23 > - aktuální hodnota čas západu slunce - hodina (%ssh%)<br />
 * %ssm% = (sunset_minute) < 0 - 59 > - aktuální hodnota čas západu slunce - minuta (%ssm%)<br />
 * <br />
 * %hour% = (current_hour) < 0 - 23 > - aktalní hodina (%hour%)<br />
 * %minutes% = (current_minute) < 0 - 59 > - aktuální minuta (%minutes%)<br />
 * %seconds% = (current_second) < 0 - 59 > - aktuální sekunda (%seconds%)<br />
 * %month% = (current_month) < 1 - 12 > - aktuální měsíc (%month%)<br />
 * %day% = (current_day) < ? > - aktuální den (%day%)<br />
 * %dayofweek% = (current_day_of_week) < 1 (pondělí) - 7 (neděle) > - aktuální den v týdnu (%dayofweek%)<br />
 * %year% = (current_year) - aktuální rok (%year%)
 */
public class EventConditions {
	
	/**
	 * Every instance shares this one interpreter, so each evaluation overwrites the variable res
	 * and concurrent calls use the same interpreter.
	 */
	public static Interpreter interpreter = new Interpreter();
	private String condition;
	private boolean conditionTrue;
	
	
	
	/**
	 * Konstruktor - uloží řetězec <b>condition</b> (prázdný řetězec znamená "true").
	 * @param condition
	 */
	public EventConditions(String condition) {
		// A null condition throws here. An empty one becomes the literal true, so it always
		// evaluates as met.
		if (condition.equals("")) {
			condition = "true";
		}
		this.condition = condition;
		// isTrue returns this starting value if the very first evaluation fails.
		this.conditionTrue = true;
	}
	
	
	
	/**
	 * Metoda vrací zadaný řetězec podmínky.
	 * @return
	 */
	public String getCondition() {
		return this.condition;
	}
	
	
	
	/**
	 * Metoda spustí generovaný script (zpracuje script a vrátí výsledek
	 * in boolean).
	 * @return True - skript vrátil true, jinak false (při chybě skriptu předchozí výsledek).
	 * @param CUs
	 * @param sunrise
	 * @param sunset
	 */
	public boolean isTrue(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset) {
		try {
			// The substituted text is assigned to res so that its value can be read back on the
			// next line.
			interpreter.eval("res = "+this.parseCondition(CUs, sunrise, sunset));
			// Only EvalError is caught. A result that is not a Boolean throws out of this method
			// instead.
			conditionTrue = (Boolean) interpreter.get("res");
		} catch (EvalError e) {
			// When the script fails, the previously stored result is kept and returned.
			Messages.warning(Messages.getStackTrace(e));
		}
		return conditionTrue;
	}
	
	
	
	/**
	 * Metoda upraví podmínku - nahradí všechny "počitatelné" symboly
	 * příslušnými hodnotami.
	 * @param CUs
	 * @return
	 */
	public String parseCondition(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset) {
		// The guards below test the original text, and the replacements work on this copy.
		String condition = this.condition;
		
		// %ewc[SoftwareId]%
		if (this.condition.contains("%ewc")) {
			for (ControlUnit cu : CUs) {
				// The closing % keeps ids apart, so replacing %ewc6% leaves %ewc67% untouched. A
				// symbol whose id matches no unit stays in the text unchanged.
				condition = condition.replace("%ewc"+cu.getSoftwareId()+"%", ""+cu.getState());
			}
		}
		
		// %tempc[SoftwareId]%
		if (this.condition.contains("%tempc")) {
			for (ControlUnit cu : CUs) {
				// Only input units provide temperatures. A temperature symbol naming any other
				// unit is left unreplaced.
				if (cu instanceof EwcControlUnitInput) {
					condition = condition.replace("%tempc"+cu.getSoftwareId()+"%", ""+((EwcControlUnitInput)cu).getTemperatureCelsius());
				}
			}
		}
		
		// %tempk[SoftwareId]%
		if (this.condition.contains("%tempk")) {
			for (ControlUnit cu : CUs) {
				if (cu instanceof EwcControlUnitInput) {
					condition = condition.replace("%tempk"+cu.getSoftwareId()+"%", ""+((EwcControlUnitInput)cu).getTemperatureKelvin());
				}
			}
		}
		
		// %tempf[SoftwareId]%
		if (this.condition.contains("%tempf")) {
			for (ControlUnit cu : CUs) {
				if (cu instanceof EwcControlUnitInput) {
					condition = condition.replace("%tempf"+cu.getSoftwareId()+"%", ""+((EwcControlUnitInput)cu).getTemperatureFahrenheit());
				}
			}
		}
		
		// %srh% - sunrise_hour
		// %srm% - sunrise_minute
		// %ssh% - sunset_hour
		// %ssm% - sunset_minute
		if (this.condition.contains("%srh%") || this.condition.contains("%srm%") || this.condition.contains("%ssh%") || this.condition.contains("%ssm%")) {
			condition = condition.replace("%srh%", ""+sunrise.getHour());
			condition = condition.replace("%srm%", ""+sunrise.getMinute());
			condition = condition.replace("%ssh%", ""+sunset.getHour());
			condition = condition.replace("%ssm%", ""+sunset.getMinute());
		}
		
		// %hour% - current_hour
		// %minutes% - current_minute
		// %seconds% - current_second
		// %month% - current_month
		// %day% - current_day
		// %dayofweek% - current_day_of_week
		// %year% - current_year
		Time time = Time.getTime();
		condition = condition.replace("%hour%", ""+time.getHour());
		condition = condition.replace("%minutes%", ""+time.getMinutes());
		condition = condition.replace("%seconds%", ""+time.getSeconds());
		condition = condition.replace("%month%", ""+time.getMonth());
		// %day% cannot match inside %dayofweek%, because there the text after day is not %. The
		// order of these two lines therefore does not matter.
		condition = condition.replace("%day%", ""+time.getDay());
		condition = condition.replace("%dayofweek%", ""+time.getDayOfWeek());
		condition = condition.replace("%year%", ""+time.getYear());
		return condition;
	}
}
