/*
 * Defines an ice-affinity scroll that walks the positions GetHorizontalBlocksInFrontOfCharacter
 * returns for the caster. Around each position it checks a 3 by 3 patch at the same y, turning
 * amq.E.cm or amq.D.cm into amq.aW.cm and emitting reddust there. ApplyEffectEx changes blocks
 * only when world.I is false but emits dust on both paths. It returns whether any matching id was
 * seen, so a cast over none of those ids fails. SpawnClientParticles repeats the walk but puts
 * dust only where amq.aW.cm already stands.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.Random;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.codechicken.WRVector3;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;

import unnamed.amq;
import unnamed.md;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollFrozenPath extends ItemSpellScroll implements ISpawnClientParticles {

	public ItemSpellScrollFrozenPath(int itemID) {
		super(itemID);		
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		if (castingMode == 2)
			return new ur[] {new ur(ArsMagicaItemsCommonProxy.iceEssence, 1)};
		return null;
	}

	@Override
	public int SpellScrollTexture() {		
		return 47;
	}

	@Override
	public String SpellScrollName() {
		return "Frozen Path";
	}

	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.blankRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.whiteRune };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z,  int side, int castingMode) {
		boolean foundAtLeastOneWater = false;
		int distance = 0;
		// Path length is 1, 8 or 64 across the modes, and an unknown mode passes 0.
		switch (castingMode){
		case 0: distance = 1; break;
		case 1: distance = 8; break;
		case 2: distance = 64; break;
		}		

		WRVector3[] blocks = AMCore.proxy.utils.GetHorizontalBlocksInFrontOfCharacter(caster, distance, x, y, z);
		Random rnd = new Random();
		for (int i = 0; i < blocks.length; ++i){
			WRVector3 current = blocks[i];
			// n and p widen each path position by one block on x and z, so one position checks up
			// to 9 blocks and neighbouring positions can check the same block twice.
			for (int n = -1; n <= 1; ++n){
				for (int p = -1; p <= 1; ++p){
					int blockID = world.a((int)current.x + n, (int)current.y, (int)current.z + p);
					if (blockID == amq.E.cm || blockID == amq.D.cm){
						// This is set before the world.I check, so the result is the same whether
						// or not the block is actually changed.
						foundAtLeastOneWater = true;
						if (!world.I){
							world.e((int)current.x + n, (int)current.y, (int)current.z + p, amq.aW.cm);
						}
						double movement = 2;
						// Each dust puff is jittered by up to 1 on every axis and raised 1 above
						// the block, with the fixed arguments 0.65, 0.79, 0.94.
						world.a("reddust", (int)current.x + n + (rnd.nextDouble()-0.5) * movement, (int)current.y + (rnd.nextDouble()-0.5) * movement + 1, (int)current.z + p + (rnd.nextDouble() - 0.5) * movement, 0.65, 0.79, 0.94);						
					}
				}
			}
		}
		return foundAtLeastOneWater;
	}
	
	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode) {
		return false;
	}	

	@Override
	protected float SpellManaCost() {		
		return 80;
	}

	@Override
	public String SoundFileName() {
		return "spellFrozenPath";
	}

	@Override
	protected String spellDescription() {		
		return "Freeze water solid in front of you.";
	}

	@Override
	public void SpawnClientParticles(md caster, md target, yc world,
			int x, int y, int z, byte[] particleData) {
		int distance = 0;
		// The mode comes from the caster's extended properties rather than a parameter, so the
		// dust follows the same path as ApplyEffectEx only when that stored mode matches the cast.
		switch (AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode()){
		case 0: distance = 1; break;
		case 1: distance = 8; break;
		case 2: distance = 64; break;
		}		

		WRVector3[] blocks = AMCore.proxy.utils.GetHorizontalBlocksInFrontOfCharacter(caster, distance, x, y, z);
		Random rnd = new Random();
		for (int i = 0; i < blocks.length; ++i){
			WRVector3 current = blocks[i];
			for (int n = -1; n <= 1; ++n){
				for (int p = -1; p <= 1; ++p){
					int blockID = world.a((int)current.x + n, (int)current.y, (int)current.z + p);
					if (blockID == amq.aW.cm){
						double movement = 2;
						world.a("reddust", (int)current.x + n + (rnd.nextDouble()-0.5) * movement, (int)current.y + (rnd.nextDouble()-0.5) * movement + 1, (int)current.z + p + (rnd.nextDouble() - 0.5) * movement, 0.65, 0.79, 0.94);						
					}
				}
			}
		}
	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target,
			yc world, int x, int y, int z) {
		// No packet data is built, because SpawnClientParticles rebuilds the path from the caster
		// and the coordinates.
		return null;
	}	

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.ICE);
	}
}
