/*
 * Lists the macro entry kinds, each with a numeric id, and resolves a kind from text by id or by
 * name.
 */
package cz.cysaza.shs.macro;

public enum MacroEntryType
{
  UNKNOWN(-1), VALUE(0), PULSE(1);

  private int id;

  private MacroEntryType(int id)
  {
    this.id = id;
  }

  public static MacroEntryType getByName(String name)
  {
    for (MacroEntryType mt : values())
      if (mt.toString().equalsIgnoreCase(name))
        return mt;

    return UNKNOWN;
  }

  public static MacroEntryType getById(int id)
  {
    for (MacroEntryType mt : values())
      if (mt.id == id)
        return mt;

    return UNKNOWN;
  }

  /**
   * Numeric text is tried as an id first and then falls back to the name. "1" gives PULSE, "pulse"
   * gives PULSE, and "-1" or "7" give UNKNOWN.
   */
  public static MacroEntryType get(String nameOrId)
  {
    try {
      int id = Integer.parseInt(nameOrId);
      MacroEntryType resType = getById(id);
      if (resType != UNKNOWN)
        return resType;
      return getByName(nameOrId);
    } catch (NumberFormatException e) {
      return getByName(nameOrId);
    }
  }
}
