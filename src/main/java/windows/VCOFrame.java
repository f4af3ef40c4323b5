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
import javax.swing.JFrame;

/**
 * Turns the automatic VCO range selection on or off. While it is on, ButtonsUpdate checks the VCO
 * frequency and sets the VCO range bit (0, 6).
 */
public class VCOFrame extends JFrame
{
    MyPanel mainPanel = new MyPanel (100, 320);

    public JCheckBox enableAutoVCO = new JCheckBox ("Enable Auto VCO Selection", true);

    /**
     * The setting as of the last Ok, which Cancel puts back.
     */
    boolean autoVCO = true;

    JButton ok = new JButton("Ok");

    JButton cancel = new JButton("Cancel");

    public VCOFrame ()
    {
        setTitle("VCO Settings");

        mainPanel.setLayout(null);

        Insets insets = mainPanel.getInsets ();

        mainPanel.add (enableAutoVCO);
        enableAutoVCO.setBounds (20+insets.left, 30+insets.top, 190, 25);

        mainPanel.add(ok);
        ok.setBounds (220+insets.left, 20+insets.top, 80, 25);
        ok.addActionListener (new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                autoVCO = enableAutoVCO.isSelected();
                dispose();
                new ButtonsUpdate ();
            }
        });

        mainPanel.add(cancel);
        cancel.setBounds (220+insets.left, 55+insets.top, 80, 25);
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                enableAutoVCO.setSelected(autoVCO);
                dispose();
            }
        });

        // Closing goes through Cancel, so the setting stays as it was.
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
