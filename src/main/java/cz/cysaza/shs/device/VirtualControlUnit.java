package cz.cysaza.shs.device;

import cz.cysaza.shs.SecuritySector;
import cz.cysaza.shs.allcomplib.transducers.EwcAccess;
import cz.cysaza.shs.database.MysqlConnectionParams;
import cz.cysaza.shs.database.SqlCommands;
import cz.cysaza.shs.database.StableMysqlConnection;
import cz.cysaza.shs.device.ewc.EwcType;
import cz.cysaza.shs.util.Metadata;

import java.util.List;

/**
 * Reprezentuje virtuální ovládací jednotku.
 */
public class VirtualControlUnit extends ControlUnit {
    
    /**
     * 
     * @param softwareId Jedinečné ID ovládací jednotky.
     * @param description Volně editovatelný popis.
     * @param stateValue Aktuální hodnota stavu dané ovládací jednotky.
     * @param securitySectors Seznam bezpečnostních sekcí, ke kterým je ovládací jednotka přiřazena.
     * @param activeStateValue Hodnota dané ovládací jednotky, při které je ovládací jednotka považována za aktivní (zapnutá).
     * @param activationDelay Prodleva aktivace dané komponenty.
     * @param metadata Doplňková data.
     */
    public VirtualControlUnit(int softwareId, String description, short stateValue, List<SecuritySector> securitySectors,
            short activeStateValue, long activationDelay, Metadata metadata) {
        
        // Virtual units are always of type VIRTUAL and have no EWC module or I/O address, so
        // changes only reach security sectors and the database.
        super(softwareId, description, EwcType.VIRTUAL, stateValue, securitySectors, activeStateValue, activationDelay, metadata);
    }
    
    @Override
    public void onValueChange(MysqlConnectionParams dbParams, EwcAccess ewcAccess, StateParams stateParams) {
        // Security sectors are notified at once on the calling thread, before the database write
        // starts; the last state is stored on every change.
        notifySecuritySectors();
        // Unlike outputs, StateParams is ignored here, so preventLoggingToDatabase has no effect
        // and every change is stored.
        new Thread(() -> logStateToDatabase(dbParams)).start();
    }
    
    /**
     * Uloží poslední stav jednotky do databáze.
     */
    private void logStateToDatabase(MysqlConnectionParams dbParams) {
        StableMysqlConnection database = new StableMysqlConnection(dbParams);
        // Only the last state is updated; virtual units keep no state history row.
        database.executeUpdate(SqlCommands.UPDATE_CU_LAST_STATE
                .replace("%softwareId%", getSoftwareId()+"")
                .replace("%value%", getState()+""));
        database.closeConnection();
    }
    
    @Override
    public void onTimeTimerEventEndChange(MysqlConnectionParams dbParams) {
        // The timer is stored on a separate thread, so its write order relative to state writes is
        // not fixed.
        new Thread(() -> logTimerToDatabase(dbParams)).start();
    }
}
