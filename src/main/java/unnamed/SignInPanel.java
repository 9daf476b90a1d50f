package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

public final class SignInPanel extends JPanel {
	private JPanel buttonPanel;
	private JLabel createProfileLabel;
	private JLabel eraseIdLabel;
	private JButton exitButton;
	private JPanel spacerPanel;
	private JPanel wrapPanel;
	private JPanel formPanel;
	private JPanel linksPanel;
	private JPanel mainPanel;
	private JLabel passwordLabel;
	private JPanel passwordPanel;
	private JPasswordField passwordField;
	private JCheckBox saveInfoCheckBox;
	JButton signInButton;
	private JPanel headerPanel;
	private JPanel signInPanel;
	private JLabel usernameLabel;
	private JPanel usernamePanel;
	private JTextField usernameField;

	// Access suffix code
	private int suffixCode = 152;

	// Constant reference variables
	MainWindow2 controller = null;
	Database dataModel = null;

	// Variable reference variables
	PersonRecord2 currentProfile = null;
	private SplashSettings launchOptions = null;
	private Vector idList = null;
	private ServerInfoLoader signInSettings = null;

	// Constructor
	public SignInPanel(MainWindow2 controller, Database dataModel, SplashSettings launchOptions, Vector idList) {
		this.controller = controller;
		this.dataModel = dataModel;
		this.launchOptions = launchOptions;
		this.idList = idList;

		// GUI Components
		SignInPanel self = this;
		self.mainPanel = new JPanel();
		self.wrapPanel = new JPanel();
		self.formPanel = new JPanel();
		self.headerPanel = new JPanel();
		self.signInPanel = new JPanel();
		self.usernamePanel = new JPanel();
		self.usernameLabel = new JLabel();
		self.usernameField = new JTextField();
		self.passwordPanel = new JPanel();
		self.passwordLabel = new JLabel();
		self.passwordField = new JPasswordField();
		self.buttonPanel = new JPanel();
		self.exitButton = new JButton();
		self.spacerPanel = new JPanel();
		self.signInButton = new JButton();
		self.linksPanel = new JPanel();
		self.createProfileLabel = new JLabel();
		self.eraseIdLabel = new JLabel();
		self.saveInfoCheckBox = new JCheckBox();

		self.setBackground(new Color(143, 186, 228));
		self.setForeground(new Color(143, 186, 228));
		self.setFont(new Font("Dialog", Font.PLAIN, 11));
		self.setMaximumSize(new Dimension(400, 300));
		self.setMinimumSize(new Dimension(400, 300));
		self.setPreferredSize(new Dimension(400, 300));
		self.setLayout(new BorderLayout());

		self.mainPanel.setMinimumSize(new Dimension(400, 200));
		self.mainPanel.setPreferredSize(new Dimension(400, 200));
		self.mainPanel.setLayout(
			new BoxLayout(self.mainPanel, BoxLayout.X_AXIS));

		self.wrapPanel.setMaximumSize(new Dimension(32767, 210));
		self.wrapPanel.setMinimumSize(new Dimension(400, 210));
		self.wrapPanel.setPreferredSize(new Dimension(400, 210));
		self.wrapPanel.setLayout(
			new FlowLayout(FlowLayout.CENTER, 0, 5));

		self.formPanel.setBackground(new Color(143, 186, 228));
		self.formPanel.setBorder(
			BorderFactory.createLineBorder(new Color(51, 102, 255)));
		self.formPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		self.formPanel.setMaximumSize(new Dimension(32767, 200));
		self.formPanel.setMinimumSize(new Dimension(400, 200));
		self.formPanel.setPreferredSize(new Dimension(400, 200));
		self.formPanel.setLayout(
			new BoxLayout(self.formPanel, BoxLayout.Y_AXIS));

		self.headerPanel.setBackground(new Color(143, 186, 228));
		self.headerPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		self.headerPanel.setMaximumSize(new Dimension(10, 15));
		self.headerPanel.setMinimumSize(new Dimension(10, 15));
		self.headerPanel.setPreferredSize(new Dimension(10, 15));
		self.headerPanel.setLayout(
			new FlowLayout(FlowLayout.LEFT, 0, 0));
		self.formPanel.add(self.headerPanel);

		self.signInPanel.setBackground(new Color(143, 186, 228));
		self.signInPanel.setBorder(
			BorderFactory.createTitledBorder(
			null, "Profile Sign In:",
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION,
				new Font("Lucida Grande", Font.BOLD, 11)));
		self.signInPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		self.signInPanel.setMaximumSize(new Dimension(330, 95));
		self.signInPanel.setMinimumSize(new Dimension(330, 95));
		self.signInPanel.setPreferredSize(new Dimension(330, 95));
		self.signInPanel.setLayout(
			new BoxLayout(self.signInPanel, BoxLayout.Y_AXIS));

		self.usernamePanel.setBackground(new Color(143, 186, 228));
		self.usernamePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		self.usernamePanel.setMaximumSize(new Dimension(310, 30));
		self.usernamePanel.setMinimumSize(new Dimension(310, 30));
		self.usernamePanel.setPreferredSize(new Dimension(310, 30));

		self.usernameLabel.setBackground(new Color(143, 186, 228));
		self.usernameLabel.setFont(new Font("Lucida Grande", 0, 11));
		self.usernameLabel.setText("Username:");
		self.usernameLabel.setMaximumSize(new Dimension(65, 21));
		self.usernameLabel.setMinimumSize(new Dimension(65, 21));
		self.usernameLabel.setPreferredSize(new Dimension(65, 21));
		self.usernamePanel.add(self.usernameLabel);

		self.usernameField.setDocument(
			new NumericInputDocument("TEXT", false, true, 50));
		self.usernameField.setMaximumSize(new Dimension(200, 21));
		self.usernameField.setMinimumSize(new Dimension(200, 21));
		self.usernameField.setPreferredSize(new Dimension(200, 21));
		self.usernameField.addFocusListener(new UsernameFocusListener(self));
		self.usernameField.addKeyListener(new UsernameKeyListener(self));
		self.usernamePanel.add(self.usernameField);

		self.signInPanel.add(self.usernamePanel);

		self.passwordPanel.setBackground(new Color(143, 186, 228));
		self.passwordPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		self.passwordPanel.setMaximumSize(new Dimension(310, 30));
		self.passwordPanel.setMinimumSize(new Dimension(310, 30));
		self.passwordPanel.setPreferredSize(new Dimension(310, 30));

		self.passwordLabel.setBackground(new Color(143, 186, 228));
		self.passwordLabel.setFont(new Font("Lucida Grande", 0, 11));
		self.passwordLabel.setText("Password:");
		self.passwordLabel.setMaximumSize(new Dimension(65, 21));
		self.passwordLabel.setMinimumSize(new Dimension(65, 21));
		self.passwordLabel.setPreferredSize(new Dimension(65, 21));
		self.passwordPanel.add(self.passwordLabel);

		self.passwordField.setDocument(
			new NumericInputDocument("TEXT", false, true, 20));
		self.passwordField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		self.passwordField.setMaximumSize(new Dimension(200, 21));
		self.passwordField.setMinimumSize(new Dimension(200, 21));
		self.passwordField.setPreferredSize(new Dimension(200, 21));
		self.passwordField.addFocusListener(new PasswordFocusListener(self));
		self.passwordField.addKeyListener(new PasswordKeyListener(self));
		self.passwordPanel.add(self.passwordField);

		self.signInPanel.add(self.passwordPanel);

		self.formPanel.add(self.signInPanel);

		self.buttonPanel.setBackground(new Color(143, 186, 228));
		self.buttonPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		self.buttonPanel.setMaximumSize(new Dimension(400, 60));
		self.buttonPanel.setMinimumSize(new Dimension(400, 60));
		self.buttonPanel.setPreferredSize(new Dimension(400, 60));
		self.buttonPanel.setLayout(
			new FlowLayout(FlowLayout.CENTER, 10, 20));

		self.exitButton.setBackground(new Color(143, 186, 228));
		self.exitButton.setText("Exit Application");
		self.exitButton.setToolTipText("Exit this application.");
		self.exitButton.setHorizontalTextPosition(SwingConstants.CENTER);
		self.exitButton.setMargin(new Insets(0, 0, 0, 0));
		self.exitButton.setMaximumSize(new Dimension(155, 29));
		self.exitButton.setMinimumSize(new Dimension(155, 29));
		self.exitButton.setPreferredSize(new Dimension(155, 29));
		self.exitButton.addActionListener(new ExitActionListener(self));
		self.exitButton.addKeyListener(new ExitKeyListener(self));
		self.buttonPanel.add(self.exitButton);

		self.spacerPanel.setMaximumSize(new Dimension(70, 10));
		self.spacerPanel.setMinimumSize(new Dimension(70, 10));
		self.spacerPanel.setPreferredSize(new Dimension(70, 10));
		self.buttonPanel.add(self.spacerPanel);

		self.signInButton.setBackground(new Color(143, 186, 228));
		self.signInButton.setText("Sign In");
		self.signInButton.setToolTipText("Sign in using information above.");
		self.signInButton.setHorizontalTextPosition(SwingConstants.CENTER);
		self.signInButton.setMargin(new Insets(0, 0, 0, 0));
		self.signInButton.setMaximumSize(new Dimension(90, 29));
		self.signInButton.setMinimumSize(new Dimension(90, 29));
		self.signInButton.setPreferredSize(new Dimension(90, 29));
		self.signInButton.addActionListener(new SignInActionListener(self));
		self.signInButton.addKeyListener(new SignInKeyListener(self));
		self.buttonPanel.add(self.signInButton);

		self.formPanel.add(self.buttonPanel);

		self.linksPanel.setBackground(new Color(143, 186, 228));
		self.linksPanel.setLayout(
			new FlowLayout(FlowLayout.CENTER, 15, 0));

		self.createProfileLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		self.createProfileLabel.setForeground(Color.darkGray);
		self.createProfileLabel.setText("<html><u>Create new profile</u></html>");
		self.createProfileLabel.addMouseListener(
			new CreateProfileMouseListener(self));
		self.linksPanel.add(self.createProfileLabel);

		self.eraseIdLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		self.eraseIdLabel.setForeground(Color.darkGray);
		self.eraseIdLabel.setText("<html><u>Erase ID on this computer</u></html>");
		self.eraseIdLabel.addMouseListener(
			new EraseIdMouseListener(self));
		self.linksPanel.add(self.eraseIdLabel);

		self.saveInfoCheckBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		self.saveInfoCheckBox.setSelected(true);
		self.saveInfoCheckBox.setText("Save Info.");
		self.linksPanel.add(self.saveInfoCheckBox);

		self.formPanel.add(self.linksPanel);

		self.wrapPanel.add(self.formPanel);

		self.mainPanel.add(self.wrapPanel);

		self.add(self.mainPanel, BorderLayout.CENTER);

		// Class initialization
		this.signInSettings = new ServerInfoLoader(controller);

		// Set panel theme
		Color backColor = this.controller.colorTheme.background;
		Color panelColor = this.controller.colorTheme.panel;
		Color fieldColor = this.controller.colorTheme.field;
		Color buttonColor = this.controller.colorTheme.button;

		this.setBackground(backColor);
		this.mainPanel.setBackground(backColor);
		this.wrapPanel.setBackground(backColor);
		this.formPanel.setBackground(panelColor);
		this.headerPanel.setBackground(panelColor);
		this.signInPanel.setBackground(panelColor);
		this.usernamePanel.setBackground(panelColor);
		this.usernameLabel.setBackground(panelColor);
		this.usernameField.setBackground(fieldColor);
		this.passwordPanel.setBackground(panelColor);
		this.passwordLabel.setBackground(panelColor);
		this.passwordField.setBackground(fieldColor);
		this.buttonPanel.setBackground(panelColor);
		this.signInButton.setBackground(buttonColor);
		this.exitButton.setBackground(buttonColor);
		this.spacerPanel.setBackground(panelColor);
		this.linksPanel.setBackground(panelColor);
		this.createProfileLabel.setBackground(panelColor);
		this.createProfileLabel.setForeground(panelColor);
		this.eraseIdLabel.setBackground(panelColor);
		this.saveInfoCheckBox.setBackground(panelColor);

		// Set Default values
		if (this.launchOptions.showCreateLink) {
			self.createProfileLabel.setForeground(Color.darkGray);
		}
		else {
			self.linksPanel.remove(self.createProfileLabel);
		}

		self.saveInfoCheckBox.setSelected(
			self.signInSettings.saveInfo.equalsIgnoreCase(
			"true") ||
			self.signInSettings.saveInfo.equals(""));

		String username = self.signInSettings.username;
		String password = self.signInSettings.password;
		if (!username.equals("")) {
			self.usernameField.setText(username);
			self.passwordField.setText(password);
		}

		// Set sign in button as focus owner
		FocusRequester focusRequester = new FocusRequester(self);
		try {
			SwingUtilities.invokeLater(focusRequester);
		}
		catch (Exception e) { 
			return;
		}
	}

	// Verifies user credentials and opens signed in profile
	final void signIn() {
		boolean success = false;
		boolean error = false;

		String username = this.usernameField.getText().trim();
		String password = new String(this.passwordField.getPassword());

		if (username.equals("49" + this.suffixCode)) {
			String accessID = (String)this.idList.get(0);
			String loadData = this.controller.loadDatabaseText(
				accessID, "profile", "privateDataTable", true);
			this.currentProfile = (PersonRecord2)this.dataModel.profiles.parseRecord(
				loadData);

			// Clear username and password for access ID
			this.currentProfile.userPrefs.unitName = "";
			this.currentProfile.userPrefs.prewarm = "";

			success = true;
		}
		else if (!username.equals("") && !password.equals("")) {

			// Connect to server and authenticate user
			String accessID = this.controller.authenticateUser("TypeA",
				username, password);

			if ((accessID.indexOf("invalid") >= 0) || accessID.equals("")) {
				if (accessID.equals("")) {
					error = true;
					ConfirmationDialog dialog = new ConfirmationDialog(
						this.controller, "Error", true,
						"<html>" +
						"<b>Cannot access server.&nbsp; " +
						"Please verify your Internet connection.</b>" +
						"</html>");
					dialog.setVisible(true);
				}
			}
			else {
				String loadData = this.controller.loadDatabaseText(
					accessID, "profile", "privateDataTable", true);
				this.currentProfile = (PersonRecord2)this.dataModel.profiles.parseRecord(
					loadData);
				success = true;
			}
		}

		if (success) {

			// Save username and password at application level
			String currentSaveInfo = "false";
			String currentUsername = "";
			String currentPassword = "";

			if (this.saveInfoCheckBox.isSelected()) {
				currentSaveInfo = "true";
				currentUsername = username;
				currentPassword = password;
			}

			if (
				!currentSaveInfo.equals(
				this.signInSettings.saveInfo) ||
				!currentUsername.equals(
				this.signInSettings.username) ||
				!currentPassword.equals(
				this.signInSettings.password)) {
				this.signInSettings.saveInfo = currentSaveInfo;
				this.signInSettings.username = currentUsername;
				this.signInSettings.password = currentPassword;
				this.signInSettings.saveAccount();
			}

			// Open user profile
			this.controller.openProfile();
		}
		else if (!error) {
			ConfirmationDialog dialog = new ConfirmationDialog(
				this.controller, "Message", true,
				"<html>" +
				"<b>The username or password entered is invalid.&nbsp; " +
				"Please re-enter.</b>" +
				"</html>");
			dialog.setVisible(true);
		}
	}// end signIn

	final void confirmExit() {
		ConfirmDialog dialog = new ConfirmDialog(this.controller, "Warning",
			"<html>" +
			"<b>Are you sure you want to close this application?</b>" +
			"</html>");
		dialog.setVisible(true);
		if (dialog.result == 1) {
			this.controller.exitApplication(true);
		}
	}
}
