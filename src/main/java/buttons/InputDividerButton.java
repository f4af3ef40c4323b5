/*
 * Opens an input-divider settings frame, created once with its title and reused, after setting its
 * slider from register 5 of the main window's shared memory.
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
import windows.InputDividerFrame;

public class InputDividerButton extends JButton{
	int width = 70, length = 38;
	public float InputIDB = 0, OutputIDB = 0;
	public InputDividerFrame f;
	public InputDividerButton()
	{
		setMargin(new Insets(1,1,1,1));
		String buttontext = "<html><P ALIGN=center> Input " + "<br>" + "Divider" + "<br>" + "</html>";
		setText(buttontext);	
		f = new InputDividerFrame("Input Divider Settings");	
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));		
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				
				long tempLong = CDCExx005MainWindow.memory.readRegister(5);
				
				// Bits 18 to 25 hold an 8-bit field from 0 to 255, shown one higher on the slider
				// as 1 to 256; a field of 0 puts the slider at 1.
				f.dividerSlider.setValue((int) ( (tempLong & 0x03fc0000) >> 18) + 1);
				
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
