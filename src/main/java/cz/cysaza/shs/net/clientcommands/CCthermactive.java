/*
 * Switches the thermostat of one temperature input unit on or off. It takes a software id, parsed
 * as a short, and a value: 1 calls activateThermostat, 0 calls deactivateThermostat with the
 * device manager's full control unit list, and any other number answers $NLXVAL. Missing or
 * wrong-type units answer $NULLXEWC or $NXEWCI.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.EwcControlUnitInput;
import cz.cysaza.shs.net.ClientCommand;

import java.util.List;

public class CCthermactive extends ClientCommand {
	
	public CCthermactive(String cmd) {
		super(cmd);
	}

	public boolean execute(SmartServer server, String[] args) {
		boolean retVal = true;
		
		if(args.length == 2) {
			try {
				short id = Short.parseShort(args[0]);
				List<ControlUnit> controlUnits = server.getDeviceManager().getControlUnits();
				ControlUnit cu = server.getDeviceManager().getControlUnitBySoftwareId(id);
				// The id and the value are parsed in the same try block, so a non-numeric value,
				// or an id outside the short range such as 40000, answers $NNXPAR even when the
				// unit is missing. The value is checked only after the unit is found and its type
				// confirmed.
				int value = Integer.parseInt(args[1]);
				
				if(cu != null) {
				  if(cu instanceof EwcControlUnitInput) {
  					EwcControlUnitInput in = (EwcControlUnitInput) cu;
  					if(value == 1) {
  						in.activateThermostat();
  						setResponse("$OK");
  					} else if (value == 0) {
  						in.deactivateThermostat(controlUnits);
  						setResponse("$OK");
  					} else {
  						setResponse("$NLXVAL");
  						retVal = false;
  					}
				  } else {
				    setResponse("$NXEWCI");
            retVal = false;
				  }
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

	public ClientCommand copy() {
	  return new CCthermactive(getCommand());
	}

}
