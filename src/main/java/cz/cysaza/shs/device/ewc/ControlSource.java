/*
 * Defines three control sources, each tied to a numeric id; getById returns the constant with a
 * matching id, or null when none matches.
 */
package cz.cysaza.shs.device.ewc;

public enum ControlSource {
	SOLID_STATE(1),
	TIMER(2),
	EXTERNAL(3);
	
	private int id;
	
	@SuppressWarnings("synthetic-access")
	private ControlSource(int id) {
		this.id = id;
	}
	
	public int getId() {
		return this.id;
	}
	
	public ControlSource getById(int id) {
		for (ControlSource ecs : ControlSource.values()) {
			if (ecs.getId() == id)
				return ecs;
		}
		return null;
	}
}
