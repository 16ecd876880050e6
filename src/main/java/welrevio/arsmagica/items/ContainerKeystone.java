/*
 * Builds on ContainerArsMagica with the player's and the keystone's inventories. It stays usable
 * only while that same keystone stack is held.
 */
package welrevio.arsmagica.items;

import welrevio.arsmagica.blocks.containers.ContainerArsMagica;

import unnamed.IInventory;
import unnamed.qx;
import unnamed.ur;

/**
 * The held keystone's rune slots above the player's inventory; open while the keystone is held.
 */
public class ContainerKeystone extends ContainerArsMagica
{
	private ur keystoneStack;

	public ContainerKeystone(IInventory playerInventory, ur keystoneStack, IInventory keystoneInventory)
	{
		super(playerInventory, keystoneInventory);
		this.keystoneStack = keystoneStack;
	}

	@Override
	public boolean canInteractWith(qx player)
	{
		// The comparison is by reference: an equal but distinct stack from player.bS() returns
		// false.
		return player.bS() == keystoneStack;
	}
}
