/*
 * Adds no members; it only sets these implementers apart by type.
 */
package welrevio.arsmagica.spells;

public interface ISpawnClientParticlesPreCast extends ISpawnClientParticles{
}
