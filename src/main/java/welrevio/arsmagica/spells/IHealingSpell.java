package welrevio.arsmagica.spells;

/**
 * It has no members, so checks rely on the implemented type alone.
 */
public interface IHealingSpell{
    //
    //  Identity marker.
    //
}
