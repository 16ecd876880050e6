// Stand-in for FML's life-cycle event (FMLServerStoppingEvent).
package cpw.mods.fml.common.event;

public class FMLServerStoppingEvent {
}
