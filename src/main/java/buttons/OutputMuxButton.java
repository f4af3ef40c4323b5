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

import windows.CDCExx005MainWindow;
import windows.OutputMuxFrame;

public class OutputMuxButton extends JButton{
	int width = 40, length = 60;
	/**
	 * The mux number is the register read on each click and the output it feeds.
	 */
	int muxNo;
	/**
	 * Register bits 9:8 hold the source codes 0 to 3 (PRI, SMART MUX, SEC, VCO); this gives their
	 * index in the frame's list, which is also the image number less one.
	 */
	int[] sourceIndex = {0, 2, 1, 3};
	public OutputMuxFrame f;
	public float PriInputOMB = 0, SecInputOMB = 0, SmartMuxInputOMB = 0, VcoInputOMB = 0, OutputOMB = 0;
	public OutputMuxButton(int name)
	{
		muxNo = name;
		int image = 1 + sourceIndex[(CDCExx005MainWindow.memory.readRegister(name) & 0x300) >> 8];
		Icon imageButton = new ImageIcon("Images/OutputMux" + image +  "Unpressed.png");		
		Icon imageRolloverButton = new ImageIcon("Images/OutputMux" + image +  "Scrolled.png");		
		Icon imagePressedButton = new ImageIcon("Images/OutputMux" + image +  "Pressed.png");
		
		setFocusPainted(false);
		setIcon(imageButton);
		setRolloverEnabled(true);
		setRolloverIcon(imageRolloverButton);
		setPressedIcon(imagePressedButton);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setMargin(new Insets(1,1,1,1));
		
		f = new OutputMuxFrame(name);
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				f.outputMUX.setSelectedIndex(sourceIndex[(CDCExx005MainWindow.memory.readRegister(muxNo) & 0x300) >> 8]);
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
