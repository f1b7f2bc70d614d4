package cz.cysaza.shs.events;

import cz.cysaza.shs.UniqueIdentifier;
import cz.cysaza.shs.device.ControlUnit;
import cz.cysaza.shs.util.Metadata;
import cz.cysaza.shs.util.TimeHourMinute;

import java.util.List;

/**
 * securityId comes from the caller unchanged, while uniqueId is drawn separately for each
 * instance.
 */
public abstract class SecurityEvent {
	
	protected final SecurityEventType type;
	protected final Metadata metadata;
	protected final EventConditions conditions;
	protected final int securityId;
	protected final long uniqueId;
	
	
	
	/**
	 * Konstruktor.
	 * @param type
	 * @param securityId
	 * @param metadata
	 * @param conditions
	 */
	public SecurityEvent(SecurityEventType type, int securityId, Metadata metadata, EventConditions conditions) {
		this.type = type;
		this.metadata = metadata;
		this.conditions = conditions;
		this.securityId = securityId;
		// A new id is drawn for each constructed object, independent of securityId and of every
		// other argument.
		this.uniqueId = UniqueIdentifier.getNewId();
	}
	
	
	
	public int getSecurityId() {
		return securityId;
	}
	
	
	
	/**
	 * Přeruší událost jací se naplánovala k vykonání.
	 */
	public abstract void interrupt();
	
	
	
	/**
	 * Vykoná (zavolá) událost.
	 * @param CUs
	 * @param sunrise
	 * @param sunset
	 */
	public abstract void call(List<ControlUnit> CUs, TimeHourMinute sunrise, TimeHourMinute sunset);
	
	
	
	/**
	 * Zeptá se SecManageru na stav ŘJ, na kterou je bezpečnostní událost
	 * napojena. Tím určí, jestli SE existuje nebo ne. Pokud SE existuje
	 * a je aktivní, ale není plánovaná k vykonání, plánuje se vykonání SE. Pokud
	 * SE existuje ale neni aktivní, ale je plánovaná k vykonání, je
	 * proces vykonání interruptnut.
	 */
	public abstract void update();
}
