/*
 * Replies with the server's tick count as a decimal string; arguments are ignored and success is
 * always reported.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.net.ClientCommand;

public class CCgetticks extends ClientCommand
{

  public CCgetticks(String cmd)
  {
    super(cmd);
  }

  @Override
  public boolean execute(SmartServer server, String[] args)
  {
    setResponse(server.getTicks() + "");
    return true;
  }

  @Override
  public ClientCommand copy()
  {
    return new CCgetticks(getCommand());
  }
}
