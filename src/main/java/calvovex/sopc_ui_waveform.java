package calvovex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

public class sopc_ui_waveform extends sopc_ui
{

	//-----------------------------------------------------------------------------------
	public void initialize()
	{
		super.initialize();

		// These sizes are only a minimum; getPreferredSize grows the panel past them when the
		// measured waveforms need more.
		int width=get_assignment_int("width",50);
		int height=get_assignment_int("height",50);
		
		m_wave=new WaveformPanel(width,height);
		m_wave.setXWidth(get_assignment_int("xphase",10));
		m_wave.setYHeight(get_assignment_int("yphase",16));
		// Overrides the constructor's padding of 5.
		m_wave.setYPadding(8);

		for(int i=0;i<get_child_count();i++)
		{
			sopc_node child=get_child_node(i);
			if(child instanceof sopc_item)
			{
				// skip items marked invisible
				if("0".equals(child.get_data("visible")))
					continue;

				m_wave.addWaveform(((sopc_item)child).get_value());
			}
		}
		set_component(m_wave);
	}

	//-----------------------------------------------------------------------------------
	protected boolean need_glue() 
	{
		return false;
	}

	//-----------------------------------------------------------------------------------
	public void process_event(sopc_event e)
	{
		// The list is rebuilt from the child items on every event, so visibility and values are
		// read again each time.
		m_wave.removeAll();
		m_wave.set_enabled(get_assignment_bool("enabled",true));

		// Adds 5 pixels after every element drawn.
		m_wave.extraSpace=get_assignment_bool("extra_space",false)?5:0;


		for(int i=0;i<get_child_count();i++)
		{
			sopc_node child=get_child_node(i);
			if(child instanceof sopc_item)
			{
				// skip items marked invisible
				if("0".equals(child.get_data("visible")))
					continue;

				m_wave.addWaveform(((sopc_item)child).get_value());
			}
		}
		m_wave.repaint(m_wave.getVisibleRect());
		super.process_event(e);
	}

	//-----------------------------------------------------------------------------------
	private WaveformPanel m_wave;

	private static class WaveformPanel extends JPanel
	{
		private ArrayList waveforms;

		private int yPadding;
		private int yHeight;
		private int xWidth;
		private int xLeft;  // fraction of xWidth until the waveform ramps up - down to low value
		private int xRight; // fraction of xWidth until the waveform ramps up - up to high value
		private int yHalf;
		private int xStringPos;
		private int yStringPos;
		private Font theFont;

		private boolean isEnabled;
		private int extraSpace;
		
		/**
		 * -1 means no dots are pending. This is a field, so a count not used up carries into the
		 * next waveform and into the next measuring or painting pass, until another OO<n> resets
		 * it.
		 */
		private int elementsUntilDots;
		
		private Dimension minimumSize;

		//-----------------------------------------------------------------------------------
		public WaveformPanel(int width,int height)
		{
			super();
			yPadding=5;
			yHeight=16;
			xWidth=10;
			// Equal left and right give zero-width ramps until setXWidth is called.
			xLeft=5;
			xRight=5;
			yHalf=8;
			xStringPos=0;
			yStringPos=0;
			extraSpace=0;
			elementsUntilDots=-1;
			
			minimumSize=new Dimension(width,height);
			waveforms=new ArrayList();
			theFont=m_font_mono_plain;
		}

		//-----------------------------------------------------------------------------------
		public Dimension getPreferredSize()
		{
			// we just overwrite the minimum size (so we don't have to follow any
			// "getPreferredSize" overwritting magic)
			Dimension s=drawWaveforms(null); // null graphics: only measures, draws nothing

			// Each dimension takes the larger of the measured and the minimum size. For example, a
			// measured height of 56 with a minimum of 50 gives 56.
			s.setSize(Math.max(s.getWidth(),  minimumSize.getWidth()),
				      Math.max(s.getHeight(), minimumSize.getHeight()));
			return s;
		}

		//-----------------------------------------------------------------------------------
		public void set_enabled(boolean f)
		{
			isEnabled=f;
		}

		//-----------------------------------------------------------------------------------
		private void setXWidth(int xWidth)
		{
			this.xWidth=xWidth;
			// For example, xWidth 10 gives xLeft 3 and xRight 7, so ramps run between x+3 and x+7.
			this.xLeft =(int)(xWidth/3f);
			this.xRight=this.xWidth-xLeft;
		}

		//-----------------------------------------------------------------------------------
		private void setYHeight(int yHeight)
		{
			this.yHeight = yHeight;
			// For example, yHeight 16 gives yHalf 8. An odd 15 gives 7.
			this.yHalf = (int)(yHeight/2f);
		}

		//-----------------------------------------------------------------------------------
		private void setYPadding(int yPadding)
		{
			this.yPadding = yPadding;
		}

		//-----------------------------------------------------------------------------------
		private void addWaveform(String waveform)
		{
			waveforms.add(waveform);
			invalidate();
		}

		//-----------------------------------------------------------------------------------
		public void removeAll()
		{
			// This overrides the container's removeAll and only clears the waveform list. Child
			// components are left in place.
			waveforms.clear();
		}

		//-----------------------------------------------------------------------------------
		public void paint(Graphics g)
		{
			super.paint(g);
			g.setFont(theFont);
			drawWaveforms(g);
		}

		//-----------------------------------------------------------------------------------
		public void setFont(Font f)
		{
			// Only the field used by paint changes; the component's own font is not touched.
			theFont = f;
		}

		//-----------------------------------------------------------------------------------
		/*
		Each waveform is a comma separated list of elements.

		Signal elements (each one xWidth wide):

		 "HH"                    high
		 "LL"                    low
		 "HL"                    high to low
		 "LH"                    low to high
		 "CH"                    clock edge low to high
		 "CL"                    clock edge high to low
		 "TT"                    tristate (middle line)
		 "TD"                    tristate to double
		 "DT"                    double to tristate
		 "DD"                    double
		 "DX"                    double, crossed
		 "DL"                    double to low
		 "DH"                    double to high
		 "LD"                    low to double
		 "HD"                    high to double
		 A trailing "F" (DDF, DXF, DLF, DHF, LDF, HDF) fills the data area;
		 "DXFL" / "DXFR" fill only the left / right part of the crossing.
		 "TO"                    three o's
		 "BB"                    extra xwidth space added (white space)

		Other elements:

		 "VV"                    vertical line (no width)
		 "<n>"                   repeat the following element n times
		 "R<n>" ... "END"        repeat the enclosed elements n times
		 "C<name>"               set color (black, red, green, blue, yellow, gray)
		 "X<n>", "Y<n>"          set the position used by "SC"
		 "SC<text>"              draw text at the position set by "X" and "Y"
		 "SS[HML]<text>"         draw text at high, middle or low y position
		 "OO<n>"                 draw dots after the next n elements
		 "OO"                    draw dots immediately
		 */
		private Dimension drawWaveforms(Graphics g)
		{
			// Height is yPadding above each non-empty waveform plus yHeight for it, plus one
			// closing yPadding. For example, two waveforms with yPadding 8 and yHeight 16 give
			// 8+16+8+16+8 = 56.
			int h = 0;
			int max_width= 0;

			Iterator wf=waveforms.iterator(); 
			while(wf.hasNext())
			{
				int width=0;
				String waveform=(String)wf.next();
				if("".equals(waveform))
					continue;

				h+=yPadding;
				// Each row starts at x 0. h is the row's top edge, which is the high level; the
				// low level is at h+yHeight.
				width=drawWaveform(g, width, h, waveform);
				h+=yHeight;
				
				max_width=Math.max(width, max_width);
			}

			h+=yPadding;
			return new Dimension(max_width,h);
		}

		//-----------------------------------------------------------------------------------
		private int drawWaveform(Graphics g, int xPos, int yPos, String waveform)
		{
			// The incoming colour is restored at the end, so colours set by C<name> or the gray
			// for a disabled state do not carry into the next row.
			Color c=Color.black; // default color
			if(g!=null)
			{
				c=g.getColor();
				if(!isEnabled)
					g.setColor(Color.gray);
			}

			int loop_count=0;
			int loop_start=-1;
			int loop_close=-1;

			// Empty entries, for example from ",,", are skipped below.
			String[] elements=waveform.split(",");
			for(int i=0;i<elements.length;i++)
			{
				
				if("".equals(elements[i]))
					continue;

				// END check comes before anything else. Each time END is reached the remaining
				// count drops by one, and while passes remain i returns to the R element, so the
				// loop's i++ resumes at the first enclosed element. For example "R2,HH,LL,END"
				// draws HH,LL,HH,LL.
				if(i==loop_close)
				{
					loop_count--;
					if(loop_count>0)
						i=loop_start;
					continue;
				}
				
				// this pattern opens a new loop
				if(elements[i].matches("R[0-9]*"))
				{
					loop_count = parseInt(elements[i].replaceAll("^R",""));
					loop_start = i;
					// Only one loop is tracked at a time, so an R inside another loop replaces the
					// outer one's start, end and count. Without an END, loop_close ends up at
					// elements.length and is never reached, so the body runs once.
					for(loop_close=loop_start+1;loop_close<elements.length;loop_close++)
						if(elements[loop_close].equals("END"))
							break;

					// A zero count, including a bare "R", jumps to the END and lets the loop's i++
					// step past it. With no END this skips the rest of the list.
					if(loop_count==0)
						i=loop_close;

					continue;
				}

				int repeat=1;
				String search = elements[i];
				// A bare number sets how often the next element is drawn. For example "3,HH"
				// advances xPos by 3*xWidth. A number with nothing after it is passed on as its
				// own element, and a count parseInt reads as 0 draws the next element zero times.
				if(elements[i].matches("[0-9]*"))
				{
					repeat=parseInt(elements[i]);
					if(i<elements.length-1)
						i++;
					search=elements[i];
				}

				for(int j=0;j<repeat;j++)
					xPos+=drawElement(search,xPos,yPos,g);
			}
			if(g!=null)
			{
				g.setColor(c);
			}
			return xPos;
	}// end drawWaveform();

	//-----------------------------------------------------------------------------------
	private int drawElement(String operand,int xPos,int yPos,Graphics g)
	{
		// The checks run in order and stop at the first match. CH and CL are tested before the
		// general C<name> colour rule, so "H" and "L" cannot be colour names. An operand matching
		// nothing draws nothing and only gets extraSpace.
		int xInc = 0;

		// High, low and Z
		if(operand.equals("HH")) xInc+=drawHigh(xPos, yPos,g);
		else
			if(operand.equals("LL")) xInc+=drawLow(xPos, yPos,g);
		else
			if(operand.equals("HL")) xInc+=drawHighToLow(xPos, yPos,g);
		else
			if(operand.equals("LH")) xInc+=drawLowToHigh(xPos, yPos,g);
		else

		// Clock
		if(operand.equals("CH")) xInc+=drawClockLowToHigh(xPos, yPos,g);
		else
			if(operand.equals("CL")) xInc+=drawClockHighToLow(xPos, yPos,g);
		else

		// two signals (the shown state is the one _at the beginning_)
		if(operand.equals("TD")) xInc+=drawTristateToDouble(xPos, yPos,g);
		else
			if(operand.equals("DT")) xInc+=drawDoubleToTristate(xPos, yPos,g);
		else
			if(operand.equals("DD"))  xInc+=drawDouble(xPos, yPos,g,false);
		else
			if(operand.equals("DDF")) xInc+=drawDouble(xPos, yPos,g,true);
		else
			if(operand.equals("DX")) xInc+=drawDoubleCrossed(xPos, yPos,g,false,false);
		else
			if(operand.equals("DXF")) xInc+=drawDoubleCrossed(xPos, yPos,g,true,true);
		else
			if(operand.equals("DXFR")) xInc+=drawDoubleCrossed(xPos, yPos,g,false,true);
		else
			if(operand.equals("DXFL")) xInc+=drawDoubleCrossed(xPos, yPos,g,true,false);
		else

		 // Double Signal + Restore to low
		if(operand.equals("DL")) xInc+=drawDoubleToLow(xPos, yPos,g,false);
		else
			if(operand.equals("DLF")) xInc+=drawDoubleToLow(xPos, yPos,g,true);
		else

		// High from Double
		if(operand.equals("DH")) xInc+=drawDoubleToHigh(xPos, yPos,g,false);
		else
			if(operand.equals("DHF")) xInc+=drawDoubleToHigh(xPos, yPos,g,true);
		else

		// Double from Low Pause
		if(operand.equals("LD")) xInc+=drawLowToDouble(xPos, yPos,g,false);
		else
			if(operand.equals("LDF")) xInc+=drawLowToDouble(xPos, yPos,g,true);
		else

		// Double from High
		if(operand.equals("HD")) xInc+=drawHighToDouble(xPos, yPos,g,false);
		else
			if(operand.equals("HDF")) xInc+=drawHighToDouble(xPos, yPos,g,true);
		else

		// Tristate
		if(operand.equals("TT")) xInc+=drawTristate(xPos, yPos,g);
		else
		// Vertical Line
			if(operand.equals("VV")) xInc+=drawVertical(xPos, yPos,g);
		else
		// triple dots
			if(operand.equals("TO")) xInc+=drawTime(xPos, yPos, g);
		else

		// set color
		 if(operand.startsWith("C")) xInc+=setColor(operand.replaceFirst("C",""),g);
		else

		// draw a string
		 if(operand.startsWith("SC") && operand.length()>2) xInc+=drawString(operand.replaceFirst("SC",""),g);
		else
		 if(operand.startsWith("SS") && operand.length()>3) xInc+=drawString(operand,xPos, yPos,g);
		else

			// draw dot dot dot dots
		if(operand.startsWith("OO")) 
		{
			// A plain "OO", "OO0" or any unparsable suffix gives 0 here, so the dots are drawn at
			// once.
			int count=parseInt(operand.replaceFirst("OO",""));
			if(count>0)
			{
				elementsUntilDots=count;
				// The OO<n> element itself adds no width, apart from extraSpace.
				xInc=0;
			}
			else
			{
				xInc+=drawDotDotDot(xPos, yPos, g);
			}
		}
		else

		 if(operand.startsWith("X")) setX(operand.replaceFirst("X",""));
		else
		 if(operand.startsWith("Y")) setY(operand.replaceFirst("Y",""));
		else

		 if(operand.startsWith("BB")) xInc+=xWidth;

		// This is added for every element, including zero-width ones such as VV, C<name> or
		// SS<text>. With extraSpace set, those elements also gain width and count toward pending
		// dots.
		xInc += extraSpace; // if defined

		// draw the pending dots once the requested number of elements is reached
		 if(xInc>0 && elementsUntilDots>0)
		 {
			 if(elementsUntilDots==1)
			 {
				 drawDotDotDot(xPos+xInc, yPos, g);
				 xInc+=2*xWidth;
			 }
			 elementsUntilDots--;
		 }

		return xInc;
	}

	//-----------------------------------------------------------------------------------
	private int drawDotDotDot(int xPos, int yPos, Graphics g)
	{
		if(g!=null)
		{
			// For example, xWidth 10 and yHeight 16 give dots at x+5, x+10 and x+15, y+8, each 1
			// by 2 pixels.
			int xDot=(int)(xWidth/2f);
			int yDot=(int)(yHeight/2f);
			int xLenDot=(int)(xWidth/8f);
			int yLenDot=(int)(yHeight/8f);
			
			g.fillOval(xPos+xDot,yPos+yDot,xLenDot,yLenDot);
			g.fillOval(xPos+xDot+xDot,yPos+yDot,xLenDot,yLenDot);
			g.fillOval(xPos+xDot+xDot+xDot,yPos+yDot,xLenDot,yLenDot);
		}
		// The width is returned even without graphics, so measuring (g null) and painting advance
		// by the same amounts. Every draw method here follows this rule.
		return 2*xWidth;
	}
	
	//-----------------------------------------------------------------------------------
	private void setX(String s)
	{
		xStringPos=parseInt(s);
	}
	
	//-----------------------------------------------------------------------------------
	private void setY(String s)
	{
		yStringPos=parseInt(s);
	}
	
	//-----------------------------------------------------------------------------------
	private int drawString(String s,Graphics g)
	{
		if(g!=null)
		{
			// X and Y are absolute panel coordinates, not relative to the row. They keep their
			// values across rows, and the element still advances xPos by xWidth.
			g.drawString(s,xStringPos,yStringPos);
		}

		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	private int drawString(String key,int xPos, int yPos,Graphics g)
	{
		if(g!=null)
		{
			int x=xPos;
			int y=yPos;
			// These are text baselines. H puts the text above the high line, M puts it 4 pixels
			// above the low line, and L puts it on the low line.
			if(key.startsWith("SSH")) { x+=0; y+=0; }
			else if(key.startsWith("SSM")) { x+=0; y+=yHeight-4; }
			else if(key.startsWith("SSL")) { x+=0; y+=yHeight; }

			g.drawString(key.replaceFirst("SS[HML]", ""),x,y);
		}

		return 0;
	}

	//-----------------------------------------------------------------------------------
	private int setColor(String s,Graphics g)
	{
		if(g!=null)
		{
			if(!isEnabled)
			{
				// While disabled, every colour element maps to gray, and "gray" itself to
				// lightGray, so the drawing stays in gray tones.
				g.setColor(s.equals("gray") ? Color.lightGray : Color.gray);
			}
			else


			// iterating the different definition types is obiously not a worthy solution ...
			if(s.equalsIgnoreCase("black")) 
				g.setColor(Color.black);
			else if(s.equalsIgnoreCase("red")) 
				g.setColor(Color.red);
			else if(s.equalsIgnoreCase("green")) 
				g.setColor(Color.green);
			else if(s.equalsIgnoreCase("blue")) 
				g.setColor(Color.blue);
			else if(s.equalsIgnoreCase("yellow")) 
				g.setColor(Color.yellow);
			else if(s.equalsIgnoreCase("gray")) 
				g.setColor(Color.gray);
		}

		return 0;
	}
                                             


	//-----------------------------------------------------------------------------------
	private int drawVertical(int xPos, int yPos,Graphics g)
	{
		if(g!=null)
		{
			g.drawLine(xPos,yPos+yHeight,xPos,yPos);
		}
		return 0;
	}

	//-----------------------------------------------------------------------------------
	private int drawLow(int xPos, int yPos,Graphics g)
	{
		if(g!=null)
		{
			g.drawLine(xPos,yPos+yHeight,xPos+xWidth,yPos+yHeight);
		}
		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	private int drawHigh(int xPos, int yPos,Graphics g)
	{
		if(g!=null)
		{
			g.drawLine(xPos,yPos,xPos+xWidth,yPos);
		}
		return xWidth;
	}
	//-----------------------------------------------------------------------------------
	private int drawHighToLow(int xPos, int yPos,Graphics g)
	{
		if(g!=null)
		{
			g.drawLine(xPos,           yPos,           xPos + xLeft, yPos + yHeight); // the down-ramp of the next clock cycle
			g.drawLine(xPos + xLeft,   yPos + yHeight, xPos + xWidth, yPos + yHeight); // the hold-off time at low level
		}
		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	private int drawLowToHigh(int xPos, int yPos,Graphics g)
	{
		if(g!=null)
		{
			g.drawLine(xPos, yPos+yHeight, xPos+xRight, yPos+yHeight); // the hold-off time at low level
			g.drawLine(xPos+xRight, yPos+yHeight, xPos+xWidth, yPos); // the upper ramp of the next clock cycle
		}
		return xWidth;
	}


	//-----------------------------------------------------------------------------------
	private int drawClockHighToLow(int xPos, int yPos,Graphics g)
	{
		if(g!=null)
		{
			g.drawLine(xPos,        yPos,         xPos+xWidth, yPos);  // top
			g.drawLine(xPos+xWidth, yPos,         xPos+xWidth, yPos+yHeight); // right
		}
		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	private int drawClockLowToHigh(int xPos, int yPos,Graphics g)
	{
		if(g!=null)
		{
			g.drawLine(xPos,        yPos+yHeight, xPos+xWidth, yPos+yHeight); // bottom
			g.drawLine(xPos+xWidth, yPos+yHeight, xPos+xWidth, yPos);  // right 
		}
		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	// opens from the middle line to both levels
	private int drawTristateToDouble(int xPos, int yPos,Graphics g)
	{
		if(g!=null)
		{
			g.drawLine(xPos,        yPos+yHalf,   xPos+xLeft,  yPos+yHeight); // from-left to old data
			g.drawLine(xPos,        yPos+yHalf,   xPos+xLeft,  yPos); // from-left to old data

			g.drawLine(xPos+xLeft,  yPos+yHeight, xPos+xWidth, yPos+yHeight); // bottom in old data
			g.drawLine(xPos+xLeft,  yPos,         xPos+xWidth, yPos); // top in old data
		}
		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	private int drawDoubleToTristate(int xPos, int yPos,Graphics g)
	{
		if(g!=null)
		{
			g.drawLine(xPos,        yPos+yHeight,   xPos+xRight, yPos+yHeight); // bottom in old data
			g.drawLine(xPos,        yPos,           xPos+xRight, yPos); // top in old data

			g.drawLine(xPos+xRight, yPos+yHeight,   xPos+xWidth, yPos+yHalf); // from-right to old data
			g.drawLine(xPos+xRight, yPos,           xPos+xWidth, yPos+yHalf); // from-right to old data
		}
		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	private int drawDouble(int xPos, int yPos,Graphics g,boolean fill)
	{
		if(g!=null)
		{
			if(fill)
			{
				Color c = g.getColor();
				g.setColor(Color.lightGray);
				g.fillRect(xPos,yPos,xWidth+1,yHeight); // +1: overwrite drawline from previous object
				g.setColor(c);
			}
			g.drawLine(xPos,        yPos+yHeight,   xPos+xWidth, yPos+yHeight); // bottom
			g.drawLine(xPos,        yPos,           xPos+xWidth, yPos); // top
		}
		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	private int drawDoubleCrossed(int xPos, int yPos,Graphics g,boolean fill, boolean fillRight)
	{
		if(g!=null)
		{
			if(fill)
			{
				Color c = g.getColor();
				g.setColor(Color.lightGray);
				Polygon polygon=new Polygon();
				polygon.addPoint(xPos,        yPos);
				polygon.addPoint(xPos+xLeft,  yPos);
				// The crossing point sits midway between xLeft and xRight. For example, with
				// xWidth 10 it is at x+5, at half height.
				polygon.addPoint(xPos+(xLeft+xRight)/2,        yPos+yHalf);
				polygon.addPoint(xPos+xLeft,  yPos+yHeight);
				polygon.addPoint(xPos,        yPos+yHeight);

				g.fillPolygon(polygon);
				g.setColor(c);
			}
			if(fillRight)
			{
				Color c = g.getColor();
				g.setColor(Color.lightGray);
				Polygon polygon=new Polygon();
				// xWidth+1 reaches one pixel into the next element, in the same way as the fill in
				// drawDouble.
				polygon.addPoint(xPos+xWidth+1,  yPos);
				polygon.addPoint(xPos+xRight,  yPos);
				polygon.addPoint(xPos+(xLeft+xRight)/2,        yPos+yHalf);
				polygon.addPoint(xPos+xRight,  yPos+yHeight);
				polygon.addPoint(xPos+xWidth+1,  yPos+yHeight);

				g.fillPolygon(polygon);
				g.setColor(c);
			}

			g.drawLine(xPos,        yPos,        xPos+xLeft,  yPos);            // from-left
			g.drawLine(xPos,        yPos+yHeight,xPos+xLeft,  yPos+yHeight);
			g.drawLine(xPos+xLeft,  yPos+yHeight,xPos+xRight, yPos);
			g.drawLine(xPos+xLeft,  yPos,        xPos+xRight, yPos+yHeight);
			g.drawLine(xPos+xRight, yPos,        xPos+xWidth, yPos);            // to-right
			g.drawLine(xPos+xRight, yPos+yHeight,xPos+xWidth, yPos+yHeight);
		}
		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	private int drawDoubleToLow(int xPos, int yPos,Graphics g,boolean fill)
	{
		if(g!=null)
		{
			if(fill)
			{
				Color c = g.getColor();
				g.setColor(Color.lightGray);
				Polygon polygon=new Polygon();
				polygon.addPoint(xPos,        yPos);
				polygon.addPoint(xPos+xLeft,  yPos);
				polygon.addPoint(xPos+xRight,  yPos+yHeight);
				polygon.addPoint(xPos,        yPos+yHeight);

				g.fillPolygon(polygon);
				g.setColor(c);
			}
			g.drawLine(xPos,        yPos+yHeight,   xPos+xWidth, yPos+yHeight); // bottom
			g.drawLine(xPos,        yPos,           xPos+xLeft,  yPos); // top
			g.drawLine(xPos+xLeft,  yPos,           xPos+xRight, yPos+yHeight);
		}
		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	private int drawDoubleToHigh(int xPos, int yPos,Graphics g,boolean fill)
	{
		if(g!=null)
		{
			if(fill)
			{
				Color c = g.getColor();
				g.setColor(Color.lightGray);
				Polygon polygon=new Polygon();
				polygon.addPoint(xPos,        yPos);
				polygon.addPoint(xPos+xRight, yPos);
				polygon.addPoint(xPos+xLeft,  yPos+yHeight);
				polygon.addPoint(xPos,        yPos+yHeight);

				g.fillPolygon(polygon);
				g.setColor(c);
			}

			g.drawLine(xPos,        yPos,           xPos+xWidth, yPos);         // top
			g.drawLine(xPos,        yPos+yHeight,   xPos+xLeft,  yPos+yHeight); // bottom
			g.drawLine(xPos+xLeft,  yPos+yHeight,   xPos+xRight, yPos);
		}
		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	private int drawLowToDouble(int xPos, int yPos,Graphics g,boolean fill)
	{
		if(g!=null)
		{
			if(fill)
			{
				Color c = g.getColor();
				g.setColor(Color.lightGray);
				Polygon polygon=new Polygon();
				polygon.addPoint(xPos+xWidth+1,        yPos);
				polygon.addPoint(xPos+xRight, yPos);
				polygon.addPoint(xPos+xLeft,  yPos+yHeight);
				polygon.addPoint(xPos+xWidth+1,        yPos+yHeight);

				g.fillPolygon(polygon);
				g.setColor(c);
			}
			g.drawLine(xPos,        yPos+yHeight,   xPos+xWidth, yPos+yHeight); // bottom in old data
			g.drawLine(xPos+xRight, yPos,           xPos+xWidth, yPos);         // top in old data
			g.drawLine(xPos+xLeft,  yPos+yHeight,   xPos+xRight, yPos);         // ramp
		}
		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	private int drawHighToDouble(int xPos, int yPos,Graphics g,boolean fill)
	{
		if(g!=null)
		{
			if(fill)
			{
				Color c = g.getColor();
				g.setColor(Color.lightGray);
				Polygon polygon=new Polygon();
				polygon.addPoint(xPos+xWidth+1,        yPos);
				polygon.addPoint(xPos+xLeft, yPos);
				polygon.addPoint(xPos+xRight,  yPos+yHeight);
				polygon.addPoint(xPos+xWidth+1,        yPos+yHeight);

				g.fillPolygon(polygon);
				g.setColor(c);
			}
			g.drawLine(xPos,        yPos,           xPos+xWidth, yPos); // top in old data
			g.drawLine(xPos+xRight, yPos+yHeight,   xPos+xWidth, yPos+yHeight); // bottom in old data
			g.drawLine(xPos+xLeft,  yPos,           xPos+xRight, yPos+yHeight); // ramp
		}
		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	// line in the middle of the window, not "tri-state" at all
	private int drawTristate(int xPos, int yPos,Graphics g)
	{
		if(g!=null)
		{
			g.drawLine(xPos,        yPos + yHalf,   xPos+xWidth, yPos + yHalf); 
		}
		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	private int drawTime(int xPos, int yPos,Graphics g)
	{
		if(g!=null)
		{
			// For example, xWidth 10 and yHeight 16 give circles at x+2, x+4 and x+6, each 2 by 3
			// pixels.
			int step  = (int)(xWidth/5f);
			
			int size   = (int)(xWidth*0.2f);
			int size_y = (int)(yHeight*0.2f);

			g.drawOval(xPos+step, yPos + yHalf, size, size_y);
			g.drawOval(xPos+step+step, yPos + yHalf, size, size_y);
			g.drawOval(xPos+step+step+step, yPos + yHalf, size, size_y);
		}
		return xWidth;
	}

	//-----------------------------------------------------------------------------------
	private int parseInt(String x)
	{
		int r=0;
		try 
		{
			// Empty text and values outside the int range also end up in the catch.
			r=Integer.parseInt(x);
		} 
		catch (NumberFormatException e) 
		{
			// malformed numbers count as 0
		}
		return r;
	}
	
} // end class

} // end class
