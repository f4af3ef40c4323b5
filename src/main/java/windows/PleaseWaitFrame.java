/*
 * A small fixed-size frame with one label saying the Loop Filter Tool is loading; LoopFilterFrame
 * shows it while launching that tool.
 */
package windows;

import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PleaseWaitFrame extends JFrame
{
	private static final long serialVersionUID = 1L;
	private JPanel jPleaseWait_ContentPane = null;
	private JLabel jPleaseWait_Label = null;

	public PleaseWaitFrame()
	{
		super();
		initialize();
	}

	private void initialize()
	{
		this.setSize(300, 116);
		this.setContentPane(getJPleaseWait_ContentPane());
		this.setTitle("Please Wait...");
	}

	private JPanel getJPleaseWait_ContentPane()
	{
		// Builds the panel and label on the first call only; later calls return the same panel.
		if (jPleaseWait_ContentPane == null)
		{
			jPleaseWait_Label = new JLabel();
			jPleaseWait_Label.setText("Please wait, the Loop Filter Tool is loading.");
			jPleaseWait_Label.setBounds(new Rectangle(24, 30, 244, 16));
			jPleaseWait_ContentPane = new JPanel();
			jPleaseWait_ContentPane.setLayout(null);
			jPleaseWait_ContentPane.add(jPleaseWait_Label, null);
		}
		
		return jPleaseWait_ContentPane;
	}
}
