/*
 * Parses a macro string into an ordered list of entries and runs them in that order. Entries are
 * separated by ';', and each entry holds comma-separated key=value pairs. The type key decides
 * which entry subclass is built. Control units are resolved through the DeviceManager while
 * parsing, so each entry holds a unit reference rather than an id. execute leaves the timing to
 * each entry and its own delay.
 */
package cz.cysaza.shs.macro;

import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.DeviceManager;

import java.util.ArrayList;
import java.util.List;

public class Macro
{

  private List<MacroEntry> entries;

  public List<MacroEntry> getEntries()
  {
    return entries;
  }

  /**
   * Keys are matched without regard to case, and a later pair with the same key overwrites an
   * earlier one. A value that fails to parse leaves that field at its default. For example,
   * "type=pulse,cu=3,duration=500,repeat=2" yields one pulse entry on unit 3 with valueOn 1 and
   * valueOff 0.
   */
  public static Macro get(String macroString, DeviceManager deviceManager)
  {
    List<MacroEntry> entries = new ArrayList<>();

    String[] entryStrings = macroString.split(";");
    for (String entryString : entryStrings) {
      String[] paramPairs = entryString.split(",");

      MacroEntryType type = MacroEntryType.UNKNOWN;

      long delay = 0, duration = 0, pause = 0;
      boolean blockMotionSensor = false;
      ControlUnit cu = null;
      int repeat = 0;
      // Each entry starts from these defaults: no delay, no repeats, and a pulse that switches
      // between 1 and 0.
      short value = 0, valueOn = 1, valueOff = 0;

      for (String paramPair : paramPairs) {
        String[] param = paramPair.split("=");

        // Pairs without exactly one '=', such as "type" or "a=b=c", are ignored.
        if (param.length == 2) {
          if (param[0].equalsIgnoreCase("type"))
            type = MacroEntryType.get(param[1]);
          if (param[0].equalsIgnoreCase("delay")) {
            try {
              delay = Long.parseLong(param[1]);
            } catch (NumberFormatException e) {
            }
          }
          if (param[0].equalsIgnoreCase("duration")) {
            try {
              duration = Long.parseLong(param[1]);
            } catch (NumberFormatException e) {
            }
          }
          if (param[0].equalsIgnoreCase("pause")) {
            try {
              pause = Long.parseLong(param[1]);
            } catch (NumberFormatException e) {
            }
          }
          if (param[0].equalsIgnoreCase("blockMotionSensor")) {
            try {
              blockMotionSensor = Boolean.parseBoolean(param[1]);
            } catch (NumberFormatException e) {
            }
          }
          if (param[0].equalsIgnoreCase("cu")) {
            try {
              int id = Integer.parseInt(param[1]);
              cu = deviceManager.getControlUnitBySoftwareId(id);
            } catch (NumberFormatException e) {
            }
          }
          if (param[0].equalsIgnoreCase("repeat")) {
            try {
              repeat = Integer.parseInt(param[1]);
            } catch (NumberFormatException e) {
            }
          }
          if (param[0].equalsIgnoreCase("value")) {
            try {
              value = Short.parseShort(param[1]);
            } catch (NumberFormatException e) {
            }
          }
          if (param[0].equalsIgnoreCase("valueOn")) {
            try {
              valueOn = Short.parseShort(param[1]);
            } catch (NumberFormatException e) {
            }
          }
          if (param[0].equalsIgnoreCase("valueOff")) {
            try {
              valueOff = Short.parseShort(param[1]);
            } catch (NumberFormatException e) {
            }
          }
        }
      }

      // An entry is dropped without notice if its type is unknown or its cu key is missing or
      // names no unit, so the macro may hold fewer entries than the string has.
      switch (type) {
        case VALUE:
          if (cu != null)
            entries.add(new MacroEntryTValue(type, delay, value, cu));
          break;

        case PULSE:
          if (cu != null)
            entries.add(new MacroEntryTPulse(type, delay, cu, duration,
                blockMotionSensor, repeat, pause, valueOn, valueOff));
          break;

        case UNKNOWN:
          break;
      }
    }

    return new Macro(entries);
  }

  private Macro(List<MacroEntry> entries)
  {
    this.entries = entries;
  }

  public void execute()
  {
    for (MacroEntry e : entries)
      e.execute();
  }

}
