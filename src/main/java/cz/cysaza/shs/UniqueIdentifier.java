package cz.cysaza.shs;

/**
 * Generuje unikatni identifikatory
 *
 */
public class UniqueIdentifier {
	
	/**
	 * Not synchronized; concurrent callers can receive the same value.
	 */
	private static long currId=0; //aktualni ID
	
	/**
	 * Vrati novy, unikatni identifikator
	 */
	public static long getNewId() {
		return currId++;
	}
}
