/*
 * Loads the home's control units, security sectors and events from MySQL once, then drives them in
 * a polling cycle. init must run before update. It fills the shared lists in a fixed order because
 * later loaders resolve ids against units and sectors loaded earlier. Each update call first
 * refreshes input units from the EWC hardware, then runs scheduled events (every 20th call),
 * trigger events, every control unit and each started security sector, all sharing one unit list
 * and the sunrise and sunset times fixed at construction. Lookup helpers scan the lists linearly
 * and return null or an empty list when nothing matches.
 */
package cz.cysaza.shs.device;

import cz.cysaza.shs.SecuritySector;
import cz.cysaza.shs.allcomplib.transducers.EwcAccess;
import cz.cysaza.shs.allcomplib.transducers.EwcNonExist;
import cz.cysaza.shs.cfg.Configuration;
import cz.cysaza.shs.database.MysqlConnectionParams;
import cz.cysaza.shs.database.SqlCommands;
import cz.cysaza.shs.database.StableMysqlConnection;
import cz.cysaza.shs.device.ewc.ControlSource;
import cz.cysaza.shs.device.ewc.EwcHardwareAddress;
import cz.cysaza.shs.device.ewc.EwcType;
import cz.cysaza.shs.device.ewc.EwcValueType;
import cz.cysaza.shs.events.EventConditions;
import cz.cysaza.shs.events.ScheduledEvent;
import cz.cysaza.shs.events.ScheduledEventType;
import cz.cysaza.shs.events.SecurityEvent;
import cz.cysaza.shs.events.SecurityEventType;
import cz.cysaza.shs.events.TriggerEvent;
import cz.cysaza.shs.events.TriggerEventType;
import cz.cysaza.shs.events.scheduled.SEOrdinary;
import cz.cysaza.shs.events.scheduled.SERepetitive;
import cz.cysaza.shs.events.security.SecEOrdinary;
import cz.cysaza.shs.events.security.SecESendSMS;
import cz.cysaza.shs.events.security.SecESwitching;
import cz.cysaza.shs.events.trigger.TEButton;
import cz.cysaza.shs.events.trigger.TEOneWayChange;
import cz.cysaza.shs.events.trigger.TEPowerSupplyPWM;
import cz.cysaza.shs.events.trigger.TERegulator;
import cz.cysaza.shs.events.trigger.TESunblindButton;
import cz.cysaza.shs.events.trigger.TESwitch;
import cz.cysaza.shs.events.trigger.TEThermostat;
import cz.cysaza.shs.events.trigger.TETimed;
import cz.cysaza.shs.logging.Messages;
import cz.cysaza.shs.util.Metadata;
import cz.cysaza.shs.util.StringEncDec;
import cz.cysaza.shs.util.SunriseSunsetData;
import cz.cysaza.shs.util.TimeHourMinute;
import cz.cysaza.shs.util.TimeZoneData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceManager {

    /**
     * All loaded units of every kind. The same list instance is handed to events, sectors and
     * callers of getControlUnits, so they see every unit that init adds.
     */
    private List<ControlUnit> controlUnits;
    /**
     * Starts empty. SEND_SMS security events resolve their GSM unit here during init, so
     * setGSMUnits must be called before init or those events get a null unit.
     */
    private List<GSM> gsmUnits;
    private List<TriggerEvent> triggerEvents;
    private List<ScheduledEvent> scheduledEvents;
    private List<SecurityEvent> securityEvents;
    /**
     * EWC ids whose inputs update polls. It is empty until setActiveEwcs is called, and that
     * setter stores the caller's set by reference.
     */
    private Set<Integer> activeEwcs;
    /**
     * Keyed by sector id. Control units resolve their comma-separated security ids through this
     * map, which is why init fills it first.
     */
    private HashMap<Integer, SecuritySector> securitySectors;
    /**
     * Counts update calls and starts at 0, so scheduled events run on the first call and then on
     * calls 21, 41 and so on (counter values 0, 20, 40).
     */
    private long updateCounter;

    private TimeZoneData timeZoneData;
    /**
     * Taken once in the constructor from the time zone data and passed to every event and unit
     * update. Nothing in this class recomputes them later.
     */
    private TimeHourMinute sunrise;
    private TimeHourMinute sunset;

    public DeviceManager(final TimeZoneData timeZoneData) {
        this.controlUnits = new ArrayList<>();
        this.gsmUnits = new ArrayList<>();
        this.triggerEvents = new ArrayList<>();
        this.scheduledEvents = new ArrayList<>();
        this.securityEvents = new ArrayList<>();
        this.activeEwcs = new HashSet<>();
        this.securitySectors = new HashMap<>();
        this.updateCounter = 0;

        this.timeZoneData = timeZoneData;
        final SunriseSunsetData ssData = this.timeZoneData.getSunriseSunset();
        this.sunrise = new TimeHourMinute(ssData.getSunriseHour(), ssData.getSunriseMinute());
        this.sunset = new TimeHourMinute(ssData.getSunsetHour(), ssData.getSunsetMinute());

        Messages.info("Sunrise: " + sunrise.getHourMinute());
        Messages.info("Sunset:  " + sunset.getHourMinute());
    }

    /**
     * Input states are refreshed before any event runs, so triggers and units in the same call act
     * on fresh values. dbParams and ewcAccess are only passed through to the control units.
     */
    public void update(final EwcAccess ewcAccess, final MysqlConnectionParams dbParams) {
        gtId(activeEwcs, ewcAccess);

        if (this.updateCounter % 20 == 0) { // update scheduled events only on every 20th call
            for (final ScheduledEvent se : this.scheduledEvents) {
                se.update(this.controlUnits, this.sunrise, this.sunset);
            }
        }

        // Trigger events run on every call, after scheduled events and before the units themselves
        // are updated.
        for (final TriggerEvent te : this.triggerEvents) {
            te.update();
        }

        for (final ControlUnit cu : this.controlUnits) {
            cu.update(this.controlUnits, this.sunrise, this.sunset, dbParams, ewcAccess);
        }

        // Sectors that are not started are skipped entirely; the rest run in the map's iteration
        // order.
        for (int sectorId : this.securitySectors.keySet()) {
            final SecuritySector sector = this.securitySectors.get(sectorId);
            if (sector.isStarted())
                sector.update(this.controlUnits, this.sunrise, this.sunset);
        }

        this.updateCounter++;
    }

    /**
     * The order matters. Sectors load before units because units look sectors up by id. Units load
     * before input states, security events, thermostats and trigger events because those resolve
     * units by software id. Security events load before sector init. One connection serves every
     * query and is closed at the end.
     */
    public void init(final MysqlConnectionParams dbParams, final Configuration mainConfig, final EwcAccess ewcAccess) {
        Messages.info("<DeviceManager> Initialising...");

        final StableMysqlConnection database = new StableMysqlConnection(dbParams);
        loadSecuritySectors(database, dbParams);
        loadControlUnitsFromDatabase(database, dbParams);
        loadInputStateValuesFromNet(ewcAccess);
        loadSecurityEventsFromDatabase(database);
        // Each sector receives the full event and unit lists, and is initialised only after both
        // are loaded.
        for (int sectorId : this.securitySectors.keySet())
            this.securitySectors.get(sectorId).init(this.securityEvents, this.controlUnits);
        loadThermostatsFromDatabase(database);
        loadTriggerEventsFromDatabase(database, dbParams, this.controlUnits);
        // Registers each trigger event with its triggering unit. An event whose trigger or target id
        // resolved to no control unit is left unregistered and never runs.
        for (final TriggerEvent te : this.triggerEvents) {
            if (te.getTrigger() != null && te.getTarget() != null) te.getTrigger().addEvent(te);
        }
        // Scheduled events load last and are not registered with any unit; update calls them
        // directly.
        loadScheduledEventsFromDatabase(database);
        database.closeConnection();
    }

    public void setGSMUnits(final List<GSM> gsmUnits) {
        this.gsmUnits = gsmUnits;
    }

    /**
     * Linear scan that returns the first GSM with the id, or null.
     */
    public GSM getGSMUnitById(final short id) {
        for (final GSM gsm : this.gsmUnits) {
            if (gsm.getId() == id) return gsm;
        }

        return null;
    }

    public List<ControlUnit> getControlUnits() {
        return controlUnits;
    }

    /**
     * Matches on the EWC id, not the software id. Returns a new list of every EWC unit, input or
     * output, on that EWC, empty when none match. Virtual units are never included.
     */
    public List<EwcControlUnit> getEwcControlUnitsByControlUnitId(final short id) {
        final List<EwcControlUnit> CUs = new ArrayList<>();

        for (final ControlUnit cu : this.controlUnits) {
            if (cu instanceof EwcControlUnit) {
                if (((EwcControlUnit) cu).getEwcId() == id) CUs.add(((EwcControlUnit) cu));
            }
        }

        return CUs;
    }

    /**
     * Returns the first unit with the software id, or null. The event loaders pass a short column
     * value, which is widened to int.
     */
    public ControlUnit getControlUnitBySoftwareId(final int id) {
        for (final ControlUnit cu : this.controlUnits) {
            if (cu.getSoftwareId() == id) return cu;
        }

        return null;
    }

    /**
     * Reads one row per unit and builds an input, output or virtual unit from the hardware address
     * type. Rows of any other type are dropped and counted nowhere. An SQLException stops reading,
     * keeps the units built so far, and the counts are still logged.
     */
    private void loadControlUnitsFromDatabase(final StableMysqlConnection database, final MysqlConnectionParams dbParams) {
        final ResultSet rs = database.executeQuery(SqlCommands.LOAD_CONTROL_UNITS);

        int inputCUCount = 0;
        int outputCUCount = 0;
        int virtualCUCount = 0;

        try {
            while (rs.next()) {
                final EwcHardwareAddress hwAddress = new EwcHardwareAddress(rs.getString("hardware_address"));
                final int softwareId = rs.getInt("software_address");
                final short lastState = rs.getShort("last_state");
                final long timer = rs.getLong("timer");
                final short timer_target_state = rs.getShort("timer_target_state");
                final EwcValueType valueType = EwcValueType.getByInt(rs.getInt("value_type"));
                final List<Integer> securityIds = new ArrayList<>();

                // The security column is a comma list of sector ids; for example "1,3" gives [1,
                // 3]. A null or empty value gives no sectors. A part that fails to parse, such as
                // " 3" with a leading space, is logged and skipped while the other parts are kept.
                final String security = rs.getString("security");
                if (security != null && !security.isEmpty()) {
                    final String[] ss = rs.getString("security").split(",");
                    for (String s : ss) {
                        try {
                            securityIds.add(Integer.parseInt(s));
                        } catch (NumberFormatException e) {
                            Messages.warning("<DeviceManager> Could not convert security ids for cu " + softwareId + "!");
                        }
                    }
                }

                final List<SecuritySector> securitySecs = new ArrayList<>();
                for (int id : securityIds) securitySecs.add(this.securitySectors.get(id));

                final String description = StringEncDec.encode(rs.getString("description"));
                final short activeStateValue = rs.getShort("active_state");
                final long activationDelay = rs.getLong("activation_delay");
                final Metadata metadata = new Metadata(rs.getString("metadata"));

                // different starter depending on control unit type
                if (hwAddress.getEWCType() == EwcType.INPUT) {
                    inputCUCount++;
                    // Input units are built with state -1. Their real state is read from the
                    // network later in init by loadInputStateValuesFromNet.
                    final EwcControlUnitInput cuInput = new EwcControlUnitInput(softwareId, description, valueType, (short) -1, securitySecs, activeStateValue, hwAddress.getEWCId(), hwAddress.getInputOutputId(), activationDelay, metadata);
                    this.controlUnits.add(cuInput);
                } else if (hwAddress.getEWCType() == EwcType.OUTPUT) {
                    final boolean simulate = (rs.getInt("simulate") == 1);
                    outputCUCount++;
                    final EwcControlUnitOutput cuOutput = new EwcControlUnitOutput(softwareId, description, valueType, (short) -1, securitySecs, activeStateValue, hwAddress.getEWCId(), hwAddress.getInputOutputId(), simulate, activationDelay, metadata);

                    // The last stored state is applied first. If a timer was pending, the timer
                    // target state is then scheduled after the remaining time. That delay is the
                    // stored timer minus System.currentTimeMillis, so a timer stored 5000 ms ahead
                    // of now gives a delay of 5000.
                    cuOutput.changeState(lastState);
                    if (timer != 0) {
                        cuOutput.setControlSource(ControlSource.TIMER);
                        cuOutput.changeState(new StateParams(timer_target_state, -1, -1), timer - System.currentTimeMillis());
                        cuOutput.setTimerEventEnd(timer, timer_target_state, dbParams, false);
                    }

                    this.controlUnits.add(cuOutput);

                } else if (hwAddress.getEWCType() == EwcType.VIRTUAL) {
                    virtualCUCount++;
                    // Virtual units take no value type and no EWC address, but restore their last
                    // state and pending timer the same way outputs do.
                    final VirtualControlUnit virtualCU = new VirtualControlUnit(softwareId, description, (short) -1, securitySecs, activeStateValue, activationDelay, metadata);

                    virtualCU.changeState(lastState);
                    if (timer != 0) {
                        virtualCU.setControlSource(ControlSource.TIMER);
                        virtualCU.changeState(new StateParams(timer_target_state, -1, -1), timer - System.currentTimeMillis());
                        virtualCU.setTimerEventEnd(timer, timer_target_state, dbParams, false);
                    }

                    this.controlUnits.add(virtualCU);
                }
            }
        } catch (SQLException e) {
            Messages.error("<DeviceManager> Failed to read ResultSet.");
            Messages.error(Messages.getStackTrace(e));
        }

        Messages.info("<DeviceManager> Loaded " + inputCUCount + " input ewc control units.");
        Messages.info("<DeviceManager> Loaded " + outputCUCount + " output ewc control units.");
        Messages.info("<DeviceManager> Loaded " + virtualCUCount + " virtual control units.");
    }

    /**
     * Trigger and target ids are resolved to units here. An id with no match gives null, which
     * init later uses to skip registering the event.
     */
    private void loadTriggerEventsFromDatabase(final StableMysqlConnection database, final MysqlConnectionParams dbParams, final List<ControlUnit> CUs) {
        final ResultSet rs = database.executeQuery(SqlCommands.LOAD_TRIGGER_EVENTS);

        int count = 0;

        try {
            while (rs.next()) {
                final short trigger = rs.getShort("trigger");
                final short target = rs.getShort("target");
                final TriggerEventType type = TriggerEventType.getByInt(rs.getInt("type"));
                final Metadata metadata = new Metadata(rs.getString("metadata"));
                final EventConditions activationConditions = new EventConditions(rs.getString("activation_conditions"));
                final EventConditions deactivationConditions = new EventConditions(rs.getString("deactivation_conditions"));

                // The count rises for every row read, including a type that none of these cases
                // handles, so the logged number can exceed the events actually added.
                switch (type) {
                    case BUTTON:
                        this.triggerEvents.add(new TEButton(getControlUnitBySoftwareId(trigger), getControlUnitBySoftwareId(target), type, metadata, activationConditions, deactivationConditions, dbParams));
                        break;
                    case SWITCH:
                        this.triggerEvents.add(new TESwitch(getControlUnitBySoftwareId(trigger), getControlUnitBySoftwareId(target), type, metadata, activationConditions, deactivationConditions, dbParams));
                        break;
                    case TIMED:
                        // Timed events also receive the sunrise and sunset times.
                        this.triggerEvents.add(new TETimed(getControlUnitBySoftwareId(trigger), getControlUnitBySoftwareId(target), type, metadata, activationConditions, deactivationConditions, dbParams, sunrise, sunset));
                        break;
                    case ONE_WAY_CHANGE:
                        this.triggerEvents.add(new TEOneWayChange(getControlUnitBySoftwareId(trigger), getControlUnitBySoftwareId(target), type, metadata, activationConditions, deactivationConditions, dbParams));
                        break;
                    case REGULATOR:
                        // Regulator events also receive the whole unit list.
                        this.triggerEvents.add(new TERegulator(getControlUnitBySoftwareId(trigger), getControlUnitBySoftwareId(target), type, metadata, activationConditions, deactivationConditions, dbParams, CUs));
                        break;
                    case SUNBLIND_BUTTON:
                        this.triggerEvents.add(new TESunblindButton(getControlUnitBySoftwareId(trigger), getControlUnitBySoftwareId(target), type, metadata, activationConditions, deactivationConditions, dbParams));
                        break;
                    case THERMOSTAT:
                        this.triggerEvents.add(new TEThermostat(getControlUnitBySoftwareId(trigger), getControlUnitBySoftwareId(target), type, metadata, activationConditions, deactivationConditions, dbParams));
                        break;
                    case PWM_POWER_SUPPLY:
                        this.triggerEvents.add(new TEPowerSupplyPWM(getControlUnitBySoftwareId(trigger), getControlUnitBySoftwareId(target), type, metadata, activationConditions, deactivationConditions, dbParams));
                        break;
                }

                count++;
            }
        } catch (SQLException e) {
            Messages.error("<DeviceManager> Failed to read ResultSet.");
            Messages.error(Messages.getStackTrace(e));
        }

        Messages.info("<DeviceManager> Loaded " + count + " trigger events.");
    }

    /**
     * Each row names one control unit by software id. ORDINARY and REPETITIVE rows become the two
     * event kinds; other types are counted but not added.
     */
    private void loadScheduledEventsFromDatabase(final StableMysqlConnection database) {
        final ResultSet rs = database.executeQuery(SqlCommands.LOAD_SCHEDULED_EVENTS);

        int count = 0;

        try {
            while (rs.next()) {
                // The count rises before the row is parsed, so it counts rows read rather than
                // events built.
                count++;

                final short control_unit = rs.getShort("control_unit");
                final ScheduledEventType type = ScheduledEventType.getByInt(rs.getInt("type"));
                final String days = rs.getString("days");
                final TimeHourMinute timeStart = new TimeHourMinute(rs.getString("time_start"));
                final int durationMinutes = rs.getInt("duration_minutes");
                final Metadata metadata = new Metadata(rs.getString("metadata"));
                final EventConditions conditions = new EventConditions(rs.getString("conditions"));

                switch (type) {
                    case ORDINARY:
                        this.scheduledEvents.add(new SEOrdinary(getControlUnitBySoftwareId(control_unit), days, timeStart, durationMinutes, type, metadata, conditions));
                        break;
                    case REPETITIVE:
                        this.scheduledEvents.add(new SERepetitive(getControlUnitBySoftwareId(control_unit), days, timeStart, durationMinutes, type, metadata, conditions));
                        break;
                }
            }
        } catch (SQLException e) {
            Messages.error("<DeviceManager> Failed to read ResultSet.");
            Messages.error(Messages.getStackTrace(e));
        }

        Messages.info("<DeviceManager> Loaded " + count + " scheduled events.");
    }

    /**
     * A sector is created from each row and put in the map by id. A duplicate id replaces the
     * earlier sector, while the count still includes both rows.
     */
    private void loadSecuritySectors(final StableMysqlConnection database, final MysqlConnectionParams dbParams) {
        final ResultSet rs = database.executeQuery(SqlCommands.LOAD_SECURITY_SECTORS);

        int count = 0;

        try {
            while (rs.next()) {
                count++;

                final int id = rs.getInt("id");
                final String name = rs.getString("name");
                final int notificationTolerance = rs.getInt("notification_tolerance");
                final long activationDelay = rs.getLong("activation_delay");
                final boolean started = (rs.getInt("last_state") == 1);

                final SecuritySector sector = new SecuritySector(id, name, activationDelay, notificationTolerance);
                this.securitySectors.put(id, sector);

                // A sector stored as started (last_state 1) is restarted immediately, skipping its
                // activation delay.
                if (started)
                    sector.startWithoutDelay(dbParams);
            }
        } catch (SQLException e) {
            Messages.error("Failed to read ResultSet.");
            Messages.error(Messages.getStackTrace(e));
        }

        Messages.info("<DeviceManager> Loaded " + count + " security sectors.");
    }

    /**
     * security_id ties each event to a sector, and every sector later receives the whole list in
     * init.
     */
    private void loadSecurityEventsFromDatabase(final StableMysqlConnection database) {
        final ResultSet rs = database.executeQuery(SqlCommands.LOAD_SECURITY_EVENTS);

        int count = 0;

        try {
            while (rs.next()) {
                count++;

                final short control_unit = rs.getShort("control_unit");
                final SecurityEventType type = SecurityEventType.getByInt(rs.getInt("type"));
                final Metadata metadata = new Metadata(rs.getString("metadata"));
                final EventConditions conditions = new EventConditions(rs.getString("conditions"));

                final int securityId = rs.getInt("security_id");

                switch (type) {
                    case ORDINARY:
                        this.securityEvents.add(new SecEOrdinary(getControlUnitBySoftwareId(control_unit), type, securityId, metadata, conditions));
                        break;
                    case SWITCHING:
                        this.securityEvents.add(new SecESwitching(getControlUnitBySoftwareId(control_unit), type, securityId, metadata, conditions));
                        break;
                    case SEND_SMS:
                        // For SEND_SMS the control_unit column holds a GSM unit id, looked up in
                        // gsmUnits rather than among the control units.
                        this.securityEvents.add(new SecESendSMS(getGSMUnitById(control_unit), type, securityId, metadata, conditions));
                        break;
                }
            }
        } catch (SQLException e) {
            Messages.error("<DeviceManager> Failed to read ResultSet.");
            Messages.error(Messages.getStackTrace(e));
        }

        Messages.info("<DeviceManager> Loaded " + count + " security events.");
    }

    /**
     * Refreshes the state of every input control unit on the given EWCs from a single bulk read of
     * all their input bits; a temperature input reads its T input instead. Output and virtual units
     * on the same EWC are not touched.
     */
    public void gtId(final Set<Integer> ewcs, final EwcAccess ewcAccess) {
        // Each EWC id i sets bit i - 1, so ids {1, 3} give the mask 0b101 = 5.
        final long ewcCode = convertSetEwcsToLong(ewcs);
        // allEwcStates holds one 32-bit value per requested EWC. The counter below walks it in
        // ascending EWC id, so entry k belongs to the k-th smallest id in the set.
        final int[] allEwcStates = ewcAccess.gtId(ewcCode, 64);
        int counter = 0;
        // Only ids 1 to 128 are visited, in ascending order. That order is what keeps counter
        // aligned with the array.
        for (int ewc = 1; ewc <= 128; ewc++) {
            if (!ewcs.contains(ewc)) continue;

            // Bit n of the value ends up at character 31 - n of the string.
            final String states = hallValueToUnsignedString(allEwcStates[counter]);
            for (final EwcControlUnit cu : getEwcControlUnitsByControlUnitId((short) ewc)) {
                if (cu instanceof EwcControlUnitInput && ((EwcControlUnitInput) cu).getValueType() == EwcValueType.TEMPERATURE) {
                    // A temperature input takes the EWC's T input, in tenths of a degree Celsius.
                    try {
                        cu.changeState((short) ewcAccess.gTIn(cu.getEwcId(), cu.getInputOutputId()));
                    } catch (EwcNonExist e) {
                        logControlUnitNotFound(cu, e);
                    }
                } else if (cu instanceof EwcControlUnitInput) {
                    // For example, value 5 gives a string ending in "101". Input 0 reads character
                    // 31, which is '1'; input 1 reads character 30, which is '0'. Each character
                    // is '0' or '1', so the parsed state is 0 or 1.
                    final short val = Short.parseShort(states.charAt(31 - cu.getInputOutputId()) + "");
                    cu.changeState(val);
                }
            }
            // counter advances once per active EWC, whether or not any unit sits on it, so it
            // stays aligned with the array.
            counter++;
        }
    }

    /**
     * Only input units with at least one thermostat row in the database load one. The count query
     * runs once for each input unit.
     */
    private void loadThermostatsFromDatabase(final StableMysqlConnection database) {
        for (final ControlUnit cu : this.controlUnits) {
            if (cu instanceof EwcControlUnitInput) {
                final EwcControlUnitInput in = (EwcControlUnitInput) cu;
                final int count = in.getThermostatCountInDatabase(database);
                if (count != 0) {
                    in.loadThermostatFromDatabase(database);
                }
            }
        }
    }

    /**
     * Reads each input's bit once at start-up and stores 1 or 0 as its initial state. An EWC that
     * does not exist is logged, and the unit keeps the state it was built with.
     */
    private void loadInputStateValuesFromNet(final EwcAccess ewcAccess) {
        for (final ControlUnit cu : this.controlUnits) {
            if (cu instanceof EwcControlUnitInput) {
                try {
                    final boolean val = ewcAccess.getIn(((EwcControlUnitInput) cu).getEwcId(), ((EwcControlUnitInput) cu).getInputOutputId());
                    cu.setInitialState((short) (val ? 1 : 0));
                } catch (EwcNonExist e) {
                    logControlUnitNotFound((EwcControlUnitInput) cu, e);
                }
            }
        }
    }

    /**
     * Rebuilds the unit's hardware address from its EWC id, type and input/output id so the error
     * names the unit by that address.
     */
    private static void logControlUnitNotFound(final EwcControlUnit cu, final EwcNonExist e) {
        final EwcHardwareAddress addr = new EwcHardwareAddress(cu.getEwcId(), cu.getType(), cu.getInputOutputId());
        Messages.error("<DeviceManager> Control Unit " + addr.getHardwareAddress() + " not found!");
        Messages.error(Messages.getStackTrace(e));
    }

    /**
     * Java uses only the low six bits of a long shift count, so ids 1 to 64 map to distinct bits 0
     * to 63.
     */
    private static long convertSetEwcsToLong(final Set<Integer> ewcs) {
        long result = 0;
        for (int i : ewcs) { // set bit (i - 1) for each ewc id
            result |= 1L << (i - 1);
        }
        return result;
    }

    /**
     * Always returns exactly 32 characters of '0' and '1', most significant bit first, with
     * leading zeros kept. The unsigned shift makes negative values work too: -1 gives 32 ones, and
     * 5 gives 29 zeros followed by "101".
     */
    public static String hallValueToUnsignedString(int i) {
        final char[] buf = new char[32];

        for (int charPos = 32; --charPos >= 0; ) {
            buf[charPos] = (char) ((i & 1) + '0');
            i >>>= 1;
        }
        return new String(buf, 0, buf.length);
    }

    /**
     * Replaces the set polled by update. The caller's set is kept by reference, so later changes
     * to it change what gets polled.
     */
    public void setActiveEwcs(final Set<Integer> ewcs) {
        this.activeEwcs = ewcs;
    }

    /**
     * Returns the live map, not a copy, so callers see and share the sectors that update drives.
     */
    public HashMap<Integer, SecuritySector> getSecuritySectors() {
        return securitySectors;
    }
}
