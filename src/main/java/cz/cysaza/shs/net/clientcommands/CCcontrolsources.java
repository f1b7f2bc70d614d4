/*
 * Answers a client query for the control sources of all control units, or of a hyphen-separated
 * list of software ids. Each unit contributes "id:source", with the source worked out as in the
 * single-unit command. The entries are joined by single spaces in the device manager's unit order.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.ewc.ControlSource;
import cz.cysaza.shs.net.ClientCommand;

import java.util.ArrayList;
import java.util.List;

public class CCcontrolsources extends ClientCommand
{

  public CCcontrolsources(String cmd)
  {
    super(cmd);
  }

  @Override
  public boolean execute(SmartServer server, String[] args)
  {
    boolean retVal = true;

    if (args.length == 0) {
      String controlSources = "";
      // Each piece is prefixed with a space, and the substring below strips that space once from
      // the front. With no units, the response is an empty string.
      for (ControlUnit cu : server.getDeviceManager().getControlUnits()) {
        int cs = cu.getState() == cu.getActiveState()
            ? cu.getControlSource().getId() : 0;
        controlSources = controlSources + " " + cu.getSoftwareId() + ":" + cs
            + ((cu.getControlSource() == ControlSource.TIMER)
                ? ">" + cu.getTimeTimerEventEnd() : "");
      }
      if (controlSources.length() > 0)
        controlSources = controlSources.substring(1);
      setResponse(controlSources);
    } else if (args.length == 1) {
      String controlSources = "";

      String[] swIdsString = args[0].split("-");
      List<Integer> swIds = new ArrayList<Integer>();

      // Non-numeric ids are skipped, so "1-x-4" queries units 1 and 4. The output follows the unit
      // list order, not the argument order, and unknown ids add nothing.
      for (String idString : swIdsString) {
        try {
          int id = Integer.parseInt(idString);
          swIds.add(id);
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }

      for (ControlUnit cu : server.getDeviceManager().getControlUnits()) {
        if (swIds.contains(cu.getSoftwareId())) {
          int cs = cu.getState() == cu.getActiveState()
              ? cu.getControlSource().getId() : 0;
          controlSources = controlSources + " " + cu.getSoftwareId() + ":" + cs
              + ((cu.getControlSource() == ControlSource.TIMER)
                  ? ">" + cu.getTimeTimerEventEnd() : "");
        }
      }
      if (controlSources.length() > 0)
        controlSources = controlSources.substring(1);
      setResponse(controlSources);

    } else {
      setResponse("$WNXARG");
      retVal = false;
    }

    return retVal;
  }

  @Override
  public ClientCommand copy()
  {
    return new CCcontrolsources(getCommand());
  }

}
