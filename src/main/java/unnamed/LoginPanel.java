package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * Group login without sign-in: lists the group's profiles; "Open" opens the selected one
 * (MainWindow2.openProfile reads getSelectedProfile).
 */
public final class LoginPanel extends JPanel {
	private JPanel wrapPanel;
	private JPanel formPanel;
	private JScrollPane listScroll;
	private JList profileList;
	private JPanel buttonPanel;
	private JButton openButton;

	MainWindow2 controller = null;
	Database dataModel = null;

	public LoginPanel(MainWindow2 controller, Database dataModel, Vector profileNames) {
		this.controller = controller;
		this.dataModel = dataModel;
		this.wrapPanel = new JPanel();
		this.formPanel = new JPanel();
		this.listScroll = new JScrollPane();
		this.profileList = new JList(profileNames);
		this.buttonPanel = new JPanel();
		this.openButton = new JButton();
		this.setFont(new Font("Dialog", Font.PLAIN, 11));
		this.setLayout(new BorderLayout());
		// FlowLayout keeps the form at its preferred 330 by 300 size instead of stretching it,
		// with 20 pixels of space above.
		this.wrapPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 20));
		this.formPanel.setBorder(BorderFactory.createTitledBorder(null, "Select Profile:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", Font.BOLD, 11)));
		this.formPanel.setPreferredSize(new Dimension(330, 300));
		this.formPanel.setLayout(new BoxLayout(this.formPanel, BoxLayout.Y_AXIS));
		this.profileList.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		// Single selection means at most one profile is chosen, so getSelectedValue names exactly
		// what Open acts on.
		this.profileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Preselecting the first entry lets Open work without a click; with no profiles nothing is
		// selected.
		if (!profileNames.isEmpty()) {
			this.profileList.setSelectedIndex(0);
		}

		this.listScroll.getViewport().add(this.profileList);
		this.formPanel.add(this.listScroll);
		this.buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
		// BoxLayout stretches children up to their maximum size; capping this row at 50 pixels
		// leaves the remaining height to the list.
		this.buttonPanel.setMaximumSize(new Dimension(330, 50));
		this.openButton.setText("Open");
		this.openButton.setToolTipText("Open the selected profile.");
		this.openButton.setPreferredSize(new Dimension(80, 29));
		this.openButton.addActionListener(new MainWindowOpenRelay(controller));
		this.buttonPanel.add(this.openButton);
		this.formPanel.add(this.buttonPanel);
		this.wrapPanel.add(this.formPanel);
		this.add(this.wrapPanel, BorderLayout.CENTER);
		Color background = controller.colorTheme.background;
		this.setBackground(background);
		this.wrapPanel.setBackground(background);
		this.formPanel.setBackground(background);
		this.buttonPanel.setBackground(background);
		this.openButton.setBackground(controller.colorTheme.buttonColor);
		this.profileList.setBackground(controller.colorTheme.listBackground);
	}

	/**
	 * The profile chosen in the list (its record name).
	 */
	public final String getSelectedProfile() {
		// Null when nothing is selected, as with an empty list; a non-String element makes this
		// cast throw ClassCastException.
		return (String)this.profileList.getSelectedValue();
	}
}
