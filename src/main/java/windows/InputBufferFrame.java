/*
 * Collects the eight input buffer choices in a dialog and, on Ok, writes each one as a single bit
 * of register 5 or 6, then refreshes both rows of the SPI debug frame so their hex words match.
 * The lists are public fields, so other code can preset them before the frame is shown; nothing
 * here reads the registers back. Cancel, and the close box through Cancel, only dispose the frame,
 * so choices made since opening never reach the registers but stay selected in this object's
 * lists. Labels and lists are placed by hand in a null layout, one row per setting.
 */
package windows;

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
 * Input buffer settings shared by the PRI and SEC input buttons. Each list is one bit of register
 * 5 (SEC termination: register 6), index 0 clear and index 1 set, except the buffer type, which
 * is two bits.
 */
public class InputBufferFrame extends JFrame
{
    MyPanel mainPanel = new MyPanel (330, 480);

    JLabel inputBufferSelectLabel = new JLabel ("Input Buffer Type");
    JLabel ACDCTerminationLabel = new JLabel ("Input Coupling");
    JLabel inputBufferHysterisisLabel = new JLabel ("Hysteresis");
    JLabel failSaveModeLabel = new JLabel ("LVDS Fail-Safe Mode");
    JLabel priInputBufferTerminationLabel = new JLabel ("PRI Termination");
    JLabel primaryInputBufferLabel = new JLabel ("PRI Negative Pin Bias");
    JLabel secInputBufferTerminationLabel = new JLabel ("SEC Termination");
    JLabel secondaryInputBufferLabel = new JLabel ("SEC Negative Pin Bias");

    /**
     * Each array's order is the index the Ok handler tests, so reordering an entry changes which
     * choice sets its bit.
     */
    String[] bufferTypes = {"LVCMOS", "LVPECL", "LVDS"};
    String[] coupling = {"AC", "DC"};
    String[] hysteresis = {"Disabled", "Enabled"};
    String[] failSafe = {"Off", "On"};
    /**
     * PRI and SEC list their termination states in opposite order; in both, index 1 is the entry
     * that sets the bit, so PRI "Internal Termination Off" sets (8, 5) and SEC "Internal
     * Termination On" sets (12, 6).
     */
    String[] priTermination = {"Internal Termination On", "Internal Termination Off"};
    String[] secTermination = {"Internal Termination Off", "Internal Termination On"};
    /**
     * Both bias lists are built from this one array; a JComboBox built from an array gets its own
     * model, so their selections stay independent.
     */
    String[] bias = {"Internal VBB", "External"};

    public JComboBox inputBufferSelect = new JComboBox<String>(bufferTypes);
    public JComboBox ACDCTermination = new JComboBox<String>(coupling);
    public JComboBox inputBufferHysterisis = new JComboBox<String>(hysteresis);
    public JComboBox failSaveMode = new JComboBox<String>(failSafe);
    public JComboBox priInputBufferTermination = new JComboBox<String>(priTermination);
    public JComboBox primaryInputBuffer = new JComboBox<String>(bias);
    public JComboBox secInputBufferTermination = new JComboBox<String>(secTermination);
    public JComboBox secondaryInputBuffer = new JComboBox<String>(bias);

    JButton ok = new JButton("Ok");

    JButton cancel = new JButton("Cancel");

    public InputBufferFrame ()
    {
        setTitle("Input Buffer Settings");

        mainPanel.setLayout(null);

        Insets insets = mainPanel.getInsets ();

        // The two arrays pair by position: labels[i] sits left of lists[i] on row i, each row 35
        // pixels below the last, so row 7 starts at y 20 + 245 = 265.
        JLabel[] labels = {inputBufferSelectLabel, ACDCTerminationLabel, inputBufferHysterisisLabel, failSaveModeLabel,
                priInputBufferTerminationLabel, primaryInputBufferLabel, secInputBufferTerminationLabel, secondaryInputBufferLabel};
        JComboBox[] lists = {inputBufferSelect, ACDCTermination, inputBufferHysterisis, failSaveMode,
                priInputBufferTermination, primaryInputBuffer, secInputBufferTermination, secondaryInputBuffer};
        for (int i = 0; i < labels.length; i++)
        {
            mainPanel.add (labels[i]);
            labels[i].setBounds (20+insets.left, 20+35*i+insets.top, 150, 25);
            mainPanel.add (lists[i]);
            lists[i].setBounds (170+insets.left, 20+35*i+insets.top, 190, 25);
        }

        mainPanel.add(ok);
        ok.setBounds (380+insets.left, 20+insets.top, 80, 25);
        ok.addActionListener (new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                // LVCMOS clears (0, 5) and (1, 5), LVPECL sets (1, 5) alone and LVDS sets both.
                CDCExx005MainWindow.memory.writeBitRegister(0, 5, inputBufferSelect.getSelectedIndex() == 2);
                CDCExx005MainWindow.memory.writeBitRegister(1, 5, inputBufferSelect.getSelectedIndex() != 0);
                // Each remaining list writes one bit, set when index 1 is chosen; the bits go one
                // at a time into the stored words, leaving the other bits as they were.
                CDCExx005MainWindow.memory.writeBitRegister(6, 5, ACDCTermination.getSelectedIndex() == 1);
                CDCExx005MainWindow.memory.writeBitRegister(7, 5, inputBufferHysterisis.getSelectedIndex() == 1);
                CDCExx005MainWindow.memory.writeBitRegister(8, 5, priInputBufferTermination.getSelectedIndex() == 1);
                CDCExx005MainWindow.memory.writeBitRegister(9, 5, primaryInputBuffer.getSelectedIndex() == 1);
                CDCExx005MainWindow.memory.writeBitRegister(10, 5, secondaryInputBuffer.getSelectedIndex() == 1);
                CDCExx005MainWindow.memory.writeBitRegister(11, 5, failSaveMode.getSelectedIndex() == 1);
                CDCExx005MainWindow.memory.writeBitRegister(12, 6, secInputBufferTermination.getSelectedIndex() == 1);

                // Both rows are refreshed because SEC termination lives in register 6 while the
                // rest are in register 5; the refresh reads the stored words, so it has to come
                // after the writes.
                HeraMenuBar.spidebuginterfaceframe.refreshRegister(5);
                HeraMenuBar.spidebuginterfaceframe.refreshRegister(6);

                dispose();
            }
        });

        mainPanel.add(cancel);
        cancel.setBounds (380+insets.left, 55+insets.top, 80, 25);
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                dispose();
            }
        });

        // Closing goes through Cancel, which leaves the registers untouched.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                cancel.doClick();
            }
        });

        add (mainPanel);
        // DO_NOTHING_ON_CLOSE stops Swing from hiding or disposing the frame by itself, so the
        // windowClosing listener above is the only way the close box acts.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // pack sizes the frame from the panel's preferred size, since the null layout computes no
        // size of its own.
        pack();
    }
}
