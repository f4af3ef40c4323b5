/*
 * Creates an icon button for one numbered output buffer. The number chooses the image files, the
 * register that is read and the port bit, and each click loads that buffer's settings into the
 * button's own frame before showing it. Mode bits (26, n) and (27, n) pick one of two paths. When
 * both are clear, the mode combo is set to its first entry and the two pin-output combos are
 * filled. Otherwise the pin combos are disabled and the mode entry is decoded from the register's
 * top seven bits.
 */
package buttons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import windows.CDCExx005MainWindow;
import windows.OutputBufferFrame;

public class OutputBufferButton extends JButton{
	public int width = 52;
	int length = 60;
	int bufferNo;
	public OutputBufferFrame f;
	public float InputOBB = 0, OutputOBB = 0;
	public Icon imageButton, imageRolloverButton, imagePressedButton;
	public OutputBufferButton(int name)
	{
		// bufferNo serves as the register number for the reads below and as the bit index on port
		// 1.
		bufferNo = name;	
		imageButton = new ImageIcon("Images/OutputBuffer" + name +  "Unpressed.png");		
		imageRolloverButton = new ImageIcon("Images/OutputBuffer" + name +  "Scrolled.png");		
		imagePressedButton = new ImageIcon("Images/OutputBuffer" + name +  "Pressed.png");
		
		setFocusPainted(false);
		setIcon(imageButton);
		setRolloverEnabled(true);
		setRolloverIcon(imageRolloverButton);
		setPressedIcon(imagePressedButton);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setMargin(new Insets(1,1,1,1));
		
		f = new OutputBufferFrame(name);
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				
				if((!CDCExx005MainWindow.memory.readBitRegister(26, bufferNo))&(!CDCExx005MainWindow.memory.readBitRegister(27, bufferNo)))
				{
				
					f.outputBuffer.setSelectedIndex(0);
					f.positivePinOutput.setEnabled(true);
					f.negativePinOutput.setEnabled(true);
				
					long tempLong = CDCExx005MainWindow.memory.readRegister(bufferNo);
					// Bits 26 and 27 select the positive-pin entry and bits 28 and 29 the
					// negative-pin entry; each value from 0 to 3 is used directly as the index.
					switch ((int)((tempLong & 0x0c000000) >> 26)){
						 case 0 :
							 f.positivePinOutput.setSelectedIndex(0); break;
						 case 1:
							 f.positivePinOutput.setSelectedIndex(1); break;
						 case 2:
							 f.positivePinOutput.setSelectedIndex(2); break;
							 
						 case 3:
							 f.positivePinOutput.setSelectedIndex(3); break;
							 
						
				}
			
				
				
				
				switch ((int)((tempLong & 0x30000000) >> 28)){
					 case 0 :
						 f.negativePinOutput.setSelectedIndex(0); break;
					 case 1:
						 f.negativePinOutput.setSelectedIndex(1); break;
					 case 2:
						 f.negativePinOutput.setSelectedIndex(2); break;
						 
					 case 3:
						 f.negativePinOutput.setSelectedIndex(3); break;
						 
					
				}
			}
				else
				{
					f.positivePinOutput.setEnabled(false);
					f.negativePinOutput.setEnabled(false);
					int tempLong = CDCExx005MainWindow.memory.readRegister(bufferNo);
					// In an int, the mask keeps bits 25 to 31 and the shift is signed, so a set
					// top bit gives a negative result: top bits 1000000 give -64, and 0110100
					// gives 52. Values outside the listed cases leave the selection unchanged.
					switch (((tempLong & 0xfe000000) >> 25)){
						 case -64 :
							 f.outputBuffer.setSelectedIndex(2); break;
						 case -63:
							 f.outputBuffer.setSelectedIndex(1); break;
						 case -12 :
							 f.outputBuffer.setSelectedIndex(3); break;
						 case -11 :
							 f.outputBuffer.setSelectedIndex(3); break;		 
						 case 52:
							 f.outputBuffer.setSelectedIndex(4); break;							 		
				      }
				
				}
				
				// Port 1 bit bufferNo sets the termination checkbox and the resistor's
				// visibility together.
				if(CDCExx005MainWindow.memory.readBitPort(bufferNo, 1)) 
				{
					f.enableOutputTermination.setSelected(true);
					f.resistor.setVisible(true);
				}
				else
				{
					f.enableOutputTermination.setSelected(false);
					f.resistor.setVisible(false);
				}
				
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
