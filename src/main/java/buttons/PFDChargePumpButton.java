/*
 * Block for the PFD and charge pump that, on each click, loads its settings dialog from the
 * register memory and then shows it, so the dialog opens on the stored values rather than on any
 * edit that was never saved.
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
import windows.PFDChargePumpFrame;

public class PFDChargePumpButton extends JButton{
	int width = 70, length = 60;
	public PFDChargePumpFrame f;
	public float IDInputPCP = 0, FDInputPCP = 0;
	public PFDChargePumpButton()
	{
		setMargin(new Insets(1,1,1,1));
		setText("<html><P ALIGN=center>PFD /<br>Charge<br>Pump</html>");
		f = new PFDChargePumpFrame();
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// (21, 7) is set when the PFD and charge pump are disabled.
				f.enablePFDChargePump.setSelected(!CDCExx005MainWindow.memory.readBitRegister(21, 7));
				// Register 6 data bit 21 picks wide when set and narrow when clear.
				if(CDCExx005MainWindow.memory.readBitRegister(21, 6)) f.wide.setSelected(true);
				else f.narrow.setSelected(true);
				// Register 6 word bits 23:20 give a current index from 0 to 15; the initial word
				// 0x04BE19A6 gives 11.
				f.pumpCurrent.setSelectedIndex((CDCExx005MainWindow.memory.readRegister(6) & 0xF00000) >> 20);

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
