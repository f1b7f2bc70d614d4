/*
 * Reports the target temperature in Celsius of EwcControlUnitInput units as dash-separated
 * id:temperature entries. No argument lists every such unit; one argument restricts the list to
 * the software ids it names, separated by dashes. Entries follow the device manager's order, and
 * an empty match still succeeds with an empty response.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.EwcControlUnitInput;
import cz.cysaza.shs.net.ClientCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Get the temperature of the specified input-AD
 */
public class CCthermsget extends ClientCommand {

	public CCthermsget(String command) {
		super(command);
	}

	@Override
	public boolean execute(SmartServer server, String[] args) {
		boolean retVal = true;

		if (args.length == 0) {
			// Get values from all Control Units
			String states = "";

			for (ControlUnit cu : server.getDeviceManager().getControlUnits()) {
				if (cu instanceof EwcControlUnitInput) {
					states += "-" + cu.getSoftwareId() + ":" + ((EwcControlUnitInput) cu).getTargetTemperatureCelsius();
				}
			}

			// Remove the first "-"
			if (states.length() > 0) {
				// Each entry is prefixed with "-". For units 4 and 9 whose targets print as 21.5
				// and 19.0, "-4:21.5-9:19.0" becomes "4:21.5-9:19.0".
				states = states.substring(1);
			}

			setResponse(states);
		} else if (args.length == 1) {
			// Get values from all Control Units in arg
			String states = "";
			String[] swIdsString = args[0].split("-");
			List<Integer> swIds = new ArrayList<Integer>();

			// Get software IDs from String
			for (String s : swIdsString) {
				try {
					// A token that is not an integer only prints its stack trace and is skipped,
					// so the request still succeeds.
					int id = Integer.parseInt(s);

					swIds.add(id);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}

			for (ControlUnit cu : server.getDeviceManager().getControlUnits()) {
				if (cu instanceof EwcControlUnitInput && swIds.contains(cu.getSoftwareId())) {
					states += "-" + cu.getSoftwareId() + ":" + ((EwcControlUnitInput) cu).getTargetTemperatureCelsius();
				}
			}

			if (states.length() > 0) {
				states = states.substring(1);
			}

			setResponse(states);
		} else {
			// Wrong count of arguments
			setResponse("$WNXARG");
			retVal = false;
		}

		return retVal;
	}

	@Override
	public ClientCommand copy() {
		return new CCthermsget(getCommand());
	}

}
