/*
 * Holds an immutable pair of sunrise and sunset times and exposes their hours and minutes by
 * delegating to TimeHourMinute.
 */
package cz.cysaza.shs.util;

public class SunriseSunsetData {
	
	private final TimeHourMinute sunrise;
	private final TimeHourMinute sunset;
	
	public SunriseSunsetData(TimeHourMinute sunrise, TimeHourMinute sunset) {
		this.sunrise = sunrise;
		this.sunset = sunset;
	}
	
	/**
	 * Parsing of both times is left to the TimeHourMinute string constructor.
	 */
	public SunriseSunsetData(String sunrise, String sunset) {
		this.sunrise = new TimeHourMinute(sunrise);
		this.sunset = new TimeHourMinute(sunset);
	}
	
	public TimeHourMinute getSunrise() {
		return sunrise;
	}
	
	public TimeHourMinute getSunset() {
		return sunset;
	}
	
	public int getSunriseHour() {
		return sunrise.getHour();
	}
	
	public int getSunriseMinute() {
		return sunrise.getMinute();
	}
	
	public int getSunsetHour() {
		return sunset.getHour();
	}
	
	public int getSunsetMinute() {
		return sunset.getMinute();
	}

}
