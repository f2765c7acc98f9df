package calvovex;

import java.io.File;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

// Starts the program: java calvovex.sopc_main <description.xml>
public class sopc_main
{

	//-----------------------------------------------------------------------------------
	public static void main(String[] args) throws Exception
	{
		sopc_ui ui=load_description(args[0]);

		Box box=Box.createVerticalBox();
		box.add(ui.get_component());
		if(ui.need_glue())
			box.add(Box.createVerticalGlue());

		JFrame frame=new JFrame(new File(args[0]).getName());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(box);
		frame.pack();
		frame.setVisible(true);
	}

	//-----------------------------------------------------------------------------------
	// Builds the node tree of the description, initializes its root ui and sends it a first
	// event.
	public static sopc_ui load_description(String path) throws Exception
	{
		Element root=DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path)).getDocumentElement();
		sopc_ui ui=(sopc_ui)create_node(root);
		ui.initialize();
		ui.process_event(new sopc_event());
		return ui;
	}

	//-----------------------------------------------------------------------------------
	// The element's name is a class of this package, each attribute one datum of the node.
	private static sopc_node create_node(Element e) throws Exception
	{
		sopc_node node=(sopc_node)Class.forName("calvovex."+e.getTagName()).getDeclaredConstructor().newInstance();
		NamedNodeMap attributes=e.getAttributes();
		for(int i=0;i<attributes.getLength();i++)
			node.set_data(attributes.item(i).getNodeName(),attributes.item(i).getNodeValue());

		NodeList children=e.getChildNodes();
		for(int i=0;i<children.getLength();i++)
			if(children.item(i) instanceof Element)
				node.add_child(create_node((Element)children.item(i)));
		return node;
	}
}
