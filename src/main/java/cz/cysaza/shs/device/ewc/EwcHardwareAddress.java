package cz.cysaza.shs.device.ewc;

/**
 * Address of a unit on an EWC, in text "&lt;EwcType mark&gt;:&lt;ewc id&gt;:&lt;io id&gt;", e.g.
 * "IN:1:3". Text that does not parse is of type UNKNOWN.
 */
public class EwcHardwareAddress {
	private EwcType type = EwcType.UNKNOWN;
	private short ewcId;
	private short inputOutputId;
	
	/**
	 * Splits on ":" and needs exactly three parts. A wrong count, or an id outside the short range
	 * such as "IN:40000:1", leaves the type UNKNOWN.
	 */
	public EwcHardwareAddress(String hardwareAddress) {
		String[] parts = hardwareAddress.split(":");
		if (parts.length != 3) return;
		try {
			this.ewcId = Short.parseShort(parts[1]);
			this.inputOutputId = Short.parseShort(parts[2]);
		} catch (NumberFormatException e) {
			return;
		}
		// Marks match case-sensitively, so "in:1:3" stays UNKNOWN. UNKNOWN itself is never chosen.
		for (EwcType t : EwcType.values()) {
			if (t != EwcType.UNKNOWN && t.getMark().equals(parts[0]))
				this.type = t;
		}
	}
	
	public EwcHardwareAddress(short ewcId, EwcType type, short inputOutputId) {
		this.ewcId = ewcId;
		this.type = type;
		this.inputOutputId = inputOutputId;
	}
	
	public EwcType getEWCType() {
		return type;
	}
	
	public short getEWCId() {
		return ewcId;
	}
	
	public short getInputOutputId() {
		return inputOutputId;
	}
	
	/**
	 * Ids print without leading zeros, so "IN:01:3" comes back as "IN:1:3".
	 */
	public String getHardwareAddress() {
		return type.getMark() + ":" + ewcId + ":" + inputOutputId;
	}
}
