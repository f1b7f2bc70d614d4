package cz.cysaza.shs.allcomplib.transducers;

/**
 * Class definition : StInt
 */
public abstract class StInt implements StIntResult
{
    /**
     * UID for serialization
     */
    private static final long serialVersionUID = 1L;

    /**
     * Member of StInt : count
     */
    protected int count = 0;

    /**
     * Member of StInt : sum
     */
    protected int sum = 0;

    /**
     * Member of StInt : sum2
     */
    protected long sum2 = 0L;

    /**
     * Member of StInt : max
     */
    protected int max = 0;

    /**
     * Member of StInt : min
     */
    protected int min = 0;

    /**
     * Truncatable ids
     */
    private static String[] _truncatable_ids = {
        cz.cysaza.shs.allcomplib.transducers.StIntHelper.id()
    };

    /**
     * Return the truncatable ids.
     * @return a String[] containing the truncatable RepositoryIds
     */
    public String[] _truncatable_ids()
    {
        return _truncatable_ids;
    }

    /**
     * Method to unmarshal datas
     * @param _is The stream to read from
     */
    public void _read(org.omg.CORBA.portable.InputStream _is)
    {
        // The read order must match _write exactly: count, sum, sum2, max, min, with sum2 read as
        // a 64-bit longlong.
        this.count=_is.read_long();
        this.sum=_is.read_long();
        this.sum2=_is.read_longlong();
        this.max=_is.read_long();
        this.min=_is.read_long();
    }

    /**
     * Method to marshal datas
     * @param _os The stream to write to
     */
    public void _write(org.omg.CORBA.portable.OutputStream _os)
    {
        // The write order is the wire layout, so changing it breaks compatibility with every peer
        // that reads the value.
        _os.write_long(this.count);
        _os.write_long(this.sum);
        _os.write_longlong(this.sum2);
        _os.write_long(this.max);
        _os.write_long(this.min);
    }

    /**
     * Return the valuetype TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return cz.cysaza.shs.allcomplib.transducers.StIntHelper.type();
    }

}
