package renlalin;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Panel with a fixed preferred size. As with the buttons, width is the vertical size and length
 * the horizontal one: MyPanel(100, 260) is 260 wide by 100 high.
 */
public class MyPanel extends JPanel{
	int width, length;

	public MyPanel(int width, int length)
	{
		this.width = width;
		this.length = length;
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(length, width);
	}
}
