/*
 * Lists the unit kinds, each paired with a text mark that getMark returns, such as "IN" for INPUT.
 */
package cz.cysaza.shs.device.ewc;

public enum EwcType {
	UNKNOWN("unknown"),
	INPUT("IN"),
	OUTPUT("OUT"),
	VIRTUAL("VIRTUAL");

	private String mark;
	
	@SuppressWarnings("synthetic-access")
	private EwcType(String mark) {
		this.mark = mark;
	}
	
	public String getMark() {
		return this.mark;
	}
}
