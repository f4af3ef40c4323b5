/*
 * Opens a lock settings frame, built once and reused, after loading its lock selection and its
 * analog or digital choice from register 5 of the main window's shared memory.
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
import windows.LockFrame;

public class LockButton extends JButton{
	int width = 47, length = 25;
	LockFrame f;
	public LockButton()
	{
		setMargin(new Insets(1,1,1,1));
		setText("Lock");
		f = new LockFrame();
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				long tempLong = CDCExx005MainWindow.memory.readRegister(5);
				// Bits 26 to 29 give 0 to 15, boxed to an Integer and matched against the combo
				// items; an uneditable combo ignores a value it does not contain.
				f.selectLock.setSelectedItem((int)((tempLong & 0x3c000000) >> 26));
				// (27, 5) set picks analog; clear picks digital.
				if(CDCExx005MainWindow.memory.readBitRegister(27, 5)) f.analog.setSelected(true);
				else
				{
					f.digital.setSelected(true);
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
