package welrevio.arsmagica.spells;

//
//  Identity marker.
//

public interface ICastAtAir 
{
	
}
