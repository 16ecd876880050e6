// Stand-in for FML's tick registry (TickRegistry).
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

public class TickRegistry {
	private static final List<ITickHandler> serverHandlers = new ArrayList<ITickHandler>();
	private static final List<ITickHandler> clientHandlers = new ArrayList<ITickHandler>();

	public static void registerTickHandler(ITickHandler handler, Side side) {
		(side == Side.SERVER ? serverHandlers : clientHandlers).add(handler);
	}

	// The start or the end of a tick for the side's handlers of that tick type.
	public static void tick(Side side, TickType type, boolean start) {
		for (ITickHandler handler : side == Side.SERVER ? serverHandlers : clientHandlers) {
			if (!handler.ticks().contains(type)) continue;
			if (start) handler.tickStart(EnumSet.of(type));
			else handler.tickEnd(EnumSet.of(type));
		}
	}
}
