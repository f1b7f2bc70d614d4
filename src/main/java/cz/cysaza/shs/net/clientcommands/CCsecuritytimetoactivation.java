/*
 * Answers the value of getTimeToActivation for one security sector, turned into a string. Exactly
 * one numeric sector id is required. A non-numeric id answers $NNXPAR, and an unknown sector or
 * any other argument count answers $WNXARG, each returning false without touching the sector.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SecuritySector;
import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.net.ClientCommand;

public class CCsecuritytimetoactivation extends ClientCommand {
  
  public CCsecuritytimetoactivation(String cmd) {
    super(cmd);
  }

  public boolean execute(SmartServer server, String[] args) {
    boolean retVal = true;
    
    if(args.length == 1) {
      int sectorId;
      try {
        sectorId = Integer.parseInt(args[0]);
      } catch (NumberFormatException e) {
        setResponse("$NNXPAR");
        return false;
      }
      SecuritySector sector = server.getDeviceManager().getSecuritySectors().get(sectorId);
      if(sector == null) {
        setResponse("$WNXARG");
        return false;
      }
      setResponse(sector.getTimeToActivation() + "");
    } else {
      setResponse("$WNXARG");
      retVal = false;
    }

    return retVal;
  }

  public ClientCommand copy() {
    return new CCsecuritytimetoactivation(getCommand());
  }

}
