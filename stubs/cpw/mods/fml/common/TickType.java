// Stand-in for FML's tick kinds (TickType).
package cpw.mods.fml.common;

public enum TickType {
	/**
	 * Only two of FML's tick kinds exist here; FML also has others such as WORLD and RENDER.
	 */
	CLIENT, SERVER
}
