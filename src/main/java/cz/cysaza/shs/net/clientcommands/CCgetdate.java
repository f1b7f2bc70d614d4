/*
 * Replies with the current local date as day/month/year with two-digit day and month. Any
 * arguments are ignored and the command always succeeds.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.net.ClientCommand;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CCgetdate extends ClientCommand
{

  public CCgetdate(String cmd)
  {
    super(cmd);
  }

  @Override
  public boolean execute(SmartServer server, String[] args)
  {
    // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
    // calls.
    DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
    Date date = new Date();

    setResponse(format.format(date));

    return true;
  }

  @Override
  public ClientCommand copy()
  {
    return new CCgetdate(getCommand());
  }
}
