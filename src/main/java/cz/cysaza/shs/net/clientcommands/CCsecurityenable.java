/*
 * Starts one security sector after checking the PIN given at construction; the client sends the
 * PIN first, then the sector id. A wrong PIN answers $NMXPINCOD before the id is parsed. A
 * non-numeric id answers $NNXPAR, and an unknown sector or a wrong argument count answers $WNXARG.
 * On success it calls start with the server's database parameters and answers $OK.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SecuritySector;
import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.net.ClientCommand;

public class CCsecurityenable extends ClientCommand {
  
  private String securityPin;
  
  public CCsecurityenable(String cmd, String securityPin) {
    super(cmd);
    this.securityPin = securityPin;
  }

  public boolean execute(SmartServer server, String[] args) {
    boolean retVal = true;
    
    if(args.length == 2) {
      if(args[0].equals(securityPin)) {
        int sectorId;
        try {
          sectorId = Integer.parseInt(args[1]);
        } catch (NumberFormatException e) {
          setResponse("$NNXPAR");
          return false;
        }
        SecuritySector sector = server.getDeviceManager().getSecuritySectors().get(sectorId);
        if(sector == null) {
          setResponse("$WNXARG");
          return false;
        }
        sector.start(server.getDatabaseParams());
        setResponse("$OK");
      } else {
        setResponse("$NMXPINCOD");
        retVal = false;
      }
    } else {
      setResponse("$WNXARG");
      retVal = false;
    }

    return retVal;
  }

  /**
   * The copy keeps the same PIN, so copies check against it too.
   */
  public ClientCommand copy() {
    return new CCsecurityenable(getCommand(), securityPin);
  }

}
