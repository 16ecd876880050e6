package welrevio.arsmagica.spells;

/**
 * This is a marker only; code checks for the type, since it has no methods.
 */
public interface IBlockTarget{
    //
    //  Identity marker.
    //
}
