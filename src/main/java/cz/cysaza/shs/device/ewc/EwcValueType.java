/*
 * Maps value kinds to integer codes, and getByInt turns a code back into its constant.
 */
package cz.cysaza.shs.device.ewc;

public enum EwcValueType {
	UNKNOWN(-1),
	DIGITAL(0),
	TEMPERATURE(1),
	PWM(2),
	RFID(3);

	private int intVal;

	@SuppressWarnings("synthetic-access")
	private EwcValueType(int intVal) {
		this.intVal = intVal;
	}

	public int toInt() {
		return this.intVal;
	}

	public static EwcValueType getByInt(int val) {
		for (EwcValueType esvt : EwcValueType.values())
			if (esvt.toInt() == val)
				return esvt;
		// A code with no match, such as 7, returns UNKNOWN instead of null.
		return EwcValueType.UNKNOWN;
	}
}
