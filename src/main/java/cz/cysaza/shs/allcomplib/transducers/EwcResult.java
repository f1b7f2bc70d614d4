/*
 * Constants and read-only accessors for one device reading carried as a CORBA value type. The int
 * constants are distinct powers of two, so several can be combined with bitwise OR in one int and
 * tested with AND; FAKE_EWC equals HALL_VALID | OUTS_VALID | BUS_OK | DATA_VALID (8 + 16 + 32 + 64
 * = 120). The byte constants are type codes, and EWC6 and FAKE share the value -1, so a comparison
 * cannot tell them apart. Most indexed getters have a matching length getter that gives their
 * valid index range.
 */
package cz.cysaza.shs.allcomplib.transducers;

/**
 * Interface definition : EwcResult
 */
public interface EwcResult extends org.omg.CORBA.portable.ValueBase
{
    /**
     * Attribute ADDR_VALID
     */
    final public static int ADDR_VALID = 1;


    /**
     * Attribute SW_VALID
     */
    final public static int SW_VALID = 2;


    /**
     * Attribute HW_VALID
     */
    final public static int HW_VALID = 4;


    /**
     * Attribute HALL_VALID
     */
    final public static int HALL_VALID = 8;


    /**
     * Attribute OUTS_VALID
     */
    final public static int OUTS_VALID = 16;


    /**
     * Attribute BUS_OK
     */
    final public static int BUS_OK = 32;


    /**
     * Attribute DATA_VALID
     */
    final public static int DATA_VALID = 64;


    /**
     * Attribute SYNC_OUT
     */
    final public static int SYNC_OUT = 128;


    /**
     * Attribute FAKE_EWC
     */
    final public static int FAKE_EWC = 120;


    /**
     * Attribute QUAD
     */
    final public static byte QUAD = (byte)(0);


    /**
     * Attribute UEWC
     */
    final public static byte UEWC = (byte)(1);


    /**
     * Attribute UPS
     */
    final public static byte UPS = (byte)(3);


    /**
     * Attribute FORE
     */
    final public static byte FORE = (byte)(4);


    /**
     * Attribute SWBRD
     */
    final public static byte SWBRD = (byte)(5);


    /**
     * Attribute VALV
     */
    final public static byte VALV = (byte)(6);


    /**
     * Attribute THR
     */
    final public static byte THR = (byte)(7);


    /**
     * Attribute EWICKO
     */
    final public static byte EWICKO = (byte)(8);


    /**
     * Attribute DIN
     */
    final public static byte DIN = (byte)(12);


    /**
     * Attribute TCC
     */
    final public static byte TCC = (byte)(13);


    /**
     * Attribute ECC
     */
    final public static byte ECC = (byte)(16);


    /**
     * Attribute EPP
     */
    final public static byte EPP = (byte)(17);


    /**
     * Attribute AFR
     */
    final public static byte AFR = (byte)(18);


    /**
     * Attribute UDM
     */
    final public static byte UDM = (byte)(19);


    /**
     * Attribute KNOB
     */
    final public static byte KNOB = (byte)(32);


    /**
     * Attribute KNOBDIS
     */
    final public static byte KNOBDIS = (byte)(33);


    /**
     * Attribute SUPPLY
     */
    final public static byte SUPPLY = (byte)(34);


    /**
     * Attribute TIMER
     */
    final public static byte TIMER = (byte)(35);


    /**
     * Attribute EWC6
     */
    final public static byte EWC6 = (byte)(-1);


    /**
     * Attribute FAKE
     */
    final public static byte FAKE = (byte)(-1);


    /**
     * Returns an int, so it can be compared with the int signature constants rather than with the
     * byte type codes above.
     */
    public int getEwcTypeSign();

    public int getCommState();

    public int getStatus();

    public int getHwVersion();

    public int getSwVersion();

    /**
     * Time of the last reading as a long; its unit and epoch are not fixed by this interface.
     */
    public long getLastTime();

    public int getHallValue();

    /**
     * Valid indexes run from 0 to getPosInLength() - 1; this length is returned as a short, unlike
     * the other length getters.
     */
    public boolean getPosIn(int index);

    public short getPosInLength();

    /**
     * No length getter of its own is declared, so callers must take the index range from
     * elsewhere.
     */
    public boolean getBack(int index);

    /**
     * Index range is 0 to getAnalogOutLength() - 1; the same pairing holds for the switch,
     * analog-in, timer and long-in getters below.
     */
    public short getAnalogOut(int index);

    public int getAnalogOutLength();

    public byte getSwitchOut(int index);

    public int getSwitchOutLength();

    public short getAnalogIn(int index);

    public int getAnalogInLength();

    public int getTimerIn(int index);

    public int getTimerInLength();

    public long getLongIn(int index);

    public int getLongInLength();

}
