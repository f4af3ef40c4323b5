/*
 * Sets up a text button that runs a calibration sequence through the register memory shared by the
 * main window. It then shows the resulting calibration word and refreshes the SPI debug frame's
 * view of register 6.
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

import menubar.HeraMenuBar;

import windows.CDCExx005MainWindow;

public class CalibrateButton extends JButton{
	int width = 99, length = 40;
	
	public CalibrateButton()
	{
		setMargin(new Insets(1,1,1,1));
		setText("Calibrate");
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Raise (22, 6) and clear (23, 6) first; the check below then reads (22, 6) back
				// through readBitRegisterFromEVM rather than readBitRegister.
				CDCExx005MainWindow.memory.writeBitRegister(22, 6, true);
				CDCExx005MainWindow.memory.writeBitRegister(23, 6, false);
				
					if(CDCExx005MainWindow.memory.readBitRegisterFromEVM(22, 6))			
					{
						// When the read-back is set, (27, 6) is pulsed high while (22, 6) goes
						// low, high and is finally left low, in exactly this order of five writes.
						CDCExx005MainWindow.memory.writeBitRegister(22, 6, false);
						CDCExx005MainWindow.memory.writeBitRegister(27, 6, true);
						CDCExx005MainWindow.memory.writeBitRegister(22, 6, true);
						CDCExx005MainWindow.memory.writeBitRegister(27, 6, false);
						CDCExx005MainWindow.memory.writeBitRegister(22, 6, false);
					}
				
				// Keeps bits 4 to 9 of register 8, a value from 0 to 63; for example 0x2A5 masks
				// to 0x2A0 and shifts to 42.
				CDCExx005MainWindow.CalibrationWord.setText("" + ((0x3f0 & CDCExx005MainWindow.memory.readRegisterFromEVM(8))>>4));
				HeraMenuBar.spidebuginterfaceframe.refreshRegister(6);
				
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
