package cz.cysaza.shs.device;

/**
 * Informace o aktuálně provedeném nastavení/resetování stavu kromě základní hodnoty stavu.
 */
public class StateParams {
    
    /**
     * Fields are package-private, so classes in this package can read or change them without the
     * getters.
     */
    long sourceId;
    
    short targetValue;
    
    int blockedForTriggerEvents;
    
    int motionSensorBlocked;
    
    /**
     * Logging is on by default; preventLoggingToDatabase can only switch it off, and it returns
     * this so the call can be chained after a constructor.
     */
    boolean logToDatabase = true;
    
    /**
     * @param sourceId ID zdroje změny.
     * @param targetValue Nová hodnota z rozsahu podporovaných hodnot dané ovládací jednotky.
     * @param blockedForTriggerEvents Blokování trigger eventů.
     * @param motionSensorBlocked Blokování pohybových senzorů.
     */
    public StateParams(long sourceId, short targetValue, int blockedForTriggerEvents, int motionSensorBlocked) {
        this.sourceId = sourceId;
        this.targetValue = targetValue;
        this.blockedForTriggerEvents = blockedForTriggerEvents;
        this.motionSensorBlocked = motionSensorBlocked;
    }
    
    /**
     * @param targetValue Nová hodnota z rozsahu podporovaných hodnot dané ovládací jednotky.
     * @param blocked Blokování trigger eventů.
     * @param motionSensorBlocked Blokování pohybových senzorů.
     */
    public StateParams(short targetValue, int blocked, int motionSensorBlocked) {
        // Without a source ID, -1 is stored as "not given", matching getSourceId.
        this(-1, targetValue, blocked, motionSensorBlocked);
    }
    
    /**
     * @param sourceId ID zdroje změny.
     * @param targetValue Nová hodnota z rozsahu podporovaných hodnot dané ovládací jednotky.
     */
    public StateParams(long sourceId, short targetValue) {
        // -1 in both blocking fields is the value these constructors use when no blocking is
        // given.
        this(sourceId, targetValue, -1, -1);
    }
    
    /**
     * @param targetValue Nová hodnota z rozsahu podporovaných hodnot dané ovládací jednotky.
     */
    public StateParams(short targetValue) {
        this(targetValue, -1, -1);
    }
    
    /**
     * Nová hodnota z rozsahu hodnot používaných ovládací jednotkou.
     * @return Nová hodnota.
     */
    public short getTargetValue() {
        return targetValue;
    }
    
    /**
     * @return Blokování trigger eventů.
     */
    public int getBlockedForTriggerEvents() {
        return blockedForTriggerEvents;
    }
    
    /**
     * @return Blokování pohybových senzorů.
     */
    public int getMotionSensorBlocked() {
        return motionSensorBlocked;
    }
    
    /**
     * @return ID zdroje změny (-1, pokud není zadán).
     */
    public long getSourceId() {
        return sourceId;
    }
    
    /**
     * Zabrání logování do databáze.
     */
    public StateParams preventLoggingToDatabase() {
        logToDatabase = false;
        return this;
    }
    
    /**
     * Vrátí, zda má být daná operace zalogována do databáze.
     */
    public boolean getLogToDatabase() {
        return logToDatabase;
    }
}
