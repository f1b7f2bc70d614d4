/*
 * Sets one control unit to a fixed value after the entry's delay when executed. Macro builds it
 * for VALUE entries whose unit was found.
 */
package cz.cysaza.shs.macro;

import cz.cysaza.shs.device.ControlUnit;

public class MacroEntryTValue extends MacroEntry
{

  private short targetValue;
  private ControlUnit cu;

  public MacroEntryTValue(MacroEntryType type, long delay, short targetValue,
      ControlUnit cu)
  {
    super(type, delay);
    this.targetValue = targetValue;
    this.cu = cu;
  }

  @Override
  public void execute()
  {
    cu.changeState(targetValue, getDelay());
  }

}
