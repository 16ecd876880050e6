// Stand-in for FML's side (Side).
package cpw.mods.fml.relauncher;

public enum Side {
	CLIENT, SERVER
}
