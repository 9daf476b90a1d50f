package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Licence acceptance at the first start (AccountLoginTask): "I Accept" sets accepted and hides the
 * dialog; "I Decline" ends the program, which may not be used without accepting the licence.
 */
public final class LoginDialog extends JDialog {
	private MainWindow2 owner = null;
	public boolean accepted = false;
	private JTextArea licenseText;
	private JScrollPane scrollPane;
	private JPanel buttonPanel;
	private JButton acceptButton;
	private JButton declineButton;

	public LoginDialog(MainWindow2 owner) {
		// Modal, so AccountLoginTask reads accepted only after the user has chosen.
		super(owner.frameRef, true);
		this.owner = owner;
		this.licenseText = new JTextArea();
		this.scrollPane = new JScrollPane();
		this.buttonPanel = new JPanel();
		this.acceptButton = new JButton();
		this.declineButton = new JButton();
		this.setTitle("License Agreement");
		this.setFont(new Font("Lucida Grande", 0, 11));
		// 0 is DO_NOTHING_ON_CLOSE: the window's close box does nothing, so the user must choose a
		// button, and accepted stays false until then.
		this.setDefaultCloseOperation(0);
		this.licenseText.setFont(new Font("Lucida Grande", 0, 11));
		this.licenseText.setEditable(false);
		this.licenseText.setLineWrap(true);
		this.licenseText.setWrapStyleWord(true);
		this.licenseText.setText("END USER LICENSE AGREEMENT\n\nThis software is licensed, not sold. "
			+ "It may be used only with an active subscription or group account and only under the terms of that subscription. "
			+ "You may not copy, modify, distribute or reverse engineer the software, or use it to access an account that is not yours.\n\n"
			+ "Click \"I Accept\" to accept these terms and continue, or \"I Decline\" to close the application.");
		this.scrollPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		this.scrollPane.getViewport().add(this.licenseText);
		this.getContentPane().add(this.scrollPane, BorderLayout.CENTER);
		this.buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 10));
		this.declineButton.setText("I Decline");
		this.declineButton.setPreferredSize(new Dimension(95, 29));
		this.declineButton.addActionListener(new ButtonHostCloseRelay(this));
		this.buttonPanel.add(this.declineButton);
		this.acceptButton.setText("I Accept");
		this.acceptButton.setPreferredSize(new Dimension(95, 29));
		this.acceptButton.addActionListener(new ButtonHostPrimaryRelay(this));
		this.buttonPanel.add(this.acceptButton);
		this.getContentPane().add(this.buttonPanel, BorderLayout.SOUTH);
		ColorTheme theme = owner.colorTheme;
		Color background = theme.background;
		this.buttonPanel.setBackground(background);
		this.scrollPane.setBackground(background);
		this.acceptButton.setBackground(theme.buttonColor);
		this.declineButton.setBackground(theme.buttonColor);
		Rectangle bounds = owner.getBounds();
		// Centres a 500 by 350 dialog on the owner; for an owner at x 100 with width 1000, x is
		// 100 + 500 - 250 = 350.
		this.setBounds(bounds.x + bounds.width / 2 - 250, bounds.y + bounds.height / 2 - 175, 500, 350);
	}

	/**
	 * The licence is declined: nothing may run without it.
	 */
	final void close() {
		this.accepted = false;
		this.setVisible(false);
		this.dispose();
		// Ends the program, so close never returns to its caller.
		System.exit(0);
	}

	static void onPrimaryAction(LoginDialog dialog) {
		dialog.accepted = true;
		// Hiding without dispose returns control from the modal setVisible call and leaves
		// accepted readable.
		dialog.setVisible(false);
	}
}
