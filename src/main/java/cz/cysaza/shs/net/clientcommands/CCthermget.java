/*
 * Answers the target Celsius temperature set for one EwcControlUnitInput, chosen by numeric
 * software id, as returned by getTargetTemperatureCelsius. A unit of another type answers $NXEWCI
 * and no unit answers $NULLXEWC. A non-numeric id answers $NNXPAR after printing the stack trace,
 * and a wrong argument count answers $WNXARG, with false returned in each failure case.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.EwcControlUnitInput;
import cz.cysaza.shs.net.ClientCommand;

public class CCthermget extends ClientCommand {
	
	public CCthermget(String cmd) {
		super(cmd);
	}

	public boolean execute(SmartServer server, String[] args) {
		boolean retVal = true;
		
		if(args.length == 1) {
			try {
				int swId = Integer.parseInt(args[0]);
				
				ControlUnit cu = server.getDeviceManager().getControlUnitBySoftwareId(swId);
				if(cu != null) {
					if(cu instanceof EwcControlUnitInput) {
						setResponse(((EwcControlUnitInput) cu).getTargetTemperatureCelsius() + "");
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
				e.printStackTrace();
			}
		} else {
			setResponse("$WNXARG");
			retVal = false;
		}

		return retVal;
	}

	public ClientCommand copy() {
	  return new CCthermget(getCommand());
	}

}
