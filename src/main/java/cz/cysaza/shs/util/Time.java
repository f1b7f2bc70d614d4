/*
 * Wraps a millisecond timestamp and extracts calendar fields from it by formatting with patterns
 * taken from TimeUnit. Instances come only from the static factories, since the constructor is
 * private. The field-based factory builds a dot-separated pattern, parses the joined values, and
 * returns null when parsing fails.
 */
package cz.cysaza.shs.util;

import cz.cysaza.shs.logging.Messages;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Time {
	
	private long timeStamp;
	
	public static Time getTime() {
		return new Time(System.currentTimeMillis());
	}
	
	public static Time getTime(long timeStamp) {
		return new Time(timeStamp);
	}
	
	// There is no way to check whether the given values are valid or not.
	// This is why this method can return null
	public static Time getTime(int day, int month, int year, int hour, int minutes, int seconds) {
		DateFormat sdf = new SimpleDateFormat(TimeUnit.DAY.getMark() + 
												"." +
												TimeUnit.MONTH.getMark() + 
												"." + 
												TimeUnit.YEAR.getMark() + 
												"." +
												TimeUnit.HOUR.getMark() + 
												"." +
												TimeUnit.MINUTE.getMark() + 
												"." +
												TimeUnit.SECOND.getMark());
		
		try {
			// Fields are joined with dots to match the pattern, and both use the default time
			// zone. SimpleDateFormat is lenient by default, so out-of-range values may roll over
			// rather than fail.
			Date date = sdf.parse(day + "." + month + "." + year + "." + hour + "." + minutes + "." + seconds);
			
			return new Time(date.getTime());
		} catch (ParseException e) {
			Messages.error(Messages.getStackTrace(e));
		}

		return null;
	}

	private Time(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	public long getTimeStamp() {
		return timeStamp;
	}
	
	public int getByTimeUnit(TimeUnit timeUnit) {
		java.sql.Date date = new java.sql.Date(timeStamp);
		// The formatted text for one unit is parsed as an int, so a unit whose mark yields
		// non-digits throws NumberFormatException.
		SimpleDateFormat sdf = new SimpleDateFormat(timeUnit.getMark());
		
		String formattedDate = sdf.format(date);
		
		return Integer.parseInt(formattedDate);
	}
	
	public int getDayOfWeek() {
		return getByTimeUnit(TimeUnit.DAY_OF_WEEK);
	}
	
	public int getDay() {
		return getByTimeUnit(TimeUnit.DAY);
	}
	
	public int getMonth() {
		return getByTimeUnit(TimeUnit.MONTH);
	}
	
	public int getYear() {
		return getByTimeUnit(TimeUnit.YEAR);
	}
	
	public int getHour() {
		return getByTimeUnit(TimeUnit.HOUR);
	}
	
	public int getMinutes() {
		return getByTimeUnit(TimeUnit.MINUTE);
	}
	
	public int getSeconds() {
		return getByTimeUnit(TimeUnit.SECOND);
	}

}
