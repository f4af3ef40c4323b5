/*
 * Opens the loop filter frame after syncing it with register memory. The external-components
 * checkbox decides which component controls and which schematic image are shown, and register 7
 * supplies the selected index of each component combo.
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
import windows.LoopFilterFrame;

public class LoopFilterButton extends JButton{
	int width = 70, length = 76;
	/**
	 * Static, so each constructor call replaces the frame that all instances share.
	 */
	public static LoopFilterFrame f;
	
	public LoopFilterButton()
	{
		setMargin(new Insets(1,1,1,1));
		setText("Loop Filter");
		f = new LoopFilterFrame();
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));
		
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				
				// The checkbox follows (26, 6), and the component visibility, combo state and image
				// below follow the checkbox.
				if(CDCExx005MainWindow.memory.readBitRegister(26, 6)) f.externalComponents.setSelected(true);
				else{
					f.externalComponents.setSelected(false);
				}
				
				if(f.externalComponents.isSelected())
				{
					// External mode shows c4, r4 and c5 and locks c1, c2 and r2; internal mode
					// reverses both and swaps the image.
					f.c4.setVisible(true);
					f.r4.setVisible(true);
					f.c5.setVisible(true);
					f.c2.setEnabled(false);
					f.r2.setEnabled(false);
					f.c1.setEnabled(false);
					f.InternalImage.setVisible(false);
					f.ExternalImage.setVisible(true);
				}
				else{
					f.c4.setVisible(false);
					f.r4.setVisible(false);
					f.c5.setVisible(false);
					f.c2.setEnabled(true);
					f.r2.setEnabled(true);
					f.c1.setEnabled(true);
					f.InternalImage.setVisible(true);
					f.ExternalImage.setVisible(false);
				}
				
				long tempLong = CDCExx005MainWindow.memory.readRegister(7);
				
				
				// c1 comes from bits 14 to 18 and c2 from bits 4 to 8, each 0 to 31; c3, from bits
				// 19 to 22, is 0 to 15.
				f.c1.setSelectedIndex((int)((tempLong & 0x07c000) >> 14));
				f.c2.setSelectedIndex((int)(tempLong & 0x0001f0)>>4);
				// r2 and r3 are stored inverted in the register
				f.r2.setSelectedIndex((int)(~((tempLong & 0x003e00) >> 9)&0x0001f));
				f.r3.setSelectedIndex((int)(~((tempLong & 0x01800000) >> 23)&0x003));
				f.c3.setSelectedIndex((int)(tempLong & 0x780000) >> 19);
				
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
