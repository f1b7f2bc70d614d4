/*
 * Answers a client query for one control unit's control source; the unit's software id is the only
 * argument.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.ewc.ControlSource;
import cz.cysaza.shs.net.ClientCommand;

public class CCcontrolsource extends ClientCommand
{

  public CCcontrolsource(String cmd)
  {
    super(cmd);
  }

  @Override
  public boolean execute(SmartServer server, String[] args)
  {
    boolean retVal = true;

    if (args.length == 1) {
      try {
        int swId = Integer.parseInt(args[0]);

        ControlUnit cu = server.getDeviceManager().getControlUnitBySoftwareId(
            swId);
        if (cu != null) {
          // The source id is reported only while the unit is in its active state, otherwise 0. A
          // TIMER source appends '>' and the timer end even when 0 is reported, giving a reply
          // such as "0>" followed by the end value.
          int cs = cu.getState() == cu.getActiveState()
              ? cu.getControlSource().getId() : 0;
          setResponse(cs + ((cu.getControlSource() == ControlSource.TIMER)
              ? ">" + cu.getTimeTimerEventEnd() : ""));
        } else {
          setResponse("$NULLXEWC");
          retVal = false;
        }
      } catch (NumberFormatException e) {
        setResponse("$NNXPAR");
        retVal = false;
        e.printStackTrace();
      }
    } else {
      setResponse("$WNXARG");
      retVal = false;
    }

    return retVal;
  }

  @Override
  public ClientCommand copy()
  {
    return new CCcontrolsource(getCommand());
  }

}
