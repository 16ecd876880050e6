/*
 * Reads a properties file once with load, answers typed lookups from the in-memory Properties, and
 * writes everything back with save. Every getter goes through get, which stores a missing key with
 * its default, so calling the getters before save puts every key the mod asked for into the file.
 * Each kind of lookup adds its own prefix (entity., item., block., achievement., general., beta.),
 * so the same short key can name separate ids.
 */
package welrevio.arsmagica;

import cpw.mods.fml.common.FMLLog;

import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The mod's settings, kept as key=value text in the file preInit suggests. A key read for the
 * first time is stored with the default it was read with, so a later read with another default
 * gets the first value.
 */
public class AMConfig
{
	private File file;
	private Properties props = new Properties();

	public AMConfig(File file)
	{
		this.file = file;
	}

	public void load()
	{
		// A missing file leaves props empty, and each getter then supplies and stores its default.
		if (!file.exists()) return;
		try (FileReader reader = new FileReader(file))
		{
			props.load(reader);
		}
		catch (Exception e)
		{
			// A read failure is logged, not thrown, so loading goes on with whatever was parsed
			// and defaults for the rest.
			FMLLog.severe("Could not read the configuration: " + e.getMessage());
		}
	}

	public void save()
	{
		try
		{
			if (file.getParentFile() != null) file.getParentFile().mkdirs();
			try (PrintWriter writer = new PrintWriter(file))
			{
				// Properties.load treats a line starting with # as a comment, so this header is
				// skipped when the file is read back.
				writer.println("# Configuration");
				// Copying into a TreeMap writes the keys in sorted order, which groups each prefix
				// together.
				for (Map.Entry<Object, Object> entry : new TreeMap<Object, Object>(props).entrySet())
					writer.println(entry.getKey() + "=" + entry.getValue());
			}
		}
		catch (Exception e)
		{
			FMLLog.severe("Could not save the configuration: " + e.getMessage());
		}
	}

	private String get(String key, Object defaultValue)
	{
		if (!props.containsKey(key)) props.setProperty(key, String.valueOf(defaultValue));
		// Values are trimmed, so spaces around a number still parse.
		return props.getProperty(key).trim();
	}

	private int getInt(String key, int defaultValue)
	{
		try
		{
			// An unparsable value yields the default while the stored text stays in place; e.g.
			// block.thorns=abc gives 3400 and is saved again as abc.
			return Integer.parseInt(get(key, defaultValue));
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	private float getFloat(String key, float defaultValue)
	{
		try
		{
			return Float.parseFloat(get(key, defaultValue));
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	private boolean getBoolean(String key, boolean defaultValue)
	{
		// Only true, in any letter case, reads as true; any other text gives false whatever the
		// default.
		return Boolean.parseBoolean(get(key, defaultValue));
	}

	public int getConfigurableEntityID(String key, int defaultID)
	{
		return getInt("entity." + key, defaultID);
	}

	public int getConfigurableItemID(String key, int defaultID)
	{
		return getInt("item." + key, defaultID);
	}

	public int getConfigurableBlockID(String key, int defaultID)
	{
		return getInt("block." + key, defaultID);
	}

	public int getConfigurableAchievementID(String key, int defaultID)
	{
		return getInt("achievement." + key, defaultID);
	}

	public boolean NoGFX()
	{
		return getBoolean("general.no_gfx", false);
	}

	public boolean PlayerSpellsDamageTerrain()
	{
		return getBoolean("general.player_spells_damage_terrain", true);
	}

	public boolean NPCSpellsDamageTerrain()
	{
		return getBoolean("general.npc_spells_damage_terrain", false);
	}

	//beta tester particle settings, sent to the server by the client
	public int getBetaParticleIndex()
	{
		return getInt("beta.particle_index", 0);
	}

	public int getBetaParticleBehaviour()
	{
		return getInt("beta.particle_behaviour", 0);
	}

	public float getBetaParticleScale()
	{
		return getFloat("beta.particle_scale", 1.0f);
	}

	public float getBetaParticleAlpha()
	{
		return getFloat("beta.particle_alpha", 1.0f);
	}

	public boolean getBetaParticleColorRandom()
	{
		return getBoolean("beta.particle_color_random", false);
	}

	public boolean getBetaParticleColorDefault()
	{
		return getBoolean("beta.particle_color_default", true);
	}

	public float getBetaParticleColorR()
	{
		return getFloat("beta.particle_color_r", 1.0f);
	}

	public float getBetaParticleColorG()
	{
		return getFloat("beta.particle_color_g", 1.0f);
	}

	public float getBetaParticleColorB()
	{
		return getFloat("beta.particle_color_b", 1.0f);
	}
}
