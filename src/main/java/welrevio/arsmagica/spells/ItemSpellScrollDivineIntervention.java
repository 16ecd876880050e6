/*
 * Divine Intervention moves a player caster, chosen by the player's aq value. When aq is 1, the
 * cast is refused with a message. When aq is 0, the player is placed on the first open two-block
 * gap at or above a spawn point. When aq is -1, the player is transferred to dimension 0. It costs
 * 320 mana in every mode, always needs one ender essence, has a 2400 cooldown and does nothing
 * when applied to an entity. Clients draw a ring of arcane particles around the cast point.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleOrbitPoint;

import unnamed.iq;
import unnamed.md;
import unnamed.qx;
import unnamed.s;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollDivineIntervention extends ItemSpellScroll
		implements IRangedSpell, ICastAtAir, ICasterBlockDisabled,
		ISpawnClientParticles, ISpawnClientParticlesPreCast {

	public ItemSpellScrollDivineIntervention(int itemID) {
		super(itemID);
	}

	@Override
	protected int getCooldown() {
		return 2400; // 2 minutes
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) {
		return new ur[] { new ur(ArsMagicaItemsCommonProxy.enderEssence, 1) };
	}

	@Override
	public int SpellScrollTexture() {
		return 72;
	}

	@Override
	public String SpellScrollName() {
		return "Divine Intervention";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[] { ArsMagicaItemsCommonProxy.whiteRune,
				ArsMagicaItemsCommonProxy.yellowRune,
				ArsMagicaItemsCommonProxy.blueRune,
				ArsMagicaItemsCommonProxy.yellowRune,
				ArsMagicaItemsCommonProxy.whiteRune, };
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x,
			int y, int z, int side, int castingMode) {
		// first, make sure this is being cast by a player
		if (!(caster instanceof iq))
			return false;
		qx player = (qx) caster;
		// no help in dimension 1
		if (player.aq == 1) {
			player.b("God can't help you now!");
			return false;
		}
		if (player.aq == 0) {
			// The spawn point is the first non-null of player.bZ(), then player.aJ(), then
			// world.H().
			s spawnPoint = player.bZ();
			if (spawnPoint == null) {
				spawnPoint = player.aJ();
				if (spawnPoint == null) {
					spawnPoint = world.H();
				}
			}

			// find the top block
			int yPos = spawnPoint.b;
			// The climb stops at the first yPos where both that block and the block above it are
			// 0.
			while (world.a(spawnPoint.a, yPos, spawnPoint.c) != 0
					|| world.a(spawnPoint.a, yPos + 1,
							spawnPoint.c) != 0) {
				// Example: spawn y is 64, with a block at 64 and zero at 65 and 66. Then 64 fails
				// the check and the climb stops at 65.
				yPos++;
			}
			// Adding 0.5 to x and z places the player at the centre of the column, not on its
			// corner.
			player.a(spawnPoint.a + 0.5, yPos, spawnPoint.c + 0.5);
		} else if (player.aq == -1) {
			// Any aq value other than 1, 0 or -1 changes nothing, yet the method still returns
			// true.
			AMCore.proxy.utils.doDimensionTransfer((iq) player, 0);
		}

		return true;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world,
			md target, int castingMode) {
		// The spell does nothing to entities, so entity hits always report failure.
		return false;
	}

	@Override
	protected float SpellManaCost() {
		return 320.0f;
	}

	@Override
	protected float SpellManaCostDiminished() {
		// The base, diminished and augmented costs are all 320, so the casting mode never changes
		// the mana cost.
		return 320.0f;
	}

	@Override
	protected float SpellManaCostAugmented() {
		return 320.0f;
	}

	@Override
	public String SoundFileName() {
		return "spellDivineIntervention";
	}

	@Override
	protected String spellDescription() {
		return "Leave the nether, or return to your bed.";
	}

	@Override
	public void SpawnClientParticles(md caster, md target,
			yc world, int x, int y, int z, byte[] particleData) {
		ArsMagicaParticle particle;
		// 250 particles spawn at the cast block with a height of y + 1 ± 0.5. Each orbits a point
		// at that height at distance 1.3 and speed 0.2, and lives 40 to 59.
		int particleCount = 250;
		for (int i = 0; i < particleCount; i++) {
			particle = AMCore.proxy
					.spawnParticleEffect(
							world,
							"hr_arcane",
							x,
							y + 1
									+ (rand.nextDouble()
											- 0.5D),
							z);
			if (particle != null) {
				particle.setIgnoreMaxAge(false);
				particle.setMaxAge(40 + rand
						.nextInt(20));
				particle.AddParticleController(
						new ParticleOrbitPoint(particle, x,
								y
										+ 1
										+ (rand
												.nextDouble() - 0.5D),
								z, 1, false)
								.SetOrbitSpeed(0.2f)
								.SetTargetDistance(1.3f));
			}
		}

	}

	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster,
			md target, yc world, int x, int y, int z) {
		return null;
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.ENDER);
	}

}
