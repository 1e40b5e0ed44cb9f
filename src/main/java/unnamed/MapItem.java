package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * A place of a map list (&lt;mapItem name latitude longitude address phone description&gt;, a child of
 * its &lt;item&gt;): its marker on the map and the map card that its type 16 action opens (the
 * "mapitem" extra). location is "latitude,longitude", as the card's map picture is asked for.
 */
public class MapItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name = "";
	/**
	 * Coordinates stay as text. Nothing parses or range-checks them.
	 */
	public String latitude = "";
	public String longitude = "";
	public String location = "";
	public String address = "";
	public String phone = "";
	public String description = "";

	public MapItem(Element e) {
		name = PageResult.attr(e, "name");
		latitude = PageResult.attr(e, "latitude");
		longitude = PageResult.attr(e, "longitude");
		// Joined in attribute order. Example: latitude 31.2 and longitude 121.5 give "31.2,121.5".
		location = latitude + "," + longitude;
		address = PageResult.attr(e, "address");
		phone = PageResult.attr(e, "phone");
		description = PageResult.attr(e, "description");
	}
}
