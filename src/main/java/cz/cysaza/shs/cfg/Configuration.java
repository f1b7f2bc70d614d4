/*
 * Loads one JSON configuration file once, at construction, and answers lookups from its top-level
 * object: get wraps a value for typed conversion, getList copies an array value into a new list.
 */
package cz.cysaza.shs.cfg;

import cz.cysaza.shs.logging.Messages;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class Configuration {
    private JSONParser parser = new JSONParser();
    private JSONObject obj;
    
    public Configuration(String file) {
        // Resolved under ./config/ in the working directory, so "main.json" opens
        // ./config/main.json; read or parse errors are only logged.
        try (FileReader reader = new FileReader("./config/" + file)) {
            obj = (JSONObject) parser.parse(reader);
        } catch (IOException | ParseException e) {
            Messages.error(Messages.getStackTrace(e));
        }
    }
    
    public ConfigurationObject get(Object key) {
        return new ConfigurationObject(obj.get(key));
    }
    
    public List<Object> getList(Object key) {
        // The value under this key must be a JSON array.
        JSONArray array = (JSONArray)obj.get(key);
        
        List<Object> list = new ArrayList<Object>();
        
        Iterator<?> iterator = array.iterator();
        
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        
        return list;
    }
}
