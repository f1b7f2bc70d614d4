/*
 * Reports how many notifications remain before a security sector raises its alarm, as returned by
 * getRemainingNotificationsToAlarm. One argument selects a single sector and answers the bare
 * number. No arguments lists every sector as id:count pairs joined by '&'. A parse failure answers
 * $NNXPAR, while an unknown sector or any other argument count answers $WNXARG.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SecuritySector;
import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.net.ClientCommand;

import java.util.HashMap;

public class CCsecurityremainingnotificationsget extends ClientCommand {
  
  public CCsecurityremainingnotificationsget(String cmd) {
    super(cmd);
  }

  public boolean execute(SmartServer server, String[] args) {
    boolean retVal = true;
    
    if(args.length == 1) { // Sector id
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
      
      setResponse(sector.getRemainingNotificationsToAlarm() + "");
    } else if (args.length == 0) { // All sectors
      String response = "";
      HashMap<Integer, SecuritySector> sectors = server.getDeviceManager().getSecuritySectors();
      // Each entry starts with '&', so sectors 1 and 2 with counts 3 and 0 build "&1:3&2:0",
      // trimmed below to "1:3&2:0". Order follows HashMap iteration, and an empty map leaves the
      // response empty.
      for(int sid : sectors.keySet()) {
        response += "&" + sid + ":" + sectors.get(sid).getRemainingNotificationsToAlarm();
      }
      
      if(response.length() > 0)
        response = response.substring(1);

      setResponse(response);
    } else {
      setResponse("$WNXARG");
      retVal = false;
    }

    return retVal;
  }

  public ClientCommand copy() {
    return new CCsecurityremainingnotificationsget(getCommand());
  }

}
