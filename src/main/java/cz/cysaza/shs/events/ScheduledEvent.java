package cz.cysaza.shs.events;

import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.util.Metadata;
import cz.cysaza.shs.util.TimeHourMinute;

import java.util.List;

/**
 * Událost v harmonogramu (plánovaná událost).
 */
public abstract class ScheduledEvent {
	
	/**
	 * All fields except active are fixed at construction. The constructor stores its arguments
	 * without checking them for null.
	 */
	protected final ControlUnit controlUnit;
	protected final String days;
	protected final TimeHourMinute timeStart;
	protected final int durationMinutes;
	protected final ScheduledEventType type;
	protected final Metadata metadata;
	protected final EventConditions conditions;
	/**
	 * This is the only mutable field. Every event starts inactive, and update is the method meant
	 * to set it.
	 */
	protected boolean active;
	
	
	
	/**
	 * Konstruktor.
	 * @param controlUnit
	 * @param days
	 * @param timeStart
	 * @param durationMinutes
	 * @param type
	 * @param metadata
	 * @param conditions
	 */
	public ScheduledEvent(ControlUnit controlUnit, String days, TimeHourMinute timeStart, int durationMinutes, ScheduledEventType type, Metadata metadata, EventConditions conditions) {
		this.controlUnit = controlUnit;
		this.days = days;
		this.timeStart = timeStart;
		this.durationMinutes = durationMinutes;
		this.type = type;
		this.metadata = metadata;
		this.conditions = conditions;
		this.active = false;
	}
	
	
	
	/**
	 * Metoda na základě zadaného času a relativního
	 * "trvání" události (pokud se jedná o typ ordinary),
	 * označí scheduled_event jako aktivní nebo neaktivní.
	 * Pokud je ScheduledEvent typuReperitive, je tato
	 * metoda bez efektu.
	 * @param CUs
	 * @param sunrise
	 * @param sunset
	 */
	public abstract void update(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset);
}
