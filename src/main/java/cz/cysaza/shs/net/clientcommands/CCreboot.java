/*
 * Runs a configured reboot command on client request and sets the $OK response before running it.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.logging.Messages;
import cz.cysaza.shs.net.ClientCommand;

import java.io.IOException;

public class CCreboot extends ClientCommand
{

  private String rebootCommand;

  public CCreboot(String cmd, String rebootCommand)
  {
    super(cmd);
    this.rebootCommand = rebootCommand;
  }

  @Override
  public boolean execute(SmartServer server, String[] args)
  {
    setResponse("$OK");
    try {
      // Runtime.exec splits the command on whitespace and does not wait for the process. A failure
      // to start is only logged, and the request still reports success.
      Runtime.getRuntime().exec(rebootCommand);
    } catch (IOException e) {
      Messages.error(Messages.getStackTrace(e));
    }
    return true;
  }

  @Override
  public ClientCommand copy()
  {
    return new CCreboot(getCommand(), rebootCommand);
  }
}
