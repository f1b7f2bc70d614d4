/*
 * Answers the state of one security sector as a digit: 0 when not started, 1 when started but not
 * activated, and 2 when started and activated. It needs exactly one numeric sector id. A bad
 * number answers $NNXPAR, and an unknown sector or any other argument count answers $WNXARG, with
 * false returned.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SecuritySector;
import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.net.ClientCommand;

public class CCsecuritystateget extends ClientCommand {
  
  public CCsecuritystateget(String cmd) {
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
      setResponse(sector.isStarted() ? (sector.isActivated() ? "2" : "1") : "0");
    } else {
      setResponse("$WNXARG");
      retVal = false;
    }

    return retVal;
  }

  public ClientCommand copy() {
    return new CCsecuritystateget(getCommand());
  }

}
