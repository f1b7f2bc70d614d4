/*
 * Wraps one raw value taken from parsed JSON; each typed accessor turns it into text with "" + obj
 * and parses that text.
 */
package cz.cysaza.shs.cfg;

public class ConfigurationObject {
    private Object obj;
    
    public ConfigurationObject(Object obj) {
        this.obj = obj;
    }
    
    public Object toObject() {
        return obj;
    }
    
    @Override
    public String toString() {
        return obj.toString();
    }
    
    public int toInt() throws Exception {
        // A JSON number arrives as the text "8080" and parses to 8080; a null value becomes "null"
        // and fails to parse.
        return Integer.parseInt("" + obj);
    }
    
    public long toLong() throws Exception {
        return Long.parseLong("" + obj);
    }
    
    public float toFloat() throws Exception {
        return Float.parseFloat("" + obj);
    }
    
    public double toDouble() throws Exception {
        return Double.parseDouble("" + obj);
    }
    
    public boolean toBoolean() throws Exception {
        return Boolean.parseBoolean("" + obj);
    }
    
    public byte toByte() throws Exception {
        return Byte.parseByte("" + obj);
    }
}
