package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.EwcControlUnitInput;
import cz.cysaza.shs.net.ClientCommand;

/**
 * Set the temperature to specified input-AD
 */
public class CCthermset extends ClientCommand {

	public CCthermset(String command) {
		super(command);
	}

	@Override
	public boolean execute(SmartServer server, String[] args) {
		boolean retVal = true;

		if (args.length == 2) {
			try {
				// Short.parseShort throws NumberFormatException outside -32768..32767, so such an
				// id answers $NNXPAR.
				short id = Short.parseShort(args[0]);
				ControlUnit cu = server.getDeviceManager().getControlUnitBySoftwareId(id);
				// The temperature is parsed before the unit lookup is checked, so a bad number
				// answers $NNXPAR even for an unknown id.
				double value = Double.parseDouble(args[1]);

				if (cu != null) {
					if (cu instanceof EwcControlUnitInput) {
						EwcControlUnitInput in = (EwcControlUnitInput) cu;

						in.setTargetTemperatureCelsius(value);

						setResponse("$OK");
					} else { // if (cu instanceof EwcControlUnitInput) {
						// CU is not EwcControlUnitInput
						setResponse("$NXEWCI");
						retVal = false;
					}
				} else { // if (cu != null) {
					// CU doesn't exist
					setResponse("$NULLXEWC");
					retVal = false;
				}
			} catch (NumberFormatException e) {
				// One of the arguments is not a number
				setResponse("$NNXPAR");
				retVal = false;
			}
		} else { // if (args.length == 2) {
			// Wrong count of arguments
			setResponse("$WNXARG");
			retVal = false;
		}

		return retVal;
	}

	@Override
	public ClientCommand copy() {
		return new CCthermset(getCommand());
	}

}
