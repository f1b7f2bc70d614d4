package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.EwcControlUnitInput;
import cz.cysaza.shs.net.ClientCommand;

/*
 * uniqueSwId:newTemperature-uniqueSwId2:temperature2-...
 */
public class CCthermsset extends ClientCommand {

	public CCthermsset(String command) {
		super(command);
	}

	@Override
	public boolean execute(SmartServer server, String[] args) {
		boolean retVal = true;

		if (args.length == 1) {
			try {
				String[] pairs = args[0].split("-");

				for (String p : pairs) {
					String[] splittedPair = p.split(":");

					// A pair like "3:21.5" splits into two parts, but a negative temperature
					// cannot be written because "-" also separates pairs.
					if (splittedPair.length == 2) {
						int id = Integer.parseInt(splittedPair[0]);
						ControlUnit cu = server.getDeviceManager().getControlUnitBySoftwareId(id);

						if (cu != null) {
							double val = Double.parseDouble(splittedPair[1]);

							if (cu instanceof EwcControlUnitInput) {
								((EwcControlUnitInput) cu).setTargetTemperatureCelsius(val);

								setResponse("$OK");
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
		return new CCthermsset(getCommand());
	}

}
