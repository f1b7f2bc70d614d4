package cz.cysaza.shs.macro;

/**
 * One step of a macro, run after its delay in milliseconds.
 */
public abstract class MacroEntry
{

  protected MacroEntryType type;
  protected long delay;

  public MacroEntry(MacroEntryType type, long delay)
  {
    this.type = type;
    this.delay = delay;
  }

  public long getDelay()
  {
    return delay;
  }

  /**
   * Each subclass does its own step here; getDelay only reports the wait.
   */
  public abstract void execute();

}
