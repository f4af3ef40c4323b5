/*
 * Bordered block for the diagram's aux output, titled AUX over OUT through Swing's HTML text; its
 * click does nothing, and the main window sizes it from getWidth and getLength.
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

public class AuxOutButton extends JButton{
	int width = 60, length = 38;
	public float InputAOB = 0, OutputAOB = 0;
	public AuxOutButton()
	{
		setMargin(new Insets(1,1,1,1));
		setText("<html><P ALIGN=center>AUX<br>OUT</html>");
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				
			}
		});
	}
	
	public Dimension getPreferredSize()
	{
		// Reports length across and width down, so 38 wide by 60 high.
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
