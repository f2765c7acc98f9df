package calvovex;

// A child item whose "value" datum is the text its ui shows.
public class sopc_item extends sopc_node
{

	//-----------------------------------------------------------------------------------
	public String get_value()
	{
		String value=get_data("value");
		return value==null?"":value;
	}
}
