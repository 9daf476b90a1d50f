/*
 * Builds a modal, themed dialog with one text field and an OK button, sized and centred over the
 * main window. Because the dialog is modal, setVisible(true) blocks until a listener hides it;
 * after that, confirmed and input hold the outcome. The listeners share the package-private
 * confirmed flag. The OK button and the Enter key set it to true and hide the dialog, while
 * closing the window only hides it, so confirmed stays false. Hard-coded colours are applied first
 * and then replaced by the main window's colour theme.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 *  <p>Confirmation dialog for input of text values</p>
 */

public final class ConfirmDialog2
    extends JDialog {

    private JPanel buttonPanel;
    private JPanel textPanel;
    private JPanel contentPanel;

    /**
     * Package-private so the listeners and code holding the dialog can read the entered text.
     */
    JTextField input;
    private JButton okButton;
    private JPanel fieldPanel;

    // Reference to main window
    private MainWindow2 mainWindow = null;

    /**
     * Set to true only by ConfirmActionListener and ConfirmKeyListener. Only the constructor
     * resets it, so closing the window leaves it false.
     */
    boolean confirmed = false;

    // ----------- Constructors  -----------

    public ConfirmDialog2(MainWindow2 mw, String title, String defaultValue) {

        // The owner is the main window's frame, and true makes the dialog modal; the
        // setModal(true) call further down repeats this.
        super(mw.frameRef, true);
        this.mainWindow = mw;

        confirmed = false;

        // Setup dialog
        contentPanel = new JPanel();
        textPanel = new JPanel();
        fieldPanel = new JPanel();
        input = new JTextField();
        buttonPanel = new JPanel();
        okButton = new JButton();
        // Closing from the title bar disposes the dialog, and ConfirmDialogWindowListener also
        // hides it; neither touches confirmed.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Confirmation");
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Dialog", Font.PLAIN, 11));
        setForeground(new Color(143, 186, 228));
        setModal(true);
        addWindowListener(new ConfirmDialogWindowListener(this));
        contentPanel.setBackground(new Color(143, 186, 228));
        contentPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        // A width of 32767 is the largest short value and acts as no width limit under BoxLayout,
        // while the height is capped at 150.
        contentPanel.setMaximumSize(new Dimension(32767, 150));
        contentPanel.setPreferredSize(new Dimension(32767, 150));
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        textPanel.setBackground(new Color(143, 186, 228));
        textPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        textPanel.setMaximumSize(new Dimension(32767, 50));
        textPanel.setMinimumSize(new Dimension(324, 50));
        textPanel.setPreferredSize(new Dimension(324, 50));
        // FlowLayout alignment 1 is FlowLayout.CENTER, with 10-pixel horizontal and vertical gaps.
        textPanel.setLayout(new FlowLayout(1, 10, 10));
        // The document is installed before setText further down, so the default value is inserted
        // through it; replacing the document after setText would discard that text.
        input.setDocument(new NumericInputDocument("TEXT", true, false, 50));
        input.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        input.setMaximumSize(new Dimension(250, 21));
        input.setMinimumSize(new Dimension(250, 21));
        input.setPreferredSize(new Dimension(250, 21));
        input.addFocusListener(new ConfirmFocusListener(this));
        input.addKeyListener(new ConfirmKeyListener(this));
        fieldPanel.add(input);
        textPanel.add(fieldPanel);
        contentPanel.add(textPanel);
        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
        buttonPanel.setMaximumSize(new Dimension(32767, 50));
        buttonPanel.setMinimumSize(new Dimension(100, 50));
        buttonPanel.setPreferredSize(new Dimension(32767, 50));
        // Centred alignment again, with 20-pixel gaps around the OK button.
        buttonPanel.setLayout(new FlowLayout(1, 20, 20));
        okButton.setBackground(new Color(143, 186, 228));
        okButton.setText("OK");
        okButton.setHorizontalTextPosition(SwingConstants.CENTER);
        okButton.setMaximumSize(new Dimension(80, 29));
        okButton.setMinimumSize(new Dimension(80, 29));
        okButton.setPreferredSize(new Dimension(80, 29));
        okButton.addActionListener(new ConfirmActionListener(this));
        buttonPanel.add(okButton);
        contentPanel.add(buttonPanel);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        // pack sizes the dialog from the preferred sizes, but setBounds below replaces that with a
        // fixed 293 by 158.
        pack();

        // A null default becomes an empty string, so the field starts blank.
        if (defaultValue == null) {
            defaultValue = "";
        }
        this.input.setText(defaultValue);

        // These theme colours overwrite the hard-coded blue set above. mainWindow.colorTheme must
        // be non-null here, or reading its fields throws NullPointerException.
        ColorTheme theme = this.mainWindow.colorTheme;
        Color panelBackground = theme.background;
        Color buttonBackground = theme.button;
        Color fieldBackground = theme.field;

        this.setBackground(panelBackground);
        this.contentPanel.setBackground(panelBackground);
        this.textPanel.setBackground(panelBackground);
        this.fieldPanel.setBackground(panelBackground);
        this.input.setBackground(fieldBackground);
        this.buttonPanel.setBackground(panelBackground);
        this.okButton.setBackground(buttonBackground);

        // Center the dialog over the main window
        Rectangle mainWindowRect = this.mainWindow.getBounds();
        // The dialog's top-left corner is placed so its centre meets the main window's centre,
        // using integer division. For a window at x 100, width 800, y 50 and height 600, it lands
        // at x 100+400-146=354 and y 50+300-79=271.
        int dlgWidth = 293;
        int dlgHeight = 158;
        setBounds(mainWindowRect.x + mainWindowRect.width / 2 - dlgWidth / 2,
                  mainWindowRect.y + mainWindowRect.height / 2 - dlgHeight / 2,
                  dlgWidth, dlgHeight);

        // Apply dialog title
        setTitle(title);
    }
}
