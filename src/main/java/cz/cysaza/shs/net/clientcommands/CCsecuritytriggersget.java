/*
 * Lists the trigger control units of security sectors with their software ids and descriptions.
 * With one sector id it returns id:description pairs separated by "#&". With no arguments it
 * builds a tagged form for every sector: "?#system?" comes before a sector id, "?#scon?" opens
 * that sector's trigger list, and each trigger is written as "?#ins?", its id, "?#inv?" and its
 * description. A bad id answers $NNXPAR, and an unknown sector or a wrong argument count answers
 * $WNXARG.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SecuritySector;
import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.net.ClientCommand;

import java.util.HashMap;
import java.util.List;

public class CCsecuritytriggersget extends ClientCommand {
  
  public CCsecuritytriggersget(String cmd) {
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
      
      List<ControlUnit> triggers = sector.getTriggers();
      String response = "";
      for(ControlUnit trig : triggers) {
        // Triggers 4 and 7 described as door and window build "#&4:door#&7:window"; cutting the
        // first two characters removes the leading separator.
        response += "#&" + trig.getSoftwareId() + ":" + trig.getDescription();
      }
      if(response.length() > 1)
        response = response.substring(2);
      setResponse(response);
    } else if (args.length == 0) { // All sectors
      String response = "";
      HashMap<Integer, SecuritySector> sectors = server.getDeviceManager().getSecuritySectors();
      for(int sid : sectors.keySet()) {
        response += "?#system?" + sid + "?#scon?";
        
        SecuritySector sector = sectors.get(sid);
        List<ControlUnit> triggers = sector.getTriggers();
        String inputsString = "";
        for(ControlUnit trig : triggers) {
          inputsString += "?#ins?" + trig.getSoftwareId() + "?#inv?" + trig.getDescription();
        }
        // Each trigger entry begins with the six-character tag "?#ins?", so cutting 6 characters
        // removes exactly the first tag.
        if(inputsString.length() > 1)
          inputsString = inputsString.substring(6);
        response += inputsString;
      }
      
      // A non-empty response always begins with the nine-character "?#system?", so cutting 9
      // leaves the first sector id at the start.
      if(response.length() > 1)
        response = response.substring(9);

      setResponse(response);
    } else {
      setResponse("$WNXARG");
      retVal = false;
    }

    return retVal;
  }

  public ClientCommand copy() {
    return new CCsecuritytriggersget(getCommand());
  }

}
