package cz.cysaza.shs.allcomplib.transducers;

import org.omg.CORBA.portable.IDLEntity;

/**
 * CORBA interface for accessing EWC data of the transducers.
 * */

public interface EwcAccess extends EwcAccessOperations, org.omg.CORBA.Object, IDLEntity
{
	/*
	 * Bit flags of EWC properties
	 */

	/**
	 * Type property flag.
	 */
	public static final int TYPE = 1;
	/**
	 * Hardware id in hex format property flag.
	 */
	public static final int HWH = 2;
	/**
	 * Hardware id property flag.
	 */
	public static final int HW = 4;
	/**
	 * Software version property flag.
	 */
	public static final int SW = 8;
	/**
	 * Operating life property flag.
	 */
	public static final int SENESCENCE = 16;
	/**
	 * Status property flag.
	 */
	public static final int STATUS = 32;
	/**
	 * Hall property flag.
	 */
	public static final int HALL = 64;
} // interface EwcAccess
