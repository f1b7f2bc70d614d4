package cz.cysaza.shs.allcomplib.transducers;

import cz.cysaza.shs.allcomplib.notice.Notice;

/**
 * Operations of the CORBA interface for accessing EWC data of the transducers.
 * */
public interface EwcAccessOperations
{
	/*
	 * EWC properties
	 */

	/**
	 * Gets type of the EWC element.
	 * 
	 * @param ewc EWC address
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Type of the EWC element.
	 */
	int gType(short ewc) throws EwcNonExist;

	/**
	 * Gets the S value of EWC element.
	 * 
	 * @param ewc EWC address
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	int gS(short ewc) throws EwcNonExist;

	/**
	 * Gets hardware id of EWC element.
	 * 
	 * @param ewc EWC address
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	int gHw(short ewc) throws EwcNonExist;

	/**
	 * Gets software id of EWC element.
	 * 
	 * @param ewc EWC address
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	int gSw(short ewc) throws EwcNonExist;

	/**
	 * Gets operating time of EWC element.
	 * 
	 * @param ewc EWC address
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	int gTime(short ewc) throws EwcNonExist;

	/**
	 * Gets hall flags of EWC element.
	 * 
	 * @param ewc EWC address
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	int gHall(short ewc) throws EwcNonExist;

	/*
	 * Input getters
	 */

	/**
	 * Gets the lengths of EWC logical input for the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Lengths of logical input.
	 */
	short[] getInLen(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets the lengths of EWC logical input.
	 * 
	 * @param id EWC id
	 * @return Lengths of logical input.
	 */
	short[] gtInLen(long id);

	/**
	 * Gets logical input of the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Input value.
	 */
	boolean getIn(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets the back value of the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Back value.
	 */
	boolean getBack(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets the lengths of EWC analog output for the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Lengths of analog output.
	 */
	short[] getAOutLen(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets the lengths of EWC analog output.
	 * 
	 * @param id EWC id
	 * @return Lengths of analog output.
	 */
	short[] gtAOutLen(long id);

	/*
	 * Analog output setters and getters
	 */

	/**
	 * Sets an EWC analog output of the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @param value New value to set
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	void sAOut(short ewc, short heater, short value) throws EwcNonExist;

	/**
	 * Sets EWC analog outputs.
	 *
	 * @param ewc EWC address
	 * @param dimension Dimension of elements to set.
	 * @param values New values to set.
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	void setAOut(short ewc, short dimension, short[] values) throws EwcNonExist;

	/**
	 * Sets EWC analog outputs from the given position.
	 *
	 * @param ewc EWC address
	 * @param position Position to set the values at.
	 * @param values New values to set.
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	void stAOut(short ewc, int position, short[] values) throws EwcNonExist;

	/**
	 * Gets an EWC analog output of the heater.
	 *
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Analog output value.
	 */
	short gAOut(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets EWC analog outputs of the heater.
	 *
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @param count The number of elements to retrieve.
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Analog output values.
	 */
	short[] getAOut(short ewc, short heater, byte count) throws EwcNonExist;

	/**
	 * Gets the lengths of EWC output for the heater.
	 *
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Lengths of output.
	 */
	short[] getOutLen(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets the lengths of EWC output.
	 *
	 * @param id EWC id
	 */
	short[] gtOutLen(long id);

	/*
	 * Output setters and getters
	 */

	/**
	 * Sets an EWC output of the heater.
	 *
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @param value New value to set
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	void sOut(short ewc, short heater, byte value) throws EwcNonExist;

	/**
	 * Sets EWC outputs of the heater.
	 *
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @param values New values to set
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	void setOut(short ewc, short heater, byte[] values) throws EwcNonExist;

	/**
	 * Sets EWC outputs from the given index.
	 *
	 * @param ewc EWC address
	 * @param index Index to insert new data to
	 * @param values New values to set
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	void stOut(short ewc, int index, byte[] values) throws EwcNonExist;

	/**
	 * Gets an EWC output of the heater.
	 *
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Output value.
	 */
	byte gOut(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets EWC outputs of the heater.
	 *
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @param count The number of elements to retrieve.
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Output values.
	 */
	byte[] getOut(short ewc, short heater, byte count) throws EwcNonExist;

	/*
	 * Analog input getters
	 */

	/**
	 * Gets the lengths of EWC analog input for the heater.
	 *
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Lengths of analog input.
	 */
	short[] getAInLen(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets the lengths of EWC analog input.
	 *
	 * @param id EWC id
	 */
	short[] gtAInLen(long id);

	/**
	 * Gets the analog input value of the heater.
	 *
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Analog input value.
	 */
	short gAIn(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets analog input values of the heater.
	 *
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @param start Position to get the values from.
	 * @param count Number of elements to retrieve.
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Analog input values.
	 */
	short[] getAIn(short ewc, short heater, short start, byte count) throws EwcNonExist;

	/**
	 * Gets analog input values of an EWC.
	 * 
	 * @param id EWC id
	 * @param start Position to get the values from.
	 * @param count Number of elements to retrieve.
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Analog input values.
	 */
	short[] gtAIn(long id, short start, byte count) throws EwcNonExist;

	/*
	 * T input getters
	 */

	/**
	 * Gets the lengths of EWC T input for the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Lengths of T input.
	 */
	short[] getTInLen(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets the lengths of EWC T input.
	 * 
	 * @param id EWC id
	 * @return Lengths of T input.
	 */
	short[] gtTInLen(long id);

	/**
	 * Gets the EWC T input value of the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return T input value.
	 */
	int gTIn(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets EWC T input values of the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @param start Position to get the values from.
	 * @param count Number of elements to retrieve.
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return T input values.
	 */
	int[] getTIn(short ewc, short heater, short start, byte count) throws EwcNonExist;

	/**
	 * Gets EWC T input values.
	 * 
	 * @param id EWC id
	 * @param start Position to get the values from.
	 * @param count Number of elements to retrieve.
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return T input values.
	 */
	int[] gtTIn(long id, short start, byte count) throws EwcNonExist;

	/*
	 * Long (8 bytes) input getters
	 */

	/**
	 * Gets the lengths of EWC long input for the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Lengths of long input.
	 */
	short[] getLInLen(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets the lengths of EWC long input.
	 * 
	 * @param id EWC id
	 * @return Lengths of long input.
	 */
	short[] gtLInLen(long id);

	/**
	 * Gets the EWC long input value of the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Long input value.
	 */
	long gLIn(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets EWC long input values of the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @param start Position to get the values from.
	 * @param count Number of elements to retrieve.
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Long input values.
	 */
	long[] getLIn(short ewc, short heater, short start, byte count) throws EwcNonExist;

	/**
	 * Gets EWC long input values.
	 * 
	 * @param id EWC id
	 * @param start Position to get the values from.
	 * @param count Number of elements to retrieve.
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Long input values.
	 */
	long[] gtLIn(long id, short start, byte count) throws EwcNonExist;

	/*
	 * State getters
	 */

	/**
	 * Gets the lengths of EWC state for the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	short[] getStLen(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets the lengths of EWC state.
	 * 
	 * @param id EWC id
	 */
	short[] gtStLen(long id);

	/**
	 * Gets the EWC state of the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	StInt gSt(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets EWC states of the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @param start Position to get the values from.
	 * @param count Number of elements to retrieve.
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return States.
	 */
	StInt[] getSt(short ewc, short heater, short start, byte count) throws EwcNonExist;

	/**
	 * Gets the EWC N state of the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	StInt gNSt(short ewc, short heater) throws EwcNonExist;

	/**
	 * Gets EWC N states of the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @param start Position to get the values from.
	 * @param count Number of elements to retrieve.
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return N states.
	 */
	StInt[] getNSt(short ewc, short heater, short start, byte count) throws EwcNonExist;

	/*
	 * Complex EWC requests
	 */

	/**
	 * Gets the data of an EWC.
	 * 
	 * @param ewc EWC address
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	EwcData gEwcData(short ewc) throws EwcNonExist;

	/**
	 * Gets the data of subsequent EWCs.
	 * 
	 * @param ewc Start EWC address
	 * @param count How many values to get
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	EwcData[] getEwcData(short ewc, short count) throws EwcNonExist;

	/**
	 * Gets ids of the heater.
	 * 
	 * @param ewc EWC address
	 * @param heater Heater index
	 * @param hw Hardware id of the heater.
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Ids of the heater.
	 */
	int[] getId(short ewc, short heater, int hw) throws EwcNonExist;

	/**
	 * Gets ids of an EWC.
	 * 
	 * @param id EWC id
	 * @param hw Hardware id.
	 * @return Ids.
	 */
	int[] gtId(long id, int hw);

	/**
	 * Returns a descriptor string of an EWC.
	 * 
	 * @param ewc EWC address
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return EWC descriptor.
	 */
	String getString(short ewc) throws EwcNonExist;

	/*
	 * Various setters.
	 */

	/**
	 * Sets outputs of several EWCs at once.
	 * 
	 * @param outs Output values.
	 * @throws EwcNonExist If there's a problem with a given EWC element.
	 */
	void setOuts(int[] outs) throws EwcNonExist;

	/**
	 * Gets role names of an EWC.
	 * 
	 * @param ewc EWC address
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return Role names.
	 */
	String[][] roles(short ewc) throws EwcNonExist;

	/**
	 * Gets S values of an EWC.
	 * 
	 * @param ewc EWC address
	 * @param start Start position
	 * @throws EwcNonExist If there's no such EWC element.
	 * @return S values.
	 */
	byte[] getS(short ewc, short start) throws EwcNonExist;

	/**
	 * Gets S values of an EWC.
	 * 
	 * @param id EWC id
	 * @return S values.
	 */
	byte[] gtS(long id);

	/*
	 * Mainly internal commands
	 */

	/**
	 * Sets hardware ids.
	 * 
	 * @param start Start at this index
	 * @param hw Array of hardware ids
	 */
	void setHwIds(byte start, int[] hw) throws EwcNonExist;

	/**
	 * Sets EWC types.
	 * 
	 * @param start Start at this index
	 * @param types Array of types
	 */
	void setTypes(byte start, byte[] types) throws EwcNonExist;

	/*
	 * Listeners
	 */

	/**
	 * Registers a callback.
	 * 
	 * @param ewc EWC address
	 * @param notice Notice servant to register as callback
	 * @throws EwcNonExist If there's no such EWC element.
	 */
	void registerNotice(short ewc, Notice notice) throws EwcNonExist;
} // interface EwcAccessOperations
