/*
 * Shows a modal Yes/No/Cancel question and stores the answer in the public result field: 1 for
 * Yes, 0 for No, and -1 for Cancel, which is also the value before any answer is chosen. Each
 * constructor builds the widgets, recolours them from the owner's colour theme, and then gives the
 * window fixed 391x207 bounds centred on the owner or on the screen. Because the dialog is modal,
 * a caller's setVisible(true) returns once onYes, onNo or onCancel hides it, and result can then
 * be read. The static access methods hide the dialog or turn key events into answers.
 */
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

public final class ConfirmDialog extends JDialog {
	private JPanel buttonPanel;
	private JButton cancelButton;
	private JPanel contentPanel;
	public JLabel messageLabel;
	private JPanel messagePanel;
	private JPanel wrapPanel;
	private JButton noButton;
	private JButton yesButton;
	/**
	 * These are the answer codes written into result. RESULT_CANCEL equals result's starting
	 * value, so an unanswered dialog reads the same as Cancel.
	 */
	private final int RESULT_YES = 1;
	private final int RESULT_NO = 0;
	private final int RESULT_CANCEL = -1;
	/**
	 * The owner supplies colorTheme to applyColors, and in the second constructor it also supplies
	 * frameRef as the parent window.
	 */
	private MainWindow2 owner = null;
	private String message;
	public int result = -1;

	public ConfirmDialog(MainWindow2 owner, String title, String message) {
		super(owner, true);
		this.owner = owner;
		this.message = message;
		// initComponents must run before applyColors, because applyColors recolours panels that do
		// not exist until initComponents creates them.
		initComponents();
		applyColors();
		Rectangle ownerBounds = owner.getBounds();
		// Centres the dialog on the owner, since 195 and 103 are about half of 391 and 207. For
		// example, owner x=100 and width 800 give x=100+400-195=305.
		setBounds(ownerBounds.x + ownerBounds.width/2 - 195, ownerBounds.y + ownerBounds.height/2 - 103, 391, 207);
		setTitle(title);
	}

	public ConfirmDialog(MainWindow2 owner, String title, String message, byte centerScreen) {
		// The parent is owner.frameRef rather than owner itself, and the window is placed by
		// screen size instead of by the owner's bounds.
		super(owner.frameRef, true);
		this.owner = owner;
		this.message = message;
		initComponents();
		applyColors();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Uses the same half-size offsets from the screen centre. For example, a 1920-wide screen
		// gives x=960-195=765.
		setBounds(screenSize.width/2 - 195, screenSize.height/2 - 103, 391, 207);
		setTitle(title);
	}

	private void initComponents() {
		this.contentPanel = new JPanel();
		this.wrapPanel = new JPanel();
		this.messagePanel = new JPanel();
		this.messageLabel = new JLabel();
		this.buttonPanel = new JPanel();
		this.yesButton = new JButton();
		this.noButton = new JButton();
		this.cancelButton = new JButton();
		// 2 is DISPOSE_ON_CLOSE, so closing from the title bar disposes the window rather than
		// only hiding it.
		setDefaultCloseOperation(2);
		setTitle("Confirmation");
		setFont(new Font("Lucida Grande", 0, 11));
		addWindowListener(new ParentWindowCloseListener(this));
		// applyColors replaces these fixed backgrounds right after construction, so the theme
		// colour is what appears on screen.
		this.contentPanel.setBackground(new Color(143, 186, 228));
		this.contentPanel.setFont(new Font("Lucida Grande", 0, 11));
		// Axis 1 is Y_AXIS, which stacks the message area above the button row.
		this.contentPanel.setLayout(new BoxLayout(this.contentPanel, 1));
		this.wrapPanel.setBackground(new Color(143, 186, 228));
		this.wrapPanel.setFont(new Font("Lucida Grande", 0, 11));
		this.wrapPanel.setMaximumSize(new Dimension(32767, 100));
		this.wrapPanel.setMinimumSize(new Dimension(350, 100));
		this.wrapPanel.setPreferredSize(new Dimension(350, 100));
		// Alignment 1 is FlowLayout.CENTER, with 10-pixel horizontal and vertical gaps.
		this.wrapPanel.setLayout(new FlowLayout(1, 10, 10));
		this.messagePanel.setBackground(new Color(198, 226, 255));
		this.messagePanel.setBorder(BorderFactory.createEtchedBorder());
		this.messagePanel.setFont(new Font("Lucida Grande", 0, 11));
		this.messagePanel.setMaximumSize(new Dimension(32767, 90));
		this.messagePanel.setMinimumSize(new Dimension(350, 90));
		this.messagePanel.setPreferredSize(new Dimension(350, 90));
		this.messagePanel.setLayout(new FlowLayout(1, 10, 10));
		this.messageLabel.setBackground(new Color(153, 204, 255));
		// Style 1 is bold, and alignment 0 centres the text inside the fixed 330x65 label box.
		this.messageLabel.setFont(new Font("Lucida Grande", 1, 13));
		this.messageLabel.setHorizontalAlignment(0);
		this.messageLabel.setDoubleBuffered(true);
		this.messageLabel.setMaximumSize(new Dimension(330, 65));
		this.messageLabel.setMinimumSize(new Dimension(330, 65));
		this.messageLabel.setPreferredSize(new Dimension(330, 65));
		this.messageLabel.setText(this.message);
		this.messagePanel.add(this.messageLabel);
		this.wrapPanel.add(this.messagePanel);
		this.contentPanel.add(this.wrapPanel);
		this.buttonPanel.setBackground(new Color(143, 186, 228));
		this.buttonPanel.setFont(new Font("Lucida Grande", 0, 11));
		this.buttonPanel.setMaximumSize(new Dimension(32767, 50));
		this.buttonPanel.setMinimumSize(new Dimension(100, 50));
		this.buttonPanel.setPreferredSize(new Dimension(32767, 50));
		this.buttonPanel.setLayout(new FlowLayout(1, 10, 15));
		this.yesButton.setText("Yes");
		this.yesButton.setHorizontalTextPosition(0);
		this.yesButton.setMaximumSize(new Dimension(80, 29));
		this.yesButton.setMinimumSize(new Dimension(80, 29));
		this.yesButton.setPreferredSize(new Dimension(80, 29));
		// Each button gets an action listener and a key listener built around this dialog, so both
		// clicks and keystrokes are handed this dialog.
		this.yesButton.addActionListener(new MainFrameActionHandler(this));
		this.yesButton.addKeyListener(new KeyPressListener(this));
		this.buttonPanel.add(this.yesButton);
		this.noButton.setText("No");
		this.noButton.setHorizontalTextPosition(0);
		this.noButton.setMaximumSize(new Dimension(80, 29));
		this.noButton.setMinimumSize(new Dimension(80, 29));
		this.noButton.setPreferredSize(new Dimension(80, 29));
		this.noButton.addActionListener(new ConfirmNoAction(this));
		this.noButton.addKeyListener(new InputKeyListener(this));
		this.buttonPanel.add(this.noButton);
		this.cancelButton.setText("Cancel");
		this.cancelButton.setHorizontalTextPosition(0);
		this.cancelButton.setMaximumSize(new Dimension(90, 29));
		this.cancelButton.setMinimumSize(new Dimension(90, 29));
		this.cancelButton.setPreferredSize(new Dimension(90, 29));
		this.cancelButton.addActionListener(new DialogActionListener(this));
		this.cancelButton.addKeyListener(new KeyPressRelay(this));
		this.buttonPanel.add(this.cancelButton);
		this.contentPanel.add(this.buttonPanel);
		getContentPane().add(this.contentPanel, "Center");
		// pack computes a first size, which both constructors then override with fixed bounds.
		pack();
	}

	/**
	 * onYes, onNo and onCancel each store a code and hide the dialog without disposing it, so
	 * result stays readable and the dialog can be shown again.
	 */
	final void onYes() {
		this.result = this.RESULT_YES;
		setVisible(false);
	}

	final void onNo() {
		this.result = this.RESULT_NO;
		setVisible(false);
	}

	final void onCancel() {
		this.result = this.RESULT_CANCEL;
		setVisible(false);
	}

	private void applyColors() {
		// owner must be non-null and have a colour theme set. Only the panels and the label are
		// recoloured, and the buttons keep their default look.
		Color bkg = this.owner.colorTheme.backgroundColor;
		this.contentPanel.setBackground(bkg);
		this.wrapPanel.setBackground(bkg);
		this.messagePanel.setBackground(bkg);
		this.messageLabel.setBackground(bkg);
		this.buttonPanel.setBackground(bkg);
	}

	/**
	 * Hides the dialog without writing result, so result keeps its current value, which is -1 if
	 * no answer has been given yet.
	 */
	static void access$000(ConfirmDialog dialog) {
		dialog.setVisible(false);
	}

	// Y or Enter answers Yes
	static void access$200(ConfirmDialog dialog, KeyEvent event) {
		// Key codes 89, 78, 67 and 10 are KeyEvent.VK_Y, VK_N, VK_C and VK_ENTER.
		if (event.getKeyCode() == 89 || event.getKeyCode() == 10) {
			dialog.onYes();
		}
	}

	// N or Enter answers No
	static void access$400(ConfirmDialog dialog, KeyEvent event) {
		// Enter is accepted here as well, so the answer Enter gives depends on which of these
		// three methods receives the key event.
		if (event.getKeyCode() == 78 || event.getKeyCode() == 10) {
			dialog.onNo();
		}
	}

	// C or Enter cancels
	static void access$600(ConfirmDialog dialog, KeyEvent event) {
		if (event.getKeyCode() == 67 || event.getKeyCode() == 10) {
			dialog.onCancel();
		}
	}
}
