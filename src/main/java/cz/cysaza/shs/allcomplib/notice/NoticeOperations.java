package cz.cysaza.shs.allcomplib.notice;

/**
 * Operations of the callback interface for notifications about events of an EWC.
 * */
public interface NoticeOperations
{
	/**
	 * Callback method that serves for notifying about events that occurred on an EWC.
	 * 
	 * @param ewc EWC address that this report is about.
	 * @param flag Bit flags that define, what exactly was changed on the EWC.
	 */
	void hall(short ewc, int flag);
}
