// Stand-in for FML's network player marker (Player).
package cpw.mods.fml.common.network;

public interface Player {
}
