/*
 * Draws the mod's custom-model blocks through FML's simple block rendering hook. For inventory
 * slots, renderInventoryBlock picks a prebuilt inventory renderer from ArsMagicaBlocksClientProxy
 * by the block's class and passes it to bdw.a.a at the origin. In the world, renderWorldBlock
 * fetches the object at the block's position and passes it, with its coordinates, to the same
 * call. getRenderId ties the handler to ArsMagicaBlocksClientProxy.blockRenderID, so only blocks
 * using that render ID reach it.
 */
package welrevio.arsmagica.proxies;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import welrevio.arsmagica.blocks.ArsMagicaBlocksClientProxy;
import welrevio.arsmagica.blocks.BlockArcaneGenerator;
import welrevio.arsmagica.blocks.BlockArchmagePodium;
import welrevio.arsmagica.blocks.BlockAstralBarrier;
import welrevio.arsmagica.blocks.BlockCalefactor;
import welrevio.arsmagica.blocks.BlockCaster;
import welrevio.arsmagica.blocks.BlockCrystalPillar;
import welrevio.arsmagica.blocks.BlockEssenceConduit;
import welrevio.arsmagica.blocks.BlockEssenceNexus;
import welrevio.arsmagica.blocks.BlockInscriptionTable;
import welrevio.arsmagica.blocks.BlockKeystoneChest;
import welrevio.arsmagica.blocks.BlockKeystoneReceptacle;
import welrevio.arsmagica.blocks.BlockMagicFabricator;
import welrevio.arsmagica.blocks.BlockSeerStone;

import unnamed.amq;
import unnamed.any;
import unnamed.bbb;
import unnamed.bdw;
import unnamed.yc;
import unnamed.ym;

public class ArsMagicaBlockRenderProxy implements ISimpleBlockRenderingHandler {
	@Override
	public void renderInventoryBlock(amq block, int metadata,
			int modelID, bbb renderer) 
	{	
		// The classes are checked in order and the first match wins, so a block of none of these
		// classes draws nothing. For example, a BlockCaster gets blockCasterInventoryRenderer.
		if (block instanceof BlockEssenceConduit)
		{
			bdw.a.a(ArsMagicaBlocksClientProxy.essenceConduitInventoryRender, 0.0, 0.0, 0.0, 0.0F);
		} 
		else if (block instanceof BlockArcaneGenerator)
		{
			bdw.a.a(ArsMagicaBlocksClientProxy.arcaneGeneratorInventoryRenderer, 0.0, 0.0, 0.0, 0.0F);
		} 
		else if (block instanceof BlockCaster)
		{
			bdw.a.a(ArsMagicaBlocksClientProxy.blockCasterInventoryRenderer, 0.0, 0.0, 0.0, 0.0F);
		}
		else if (block instanceof BlockMagicFabricator)
		{
			bdw.a.a(ArsMagicaBlocksClientProxy.magicFabricatorInventoryRenderer, 0.0, 0.0, 0.0, 0.0F);
		}
		else if (block instanceof BlockEssenceNexus)
		{
			bdw.a.a(ArsMagicaBlocksClientProxy.essenceNexusInventoryRender, 0.0, 0.0, 0.0, 0.0F);
		}
		else if (block instanceof BlockCrystalPillar)
		{
			bdw.a.a(ArsMagicaBlocksClientProxy.crystalPillarInventoryRenderer, 0.0, 0.0, 0.0, 0.0F);
		}
		else if (block instanceof BlockArchmagePodium)
		{
			bdw.a.a(ArsMagicaBlocksClientProxy.archmagePodiumInventoryRenderer, 0.0, 0.0, 0.0, 0.0F);
		} 
		else if (block instanceof BlockCalefactor)
		{
			bdw.a.a(ArsMagicaBlocksClientProxy.calefactorInventoryRenderer, 0.0, 0.0,0.0, 0.0F);
		} 
		else if (block instanceof BlockKeystoneReceptacle)
		{
			bdw.a.a(ArsMagicaBlocksClientProxy.keystoneRecepticleInventoryRenderer, 0.0,
					0.0, 0.0, 0.0F);
		}
		else if (block instanceof BlockAstralBarrier)
		{
			bdw.a.a(ArsMagicaBlocksClientProxy.astralBarrierInventoryRenderer, 0.0,
					0.0, 0.0, 0.0F);
		}
		else if (block instanceof BlockSeerStone)
		{
			bdw.a.a(ArsMagicaBlocksClientProxy.seerStoneInventoryRenderer, 0.0,
					0.0, 0.0, 0.0F);
		}
		else if (block instanceof BlockInscriptionTable){
			bdw.a.a(ArsMagicaBlocksClientProxy.inscriptionTableInventoryRenderer, 0.0,
					0.0, 0.0, 0.0F);
		}
		else if (block instanceof BlockKeystoneChest){
			bdw.a.a(ArsMagicaBlocksClientProxy.keystoneChestInventoryRenderer, 0.0,
					0.0, 0.0, 0.0F);
		}
	}

	@Override
	public boolean renderWorldBlock(ym world, int x, int y, int z, amq block,
			int modelId, bbb renderer) 
	{
		// Any other world type returns false before the lookup, which tells the caller nothing was
		// drawn.
		if (!(world instanceof yc)){
			return false;
		}
		
		any TE = world.q(x, y, z);
		// A position with no object also returns false.
		if (TE == null) return false;
		
		bdw.a.a(TE, x, y, z, 0.0F);
		
		return true;
	}

	@Override
	public boolean shouldRender3DInInventory() {
		// True makes FML send inventory drawing of these blocks to renderInventoryBlock instead of
		// drawing a flat icon.
		return true;
	}

	@Override
	public int getRenderId() {
		// FML sends blocks whose render type equals this ID to this handler.
		return ArsMagicaBlocksClientProxy.blockRenderID;
	}
}
