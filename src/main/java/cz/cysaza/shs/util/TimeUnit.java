package cz.cysaza.shs.util;

/**
 * Units of time as SimpleDateFormat patterns that print digits only.
 */
public enum TimeUnit {
	DAY("d"),
	MONTH("M"),
	/**
	 * This is the only padded pattern; the others print "5", not "05".
	 */
	YEAR("yyyy"),
	HOUR("H"),
	MINUTE("m"),
	SECOND("s"),
	/** 1 (Monday) to 7 (Sunday). */
	DAY_OF_WEEK("u");
	
	private String mark;
	
	private TimeUnit(String mark) {
		this.mark = mark;
	}
	
	public String getMark() {
		return this.mark;
	}
}
