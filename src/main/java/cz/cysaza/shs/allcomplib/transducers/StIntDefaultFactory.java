/*
 * Value factory for the StInt value type: init builds a filled StIntImpl, and read_value gives the
 * stream an empty one to fill.
 */
package cz.cysaza.shs.allcomplib.transducers;

/**
 * Class definition : StIntDefaultFactory
 */
public class StIntDefaultFactory implements StIntValueFactory {
  // constructors
  public StIntDefaultFactory() {
	super();
  }

  // Operations
  public StInt init(int count, int sum, long sum2, int max, int min) {
	return new StIntImpl(count, sum, sum2, max, min);
  }

  public java.io.Serializable read_value(org.omg.CORBA_2_3.portable.InputStream is) {
	// The empty StIntImpl is filled by the stream through the inherited _read.
	return is.read_value(new StIntImpl());
  }
}
