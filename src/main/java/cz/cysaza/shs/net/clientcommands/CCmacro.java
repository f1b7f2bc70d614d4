package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.macro.Macro;
import cz.cysaza.shs.net.ClientCommand;

/**
 * Parses its one argument as a macro and queues its steps on the control units.
 */
public class CCmacro extends ClientCommand
{

  public CCmacro(String cmd)
  {
    super(cmd);
  }

  @Override
  public boolean execute(SmartServer server, String[] args)
  {
    // No argument or more than one is answered with $WNXARG, and nothing runs.
    if (args.length != 1) {
      setResponse("$WNXARG");
      return false;
    }

    // $OK is sent as soon as the steps are queued, before the delayed steps have run.
    Macro.get(args[0], server.getDeviceManager()).execute();
    setResponse("$OK");
    return true;
  }

  @Override
  public ClientCommand copy()
  {
    return new CCmacro(getCommand());
  }
}
