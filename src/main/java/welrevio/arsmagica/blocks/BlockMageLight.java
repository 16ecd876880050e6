/*
 * Sets the block up at construction as passable and lit to the light value the caller passes.
 */
package welrevio.arsmagica.blocks;

import unnamed.amq;

/**
 * Magelight: a light in the air that nothing collides with.
 */
public class BlockMageLight extends amq
{
	public BlockMageLight(int id, float light)
	{
		super(id);
		setPassable();
		setLightValue(light);
	}
}
