/*
 * Both methods take the same caster, target, world and block coordinates; one returns bytes, the
 * other accepts them.
 */
package welrevio.arsmagica.spells;

import unnamed.md;
import unnamed.yc;

public interface ISpawnClientParticles{
    public void SpawnClientParticles(md caster, md target, yc world, int x, int y, int z, byte[] data);

    public byte[] CreateSpawnClientParticlePacketData(md caster, md target, yc world, int x, int y, int z);
}
