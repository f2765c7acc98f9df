/*
 * Checks the waveform ui end to end: each case writes an XML description to a temporary file and
 * loads it through sopc_main.load_description. It then reads the component's preferred size, or
 * paints the component into an image and samples pixels. Items give row text as comma-separated
 * elements, and assignments such as width, height, enabled and visible are attributes.
 */
package calvovex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Rows are loaded as sopc_main loads them. With the default yphase 16 and the padding of 8 the
// first row's top line is at y 8 and its bottom line at y 24.
public class sopc_ui_waveform_test
{
	@TempDir
	Path m_dir;

	//-----------------------------------------------------------------------------------
	private sopc_ui load(String attributes,String items) throws Exception
	{
		Path file=m_dir.resolve("test.xml");
		// The element name picks the class and each attribute becomes a datum, so attributes must
		// form a valid XML attribute list.
		Files.writeString(file,"<sopc_ui_waveform "+attributes+">"+items+"</sopc_ui_waveform>");
		return sopc_main.load_description(file.toString());
	}

	//-----------------------------------------------------------------------------------
	private static String item(String value)
	{
		return "<sopc_item value=\""+value+"\"/>";
	}

	//-----------------------------------------------------------------------------------
	private int width_of(String value) throws Exception
	{
		// Width 1 keeps the minimum below any measured width, so the result is the width of the
		// elements alone.
		return load("width=\"1\"",item(value)).get_component().getPreferredSize().width;
	}

	//-----------------------------------------------------------------------------------
	private static BufferedImage paint(sopc_ui ui)
	{
		JComponent c=ui.get_component();
		// The component has no size until it is laid out, so it gets its preferred size; a width
		// of 0 would make BufferedImage throw.
		c.setSize(c.getPreferredSize());
		BufferedImage image=new BufferedImage(c.getWidth(),c.getHeight(),BufferedImage.TYPE_INT_RGB);
		c.paint(image.getGraphics());
		return image;
	}

	//-----------------------------------------------------------------------------------
	@Test
	public void start_shows_the_visible_rows() throws Exception
	{
		// The third item is hidden by visible 0, so only two rows count toward the height.
		sopc_ui ui=load("height=\"1\"",item("HH")+item("LL")+"<sopc_item value=\"HH\" visible=\"0\"/>");
		assertEquals(56,ui.get_component().getPreferredSize().height);
		// Pixel (5,8) lies on the top line of the first row, inside the first element HH.
		assertEquals(ui.get_component().getForeground().getRGB(),paint(ui).getRGB(5,8));
	}

	//-----------------------------------------------------------------------------------
	@Test
	public void event_reads_items_and_assignments_again() throws Exception
	{
		sopc_ui ui=load("width=\"1\" height=\"1\"",item("HH")+"<sopc_item value=\"LL\" visible=\"0\"/>");
		// One row: padding 8, yphase 16 and padding 8 give a height of 32.
		assertEquals(new Dimension(10,32),ui.get_component().getPreferredSize());

		ui.get_child_node(0).set_data("value","LL");
		ui.get_child_node(1).set_data("visible","1");
		ui.set_data("enabled","0");
		ui.set_data("extra_space","1");
		// The event makes the ui read the changed value, visibility and assignments again, so two
		// rows and the new size are expected.
		ui.process_event(new sopc_event());

		assertEquals(new Dimension(15,56),ui.get_component().getPreferredSize());
		// With enabled 0, LL on the bottom line y 24 is expected in gray.
		assertEquals(Color.gray.getRGB(),paint(ui).getRGB(5,24));
	}

	//-----------------------------------------------------------------------------------
	@Test
	public void preferred_size_is_the_measured_rows_but_never_below_the_minimum() throws Exception
	{
		// The measured row exceeds the minimum width 100, so 400 is expected, while the height
		// stays at the minimum 50.
		assertEquals(new Dimension(400,50),load("width=\"100\" height=\"50\"",item("R40,HH,END")).get_component().getPreferredSize());
		assertEquals(100,load("width=\"100\"",item("HH")).get_component().getPreferredSize().width);
	}

	//-----------------------------------------------------------------------------------
	@Test
	public void levels_colours_and_fills() throws Exception
	{
		sopc_ui ui=load("",item("HH,LL,Cred,HH,DDF"));
		BufferedImage image=paint(ui);
		int foreground=ui.get_component().getForeground().getRGB();
		assertEquals(foreground,image.getRGB(5,8));
		assertEquals(foreground,image.getRGB(15,24));
		// The middle line under HH and the top line above LL both show the background, so the two
		// pixels match.
		assertEquals(image.getRGB(5,16),image.getRGB(15,8));
		// The expected pixels show that Cred takes no width: the HH after it spans x 20 to 30 in
		// red.
		assertEquals(Color.red.getRGB(),image.getRGB(25,8));
		// DDF then spans x 30 to 40, and its middle is expected filled light gray.
		assertEquals(Color.lightGray.getRGB(),image.getRGB(35,16));

		ui.set_data("enabled","false");
		ui.process_event(new sopc_event());
		// Once disabled, the element that was red is expected in gray.
		assertEquals(Color.gray.getRGB(),paint(ui).getRGB(25,8));
	}

	//-----------------------------------------------------------------------------------
	@Test
	public void element_widths() throws Exception
	{
		// Each case is one row measured alone, because width_of sets the minimum to 1; plain
		// elements such as HH count 10, as in the size tests.
		assertEquals(30,width_of("3,HH"));
		assertEquals(40,width_of("R2,HH,LL,END"));
		assertEquals(10,width_of("R,HH,END,LL"));
		assertEquals(50,width_of("OO2,HH,HH,HH"));
		assertEquals(20,width_of("HH,,LL"));
		assertEquals(10,width_of("99999999999,HH,LL"));
	}
}
