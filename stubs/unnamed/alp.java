// Stand-in for a Minecraft entity category passed to entity searches: a any entity, b non-players, c players.
package unnamed;

public enum alp {
	a, b, c
}
