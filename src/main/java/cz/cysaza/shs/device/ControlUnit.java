package cz.cysaza.shs.device;

import cz.cysaza.shs.SecuritySector;
import cz.cysaza.shs.allcomplib.transducers.EwcAccess;
import cz.cysaza.shs.database.MysqlConnectionParams;
import cz.cysaza.shs.database.SqlCommands;
import cz.cysaza.shs.database.StableMysqlConnection;
import cz.cysaza.shs.device.ewc.ControlSource;
import cz.cysaza.shs.device.ewc.EwcType;
import cz.cysaza.shs.events.TriggerEvent;
import cz.cysaza.shs.logging.Messages;
import cz.cysaza.shs.util.Metadata;
import cz.cysaza.shs.util.StringEncDec;
import cz.cysaza.shs.util.TimeHourMinute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base for every controllable output; state changes are queued in changes by due time in
 * milliseconds and applied in update.
 */
public abstract class ControlUnit {
    //CONST
    protected final int softwareId;
    protected final String description;
    protected final List<SecuritySector> securitySectors;
    /** EWC type. */
    protected final EwcType type;
    protected final short activeStateValue;
    protected final long activationDelay;
    //NONCONST
    protected List<TriggerEvent> triggerEvents = new ArrayList<TriggerEvent>();
    protected Metadata metadata;
    protected short stateValue;
    protected short lastStateValue;
    protected boolean preventDatabaseLogging;
    /**
     * Keyed by due time, so two changes queued for the same millisecond overwrite each other; the
     * later put wins.
     */
    protected HashMap<Long, StateParams> changes = new HashMap<Long, StateParams>();
    protected boolean blockedForTriggerEvents = false;
    protected boolean motionSensorBlocked = false;
    private boolean preventEvents = false;
    protected ControlSource controlSource = ControlSource.SOLID_STATE;
    protected long timeTimerEventEnd = 0;
    protected short targetStateTimerEventEnd;

    /**
     * Struct which represents control unit, connected switching gear in application or output of input/output unit.
     * @param softwareId identificator in application
     * @param description description of unit
     * @param type type of unit, for example light, socket...
     * @param stateValue initial state
     * @param securitySectors task for security sector (list of security sectors)
     * @param activeStateValue unit state which is active (true)
     * @param activationDelay delay in milliseconds before an active state is applied
     * @param metadata additional unit metadata
     */
    public ControlUnit(int softwareId, String description, EwcType type, short stateValue, List<SecuritySector> securitySectors, short activeStateValue, long activationDelay, Metadata metadata) {
        this.softwareId = softwareId;
        this.description = description;
        this.stateValue = stateValue;
        this.lastStateValue = stateValue;
        this.securitySectors = securitySectors;
        this.activeStateValue = activeStateValue;
        this.type = type;
        this.activationDelay = activationDelay;
        this.metadata = metadata;
    }
    
    /**
     * Clear all queued state changes.
     */
    public void clearStateChanges() {
        changes.clear();
    }
    
    /**
     * Clear queued state changes by source.
     * @param sourceId
     */
    public void clearStateChanges(long sourceId) {
        // Iterates a copy and removes afterwards so the live map is not modified while being
        // walked.
        HashMap<Long, StateParams> changesCopy = new HashMap<Long, StateParams>();
        changesCopy.putAll(changes);
        
        List<Long> toRemove = new ArrayList<Long>();
        
        Iterator<Map.Entry<Long, StateParams>> it = changesCopy.entrySet().iterator();
        while (it.hasNext()) {
            final Map.Entry<Long, StateParams> pair = it.next();
            
            final StateParams params = pair.getValue();
            
            if(params.getSourceId() == sourceId) {
                toRemove.add(pair.getKey());
            }
            
            it.remove();
        }
        
        for(long time : toRemove) {
            changes.remove(time);
        }
    }
    
    /**
     * Clear queued value changes; changes that only set blocking flags (target -1) stay.
     */
    public void clearValueChanges() {
        changes.values().removeIf(params -> params.getTargetValue() != -1);
    }
    
    /**
     * Set source which controls this unit.
     * @param controlSource control source
     */
    public void setControlSource(ControlSource controlSource) {
        this.controlSource = controlSource;
    }
    
    /**
     * Get source which controls this unit.
     * @return ControlSource
     */
    public ControlSource getControlSource() {
        return controlSource;
    }
    
    /**
     * Assign events target to this unit.
     * @param events list of event="called at this unit changed"
     */
    public void assignEvents(List<TriggerEvent> events) {
        this.triggerEvents = events;
    }
    
    /**
     * Assign event target to this unit.
     * @param event event="called at this unit changed"
     */
    public void addEvent(TriggerEvent event) {
        this.triggerEvents.add(event);
    }
    
    /**
     * Read state changes buffer
     */
    public HashMap<Long, StateParams> getStateChanges() {
        return changes;
    }
    
    /**
     * Change state of unit.
     * @param stateParams StateParams instance describing desired change.
     */
    public void changeState(StateParams stateParams) {
        changeState(stateParams, 0);
    }
    
    /**
     * Change state of unit.
     * @param stateParams StateParams instance describing desired change.
     * @param delay delay in milliseconds, after which change is applied
     */
    public void changeState(StateParams stateParams, long delay) {
        long time = System.currentTimeMillis();
        time += delay;
        // A change never replaces one already queued for the same millisecond; it lands just after.
        while(changes.containsKey(time)) time++;
        
        // An activating change with an activationDelay is split in two: the blocking flags apply
        // now with no value change (-1), and the active value follows after activationDelay. With
        // delay 0 and activationDelay 500, entries land at now and now+500. With activationDelay 0
        // the one entry carries value and flags.
        if(stateParams.getTargetValue() == activeStateValue && activationDelay > 0) {
            // Target -1 tells update to keep the current state and only apply the flags.
            StateParams params1 = new StateParams(stateParams.getSourceId(), (short)-1, stateParams.getBlockedForTriggerEvents(), stateParams.getMotionSensorBlocked());
            // This second entry carries no blocking flags, so update leaves the flags set by the
            // first entry unchanged.
            StateParams params2 = new StateParams(stateParams.getSourceId(), stateParams.getTargetValue());
            
            changes.put(time, params1);
            changes.put(time+activationDelay, params2);
        } else {
            changes.put(time, stateParams);
        }
    }
    
    /**
     * Change state of unit.
     * @param value target state
     * @param delay delay in milliseconds, after which change is applied
     */
    public void changeState(short value, long delay) {
        changeState(new StateParams(value), delay);
    }
    
    /**
     * Change state of unit.
     * @param value target state
     */
    public void changeState(short value) {
        changeState(value, 0);
    }
    
    /**
    * Change state of unit.
    * @param value target state
    */
   public void changeState(boolean value) {
       // true maps to 1 and false to 0, regardless of activeStateValue.
       changeState(value ? (short)1 : (short)0, 0);
   }
    
    /**
     * Called from update only when the applied change actually altered stateValue.
     */
    public abstract void onValueChange(MysqlConnectionParams dbParams, EwcAccess ewcAccess, StateParams stateParams);
    
    /**
     * Update logic of unit. State change is done here.
     * @param CUs list with all control units, used by triggers
     * @param sunrise sunrise time, used for calling triggers
     * @param sunset sunset time, used for calling triggers
     * @param dbParams database connection parameters
     * @param ewcAccess access to EWC devices
     */
    public void update(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset, MysqlConnectionParams dbParams, EwcAccess ewcAccess) {
        List<Long> valueChangesToRemove = new ArrayList<Long>();
        // Works on a copy so onValueChange or triggered events may queue new changes into
        // this.changes without disturbing the iteration; such changes are applied on a later
        // update.
        TreeMap<Long, StateParams> changes = new TreeMap<Long, StateParams>();
        changes.putAll(this.changes);
        
        Iterator<Map.Entry<Long, StateParams>> it = changes.entrySet().iterator();
        while (it.hasNext()) {
            final Map.Entry<Long, StateParams> pair = it.next();
            
            final long time = pair.getKey();
            final StateParams params = pair.getValue();
            
            if(System.currentTimeMillis() >= time) {
                valueChangesToRemove.add(time);
                
                // lastStateValue is reset for each due entry, so the change check compares against
                // the state just before this entry.
                lastStateValue = stateValue;
                
                // -1 in any field means leave that part unchanged.
                if(params.getTargetValue() != -1) {
                    stateValue = params.getTargetValue();
                }
                
                if(params.getBlockedForTriggerEvents() != -1) {
                    blockedForTriggerEvents = params.getBlockedForTriggerEvents() == 1;
                }
                
                if(params.getMotionSensorBlocked() != -1) {
                    motionSensorBlocked = params.getMotionSensorBlocked() == 1;
                }
                
                // Flag-only entries, or entries that set the same value, log nothing and fire no
                // events.
                if(stateValue != lastStateValue) {
                    Messages.info("CU change: " + lastStateValue + " -> " + stateValue + " (" + type.getMark() + " #" + softwareId + "; " + StringEncDec.decode(description) + ")");
                    
                    onValueChange(dbParams, ewcAccess, params);
                    
                    callEvents(CUs, sunrise, sunset);
                }
            }
            
            it.remove();
        }
        
        for(long time : valueChangesToRemove) {
            this.changes.remove(time);
        }
        
        // preventEvents is only ever cleared here, so callEvents currently always runs its
        // triggers.
        preventEvents = false;
    }
    
    /**
     * Calls events assigned to this unit (implements ability of automation).
     * @param CUs all units, needed by events
     * @param sunrise sunrise time
     * @param sunset sunset time
     */
    public void callEvents(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset) {
        if(preventEvents) {
            return;
        }
        
        for(TriggerEvent triggerEvent : triggerEvents) {
            triggerEvent.call(CUs, sunrise, sunset);
        }
    }
    
    /**
     * Notifies security sectors about output state change.
     */
    protected void notifySecuritySectors() {
        for(SecuritySector sec : securitySectors) {
            sec.notifyStateChange(this);
        }
    }
    
    /**
     * Get software ID.
     * @return software id passed to output constructor.
     */
    public int getSoftwareId() {
        return softwareId;
    }
    
    /**
     * Get type of EWC which is controlled by this unit.
     * @return type of EWC
     */
    public EwcType getType() {
        return type;
    }
    
    /**
     * Get current state of output.
     * @return current output state
     */
    public short getState() {
        return stateValue;
    }
    
    public short getActiveState() {
        return activeStateValue;
    }
    
    /**
     * Get output description.
     * @return description passed to output constructor.
     */
    public String getDescription() {
        return description;
    }
    
    /**
     * Get security sectors which are assigned to this unit.
     * @return list of security sectors
     */
    public List<SecuritySector> getSecuritySectors() {
        return securitySectors;
    }
    
    public void setMotionSensorBlocked(boolean val) {
        this.motionSensorBlocked = val;
    }
    
    public boolean isMotionSensorBlocked() {
        return motionSensorBlocked;
    }

    public boolean isBlockedForTriggerEvents() {
        return blockedForTriggerEvents;
    }
    
    public long getTimeTimerEventEnd() {
        return this.timeTimerEventEnd;
    }
    
    public short getTargetStateTimerEventEnd() {
        return this.targetStateTimerEventEnd;
    }
    
    public abstract void onTimeTimerEventEndChange(MysqlConnectionParams dbParams);
    
    /**
     * Zaloguje nový časovač komponenty do databáze.
     */
    protected void logTimerToDatabase(MysqlConnectionParams dbParams) {
        StableMysqlConnection database = new StableMysqlConnection(dbParams);
        database.executeUpdate(SqlCommands.UPDATE_CU_TIMER
                .replace("%softwareId%", getSoftwareId()+"")
                .replace("%time%", getTimeTimerEventEnd()+"")
                .replace("%state%", getTargetStateTimerEventEnd()+""));
        database.closeConnection();
    }
    
    public void setTimerEventEnd(long time, short state, MysqlConnectionParams dbParams) {
        setTimerEventEnd(time, state, dbParams, true);
    }
    
    /**
     * Pass callEvents false to store the timer without the persistence callback, e.g. when loading
     * saved values.
     */
    public void setTimerEventEnd(long time, short state, MysqlConnectionParams dbParams, boolean callEvents) {
        this.timeTimerEventEnd = time;
        this.targetStateTimerEventEnd = state;
        
        if(callEvents) {
            onTimeTimerEventEndChange(dbParams);
        }
    }
    
    /**
     * Sets current and last state directly, without queuing a state change.
     * @param state
     */
    public void setInitialState(short state) {
        // Both fields set equal so the next applied change compares against this value rather than
        // a stale one.
        this.lastStateValue = state;
        this.stateValue = state;
    }
}
