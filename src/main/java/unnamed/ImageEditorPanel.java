/*
 * Builds a PhotoPanel view laid out as a fixed-height toolbar strip holding a note label, stacked
 * above a content area that hosts the inherited titledPanel. Sizes and fonts are set first, and
 * the main window's colour theme is applied last.
 */
package unnamed;

// image editor panel
public final class ImageEditorPanel extends PhotoPanel {
    private javax.swing.JLabel noteLabel;   // user note display label
    private javax.swing.JPanel toolbarPanel;    // panel for toolbar
    private javax.swing.JPanel contentPanel;    // panel hosting contents

    // constructor
    public ImageEditorPanel(MainWindow2 parentWindow,WorkoutDatabase parentDatabase) {
        // The superclass constructor must run first; it provides titledPanel, which is added to
        // contentPanel further down.
        super(parentWindow, parentDatabase);
        
        toolbarPanel = new javax.swing.JPanel();
        noteLabel = new javax.swing.JLabel();
        contentPanel = new javax.swing.JPanel();

        setBackground(new java.awt.Color(143, 186, 228));
        setMinimumSize(new java.awt.Dimension(10, 100));
        setPreferredSize(new java.awt.Dimension(600, 400));
        // Y_AXIS stacks children in the order they are added, so toolbarPanel sits above
        // contentPanel.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        toolbarPanel.setBackground(new java.awt.Color(143, 186, 228));
        toolbarPanel.setFont(new java.awt.Font("Dialog", 0, 11)); 
        // A maximum width of 32767 with a height pinned at 21 lets BoxLayout stretch the toolbar
        // across the panel without growing it vertically.
        toolbarPanel.setMaximumSize(new java.awt.Dimension(32767, 21));
        toolbarPanel.setMinimumSize(new java.awt.Dimension(100, 21));
        toolbarPanel.setPreferredSize(new java.awt.Dimension(32767, 21));
        toolbarPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 10, 5));

        noteLabel.setBackground(new java.awt.Color(143, 186, 228));
        noteLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11)); 
        // HTML text is used so the label can underline part of the note and wrap it in one Swing
        // label.
        noteLabel.setText("<html><body><u>Note</u>:&nbsp To add or modify images, use right-click (control-click on Mac).</body></html>");
        noteLabel.setVerticalAlignment(javax.swing.SwingConstants.NORTH);
        noteLabel.setMaximumSize(new java.awt.Dimension(550, 32));
        noteLabel.setMinimumSize(new java.awt.Dimension(550, 32));
        noteLabel.setPreferredSize(new java.awt.Dimension(550, 32));
        toolbarPanel.add(noteLabel);

        noteLabel.getAccessibleContext().setAccessibleName("<html><body><u>Note</u>:&nbsp To add images, right click on the space below.&nbsp;Original files are copied and will not be modified.</body></html>");
        add(toolbarPanel);

        contentPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11)); 
        // A very large preferred size makes this panel take the space left below the toolbar.
        contentPanel.setPreferredSize(new java.awt.Dimension(32767, 32767));
        contentPanel.setLayout(new java.awt.BorderLayout());
        add(contentPanel);
        
        // With BorderLayout and no constraint, titledPanel goes to CENTER and fills contentPanel.
        contentPanel.add(titledPanel);
        
        // Applied last, the theme colour replaces the fixed colour set earlier on this panel, the
        // toolbar and the label.
        setBackground(parentWindow.colorTheme.backgroundColor);
        toolbarPanel.setBackground(parentWindow.colorTheme.backgroundColor);
        noteLabel.setBackground(parentWindow.colorTheme.backgroundColor);
        titledPanel.setBackground(parentWindow.colorTheme.backgroundColor);
    }
}
