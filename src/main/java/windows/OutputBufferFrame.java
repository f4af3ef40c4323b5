/*
 * Edits one output buffer, whose number is passed to the constructor and used both as register
 * number and as port bit. Ok keeps bits 24:0 of that register and puts a format code in bits
 * 31:25, with pin modes in bits 27:26 and 29:28 for LVCMOS. It then writes the word back, sets the
 * termination port bit from the check box, refreshes that register's row in the SPI debug frame
 * and runs ButtonsUpdate. The pin lists are enabled only while LVCMOS is chosen, and a label shows
 * while termination is checked; Cancel and the close box only dispose the frame.
 */
package windows;

import renlalin.ButtonsUpdate;
import renlalin.MyPanel;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

import menubar.HeraMenuBar;

/**
 * Output buffer format of output bufferNo, register bufferNo bits 31:25, and its termination,
 * port 1 bit bufferNo. The pin modes apply to LVCMOS only.
 */
public class OutputBufferFrame extends JFrame
{
    MyPanel mainPanel = new MyPanel (170, 420);

    JLabel outputBufferLabel = new JLabel ("Output Buffer Type");

    JLabel positivePinLabel = new JLabel ("Pin P (LVCMOS)");

    JLabel negativePinLabel = new JLabel ("Pin N (LVCMOS)");

    /**
     * The order fixes the switch cases in the Ok handler: index 0 is LVCMOS and index 4 is
     * Disabled.
     */
    String[] outputTypes = {"LVCMOS", "LVPECL HS", "LVPECL", "LVDS", "Disabled"};

    /**
     * Position is the 2-bit pin mode code.
     */
    String[] pinModes = {"Non-Inverting", "Inverting", "Hi-Z", "Low"};

    public JComboBox outputBuffer = new JComboBox<String>(outputTypes);

    public JComboBox positivePinOutput = new JComboBox<String>(pinModes);

    public JComboBox negativePinOutput = new JComboBox<String>(pinModes);

    public JCheckBox enableOutputTermination = new JCheckBox ("Enable Output Termination");

    public JLabel resistor = new JLabel ("Termination resistor connected");

    JButton ok = new JButton("Ok");

    JButton cancel = new JButton("Cancel");

    /**
     * Serves as register number and port bit alike; the SPI debug frame's refreshRegister indexes
     * its 9 rows with it, so it has to stay within 0 to 8.
     */
    int bufferNo;

    public OutputBufferFrame (int name)
    {
        setTitle("Output Buffer " + name);

        bufferNo = name;

        mainPanel.setLayout(null);

        Insets insets = mainPanel.getInsets ();

        mainPanel.add (outputBufferLabel);
        outputBufferLabel.setBounds (20+insets.left, 15+insets.top, 150, 25);

        mainPanel.add (outputBuffer);
        outputBuffer.setBounds (20+insets.left, 35+insets.top, 130, 25);
        // JComboBox fires this listener when the selection is changed from code as well as by the
        // user, so presetting outputBuffer also enables or disables the pin lists.
        outputBuffer.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent evt)
            {
                positivePinOutput.setEnabled(outputBuffer.getSelectedIndex() == 0);
                negativePinOutput.setEnabled(outputBuffer.getSelectedIndex() == 0);
            }
        });

        mainPanel.add (positivePinLabel);
        positivePinLabel.setBounds (170+insets.left, 15+insets.top, 130, 25);

        mainPanel.add (positivePinOutput);
        positivePinOutput.setBounds (170+insets.left, 35+insets.top, 130, 25);

        mainPanel.add (negativePinLabel);
        negativePinLabel.setBounds (170+insets.left, 65+insets.top, 130, 25);

        mainPanel.add (negativePinOutput);
        negativePinOutput.setBounds (170+insets.left, 85+insets.top, 130, 25);

        mainPanel.add (enableOutputTermination);
        enableOutputTermination.setBounds (20+insets.left, 120+insets.top, 200, 25);
        // A check box fires action events on a click or doClick but not on setSelected, so the
        // label follows only the former.
        enableOutputTermination.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent evt)
            {
                resistor.setVisible(enableOutputTermination.isSelected());
            }
        });

        mainPanel.add (resistor);
        resistor.setBounds (220+insets.left, 120+insets.top, 190, 25);
        // Hidden at start to match the check box, which starts unchecked.
        resistor.setVisible(false);

        mainPanel.add(ok);
        ok.setBounds (320+insets.left, 20+insets.top, 80, 25);
        ok.addActionListener (new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                int tempLong = CDCExx005MainWindow.memory.readRegister(bufferNo);
                // Bits 31:25 take the format code; LVCMOS writes 0 there with the pin P mode in
                // bits 27:26 and the pin N mode in bits 29:28.
                tempLong &= 0x01FFFFFF;
                switch (outputBuffer.getSelectedIndex ())
                {
                    case 0:
                        // Example: pin P Inverting (1) and pin N Hi-Z (2) give 0x04000000 |
                        // 0x20000000 = 0x24000000, leaving bits 31:30 and 25 at 0.
                        tempLong |= (positivePinOutput.getSelectedIndex() << 26) | (negativePinOutput.getSelectedIndex() << 28);
                        break;
                    case 1:
                        // The other cases each OR a fixed 7-bit code into bits 31:25; a shift of
                        // 25 puts the code's bit 6 at bit 31.
                        tempLong |= 0x41 << 25;
                        break;
                    case 2:
                        tempLong |= 0x40 << 25;
                        break;
                    case 3:
                        tempLong |= 0x75 << 25;
                        break;
                    case 4:
                        tempLong |= 0x34 << 25;
                        break;
                }
                CDCExx005MainWindow.memory.writeRegister(bufferNo, tempLong);
                // The termination bit goes to port 1, not to the register, so the register refresh
                // below does not show it.
                CDCExx005MainWindow.memory.writeBitPort(bufferNo, 1, enableOutputTermination.isSelected());

                HeraMenuBar.spidebuginterfaceframe.refreshRegister(bufferNo);

                dispose();
                // ButtonsUpdate runs last, after both writes are done.
                new ButtonsUpdate ();
            }
        });

        mainPanel.add(cancel);
        cancel.setBounds (320+insets.left, 55+insets.top, 80, 25);
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                dispose();
            }
        });

        // Closing goes through Cancel, which leaves the register and the port untouched.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                cancel.doClick();
            }
        });

        add (mainPanel);
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        pack();
    }
}
