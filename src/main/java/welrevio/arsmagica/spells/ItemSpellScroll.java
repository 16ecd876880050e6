/*
 * Base item for every spell. A use, block click or entity click enters BeginCast, which either
 * casts at once through Cast or stores a HeldCast and holds the item in use. A held use is driven
 * by onUsingItemTick, which runs ChannelTick for channelled spells, and ends in
 * onPlayerStoppedUsing, which fires a charged spell or gives a channel its closing effect. Cast
 * checks cooldown, mana and reagents in CanCast, then spawns a projectile or calls ApplyEffectAt,
 * which subclasses complete through ApplyEffectEx and ApplyEffectToEntityEx. The cooldowns and
 * heldCasts maps are fields of the spell's item object, so every caster of that spell shares them.
 */
package welrevio.arsmagica.spells;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;

import welrevio.arsmagica.AMCore;
import welrevio.arsmagica.AMExtendedProperties;
import welrevio.arsmagica.entities.EntitySpellProjectile;
import welrevio.arsmagica.items.ArsMagicaItemsCommonProxy;
import welrevio.arsmagica.proxies.ArsMagicaDataWriter;

import unnamed.aoj;
import unnamed.lh;
import unnamed.md;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

/**
 * The item every spell is. A player's use reaches the spell at a block (with the face), at an
 * entity, or at air (face -1, at the caster's own block); a projectile spell fires its projectile
 * instead, and a channelled spell is held. The caster's casting mode (0 diminished, 1 normal, 2
 * augmented) picks the mana cost and the reagents. Mana and reagents are taken on the server: for
 * a projectile spell as it is fired, whatever it then hits; otherwise once the effect has worked.
 */
public abstract class ItemSpellScroll extends up
{
	protected Random rand = new Random();

	// Per caster: the world time at which the spell may be cast again.
	private WeakHashMap cooldowns = new WeakHashMap();
	// Per player: the use being held (charge or channel).
	private WeakHashMap heldCasts = new WeakHashMap();

	// A channel with no charge time of its own lasts until it is let go.
	private static final int maxUseTime = 72000;

	public ItemSpellScroll(int itemID)
	{
		super(itemID);
	}

	public abstract String SpellScrollName();

	protected abstract String spellDescription();

	public abstract int SpellScrollTexture();

	protected abstract float SpellManaCost();

	protected float SpellManaCostDiminished()
	{
		// Half the normal cost, so 90 becomes 45.
		return SpellManaCost() / 2;
	}

	protected float SpellManaCostAugmented()
	{
		// Twice the normal cost, so 90 becomes 180 unless a subclass overrides it.
		return SpellManaCost() * 2;
	}

	public abstract EnumSet getAffinity();

	public abstract String SoundFileName();

	protected abstract up[] RequiredRunes();

	// null means no reagents.
	protected abstract ur[] RequiredReagents(int castingMode);

	protected abstract boolean ApplyEffectEx(md caster, yc world, int x, int y, int z, int side, int castingMode);

	protected abstract boolean ApplyEffectToEntityEx(md caster, yc world, md target, int castingMode);

	// Ticks before the spell can be cast again.
	protected int getCooldown()
	{
		return 0;
	}

	// 0 casts at once; otherwise the use is held up to this many ticks and the spell fires when it
	// is let go. A channel lasts as long as this, or until let go.
	protected int GetChargeTime()
	{
		return 0;
	}

	public boolean Craftable()
	{
		return true;
	}

	// Each tick of a channel; returns the mana that tick costs.
	public float applyChanneledEffect(md caster, yc world, int ticksChanneled)
	{
		return 0;
	}

	public double GetModifiedSpellManaCost(md entity)
	{
		// With no entity the normal cost applies, and any mode other than 0 or 2 also falls to the
		// normal cost.
		int castingMode = entity == null ? 1 : AMCore.proxy.ExtendedPropertiesFor(entity).getCastingMode();
		switch (castingMode)
		{
		case 0:
			return SpellManaCostDiminished();
		case 2:
			return SpellManaCostAugmented();
		default:
			return SpellManaCost();
		}
	}

	public void addInformation(ur itemStack, List list)
	{
		list.add("\u00a77" + spellDescription());
	}

	@Override
	public void addInformation(ur stack, qx player, List list, boolean advanced)
	{
		// The player and the advanced flag are ignored; only the description line is added.
		addInformation(stack, list);
	}

	/**
	 * The runes that inscribe this spell. With no player they are RequiredRunes() as written. A
	 * player's recipe comes from their seed mixed with the spell's name: the runes are reordered
	 * and one more is put in, so spells written with the same runes (a tier and its base) still
	 * get different recipes, and a seed can always be found where no two spells share one.
	 */
	public up[] GetRequiredRunes(qx player)
	{
		up[] runes = RequiredRunes();
		if (player == null) return runes;
		// The player's seed XOR the name's hashCode seeds a fresh Random. The same player and
		// spell therefore always get the same recipe, while another spell name gives another
		// sequence.
		Random rnd = new Random(AMCore.proxy.GetSpellRecipeRandomSeed(player) ^ SpellScrollName().hashCode());
		up[] allRunes = new up[]{ArsMagicaItemsCommonProxy.blackRune, ArsMagicaItemsCommonProxy.blankRune, ArsMagicaItemsCommonProxy.blueRune, ArsMagicaItemsCommonProxy.greenRune,
				ArsMagicaItemsCommonProxy.orangeRune, ArsMagicaItemsCommonProxy.purpleRune, ArsMagicaItemsCommonProxy.redRune, ArsMagicaItemsCommonProxy.whiteRune, ArsMagicaItemsCommonProxy.yellowRune};
		// The runes are copied into a new list so that the shuffle does not reorder the array
		// RequiredRunes returned.
		ArrayList recipe = new ArrayList(Arrays.asList(runes));
		Collections.shuffle(recipe, rnd);
		// Java evaluates the arguments left to right, so the index is drawn before the rune, and
		// changing this order would change every player's recipe. With three runes, the extra rune
		// goes at index 0 to 3 and may repeat one already there.
		recipe.add(rnd.nextInt(recipe.size() + 1), allRunes[rnd.nextInt(allRunes.length)]);
		return (up[])recipe.toArray(new up[recipe.size()]);
	}

	//
	//  Player use (the host's item hooks).
	//

	@Override
	public ur onItemRightClick(ur stack, yc world, qx player)
	{
		// A projectile flies along the look; a spell cast at air works at the caster's own block
		// with side -1. Nothing else can be cast with nothing targeted.
		if (this instanceof IHaveProjectile || this instanceof ICastAtAir)
			BeginCast(stack, world, player, null, (int)Math.floor(player.t), (int)Math.floor(player.u), (int)Math.floor(player.v), -1);
		// The same stack is always returned, cast or not, so the held item never changes here.
		return stack;
	}

	@Override
	public boolean onItemUse(ur stack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// A refused cast reports false to the host.
		return BeginCast(stack, world, player, null, x, y, z, side);
	}

	@Override
	public boolean itemInteractionForEntity(ur stack, qx player, md target)
	{
		return BeginCast(stack, player.p, player, target, (int)Math.floor(target.t), (int)Math.floor(target.u), (int)Math.floor(target.v), -1);
	}

	@Override
	public int getMaxItemUseDuration(ur stack)
	{
		// A spell with a 40-tick charge is held for 40 ticks; with no charge time the use can run
		// maxUseTime ticks.
		return GetChargeTime() > 0 ? GetChargeTime() : maxUseTime;
	}

	@Override
	public void onUsingItemTick(ur stack, qx player, int count)
	{
		// Only uses started by BeginCast have an entry, so any other use of the item is ignored.
		HeldCast held = (HeldCast)heldCasts.get(player);
		if (held == null) return;
		// ChannelTick runs once per tick, and only for channelled spells, because of the
		// short-circuit.
		if (this instanceof IChanneledSpell && !ChannelTick(player, held))
			player.stopUsingItem();
		// The last tick of the use: it ends as if let go.
		else if (count <= 1)
			onPlayerStoppedUsing(stack, player.p, player, 0);
	}

	// One tick of a channel; false once the mana has run out.
	private boolean ChannelTick(qx player, HeldCast held)
	{
		yc world = player.p;
		IChanneledSpell channel = (IChanneledSpell)this;
		// The loop sound (if the spell has one) starts and stops as the spell asks.
		String sound = channel.channeledLoopSound();
		boolean playSound = sound != null && !sound.equals("") && channel.shouldPlayChannellingSound(player, world, held.ticks);
		// The sound is started or stopped only when the wanted state changes, not on every tick.
		if (playSound != held.soundPlaying)
		{
			if (playSound)
				AMCore.proxy.PlaySoundLooping(player, world, sound);
			else
				AMCore.proxy.StopSound(player, world, sound);
			held.soundPlaying = playSound;
		}
		// This is a post-increment, so the first tick passes 0, the next 1, and so on.
		float cost = applyChanneledEffect(player, world, held.ticks++);
		AMExtendedProperties props = AMCore.proxy.ExtendedPropertiesFor(player);
		// It is worked out on both sides, so a client also ends the channel when its mana cannot
		// cover the cost.
		boolean outOfMana = cost > props.getCurrentMana();
		if (!world.I && cost > 0)
		{
			// Running out empties the pool instead of charging the cost. Mana 5 against a cost of
			// 8 leaves 0 and ends the channel, while mana 10 against 8 leaves 2.
			props.setCurrentMana(outOfMana ? 0 : props.getCurrentMana() - cost);
			props.forceSync();
		}
		return !outOfMana;
	}

	@Override
	public void onPlayerStoppedUsing(ur stack, yc world, qx player, int itemInUseCount)
	{
		// The entry is removed first, so a second stop for the same use finds nothing.
		HeldCast held = (HeldCast)heldCasts.remove(player);
		if (held == null) return;
		if (!(this instanceof IChanneledSpell))
		{
			// Cast checks cooldown, mana and reagents again at release and charges them.
			Cast(player, world, held.target, held.x, held.y, held.z, held.side);
			return;
		}
		if (held.soundPlaying)
			AMCore.proxy.StopSound(player, world, ((IChanneledSpell)this).channeledLoopSound());
		// The end of a channel reaches the spell once more (Lightning Storm clears its rain there).
		int castingMode = AMCore.proxy.ExtendedPropertiesFor(player).getCastingMode();
		if (held.target != null)
			ApplyEffectToEntityEx(player, world, held.target, castingMode);
		else
			ApplyEffectEx(player, world, held.x, held.y, held.z, held.side, castingMode);
		// A channel's cooldown is measured from its release, not from its start.
		cooldowns.put(player, Long.valueOf(world.getWorldTime() + getCooldown()));
	}

	// Casts at once, or starts holding the use for a charged or channelled spell.
	private boolean BeginCast(ur stack, yc world, qx player, md target, int x, int y, int z, int side)
	{
		// Instant spells go straight to Cast, which does all the checks itself.
		if (!(this instanceof IChanneledSpell) && GetChargeTime() <= 0)
			return Cast(player, world, target, x, y, z, side);
		int castingMode = AMCore.proxy.ExtendedPropertiesFor(player).getCastingMode();
		// This is checked when a held use starts, and a charged spell is checked again in Cast on
		// release.
		if (!CanCast(player, world, castingMode)) return false;
		// A channel's reagents are taken as it starts; its mana as it runs.
		if (this instanceof IChanneledSpell && !world.I) consumeReagents(player, castingMode);
		// The map is keyed by player, so a new held use replaces that player's earlier one for
		// this spell.
		heldCasts.put(player, new HeldCast(target, x, y, z, side));
		player.setItemInUse(stack, getMaxItemUseDuration(stack));
		return true;
	}

	//
	//  Casting.
	//

	/**
	 * One cast by any caster: at an entity (target set), at a block (side 0 to 5) or at air (side
	 * -1). Refused while the cooldown runs, or without the mana or reagents of the caster's casting
	 * mode. A non-player's cast of an ISpecialAILogic spell is gated by shouldCast and wrapped by
	 * PreCastActions and PostCastActions.
	 */
	public boolean Cast(md caster, yc world, md target, int x, int y, int z, int side)
	{
		// Only non-player casters get the AI hooks; for a player ai stays null.
		ISpecialAILogic ai = !(caster instanceof qx) && this instanceof ISpecialAILogic ? (ISpecialAILogic)this : null;
		if (ai != null && !ai.shouldCast(world, caster, target)) return false;
		int castingMode = AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode();
		if (!CanCast(caster, world, castingMode)) return false;
		// PreCastActions runs only after the checks pass, and PostCastActions then runs whether or
		// not the effect succeeded.
		if (ai != null) ai.PreCastActions(world, caster, target);
		boolean success = true;
		// A block hit of a spell that targets blocks directly skips the projectile.
		if (this instanceof IHaveProjectile && (target != null || side == -1 || !(this instanceof ITargetBlocksDirectly)))
		{
			// When world.I is true no projectile is made, yet success stays true, so the cooldown
			// and sound still follow there.
			if (!world.I) world.d(new EntitySpellProjectile(world, caster, this, castingMode, AimAt(caster, target, x, y, z, side)));
		}
		else
		{
			success = ApplyEffectAt(caster, world, target, x, y, z, side, castingMode);
		}
		if (success)
		{
			cooldowns.put(caster, Long.valueOf(world.getWorldTime() + getCooldown()));
			// Charged at the caster's current mode. An ISpecialManaHandler spell is not charged
			// here.
			if (!world.I && !(this instanceof ISpecialManaHandler)) consumeManaAndReagents(caster);
			if (SoundFileName() != null) AMCore.proxy.PlaySoundAtEntity(caster, world, SoundFileName());
		}
		if (ai != null) ai.PostCastActions(world, caster, target);
		return success;
	}

	// The projectile heads for the entity, for the block, or along the caster's look at air.
	private aoj AimAt(md caster, md target, int x, int y, int z, int side)
	{
		// eyeY is the caster's u plus e(). The aim is a difference of positions, with a block
		// aimed at its centre, +0.5 on each axis.
		double eyeY = caster.u + caster.e();
		if (target != null) return aoj.a(target.t - caster.t, target.u + target.O / 2 - eyeY, target.v - caster.v);
		if (side != -1) return aoj.a(x + 0.5 - caster.t, y + 0.5 - eyeY, z + 0.5 - caster.v);
		return caster.Z();
	}

	/**
	 * The spell's effect at an entity (target set) or at a block, with no checks and no charge:
	 * what a projectile does on impact. On the server the client particles go out in packet 2,
	 * before the effect for an ISpawnClientParticlesPreCast spell, after a successful one otherwise.
	 */
	public boolean ApplyEffectAt(md caster, yc world, md target, int x, int y, int z, int side, int castingMode)
	{
		// Particles are sent only when world.I is false and the spell implements
		// ISpawnClientParticles.
		ISpawnClientParticles particles = !world.I && this instanceof ISpawnClientParticles ? (ISpawnClientParticles)this : null;
		// With no entity hit, the particles are drawn about the caster.
		md particleTarget = target != null ? target : caster;
		// The data is made before the effect changes anything (Magic Shield reads the shield).
		byte[] data = particles != null ? particles.CreateSpawnClientParticlePacketData(caster, particleTarget, world, x, y, z) : null;
		if (particles instanceof ISpawnClientParticlesPreCast) SendClientParticles(caster, particleTarget, x, y, z, data);
		boolean success = target != null ? ApplyEffectToEntityEx(caster, world, target, castingMode) : ApplyEffectEx(caster, world, x, y, z, side, castingMode);
		// A failed effect sends nothing, except from an ISpawnClientParticlesPreCast spell, whose
		// packet has already gone.
		if (success && particles != null && !(particles instanceof ISpawnClientParticlesPreCast)) SendClientParticles(caster, particleTarget, x, y, z, data);
		return success;
	}

	/**
	 * The block effect at a position, for spells that treat an entity hit as a hit where it
	 * stands. The float goes in as the side.
	 */
	protected boolean ApplyEffect(md caster, yc world, double x, double y, double z, float side, int castingMode)
	{
		// Positions use floor, not a cast, so x = -0.5 becomes block -1. The side is truncated, so
		// 3.7 becomes 3 and -1.0 becomes -1.
		return ApplyEffectEx(caster, world, (int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z), (int)side, castingMode);
	}

	// Packet 2: spell item id, caster id, target id, x, y, z, then the spell's own data.
	private void SendClientParticles(md caster, md target, int x, int y, int z, byte[] data)
	{
		byte[] head = new ArsMagicaDataWriter().add(cj).add(caster.k).add(target.k).add((double)x).add((double)y).add((double)z).generate();
		// With spell data, the head is copied into a longer array and the data follows at offset
		// head.length; without data, the head alone is sent.
		byte[] body = data == null ? head : Arrays.copyOf(head, head.length + data.length);
		if (data != null) System.arraycopy(data, 0, body, head.length, data.length);
		AMCore.proxy.packetSender.sendPacketToAllClients(AMCore.proxy.packetSender.createArsMagicaClientPacket((byte)2, body));
	}

	// Spell damage, credited as the source says.
	protected void attackTargetSpecial(md target, lh source, int damage)
	{
		target.a(source, damage);
	}

	//
	//  Checks and costs.
	//

	private boolean CanCast(md caster, yc world, int castingMode)
	{
		qx player = caster instanceof qx ? (qx)caster : null;
		// The order is fixed (cooldown, then mana, then reagents), so only the first failure's
		// message is shown. With readyAt 120 and world time 100, the cast is refused for 20 more
		// ticks.
		Long readyAt = (Long)cooldowns.get(caster);
		if (readyAt != null && world.getWorldTime() < readyAt.longValue())
		{
			if (player != null) player.b("That spell is not ready yet.");
			return false;
		}
		// Mana is priced at the caster's own mode, while reagents use the castingMode passed in.
		if (AMCore.proxy.ExtendedPropertiesFor(caster).getCurrentMana() < GetModifiedSpellManaCost(caster))
		{
			if (player != null) player.b("You don't have enough mana to cast " + SpellScrollName() + ".");
			return false;
		}
		// Non-players are never checked for reagents and never get messages.
		if (player != null && !HasReagents(player, RequiredReagents(castingMode)))
		{
			player.b("You lack the reagents to cast " + SpellScrollName() + ".");
			return false;
		}
		return true;
	}

	public void consumeMana(md caster)
	{
		AMExtendedProperties props = AMCore.proxy.ExtendedPropertiesFor(caster);
		// Mana never drops below 0, so 30 mana against a cost of 45 leaves 0.
		props.setCurrentMana((float)Math.max(0, props.getCurrentMana() - GetModifiedSpellManaCost(caster)));
		props.forceSync();
	}

	public void consumeManaAndReagents(md caster)
	{
		consumeMana(caster);
		consumeReagents(caster, AMCore.proxy.ExtendedPropertiesFor(caster).getCastingMode());
	}

	// Only players carry reagents.
	private void consumeReagents(md caster, int castingMode)
	{
		ur[] reagents = RequiredReagents(castingMode);
		if (!(caster instanceof qx) || reagents == null) return;
		qx player = (qx)caster;
		for (ur reagent : reagents)
		{
			int needed = reagent.stackSize;
			// Slots are drained in order from the first. Needing 3 with 2 in slot 2 and 4 in slot
			// 5 takes 2, then 1.
			for (int i = 0; i < player.bJ.getSizeInventory() && needed > 0; i++)
			{
				ur stack = player.bJ.getStackInSlot(i);
				if (IsReagent(stack, reagent))
				{
					int taken = Math.min(needed, stack.stackSize);
					player.bJ.decrStackSize(i, taken);
					needed -= taken;
				}
			}
		}
	}

	private boolean HasReagents(qx player, ur[] reagents)
	{
		if (reagents == null) return true;
		for (ur reagent : reagents)
		{
			int found = 0;
			for (int i = 0; i < player.bJ.getSizeInventory(); i++)
			{
				ur stack = player.bJ.getStackInSlot(i);
				// Counted across all slots, so split stacks add up.
				if (IsReagent(stack, reagent)) found += stack.stackSize;
			}
			if (found < reagent.stackSize) return false;
		}
		return true;
	}

	private boolean IsReagent(ur stack, ur reagent)
	{
		// A match needs the same b() and the same j(); stack size is not part of it.
		return stack != null && stack.b() == reagent.b() && stack.j() == reagent.j();
	}

	// A use held by a player: where it began and how long a channel has run.
	private static class HeldCast
	{
		md target;
		int x, y, z, side;
		/**
		 * ticks counts channel ticks from 0. soundPlaying lets ChannelTick toggle the loop sound
		 * only on a change.
		 */
		int ticks;
		boolean soundPlaying;

		HeldCast(md target, int x, int y, int z, int side)
		{
			this.target = target;
			this.x = x;
			this.y = y;
			this.z = z;
			this.side = side;
		}
	}
}
