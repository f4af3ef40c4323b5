/*
 * Lets the user pick an input divider with a slider and, on Ok, packs it into an 8-bit field of
 * register 5 by read, mask and write. It then refreshes that row of the SPI debug frame and runs
 * ButtonsUpdate so the rest of the window follows. The label tracks the slider as it moves; Cancel
 * and the close box only dispose the frame.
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import menubar.HeraMenuBar;

/**
 * Sets the input divider, 1 to 256, stored as divider - 1 in register 5 bits 25:18.
 */
public class InputDividerFrame extends JFrame
{
    MyPanel mainPanel = new MyPanel (110, 420);

    JLabel dividerLabel = new JLabel ("Input Divider: 1");

    /**
     * The range 1 to 256 becomes 0 to 255 once 1 is subtracted, so every slider value fits the
     * 8-bit field.
     */
    public JSlider dividerSlider = new JSlider (1, 256, 1);

    JButton ok = new JButton("Ok");

    JButton cancel = new JButton("Cancel");

    public InputDividerFrame (String title)
    {
        setTitle(title);

        mainPanel.setLayout(null);

        Insets insets = mainPanel.getInsets ();

        mainPanel.add (dividerLabel);
        dividerLabel.setBounds (20+insets.left, 20+insets.top, 200, 25);

        mainPanel.add (dividerSlider);
        dividerSlider.setBounds (20+insets.left, 50+insets.top, 280, 25);
        dividerSlider.addChangeListener (new ChangeListener() {
            public void stateChanged(ChangeEvent evt)
            {
                dividerLabel.setText("Input Divider: " + dividerSlider.getValue());
            }
        });

        mainPanel.add(ok);
        ok.setBounds (320+insets.left, 20+insets.top, 80, 25);
        ok.addActionListener (new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                int tempLong = CDCExx005MainWindow.memory.readRegister(5);
                // Clearing the field first keeps old divider bits from being ORed into the new
                // value; all other bits of the word are kept.
                tempLong &= ~0x03FC0000;
                // Example: divider 4 stores 3 << 18 = 0x000C0000; divider 256 stores 255 << 18 =
                // 0x03FC0000, the whole mask.
                tempLong |= (dividerSlider.getValue() - 1) << 18;
                CDCExx005MainWindow.memory.writeRegister(5, tempLong);

                HeraMenuBar.spidebuginterfaceframe.refreshRegister(5);

                dispose();
                // ButtonsUpdate is created only after the register write, so it works from the new
                // divider.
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

        // Closing goes through Cancel, which leaves the register untouched.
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
