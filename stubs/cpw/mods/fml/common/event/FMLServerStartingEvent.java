// Stand-in for FML's life-cycle event (FMLServerStartingEvent).
package cpw.mods.fml.common.event;

public class FMLServerStartingEvent {
}
