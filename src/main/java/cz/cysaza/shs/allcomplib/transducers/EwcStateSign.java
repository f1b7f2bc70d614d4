package cz.cysaza.shs.allcomplib.transducers;

/**
 * Interface definition : EwcStateSign
 */
public interface EwcStateSign extends cz.cysaza.shs.allcomplib.common.Signature
{
    /**
     * Attribute UNUSED
     */
    final public static int UNUSED = 1684401408;


    /**
     * Attribute OFFLINE
     */
    final public static int OFFLINE = -1879960352;


    /**
     * Attribute NO_SW
     */
    final public static int NO_SW = 1208010096;


    /**
     * Attribute NO_HW
     */
    final public static int NO_HW = 1208008919;


    /**
     * Attribute ONLINE
     */
    final public static int ONLINE = -2078192128;


    /**
     * Attribute DROPOUT
     */
    final public static int DROPOUT = -645167568;


    /**
     * Attribute WORKING
     */
    final public static int WORKING = 2022752260;


    /**
     * Attribute CORRECT
     */
    final public static int CORRECT = -929436624;


}
