/*
 * Shows a modal Swing dialog that wraps a JColorChooser with OK and Cancel buttons, takes its
 * colors from the owner's ColorTheme and centers itself on the owner. The static access$ methods
 * are the ways it closes: access$100, and access$200 when its key test passes, copy the chooser's
 * color into selectedColor before hiding, while the others only hide. Because the dialog is modal,
 * showing it blocks the caller until one of these methods hides it. After that, selectedColor
 * holds the chosen color, or null if no accepting path has run.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;

public final class ColorChooserDialog extends JDialog {
    private MainWindow2 context = null;
    /**
     * Null until an accepting path copies the chooser's color into it, and nothing in this class
     * resets it afterwards.
     */
    public Color selectedColor = null;
    private JPanel buttonPanel;
    private JButton cancelButton;
    JColorChooser colorChooser;
    private JPanel container;
    private JButton okButton;

    public ColorChooserDialog(MainWindow2 owner) {
        // The modal parent is owner.frameRef rather than owner itself, and the true flag already
        // makes the dialog modal, as setModal(true) does again below.
        super(owner.frameRef, true);
        this.context = owner;
        this.container = new JPanel();
        this.colorChooser = new JColorChooser();
        this.buttonPanel = new JPanel();
        this.okButton = new JButton();
        this.cancelButton = new JButton();
        this.setTitle("Select Custom Color");
        this.setBackground(new Color(143, 186, 228));
        this.setFont(new Font("Lucida Grande", 0, 11));
        this.setForeground(new Color(143, 186, 228));
        this.setModal(true);
        this.addWindowListener(new ColorChooserWindowListener(this));
        this.container.setBackground(new Color(143, 186, 228));
        this.container.setFont(new Font("Lucida Grande", 0, 11));
        this.container.setMaximumSize(new Dimension(32767, 150));
        this.container.setPreferredSize(new Dimension(32767, 150));
        // Axis 1 is BoxLayout.Y_AXIS, so the chooser and then the button panel are stacked top to
        // bottom in the order they are added.
        this.container.setLayout(new BoxLayout(this.container, 1));
        this.container.add(this.colorChooser);
        this.buttonPanel.setBackground(new Color(143, 186, 228));
        this.buttonPanel.setFont(new Font("Lucida Grande", 0, 11));
        this.buttonPanel.setMaximumSize(new Dimension(32767, 50));
        this.buttonPanel.setMinimumSize(new Dimension(100, 50));
        this.buttonPanel.setPreferredSize(new Dimension(32767, 50));
        // Alignment 1 is FlowLayout.CENTER, with a 20-pixel horizontal gap and a 10-pixel vertical
        // gap around the two buttons.
        this.buttonPanel.setLayout(new FlowLayout(1, 20, 10));
        this.okButton.setText("OK");
        // Position 0 is SwingConstants.CENTER.
        this.okButton.setHorizontalTextPosition(0);
        this.okButton.setMaximumSize(new Dimension(80, 29));
        this.okButton.setMinimumSize(new Dimension(80, 29));
        this.okButton.setPreferredSize(new Dimension(80, 29));
        this.okButton.addActionListener(new ControllerActionListener(this));
        this.okButton.addKeyListener(new JournalControllerKeyPressAdapter(this));
        this.buttonPanel.add(this.okButton);
        this.cancelButton.setText("Cancel");
        this.cancelButton.setHorizontalTextPosition(0);
        this.cancelButton.setMaximumSize(new Dimension(80, 29));
        this.cancelButton.setMinimumSize(new Dimension(80, 29));
        this.cancelButton.setPreferredSize(new Dimension(80, 29));
        this.cancelButton.addActionListener(new MainActionListener(this));
        this.cancelButton.addKeyListener(new EditorKeyHandler(this));
        this.buttonPanel.add(this.cancelButton);
        this.container.add(this.buttonPanel);
        this.getContentPane().add(this.container, "Center");
        this.pack();
        // The theme colors are applied after the fixed blue set above and overwrite it, so the
        // owner's theme decides the final look.
        ColorTheme theme = this.context.colorTheme;
        Color background = theme.background;
        Color buttonColor = theme.buttonColor;
        this.setBackground(background);
        this.setForeground(background);
        this.colorChooser.setBackground(background);
        this.container.setBackground(background);
        this.buttonPanel.setBackground(background);
        this.okButton.setBackground(buttonColor);
        this.cancelButton.setBackground(buttonColor);
        Rectangle bounds = owner.getBounds();
        // Centers a fixed 700x451 window on owner.getBounds() and replaces the size pack() chose.
        // For example, an owner at x=100 with width 1000 gives x = 100 + 500 - 350 = 250, so the
        // dialog spans 250..950 around the owner's center at 600.
        this.setBounds(bounds.x + bounds.width / 2 - 350, bounds.y + bounds.height / 2 - 225, 700, 451);
    }

    /**
     * Hides the dialog without touching selectedColor.
     */
    static void access$000(ColorChooserDialog dialog) {
        dialog.setVisible(false);
    }

    /**
     * Reads the chooser before hiding, so selectedColor is already set when the blocking show call
     * returns.
     */
    static void access$100(ColorChooserDialog dialog) {
        dialog.selectedColor = dialog.colorChooser.getColor();
        dialog.setVisible(false);
    }

    // Enter on the OK button accepts the chosen color
    static void access$200(ColorChooserDialog dialog, KeyEvent event) {
        // Any other key falls through and leaves the dialog open with selectedColor unchanged.
        if (event.getKeyCode() == 10) {
            dialog.selectedColor = dialog.colorChooser.getColor();
            dialog.setVisible(false);
        }
    }

    /**
     * Also hides only, leaving selectedColor as it was.
     */
    static void access$300(ColorChooserDialog dialog) {
        dialog.setVisible(false);
    }

    // Enter on the Cancel button closes without a selection
    static void access$400(ColorChooserDialog dialog, KeyEvent event) {
        // Other keys leave the dialog open.
        if (event.getKeyCode() == 10) {
            dialog.setVisible(false);
        }
    }
}
