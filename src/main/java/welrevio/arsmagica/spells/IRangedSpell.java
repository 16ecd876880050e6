package welrevio.arsmagica.spells;

/**
 * It is empty, so implementing it only tags the spell's type.
 */
public interface IRangedSpell{
    //
    //  Identity marker.
    //
}
