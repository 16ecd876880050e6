package welrevio.arsmagica.spells;

/**
 * This is a marker with no methods, recognised by type alone.
 */
public interface ISelfCast{
    //
    //  Identity marker.
    //
}
