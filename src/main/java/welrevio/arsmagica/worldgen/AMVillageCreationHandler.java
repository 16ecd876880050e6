/*
 * Offers the mage house as a village piece through the FML village creation hook.
 * getVillagePieceWeight and getComponentClass tell the village builder which piece class to offer
 * and with what numbers. buildComponent makes a ComponentMageHouse at the given position unless it
 * would intersect a ComponentVillage already in the pieces list.
 */
package welrevio.arsmagica.worldgen;

import cpw.mods.fml.common.registry.VillagerRegistry.IVillageCreationHandler;

import java.util.List;
import java.util.Random;

import unnamed.ComponentVillage;
import unnamed.StructureVillagePieceWeight;

/**
 * Adds the mage's house, where a mage villager lives, to the pieces a village may build: at most
 * one per village.
 */
public class AMVillageCreationHandler implements IVillageCreationHandler
{
	@Override
	public StructureVillagePieceWeight getVillagePieceWeight(Random random, int size)
	{
		// 15 and 1 are passed for every village; random and size are never read.
		return new StructureVillagePieceWeight(ComponentMageHouse.class, 15, 1);
	}

	@Override
	public Class getComponentClass()
	{
		return ComponentMageHouse.class;
	}

	/**
	 * The house at x, y, z, or null where it would overlap a piece the village already has.
	 */
	@Override
	public Object buildComponent(Object villagePiece, Object startPiece, List pieces, Random random, int x, int y, int z, int coordBaseMode, int type)
	{
		ComponentMageHouse house = new ComponentMageHouse(x, y, z);
		// Only ComponentVillage entries are checked and others are skipped, so an empty list
		// always yields the house; coordBaseMode and type are not read.
		for (Object piece : pieces)
		{
			if (piece instanceof ComponentVillage && house.intersectsWith((ComponentVillage)piece)) return null;
		}
		return house;
	}
}
