/*
 * Maps scheduled event kinds to integer codes, and getByInt turns a code back into its constant.
 */
package cz.cysaza.shs.events;

public enum ScheduledEventType {
	UNKNOWN(-1),
	ORDINARY(0),
	REPETITIVE(1);

	private int intVal;
	
	@SuppressWarnings("synthetic-access")
	private ScheduledEventType(int intVal) {
		this.intVal = intVal;
	}
	
	public int toInt() {
		return this.intVal;
	}
	
	public static ScheduledEventType getByInt(int intVal) {
		for (ScheduledEventType bt : ScheduledEventType.values()) {
			if (bt.toInt() == intVal) {
				return bt;
			}
		}
		// A code with no match, such as 2, returns UNKNOWN, whose own code is -1.
		return ScheduledEventType.UNKNOWN;
	}
}
