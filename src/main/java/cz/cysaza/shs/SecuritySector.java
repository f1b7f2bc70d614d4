package cz.cysaza.shs;

import cz.cysaza.shs.database.MysqlConnectionParams;
import cz.cysaza.shs.database.SqlCommands;
import cz.cysaza.shs.database.StableMysqlConnection;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.events.SecurityEvent;
import cz.cysaza.shs.events.security.SecESendSMS;
import cz.cysaza.shs.logging.Messages;
import cz.cysaza.shs.util.TimeHourMinute;

import java.util.ArrayList;
import java.util.List;

/**
 * Alarm sector lifecycle: start() arms it, update() promotes it to activated once the delay
 * passes, then counts notifications and fires events when the count reaches
 * notificationNumberToAlarm.
 */
public class SecuritySector {
	
	//informace o sektoru
	private final int id; //ID sektoru
	private final String name; //nazev sektoru
	private final long securityActivationDelay; //zpozdeni ochraneho modu (cas, za ktery se musite dostat ven z baraku)
	/**
	 * Number of notifications needed to raise the alarm; zero or less makes the first counted
	 * change after activation fire the events.
	 */
	private final int notificationNumberToAlarm;

	private List<SecurityEvent> events = new ArrayList<SecurityEvent>(); //udalosti sektoru, ktere se spusti v pripade poplachoveho stavu
	private List<ControlUnit> triggers = new ArrayList<ControlUnit>(); //ridici jednotky, ktere vedou k poplachovemu stavu
	
	//runtime
	private int notificationCount; //pocet signalu alarmu
	/**
	 * update() compares against this to react only once per batch of new notifications since the
	 * previous call.
	 */
	private int lastNofiticationCount; //predchozi pocet signalu alarmu
	
	private boolean alarmActivated; //true, pokud je v sektoru aktivni alarm
	private boolean sectorStarted; //true, pokud je sektor aspon spusteny (kdyz chcete opustit barak)
	private boolean sectorActivated; //true, pokud je sektor plne aktivni (po zpozdeni, kdy vyjdete ven z baraku)

	/**
	 * Despite the name, this holds the moment of planned full activation, i.e. start time plus the
	 * delay.
	 */
	private long startTime; //cas plne aktivace sektoru

	private ControlUnit firstTrigger; //prvni vyspusteny senzor
	
	//konstruktor
	public SecuritySector(int id, String name, long securityActivationDelay, int notificationNumberToAlarm) {
		this.securityActivationDelay=securityActivationDelay;
		this.lastNofiticationCount=0;
		this.notificationCount=0;
		this.notificationNumberToAlarm=notificationNumberToAlarm;
		this.alarmActivated=false;
		this.sectorStarted=false;
		this.sectorActivated=false;
		this.id=id;
		this.name=name;
		this.firstTrigger=null;
		this.startTime=0;
	}
	
	/**
	 * Ziskat ID sektoru
	 */
	public int getId() {
		return id;
	}
	
	/**
	 * Ziskat nazev sektoru
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Ziskat informacni udalosti sektoru
	 */
	public List<SecurityEvent> getEvents() {
		return events;
	}
	
	/**
	 * Vrati ridici jednotku, kvuli ktere se posila zprava nebo null, pokud je vse OK.
	 */
	public ControlUnit getFirstTrigger() { //vrati ridici jednotku, kvuli ktere se posila zprava nebo null, pokud je vse OK
		return this.firstTrigger;
	}
	
	/**
	 * True, pokud je sektor spusten (i s cekanim nez se plne aktivuje)
	 */
	public boolean isStarted() {
		return this.sectorStarted;
	}
	
	/**
	 * True, pokud je sektor plne aktivni (po cekani)
	 */
	public boolean isActivated() {
		return this.sectorActivated;
	}
	
	/**
	 * Ziska cas nez je sektor plne aktivni
	 */
	public long getTimeToActivation() {
		// Negative once the activation moment has passed; callers get no clamping to zero here.
		return this.startTime-System.currentTimeMillis();
	}
	
	
	/**
	 * Volat pri zmene stavu v ridici jednotce, tato se pak ulozi jako spoustec, kdyz bude alarm probihat.
	 * @param cu
	 */
	public void notifyStateChange(ControlUnit cu) {
		// Changes during the exit delay or while stopped are ignored, so leaving the house does
		// not count.
		if(!this.sectorActivated) return;
		
		this.notificationCount++;
		// Only the first change after activation is kept; stop() clears it for the next arming.
		if(this.firstTrigger==null) this.firstTrigger=cu;
	}
	
	/**
	 * Nahraje seznam spoustecu tohoto sektoru
	 * @param controlUnits
	 */
	private void loadTriggers(List<ControlUnit> controlUnits) {
		int count = 0;
		for(ControlUnit cu: controlUnits) {
			// Membership is decided by the unit's own sector list, so contains() relies on
			// SecuritySector equality, here identity.
			if(cu.getSecuritySectors().contains(this)) {
				count++;
				this.triggers.add(cu);
			}
		}
		Messages.info("<SecuritySector ["+this.name+"]> Loaded "+count+" triggers.");
	}
	
	/**
	 * Nahraje seznam udalosti (pres ID) tohoto sektoru
	 * @param events 
	 */
	private void loadEvents(List<SecurityEvent> events) {
		for(SecurityEvent e : events) {
			if(e.getSecurityId()==this.getId()) {
				this.events.add(e);
			}
		}
	}
	
	/**
	 * Ziska zbyvajici vystrahy do spusteni poplachu
	 */
	public int getRemainingNotificationsToAlarm() {
		int remainingNotifications = this.notificationNumberToAlarm-this.notificationCount;
		// Clamped to zero because notifications keep counting past the threshold.
		return remainingNotifications>=0?remainingNotifications:0;
	}
	
	public List<ControlUnit> getTriggers() {
		return triggers;
	}
	
	/**
	 * Volat po vytvareni (pro nahrani enventu a triggeru)
	 * @param events seznam vsech udalosti
	 * @param controlUnits seznam vsech senzoru
	 */
	public void init(List<SecurityEvent> events, List<ControlUnit> controlUnits) {
		this.loadEvents(events);
		// Calling init twice appends every match again, duplicating events and triggers.
		this.loadTriggers(controlUnits);
	}
	
	/**
	 * Opens and closes its own connection per call, so each background thread gets a separate
	 * connection. The writes run one at a time, each with the state at its own time, so the last
	 * one holds the current state.
	 */
	private synchronized void logStateToDatabase(final MysqlConnectionParams dbParams) {
		final StableMysqlConnection database = new StableMysqlConnection(dbParams);
		database.executeUpdate(
			SqlCommands.UPDATE_SECURITY_SECTOR_LAST_STATE
			.replace("%sectorId%", this.getId()+"")
			.replace("%state%", this.isStarted()?"1":"0")
		);
		database.closeConnection();
	}
	
	/**
	 * Volat pri zapnuti.
	 */
	public void start(final MysqlConnectionParams dbParams) {
		if(this.sectorStarted) {
			Messages.info("<SecuritySector ["+this.name+"]> Already started.");
			return; //kdyz uz je zapnuty, nema cenu znova zapinat
		}
		Messages.info("<SecuritySector ["+this.name+"]> Enabled. You have "+((double)this.securityActivationDelay/1000)+" seconds to leave your house.");
		// Counters reset only here, so a stop followed by start begins counting from zero.
		this.notificationCount=0;
		this.lastNofiticationCount=0;
		this.startTime = System.currentTimeMillis()+this.securityActivationDelay;
		this.sectorStarted=true;
		this.sectorActivated=false;
		
		// Database write runs on a separate thread so arming does not wait for the database.
		new Thread(()->this.logStateToDatabase(dbParams)).start();
	}
	
	/**
	 * Zapne sektor bez zpozdeni.
	 */
	public void startWithoutDelay(final MysqlConnectionParams dbParams) {
		this.start(dbParams);
		// Overrides the delay set by start(); update() activates on its next call. If already
		// started, start() returns early and this still shortens the delay.
		this.startTime = System.currentTimeMillis();
	}
	
	/**
	 * Volat pri vypnuti.
	 */
	public void stop(final MysqlConnectionParams dbParams) {
		// Interrupt running alarm events before clearing flags so they stop even if the sector is
		// re-armed soon after.
		for(SecurityEvent se : this.events) {
			se.interrupt();
		}
		
		this.alarmActivated=false;
		this.sectorActivated=false;
		this.sectorStarted=false;
		this.firstTrigger=null;
		Messages.info("<SecuritySector ["+this.name+"]> Deactivated.");
		
		new Thread(()->this.logStateToDatabase(dbParams)).start();
	}
	
	/**
	 * Volat casto.
	 * Cas vychodu a zapadu slunce se predava udalostem sektoru.
	 * @param sunrise
	 * @param sunset
	 */
	public void update(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset) {
		if(this.sectorStarted) {
			if(!this.sectorActivated) {
					if(System.currentTimeMillis()>=this.startTime) {
						this.sectorActivated=true;
						Messages.info("<SecuritySector ["+this.name+"]> Activated.");
						
					}
			} else {
				// Reacts once per change in count, not per notification; several notifications
				// between calls produce one log line and at most one alarm trigger.
				if(this.notificationCount != this.lastNofiticationCount) {
					//nastala udalost
					if(this.notificationCount < this.notificationNumberToAlarm) {
						//pocet vystrah jeste nedosahl hranice pro poplach
						Messages.warning("<SecuritySector ["+this.name+"]> Detected suspicious event!");
						int remainingNotifications = this.notificationNumberToAlarm - this.notificationCount;
						remainingNotifications = remainingNotifications >= 0 ? remainingNotifications : 0;
						Messages.info("<SecuritySector ["+this.name+"]> Remaining number of notifications: "+remainingNotifications);
					} else if(!this.alarmActivated) {
						Messages.warning("<SecuritySector ["+this.name+"]> Detected suspicious event, activating alarm.");
						for(SecurityEvent event : this.events) {
							// SMS events need the first trigger set before call() so the message
							// can name it.
							if(event instanceof SecESendSMS) {
								((SecESendSMS)event).setFirstTrigger(this.getFirstTrigger());
							}
							event.call(CUs, sunrise, sunset);
						}
						
						this.alarmActivated=true;
						Messages.info("Alarm activated!");
					} else {
						Messages.warning("<SecuritySector ["+this.name+"]> Detected suspicious event, alarm already activated.");
					}
					this.lastNofiticationCount = this.notificationCount;
				}
				
				// Running alarm events are advanced on every call until stop().
				if(this.alarmActivated) {
					for(SecurityEvent event : this.events) {
						event.update();
					}
				}
				
				return;
			}
		}
	}
}
