/*
 * Smart mux block whose click copies the mux code, the clock select and delay bits and the
 * reference divider from the register memory into its dialog, then shows it. The dialog is built
 * once here and reused, so each opening starts from the stored registers.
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
import windows.SmartMuxFrame;

public class SmartMuxButton extends JButton{
	int width = 70, length = 110;
	public SmartMuxFrame f;
	public float PriInputSMB = 0, SecInputSMB = 0, AuxInputSMB = 0, OutputSMB = 0;
	public SmartMuxButton()
	{
		setMargin(new Insets(1,1,1,1));
		setText("<html><P ALIGN=center>Smart<br>MUX</html>");
		f = new SmartMuxFrame();
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Register 5 bits 8:6 hold the codes that the frame's Ok writes: 1, 2, 4, 3 and 7 are list
				// indexes 0 to 4. Any other code leaves the selection as it was.
				switch ((CDCExx005MainWindow.memory.readRegister(5) & 0x1c0) >> 6) {
					case 1: f.smartMUXSetting.setSelectedIndex(0); break;
					case 2: f.smartMUXSetting.setSelectedIndex(1); break;
					case 4: f.smartMUXSetting.setSelectedIndex(2); break;
					case 3: f.smartMUXSetting.setSelectedIndex(3); break;
					case 7: f.smartMUXSetting.setSelectedIndex(4); break;
				}
				// Register 5 data bit 5, which is word bit 9, as readBitRegister adds 4.
				f.eeclksel.setSelected(CDCExx005MainWindow.memory.readBitRegister(5, 5));
				// Data bit 25 of register 7; the next line takes bit 23 of the same register.
				f.selDel1.setSelected(CDCExx005MainWindow.memory.readBitRegister(25, 7));
				f.selDel2.setSelected(CDCExx005MainWindow.memory.readBitRegister(23, 7));
				// Divider index bits 1:0 are register 2 bits 5:4, and bit 2 is register 3 bit 4.
				f.referenceDividerSetting.setSelectedIndex(((CDCExx005MainWindow.memory.readRegister(3) & 0x10) >> 2)
						+ ((CDCExx005MainWindow.memory.readRegister(2) & 0x30) >> 4));

				// The divider index above runs 0 to 7: register 3 word bit 4 set and register 2
				// bits 5:4 at 01 give 4 + 1 = 5.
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
