package cz.cysaza.shs.device;

import cz.cysaza.shs.SecuritySector;
import cz.cysaza.shs.device.ewc.EwcType;
import cz.cysaza.shs.device.ewc.EwcValueType;
import cz.cysaza.shs.util.Metadata;

import java.util.List;

/**
 * Control unit bound to one input or output of an EWC device, addressed by the ewcId and
 * inputOutputId pair.
 */
public abstract class EwcControlUnit extends ControlUnit {
    //CONST
    protected final short ewcId;
    protected final short inputOutputId;
    protected final EwcValueType valueType;
    
    /**
     * Argument order differs from the parent constructor: valueType follows type, and ewcId and
     * inputOutputId come before activationDelay.
     */
    public EwcControlUnit(int softwareId, String description, EwcType type, EwcValueType valueType, short stateValue, List<SecuritySector> securitySectors, short activeStateValue, short ewcId, short inputOutputId, long activationDelay, Metadata metadata) {
        super(softwareId, description, type, stateValue, securitySectors, activeStateValue, activationDelay, metadata);
        
        this.valueType = valueType;
        this.ewcId = ewcId;
        this.inputOutputId = inputOutputId;
    }
    
    /**
     * Gets EWC OID where is this output connected.
     * @return EWC OID
     */
    public short getEwcId() {
        return ewcId;
    }
    
    /**
     * Gets EWC OIO (input/output) part of address where is this output connected.
     * @return OIO
     */
    public short getInputOutputId() {
        return inputOutputId;
    }
}
