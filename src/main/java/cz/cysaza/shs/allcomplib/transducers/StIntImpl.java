/*
 * Concrete StInt statistic whose add operations return new instances and never change the
 * receiver.
 */
package cz.cysaza.shs.allcomplib.transducers;

import cz.cysaza.shs.allcomplib.common.StatisticInt;

/**
 * Class definition : StIntImpl
 */
class StIntImpl extends StInt implements org.omg.CORBA.portable.StreamableValue {
  private static final long serialVersionUID = 1L;
  /**
   * An empty series; max starts at MIN_VALUE and min at MAX_VALUE so the first item replaces both,
   * e.g. Zero.addItem(5) gives count 1, sum 5, sum2 25, max 5, min 5.
   */
  public static final StIntImpl Zero = new StIntImpl(0, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);

  // constructors
  public StIntImpl() {
	super();
  }

  public StIntImpl(int count, int sum, long sum2, int max, int min) {
	super();
	this.count = count;
	this.sum = sum;
	this.sum2 = sum2;
	this.max = max;
	this.min = min;
  }

  public StIntImpl(StatisticInt si) {
	super();
	this.count = si.count;
	this.sum = si.sum;
	this.sum2 = si.sum2;
	this.max = si.max;
	this.min = si.min;
  }

  // Operations
  public StIntImpl addItem(int nextItem) {
	return new StIntImpl(count + 1, sum + nextItem, sum2 + (long) nextItem * nextItem, nextItem > max ? nextItem : max, 
		nextItem < min ? nextItem : min);
  }

  public StIntImpl addSeries(StInt series) {
	return new StIntImpl(count + series.count, sum + series.sum, sum2 + series.sum2,
      series.max > max ? series.max : max, series.min < min ? series.min : min);
  }

  public int getAverage() {
	// Adds count/2 before dividing to round halves up for positive sums: sum 7, count 2 gives (7 +
	// 1) / 2 = 4; an empty series gives MIN_VALUE.
	return count <= 0 ? Integer.MIN_VALUE : (int) ((sum + (count >> 1)) / count);
  }
  public int getAverageSquareDeviation() {
	if (count <= 0)
      return Integer.MIN_VALUE;
	else {
      // sum2 - sum²/count is the sum of squared deviations, so dividing by count gives the
      // variance.
      long diff = sum2 - ((long) sum * sum)/count;
      return (int) (diff / count);
	}
  }
  public int getMaximum() {
	return max;
  }
  public int getCount() {
	return count;
  }
  public int getMinimum() {
	return min;
  }

}
