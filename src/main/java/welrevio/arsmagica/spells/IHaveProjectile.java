/*
 * Lets a spell give projectile speed, texture information and a trail spawn at world coordinates.
 */
package welrevio.arsmagica.spells;

import welrevio.arsmagica.ProjectileInformation;

import unnamed.yc;

public interface IHaveProjectile {

    public void spawnProjectileTrail(yc world, double x, double y, double z);
    public float ProjectileSpeed();
    public ProjectileInformation ProjectileTexture();
}
