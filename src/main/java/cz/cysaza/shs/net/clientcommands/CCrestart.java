/*
 * Runs a configured restart command on client request and then ends this JVM with exit status 0.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.logging.Messages;
import cz.cysaza.shs.net.ClientCommand;

import java.io.IOException;

public class CCrestart extends ClientCommand
{

  private String restartCommand;

  public CCrestart(String cmd, String restartCommand)
  {
    super(cmd);
    this.restartCommand = restartCommand;
  }

  @Override
  public boolean execute(SmartServer server, String[] args)
  {
    setResponse("$OK");
    try {
      Runtime.getRuntime().exec(restartCommand);
    } catch (IOException e) {
      Messages.error(Messages.getStackTrace(e));
    }
    // System.exit does not return, so the return below is never reached. The command's process is
    // started but not waited for before the exit.
    System.exit(0);
    return true;
  }

  @Override
  public ClientCommand copy()
  {
    return new CCrestart(getCommand(), restartCommand);
  }
}
