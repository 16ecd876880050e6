/*
 * A mutable record of drawing data, built with one of two constructors and then adjusted through
 * setters. Each setter returns this, so calls chain, e.g. new ProjectileInformation(...).setRGB(1,
 * 0, 0).setScale(2).
 */
package welrevio.arsmagica;

/**
 * How a spell projectile is drawn: its texture, the animation frames it runs through, a tint and a
 * scale. The id is the key in CommonProxy.allProjectiles.
 */
public class ProjectileInformation
{
	/**
	 * Private with only a getter, so the id cannot change after construction.
	 */
	private int id;
	public String texturePath;
	public int firstFrame;
	public int lastFrame;
	public int frameSpeed;
	public float r = 1, g = 1, b = 1;
	/**
	 * imageSize and frameSize stay 0 until setImageAndFrameSize is called.
	 */
	public int imageSize;
	public int frameSize;
	public float scale = 1;

	public ProjectileInformation(int id, String texturePath, int firstFrame, int lastFrame, int frameSpeed)
	{
		this.id = id;
		this.texturePath = texturePath;
		this.firstFrame = firstFrame;
		this.lastFrame = lastFrame;
		this.frameSpeed = frameSpeed;
	}

	// A single, still frame.
	public ProjectileInformation(int id, String texturePath, int frame)
	{
		// The same as a range from frame to frame with frameSpeed 0.
		this(id, texturePath, frame, frame, 0);
	}

	public ProjectileInformation setRGB(float r, float g, float b)
	{
		this.r = r;
		this.g = g;
		this.b = b;
		return this;
	}

	public ProjectileInformation setImageAndFrameSize(int imageSize, int frameSize)
	{
		this.imageSize = imageSize;
		this.frameSize = frameSize;
		return this;
	}

	public ProjectileInformation setScale(float scale)
	{
		this.scale = scale;
		return this;
	}

	public int GetID()
	{
		return id;
	}
}
