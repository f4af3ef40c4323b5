/*
 * Prescaler block whose click maps the register 6 divider code onto the dialog's list before
 * showing it, so the dialog opens on what the memory holds.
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
import windows.PrescalerFrame;

public class PrescalerButton extends JButton{
	int width = 70, length = 38;
	public PrescalerFrame f;
	public float OutputPB = 0;
	public PrescalerButton()
	{
		setMargin(new Insets(1,1,1,1));
		setText("Prescaler");
		f = new PrescalerFrame();
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Register 6 bits 6:5 hold 3, 1, 2 or 0 for the list entries "2" to "5".
				switch ((CDCExx005MainWindow.memory.readRegister(6) & 0x60) >> 5) {
					// These are word bits, read with readRegister, not data bits. The four cases
					// cover every two-bit code, so a selection is always made; the initial word
					// 0x04BE19A6 gives code 1, entry 1.
					case 3: f.prescalerDivider.setSelectedIndex(0); break;
					case 1: f.prescalerDivider.setSelectedIndex(1); break;
					case 2: f.prescalerDivider.setSelectedIndex(2); break;
					case 0: f.prescalerDivider.setSelectedIndex(3); break;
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
