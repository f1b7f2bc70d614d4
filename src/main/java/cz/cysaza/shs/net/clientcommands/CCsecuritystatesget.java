/*
 * Lists the state digit of every security sector as id:state pairs joined by '-', using the same
 * coding as the single-sector query: 0 not started, 1 started, 2 started and activated. Any
 * argument at all makes it answer $WNXARG and return false.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SecuritySector;
import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.net.ClientCommand;

import java.util.HashMap;

public class CCsecuritystatesget extends ClientCommand {
  
  public CCsecuritystatesget(String cmd) {
    super(cmd);
  }

  public boolean execute(SmartServer server, String[] args) {
    boolean retVal = true;
    
    if(args.length == 0) {
      String res = "";
      HashMap<Integer, SecuritySector> sectors = server.getDeviceManager().getSecuritySectors();
      for(int sid : sectors.keySet()) {
        SecuritySector sector = (SecuritySector) sectors.get(sid);
        // For sector 1 started and sector 3 idle this builds "-1:1-3:0", and the leading '-' is
        // cut off below; order follows HashMap iteration.
        res += "-" + sid + ":" + (sector.isStarted() ? (sector.isActivated() ? "2" : "1") : "0");
      }
      
      if(res.length() > 0)
        res = res.substring(1);
      setResponse(res);
    } else {
      setResponse("$WNXARG");
      retVal = false;
    }

    return retVal;
  }

  public ClientCommand copy() {
    return new CCsecuritystatesget(getCommand());
  }

}
