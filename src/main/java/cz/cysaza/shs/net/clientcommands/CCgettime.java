/*
 * Replies with the current local time as 24-hour hours:minutes:seconds. Any arguments are ignored
 * and the command always succeeds.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.net.ClientCommand;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CCgettime extends ClientCommand
{

  public CCgettime(String cmd)
  {
    super(cmd);
  }

  @Override
  public boolean execute(SmartServer server, String[] args)
  {
    // HH gives hours 0 to 23, so half past two in the afternoon is "14:30:00".
    DateFormat format = new SimpleDateFormat("HH:mm:ss");
    Date date = new Date();

    setResponse(format.format(date));

    return true;
  }

  @Override
  public ClientCommand copy()
  {
    return new CCgettime(getCommand());
  }
}
