package menubar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import windows.FrequencyCalculator2Frame;
import windows.FrequencyCalculatorFrame;
import windows.SPIDebugInterfaceFrame;

/**
 * The main window's menu bar. It opens the frames that no block button opens.
 */
public class HeraMenuBar extends JMenuBar {
	/**
	 * Static, so every dialog can refresh a register row after it writes the register.
	 */
	public static SPIDebugInterfaceFrame spidebuginterfaceframe;
	public LoopFilterTool LFTool = new LoopFilterTool();

	JMenu tools = new JMenu("Tools");
	JMenuItem frequencyCalculator = new JMenuItem("Frequency Calculator (Output)");
	JMenuItem frequencyCalculator2 = new JMenuItem("Frequency Calculator (Output and Reference)");
	JMenuItem spiDebugInterface = new JMenuItem("SPI Debug Interface");

	public HeraMenuBar()
	{
		spidebuginterfaceframe = new SPIDebugInterfaceFrame();

		add(tools);

		tools.add(frequencyCalculator);
		frequencyCalculator.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				new FrequencyCalculatorFrame().setVisible(true);
			}
		});

		tools.add(frequencyCalculator2);
		frequencyCalculator2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				new FrequencyCalculator2Frame().setVisible(true);
			}
		});

		tools.add(spiDebugInterface);
		spiDebugInterface.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Not every write refreshes its row, so all rows are read again before showing.
				for (int i = 0; i < 9; i++) spidebuginterfaceframe.refreshRegister(i);
				spidebuginterfaceframe.setVisible(true);
			}
		});
	}
}
