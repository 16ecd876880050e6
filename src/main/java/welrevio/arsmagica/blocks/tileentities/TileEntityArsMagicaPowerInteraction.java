/*
 * Adds a power store and a mode to a tile. addPower fills the store toward the fixed cap of 1000,
 * handePacketData sets mode from an int read with ArsMagicaDataReader, and both values are saved
 * beside the inventory under power and mode. The cap is a static, so every subclass shares it.
 */
package welrevio.arsmagica.blocks.tileentities;

import welrevio.arsmagica.proxies.ArsMagicaDataReader;

import unnamed.bq;

/**
 * A machine of the essence network: it stores the power that Channel Essence pushes into it, up
 * to its capacity. Its GUI sends the machine's mode in packet 4.
 */
public class TileEntityArsMagicaPowerInteraction extends TileEntityArsMagica
{
	private static final float maxPower = 1000;
	public float power;
	public int mode;

	public TileEntityArsMagicaPowerInteraction()
	{
		this(0);
	}

	public TileEntityArsMagicaPowerInteraction(int slots)
	{
		super(slots);
	}

	/**
	 * False when the store is already full; otherwise stores as much of the amount as fits.
	 */
	public boolean addPower(float amount)
	{
		// Returns true even when only part of the amount fits: from 950, adding 100 stores 1000
		// and returns true, and the next call returns false.
		if (power >= maxPower) return false;
		power = Math.min(maxPower, power + amount);
		return true;
	}

	public void handePacketData(byte[] data)
	{
		mode = new ArsMagicaDataReader(data, false).getInt();
	}

	@Override
	public void writeToNBT(bq compound)
	{
		super.writeToNBT(compound);
		compound.setFloat("power", power);
		compound.a("mode", mode);
	}

	@Override
	public void readFromNBT(bq compound)
	{
		super.readFromNBT(compound);
		power = compound.getFloat("power");
		mode = compound.e("mode");
	}
}
