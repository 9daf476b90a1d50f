/*
 * Offers a choice between adding a cardiovascular or a weight-training workout: a prompt label and
 * two buttons laid out left to right, each button wired to a listener that keeps this panel and,
 * when pressed, calls the matching add method on owner's journal tabs. paintComponent draws a
 * light-grey rounded frame inset from the panel's edges, and refreshColors replaces the literal
 * backgrounds with theme colours.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Allows user to specify kind of workout to be added.
 * Selects between cardiovascular exercise entry and resistance (strength)
 * training entry.
 */
public final class WorkoutTypePanel extends JPanel {
	/**
	 * Main window.
	 */
	MainWindow2 owner = null;

	private JButton cardioButton = null;
	private JButton weightButton = null;
	private JLabel promptLabel = null;

	// Border values.
	private final int insetX = 15;
	private final int insetY = 15;
	private final int borderWidth = 2;

	/**
	 * Constructor.
	 */
	public WorkoutTypePanel(MainWindow2 o) {
		// Set first: refreshColors reads it at the end of construction, and both button listeners
		// read it through this panel on each press.
		owner = o;

		promptLabel = new JLabel();
		cardioButton = new JButton();
		weightButton = new JButton();

		this.setBackground(new Color(143, 186, 228));
		this.setMinimumSize(new Dimension(10, 100));
		this.setPreferredSize(new Dimension(600, 400));
		// Left-aligned flow with 10 px horizontal and 31 px vertical gaps, which places the row at
		// y 31, below the frame's top edge at 15.
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 31));
		promptLabel.setBackground(new Color(143, 186, 228));
		promptLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
		promptLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		promptLabel.setText("Select Workout Type:");
		promptLabel.setMaximumSize(new Dimension(220, 22));
		promptLabel.setMinimumSize(new Dimension(220, 22));
		promptLabel.setPreferredSize(new Dimension(220, 22));
		this.add(promptLabel);
		promptLabel.getAccessibleContext().setAccessibleName(
				"Add workout tab to record weight training or cardiovasuclar exercise.");

		cardioButton.setBackground(new Color(143, 186, 228));
		cardioButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		cardioButton.setText("Cardiovascular");
		cardioButton.setToolTipText(
				"Adds form to record a cardiovascular workout.");
		cardioButton.setMargin(new Insets(0, 0, 0, 0));
		cardioButton.setMaximumSize(new Dimension(125, 29));
		cardioButton.setMinimumSize(new Dimension(125, 29));
		cardioButton.setPreferredSize(new Dimension(125, 29));
		cardioButton.addActionListener(new CardioButtonListener(this));
		this.add(cardioButton);

		weightButton.setBackground(new Color(143, 186, 228));
		weightButton.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
		weightButton.setText("Weight Training");
		weightButton.setToolTipText(
				"Adds form to record a weight/strength training workout.");
		weightButton.setMargin(new Insets(0, 0, 0, 0));
		weightButton.setMaximumSize(new Dimension(125, 29));
		weightButton.setMinimumSize(new Dimension(125, 29));
		weightButton.setPreferredSize(new Dimension(125, 29));
		weightButton.addActionListener(new WeightButtonListener(this));
		this.add(weightButton);

		refreshColors();
	} // ----------------------------------------------------------------- end of constructor


	/*
	 * Draws a rounded border inside the panel.
	 */
	@Override
	public final void paintComponent(Graphics g) {
		super.paintComponent(g);

		// Custom-draw border.
		//
		Rectangle r = this.getBounds();
		// Only the width loses borderWidth and the height keeps its full value; for example,
		// bounds of 600 by 400 give a width of 598, so the frame is drawn at (15, 15) with size
		// 568 by 370 and corner arcs of 7.
		r.width -= borderWidth;
		g.setColor(Color.lightGray);
		g.drawRoundRect(insetX, insetY, (r.width - (insetX + insetX)), (r.height - (insetY + insetY)), 7, 7);
	}


	/*
	 * Refreshes colors on components from global color theme.
	 */
	private void refreshColors() {
		ColorTheme color = owner.colorTheme;

		// The literal colours set in the constructor are overwritten here: the panel takes
		// panelBackground, while the label and both buttons take controlBackground.
		this.setBackground(color.panelBackground);

		promptLabel.setBackground(color.controlBackground);
		cardioButton.setBackground(color.controlBackground);
		weightButton.setBackground(color.controlBackground);
	}
}
