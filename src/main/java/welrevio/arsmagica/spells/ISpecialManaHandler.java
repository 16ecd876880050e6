/*
 * Empty interface; implementing it only tags a class by type.
 */
package welrevio.arsmagica.spells;

public interface ISpecialManaHandler {
}
