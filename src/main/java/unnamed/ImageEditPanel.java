/*
 * Builds the photo editing panel as a note strip, a central area holding the inherited
 * titledPanel, and a strip of buttons whose presses go through small listener classes back into
 * this panel. Those listeners call applyZoom, applyMove, rotate and inherited methods such as
 * addImage and clear, while onChange turns the selection-dependent buttons on or off from the
 * inherited selectedIndex and images. Layout reads document.colorTheme and adds titledPanel, so
 * initComponents must follow the superclass constructor. Theme colors are applied only after every
 * component has been built.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * Panel for adding and arranging photos and scanned documents.
 */

public final class ImageEditPanel extends PhotoPanel
{
    /** Creates new form */
    public ImageEditPanel(MainWindow2 _document, WorkoutDatabase _db) {
        super(_document, _db);
        // initComponents reads document.colorTheme and adds titledPanel, both inherited, so
        // document must not be null by the time it runs.
        initComponents();
    }

    // //////////////////////////////////////////////////////////////////////////
    // ------------------------- F O R M     M E T H O D S ------------------
    // //////////////////////////////////////////////////////////////////////////
    
    public final void onChange() {
        // A selection exists when selectedIndex is 0 or more; a negative index disables every
        // control below, while addButton is never touched here and stays enabled.
        boolean slottedPhoto = (selectedIndex >= 0);
        clearButton.setEnabled(slottedPhoto);
        zoomLabel.setEnabled(slottedPhoto);
        zoomOutButton.setEnabled(slottedPhoto);
        zoomInButton.setEnabled(slottedPhoto);
        rotateButton.setEnabled(slottedPhoto);
        editLabelButton.setEnabled(slottedPhoto);
        // Moving also needs at least two images: with one selected image, clear, zoom, rotate and
        // edit label turn on but the move controls stay off, and a null images list keeps them off
        // too.
        slottedPhoto = (slottedPhoto && images != null && images.size() > 1);
        moveLabel.setEnabled(slottedPhoto);
        moveLeftButton.setEnabled(slottedPhoto);
        moveRightButton.setEnabled(slottedPhoto);
    }
    
    /** Controller */
    void applyZoom(boolean bigger) {
        // ZoomInListener passes true to reach enlarge and ZoomOutListener passes false to reach
        // shrink; both methods come from the superclass.
        if (bigger) enlarge();
        else shrink();
    }
    
    /** Controller */
    final void applyMove(boolean up) {
        // MoveLeftListener passes true, reaching moveUp, and MoveRightListener passes false,
        // reaching moveDown, so the "<" button maps to moveUp.
        if (up) moveUp();
        else moveDown();
    }

    /**
     * Angles stepped through by RotateListener, which wraps rotationIndex after 3, so changing the
     * number of angles here also means changing that wrap limit.
     */
    int[] rotations = {0, 90, 180, 270 };
    /**
     * Index into rotations of the last applied angle, starting at 0 degrees; RotateListener
     * advances it before rotating, so the first click applies 90.
     */
    int rotationIndex = 0;
    
    /**
     * Creates each child component, stacks the note strip, chart area and button strip, attaches
     * each button's listener, and applies theme colors last.
     */
    private void initComponents() {
        
        notePanel = new javax.swing.JPanel();
        noteLabel = new javax.swing.JLabel();
        chartPanel = new javax.swing.JPanel();
        buttonPanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        clearButton = new javax.swing.JButton();
        zoomPanel = new JPanel();
        zoomLabel = new javax.swing.JLabel();
        zoomOutButton = new javax.swing.JButton();
        zoomInButton = new javax.swing.JButton();
        movePanel = new JPanel();
        moveLabel = new javax.swing.JLabel();
        moveLeftButton = new javax.swing.JButton();
        moveRightButton = new javax.swing.JButton();
        rotateButton = new javax.swing.JButton();
        editLabelButton = new javax.swing.JButton();
        
        setBackground(new java.awt.Color(143, 186, 228));
        setMinimumSize(new java.awt.Dimension(10, 100));
        setPreferredSize(new java.awt.Dimension(600, 400));
        // Vertical BoxLayout stacks notePanel, chartPanel and buttonPanel in the order they are
        // added below.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));
        
        notePanel.setBackground(new java.awt.Color(143, 186, 228));
        notePanel.setFont(new java.awt.Font("Dialog", 0, 11));
        // A maximum height of 25 keeps the note strip from growing when BoxLayout hands out extra
        // vertical space.
        notePanel.setMaximumSize(new java.awt.Dimension(32767, 25));
        notePanel.setMinimumSize(new java.awt.Dimension(100, 25));
        notePanel.setPreferredSize(new java.awt.Dimension(32767, 25));
        notePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 5));
        
        noteLabel.setBackground(new java.awt.Color(143, 186, 228));
        noteLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        noteLabel.setText("<html><body><u>Note"
                + "</u>:&nbsp; Add photos and scanned documents.&nbsp;"
                + " Right-click on images or space below for more options."
                + "</body></html>");
        noteLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        noteLabel.setMaximumSize(new java.awt.Dimension(550, 16));
        noteLabel.setMinimumSize(new java.awt.Dimension(550, 16));
        noteLabel.setPreferredSize(new java.awt.Dimension(550, 16));
        notePanel.add(noteLabel);
        
        add(notePanel);
        
        // A preferred size of 32767 in both directions makes this area ask for far more room than
        // the strips around it.
        chartPanel.setPreferredSize(new java.awt.Dimension(32767, 32767));
        // BorderLayout places titledPanel, added without a constraint at the end of this method,
        // in the center so it fills the area.
        chartPanel.setLayout(new java.awt.BorderLayout());
        add(chartPanel);
        
        buttonPanel.setBackground(new java.awt.Color(143, 186, 228));
        buttonPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        buttonPanel.setMinimumSize(new java.awt.Dimension(168, 33));
        buttonPanel.setPreferredSize(new java.awt.Dimension(168, 33));
        buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 2, 2));
        
        addButton.setBackground(new java.awt.Color(143, 186, 228));
        addButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        addButton.setText("Add Image...");
        addButton.setToolTipText("Add new photo from your computer.");
        addButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        addButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        addButton.setMaximumSize(new java.awt.Dimension(110, 29));
        addButton.setMinimumSize(new java.awt.Dimension(110, 29));
        addButton.setPreferredSize(new java.awt.Dimension(110, 29));
        // This button is never disabled by onChange, so adding an image stays possible with no
        // photo selected.
        addButton.addActionListener(new AddImageListener2(this));
        buttonPanel.add(addButton);
        
        clearButton.setBackground(new java.awt.Color(143, 186, 228));
        clearButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        clearButton.setText("Clear");
        clearButton.setToolTipText("Clears (removes) all photos for selected day.");
        clearButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        clearButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        clearButton.setMaximumSize(new java.awt.Dimension(80, 29));
        clearButton.setMinimumSize(new java.awt.Dimension(80, 29));
        clearButton.setPreferredSize(new java.awt.Dimension(80, 29));
        // ClearPhotosListener asks for confirmation before clearing; onChange enables this button
        // only while a photo is selected.
        clearButton.addActionListener(new ClearPhotosListener(this));
        buttonPanel.add(clearButton); 
        
        zoomPanel.setBackground(new Color(143, 186, 228));
        zoomPanel.setMaximumSize(new Dimension(Short.MAX_VALUE, 29));
        zoomPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        
        zoomLabel.setBackground(new java.awt.Color(143, 186, 228));
        zoomLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        zoomLabel.setText("Zoom:");
        zoomLabel.setMaximumSize(new java.awt.Dimension(35, 14));
        zoomLabel.setMinimumSize(new java.awt.Dimension(35, 14));
        zoomLabel.setPreferredSize(new java.awt.Dimension(35, 14));
        zoomPanel.add(zoomLabel);
        
        zoomOutButton.setBackground(new java.awt.Color(143, 186, 228));
        zoomOutButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        zoomOutButton.setText("-");
        zoomOutButton.setToolTipText("Shrink selected chart.");
        // Zoom and move buttons are not focusable, so clicking them leaves keyboard focus where it
        // was.
        zoomOutButton.setFocusPainted(false);
        zoomOutButton.setFocusable(false);
        zoomOutButton.setIconTextGap(0);
        zoomOutButton.setMaximumSize(new java.awt.Dimension(55, 29));
        zoomOutButton.setMinimumSize(new java.awt.Dimension(55, 29));
        zoomOutButton.setPreferredSize(new java.awt.Dimension(55, 29));
        zoomOutButton.addActionListener(new ZoomOutListener(this));
        zoomPanel.add(zoomOutButton);
        
        zoomInButton.setBackground(new java.awt.Color(143, 186, 228));
        zoomInButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        zoomInButton.setText("+");
        zoomInButton.setToolTipText("Enlarge selected chart");
        zoomInButton.setFocusPainted(false);
        zoomInButton.setFocusable(false);
        zoomInButton.setIconTextGap(0);
        zoomInButton.setMaximumSize(new java.awt.Dimension(55, 29));
        zoomInButton.setMinimumSize(new java.awt.Dimension(55, 29));
        zoomInButton.setPreferredSize(new java.awt.Dimension(55, 29));
        zoomInButton.addActionListener(new ZoomInListener(this));
        zoomPanel.add(zoomInButton);
        // zoomPanel keeps its label and two buttons together as one unit inside buttonPanel's
        // left-aligned FlowLayout.
        buttonPanel.add(zoomPanel); 
        
        movePanel.setBackground(new Color(143, 186, 228));
        movePanel.setMaximumSize(new Dimension(Short.MAX_VALUE, 29));
        movePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        
        moveLabel.setBackground(new java.awt.Color(143, 186, 228));
        moveLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        moveLabel.setText("Move:");
        moveLabel.setMaximumSize(new java.awt.Dimension(35, 14));
        moveLabel.setMinimumSize(new java.awt.Dimension(35, 14));
        moveLabel.setPreferredSize(new java.awt.Dimension(35, 14));
        movePanel.add(moveLabel);
        
        moveLeftButton.setBackground(new java.awt.Color(143, 186, 228));
        moveLeftButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        moveLeftButton.setText("<");
        moveLeftButton.setToolTipText("Shrink selected chart.");
        moveLeftButton.setFocusPainted(false);
        moveLeftButton.setFocusable(false);
        moveLeftButton.setIconTextGap(0);
        moveLeftButton.setMaximumSize(new java.awt.Dimension(55, 29));
        moveLeftButton.setMinimumSize(new java.awt.Dimension(55, 29));
        moveLeftButton.setPreferredSize(new java.awt.Dimension(55, 29));
        moveLeftButton.addActionListener(new MoveLeftListener(this));
        movePanel.add(moveLeftButton);
        
        moveRightButton.setBackground(new java.awt.Color(143, 186, 228));
        moveRightButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        moveRightButton.setText(">");
        moveRightButton.setToolTipText("Enlarge selected chart");
        moveRightButton.setFocusPainted(false);
        moveRightButton.setFocusable(false);
        moveRightButton.setIconTextGap(0);
        moveRightButton.setMaximumSize(new java.awt.Dimension(55, 29));
        moveRightButton.setMinimumSize(new java.awt.Dimension(55, 29));
        moveRightButton.setPreferredSize(new java.awt.Dimension(55, 29));
        moveRightButton.addActionListener(new MoveRightListener(this));
        movePanel.add(moveRightButton);
        buttonPanel.add(movePanel);
        
        rotateButton.setBackground(new java.awt.Color(143, 186, 228));
        rotateButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        rotateButton.setText("Rotate");
        rotateButton.setToolTipText("Clears (removes) all photos for selected day.");
        rotateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        rotateButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rotateButton.setMaximumSize(new java.awt.Dimension(80, 29));
        rotateButton.setMinimumSize(new java.awt.Dimension(80, 29));
        rotateButton.setPreferredSize(new java.awt.Dimension(80, 29));
        // RotateListener advances rotationIndex and calls rotate with the next angle from
        // rotations.
        rotateButton.addActionListener(new RotateListener(this));
        buttonPanel.add(rotateButton);
        
        editLabelButton.setBackground(new java.awt.Color(143, 186, 228));
        editLabelButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        editLabelButton.setText("Edit Label");
        editLabelButton.setToolTipText("Clears (removes) all photos for selected day.");
        editLabelButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        editLabelButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        editLabelButton.setMaximumSize(new java.awt.Dimension(95, 29));
        editLabelButton.setMinimumSize(new java.awt.Dimension(95, 29));
        editLabelButton.setPreferredSize(new java.awt.Dimension(95, 29));
        editLabelButton.addActionListener(new EditLabelListener(this));
        buttonPanel.add(editLabelButton);
        
        add(buttonPanel);
        
        // titledPanel comes from the superclass; this panel only places it in chartPanel's center.
        chartPanel.add(titledPanel);
        // Theme colors are applied after all components exist and replace each background set
        // above: panels and labels take panelColor, buttons take buttonColor.
        ColorTheme theme = document.colorTheme;
        Color panelColor = theme.panelColor;
        Color buttonColor = theme.buttonColor;
        this.setBackground(panelColor);
        notePanel.setBackground(panelColor);
        noteLabel.setBackground(panelColor);
        titledPanel.setBackground(panelColor);
        buttonPanel.setBackground(panelColor);
        addButton.setBackground(buttonColor);
        clearButton.setBackground(buttonColor);
        zoomPanel.setBackground(panelColor);
        zoomLabel.setBackground(panelColor);
        zoomOutButton.setBackground(buttonColor);
        zoomInButton.setBackground(buttonColor);
        rotateButton.setBackground(buttonColor);
        editLabelButton.setBackground(buttonColor);
        movePanel.setBackground(panelColor);
        moveLabel.setBackground(panelColor);
        moveLeftButton.setBackground(buttonColor);
        moveRightButton.setBackground(buttonColor);
    }

    
    // //////////////////////////////////////////////////////////////////////////
    // //////////////////////////////////////////////////////////////////////////
    
    private javax.swing.JButton addButton;
    /**
     * Child components built in initComponents; onChange toggles the clear, zoom, move, rotate and
     * edit-label controls, while addButton stays as created.
     */
    private javax.swing.JButton clearButton;
    private javax.swing.JButton editLabelButton;
    private javax.swing.JButton zoomInButton;
    private javax.swing.JLabel noteLabel;
    private javax.swing.JPanel notePanel;
    private javax.swing.JPanel chartPanel;
    private javax.swing.JPanel movePanel;
    private javax.swing.JButton moveRightButton;
    private javax.swing.JLabel moveLabel;
    private javax.swing.JButton moveLeftButton;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton rotateButton;
    private javax.swing.JButton zoomOutButton;
    private javax.swing.JPanel zoomPanel;
    private javax.swing.JLabel zoomLabel;

}
