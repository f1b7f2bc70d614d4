/*
 * Sets an $OK response and then ends the whole JVM with exit status -1; System.exit does not
 * return normally, so the return statement is not reached.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.net.ClientCommand;

public class CCstoperr extends ClientCommand {

    public CCstoperr(String cmd) {
        super(cmd);
    }

    @Override
    public boolean execute(SmartServer server, String[] args) {
        setResponse("$OK");
        System.exit(-1);
        return true;
    }

    @Override
    public ClientCommand copy() {
        return new CCstoperr(getCommand());
    }

}
