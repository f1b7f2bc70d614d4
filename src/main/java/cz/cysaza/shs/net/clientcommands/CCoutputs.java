/*
 * Applies several output values in one client request. The single argument holds "id:value" pairs
 * joined by '-', such as "3:1-5:0", and each pair goes through the same clear, EXTERNAL and change
 * steps as the single-output command.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.ewc.ControlSource;
import cz.cysaza.shs.net.ClientCommand;

public class CCoutputs extends ClientCommand
{

  public CCoutputs(String cmd)
  {
    super(cmd);
  }

  @Override
  public boolean execute(SmartServer server, String[] args)
  {
    boolean retVal = true;

    if (args.length == 1) {
      try {
        // Pairs are applied in order, and the first error stays the response. A failed pair does
        // not undo the pairs before it, and a parse error stops the remaining pairs.
        for (String pair : args[0].split("-")) {
          // A pair without exactly one ':' answers $WFXARG, and an empty argument does the same.
          // Since '-' separates pairs, "3:-1" splits into "3:" and "1", and both are malformed.
          String[] splittedPair = pair.split(":");

          if (splittedPair.length == 2) {
            int id = Integer.parseInt(splittedPair[0]);

            ControlUnit cu = server.getDeviceManager()
                .getControlUnitBySoftwareId(id);
            if (cu != null) {
              // The value is parsed only after the unit is found, so an unknown id with a bad
              // value answers $NULLXEWC rather than $NNXPAR.
              short val = Short.parseShort(splittedPair[1]);

              cu.clearStateChanges();
              cu.setControlSource(ControlSource.EXTERNAL);
              cu.changeState(val);
              if (retVal) setResponse("$OK");
            } else {
              setResponse("$NULLXEWC");
              retVal = false;
            }
          } else {
            setResponse("$WFXARG");
            retVal = false;
          }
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
    return new CCoutputs(getCommand());
  }

}
