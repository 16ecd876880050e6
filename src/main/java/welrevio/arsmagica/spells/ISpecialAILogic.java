package welrevio.arsmagica.spells;

import unnamed.md;
import unnamed.yc;

/**
 * Passes world, caster and target to a cast decision and to hooks named for before and after
 * casting.
 */
public interface ISpecialAILogic {

    public boolean shouldCast(yc world, md entityCaster, md target);
    public void PreCastActions(yc world, md entityCaster, md target);
    public void PostCastActions(yc world, md entityCaster, md target);
}
