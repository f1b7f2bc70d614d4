/*
 * Maps security event kinds to integer codes, and getByInt turns a code back into its constant.
 */
package cz.cysaza.shs.events;

public enum SecurityEventType {
	UNKNOWN(-1),
	ORDINARY(0),
	SWITCHING(1),
	SEND_SMS(2);

	private int intVal;
	
	@SuppressWarnings("synthetic-access")
	private SecurityEventType(int intVal) {
		this.intVal = intVal;
	}
	
	public int toInt() {
		return this.intVal;
	}
	
	public static SecurityEventType getByInt(int intVal) {
		for (SecurityEventType bt : SecurityEventType.values()) {
			if (bt.toInt() == intVal) {
				return bt;
			}
		}
		// A code with no match, such as 5, returns UNKNOWN, as does -1.
		return SecurityEventType.UNKNOWN;
	}
}
