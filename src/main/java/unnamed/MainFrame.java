/*
 * Builds a modal dialog that collects a first name, middle initial, last name and an ID, fills the
 * name fields from the system login name, and centres itself on the screen at 430 by 260. The
 * constructor gives each field and button a small listener object that holds this dialog. The
 * static methods at the end take the dialog as an argument, so those helpers can run the
 * selection, validation and exit logic. access$300 checks the names, then the ID, then the status
 * from MainWindow2.verifySubscriptionId, and hides the dialog only when all three pass. fullName
 * and userId are the results a caller reads afterwards.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Modal setup dialog that asks for the user's name and subscription ID,
 * centered on the screen.
 */
public final class MainFrame extends JDialog {
    private JPanel               buttonPanel;
    private JButton              cancelButton;
    JTextField          firstNameField;
    private JLabel               instructionLabel;
    private JLabel               firstLabel;
    private JLabel               lastLabel;
    private JLabel               miLabel;
    private JLabel               idLabel;
    private JPanel               firstNamePanel;
    private JPanel               miPanel;
    private JPanel               lastNamePanel;
    private JPanel               firstLabelPanel;
    private JPanel               lastLabelPanel;
    private JPanel               miLabelPanel;
    private JPanel               idLabelPanel;
    private JPanel               idPanel;
    private JTextField           placeholderField;
    JTextField          lastNameField;
    private JPanel               mainPanel;
    JTextField          miField;
    private JButton              okButton;
    private JTextField           idField;
    private JPanel               namesPanel;
    private JPanel               idRowPanel;
    private JPanel               instructionPanel;
    /**
     * Supplies the owner frame and the colour theme, and is the parent of every error and warning
     * dialog. It must be non-null, because the constructor reads its frame first.
     */
    MainWindow2         context           = null;
    /**
     * Set by access$300 to "First M. Last" or "First Last". It is overwritten with null whenever
     * the name check fails.
     */
    String             fullName          = null;
    /**
     * Trimmed ID text recorded by access$300, but only after the name check passes. It can still
     * hold an ID that the status check then rejected.
     */
    String             userId            = null;

    public MainFrame(MainWindow2 context) {
        // Modal to the context's frame, so a caller's setVisible(true) blocks until this dialog
        // hides.
        super(context.frameRef, true);

        this.context = context;
        MainFrame self = this;
        placeholderField = new JTextField();
        self.mainPanel = new JPanel();
        self.instructionPanel = new JPanel();
        self.instructionLabel = new JLabel();
        self.namesPanel = new JPanel();
        self.firstNamePanel = new JPanel();
        self.firstLabelPanel = new JPanel();
        self.firstLabel = new JLabel();
        self.firstNameField = new JTextField();
        self.miPanel = new JPanel();
        self.miLabelPanel = new JPanel();
        self.miLabel = new JLabel();
        self.miField = new JTextField();
        self.lastNamePanel = new JPanel();
        self.lastLabelPanel = new JPanel();
        self.lastLabel = new JLabel();
        self.lastNameField = new JTextField();
        self.idRowPanel = new JPanel();
        self.idPanel = new JPanel();
        self.idLabelPanel = new JPanel();
        self.idLabel = new JLabel();
        self.idField = new JTextField();
        self.buttonPanel = new JPanel();
        self.okButton = new JButton();
        self.cancelButton = new JButton();

        self.placeholderField.setText("jTextField1");

        self.setTitle("Setup and Configuration");
        self.setBackground(new Color(200, 200, 200));
        self.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        self.setForeground(new Color(143, 186, 228));
        self.setModal(true);
        // The default close operation is set to do nothing further down, so the title-bar close
        // button only reaches this listener and never hides the dialog by itself.
        self.addWindowListener(new WindowCloseAdapter2(this));
        self.mainPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        self.mainPanel.setMaximumSize(new Dimension(32767, 150));
        self.mainPanel.setPreferredSize(new Dimension(32767, 150));
        // Stacks four rows from top to bottom: the instruction text, the three name columns, the
        // ID column and the buttons. The shared 400-pixel row widths keep them aligned.
        self.mainPanel.setLayout(new BoxLayout(this.mainPanel, BoxLayout.Y_AXIS));
        self.instructionPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        self.instructionPanel.setMaximumSize(new Dimension(400, 64));
        self.instructionPanel.setMinimumSize(new Dimension(400, 64));
        self.instructionPanel.setPreferredSize(new Dimension(400, 64));
        self.instructionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // HTML text lets the label wrap inside its fixed 400 by 50 size instead of running on as
        // one line.
        self.instructionLabel.setText(
            "<html><body>Enter full name and ID.&nbsp; For groups, enter your group ID (this can be obtained from your administrator).&nbsp; Otherwise enter your subscription email address.</body></html> ");
        self.instructionLabel.setMaximumSize(new Dimension(400, 50));
        self.instructionLabel.setMinimumSize(new Dimension(400, 50));
        self.instructionLabel.setPreferredSize(new Dimension(400, 50));
        self.instructionPanel.add(this.instructionLabel);
        self.mainPanel.add(this.instructionPanel);
        self.namesPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        self.namesPanel.setMaximumSize(new Dimension(400, 50));
        self.namesPanel.setMinimumSize(new Dimension(400, 50));
        self.namesPanel.setPreferredSize(new Dimension(400, 50));
        self.firstNamePanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        self.firstNamePanel.setMaximumSize(new Dimension(100, 42));
        self.firstNamePanel.setMinimumSize(new Dimension(100, 42));
        self.firstNamePanel.setPreferredSize(new Dimension(100, 42));
        // Each name column stacks a 21-pixel label row over a 21-pixel field, which fills its
        // 42-pixel height exactly.
        self.firstNamePanel.setLayout(new BoxLayout(this.firstNamePanel, BoxLayout.Y_AXIS));
        self.firstLabelPanel.setMaximumSize(new Dimension(100, 21));
        self.firstLabelPanel.setMinimumSize(new Dimension(100, 21));
        self.firstLabelPanel.setPreferredSize(new Dimension(100, 21));
        // A left-aligned flow with no horizontal gap and a 5-pixel vertical gap puts the label
        // flush with the left edge of the field below it.
        self.firstLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
        self.firstLabel.setText("First:");
        self.firstLabel.setMaximumSize(new Dimension(35, 16));
        self.firstLabel.setMinimumSize(new Dimension(35, 16));
        self.firstLabel.setPreferredSize(new Dimension(35, 16));
        this.firstLabelPanel.add(this.firstLabel);
        this.firstNamePanel.add(this.firstLabelPanel);
        self.firstNameField.setColumns(6);
        // Replacing the document moves input control into LetterInputDocument. Its argument is 15
        // for both name fields and 1 for the middle initial.
        self.firstNameField.setDocument(new LetterInputDocument(15));
        self.firstNameField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        self.firstNameField.setMaximumSize(new Dimension(100, 21));
        self.firstNameField.setMinimumSize(new Dimension(100, 21));
        self.firstNameField.setPreferredSize(new Dimension(68, 21));
        self.firstNameField.addFocusListener(new EulaFocusListener(this));
        this.firstNamePanel.add(this.firstNameField);
        this.namesPanel.add(this.firstNamePanel);
        self.miPanel.setAlignmentX(0.0F);
        self.miPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        self.miPanel.setMaximumSize(new Dimension(30, 42));
        self.miPanel.setMinimumSize(new Dimension(30, 42));
        self.miPanel.setPreferredSize(new Dimension(30, 42));
        self.miPanel.setLayout(new BoxLayout(this.miPanel, BoxLayout.Y_AXIS));
        self.miLabelPanel.setMaximumSize(new Dimension(30, 21));
        self.miLabelPanel.setMinimumSize(new Dimension(30, 21));
        self.miLabelPanel.setPreferredSize(new Dimension(30, 21));
        self.miLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
        self.miLabel.setHorizontalAlignment(SwingConstants.CENTER);
        self.miLabel.setText("MI:");
        self.miLabel.setMaximumSize(new Dimension(30, 16));
        self.miLabel.setMinimumSize(new Dimension(30, 16));
        self.miLabel.setPreferredSize(new Dimension(30, 16));
        this.miLabelPanel.add(this.miLabel);
        this.miPanel.add(this.miLabelPanel);
        self.miField.setColumns(6);
        self.miField.setDocument(new LetterInputDocument(1));
        self.miField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        self.miField.setMaximumSize(new Dimension(30, 21));
        self.miField.setMinimumSize(new Dimension(30, 21));
        self.miField.setPreferredSize(new Dimension(30, 21));
        self.miField.addFocusListener(new PasswordFocusListener2(this));
        this.miPanel.add(this.miField);
        this.namesPanel.add(this.miPanel);
        self.lastNamePanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        self.lastNamePanel.setPreferredSize(new Dimension(160, 42));
        self.lastNamePanel.setLayout(new BoxLayout(this.lastNamePanel, BoxLayout.Y_AXIS));
        self.lastLabelPanel.setMaximumSize(new Dimension(180, 21));
        self.lastLabelPanel.setMinimumSize(new Dimension(180, 21));
        self.lastLabelPanel.setPreferredSize(new Dimension(180, 21));
        self.lastLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
        self.lastLabel.setText("Last:");
        self.lastLabel.setMaximumSize(new Dimension(35, 16));
        self.lastLabel.setMinimumSize(new Dimension(35, 16));
        self.lastLabel.setPreferredSize(new Dimension(35, 16));
        this.lastLabelPanel.add(this.lastLabel);
        this.lastNamePanel.add(this.lastLabelPanel);
        self.lastNameField.setColumns(6);
        self.lastNameField.setDocument(new LetterInputDocument(15));
        self.lastNameField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        self.lastNameField.setMaximumSize(new Dimension(180, 21));
        self.lastNameField.setMinimumSize(new Dimension(180, 21));
        self.lastNameField.setPreferredSize(new Dimension(68, 21));
        self.lastNameField.addFocusListener(new NameFocusListener(this));
        this.lastNamePanel.add(this.lastNameField);
        this.namesPanel.add(this.lastNamePanel);
        this.mainPanel.add(this.namesPanel);
        self.idRowPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        self.idRowPanel.setMaximumSize(new Dimension(400, 50));
        self.idRowPanel.setMinimumSize(new Dimension(400, 50));
        self.idRowPanel.setPreferredSize(new Dimension(400, 50));
        self.idPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        self.idPanel.setMaximumSize(new Dimension(230, 42));
        self.idPanel.setMinimumSize(new Dimension(230, 42));
        self.idPanel.setPreferredSize(new Dimension(230, 42));
        self.idPanel.setLayout(new BoxLayout(this.idPanel, BoxLayout.Y_AXIS));
        self.idLabelPanel.setMaximumSize(new Dimension(220, 21));
        self.idLabelPanel.setMinimumSize(new Dimension(220, 21));
        self.idLabelPanel.setPreferredSize(new Dimension(220, 21));
        self.idLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
        self.idLabel.setText("ID:");
        self.idLabel.setMaximumSize(new Dimension(35, 16));
        self.idLabel.setMinimumSize(new Dimension(35, 16));
        self.idLabel.setPreferredSize(new Dimension(35, 16));
        this.idLabelPanel.add(this.idLabel);
        // Screen readers announce this label as "Registration Number", even though it shows "ID:".
        this.idLabel.getAccessibleContext().setAccessibleName("Registration Number");
        this.idPanel.add(this.idLabelPanel);
        // The ID field gets a NumericInputDocument built with these four arguments, not the letter
        // document used for the names.
        self.idField.setDocument(new NumericInputDocument("TEXT", true, false, 70));
        self.idField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        self.idField.setMaximumSize(new Dimension(230, 21));
        self.idField.setMinimumSize(new Dimension(230, 21));
        self.idField.setPreferredSize(new Dimension(230, 21));
        self.idField.addFocusListener(new IdFocusListener(this));
        this.idPanel.add(this.idField);
        this.idRowPanel.add(this.idPanel);
        this.mainPanel.add(this.idRowPanel);
        self.buttonPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
        self.buttonPanel.setMaximumSize(new Dimension(400, 32767));
        self.buttonPanel.setMinimumSize(new Dimension(400, 32767));
        // The 32767 height lets the button row take whatever vertical space is left below the
        // fixed-height rows. The 20-pixel gaps space the two buttons apart and away from the
        // edges.
        self.buttonPanel.setPreferredSize(new Dimension(400, 32767));
        self.buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 20));
        self.okButton.setText("OK");
        self.okButton.setMaximumSize(new Dimension(80, 29));
        self.okButton.setMinimumSize(new Dimension(80, 29));
        self.okButton.setPreferredSize(new Dimension(80, 29));
        self.okButton.addActionListener(new SubmitActionListener(this));
        this.buttonPanel.add(this.okButton);
        self.cancelButton.setText("Cancel");
        self.cancelButton.setMaximumSize(new Dimension(87, 29));
        self.cancelButton.setMinimumSize(new Dimension(87, 29));
        self.cancelButton.setPreferredSize(new Dimension(87, 29));
        self.cancelButton.addActionListener(new CancelActionListener(this));
        this.buttonPanel.add(this.cancelButton);
        this.mainPanel.add(this.buttonPanel);
        this.getContentPane().add(this.mainPanel, BorderLayout.CENTER);
        // pack lays out the children from their preferred sizes. The setBounds call further down
        // then replaces the packed size with a fixed 430 by 260.
        this.pack();
        // Closing from the title bar does nothing unless the window listener acts, so the user
        // leaves through the buttons or through that listener.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        self = this;
        // Theme colours are applied after layout. Every panel and label gets the background
        // colour, and the four visible text fields get the field colour.
        Color background = this.context.colorTheme.backgroundColor;
        Color fieldBackground = this.context.colorTheme.fieldColor;
        self.mainPanel.setBackground(background);
        self.instructionPanel.setBackground(background);
        self.instructionLabel.setBackground(background);
        self.namesPanel.setBackground(background);
        self.firstNamePanel.setBackground(background);
        self.firstLabelPanel.setBackground(background);
        self.firstLabel.setBackground(background);
        self.firstNameField.setBackground(fieldBackground);
        self.miPanel.setBackground(background);
        self.miLabelPanel.setBackground(background);
        self.miLabel.setBackground(background);
        self.miField.setBackground(fieldBackground);
        self.lastNamePanel.setBackground(background);
        self.lastLabelPanel.setBackground(background);
        self.lastLabel.setBackground(background);
        self.lastNameField.setBackground(fieldBackground);
        self.idRowPanel.setBackground(background);
        self.idPanel.setBackground(background);
        self.idLabelPanel.setBackground(background);
        self.idLabel.setBackground(background);
        self.idField.setBackground(fieldBackground);
        self.buttonPanel.setBackground(background);
        context.getBounds();
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the window by subtracting half its width and half its height from the screen
        // centre. On a 1920 by 1080 screen the origin is (745, 410).
        this.setBounds(screen.width / 2 - 215,
                       screen.height / 2 - 130,
                       430, 260);

        // pre-fill the name fields from the login name ("First [M] Last")
        String name;
        MainFrame fields = this;
        // Tokens are split on spaces only. One token fills First; two fill First and Last; three
        // fill First, Last and MI, where MI is the first character of the middle token. With four
        // or more tokens only First is filled. For "Ada K Byron" the fields become Ada, K and
        // Byron.
        if ((name = System.getProperty("user.name")) != null) {
            StringTokenizer tok;
            int count = (tok = new StringTokenizer(name, " ")).countTokens();

            String first = tok.nextToken();
            String mid = "";
            String last = "";

            if (count == 2) {
                last = tok.nextToken();
            } else if (count == 3) {
                mid = tok.nextToken().substring(0,1);
                last = tok.nextToken();
            }

            // setText passes through the documents installed above, so each field keeps only the
            // text its document accepts.
            fields.firstNameField.setText(first);
            fields.miField.setText(mid);
            fields.lastNameField.setText(last);
        }
    }

    /**
     * Trimming makes an all-space entry read as empty, which access$300 treats as a missing ID.
     */
    public final String getUserId() {
        return this.idField.getText().trim();
    }

    static void access$000() {}

    /**
     * Selects the whole text when a field gains focus, so typing replaces it. The event's
     * component must be a JTextField, or the cast throws ClassCastException.
     */
    static void fieldFocusGained(FocusEvent e) {
        ((JTextField) e.getComponent()).selectAll();
    }

    /**
     * Collapses the selection to the start on focus loss, so the field no longer shows a
     * highlighted range.
     */
    static void fieldFocusLost(FocusEvent e) {
        ((JTextField) e.getComponent()).select(0, 0);
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing it in a modal error
     * dialog: the names, then a non-empty ID, then the server status. The dialog hides only when
     * all three pass.
     */
    static void access$300(MainFrame dialog) {
        String name = null;
        String first = dialog.firstNameField.getText().trim();
        String mid = dialog.miField.getText().trim();
        String last = dialog.lastNameField.getText().trim();
        // Both names must be non-empty after trimming to reach the length rule. An empty first or
        // last name gets the incomplete-name message, and a one-character name gets the
        // complete-name message.
        if (first.compareTo("") != 0 && last.compareTo("") != 0) {
            // First and last each need at least two characters. For Al, J and Ng the name is "Al
            // J. Ng"; with an empty MI it is "Al Ng"; a first name of A is rejected.
            if (first.length() >= 2 && last.length() >= 2) {
                if (mid.compareTo("") != 0) {
                    name = first + " " + mid + ". " + last;
                } else {
                    name = first + " " + last;
                }
            } else {
                new ConfirmationDialog(dialog.context, "Error", true, "<html><b>Please enter a complete first and last name</b></html>")
                        .setVisible(true);
            }
        } else {
            new ConfirmationDialog(dialog.context, "Error", true,
                    "<html><b>The name entered is incomplete.&nbsp;&nbsp;Please enter a first and last name.</b></html>")
                    .setVisible(true);
        }
        // Assigned even when name is null, so a failed name check clears any earlier result.
        dialog.fullName = name;
        if (name != null) {
            // userId is stored before the emptiness test, so an empty ID leaves it as the empty
            // string and the dialog stays open.
            if ((dialog.userId = dialog.getUserId()).equals("")) {
                new ConfirmationDialog(dialog.context, "Error", true, "<html><b>Please enter a user ID.</b></html>").setVisible(true);
                return;
            }
            boolean accepted = true;
            String status;
            // the account check answers with a status text starting with "valid" on success
            if (!(status = MainWindow2.verifySubscriptionId(dialog.userId)).startsWith("valid")) {
                accepted = false;
                String message;
                // "invalid" is tested before "cancelled". Any other status that fails the check,
                // such as one containing neither word, is reported as a connection failure.
                // Because "invalid" does not start with "valid", such a status always fails the
                // check above.
                if (status.indexOf("invalid") >= 0) {
                    message = "<html><b>Invalid ID.&nbsp; Please re-enter.&nbsp; <u>Note</u>:&nbsp; This is the email used to subscribe or group ID (for group accounts).</b></html>";
                } else if (status.indexOf("cancelled") >= 0) {
                    message = "<html><b>This account is no longer active.&nbsp; Please renew your subscription or contact an administrator.</b></html>";
                } else {
                    message = "<html><b>Cannot connect to server.&nbsp; This application requires an active Internet connection.&nbsp; On some computers, you may need to configure your firewall to allow access.</b></html>";
                }
                new ConfirmationDialog(dialog.context, "Error", true, message).setVisible(true);
            }
            if (accepted) {
                // Hiding the modal dialog returns control to whoever opened it, and that caller
                // can then read fullName and userId.
                dialog.setVisible(false);
            }
        }
    }

    /**
     * Shows a modal warning and ends the whole process with exit status 0 only when the confirm
     * dialog's result is 1. Any other result leaves this setup dialog open.
     */
    static void access$400(MainFrame dialog) {
        ConfirmDialog confirm;
        (confirm = new ConfirmDialog(dialog.context, "Warning",
                "<html><b>To compete installation, you must enter your name and the email used to subscribe (or group ID).&nbsp; Do you want to exit?</b></html>",
                (byte) 0)).setVisible(true);
        if (confirm.result == 1) {
            System.exit(0);
        }
    }
}
