// Stand-in for Minecraft's village piece weight (StructureVillagePieceWeight): which piece a village may build, how likely, how often.
package unnamed;

public class StructureVillagePieceWeight {
	public final Class villagePieceClass;
	public final int villagePieceWeight;
	/**
	 * No spawned counter, unlike Minecraft's.
	 */
	public final int villagePiecesLimit;

	public StructureVillagePieceWeight(Class pieceClass, int weight, int limit) {
		villagePieceClass = pieceClass;
		villagePieceWeight = weight;
		villagePiecesLimit = limit;
	}
}
