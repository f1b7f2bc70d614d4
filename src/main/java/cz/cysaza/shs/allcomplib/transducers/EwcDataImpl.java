/*
 * Gives EwcData a concrete value class whose truncatable ids list only the EwcData repository id.
 */
package cz.cysaza.shs.allcomplib.transducers;

/**
 * Class definition : EwcDataImpl
 */
class EwcDataImpl implements EwcData
{
    private static final long serialVersionUID = 1L;

    public String[] _truncatable_ids()
    {
        return new String[] { EwcDataHelper.id() };
    }
}
