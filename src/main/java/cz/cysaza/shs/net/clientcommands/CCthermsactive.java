/*
 * Turns the thermostat of one or more control units on or off from a single argument of
 * dash-separated id:value pairs. execute handles each pair in turn: it parses the software id and
 * looks the unit up in the server's device manager. Value 1 calls activateThermostat, and value 0
 * calls deactivateThermostat with the full control unit list. Each pair overwrites the response,
 * but the returned flag stays false once any pair fails.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.EwcControlUnitInput;
import cz.cysaza.shs.net.ClientCommand;

import java.util.List;

public class CCthermsactive extends ClientCommand {

	public CCthermsactive(String command) {
		super(command);
	}

	/*
	 * id:val-id:val-id:val
	 */
	@Override
	public boolean execute(SmartServer server, String[] args) {
		boolean retVal = true;

		if (args.length == 1) {
			// A non-numeric id or value ends the whole loop, and any pairs before it have already
			// been applied.
			try {
				// For "3:1-7:0" unit 3 is activated and unit 7 deactivated. An empty argument
				// splits into one empty pair, which has a single part and yields $WFXARG.
				String[] pairs = args[0].split("-");

				for (String p : pairs) {
					String[] splittedPair = p.split(":");

					if (splittedPair.length == 2) {
						int id = Integer.parseInt(splittedPair[0]);
						List<ControlUnit> controlUnits = server.getDeviceManager().getControlUnits();
						ControlUnit cu = server.getDeviceManager().getControlUnitBySoftwareId(id);

						if (cu != null) {
							int val = Integer.parseInt(splittedPair[1]);

							if (cu instanceof EwcControlUnitInput) {
								if (val == 1) {
									// Activate
									((EwcControlUnitInput) cu).activateThermostat();

									setResponse("$OK");
								} else if (val == 0) {
									// Deactivate
									((EwcControlUnitInput) cu).deactivateThermostat(controlUnits);

									setResponse("$OK");
								} else {
									// Invalid value
									setResponse("$NLXVAL");
									retVal = false;
								}
							} else {
								// CU is not EwcControlUnitInput
								setResponse("$NXEWCI");
								retVal = false;
							}
						} else { // if (cu != null) {
							// CU doesn't exist
							setResponse("$NULLXEWC");
							retVal = false;
						}
					} else { // if (splittedPair.length == 2) {
						// Invalid pair format
						setResponse("$WFXARG");
						retVal = false;
					}
				} // for (String p : pairs) {
			} catch (NumberFormatException e) {
				// One of the arguments is not a number
				setResponse("$NNXPAR");
				retVal = false;
			}
		} else { // if (args.length == 1) {
			// Wrong count of arguments
			setResponse("$WNXARG");
			retVal = false;
		}

		return retVal;
	}

	@Override
	public ClientCommand copy() {
		return new CCthermsactive(getCommand());
	}

}
