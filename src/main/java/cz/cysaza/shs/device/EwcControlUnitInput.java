/*
 * Models an input unit of an EWC: its value changes notify the security sectors, timer-end changes
 * are logged to the database on a new thread, and a temperature state in tenths of a degree is
 * converted to Celsius, Kelvin and Fahrenheit. A thermostat target and active flag are kept in
 * memory, set by the client-facing methods or loaded from the database with SqlCommands templates
 * whose %softwareId% is replaced by this unit's id.
 */
package cz.cysaza.shs.device;

import cz.cysaza.shs.SecuritySector;
import cz.cysaza.shs.allcomplib.transducers.EwcAccess;
import cz.cysaza.shs.database.MysqlConnectionParams;
import cz.cysaza.shs.database.SqlCommands;
import cz.cysaza.shs.database.StableMysqlConnection;
import cz.cysaza.shs.device.ewc.EwcType;
import cz.cysaza.shs.device.ewc.EwcValueType;
import cz.cysaza.shs.events.TriggerEvent;
import cz.cysaza.shs.events.TriggerEventType;
import cz.cysaza.shs.logging.Messages;
import cz.cysaza.shs.util.Metadata;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * Reprezentuje vstupní ovládací jednotku. Vstup s typem hodnoty TEMPERATURE má ve stavu teplotu
 * v desetinách °C (215 je 21,5 °C) a může mít termostat.
 */
public class EwcControlUnitInput extends EwcControlUnit {
    
    /**
     * Cílová teplota termostatu v °C.
     */
    private double targetTemperatureCelsius;
    
    /**
     * Set by activateThermostat, cleared by deactivateThermostat, and overwritten by
     * loadThermostatFromDatabase when a row is found.
     */
    private boolean thermostatActive;
    
    public EwcControlUnitInput(int softwareId, String description, EwcValueType valueType, short stateValue,
            List<SecuritySector> securitySectors, short activeStateValue, short ewcId, short inputOutputId,
            long activationDelay, Metadata metadata) {
        
        // The unit type is fixed to INPUT rather than taken from the caller.
        super(softwareId, description, EwcType.INPUT, valueType, stateValue, securitySectors, activeStateValue, ewcId, inputOutputId, activationDelay, metadata);
    }
    
    /**
     * The database, EWC and state parameters are not used; only the sectors are notified.
     */
    @Override
    public void onValueChange(MysqlConnectionParams dbParams, EwcAccess ewcAccess, StateParams stateParams) {
        // Vstupy jsou spouštěče bezpečnostních sektorů.
        notifySecuritySectors();
    }
    
    @Override
    public void onTimeTimerEventEndChange(MysqlConnectionParams dbParams) {
        // Each call starts its own thread, so the database write does not hold up the caller.
        new Thread(() -> logTimerToDatabase(dbParams)).start();
    }
    
    public EwcValueType getValueType() {
        return valueType;
    }
    
    public double getTemperatureCelsius() {
        // Dividing by 10.0 keeps the fraction: a state of 215 gives 21.5.
        return getState() / 10.0;
    }
    
    public double getTemperatureKelvin() {
        // 21.5 °C gives 294.65 K.
        return getTemperatureCelsius() + 273.15;
    }
    
    public double getTemperatureFahrenheit() {
        // 21.5 °C gives 21.5 * 9 / 5 + 32 = 70.7 °F; the first operand is a double, so no integer
        // division occurs.
        return getTemperatureCelsius() * 9 / 5 + 32;
    }
    
    public double getTargetTemperatureCelsius() {
        return targetTemperatureCelsius;
    }
    
    public void setTargetTemperatureCelsius(double targetTemperatureCelsius) {
        // Stored as given, with no range check.
        this.targetTemperatureCelsius = targetTemperatureCelsius;
    }
    
    public boolean isThermostatActive() {
        return thermostatActive;
    }
    
    public void activateThermostat() {
        thermostatActive = true;
    }
    
    /**
     * Vypne termostat a vypne (stav 0) každou jednotku, kterou řídí termostatové události tohoto
     * vstupu.
     */
    public void deactivateThermostat(List<ControlUnit> CUs) {
        // The flag is cleared before the targets are switched off.
        thermostatActive = false;
        for (TriggerEvent te : triggerEvents) {
            // Only THERMOSTAT events whose target is in the given list are touched; targets are
            // matched with contains, so by equals.
            if (te.getType() == TriggerEventType.THERMOSTAT && CUs.contains(te.getTarget()))
                te.getTarget().changeState((short) 0);
        }
    }
    
    public int getThermostatCountInDatabase(StableMysqlConnection database) {
        // replace swaps every %softwareId% in the template for this unit's id.
        ResultSet rs = database.executeQuery(SqlCommands.THERMOSTAT_COUNT
                .replace("%softwareId%", getSoftwareId()+""));
        try {
            // The first column of the first row is the count; 0 comes back when there is no row or
            // reading fails.
            if (rs.next()) return rs.getInt(1);
        } catch (SQLException e) {
            Messages.error(Messages.getStackTrace(e));
        }
        return 0;
    }
    
    public void loadThermostatFromDatabase(StableMysqlConnection database) {
        // The query is built from the template the same way as the count query.
        ResultSet rs = database.executeQuery(SqlCommands.THERMOSTAT_GET
                .replace("%softwareId%", getSoftwareId()+""));
        try {
            // Only the first row is read; with no row both fields keep their current values.
            if (rs.next()) {
                targetTemperatureCelsius = rs.getDouble("value");
                // The thermostat counts as active only when the column holds exactly 1.
                thermostatActive = rs.getInt("active") == 1;
            }
        } catch (SQLException e) {
            Messages.error(Messages.getStackTrace(e));
        }
    }
}
