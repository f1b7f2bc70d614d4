/*
 * Maps trigger event kinds to integer codes 0 to 7, with UNKNOWN as -1, and getByInt turns a code
 * back into its constant.
 */
package cz.cysaza.shs.events;

/**
 * Typ vinkulace.
 */
public enum TriggerEventType {
	UNKNOWN(-1),
	BUTTON(0),
	SWITCH(1),
	TIMED(2),
	ONE_WAY_CHANGE(3),
	REGULATOR(4),
	SUNBLIND_BUTTON(5),
	THERMOSTAT(6),
	PWM_POWER_SUPPLY(7);
	
	private int intVal;
	
	@SuppressWarnings("synthetic-access")
	private TriggerEventType(int intVal) {
		this.intVal = intVal;
	}
	
	public int toInt() {
		return this.intVal;
	}
	
	public static TriggerEventType getByInt(int intVal) {
		for (TriggerEventType bt : TriggerEventType.values()) {
			if (bt.toInt() == intVal) {
				return bt;
			}
		}
		// A code outside -1 to 7, such as 8, returns UNKNOWN, so this lookup never returns null.
		return TriggerEventType.UNKNOWN;
	}
}
