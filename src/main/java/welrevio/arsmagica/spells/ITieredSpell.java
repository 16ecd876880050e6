/*
 * Implementers return the ItemSpellScroll that serves as their base tier.
 */
package welrevio.arsmagica.spells;

public interface ITieredSpell {
    ItemSpellScroll getBaseTierSpell();
}
