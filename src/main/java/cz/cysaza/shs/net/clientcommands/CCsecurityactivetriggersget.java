/*
 * Reports which trigger control units of security sectors are currently in their active state,
 * meaning getState() equals getActiveState(). With one argument it answers for that sector only,
 * as software ids joined by '-'. With no arguments it walks the device manager's whole sector map
 * and writes each sector as its id, a colon and its active ids, with sectors separated by '&'. A
 * non-numeric id answers $NNXPAR; an unknown sector or any other argument count answers $WNXARG.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SecuritySector;
import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.net.ClientCommand;

import java.util.HashMap;
import java.util.List;

public class CCsecurityactivetriggersget extends ClientCommand {
  
  public CCsecurityactivetriggersget(String cmd) {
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
      // Each match adds a leading '-', so active triggers 4 and 7 build "-4-7" and the first
      // character is cut below to give "4-7"; with no active trigger the response stays empty.
      for(ControlUnit trig : triggers) {
        if (trig.getState() == trig.getActiveState())
          response += "-" + trig.getSoftwareId();
      }
      if(response.length() > 0)
        response = response.substring(1);
      setResponse(response);
    } else if (args.length == 0) { // All sectors
      String response = "";
      HashMap<Integer, SecuritySector> sectors = server.getDeviceManager().getSecuritySectors();
      // Sector order follows HashMap key iteration. A sector with no active trigger still writes
      // its id and colon, so "&1:4-7&2:" becomes "1:4-7&2:" once the leading '&' is dropped.
      for(int sid : sectors.keySet()) {
        response += "&" + sid + ":";
        
        List<ControlUnit> triggers = sectors.get(sid).getTriggers();
        String securityIns = "";
        for(ControlUnit trig : triggers) {
          if (trig.getState() == trig.getActiveState())
            securityIns += "-" + trig.getSoftwareId(); 
        }
        if(securityIns.length() > 0)
          securityIns = securityIns.substring(1);
        response += securityIns;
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
    return new CCsecurityactivetriggersget(getCommand());
  }

}
