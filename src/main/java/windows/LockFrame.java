/*
 * Edits two PLL lock settings in register 5: a 4-bit lock detect window chosen from a list and a
 * lock detect type chosen with two radio buttons. Ok rewrites the window field by read, mask and
 * write, then sets or clears the type bit, and refreshes the register 5 row of the SPI debug
 * frame. Cancel and the close box only dispose the frame.
 */
package windows;

import renlalin.MyPanel;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import menubar.HeraMenuBar;

/**
 * Sets the PLL lock detect window, register 5 bits 29:26, and the lock detect type, (27, 5).
 */
public class LockFrame extends JFrame
{
    MyPanel mainPanel = new MyPanel (130, 420);

    MyPanel lockTypePanel = new MyPanel (100, 170);

    JLabel selectLockLabel = new JLabel ("Lock Detect Window");

    /**
     * Holds the Integers 0 to 15, which LockButton selects by item.
     */
    public JComboBox<Integer> selectLock = new JComboBox<Integer>();

    /**
     * The group lets at most one of the two radio buttons be on; neither is selected until one is
     * clicked or set from code.
     */
    ButtonGroup lockType = new ButtonGroup ();

    public JRadioButton analog = new JRadioButton ("Analog");

    public JRadioButton digital = new JRadioButton ("Digital");

    JButton ok = new JButton("Ok");

    JButton cancel = new JButton("Cancel");

    public LockFrame ()
    {
        setTitle("Lock Settings");

        mainPanel.setLayout(null);

        Insets insets = mainPanel.getInsets ();

        mainPanel.add (selectLockLabel);
        selectLockLabel.setBounds (20+insets.left, 20+insets.top, 150, 25);

        // Items are added in order 0 to 15, so each item's index equals its value and the Ok
        // handler can shift the index directly.
        for (int i = 0; i < 16; i++)
        {
            selectLock.addItem(i);
        }
        mainPanel.add (selectLock);
        selectLock.setBounds (20+insets.left, 45+insets.top, 80, 25);

        lockTypePanel.setLayout(null);
        Insets insetsType = lockTypePanel.getInsets();
        lockTypePanel.setBorder(BorderFactory.createTitledBorder("Lock Detect Type"));

        mainPanel.add(lockTypePanel);
        lockTypePanel.setBounds(140+insets.left, 15+insets.top, 150, 95);

        lockType.add(analog);
        lockTypePanel.add(analog);
        analog.setBounds(10+insetsType.left, 25+insetsType.top, 120, 25);

        lockType.add(digital);
        lockTypePanel.add(digital);
        digital.setBounds(10+insetsType.left, 55+insetsType.top, 120, 25);

        mainPanel.add(ok);
        ok.setBounds (320+insets.left, 20+insets.top, 80, 25);
        ok.addActionListener (new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                int tempLong = CDCExx005MainWindow.memory.readRegister(5);
                // 0x3C000000 covers bits 29:26; clearing them first lets the new value replace the
                // old one without touching the rest of the word.
                tempLong &= ~0x3C000000;
                // Example: window 5 gives 5 << 26 = 0x14000000; the largest, 15, fills the mask.
                tempLong |= selectLock.getSelectedIndex() << 26;
                CDCExx005MainWindow.memory.writeRegister(5, tempLong);

                // Only Analog sets the type bit; Digital, or no selection at all, clears it.
                CDCExx005MainWindow.memory.writeBitRegister(27, 5, analog.isSelected());

                HeraMenuBar.spidebuginterfaceframe.refreshRegister(5);

                dispose();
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
