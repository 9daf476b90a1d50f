/*
 * Builds a fixed-size modal window of numbered usage tips and centers it on the screen. The
 * constructor does all the work in three passes: it creates and sizes every component with
 * hard-coded colors, packs the tree, and then repaints the backgrounds with the owner's color
 * theme. It also reads the startup flag into the checkbox. Three package-private methods react to
 * the checkbox, the OK button and the window closing. They share the checkbox and the
 * appContext.backup.values map.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**  This dialog displays a list of tips for new users.
 *
 *   The "Show this dialog on startup." checkbox stores its state in the "openWelcomeDialog" setting.
 *     Unchecking it tells the user where to find this help again.
 *  */

public final class TipsDialog extends JDialog  {
    /**
     * Each numbered tip is a FlowLayout row panel holding a number label, an optional 24x24 icon
     * label and a text label. All of them are stacked in stepsPanel. The fields are built in the
     * constructor and are not reassigned afterwards.
     */
    private JPanel spacerPanel;
    private JPanel buttonPanel;
    private JPanel contentPanel;
    private JLabel tipsTitle;
    private JLabel step5Number;
    private JLabel step5Text;
    private JLabel step4Number;
    private JLabel step4Text;
    private JLabel step1Number;
    private JLabel step1Text;
    private JLabel step7Number;
    private JLabel step7Text;
    private JLabel step6Number;
    private JLabel step6Text;
    private JLabel saveIconLabel;
    private JLabel step2Number;
    private JLabel step2Text;
    private JLabel calculatorIconLabel;
    private JLabel step3Number;
    private JLabel step3Text;
    private JPanel step2Panel;
    private JPanel step1Panel;
    private JPanel step3Panel;
    private JPanel step4Panel;
    private JPanel step5Panel;
    private JPanel tipsTitlePanel;
    private JPanel step6Panel;
    private JPanel step7Panel;
    private JPanel stepsPanel;
    private JButton okButton;
    private JPanel startupPanel;
    /**
     * Package-private rather than private, so code outside this class in the same package can read
     * or change the startup checkbox directly.
     */
    JCheckBox showOnStartupCheckBox;
    private JPanel headerSpacerPanel;

    /**
     * Owner window, set once in the constructor. It supplies the frame passed to the JDialog
     * superclass, the color theme, and the parent of the message dialog shown when the checkbox is
     * cleared.
     */
    MainWindow2 mainFrame = null;
    /**
     * Holds the settings store (backup). The constructor reads the startup flag from it, and
     * showOnStartupChanged writes that flag back.
     */
    Database appContext = null;

    /** Constructor.
     *
     * Builds the dialog, applies the main window's colors and centers it on the screen.
     *
     * @param mainFrame  The main window that owns this dialog.
     * @param title The title of this dialog window.
     * @param appContext The global context of this application.
     *  */

    public TipsDialog( MainWindow2 mainFrame, String title, Database appContext ) {
        // The superclass call must come first in a constructor. It makes frameRef the owner and
        // the dialog modal, so setVisible(true) blocks the caller until the dialog is hidden.
        super( mainFrame.frameRef, true );
        this.mainFrame = mainFrame;
        this.appContext = appContext;

        // Every component is created before any is configured. The configuration blocks below can
        // then add children to parents in any order without meeting a null field.
        this.contentPanel = new JPanel();
        this.headerSpacerPanel = new JPanel();
        this.stepsPanel = new JPanel();
        this.tipsTitlePanel = new JPanel();
        this.tipsTitle = new JLabel();
        this.step1Panel = new JPanel();
        this.step1Number = new JLabel();
        this.step1Text = new JLabel();
        this.step2Panel = new JPanel();
        this.step2Number = new JLabel();
        this.saveIconLabel = new JLabel();
        this.step2Text = new JLabel();
        this.step3Panel = new JPanel();
        this.step3Number = new JLabel();
        this.calculatorIconLabel = new JLabel();
        this.step3Text = new JLabel();
        this.step4Panel = new JPanel();
        this.step4Number = new JLabel();
        this.step4Text = new JLabel();
        this.step5Panel = new JPanel();
        this.step5Number = new JLabel();
        this.step5Text = new JLabel();
        this.step6Panel = new JPanel();
        this.step6Number = new JLabel();
        this.step6Text = new JLabel();
        this.step7Panel = new JPanel();
        this.step7Number = new JLabel();
        this.step7Text = new JLabel();
        this.startupPanel = new JPanel();
        this.showOnStartupCheckBox = new JCheckBox();
        this.spacerPanel = new JPanel();
        this.buttonPanel = new JPanel();
        this.okButton = new JButton();
        // Closing the window disposes the dialog, and the window listener added below also gets
        // the close event.
        setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
        // This placeholder title is replaced by the constructor's title argument at the very end,
        // so the window shows the caller's title.
        setTitle( "Confirmation" );
        setBackground( new Color( 143, 186, 228) );
        setFont( new Font("Dialog", Font.PLAIN, 11) );
        setForeground( new Color( 143, 186, 228 ) );
        // Repeats the modality already requested through the superclass call. Either one alone
        // keeps setVisible(true) blocking.
        setModal( true );
        // The listener gets a reference to this dialog, so it can reach the package-private
        // handler methods below.
        addWindowListener( new WindowCloseListener( this ));

        // These hard-coded colors only matter until the theme pass after pack(), which overwrites
        // the backgrounds of this panel and every other panel.
        contentPanel.setBackground( new Color( 143, 186, 228 ) );
        contentPanel.setFont( new Font("Lucida Grande", Font.PLAIN, 11) );
        contentPanel.setMaximumSize( new Dimension( 500, 400 ) );
        contentPanel.setMinimumSize( new Dimension( 500, 400 ) );
        contentPanel.setPreferredSize( new Dimension( 500, 400 ) );
        // The vertical gap is 0 and every direct child is 500 wide, the full panel width, so each
        // child gets a row of its own. The heights add up exactly: header 20 + steps 340 + spacer
        // 10 + buttons 30 = 400.
        contentPanel.setLayout( new FlowLayout( FlowLayout.CENTER, 0, 0 ));

        // An empty 20-pixel band that pushes the white tips box down from the top edge.
        headerSpacerPanel.setBackground( new Color(143, 186, 228) );
        headerSpacerPanel.setFont( new Font("Dialog", Font.PLAIN, 11) );
        headerSpacerPanel.setMaximumSize( new Dimension( 500, 20 ) );
        headerSpacerPanel.setMinimumSize( new Dimension( 500, 20 ) );
        headerSpacerPanel.setPreferredSize( new Dimension( 500, 20 ) );

        contentPanel.add( headerSpacerPanel );

        // The etched border takes about 2 pixels on each side. The rows inside add up to 21 + 40 +
        // 40 + 50 + 40 + 40 + 40 + 40 + 21 = 332, which fits in the 340 height together with the
        // border.
        stepsPanel.setBackground( new Color( 255, 255, 255 ) );
        stepsPanel.setBorder( BorderFactory.createEtchedBorder() );
        stepsPanel.setFont( new Font("Dialog", Font.PLAIN, 11) );
        stepsPanel.setMaximumSize( new Dimension( 500, 340 ) );
        stepsPanel.setMinimumSize( new Dimension( 500, 340 ) );
        stepsPanel.setPreferredSize( new Dimension( 500, 340 ) );
        // BoxLayout on the Y axis respects each row's maximum size. The 490-wide rows therefore
        // keep their width instead of stretching across the 500-wide box.
        stepsPanel.setLayout( new BoxLayout( stepsPanel, BoxLayout.Y_AXIS ));

        // Title row, 490 x 21, the first child of the vertical stack.
        tipsTitlePanel.setBackground( new Color( 255, 255, 255 ) );
        tipsTitlePanel.setFont( new Font("Dialog", Font.PLAIN, 11) );
        tipsTitlePanel.setMaximumSize( new Dimension( 490, 21 ) );
        tipsTitlePanel.setMinimumSize( new Dimension( 490, 21 ) );
        tipsTitlePanel.setPreferredSize( new Dimension( 490, 21 ) );
        tipsTitlePanel.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ));

        tipsTitle.setBackground( new Color( 255, 255, 255 ) );
        tipsTitle.setFont( new Font("Lucida Grande", Font.BOLD, 13) );
        tipsTitle.setHorizontalAlignment( SwingConstants.CENTER );
        // Swing renders label text that starts with <html> as HTML, so the u tag underlines the
        // title.
        tipsTitle.setText( "<html><u>Tips For New Users</u></html>" );
        tipsTitle.setVerticalAlignment( SwingConstants.BOTTOM );
        tipsTitle.setHorizontalTextPosition( SwingConstants.RIGHT );
        tipsTitle.setIconTextGap( 20 );
        tipsTitle.setMaximumSize( new Dimension( 500, 21 ) );
        tipsTitle.setMinimumSize( new Dimension( 500, 21 ) );
        tipsTitle.setPreferredSize( new Dimension( 500, 21 ) );
        tipsTitle.setVerticalTextPosition( SwingConstants.TOP );

        // The label asks for 500 pixels inside a 490-pixel left-aligned FlowLayout row, so its
        // right edge runs 10 pixels past the row. The title is centered within the label's own
        // bounds.
        tipsTitlePanel.add( tipsTitle );
        stepsPanel.add( tipsTitlePanel );

        // Tips 1 and 2 use a 30-pixel number column with 400-pixel text, 430 pixels in total. That
        // leaves room in the 490-wide row for the 24-pixel icon in tip 2 (30 + 24 + 400 = 454).
        step1Panel.setBackground( new Color( 255, 255, 255 ) );
        step1Panel.setFont( new Font("Dialog", Font.PLAIN, 11) );
        step1Panel.setMaximumSize( new Dimension( 490, 40 ) );
        step1Panel.setMinimumSize( new Dimension( 490, 40 ) );
        step1Panel.setPreferredSize( new Dimension( 490, 40 ) );
        step1Panel.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ));

        step1Number.setBackground( new Color( 255, 255, 255 ) );
        step1Number.setFont( new Font("Dialog", Font.PLAIN, 11) );
        step1Number.setHorizontalAlignment( SwingConstants.CENTER );
        step1Number.setText( "1." );
        step1Number.setHorizontalTextPosition( SwingConstants.RIGHT );
        step1Number.setIconTextGap( 0 );
        step1Number.setMaximumSize( new Dimension( 30, 40 ) );
        step1Number.setMinimumSize( new Dimension( 30, 40 ) );
        step1Number.setPreferredSize( new Dimension( 30, 40 ) );
        step1Number.setVerticalTextPosition( SwingConstants.TOP );

        step1Panel.add( step1Number );

        step1Text.setBackground( new Color( 255, 255, 255 ) );
        step1Text.setHorizontalAlignment( SwingConstants.LEFT );
        // The leading &nbsp; puts a small space between the number column and the text. Tips 4 to
        // 7 have no such space; they use a 33-pixel number column instead.
        step1Text.setText( "<html><body>&nbsp;For instructions, select \"Contents\" under the Help menu.</body></html>" );
        step1Text.setHorizontalTextPosition( SwingConstants.RIGHT );
        step1Text.setIconTextGap( 5 );
        step1Text.setMaximumSize( new Dimension( 400, 40 ) );
        step1Text.setMinimumSize( new Dimension( 400, 40 ) );
        step1Text.setPreferredSize( new Dimension( 400, 40 ) );
        step1Text.setVerticalTextPosition( SwingConstants.TOP );

        step1Panel.add( step1Text );
        stepsPanel.add( step1Panel );

        // Tip 2 is the first row with an icon between the number and the text. FlowLayout places
        // children in the order they are added.
        step2Panel.setBackground( new Color( 255, 255, 255 ) );
        step2Panel.setFont( new Font("Dialog", Font.PLAIN, 11) );
        step2Panel.setMaximumSize( new Dimension( 490, 40 ) );
        step2Panel.setMinimumSize( new Dimension( 490, 40 ) );
        step2Panel.setPreferredSize( new Dimension( 490, 40 ) );
        step2Panel.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ));

        step2Number.setBackground( new Color( 255, 255, 255 ) );
        step2Number.setFont( new Font("Dialog", Font.PLAIN, 11) );
        step2Number.setHorizontalAlignment( SwingConstants.CENTER );
        step2Number.setText( "2." );
        step2Number.setHorizontalTextPosition( SwingConstants.RIGHT );
        step2Number.setIconTextGap( 0 );
        step2Number.setMaximumSize( new Dimension( 30, 40 ) );
        step2Number.setMinimumSize( new Dimension( 30, 40 ) );
        step2Number.setPreferredSize( new Dimension( 30, 40 ) );
        step2Number.setVerticalTextPosition( SwingConstants.TOP );

        step2Panel.add( step2Number );

        saveIconLabel.setBackground( new Color( 255, 255, 255 ) );
        saveIconLabel.setFont( new Font("Dialog", Font.PLAIN, 11) );
        saveIconLabel.setHorizontalAlignment( SwingConstants.CENTER );
        // getResource looks the path up on the classpath. If the image is absent it returns null,
        // and building the ImageIcon then fails, which aborts the whole constructor.
        saveIconLabel.setIcon(new ImageIcon(getClass().getResource( "/images/mainMenu/saveIcon.png" )));
        saveIconLabel.setHorizontalTextPosition( SwingConstants.RIGHT );
        saveIconLabel.setIconTextGap( 0 );
        saveIconLabel.setMaximumSize( new Dimension( 24, 24 ) );
        saveIconLabel.setMinimumSize( new Dimension( 24, 24 ) );
        saveIconLabel.setPreferredSize( new Dimension( 24, 24 ) );
        saveIconLabel.setVerticalTextPosition( SwingConstants.TOP );

        step2Panel.add( saveIconLabel );

        step2Text.setBackground( new Color( 255, 255, 255 ) );
        step2Text.setHorizontalAlignment( SwingConstants.LEFT );
        step2Text.setText( "<html><body>&nbsp;Use this button to save data and update the display.</body></html>" );
        step2Text.setHorizontalTextPosition( SwingConstants.RIGHT );
        step2Text.setIconTextGap( 5 );
        step2Text.setMaximumSize( new Dimension( 400, 40 ) );
        step2Text.setMinimumSize( new Dimension( 400, 40 ) );
        step2Text.setPreferredSize( new Dimension( 400, 40 ) );
        step2Text.setVerticalTextPosition( SwingConstants.TOP );

        step2Panel.add( step2Text );
        stepsPanel.add( step2Panel );

        // This row is 50 pixels tall, 10 more than its siblings. Its children are still at most 40
        // high, so the extra height is empty space below them.
        step3Panel.setBackground( new Color( 255, 255, 255 ) );
        step3Panel.setFont( new Font("Dialog", Font.PLAIN, 11) );
        step3Panel.setMaximumSize( new Dimension( 490, 50 ) );
        step3Panel.setMinimumSize( new Dimension( 490, 50 ) );
        step3Panel.setPreferredSize( new Dimension( 490, 50 ) );
        step3Panel.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ));

        step3Number.setBackground( new Color( 255, 255, 255 ) );
        step3Number.setFont( new Font("Dialog", Font.PLAIN, 11) );
        step3Number.setHorizontalAlignment( SwingConstants.CENTER );
        step3Number.setText( "3." );
        step3Number.setHorizontalTextPosition( SwingConstants.RIGHT );
        step3Number.setIconTextGap( 0 );
        step3Number.setMaximumSize( new Dimension( 30, 40 ) );
        step3Number.setMinimumSize( new Dimension( 30, 40 ) );
        step3Number.setPreferredSize( new Dimension( 30, 40 ) );
        step3Number.setVerticalTextPosition( SwingConstants.TOP );

        step3Panel.add(step3Number);

        calculatorIconLabel.setBackground( new Color( 255, 255, 255 ) );
        calculatorIconLabel.setFont( new Font("Dialog", Font.PLAIN, 11) );
        calculatorIconLabel.setHorizontalAlignment( SwingConstants.CENTER );
        // Loaded the same way as the save icon, so a missing image here also stops the dialog from
        // being built.
        calculatorIconLabel.setIcon(new ImageIcon(getClass().getResource( "/images/logbook/calculatorIcon.png" )));
        calculatorIconLabel.setHorizontalTextPosition( SwingConstants.RIGHT );
        calculatorIconLabel.setIconTextGap( 0 );
        calculatorIconLabel.setMaximumSize( new Dimension( 24, 24 ) );
        calculatorIconLabel.setMinimumSize( new Dimension( 24, 24 ) );
        calculatorIconLabel.setPreferredSize( new Dimension( 24, 24 ) );
        calculatorIconLabel.setVerticalTextPosition( SwingConstants.TOP );

        step3Panel.add( calculatorIconLabel );

        step3Text.setBackground( new Color( 255, 255, 255 ) );
        step3Text.setHorizontalAlignment( SwingConstants.LEFT );
        step3Text.setText( "<html><body>&nbsp;Click this icon next to fields to display a calculator.</body></html>" );
        step3Text.setHorizontalTextPosition( SwingConstants.RIGHT );
        step3Text.setIconTextGap( 5 );
        step3Text.setMaximumSize( new Dimension( 400, 40 ) );
        step3Text.setMinimumSize( new Dimension( 400, 40 ) );
        step3Text.setPreferredSize( new Dimension( 400, 40 ) );
        step3Text.setVerticalTextPosition( SwingConstants.TOP );

        step3Panel.add( step3Text );
        stepsPanel.add( step3Panel );

        step4Panel.setBackground( new Color( 255, 255, 255 ) );
        step4Panel.setFont( new Font("Dialog", Font.PLAIN, 11) );
        step4Panel.setMaximumSize( new Dimension( 490, 40 ) );
        step4Panel.setMinimumSize( new Dimension( 490, 40 ) );
        step4Panel.setPreferredSize( new Dimension( 490, 40 ) );
        step4Panel.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ));

        // Tips 4 to 7 are top-aligned with a 33-pixel number column and 435-pixel text. Each row
        // is 468 pixels wide, inside the 490-pixel row width. Their longer text wraps inside the
        // 40-pixel height.
        step4Number.setBackground( new Color( 255, 255, 255 ) );
        step4Number.setFont( new Font("Dialog", Font.PLAIN, 11) );
        step4Number.setHorizontalAlignment( SwingConstants.CENTER );
        step4Number.setText( "4." );
        step4Number.setVerticalAlignment( SwingConstants.TOP );
        step4Number.setHorizontalTextPosition( SwingConstants.RIGHT );
        step4Number.setIconTextGap( 0 );
        step4Number.setMaximumSize( new Dimension( 33, 40 ) );
        step4Number.setMinimumSize( new Dimension( 33, 40 ) );
        // Only this number label is opaque, so it is the only label whose background color is
        // actually painted. Transparent labels let their row panel's color show through.
        step4Number.setOpaque( true );
        step4Number.setPreferredSize( new Dimension( 33, 40 ) );
        step4Number.setVerticalTextPosition( SwingConstants.TOP );

        step4Panel.add( step4Number );

        step4Text.setBackground( new Color( 255, 255, 255 ) );
        step4Text.setHorizontalAlignment( SwingConstants.LEFT );
        // The text after the closing html tag is part of the HTML string.
        step4Text.setText( "<html><body>Right-click (press the mouse button while holding the Control key on a Mac) on tables and objects for a menu with specific options.</body></html>    " );
        step4Text.setVerticalAlignment( SwingConstants.TOP );
        step4Text.setHorizontalTextPosition( SwingConstants.RIGHT );
        step4Text.setIconTextGap( 5 );
        // The text width is fixed, so HTML wrapping breaks each tip into lines at 435 pixels. Text
        // longer than two lines at this font would be clipped by the 40-pixel height.
        step4Text.setMaximumSize( new Dimension( 435, 40 ) );
        step4Text.setMinimumSize( new Dimension( 435, 40 ) );
        step4Text.setPreferredSize( new Dimension( 435, 40 ) );
        step4Text.setVerticalTextPosition( SwingConstants.TOP );

        step4Panel.add( step4Text );
        stepsPanel.add( step4Panel );

        step5Panel.setBackground( new Color( 255, 255, 255 ) );
        step5Panel.setFont( new Font("Dialog", Font.PLAIN, 11) );
        step5Panel.setMaximumSize( new Dimension( 490, 40 ) );
        step5Panel.setMinimumSize( new Dimension( 490, 40 ) );
        step5Panel.setPreferredSize( new Dimension( 490, 40 ) );
        step5Panel.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ));

        step5Number.setBackground( new Color( 255, 255, 255 ) );
        step5Number.setFont( new Font("Dialog", Font.PLAIN, 11) );
        step5Number.setHorizontalAlignment( SwingConstants.CENTER );
        step5Number.setText( "5." );
        step5Number.setVerticalAlignment( SwingConstants.TOP );
        step5Number.setHorizontalTextPosition( SwingConstants.RIGHT );
        step5Number.setIconTextGap( 0 );
        step5Number.setMaximumSize( new Dimension( 33, 40 ) );
        step5Number.setMinimumSize( new Dimension( 33, 40 ) );
        step5Number.setPreferredSize( new Dimension( 33, 40 ) );
        step5Number.setVerticalTextPosition( SwingConstants.TOP );

        step5Panel.add( step5Number );

        step5Text.setBackground( new Color( 255, 255, 255 ) );
        step5Text.setHorizontalAlignment( SwingConstants.LEFT );
        step5Text.setText( "<html><body>Use keyboard shortcuts like Ctrl-c and Ctrl-v (Command-c and Command-v on Mac) to copy and paste tables, tabs, text and forms.</body></html>" );
        step5Text.setVerticalAlignment( SwingConstants.TOP );
        step5Text.setHorizontalTextPosition( SwingConstants.RIGHT );
        step5Text.setIconTextGap( 5 );
        step5Text.setMaximumSize( new Dimension( 435, 40 ) );
        step5Text.setMinimumSize( new Dimension( 435, 40 ) );
        step5Text.setPreferredSize( new Dimension( 435, 40 ) );
        step5Text.setVerticalTextPosition( SwingConstants.TOP );

        step5Panel.add( step5Text );
        stepsPanel.add( step5Panel );

        step6Panel.setBackground( new Color( 255, 255, 255 ) );
        step6Panel.setFont( new Font("Dialog", Font.PLAIN, 11) );
        step6Panel.setMaximumSize( new Dimension( 490, 40 ) );
        step6Panel.setMinimumSize( new Dimension( 490, 40 ) );
        step6Panel.setPreferredSize( new Dimension( 490, 40 ) );
        step6Panel.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ));

        step6Number.setBackground( new Color( 255, 255, 255 ) );
        step6Number.setFont( new Font("Dialog", Font.PLAIN, 11) );
        step6Number.setHorizontalAlignment( SwingConstants.CENTER );
        step6Number.setText( "6." );
        step6Number.setVerticalAlignment( SwingConstants.TOP );
        step6Number.setHorizontalTextPosition( SwingConstants.RIGHT );
        step6Number.setIconTextGap( 0 );
        step6Number.setMaximumSize( new Dimension( 33, 40 ) );
        step6Number.setMinimumSize( new Dimension( 33, 40 ) );
        step6Number.setPreferredSize( new Dimension( 33, 40 ) );
        step6Number.setVerticalTextPosition( SwingConstants.TOP );

        step6Panel.add( step6Number );

        step6Text.setBackground( new Color( 255, 255, 255 ) );
        step6Text.setHorizontalAlignment( SwingConstants.LEFT );
        step6Text.setText( "<html><body>Save time entering data by using the input wizards, favorites list, and by creating predefined meals and workouts.</body></html>" );
        step6Text.setVerticalAlignment( SwingConstants.TOP );
        step6Text.setHorizontalTextPosition( SwingConstants.RIGHT );
        step6Text.setIconTextGap( 5 );
        step6Text.setMaximumSize( new Dimension( 435, 40 ) );
        step6Text.setMinimumSize( new Dimension( 435, 40 ) );
        step6Text.setPreferredSize( new Dimension( 435, 40 ) );
        step6Text.setVerticalTextPosition( SwingConstants.TOP );

        step6Panel.add( step6Text );
        stepsPanel.add( step6Panel );

        step7Panel.setBackground( new Color( 255, 255, 255 ) );
        step7Panel.setFont( new Font("Dialog", Font.PLAIN, 11) );
        step7Panel.setMaximumSize( new Dimension( 490, 40 ) );
        step7Panel.setMinimumSize( new Dimension( 490, 40 ) );
        step7Panel.setPreferredSize( new Dimension( 490, 40 ) );
        step7Panel.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ));

        step7Number.setBackground( new Color( 255, 255, 255 ) );
        step7Number.setFont( new Font("Dialog", Font.PLAIN, 11) );
        step7Number.setHorizontalAlignment( SwingConstants.CENTER );
        step7Number.setText( "7." );
        step7Number.setVerticalAlignment( SwingConstants.TOP );
        step7Number.setHorizontalTextPosition( SwingConstants.RIGHT );
        step7Number.setIconTextGap( 0 );
        step7Number.setMaximumSize( new Dimension( 33, 40 ) );
        step7Number.setMinimumSize( new Dimension( 33, 40 ) );
        step7Number.setPreferredSize( new Dimension( 33, 40 ) );
        step7Number.setVerticalTextPosition( SwingConstants.TOP );

        step7Panel.add( step7Number );

        step7Text.setBackground( new Color( 255, 255, 255 ) );
        step7Text.setHorizontalAlignment( SwingConstants.LEFT );
        step7Text.setText( "<html><body>Resize and re-order table columns by dragging and dropping, or resizing their header; changes are saved automatically.</body></html>" );
        step7Text.setVerticalAlignment( SwingConstants.TOP );
        step7Text.setHorizontalTextPosition( SwingConstants.RIGHT );
        step7Text.setIconTextGap( 5 );
        step7Text.setMaximumSize( new Dimension( 435, 40 ) );
        step7Text.setMinimumSize( new Dimension( 435, 40 ) );
        step7Text.setPreferredSize( new Dimension( 435, 40 ) );
        step7Text.setVerticalTextPosition( SwingConstants.TOP );

        step7Panel.add( step7Text );
        stepsPanel.add( step7Panel );

        // Last row of the stack. The FlowLayout's 10-pixel horizontal gap indents the checkbox
        // from the box's left edge.
        startupPanel.setBackground( new Color( 255, 255, 255 ) );
        startupPanel.setFont( new Font("Dialog", Font.PLAIN, 11) );
        startupPanel.setMaximumSize( new Dimension( 490, 21 ) );
        startupPanel.setMinimumSize( new Dimension( 490, 21 ) );
        startupPanel.setPreferredSize( new Dimension( 490, 21 ) );
        startupPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 10, 0 ));

        showOnStartupCheckBox.setBackground( new Color( 255, 255, 255 ) );
        showOnStartupCheckBox.setFont( new Font("Lucida Grande", Font.PLAIN, 11) );
        showOnStartupCheckBox.setText( "Show this dialog on startup." );
        // Zero margins let the box and its text fit the fixed 185 x 21 size.
        showOnStartupCheckBox.setMargin( new Insets( 0, 0, 0, 0 ));
        showOnStartupCheckBox.setMaximumSize( new Dimension( 185, 21 ) );
        showOnStartupCheckBox.setMinimumSize( new Dimension( 185, 21 ) );
        showOnStartupCheckBox.setPreferredSize( new Dimension( 185, 21 ) );
        // Clicking the box fires an action event to this handler, which gets a reference to the
        // dialog. Setting the state from code later in the constructor does not fire action
        // events.
        showOnStartupCheckBox.addActionListener( new TipsDialogActionHandler( this ) );

        startupPanel.add( showOnStartupCheckBox );
        stepsPanel.add( startupPanel );
        // The tips box is added after all of its rows, so the contentPanel rows stay in order:
        // header spacer, tips box, spacer, button panel.
        contentPanel.add( stepsPanel );

        // A 10-pixel band that separates the tips box from the button row.
        spacerPanel.setBackground( new Color( 143, 186, 228) );
        spacerPanel.setFont( new Font("Dialog", Font.PLAIN, 11) );
        spacerPanel.setMaximumSize( new Dimension( 500, 10 ) );
        spacerPanel.setMinimumSize( new Dimension( 500, 10 ) );
        spacerPanel.setPreferredSize( new Dimension( 500, 10 ) );

        contentPanel.add( spacerPanel );

        buttonPanel.setBackground( new Color( 143, 186, 228) );
        buttonPanel.setFont( new Font("Lucida Grande", Font.PLAIN, 11) );
        // This panel is far wider than contentPanel. contentPanel's centered FlowLayout shifts it
        // so its middle lines up with the dialog's middle, and this panel's own centered layout
        // then places the OK button at that middle.
        buttonPanel.setMaximumSize( new Dimension( 32767, 30 ) );
        buttonPanel.setMinimumSize( new Dimension( 32767, 30 ) );
        buttonPanel.setPreferredSize( new Dimension( 32767, 30 ) );
        buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER, 5, 0 ));

        // setLabel is the older AbstractButton name for setText.
        okButton.setLabel( "OK" );
        okButton.setMaximumSize( new Dimension( 80, 29 ) );
        okButton.setMinimumSize( new Dimension( 80, 29 ) );
        okButton.setPreferredSize( new Dimension( 80, 29 ) );
        // The OK button's only listener. It also gets a reference to this dialog.
        okButton.addActionListener( new ReloadActionListener( this ) );

        buttonPanel.add( okButton );
        contentPanel.add( buttonPanel );
        // The content pane of a JDialog uses BorderLayout by default, so CENTER gives contentPanel
        // all the space inside the frame.
        getContentPane().add( contentPanel, BorderLayout.CENTER );

        // pack() sizes the window to the preferred sizes. That size is only temporary, because the
        // fixed setBounds call below replaces it.
        pack();

        // Puts the stored startup flag into the checkbox. This runs after the listener was
        // attached, but setSelected does not send action events, so no message dialog appears and
        // nothing is written back.
        showOnStartupCheckBox.setSelected( appContext.backup.isFlagSet( "openWelcomeDialog" ));

        // Theme pass. It overwrites the hard-coded colors set above with the owner's theme, so the
        // owner's colorTheme must be ready before this dialog is built.
        var colorTheme      = mainFrame.colorTheme;
        var backgroundColor = colorTheme.backgroundColor;
        // panelColor is what the tips box and its rows receive. It is taken from the theme's
        // backgroundColor field.
        var panelColor      = colorTheme.backgroundColor;
        var buttonColor     = colorTheme.buttonColor;

        // The outer bands (frame, content panel, header spacer, spacer, button panel) take
        // backgroundColor.
        setBackground( backgroundColor );
        contentPanel.setBackground( backgroundColor );

        headerSpacerPanel.setBackground( backgroundColor );

        // Every component inside the etched tips box takes panelColor, including the transparent
        // labels. That only shows for opaque components such as step4Number.
        stepsPanel.setBackground( panelColor );
        tipsTitlePanel.setBackground( panelColor );
        tipsTitle.setBackground( panelColor );

        step1Panel.setBackground( panelColor );
        step1Number.setBackground( panelColor );
        step1Text.setBackground( panelColor );

        step3Panel.setBackground( panelColor );
        step3Number.setBackground( panelColor );
        calculatorIconLabel.setBackground( panelColor );
        step3Text.setBackground( panelColor );

        step2Panel.setBackground( panelColor );
        step2Number.setBackground( panelColor );
        saveIconLabel.setBackground( panelColor );
        step2Text.setBackground( panelColor );

        step4Panel.setBackground( panelColor );
        step4Number.setBackground( panelColor );
        step4Text.setBackground( panelColor );

        step5Panel.setBackground( panelColor );
        step5Number.setBackground( panelColor );
        step5Text.setBackground( panelColor );

        step6Panel.setBackground( panelColor );
        step6Number.setBackground( panelColor );
        step6Text.setBackground( panelColor );

        step7Panel.setBackground( panelColor );
        step7Number.setBackground( panelColor );
        step7Text.setBackground( panelColor );

        startupPanel.setBackground( panelColor );
        showOnStartupCheckBox.setBackground( panelColor );

        buttonPanel.setBackground( backgroundColor );
        spacerPanel.setBackground( backgroundColor );
        // Only the OK button uses the theme's button color.
        okButton.setBackground( buttonColor );

        // Centers the dialog on the primary screen. For example, a 1920 x 1080 screen gives x =
        // 960 - 271 = 689 and y = 540 - 232 = 308.
        var toolkit     = Toolkit.getDefaultToolkit();
        var dim         = toolkit.getScreenSize();
        // These fixed outer sizes are 42 x 64 pixels larger than the 500 x 400 content panel,
        // leaving room for window decorations. They replace the size computed by pack().
        int width       = 542;
        int height      = 464;
        // Integer division truncates. An odd screen width such as 1365 gives 682 - 271 = 411.
        int x           = dim.width/2-width/2;
        int y           = dim.height/2-height/2;

        setBounds( x, y, width, height );
        // Runs last, so the caller's title replaces the placeholder set earlier.
        setTitle( title );
    }

    /** Hides the dialog when its window is closed. */
    void closeWindow() {
        // Only hides the window. Whether it is disposed depends on the DISPOSE_ON_CLOSE setting
        // and on the caller.
        setVisible( false );
    }

    /** Stores the checkbox state in the "openWelcomeDialog" setting; when unchecked, tells the user where to find this help. */
    void showOnStartupChanged() {
        // The checkbox has already toggled when its action event arrives, so this reads the new
        // state.
        boolean selected = showOnStartupCheckBox.isSelected();
        // The message is shown only when the box is cleared, and before the setting is written. If
        // the message dialog is modal, the write waits until the user dismisses it.
        if ( !selected ) {
            new ConfirmationDialog( mainFrame, "Message", false,
                    "<html><b>To view this help in the future, select \"Tips For New Users...\" from the Help menu.</b></html>" )
                    .setVisible( true );
        }
        // The same key the constructor reads through isFlagSet, so the box shows the stored value
        // the next time the dialog is built.
        String key = "openWelcomeDialog";
        // Stores the strings "true" and "false", not Boolean values, and replaces any earlier
        // entry for the key. Checking the box writes "true" and returns early without any message.
        if ( selected ) {
            appContext.backup.values.put( key, "true" );
            return;
        }
        // Reached only when the box is cleared, after the message dialog above.
        appContext.backup.values.put( key, "false" );
    }

    /** Hides the dialog when the OK button is pressed. */
    void okButtonPressed() {
        // Hides the dialog. A caller blocked in setVisible(true) on this modal dialog then
        // continues.
        setVisible( false );
    }
}
