/*
 * Declares no methods; a class opts in simply by implementing it.
 */
package welrevio.arsmagica.spells;

public interface ITargetBlocksDirectly {

    //
    //  Identity marker.
    //
}
