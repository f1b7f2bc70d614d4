/*
 * Sets an $OK response and then ends the whole JVM with exit status 0; System.exit does not return
 * normally, so the return statement is not reached.
 */
package cz.cysaza.shs.net.clientcommands;

import cz.cysaza.shs.SmartServer;
import cz.cysaza.shs.net.ClientCommand;

public class CCstop extends ClientCommand {

    public CCstop(String cmd) {
        super(cmd);
    }

    @Override
    public boolean execute(SmartServer server, String[] args) {
        setResponse("$OK");
        System.exit(0);
        return true;
    }

    @Override
    public ClientCommand copy() {
        return new CCstop(getCommand());
    }

}
