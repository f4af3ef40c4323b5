/*
 * Shows registers 0 to 8 as eight-digit hex words in editable fields and keeps them in step with
 * the register memory. Other frames call refreshRegister after they write; Enter in a field parses
 * its text, writes it, reformats the field and runs ButtonsUpdate.
 */
package windows;

import renlalin.ButtonsUpdate;
import renlalin.MyPanel;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * One row per register 0 to 8 with its whole SPI word in hex. Enter in a row writes the typed word
 * to the register memory and the board.
 */
public class SPIDebugInterfaceFrame extends JFrame
{
    MyPanel mainPanel = new MyPanel (330, 260);

    JLabel[] registerLabel = new JLabel[9];

    public JTextField[] registerWord = new JTextField[9];

    public SPIDebugInterfaceFrame ()
    {
        setTitle("SPI Debug Interface");

        mainPanel.setLayout(null);

        Insets insets = mainPanel.getInsets ();

        for (int i = 0; i < 9; i++)
        {
            // reg is a final copy of i, so each listener keeps its own row number.
            final int reg = i;
            registerLabel[i] = new JLabel ("Register " + i);
            mainPanel.add (registerLabel[i]);
            registerLabel[i].setBounds (20+insets.left, 20+32*i+insets.top, 90, 25);

            registerWord[i] = new JTextField ();
            mainPanel.add (registerWord[i]);
            registerWord[i].setBounds (120+insets.left, 20+32*i+insets.top, 110, 25);
            registerWord[i].addActionListener (new ActionListener() {
                public void actionPerformed(ActionEvent evt)
                {
                    // Parsing as a long accepts words from 80000000 to FFFFFFFF, which are past
                    // Integer's range, and the cast keeps the low 32 bits; text that is not hex
                    // throws NumberFormatException before anything is written.
                    CDCExx005MainWindow.memory.writeRegister(reg, (int) Long.parseLong(registerWord[reg].getText().trim(), 16));
                    refreshRegister(reg);
                    new ButtonsUpdate ();
                }
            });
            // Each row is filled once at construction, after its field exists, so the rows start
            // with the stored words.
            refreshRegister(i);
        }

        add (mainPanel);
        pack();
    }

    public void refreshRegister (int n)
    {
        // %08X pads to eight digits and prints a negative int as its unsigned bits, so 0x81840320
        // shows as 81840320.
        registerWord[n].setText(String.format("%08X", CDCExx005MainWindow.memory.readRegister(n)));
    }
}
