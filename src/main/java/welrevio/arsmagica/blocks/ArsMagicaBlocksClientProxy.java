/*
 * Holds one static render id and thirteen static tile entities, all created when the class is
 * first loaded; the block classes reach them through these static fields. Several fields each hold
 * their own TileEntityArsMagicaPowerInteraction instance rather than one shared object.
 */
package welrevio.arsmagica.blocks;

import welrevio.arsmagica.blocks.tileentities.*;

import unnamed.any;

/**
 * What the block render handler reads: its render id, which the client proxy sets when it
 * registers the handler, and a tile entity per machine to draw in inventories. The blocks are
 * the common proxy's statics, read through this class too; nothing here is client-only, so a
 * dedicated server loads it.
 */
public class ArsMagicaBlocksClientProxy extends ArsMagicaBlocksCommonProxy
{
	/**
	 * Stays 0 until it is set. BlockArsMagicaMachine.getRenderType reads it on every call, so a
	 * value set after the blocks exist still takes effect.
	 */
	public static int blockRenderID;

	/**
	 * Built with no-argument constructors and never placed in a world here.
	 */
	public static any essenceConduitInventoryRender = new TileEntityEssenceConduit();
	public static any arcaneGeneratorInventoryRenderer = new TileEntityArsMagicaPowerInteraction();
	public static any blockCasterInventoryRenderer = new TileEntityBlockCaster();
	public static any magicFabricatorInventoryRenderer = new TileEntityMagicFabricator();
	public static any essenceNexusInventoryRender = new TileEntityArsMagicaPowerInteraction();
	public static any crystalPillarInventoryRenderer = new TileEntityArsMagicaPowerInteraction();
	public static any archmagePodiumInventoryRenderer = new TileEntityArsMagica();
	public static any calefactorInventoryRenderer = new TileEntityCalefactor();
	public static any keystoneRecepticleInventoryRenderer = new TileEntityKeystoneReceptacle();
	public static any astralBarrierInventoryRenderer = new TileEntityAstralBarrier();
	public static any seerStoneInventoryRenderer = new TileEntitySeerStone();
	public static any inscriptionTableInventoryRenderer = new TileEntityInscriptionTable();
	public static any keystoneChestInventoryRenderer = new TileEntityKeystoneChest();
}
