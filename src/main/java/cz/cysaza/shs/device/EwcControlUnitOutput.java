/*
 * Models an output control unit that, on each value change, pushes the new state to its Ewc module
 * and can also record it in MySQL, with each job on a freshly started thread. onValueChange picks
 * the path by valueType and ignores other value types. Digital states go out through sOut. PWM
 * states are scaled from 0–100 into the metadata range pwmMin–pwmMax and sent through sAOut, while
 * their database writes are throttled through lastPwmWrite.
 */
package cz.cysaza.shs.device;

import cz.cysaza.shs.SecuritySector;
import cz.cysaza.shs.allcomplib.transducers.EwcAccess;
import cz.cysaza.shs.allcomplib.transducers.EwcNonExist;
import cz.cysaza.shs.database.MysqlConnectionParams;
import cz.cysaza.shs.database.SqlCommands;
import cz.cysaza.shs.database.StableMysqlConnection;
import cz.cysaza.shs.device.ewc.EwcType;
import cz.cysaza.shs.device.ewc.EwcValueType;
import cz.cysaza.shs.logging.Messages;
import cz.cysaza.shs.util.Metadata;

import java.util.List;

/**
 * Reprezentuje výstupní ovládací jednotku.
 */
public class EwcControlUnitOutput extends EwcControlUnit {
    
    private final boolean simulated;
    
    /**
     * Čas, kdy byla posledně zalogována nová PWM hodnota do databáze.
     */
    private long lastPwmWrite;
    
    /**
     * Hodnota PWM odpovídající stavu 0 (metadata "pwm_min"). Výchozí hodnota: 0
     */
    private short pwmMin;
    
    /**
     * Hodnota PWM odpovídající stavu 100 (metadata "pwm_max"). Výchozí hodnota: 100
     */
    private short pwmMax;
    
    public EwcControlUnitOutput(int softwareId, String description, EwcValueType valueType, short stateValue,
            List<SecuritySector> securitySectors, short activeStateValue, short ewcId, short inputOutputId, boolean simulated,
            long activationDelay, Metadata metadata) {
        
        super(softwareId, description, EwcType.OUTPUT, valueType, stateValue, securitySectors, activeStateValue, ewcId, inputOutputId, activationDelay, metadata);
        this.simulated = simulated;
        
        this.lastPwmWrite = 0;
        // With the defaults 0 and 100, the scaled PWM value equals the raw state.
        this.pwmMin = metadata.getShort("pwm_min", (short) 0);
        this.pwmMax = metadata.getShort("pwm_max", (short) 100);
    }
    
    @Override
    public void onValueChange(MysqlConnectionParams dbParams, EwcAccess ewcAccess, StateParams stateParams) {
        if(valueType == EwcValueType.DIGITAL) {
            if(stateParams.getLogToDatabase()) {
                new Thread(() -> logStateToDatabase(dbParams)).start();
            }
            new Thread(() -> logDigitalStateToNetServer(ewcAccess)).start();
        } else if(valueType == EwcValueType.PWM) {
            // lastPwmWrite starts at 0, so the first PWM change is always logged when logging is
            // enabled. Later changes within 2000 ms of the last logged one skip the database but
            // are still sent to the module below.
            if(stateParams.getLogToDatabase() && (System.currentTimeMillis() - lastPwmWrite >= 2000)) {
                lastPwmWrite = System.currentTimeMillis();
                new Thread(() -> logStateToDatabase(dbParams)).start();
            }
            new Thread(() -> logPwmStateToNetServer(ewcAccess)).start();
        }
    }
    
    /**
     * @return Zda jde o simulovaný výstup.
     */
    public boolean isSimulated() {
        return simulated;
    }
    
    /**
     * Zaloguje změnu stavu výstupu do databáze.
     */
    private void logStateToDatabase(MysqlConnectionParams dbParams) {
        StableMysqlConnection database = new StableMysqlConnection(dbParams);
        // Appends a history row first, then overwrites the unit's stored last state; the
        // placeholders are filled by plain text replacement with numeric values.
        database.executeUpdate(SqlCommands.LOG_OUTPUT_STATE
                .replace("%softwareId%", getSoftwareId()+"")
                .replace("%time%", System.currentTimeMillis()+"")
                .replace("%value%", getState()+""));
        database.executeUpdate(SqlCommands.UPDATE_CU_LAST_STATE
                .replace("%softwareId%", getSoftwareId()+"")
                .replace("%value%", getState()+""));
        database.closeConnection();
    }
    
    /**
     * Uloží novou hodnotu výstupu do Ewc modulu.
     */
    private void logDigitalStateToNetServer(EwcAccess ewcAccess) {
        try {
            ewcAccess.sOut(getEwcId(), getInputOutputId(), (byte) getState());
        } catch (EwcNonExist ex) {
            Messages.error(Messages.getStackTrace(ex));
        }
    }
    
    /**
     * Uloží novou hodnotu výstupu do Ewc modulu.
     */
    private void logPwmStateToNetServer(EwcAccess ewcAccess) {
        try {
            // Při hodnotě 0 se před odesláním čeká 2 s
            if(getState() == 0) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
            
            // Převod stavu (0-100) do rozsahu pwmMin-pwmMax
            short pwmValue = (short) (pwmMin +  ((pwmMax - pwmMin) * (getState() / 100f)));
            
            ewcAccess.sAOut(getEwcId(), getInputOutputId(), pwmValue);
        } catch (EwcNonExist ex) {
            Messages.error(Messages.getStackTrace(ex));
        }
    }
    
    @Override
    public void onTimeTimerEventEndChange(MysqlConnectionParams dbParams) {
        // Timer logging also runs on its own thread, so the caller does not wait for the database.
        new Thread(() -> logTimerToDatabase(dbParams)).start();
    }
}
