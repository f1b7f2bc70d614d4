/*
 * Acts as a two-point thermostat with hysteresis. It reads the temperature and setpoint from an
 * EwcControlUnitInput trigger and sets the target to 1 below the lower band edge or to 0 above the
 * upper one, each under its own condition set. It returns early for any other trigger type, for
 * non-temperature values, or while the input's thermostat is inactive. The control source and
 * timer end are reset on every call that passes these checks.
 */
package cz.cysaza.shs.events.trigger;

import cz.cysaza.shs.database.MysqlConnectionParams;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.device.EwcControlUnitInput;
import cz.cysaza.shs.device.ewc.ControlSource;
import cz.cysaza.shs.device.ewc.EwcValueType;
import cz.cysaza.shs.events.EventConditions;
import cz.cysaza.shs.events.TriggerEvent;
import cz.cysaza.shs.events.TriggerEventType;
import cz.cysaza.shs.util.Metadata;
import cz.cysaza.shs.util.TimeHourMinute;

import java.util.List;

public class TEThermostat extends TriggerEvent {
    /**
     * Defaults of 2 mean a setpoint of 21 switches on below 19 and off above 23. Between those
     * values nothing changes, so the target keeps its last state.
     */
    private double hystDown = this.metadata.getDouble("hystDown", 2);
    private double hystUp = this.metadata.getDouble("hystUp", 2);
    
    public TEThermostat(ControlUnit trigger, ControlUnit target, TriggerEventType mode, Metadata metadata, EventConditions conditions, EventConditions conditionsOff, MysqlConnectionParams dbParams){
        super(trigger, target, mode, metadata, conditions, conditionsOff, dbParams);
    }
    
    @Override
    public void call(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset){
        if(trigger.isBlockedForTriggerEvents() || target.isBlockedForTriggerEvents()) return;
        
        // The type check comes before the cast, so other units leave without a ClassCastException.
        if(!(trigger instanceof EwcControlUnitInput)) return;
        EwcControlUnitInput input = (EwcControlUnitInput)trigger;
        if(input.getValueType() != EwcValueType.TEMPERATURE) return;
        // An inactive thermostat leaves the target alone.
        if(!input.isThermostatActive()) return;
        
        if(input.getTemperatureCelsius() < input.getTargetTemperatureCelsius() - hystDown){
            if(activationConditions.isTrue(CUs, sunrise, sunset)){
                target.changeState((short)1);
            }
        }
        // These are two independent ifs rather than else-if, so both bands are tested on every
        // call.
        if(input.getTemperatureCelsius() > input.getTargetTemperatureCelsius() + hystUp){
            if(deactivationConditions.isTrue(CUs, sunrise, sunset)){
                target.changeState((short)0);
            }
        }
        // This runs even when the temperature stayed inside the band and nothing was switched.
        target.setControlSource(ControlSource.SOLID_STATE);
        target.setTimerEventEnd(0L, (short)0, dbParams);
    }
    
    @Override
    public void update(){
        
    }
}
