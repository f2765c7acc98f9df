/*
 * Adds to a node a Swing component and typed readers of its data, which act as assignments;
 * sopc_main puts the component in a vertical box. Integer and boolean readers fall back to the
 * given default, and the component stays null until set_component is called.
 */
package calvovex;

import java.awt.Font;

import javax.swing.JComponent;

// A node that shows itself as a Swing component; its data are its assignments.
public class sopc_ui extends sopc_node
{

	//-----------------------------------------------------------------------------------
	public int get_assignment_int(String name,int def)
	{
		// A value outside the int range or with spaces also yields def, for example "2147483648"
		// or " 5".
		try
		{
			return Integer.parseInt(get_data(name));
		}
		catch(NumberFormatException e)
		{
			// missing or not a number
			return def;
		}
	}

	//-----------------------------------------------------------------------------------
	public boolean get_assignment_bool(String name,boolean def)
	{
		String s=get_data(name);
		if(s==null)
			return def;
		// Only "0" and "false" in any case read as false; any other text, even "" or "no", reads
		// as true.
		return !(s.equals("0") || s.equalsIgnoreCase("false"));
	}

	//-----------------------------------------------------------------------------------
	protected boolean need_glue()
	{
		// When true, sopc_main adds vertical glue below the component, which takes up spare height
		// in the box.
		return true;
	}

	//-----------------------------------------------------------------------------------
	public void set_component(JComponent c)
	{
		m_component=c;
	}

	//-----------------------------------------------------------------------------------
	public JComponent get_component()
	{
		return m_component;
	}

	//-----------------------------------------------------------------------------------
	protected static final Font m_font_mono_plain=new Font(Font.MONOSPACED,Font.PLAIN,12);

	private JComponent m_component;
}
