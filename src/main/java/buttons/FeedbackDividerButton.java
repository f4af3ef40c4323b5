/*
 * Opens a feedback-divider settings frame, built once in the constructor and reused on every
 * click. Before showing it, the click loads the frame's two combo boxes from fields of register 6
 * in the main window's shared memory.
 */
package buttons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;

import windows.CDCExx005MainWindow;
import windows.FeedbackDividerFrame;

public class FeedbackDividerButton extends JButton {
	int width = 70, length = 38;
	public FeedbackDividerFrame f;
	public float InputFDB = 0, OutputFDB = 0;
	
	public FeedbackDividerButton()
	{
		setMargin(new Insets(1,1,1,1));
		String buttontext = "<html><P ALIGN=center> Feedback " + "<br>" + "Divider" + "<br>" + "</html>";
		setText(buttontext);
		
		f = new FeedbackDividerFrame();
		
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				long tempLong = CDCExx005MainWindow.memory.readRegister(6);
				// Bits 7 to 14 form an 8-bit code that is looked up in the frame's value table;
				// the first matching entry is selected, and with no match the earlier selection
				// stays.
				for (int i = 0; i < f.fbDividerRegisterValues.length; i++)
				{
					
					if (f.fbDividerRegisterValues[i] == (int)((tempLong & 0x007f80) >> 7))
					{
						f.fbDivider.setSelectedIndex(i);
						break;
					}
				}
				// Bits 17 to 19 give 0 to 7 and are used as the index directly, except 7, which is
				// also mapped to index 6; for example 0x0E0000 yields 7 and selects 6.
				if((int)((tempLong & 0x0e0000) >> 17) == 7)
					f.bypassDivider.setSelectedIndex(6);
				else
					f.bypassDivider.setSelectedIndex((int)((tempLong & 0xe0000) >> 17));
				
				f.setVisible(true);
			}
		});
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(length, width);
	}
	
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
	}
	
	public int getLength()
	{
		return length;
	}
	
	public int getWidth()
	{
		return width;
	}
}
