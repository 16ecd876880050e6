package welrevio.arsmagica.spells;

/**
 * This is a marker interface, and implementers add no behaviour through it.
 */
public interface IFriendlyTarget{
    //
    //  Identity marker.
    //
}
