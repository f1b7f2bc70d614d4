/*
 * Schedules repeat+1 on/off pulses on one control unit, each starting duration+pause after the one
 * before it.
 */
package cz.cysaza.shs.macro;

import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.StateParams;

public class MacroEntryTPulse extends MacroEntry
{

  private long duration;
  private long pause;
  private short valueOn;
  private short valueOff;
  private boolean blockMotionSensor;
  private ControlUnit cu;
  private int repeat;

  public MacroEntryTPulse(MacroEntryType type, long delay, ControlUnit cu,
      long duration, boolean blockMotionSensor, int repeat, long pause,
      short valueOn, short valueOff)
  {
    super(type, delay);
    this.duration = duration;
    this.valueOn = valueOn;
    this.valueOff = valueOff;
    this.blockMotionSensor = blockMotionSensor;
    this.cu = cu;
    this.repeat = repeat;
    this.pause = pause;
  }

  @Override
  public void execute()
  {
    long periodTime = duration + pause;
    // With delay 100, duration 500, pause 500 and repeat 2, the unit turns on at 100, 1100 and
    // 2100 and off at 600, 1600 and 2600. If blockMotionSensor is set, the third parameter is 1
    // for on and 0 for off; otherwise both pass -1.
    for (int i = 0; i <= repeat; i++) {
      cu.changeState(
          new StateParams(valueOn, -1, blockMotionSensor ? 1 : -1),
          (i * periodTime) + delay);
      cu.changeState(
          new StateParams(valueOff, -1,
              blockMotionSensor ? 0 : -1),
          (i * periodTime) + duration + delay);
    }
  }

}
