/*
 * VCO block that shows the one VCO dialog on click without reloading its controls, so the dialog
 * keeps whatever it last held.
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

import windows.VCOFrame;

public class VCOButton extends JButton{
	int width = 70, length = 38;
	/**
	 * Static, so ButtonsUpdate reads the auto VCO setting without a button at hand.
	 */
	public static VCOFrame f;
	public float OutputVCOB = 0;
	public VCOButton()
	{
		setMargin(new Insets(1,1,1,1));
		setText("VCO");
		// Each new button replaces the static dialog; the main window builds just one, so
		// ButtonsUpdate reads that button's dialog.
		f = new VCOFrame();
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {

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
