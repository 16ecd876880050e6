// Stand-in for FML's villager registry (VillagerRegistry).
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.md;

public class VillagerRegistry {
	private static final VillagerRegistry instance = new VillagerRegistry();
	public final Map<Integer, String> villagerSkins = new HashMap<Integer, String>();
	public final Map<Integer, List<IVillageTradeHandler>> tradeHandlers = new HashMap<Integer, List<IVillageTradeHandler>>();
	public final List<IVillageCreationHandler> creationHandlers = new ArrayList<IVillageCreationHandler>();

	public interface IVillageTradeHandler {
		void manipulateTradesForVillager(md villager, List recipeList, Random random);
	}

	public interface IVillageCreationHandler {
		Object getVillagePieceWeight(Random random, int size);

		Class getComponentClass();

		Object buildComponent(Object villagePiece, Object startPiece, List pieces, Random random, int x, int y, int z, int coordBaseMode, int type);
	}

	public static VillagerRegistry instance() {
		return instance;
	}

	public void registerVillagerType(int id, String skin) {
		villagerSkins.put(id, skin);
	}

	public void registerVillageTradeHandler(int id, IVillageTradeHandler handler) {
		tradeHandlers.computeIfAbsent(id, k -> new ArrayList<IVillageTradeHandler>()).add(handler);
	}

	public void registerVillageCreationHandler(IVillageCreationHandler handler) {
		creationHandlers.add(handler);
	}
}
