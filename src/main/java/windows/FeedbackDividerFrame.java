/*
 * Dialog whose Ok clears both divider fields of register 6, fills them from the two lists, writes
 * the word to the board through the register memory, refreshes the SPI debug row and reruns
 * ButtonsUpdate; Cancel and closing only dispose it. It sets no selection itself, so whatever
 * opens it decides what the lists show.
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
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

import menubar.HeraMenuBar;

/**
 * Sets the feedback divider, register 6 bits 14:7, and the bypass divider, register 6 bits 19:17.
 */
public class FeedbackDividerFrame extends JFrame
{
    MyPanel mainPanel = new MyPanel (130, 320);

    JLabel fbDividerLabel = new JLabel ("Feedback Divider");

    JLabel bypassDividerLabel = new JLabel ("Bypass Divider");

    /**
     * The datasheet's feedback divider values; entry i is written as fbDividerRegisterValues[i].
     */
    public static String[] fbDividerValues = {
        "8", "12", "16", "20", "24", "32", "36", "40", "48", "56", "60", "64", "72", "80",
        "84", "96", "100", "108", "112", "120", "128", "140", "144", "160", "168", "180", "192", "200",
        "216", "224", "240", "252", "256", "280", "288", "300", "320", "336", "360", "384", "392", "400",
        "420", "432", "448", "480", "500", "504", "512", "560", "576", "588", "600", "640", "672", "700",
        "720", "768", "784", "800", "840", "896", "960", "980", "1024", "1120", "1280"};

    /**
     * Index-aligned with fbDividerValues, 67 entries each, so a new value needs its code at the
     * same place; every code fits the 8-bit field.
     */
    public int[] fbDividerRegisterValues = {
        0x00, 0x01, 0x02, 0x03, 0x05, 0x06, 0x09, 0x07, 0x0A, 0x18, 0x0B, 0x0E,
        0x15, 0x0F, 0x19, 0x16, 0x13, 0x49, 0x1A, 0x17, 0x1E, 0x1B, 0x35, 0x1F,
        0x39, 0x4B, 0x36, 0x33, 0x55, 0x3A, 0x37, 0x59, 0x3E, 0x3B, 0x56, 0x53,
        0x3F, 0x5A, 0x57, 0x5E, 0xD8, 0x73, 0x5B, 0xB5, 0x7A, 0x5F, 0x93, 0xB9,
        0x7E, 0x7B, 0xB6, 0xD9, 0x97, 0x7F, 0xBA, 0x9B, 0xB7, 0xBE, 0xDA, 0x9F,
        0xBB, 0xDE, 0xBF, 0xDB, 0xFE, 0xDF, 0xFF};

    /**
     * Index i is written as code i, except "Disabled" (index 6), which is written as 7.
     */
    public static String[] bypassDividerValues = {"2", "5", "8", "10", "16", "20", "Disabled"};

    public JComboBox fbDivider = new JComboBox<String>(fbDividerValues);

    public JComboBox bypassDivider = new JComboBox<String>(bypassDividerValues);

    JButton ok = new JButton("Ok");

    JButton cancel = new JButton("Cancel");

    public FeedbackDividerFrame ()
    {
        setTitle("Feedback Divider Settings");

        mainPanel.setLayout(null);

        Insets insets = mainPanel.getInsets ();

        mainPanel.add (fbDividerLabel);
        fbDividerLabel.setBounds (20+insets.left, 20+insets.top, 150, 25);

        mainPanel.add (fbDivider);
        fbDivider.setBounds (20+insets.left, 40+insets.top, 100, 25);

        mainPanel.add (bypassDividerLabel);
        bypassDividerLabel.setBounds (20+insets.left, 70+insets.top, 150, 25);

        mainPanel.add (bypassDivider);
        bypassDivider.setBounds (20+insets.left, 90+insets.top, 100, 25);

        mainPanel.add(ok);
        ok.setBounds (220+insets.left, 20+insets.top, 80, 25);
        ok.addActionListener (new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                int tempLong = CDCExx005MainWindow.memory.readRegister(6);
                // 0x000E7F80 covers bits 19:17 and 14:7; clearing them first keeps old bits from
                // mixing into the new codes.
                tempLong &= ~0x000E7F80;
                // For 48, index 8, code 0x0A is shifted to 0x500.
                tempLong |= fbDividerRegisterValues[fbDivider.getSelectedIndex()] << 7;
                // Index 6 would shift to 6, so Disabled is written as 7, giving 0xE0000; 10, index
                // 3, gives 0x60000.
                if (bypassDivider.getSelectedIndex() == 6)
                    tempLong |= 7 << 17;
                else
                    tempLong |= bypassDivider.getSelectedIndex() << 17;
                // writeRegister stores the word and sends it to the board.
                CDCExx005MainWindow.memory.writeRegister(6, tempLong);

                // Keeps the SPI debug row in step with the word just written.
                HeraMenuBar.spidebuginterfaceframe.refreshRegister(6);

                // Disposed, not destroyed: a later setVisible shows the same frame with its lists
                // as they were left.
                dispose();
                // Run after the write so the recomputed labels use the new dividers.
                new ButtonsUpdate ();
            }
        });

        mainPanel.add(cancel);
        cancel.setBounds (220+insets.left, 55+insets.top, 80, 25);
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
        // Window closing does nothing by itself; the listener above turns it into Cancel.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        pack();
    }
}
