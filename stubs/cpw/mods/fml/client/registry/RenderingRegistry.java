// Stand-in for FML's client rendering registry (RenderingRegistry): block render handlers by render id; the renderer asks it to draw blocks of those types.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import unnamed.amq;
import unnamed.bbb;
import unnamed.ym;

public class RenderingRegistry {
	private static final RenderingRegistry instance = new RenderingRegistry();
	// Vanilla block render types stay below this.
	private static int nextRenderId = 36;
	private final Map<Integer, ISimpleBlockRenderingHandler> blockHandlers = new HashMap<Integer, ISimpleBlockRenderingHandler>();

	public static RenderingRegistry instance() {
		return instance;
	}

	public static int getNextAvailableRenderId() {
		return nextRenderId++;
	}

	public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
		instance.blockHandlers.put(handler.getRenderId(), handler);
	}

	public boolean renderWorldBlock(bbb renderer, ym world, int x, int y, int z, amq block, int modelId) {
		// An unregistered id throws NullPointerException here and in renderInventoryBlock; FML's
		// registry checks first, returning false or drawing nothing.
		return blockHandlers.get(modelId).renderWorldBlock(world, x, y, z, block, modelId, renderer);
	}

	public void renderInventoryBlock(bbb renderer, amq block, int metadata, int modelId) {
		blockHandlers.get(modelId).renderInventoryBlock(block, metadata, modelId, renderer);
	}
}
