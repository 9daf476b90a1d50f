package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

// Modal message dialog with an OK button.

public final class ConfirmationDialog extends JDialog {

    /**
     * Column layout: the message area sits above the OK button row.
     */
    private JPanel contentPanel;		// main panel
    private JPanel centerPanel;			// panel in the main panel
    private JPanel messagePanel;		// message panel
    private JLabel messageLabel;		// message text
    private JPanel buttonPanel; 		// panel holding OK button
    private JButton okButton; 			// OK button
    private MainWindow2 parentFrame = null;		// MainWindow object
    private String message;				// text to display in the dialog

    // Constructor
    public ConfirmationDialog(MainWindow2 parentFrame, String title,
            boolean centerOnScreen, String message) {
        // Initialize parent modal form
        super(parentFrame.frameRef, true);
        // Save the reference to the parent
        this.parentFrame = parentFrame;
        // Copy passed message string to data member
        this.message = message;
        // Create components
        contentPanel = new JPanel();		// initialize content pane
        centerPanel = new JPanel(); 		// initialize center panel
        messagePanel = new JPanel(); 		// initialize message panel
        messageLabel = new JLabel(); 		// initialize message label
        buttonPanel = new JPanel(); 		// initialize button panel
        okButton = new JButton(); 			// initialize OK button

        // Initialize main window settings
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Confirmation");
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        // These colors are placeholders until applyColors sets the theme's background.
        setForeground(new Color(143, 186, 228));
        setModal(true);
        // The window listener handles the close box, which ends in closeDialog.
        addWindowListener(new ConfirmationWindowListener(this));

        // Initialize content pane settings
        contentPanel.setBackground(new Color(143, 186, 228));
        contentPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        contentPanel.setMaximumSize(new Dimension(32767, 150));
        contentPanel.setPreferredSize(new Dimension(32767, 150));
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

        // Initialize center panel settings
        centerPanel.setBackground(new Color(143, 186, 228));
        centerPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        centerPanel.setMaximumSize(new Dimension(32767, 100));
        centerPanel.setMinimumSize(new Dimension(350, 100));
        centerPanel.setPreferredSize(new Dimension(350, 100));
        centerPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));

        // Message panel settings
        messagePanel.setBackground(new Color(198, 226, 255));
        messagePanel.setBorder(BorderFactory.createEtchedBorder());
        messagePanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        messagePanel.setMaximumSize(new Dimension(32767, 90));
        messagePanel.setMinimumSize(new Dimension(400, 90));
        messagePanel.setPreferredSize(new Dimension(400, 90));
        messagePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));

        // Message label settings
        messageLabel.setBackground(new Color(153, 204, 255));
        messageLabel.setFont(new Font("Lucida Grande", Font.BOLD, 13));
        messageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        messageLabel.setMaximumSize(new Dimension(380, 65));
        messageLabel.setMinimumSize(new Dimension(380, 65));
        messageLabel.setPreferredSize(new Dimension(380, 65));
        messageLabel.setText(this.message);

        // Add message label to message label panel
        messagePanel.add(messageLabel);

        // Add message label panel to center panel
        centerPanel.add(messagePanel);

        // Add center panel to content pane
        contentPanel.add(centerPanel);

        // Button panel settings
        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        buttonPanel.setMaximumSize(new Dimension(32767, 50));
        buttonPanel.setMinimumSize(new Dimension(100, 50));
        buttonPanel.setPreferredSize(new Dimension(32767, 50));
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 15));

        // OK button settings
        okButton.setText("OK");
        okButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        okButton.setMaximumSize(new Dimension(80, 29));
        okButton.setMinimumSize(new Dimension(80, 29));
        okButton.setPreferredSize(new Dimension(80, 29));
        // Add action and key listeners
        okButton.addActionListener(new ConfirmationActionRelay(this));
        // The key listener lets Enter dismiss the dialog while the OK button has focus.
        okButton.addKeyListener(new ConfirmationKeyRelay(this));

        // Add OK button to button panel
        buttonPanel.add(okButton);

        // Add button panel to content pane
        contentPanel.add(buttonPanel);

        // Set content pane - final step on form initialization
        getContentPane().add(contentPanel, java.awt.BorderLayout.CENTER);
        // pack sizes the window first. The setBounds calls below then override that size with a
        // fixed 441x207.
        pack();

        // Apply color theme
        applyColors(this.parentFrame.colorTheme);

        // Position the form
        if (centerOnScreen == true) {		// center on screen
            // Get screen size for centering form
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // Half of 441 is 220 and half of 207 is 103, so the dialog is centered. A 1920x1080
            // screen gives (740, 437).
            int x = screenSize.width / 2 - 220;
            int y = screenSize.height / 2 - 103;
            setBounds(x, y, 441, 207);
        } else { // center in main window
            // Center form in parent window
            Rectangle mainBounds = parentFrame.getBounds();
            // Same centering, relative to the parent window's bounds instead of the screen.
            int x = mainBounds.x + mainBounds.width / 2 - 220;
            int y = mainBounds.y + mainBounds.height / 2 - 103;
            setBounds(x, y, 441, 207);
        }
        // Set title
        setTitle(title);
    }

    // Apply the theme's background color to the dialog and its panels.
    private void applyColors(ColorTheme theme) {
        Color background = theme.backgroundColor;
        setBackground(background);
        setForeground(background);
        contentPanel.setBackground(background);
        centerPanel.setBackground(background);
        messagePanel.setBackground(background);
        messageLabel.setBackground(background);
        buttonPanel.setBackground(background);
    }

    // Hide the dialog when the window is closed
    void closeDialog() {
        setVisible(false);
    }

    // Hide the dialog when OK is pressed
    void okButtonPressed() {
        setVisible(false);
    }

    // Hide the dialog when Enter is pressed on the OK button
    void okButtonKeyPressed(KeyEvent e) {
        // Other keys are ignored; only Enter closes the dialog.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            setVisible(false);
        }
    }

}
