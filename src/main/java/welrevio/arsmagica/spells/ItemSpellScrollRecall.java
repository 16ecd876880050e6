/*
 * Teleports a player back to their stored mark position, with a mana cost that grows with the
 * square of the gap between the player and the mark. ApplyEffectEx first checks that the caster is
 * a qx, that a mark is set and that the mark dimension matches. Only then, on the side where
 * world.I is false, does it spend mana and move the player. The base SpellManaCost is 0;
 * GetModifiedSpellManaCost gives the real figure, which the tooltip also shows. Two rings of
 * particles are drawn, one around the cast point and one around the mark.
 */
package welrevio.arsmagica.spells;

import java.util.EnumSet;
import java.util.List;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.particles.ArsMagicaParticle;
import welrevio.arsmagica.particles.ParticleExpandingCollapsingRingAtPoint;
import welrevio.arsmagica.particles.ParticleFadeOut;
import welrevio.arsmagica.particles.ParticleFleeEntity;

import unnamed.aoj;
import unnamed.md;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpellScrollRecall extends ItemSpellScroll implements IRangedSpell, ICastAtAir, ISpawnClientParticles {

	public ItemSpellScrollRecall(int itemID) {
		super(itemID);
	}

	@Override
	protected ur[] RequiredReagents(int castingMode) 
	{
		// Mode 2 needs one ender essence; other modes return null.
		return castingMode == 2 ? new ur[]{new ur(ArsMagicaItemsCommonProxy.enderEssence, 1)} : null;
	}

	@Override
	public int SpellScrollTexture()
	{
		return 71;
	}

	@Override
	public String SpellScrollName() 
	{
		return "Recall";
	}

	@Override
	protected up[] RequiredRunes() 
	{
		return new up[]{
				ArsMagicaItemsCommonProxy.purpleRune,
				ArsMagicaItemsCommonProxy.blackRune,
				ArsMagicaItemsCommonProxy.purpleRune};
	}

	@Override
	public boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode)
	{
      // Only qx casters can recall, because the mark data and the move call are read from the cast
      // qx.
      if(!(caster instanceof qx))
				return false;
			
			qx player = (qx)caster;
			
			// The mark checks run on both sides, so the client awards nothing when no recall
			// happens. A failed check returns false, before any mana is spent or the caster
			// moves; the server sends the message.
			if(!AMCore.proxy.ExtendedPropertiesFor(player).isMarkSet())
			{
				if(!world.I) player.b("No mark to recall to.");
				
				return false;
			}
			
			// The stored mark dimension must equal the player's aq value, or the cast fails with a
			// message.
			if(AMCore.proxy.ExtendedPropertiesFor(player).getMarkDimension() != player.aq)
			{
				if(!world.I) player.b("Your mark is in a different dimension");
				return false;
			}
			
			// The achievement branch runs only when world.I is set, and only after both mark
			// checks have passed.
			if(world.I && caster instanceof qx)
			{
				//check for Astral Traveler achievement
				aoj playerPos = aoj.a(caster.t, caster.u, caster.v);
				aoj markPos = aoj.a(AMCore.proxy.ExtendedPropertiesFor(caster).getMarkX(), AMCore.proxy.ExtendedPropertiesFor(caster).getMarkY(), AMCore.proxy.ExtendedPropertiesFor(caster).getMarkZ());
				double distance = playerPos.d(markPos);
				
				// The threshold is strict: a value of exactly 5000 from playerPos.d gives nothing.
				if(distance > 5000)
				{
					player.a(AMCore.achievements.AstralTraveller, 1);
				}
			}
			
			// Mana is spent and player.a is given the mark X, Y and Z only when world.I is false.
			// Both branches still return true.
			if(!world.I)
			{
				this.consumeMana(player);
				player.a(AMCore.proxy.ExtendedPropertiesFor(player).getMarkX(), AMCore.proxy.ExtendedPropertiesFor(player).getMarkY(), AMCore.proxy.ExtendedPropertiesFor(player).getMarkZ());
			}
				
			return true;
	}

	@Override
	public boolean ApplyEffectToEntityEx(md caster,
			yc world, md target, int castingMode) {
		// Entity hits never recall; only the block or air path moves the player.
		return false;
	}

	@Override
	protected float SpellManaCost() {
		// Zero here, because the actual cost is computed per caster in GetModifiedSpellManaCost.
		return 0;
	}
	
	@Override
	public double GetModifiedSpellManaCost(md entity)
	{
		// A null entity or an unset mark costs nothing, which also keeps the mark reads below from
		// running without a mark.
		if(entity == null) return 0;
		if(!AMCore.proxy.ExtendedPropertiesFor(entity).isMarkSet()) return 0;
		
		aoj playerPos = aoj.a(entity.t, entity.u, entity.v);
		aoj markPos = aoj.a(AMCore.proxy.ExtendedPropertiesFor(entity).getMarkX(), AMCore.proxy.ExtendedPropertiesFor(entity).getMarkY(), AMCore.proxy.ExtendedPropertiesFor(entity).getMarkZ());
		double distance = playerPos.d(markPos);
		
		// The cost is 0.00175 times the square of the value stored as distance. For example, 100
		// gives 17.5 mana and 1000 gives 1750.
		double manaCost = 0.00175 * Math.pow(distance, 2);
		
		if(AMCore.proxy.ExtendedPropertiesFor(entity).getCastingMode() == 2)
		{
			// Casting mode 2, which also uses an ender essence, quarters the cost, so 17.5 becomes
			// 4.375.
			manaCost /= 4;
		}
		
		return manaCost;
	}
	

	@Override
	public String SoundFileName() 
	{
		return "spellRecall";
	}
	
	@Override
	protected String spellDescription()
	{
		return "Recall to your marked location.";
	}

	public void addInformation(ur itemStack, List list)
	{
        list.add("\u00a77" + spellDescription());
        
        // The tooltip uses the local player from the proxy. Without one, only the description line
        // is added.
        qx player = AMCore.proxy.getLocalPlayer();
        if(player == null) return;
		
        if(AMCore.proxy.ExtendedPropertiesFor(player).isMarkSet())        
        {
        	// The cost is shown to two decimals, for example "Current Recall Cost: 17.50 mana".
        	list.add(String.format("Current Recall Cost: %.2f mana", GetModifiedSpellManaCost(player)));
        }
        else
        {
    		list.add("Cannot recall; no mark set.");
        }
	}

	@Override
	public void SpawnClientParticles(md caster,
			md target, yc world, int x, int y, int z, byte[] additionalData) 
	{
		// Places 36 particles, one every 10 degrees, on a circle of radius 5 around x and z, each
		// lifted by 2 minus half of caster.O.
		for(int i = 0; i < 360; i += 10)
		{
			//angle
			double theta = Math.toRadians(i);
			double posX = x + Math.cos(theta) * 5;
			double posZ = z + Math.sin(theta) * 5;
			double posY = y + 2 - caster.O / 2f;
			
			ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_arcane", posX, posY, posZ);
			if(effect != null)
			{
				effect.setIgnoreMaxAge(true);
				// Each particle is tied to a ring centred on the cast point, which expands and
				// then collapses once.
				effect.AddParticleController(new ParticleExpandingCollapsingRingAtPoint(effect, x, y, z, 0.3, 8, 0.6, 1, true).setExpanding().setCollapseOnce());
				effect.AddParticleController(new ParticleFleeEntity(effect, caster, 0.6, 15, 2, false));
				effect.AddParticleController(new ParticleFadeOut(effect, 2, false).setFadeSpeed(0.2f));
				effect.setParticleScale(0.6f);
			}
			
		}
		

		// A second ring of 36 is centred on the mark instead, lifted by 1.0 rather than 2. Its
		// ring controller is centred 1.5 below the mark Y.
		for(int i = 0; i < 360; i += 10)
		{
			//angle
			double theta = Math.toRadians(i);
			double posX = AMCore.proxy.ExtendedPropertiesFor(caster).getMarkX() + Math.cos(theta) * 5;
			double posZ = AMCore.proxy.ExtendedPropertiesFor(caster).getMarkZ() + Math.sin(theta) * 5;
			double posY = AMCore.proxy.ExtendedPropertiesFor(caster).getMarkY() + 1.0 - caster.O / 2f;
			
			ArsMagicaParticle effect = AMCore.proxy.spawnParticleEffect(world, "hr_arcane", posX, posY, posZ);
			if(effect != null)
			{
				effect.setIgnoreMaxAge(true);
				effect.AddParticleController(new ParticleExpandingCollapsingRingAtPoint(effect, AMCore.proxy.ExtendedPropertiesFor(caster).getMarkX(), AMCore.proxy.ExtendedPropertiesFor(caster).getMarkY() - 1.5, AMCore.proxy.ExtendedPropertiesFor(caster).getMarkZ(), 0.3, 8, 0.6, 1, true).setExpanding().setCollapseOnce());
				effect.AddParticleController(new ParticleFleeEntity(effect, caster, 0.6, 15, 2, false));
				effect.AddParticleController(new ParticleFadeOut(effect, 2, false).setFadeSpeed(0.2f));
				effect.setParticleScale(0.6f);
			}
			
		}
	}
	
	@Override
	public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z) {
		// No extra packet data is built, and SpawnClientParticles never reads additionalData.
		return null;
	}

	@Override
	public EnumSet getAffinity()
	{
		return EnumSet.of(ArsMagicaSpellAffinity.ARCANE);
	}
}
