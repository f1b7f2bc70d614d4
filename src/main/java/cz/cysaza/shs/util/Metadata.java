/*
 * Parses a text of key=value entries separated by semicolons into a map and offers typed lookups
 * with fallbacks. The constructor keeps the raw text for toString and fills the map once. Each
 * getter then reads the map, and the numeric ones return the supplied default when the key is
 * absent or its value does not parse.
 */
package cz.cysaza.shs.util;

import java.util.HashMap;

public class Metadata {
	
	private HashMap<String, String> dataMap;
	private String data;
	
	// keyValue=value;keyOfSomething=andItsValue
	public Metadata(String data) {
		this.data = data;
		dataMap = new HashMap<String, String>();

		String[] keyVals = data.split(";");

		for (String s : keyVals) {
			String[] splitKeyVal = s.split("=");

			// Only entries that split into exactly two parts are kept, so "a=1;b;c=2=3" stores
			// just a. "a=" is dropped because split discards the trailing empty part, and a
			// repeated key keeps its last value.
			if (splitKeyVal.length == 2) {
				dataMap.put(splitKeyVal[0], splitKeyVal[1]);
			}
		}
	}
	
	@Override
	public String toString() {
		return data;
	}
	
	public String getValue(String key) {
		if (dataMap.containsKey(key))
			return dataMap.get(key);

		return null;
	}

	public int getInt(String key, int defaultValue) {
		if (dataMap.containsKey(key)) {
			try {
				return Integer.parseInt(dataMap.get(key));
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}

		return defaultValue;
	}
	
	public short getShort(String key, short defaultValue) {
		if (dataMap.containsKey(key)) {
			try {
				return Short.parseShort(dataMap.get(key));
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}

		return defaultValue;
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		if (dataMap.containsKey(key)) {
			try {
				// Boolean.parseBoolean never throws, so any value other than "true", ignoring
				// case, gives false rather than the default.
				return Boolean.parseBoolean(dataMap.get(key));
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}

		return defaultValue;
	}

	public long getLong(String key, long defaultValue) {
		if (dataMap.containsKey(key)) {
			try {
				return Long.parseLong(dataMap.get(key));
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}

		return defaultValue;
	}

	public float getFloat(String key, float defaultValue) {
		if (dataMap.containsKey(key)) {
			try {
				return Float.parseFloat(dataMap.get(key));
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}

		return defaultValue;
	}

	public double getDouble(String key, double defaultValue) {
		if (dataMap.containsKey(key)) {
			try {
				return Double.parseDouble(dataMap.get(key));
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}

		return defaultValue;
	}

	public String getString(String key, String defaultValue) {
		if (dataMap.containsKey(key)) {
			return dataMap.get(key);
		}

		return defaultValue;
	}
}
