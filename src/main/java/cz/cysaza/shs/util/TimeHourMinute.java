package cz.cysaza.shs.util;

/**
 * A time of day to the minute.
 */
public class TimeHourMinute {
	
	private final int hour;
	private final int minute;
	
	/**
	 * Values are not range-checked, so 0:90 compares equal to 1:30.
	 */
	public TimeHourMinute(int hour, int minute) {
		this.hour = hour;
		this.minute = minute;
	}
	
	/**
	 * Parses "HH:mm"; a trailing ":ss" (as a TIME column reads) is ignored.
	 */
	public TimeHourMinute(String hourMinute) {
		// Fewer than two parts throws ArrayIndexOutOfBoundsException, and non-digits throw
		// NumberFormatException. "07:05:00" gives 7 and 5.
		String[] parts = hourMinute.trim().split(":");
		this.hour = Integer.parseInt(parts[0]);
		this.minute = Integer.parseInt(parts[1]);
	}
	
	public int getHour() {
		return hour;
	}
	
	public int getMinute() {
		return minute;
	}
	
	public String getHourMinute() {
		// 7 and 5 print as "07:05".
		return String.format("%02d:%02d", hour, minute);
	}
	
	public boolean isEqualTo(TimeHourMinute time) {
		return toMinutes() == time.toMinutes();
	}
	
	/**
	 * Strictly later within one day.
	 */
	public boolean isLaterThan(TimeHourMinute time) {
		// 23:59 is later than 00:00, because nothing wraps past midnight.
		return toMinutes() > time.toMinutes();
	}
	
	private int toMinutes() {
		return hour * 60 + minute;
	}
}
