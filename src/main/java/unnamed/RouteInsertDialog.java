/*
 * Builds a modal dialog that collects the folder, name and description for a new route and records
 * whether the user confirmed them. The constructor assembles nested panels from top to bottom: a
 * note, a titled box with three label-and-field rows, the OK and Cancel buttons, and a spacer. It
 * then recolors them from the owner's theme, fills the fields from its arguments and centers
 * itself on the owner. OkButtonListener reads the name through getName and sets confirmed only for
 * a non-blank name before hiding the dialog, while CancelButtonListener only hides it. Because the
 * dialog is modal, setVisible(true) returns once it is hidden, and confirmed, getName,
 * saveInComboBox and descriptionField can then be read.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

// This class implements the dialog that prompts for a new route name.
// The dialog displays which folder the new route should be saved in,
// along with its name and an optional description.
// No sanity checks are made on the attributes except that the name be
// non-blank and not too long.

public final class RouteInsertDialog extends JDialog
{
	
	private JPanel                   contentPanel;
	private JPanel                   buttonPanel;
	private JButton                  cancelButton;
	private JPanel                   formPanel;
	private JLabel                   descriptionLabel;
	private JPanel                   descriptionPanel;
	/**
	 * Package-visible, unlike the other components, so code in this package can read the
	 * description once the dialog closes.
	 */
	JTextField             descriptionField;
	private JPanel                   routePanel;
	private JLabel                   saveInLabel;
	/**
	 * Also package-visible; its selected item is the chosen folder, and the user can change it
	 * only when no folder was passed in and "Training" is among the options.
	 */
	JComboBox              saveInComboBox;
	private JPanel                   saveInPanel;
	private ButtonGroup              radioGroup; // unused
	private ButtonGroup              radioGroupAlt;
	private JLabel                   noteLabel;
	private JPanel                   notePanel;
	private JLabel                   routeNameLabel;
	private JPanel                   routeNamePanel;
	/**
	 * Private, so the route name is read through getName, which returns this field's text.
	 */
	private JTextField               routeNameField;
	private JButton                  okButton;
	private JPanel                   spacerPanel;
	

	/**
	 * Supplies the frame that parents this modal dialog, the color theme and the bounds used for
	 * centering; OkButtonListener also parents its message dialog on it.
	 */
	MainWindow2 owner = null;
	
	/**
	 * Within these files only OkButtonListener sets this to true, and only for a non-blank name;
	 * Cancel and closing the window leave it as it was.
	 */
	public boolean confirmed = false;
	
	/**
	 * saveInOptions becomes the combo box model, saveInValue decides the selected folder and
	 * whether it can be changed, and routeName and description prefill the text fields; owner and
	 * saveInValue must not be null, because owner's frame, theme and bounds are read and equals is
	 * called on saveInValue.
	 */
	public RouteInsertDialog(MainWindow2 owner, Vector saveInOptions,
		String title, String saveInValue, String routeName, String description) {   
		
		// Passing true makes the dialog modal over the owner's frame, which is what lets a caller
		// read the result right after setVisible(true) returns.
		super(owner.frameRef, true);
		
		this.owner = owner;
		
		
		// Dialog Form Component Initialization:
		
		radioGroupAlt       = new ButtonGroup();
		radioGroup          = new ButtonGroup();
		contentPanel        = new JPanel();
		formPanel           = new JPanel();
		notePanel           = new JPanel();
		noteLabel           = new JLabel();
		routePanel          = new JPanel();
		saveInPanel         = new JPanel();
		saveInLabel         = new JLabel();
		saveInComboBox      = new JComboBox();
		routeNamePanel      = new JPanel();
		routeNameLabel      = new JLabel();
		routeNameField      = new JTextField();
		descriptionPanel    = new JPanel();
		descriptionLabel    = new JLabel();
		descriptionField    = new JTextField();
		buttonPanel         = new JPanel();
		okButton            = new JButton();
		cancelButton        = new JButton();
		spacerPanel         = new JPanel();
		

		// Set the window title and other global properties:

		setTitle                          ("Insert Meal Program"            );
		// These hard-coded blues are interim: the theme colors applied near the end of the
		// constructor replace them on the dialog and on the panels, labels and buttons recolored
		// there.
		setBackground                     (  new Color(143, 186, 228)       );
		setFont                           (  new Font("Dialog", 0, 11)      );
		

		// Primary Content Panel:
		
		formPanel.setLayout                  (  new BoxLayout(formPanel,    BoxLayout.Y_AXIS)   );
		

		// Form Note Panel
		
		notePanel.setBackground              (  new Color(143, 186, 228)       );
		notePanel.setFont                    (  new Font("Lucida Grande", 0, 11) );
		// Equal minimum, preferred and maximum sizes pin a component to one size, so the BoxLayout
		// containers neither stretch nor shrink it; the same pattern repeats for the rows and
		// buttons below.
		notePanel.setMaximumSize             (  new Dimension(350, 40)         );
		notePanel.setMinimumSize             (  new Dimension(350, 40)         );
		notePanel.setPreferredSize           (  new Dimension(350, 40)         );
		notePanel.setLayout                    (  new FlowLayout(FlowLayout.LEFT)     );
		
		noteLabel.setBackground              (  new Color(143, 186, 228)       );
		noteLabel.setFont                    (  new Font("Lucida Grande", 0, 11) );

		// The html wrapper lets the label wrap this sentence onto a second line inside its fixed
		// 350 by 40 area.
		noteLabel.setText                    ("<html><body><u>Note</u>:&nbsp; To manage and edit the route database, select \"Course and Route Manager\" under the main Tools menu.</body></html> ");

		// Top alignment keeps the wrapped text at the top of the label's fixed height instead of
		// centering it vertically.
		noteLabel.setVerticalAlignment       (  SwingConstants.TOP            );
		noteLabel.setMaximumSize             (  new Dimension(350, 40)        );
		noteLabel.setMinimumSize             (  new Dimension(350, 40)        );
		noteLabel.setPreferredSize           (  new Dimension(350, 40)        );
	    
		notePanel.add                        (  noteLabel                     );
		formPanel.add                        (  notePanel                     );
		

		// Route Options Panel:
		
		routePanel.setBackground             (  new Color(143, 186, 228)      );
		// A titled border with no underlying border; the title font uses style 1, which is
		// Font.BOLD.
		routePanel.setBorder                 (  BorderFactory.createTitledBorder(
			                                    null, "Route Folder and Name:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", 1, 11) ) );
		routePanel.setFont                   (  new Font("Dialog", 0, 11)     );
		routePanel.setMaximumSize            (  new Dimension(350, 125)       );
		routePanel.setMinimumSize            (  new Dimension(350, 125)       );
		routePanel.setPreferredSize          (  new Dimension(350, 125)       );
		// Stacks the folder, name and description rows vertically inside the titled box.
		routePanel.setLayout                 (  new BoxLayout(routePanel,
			                                     BoxLayout.Y_AXIS)            );
	

		// Save In Panel
		
		saveInPanel.setBackground            (  new Color(143, 186, 228)      );
		saveInPanel.setFont                  (  new Font("Dialog", 0, 11)     );
		saveInPanel.setMaximumSize           (  new Dimension(325, 30)        );
		saveInPanel.setMinimumSize           (  new Dimension(325, 30)        );
		saveInPanel.setPreferredSize         (  new Dimension(325, 30)        );
		// LINE_AXIS lays the label and combo box side by side; for left-to-right text it matches
		// the X_AXIS used by the other two rows.
		saveInPanel.setLayout                (  new BoxLayout(    saveInPanel,
			                                     BoxLayout.LINE_AXIS)         );
		
		saveInLabel.setBackground            (  new Color(143, 186, 228)      );
		saveInLabel.setFont                  (  new Font("Lucida Grande", 0, 11) );
		saveInLabel.setHorizontalAlignment   (  SwingConstants.CENTER         );
		saveInLabel.setText                  ("Save In:"                      );
		saveInLabel.setMaximumSize           (  new Dimension(75, 21)         );
		saveInLabel.setMinimumSize           (  new Dimension(75, 21)         );
		saveInLabel.setPreferredSize         (  new Dimension(75, 21)         );
		
		saveInPanel.add                      (  saveInLabel                   );

		saveInComboBox.setFont               (  new Font("Lucida Grande", 0, 11) );
		saveInComboBox.setToolTipText        ("Specifies the category or categories to be included in the report.");
		saveInComboBox.setMaximumSize        (  new Dimension(200, 22)        );
		saveInComboBox.setMinimumSize        (  new Dimension(200, 22)        );
		saveInComboBox.setPreferredSize      (  new Dimension(200, 22)        );
		
		// Add the combo box to the save-in panel:
		
		saveInPanel.add                      (  saveInComboBox                );
		// Rows go into routePanel in the order they appear from top to bottom: folder first, then
		// name, then description.
		routePanel.add                       (  saveInPanel                   );
		

		// Route Name Panel
		
		routeNamePanel.setBackground         (  new Color(143, 186, 228)      );
		routeNamePanel.setFont               (  new Font("Dialog", 0, 11)     );
		routeNamePanel.setMaximumSize        (  new Dimension(325, 30)        );
		routeNamePanel.setMinimumSize        (  new Dimension(325, 30)        );
		routeNamePanel.setPreferredSize      (  new Dimension(325, 30)        );
		routeNamePanel.setLayout             (  new BoxLayout(      
			                                    routeNamePanel,
	                                                BoxLayout.X_AXIS)            );
		
		routeNameLabel.setBackground         (  new Color(143, 186, 228)      );
		routeNameLabel.setFont               (  new Font("Lucida Grande", 0, 11) );
		routeNameLabel.setHorizontalAlignment(  SwingConstants.CENTER         );
		routeNameLabel.setText               ("Route Name:"                   );
		routeNameLabel.setMaximumSize        (  new Dimension(75, 21)         );
		routeNameLabel.setMinimumSize        (  new Dimension(75, 21)         );
		routeNameLabel.setPreferredSize      (  new Dimension(75, 21)         );
		
		routeNamePanel.add                   (  routeNameLabel                );
			
		// Set up content of routeNameField
		
		NumericInputDocument newRouteNameDoc  = new NumericInputDocument(
			                                    "TEXT", true, false, 40         );
		
		// The document is installed before the text is set further down, so the initial route name
		// is inserted through it. Each field gets its own document instance, because a Document
		// shared by two fields would make them show the same text.
		routeNameField.setDocument           (  newRouteNameDoc               );
		routeNameField.setFont               (  new Font("Lucida Grande", 0, 11) );
		routeNameField.setMaximumSize        (  new Dimension(200, 22)        );
		routeNameField.setMinimumSize        (  new Dimension(200, 22)        );
		routeNameField.setPreferredSize      (  new Dimension(200, 22)        );
		
		// Selects the whole name on focus and clears the selection when focus leaves, so typing
		// right away replaces a prefilled name.
		routeNameField.addFocusListener      (  new RouteNameFocusListener(this) );
	
		routeNamePanel.add                   (  routeNameField                );
		routePanel.add                       (  routeNamePanel                );       
		

		// Description Panel
		
		descriptionPanel.setBackground       (  new Color(143, 186, 228)      );
		descriptionPanel.setFont             (  new Font("Dialog", 0, 11)     );
		descriptionPanel.setMaximumSize      (  new Dimension(325, 30)        );
		descriptionPanel.setMinimumSize      (  new Dimension(325, 30)        );
		descriptionPanel.setPreferredSize    (  new Dimension(325, 30)        );
		descriptionPanel.setLayout           (  new BoxLayout(    
			                                    descriptionPanel,
			                                    BoxLayout.X_AXIS)            );
		
		descriptionLabel.setBackground       (  new Color(143, 186, 228)      );
		descriptionLabel.setFont             (  new Font("Lucida Grande", 0, 11) );
		descriptionLabel.setHorizontalAlignment( SwingConstants.CENTER          );
		descriptionLabel.setText             ("Description:"                  );
		descriptionLabel.setMaximumSize      (  new Dimension(75, 21)         );
		descriptionLabel.setMinimumSize      (  new Dimension(75, 21)         );
		descriptionLabel.setPreferredSize    (  new Dimension(75, 21)         );
		
		descriptionPanel.add                 (  descriptionLabel              );

		// Set up content of descriptionField
		
		NumericInputDocument newDescriptionDoc   = new NumericInputDocument(
			                                    "TEXT", true, false, 300        );
		
		descriptionField.setDocument         (  newDescriptionDoc             );
		descriptionField.setFont             (  new Font("Lucida Grande", 0, 11) );
		descriptionField.setMaximumSize      (  new Dimension(245, 22)        );
		descriptionField.setMinimumSize      (  new Dimension(245, 22)        );
		descriptionField.setPreferredSize    (  new Dimension(245, 22)        );
		
		// Unlike the name field, gaining focus here does not select the existing description,
		// since this listener's focus methods do nothing.
		descriptionField.addFocusListener    (  new DescriptionFocusListener(this) );

		descriptionPanel.add                 (  descriptionField              );
		routePanel.add                       (  descriptionPanel              );
		formPanel.add                        (  routePanel                    );
		

		// Button Panel
		
		buttonPanel.setBackground            (  new Color(143, 186, 228)      );
		buttonPanel.setFont                  (  new Font("Dialog", 0, 11)     );
		buttonPanel.setMaximumSize           (  new Dimension(350, 30)        );
		buttonPanel.setMinimumSize           (  new Dimension(350, 30)        );
		buttonPanel.setPreferredSize         (  new Dimension(350,Short.MAX_VALUE) );
		// Centers the two buttons with 10-pixel horizontal gaps and 5 pixels of vertical gap above
		// and below the row.
		buttonPanel.setLayout                (  new FlowLayout(FlowLayout.CENTER, 10, 5) );
		
		// Set up the contents of okButton:
		
		okButton.setBackground               (  new Color(143, 186, 228)      );
		okButton.setText                     ("OK"                            );
		okButton.setHorizontalTextPosition   (  SwingConstants.CENTER         );
		// Zero margins leave the whole fixed button size to the label text.
		okButton.setMargin                   (  new Insets(0, 0, 0, 0)        );
		okButton.setMaximumSize              (  new Dimension(80, 29)         );
		okButton.setMinimumSize              (  new Dimension(80, 29)         );
		okButton.setPreferredSize            (  new Dimension(80, 29)         );
		
		okButton.addActionListener           (  new OkButtonListener(this)    );
		
		buttonPanel.add                      (  okButton                      );
	
		// Set up the contents of cancelButton
		
		cancelButton.setBackground           (  new Color(143, 186, 228)      );
		cancelButton.setText                 ("Cancel"                        );
		cancelButton.setHorizontalTextPosition( SwingConstants.CENTER         );
		cancelButton.setMargin               (  new Insets(0, 0, 0, 0)        );
		cancelButton.setMaximumSize          (  new Dimension(85, 29)         );
		cancelButton.setMinimumSize          (  new Dimension(85, 29)         );
		cancelButton.setPreferredSize        (  new Dimension(85, 29)         );
		
		cancelButton.addActionListener       (  new CancelButtonListener(this) );
		
		buttonPanel.add                      (  cancelButton                  );
		formPanel.add                        (  buttonPanel                   );
		

		// Spacer panel
		
		spacerPanel.setBackground            (  new Color(255, 255, 255)      );
		spacerPanel.setFont                  (  new Font("Dialog", 0, 11)     );
		// Added last to the vertical formPanel, this sits at the bottom of the form; its white
		// background is replaced by the theme color further down.
		spacerPanel.setMinimumSize           (  new Dimension(Short.MAX_VALUE,10) );
		spacerPanel.setPreferredSize         (  new Dimension(Short.MAX_VALUE,10) );
		spacerPanel.setLayout                (  new FlowLayout(FlowLayout.LEFT, 10, 5));
		
		formPanel.add                        (  spacerPanel                   );
		

		// Primary Content Panel:
		
		contentPanel.add                     (  formPanel                     );
		// formPanel sits in contentPanel, whose default FlowLayout keeps it at its preferred size
		// and centered in the content area.
		getContentPane().add                 (  contentPanel, BorderLayout.CENTER);
		
		// The field initializer already gives false; restating it here guarantees every newly
		// built dialog starts unconfirmed.
		confirmed = false;
		

		// Swing Dialog Setup
		
		// Get current color theme and set the appropriate colors:
		
		ColorTheme   theme     =  owner.colorTheme;
		// Theme colors are read once, at construction; nothing here recolors a dialog that is
		// already built if the theme changes later.
		Color        bgColor   =  theme.dialogBackground;
		Color        buttonBG  =  theme.buttonBackground;
		
		// Set background colors according to current theme:
		
		setBackground            (bgColor);
		// The text fields and combo box are left out of this recoloring and keep their
		// look-and-feel backgrounds.
		contentPanel.setBackground    (bgColor);
		formPanel.setBackground       (bgColor);
		saveInLabel.setBackground     (bgColor);
		routeNameLabel.setBackground  (bgColor);
		buttonPanel.setBackground     (bgColor);
		
		notePanel.setBackground       (bgColor);
		noteLabel.setBackground       (bgColor);
		
		routePanel.setBackground      (bgColor);
		
		saveInPanel.setBackground     (bgColor);
		saveInLabel.setBackground     (bgColor);
		
		routeNamePanel.setBackground  (bgColor);
		routeNameLabel.setBackground  (bgColor);
		
		descriptionPanel.setBackground(bgColor);
		descriptionLabel.setBackground(bgColor);
		
		// Buttons take the theme's separate button color rather than the dialog background.
		okButton.setBackground   (buttonBG);
		cancelButton.setBackground    (buttonBG);
		// This also replaces the spacer's hard-coded white with the dialog background.
		spacerPanel.setBackground     (bgColor);
		
		
		// Configure Form Fields:
		
		saveInComboBox.setModel                    (  new DefaultComboBoxModel(saveInOptions) );
		
		// With no folder given, "Training" is preselected when offered and the
		// choice stays editable; otherwise the given folder is selected and the
		// "Save In" field is disabled.
		
		if(saveInValue.equals("") && saveInOptions.contains("Training")) {
			
			saveInComboBox.setSelectedItem         (  "Training"          );
			
		} else {
			
			// This branch also runs when saveInValue is blank and "Training" is not offered. Since
			// the box is not editable, a value not among saveInOptions, such as "", leaves the
			// model's initial selection, the first option, in place, and the box is still
			// disabled.
			saveInComboBox.setSelectedItem         (  saveInValue         );
			saveInComboBox.setEnabled              (  false               );
			
		}
		
		// Set only after the documents are installed; a null routeName or description leaves the
		// field empty, because setText treats null like an empty string.
		routeNameField.setText                     (  routeName           );
		descriptionField.setText                   (  description         );
		
		// Position the dialog appropriately:
		
		Rectangle ownerBounds = owner.getBounds();
		// Subtracting half the dialog size centers it on the owner: for an owner at (100, 50)
		// sized 800 by 600, x = 100 + 400 - 195 = 305 and y = 50 + 300 - 134 = 216.
		int x = ownerBounds.x + ownerBounds.width  / 2 - 195;
		int y = ownerBounds.y + ownerBounds.height / 2 - 134;
		
		// Fixes the size at 391 by 269 rather than packing to the panels' preferred sizes; the
		// offsets above are half these numbers, so changing one pair means changing the other.
		setBounds    (x, y, 391, 269);
		// Replaces the title set at the start of the constructor, so that first title is never
		// seen once construction finishes.
		setTitle     (title);

	}
	
	/**
	 * Overrides Component.getName, so anything asking this dialog for its component name gets the
	 * current route name text instead.
	 */
	@Override
	public final String getName() {
		
		// Returns the raw, untrimmed text; OkButtonListener does the blank check itself.
		return routeNameField.getText();
		
	}
	
}
