/*
 * Builds a fixed-size, icon-only button whose normal, rollover and pressed looks come from three
 * images in the Images folder, with the focus ring, border and content fill left unpainted.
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

public class AUXInputButton extends JButton{
	int width = 30, length = 35;
	public float InputAIB = 0, OutputAIB = 0;
	public AUXInputButton()
	{	
		Icon imageButton = new ImageIcon("Images/InputAUXUnpressed.png");		
		Icon imageRolloverButton = new ImageIcon("Images/InputAUXScrolled.png");		
		Icon imagePressedButton = new ImageIcon("Images/InputAUXPressed.png");
		
		setFocusPainted(false);
		setIcon(imageButton);
		setRolloverEnabled(true);
		setRolloverIcon(imageRolloverButton);
		setPressedIcon(imagePressedButton);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setMargin(new Insets(1,1,1,1));
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				
			}
		});
	}
	
	public int getLength()
	{
		return length;
	}
	
	/**
	 * Uses length as the horizontal size and width as the vertical one, so the preferred size is
	 * 35 by 30.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(length, width);
	}
	
	/**
	 * Returns the fixed field instead of the width the layout gave the component.
	 */
	public int getWidth()
	{
		return width;
	}
	
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
	}
	
}
