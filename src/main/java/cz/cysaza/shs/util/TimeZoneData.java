/*
 * Stores a time zone identifier with latitude and longitude as text and computes today's sunrise
 * and sunset through the sunrise-sunset calculator library. Each call builds a fresh Location and
 * calculator, so results reflect the date at the moment of the call.
 */
package cz.cysaza.shs.util;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import java.util.Calendar;

public class TimeZoneData {
	
	private final String identifier;
	private final String latitude;
	private final String longitude;
	
	public TimeZoneData(String identifier, String latitude, String longitude) {
		this.identifier = identifier;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	public String getIdentifier() {
		return identifier;
	}
	
	public String getLatitude() {
		return latitude;
	}
	
	public String getLongitude() {
		return longitude;
	}
	
	public TimeHourMinute getSunrise() {
		Location location = new Location(latitude, longitude);
		// The identifier is passed as the calculator's time zone.
		SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(location, identifier);
		
		return new TimeHourMinute(calculator.getOfficialSunriseForDate(Calendar.getInstance()));
	}
	
	public TimeHourMinute getSunset() {
		Location location = new Location(latitude, longitude);
		SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(location, identifier);
		
		return new TimeHourMinute(calculator.getOfficialSunsetForDate(Calendar.getInstance()));
	}
	
	public SunriseSunsetData getSunriseSunset() {
		Location location = new Location(latitude, longitude);
		SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(location, identifier);
		
		// Calendar.getInstance is called separately for sunrise and sunset, so a call that
		// straddles midnight can take the two times from different dates.
		return new SunriseSunsetData(calculator.getOfficialSunriseForDate(Calendar.getInstance()), calculator.getOfficialSunsetForDate(Calendar.getInstance()));
	}

}
