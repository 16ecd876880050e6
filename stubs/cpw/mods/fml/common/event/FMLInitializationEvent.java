// Stand-in for FML's life-cycle event (FMLInitializationEvent).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
