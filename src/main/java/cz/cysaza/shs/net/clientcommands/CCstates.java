/*
 * Reports software id and state pairs for control units, separated by spaces. Without arguments it
 * covers every unit of the device manager. With one argument it takes software ids joined by '-'
 * and covers only the units whose id is in that list. Any other argument count answers $WNXARG.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.net.ClientCommand;

import java.util.ArrayList;
import java.util.List;

public class CCstates extends ClientCommand {
	
	public CCstates(String cmd) {
		super(cmd);
	}

	public boolean execute(SmartServer server, String[] args) {
		boolean retVal = true;
		
		if(args.length == 0) {
			String states = "";
			for(ControlUnit cu : server.getDeviceManager().getControlUnits())
				states += " " + cu.getSoftwareId() + ":" + cu.getState();
			
			if(states.length() > 0)
				states = states.substring(1);
			setResponse(states);
		} else if(args.length == 1) {
			String states = "";
			
			String[] swIdsString = args[0].split("-");
			List<Integer> swIds = new ArrayList<Integer>();
			// Parts that are not numbers are skipped after their stack trace is printed, so
			// "3-x-5" selects units 3 and 5 with no error response.
			for(String idString : swIdsString) {
				try {
					int id = Integer.parseInt(idString);
					swIds.add(id);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			// Output follows the device manager's unit order, not the requested order; a repeated
			// or unknown id adds no extra entry.
			for(ControlUnit cu : server.getDeviceManager().getControlUnits()) {
				if(swIds.contains(cu.getSoftwareId()))
					states += " " + cu.getSoftwareId() + ":" + cu.getState();
			}
			
			if(states.length() > 0)
				states = states.substring(1);
			setResponse(states);
		} else {
			setResponse("$WNXARG");
			retVal = false;
		}

		return retVal;
	}

	public ClientCommand copy() {
	  return new CCstates(getCommand());
	}

}
