/*
 * Small bordered block used twice, after the PRI and SEC input buffers; its text is filled in
 * elsewhere and clicking it does nothing.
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

public class SimpleDividerButton extends JButton{
	/**
	 * The main window places it by getWidth, 40, and getLength, 30.
	 */
	int width = 40, length = 30;
	public float InputSDB = 0, OutputSDB = 0;
	public SimpleDividerButton()
	{
		setMargin(new Insets(1,1,1,1));
		// ButtonsUpdate sets the text to the divider mode: "HiZ", "/ 1" or "/ 2".
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				
			}
		});
	}
	
	public Dimension getPreferredSize()
	{
		// Reports 30 across by 40 down.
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
