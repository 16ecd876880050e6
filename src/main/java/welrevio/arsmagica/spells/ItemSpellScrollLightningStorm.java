/*
 * Defines a channeled spell scroll whose plain cast only calls world.K().b(false) when world.I is
 * false, and then reports failure. While channeling, each call reads world.j(1.0f). Above 0.9, and
 * when world.I is false, a roll either creates a pu in a random column within 50 blocks, or picks
 * a random nearby qe, calls target.a on it when the caster is a qx, and creates a pu at its
 * position. At or below 0.9, world.K().b(true) is called instead. Every path returns the 8-point
 * per-call mana cost.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleOrbitEntity;

import unnamed.lh;
import unnamed.lq;
import unnamed.md;
import unnamed.pu;
import unnamed.qe;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollLightningStorm extends ItemSpellScroll implements IRangedSpell, ICastAtAir, IChanneledSpell{

	public ItemSpellScrollLightningStorm(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int modifiers) {
		return null;
	}

	@Override
	public int SpellScrollTexture() {
		return 105;
	}

	@Override
	public String SpellScrollName() {
		return "Lightning Storm";
	}

	@Override
	protected up[] RequiredRunes() {
		return new up[]{ArsMagicaItemsCommonProxy.whiteRune,ArsMagicaItemsCommonProxy.blackRune,ArsMagicaItemsCommonProxy.yellowRune,
				ArsMagicaItemsCommonProxy.blueRune,ArsMagicaItemsCommonProxy.whiteRune,ArsMagicaItemsCommonProxy.blueRune,
				ArsMagicaItemsCommonProxy.whiteRune,ArsMagicaItemsCommonProxy.yellowRune};
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y,
			int z, int side, int modifier) {
		if (!world.I)
		{
			world.K().b(false);
		}
		return false;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster, yc world,
			md target, int modifier) {
		return false;
	}

	@Override
	public float applyChanneledEffect(md caster, yc world,
			int ticksChanneled) {
		// The 0.9 threshold splits the two behaviours: strikes happen only above it.
		float rainStrength = world.j(1.0f);
		if (rainStrength > 0.9)
		{
				if (!world.I)
				{
					int xzradius = 50;
					// The roll runs 0 to 99: below 20 gives a random-column strike, 20 to 79 a
					// targeted strike, and 80 to 99 does nothing this call.
					int random = rand.nextInt(100);
					if (random < 20)
					{
						// The offset is rand.nextInt(100) - 50, so columns span the caster
						// position -50 to +49 on each axis.
						int randPosX = (int) caster.t + rand.nextInt(xzradius*2)-xzradius;
						int randPosZ = (int) caster.v + rand.nextInt(xzradius*2)-xzradius;
						int posY = (int) caster.u;
						// The height first climbs from the caster's u until world.k reports true.
						// It then descends while world.a at the block below returns 0, so the pu
						// lands just above the first block that returns non-zero.
						while (!world.k(randPosX, posY, randPosZ))
						{
							posY++;
						}
						while (world.a(randPosX, posY-1, randPosZ) == 0)
						{
							posY--;
						}
						pu bolt = new pu(world, randPosX, posY, randPosZ);
						world.c(bolt);
					}
					else if (random < 80)
					{
						// Candidates are qe instances inside caster.D.b(50, 10, 50); an empty list
						// ends the call early but still charges the full cost.
						List entities = world.a(qe.class, caster.D.b(xzradius, 10, xzradius));
						if (entities.size() <= 0) return SpellManaCost();
						lq target = (lq) entities.get(rand.nextInt(entities.size()));
						// A null target, or one where world.k fails at its position, also ends the
						// call early at full cost.
						if (target == null || !world.k((int) target.t, (int) target.u, (int) target.v)) return SpellManaCost();
						// target.a runs only for qx casters; the pu is created at the target
						// either way.
						if (caster instanceof qx)
							target.a(lh.a((qx) caster), 1);
						pu bolt = new pu(world, target.t, target.u, target.v);
						world.c(bolt);
					}
				}
		}
		else
		{
			if (!world.I)
			world.K().b(true);
		}
		// The particle branch runs whatever the rain strength, only where world.I is true, on
		// about 60 percent of calls; each particle gets a max age of 30 to 99.
		if (world.I && rand.nextInt(100) < 60)
		{
			ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_magicsymbol", caster.t, caster.u - 1f, caster.v);
			if (effect != null)
			{
				effect.AddParticleController(new ParticleOrbitEntity(effect, caster, new Random().nextDouble() * 0.05 + 0.05, 1, false));
				effect.setIgnoreMaxAge(false);
				effect.setMaxAge(30 + rand.nextInt(70));
			}
		}
		// The same cost is charged on every call, whether or not anything struck.
		return SpellManaCost();
	}

	@Override
	protected float SpellManaCost() {
		return 8f;
	}

	@Override
	public String SoundFileName() {
		return "spellLightningStorm";
	}

	@Override
	protected String spellDescription() {
		return "Call forth a primal storm to decimate your foes";
	}

	@Override
	public String channeledLoopSound() {
		return null;
	}

	@Override
	public boolean shouldPlayChannellingSound(md caster, yc world,
			int ticksChanneled) {
		return false;
	}

	@Override
	public EnumSet getAffinity() {
		return EnumSet.of(ArsMagicaSpellAffinity.LIGHTNING);
	}

}
