/*
 * Sets one control unit to a value on client request. The arguments are the software id and the
 * value, and the unit is switched to external control before the value is applied.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.ewc.ControlSource;
import cz.cysaza.shs.net.ClientCommand;

public class CCoutput extends ClientCommand
{

  public CCoutput(String cmd)
  {
    super(cmd);
  }

  @Override
  public boolean execute(SmartServer server, String[] args)
  {
    boolean retVal = true;

    if (args.length == 2) {
      try {
        // Both arguments are parsed as shorts before the unit check. An id or value that is
        // non-numeric or outside -32768..32767 therefore answers $NNXPAR, even for an unknown
        // unit.
        short id = Short.parseShort(args[0]);
        ControlUnit cu = server.getDeviceManager().getControlUnitBySoftwareId(
            id);
        short value = Short.parseShort(args[1]);

        if (cu != null) {
          cu.clearStateChanges();
          cu.setControlSource(ControlSource.EXTERNAL);
          cu.changeState(value);
          setResponse("$OK");
        } else {
          setResponse("$NULLXEWC");
          retVal = false;
        }
      } catch (NumberFormatException e) {
        setResponse("$NNXPAR");
        retVal = false;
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
    return new CCoutput(getCommand());
  }

}
