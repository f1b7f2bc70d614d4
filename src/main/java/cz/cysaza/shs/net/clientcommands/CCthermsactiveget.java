/*
 * Reports whether the thermostat of each EwcControlUnitInput unit is active, as dash-separated
 * id:1 or id:0 entries. With no argument every such unit is listed; with one argument only units
 * whose software id appears in its dash-separated list are listed. Entries follow the order of the
 * device manager's list, not the request. An empty result still returns true with an empty
 * response.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.EwcControlUnitInput;
import cz.cysaza.shs.net.ClientCommand;

import java.util.ArrayList;
import java.util.List;

public class CCthermsactiveget extends ClientCommand {

	public CCthermsactiveget(String command) {
		super(command);
	}

	// Response
	// id:active-id:active-id:active (active is 1 or 0)
	@Override
	public boolean execute(SmartServer server, String[] args) {
		boolean retVal = true;

		if (args.length == 0) {
			// Get values from all Control Units
			String states = "";

			for (ControlUnit cu : server.getDeviceManager().getControlUnits()) {
				if (cu instanceof EwcControlUnitInput) {
					states += "-" + cu.getSoftwareId() + ":" + (((EwcControlUnitInput) cu).isThermostatActive() ? "1" : "0");
				}
			}

			// Every entry starts with "-", so dropping the first character turns "-2:1-5:0" into
			// "2:1-5:0".
			if (states.length() > 0) {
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
					// so "2-x-5" asks for units 2 and 5.
					int id = Integer.parseInt(s);

					swIds.add(id);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}

			for (ControlUnit cu : server.getDeviceManager().getControlUnits()) {
				if (swIds.contains(cu.getSoftwareId()) && cu instanceof EwcControlUnitInput) {
					states += "-" + cu.getSoftwareId() + ":" + (((EwcControlUnitInput) cu).isThermostatActive() ? "1" : "0");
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
		return new CCthermsactiveget(getCommand());
	}

}
