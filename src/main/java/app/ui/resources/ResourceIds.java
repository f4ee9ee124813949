package app.ui.resources;

/**
 * Abstract, so it cannot be created directly; its member is static.
 */
public abstract class ResourceIds {
	// Attribute resource ids, in styleable order
	public static final int[] attrIds = new int[] {
		2130904297,
		2130904298,
		2130904299,
		2130904300,
		2130904301,
		2130904302,
		2130904303,
		2130904304,
		2130904305,
		2130904306,
		2130904307,
		2130904308
	};
}
