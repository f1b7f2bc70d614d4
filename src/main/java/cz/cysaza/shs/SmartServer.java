/*
 * Starts the home server and keeps it running: main reads the configuration, resolves the EWC
 * service through a CORBA ORB, builds the server, opens the client port and then gives its own
 * thread to the endless update loop. The constructor fills a DeviceManager with GSM units, active
 * EWC ids and database data, then registers the named client commands, all before listen opens the
 * port. Each client socket is served on its own thread, one request line in and one response line
 * out. The server's monitor is held by both answer and run, so a command run through answer never
 * overlaps an update cycle, and ticks counts the finished cycles.
 */
package cz.cysaza.shs;

import cz.cysaza.shs.allcomplib.transducers.EwcAccess;
import cz.cysaza.shs.allcomplib.transducers.EwcAccessHelper;
import cz.cysaza.shs.cfg.Configuration;
import cz.cysaza.shs.database.MysqlConnectionParams;
import cz.cysaza.shs.device.DeviceManager;
import cz.cysaza.shs.device.GSM;
import cz.cysaza.shs.logging.Messages;
import cz.cysaza.shs.net.ClientCommand;
import cz.cysaza.shs.net.clientcommands.CCcontrolsource;
import cz.cysaza.shs.net.clientcommands.CCcontrolsources;
import cz.cysaza.shs.net.clientcommands.CCgetdate;
import cz.cysaza.shs.net.clientcommands.CCgetticks;
import cz.cysaza.shs.net.clientcommands.CCgettime;
import cz.cysaza.shs.net.clientcommands.CCmacro;
import cz.cysaza.shs.net.clientcommands.CCoutput;
import cz.cysaza.shs.net.clientcommands.CCoutputs;
import cz.cysaza.shs.net.clientcommands.CCreboot;
import cz.cysaza.shs.net.clientcommands.CCrestart;
import cz.cysaza.shs.net.clientcommands.CCsecurityactivetriggersget;
import cz.cysaza.shs.net.clientcommands.CCsecuritydisable;
import cz.cysaza.shs.net.clientcommands.CCsecurityenable;
import cz.cysaza.shs.net.clientcommands.CCsecurityremainingnotificationsget;
import cz.cysaza.shs.net.clientcommands.CCsecuritystateget;
import cz.cysaza.shs.net.clientcommands.CCsecuritystatesget;
import cz.cysaza.shs.net.clientcommands.CCsecuritytimetoactivation;
import cz.cysaza.shs.net.clientcommands.CCsecuritytriggersget;
import cz.cysaza.shs.net.clientcommands.CCstate;
import cz.cysaza.shs.net.clientcommands.CCstates;
import cz.cysaza.shs.net.clientcommands.CCstop;
import cz.cysaza.shs.net.clientcommands.CCstoperr;
import cz.cysaza.shs.net.clientcommands.CCtemp;
import cz.cysaza.shs.net.clientcommands.CCtemps;
import cz.cysaza.shs.net.clientcommands.CCthermactive;
import cz.cysaza.shs.net.clientcommands.CCthermget;
import cz.cysaza.shs.net.clientcommands.CCthermsactive;
import cz.cysaza.shs.net.clientcommands.CCthermsactiveget;
import cz.cysaza.shs.net.clientcommands.CCthermset;
import cz.cysaza.shs.net.clientcommands.CCthermsget;
import cz.cysaza.shs.net.clientcommands.CCthermsset;
import cz.cysaza.shs.util.TimeZoneData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omg.CORBA.ORB;

/**
 * Start programu: načte konfiguraci, připojí se ke službě EWC, nahraje jednotky a události z
 * databáze, přijímá příkazy klientů přes TCP a stále dokola aktualizuje dům.
 */
public class SmartServer {
	
	/**
	 * Soubor konfigurace v adresáři ./config.
	 */
	public static final String CONFIG_FILE = "shs.json";
	
	/**
	 * Pauza mezi dvěma cykly aktualizace (ms).
	 */
	private static final long UPDATE_PAUSE = 20;
	
	/**
	 * Shared by the update loop and by client commands, which reach it through getDeviceManager on
	 * the server passed to execute.
	 */
	private final DeviceManager deviceManager;
	private final MysqlConnectionParams databaseParams;
	private final EwcAccess ewcAccess;
	/**
	 * Starts at 0 and is raised by one after each update, only inside the lock taken in run.
	 */
	private long ticks;
	
	/**
	 * The order matters: the ORB reference must exist before the constructor, which passes it to
	 * DeviceManager.init, and run must come last because it never returns.
	 */
	public static void main(String[] args) throws Exception {
		Configuration config = new Configuration(CONFIG_FILE);
		// Only db_port goes through toInt; the other connection fields are taken as strings.
		MysqlConnectionParams databaseParams = new MysqlConnectionParams(config.get("db_host").toString(),
				config.get("db_port").toInt(), config.get("db_name").toString(), config.get("db_user").toString(),
				config.get("db_password").toString());
		
		// Set before ORB.init so the property is already in place when the ORB starts.
		System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
		// No arguments and null properties, so the ORB starts with its defaults.
		ORB orb = ORB.init(new String[0], null);
		// string_to_object turns the stringified reference from ewc_reference into an object
		// reference, and the helper's narrow gives it the EwcAccess type used for every later
		// call.
		EwcAccess ewcAccess = EwcAccessHelper.narrow(orb.string_to_object(config.get("ewc_reference").toString()));
		
		SmartServer server = new SmartServer(config, databaseParams, ewcAccess);
		// The port actually bound is logged, which differs from client_port when that is 0.
		int port = server.listen(config.get("client_port").toInt());
		Messages.info("<SmartServer> Listening for clients on port " + port + ".");
		// Blocks this thread for good; the acceptor is a daemon, so the process lives as long as
		// this loop does.
		server.run();
	}
	
	/**
	 * Vytvoří správce zařízení, nahraje vše z databáze a zaregistruje příkazy klientů.
	 */
	public SmartServer(Configuration config, MysqlConnectionParams databaseParams, EwcAccess ewcAccess) throws Exception {
		this.databaseParams = databaseParams;
		this.ewcAccess = ewcAccess;
		
		// The time zone, latitude and longitude are passed as the strings found in the
		// configuration.
		this.deviceManager = new DeviceManager(new TimeZoneData(config.get("timezone").toString(),
				config.get("latitude").toString(), config.get("longitude").toString()));
		
		List<GSM> gsmUnits = new ArrayList<GSM>();
		// Each gsm_units entry must be a map with id and device; prefixing with "" turns any value
		// into its string form, and an id that is not a valid short throws NumberFormatException
		// and stops construction.
		for (Object o : config.getList("gsm_units")) {
			Map<?, ?> gsm = (Map<?, ?>) o;
			gsmUnits.add(new GSM(Short.parseShort("" + gsm.get("id")), "" + gsm.get("device")));
		}
		this.deviceManager.setGSMUnits(gsmUnits);
		
		// A set, so an EWC id listed twice in active_ewcs is kept once.
		Set<Integer> ewcs = new HashSet<Integer>();
		for (Object o : config.getList("active_ewcs")) {
			ewcs.add(Integer.parseInt("" + o));
		}
		this.deviceManager.setActiveEwcs(ewcs);
		
		// Runs after both setters, so init sees the GSM units and the active EWC set already in
		// place.
		this.deviceManager.init(databaseParams, config, ewcAccess);
		
		// Commands are registered only after the devices are loaded.
		registerClientCommands(config);
	}
	
	/**
	 * Každý příkaz se jmenuje podle své třídy bez "CC".
	 */
	private static void registerClientCommands(Configuration config) {
		// One pin serves both securityenable and securitydisable.
		String securityPin = config.get("security_pin").toString();
		
		// Each name here is the first word a client must send; answer looks the command up by
		// exactly that word.
		ClientCommand.register(new CCcontrolsource("controlsource"));
		ClientCommand.register(new CCcontrolsources("controlsources"));
		ClientCommand.register(new CCgetdate("getdate"));
		ClientCommand.register(new CCgetticks("getticks"));
		ClientCommand.register(new CCgettime("gettime"));
		ClientCommand.register(new CCmacro("macro"));
		ClientCommand.register(new CCoutput("output"));
		ClientCommand.register(new CCoutputs("outputs"));
		// reboot and restart also receive a command string taken from the configuration.
		ClientCommand.register(new CCreboot("reboot", config.get("reboot_command").toString()));
		ClientCommand.register(new CCrestart("restart", config.get("restart_command").toString()));
		ClientCommand.register(new CCsecurityactivetriggersget("securityactivetriggersget"));
		ClientCommand.register(new CCsecuritydisable("securitydisable", securityPin));
		ClientCommand.register(new CCsecurityenable("securityenable", securityPin));
		ClientCommand.register(new CCsecurityremainingnotificationsget("securityremainingnotificationsget"));
		ClientCommand.register(new CCsecuritystateget("securitystateget"));
		ClientCommand.register(new CCsecuritystatesget("securitystatesget"));
		ClientCommand.register(new CCsecuritytimetoactivation("securitytimetoactivation"));
		ClientCommand.register(new CCsecuritytriggersget("securitytriggersget"));
		ClientCommand.register(new CCstate("state"));
		ClientCommand.register(new CCstates("states"));
		ClientCommand.register(new CCstop("stop"));
		ClientCommand.register(new CCstoperr("stoperr"));
		ClientCommand.register(new CCtemp("temp"));
		ClientCommand.register(new CCtemps("temps"));
		ClientCommand.register(new CCthermactive("thermactive"));
		ClientCommand.register(new CCthermget("thermget"));
		ClientCommand.register(new CCthermsactive("thermsactive"));
		ClientCommand.register(new CCthermsactiveget("thermsactiveget"));
		ClientCommand.register(new CCthermset("thermset"));
		ClientCommand.register(new CCthermsget("thermsget"));
		ClientCommand.register(new CCthermsset("thermsset"));
	}
	
	/**
	 * Začne přijímat klienty na daném portu (0 vybere volný port).
	 * @return port, na kterém server naslouchá
	 */
	public int listen(int port) throws IOException {
		// Binding happens here, so a port already in use throws before any thread starts.
		ServerSocket serverSocket = new ServerSocket(port);
		// The accept loop has no exit; a failed accept is logged and the loop goes on to the next
		// one.
		Thread acceptor = new Thread(() -> {
			while (true) {
				try {
					Socket client = serverSocket.accept();
					// One thread per client, so a slow client does not hold up accept; commands
					// are still run one at a time through answer.
					new Thread(() -> serveClient(client)).start();
				} catch (IOException e) {
					Messages.error(Messages.getStackTrace(e));
				}
			}
		});
		// A daemon thread does not keep the JVM alive on its own.
		acceptor.setDaemon(true);
		acceptor.start();
		return serverSocket.getLocalPort();
	}
	
	/**
	 * Každá řádka od klienta je jeden požadavek, každá odpověď je jedna řádka.
	 */
	private void serveClient(Socket client) {
		// The resources close in reverse order, writer, reader, then socket, when the client
		// disconnects or a read or write fails.
		try (Socket socket = client;
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				PrintWriter out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8)) {
			String request;
			// readLine returns null when the client closes its side, which ends the session.
			while ((request = in.readLine()) != null) {
				// Exactly one line goes back for each request line, an empty one when there is no
				// response.
				out.println(answer(request));
			}
		} catch (IOException e) {
			Messages.warning("<SmartServer> Client connection failed: " + e.getMessage());
		}
	}
	
	/**
	 * Spustí kopii zaregistrovaného příkazu; nikdy ne souběžně s cyklem aktualizace.
	 */
	private synchronized String answer(String request) {
		// Leading and trailing blanks are dropped and any run of whitespace separates words, e.g.
		// " thermset  3 21.5" gives ["thermset", "3", "21.5"]; a blank line gives [""].
		String[] words = request.trim().split("\\s+");
		ClientCommand registered = ClientCommand.get(words[0]);
		if (registered == null) {
			// The client gets this marker for any first word that is not registered.
			return "$UNKXCMD";
		}
		// The copy, not the registered instance, is executed, so the response it stores belongs to
		// this request alone.
		ClientCommand command = registered.copy();
		// Arguments exclude the command name; with no arguments copyOfRange(words, 1, 1) yields an
		// empty array.
		command.execute(this, Arrays.copyOfRange(words, 1, words.length));
		// A null response becomes an empty string so println still sends one line.
		return command.getResponse() == null ? "" : command.getResponse();
	}
	
	/**
	 * Cyklus aktualizace, běží navždy.
	 */
	public void run() throws InterruptedException {
		while (true) {
			// Same monitor as answer, so no client command sees a half-finished update.
			synchronized (this) {
				deviceManager.update(ewcAccess, databaseParams);
				ticks++;
			}
			// The sleep is outside the lock, so waiting client commands get the monitor between
			// cycles; one cycle takes the update time plus 20 ms.
			Thread.sleep(UPDATE_PAUSE);
		}
	}
	
	public DeviceManager getDeviceManager() {
		return deviceManager;
	}
	
	public MysqlConnectionParams getDatabaseParams() {
		return databaseParams;
	}
	
	public long getTicks() {
		return ticks;
	}
}
