/*
 * Stores one node of the description tree: text data keyed by name and an ordered list of child
 * nodes. sopc_main fills the data from the element's attributes and adds children in document
 * order, then calls initialize and process_event on the root. Here both of those simply pass down
 * to each child in turn, depth first.
 */
package calvovex;

import java.util.ArrayList;
import java.util.HashMap;

// A node of the description: named text data and child nodes.
public class sopc_node
{

	//-----------------------------------------------------------------------------------
	public void initialize()
	{
		// Children are visited in the order they were added.
		for(int i=0;i<get_child_count();i++)
			get_child_node(i).initialize();
	}

	//-----------------------------------------------------------------------------------
	public void process_event(sopc_event e)
	{
		for(int i=0;i<get_child_count();i++)
			get_child_node(i).process_event(e);
	}

	//-----------------------------------------------------------------------------------
	public String get_data(String name)
	{
		// Returns null for a name never set; get_value and get_assignment_int handle that case.
		return (String)m_data.get(name);
	}

	//-----------------------------------------------------------------------------------
	public void set_data(String name,String value)
	{
		// A second value for the same name replaces the first.
		m_data.put(name,value);
	}

	//-----------------------------------------------------------------------------------
	public int get_child_count()
	{
		return m_children.size();
	}

	//-----------------------------------------------------------------------------------
	public sopc_node get_child_node(int i)
	{
		// An index outside 0 to get_child_count()-1 throws from the list.
		return (sopc_node)m_children.get(i);
	}

	//-----------------------------------------------------------------------------------
	public void add_child(sopc_node child)
	{
		m_children.add(child);
	}

	//-----------------------------------------------------------------------------------
	private HashMap m_data=new HashMap();
	private ArrayList m_children=new ArrayList();
}
