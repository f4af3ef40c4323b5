/*
 * Creates an icon button whose image files are chosen by the name argument. Each click copies
 * configuration bits from the main window's shared register memory into the input-buffer frame
 * held statically by the main window, then shows it. Because that frame belongs to the main
 * window, every button of this type fills and shows the same frame. The button only reads memory
 * and writes nothing back.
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

import windows.CDCExx005MainWindow;

public class InputBufferButton extends JButton{
	int width = 36, length = 41;
	public float InputIBB = 0, OutputIBB = 0;
	
	public InputBufferButton(String name)
	{	

		// The name is placed between the fixed prefix and the state suffix, so a name of "X" loads
		// InputBufferXUnpressed.png and its two siblings; ImageIcon does not throw here if a file
		// is missing.
		Icon imageButton = new ImageIcon("Images/InputBuffer" + name +  "Unpressed.png");		
		Icon imageRolloverButton = new ImageIcon("Images/InputBuffer" + name +  "Scrolled.png");		
		Icon imagePressedButton = new ImageIcon("Images/InputBuffer" + name +  "Pressed.png");
		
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
				
				// Each single-bit flag maps to index 1 when set and 0 when clear; all come from
				// register 5 except the secondary termination, which reads (12, 6).
				if(CDCExx005MainWindow.memory.readBitRegister(9, 5)) CDCExx005MainWindow.f.primaryInputBuffer.setSelectedIndex(1);
				else CDCExx005MainWindow.f.primaryInputBuffer.setSelectedIndex(0);
				
				if(CDCExx005MainWindow.memory.readBitRegister(8, 5)) CDCExx005MainWindow.f.priInputBufferTermination.setSelectedIndex(1);
				else CDCExx005MainWindow.f.priInputBufferTermination.setSelectedIndex(0);
				
				if(CDCExx005MainWindow.memory.readBitRegister(10, 5)) CDCExx005MainWindow.f.secondaryInputBuffer.setSelectedIndex(1);
				else CDCExx005MainWindow.f.secondaryInputBuffer.setSelectedIndex(0);
				
				if(CDCExx005MainWindow.memory.readBitRegister(12, 6)) CDCExx005MainWindow.f.secInputBufferTermination.setSelectedIndex(1);
				else CDCExx005MainWindow.f.secInputBufferTermination.setSelectedIndex(0);
				
				if(CDCExx005MainWindow.memory.readBitRegister(7, 5)) CDCExx005MainWindow.f.inputBufferHysterisis.setSelectedIndex(1);
				else CDCExx005MainWindow.f.inputBufferHysterisis.setSelectedIndex(0);
				
				if(CDCExx005MainWindow.memory.readBitRegister(11, 5)) CDCExx005MainWindow.f.failSaveMode.setSelectedIndex(1);
				else CDCExx005MainWindow.f.failSaveMode.setSelectedIndex(0);
				
				// Two select bits pick one of three entries: both clear gives 0, both set gives 2
				// and exactly one set gives 1. The non-short-circuit & makes both reads happen
				// every time.
				if((!CDCExx005MainWindow.memory.readBitRegister(0, 5)) & (!CDCExx005MainWindow.memory.readBitRegister(1, 5))) CDCExx005MainWindow.f.inputBufferSelect.setSelectedIndex(0);
				
				else if(CDCExx005MainWindow.memory.readBitRegister(0, 5) & CDCExx005MainWindow.memory.readBitRegister(1, 5)) CDCExx005MainWindow.f.inputBufferSelect.setSelectedIndex(2);
				else CDCExx005MainWindow.f.inputBufferSelect.setSelectedIndex(1);
				
				if(CDCExx005MainWindow.memory.readBitRegister(6, 5)) CDCExx005MainWindow.f.ACDCTermination.setSelectedIndex(1);
				else CDCExx005MainWindow.f.ACDCTermination.setSelectedIndex(0);
				
				
				// Shown only after every control has been set, so it opens already holding the
				// current register values.
				CDCExx005MainWindow.f.setVisible(true);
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
