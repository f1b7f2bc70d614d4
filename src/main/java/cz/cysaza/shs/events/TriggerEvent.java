package cz.cysaza.shs.events;

import cz.cysaza.shs.database.MysqlConnectionParams;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.util.Metadata;
import cz.cysaza.shs.util.TimeHourMinute;

import java.util.List;

/**
 * Links a trigger unit to a target unit. Activation and deactivation are each checked against
 * their own condition object.
 */
public abstract class TriggerEvent {
	
	protected final ControlUnit trigger;
	protected final ControlUnit target;
	protected final TriggerEventType type;
	protected final Metadata metadata;
	protected final EventConditions activationConditions;
	protected final EventConditions deactivationConditions;
	/**
	 * Unlike every other field, this one is not final. The constructor stores whatever it is
	 * given, null included.
	 */
	protected MysqlConnectionParams dbParams;
	
	
	/**
	 * Konstruktor.
	 * @param trigger
	 * @param target
	 * @param type
	 * @param metadata
	 * @param activationConditions
	 * @param deactivationConditions
	 * @param dbParams
	 */
	public TriggerEvent(ControlUnit trigger, ControlUnit target, TriggerEventType type, Metadata metadata, EventConditions activationConditions, EventConditions deactivationConditions, MysqlConnectionParams dbParams) {
		this.trigger = trigger;
		this.target = target;
		this.type = type;
		this.metadata = metadata;
		this.activationConditions = activationConditions;
		this.deactivationConditions = deactivationConditions;
		this.dbParams = dbParams;
	}
	
	
	
	/**
	 * Metoda volaná k vykonání vinkulace - nastaveni přijímače 
	 * ŘJ na target podle výstupu vysílače ŘJ trigger.
	 * @param CUs
	 * @param sunrise
	 * @param sunset
	 */
	public abstract void call(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset);
	
	
	
	/**
	 * Updatuje vinkulaci do databáze.
	 */
	public abstract void update();
	
	
	
	/**
	 * Metoda vrátí trigger (vysílač).
	 * @return
	 */
	public ControlUnit getTrigger() {
		return this.trigger;
	}
	
	
	
	/**
	 * Metoda vrátí target (přijímač).
	 * @return
	 */
	public ControlUnit getTarget() {
		return this.target;
	}
	
	
	
	public TriggerEventType getType() {
		return this.type;
	}
}
