/*
 * Has no members, so classes tag themselves just by implementing it.
 */
package welrevio.arsmagica.spells;

public interface ICasterBlockDisabled{
    //
    //  Identity marker.
    //
}
