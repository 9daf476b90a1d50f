/*
 * Hosts the chart in a scroll pane and attaches the hover and click listeners to it; those
 * listeners read the package-visible scrollPane, toolbar, entryModel and entryList fields. The
 * constructor builds the components first, then applies the main window's theme background and
 * installs a new ChartPanel2 as the viewport view.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public final class EntryListPanel extends JPanel {
    JScrollPane scrollPane;
    private MainWindow2 mainFrame = null;
    ChartConfigPanel toolbar = null;
    DataSeries entryModel = null;
    public ChartPanel2 entryList = null;
    
    public EntryListPanel(MainWindow2 mainFrame, ChartConfigPanel toolbar, DataSeries entryModel) {
        this.mainFrame = mainFrame;
        this.toolbar = toolbar;
        this.entryModel = entryModel;        
        initComponents();
        
        /* create and modify components to match mainframe color theme */
        Color backgroundColor = this.mainFrame.colorTheme.background;
        {
            // Replaces the fixed background set in initComponents with the theme color.
            setBackground(backgroundColor);
            scrollPane.setBackground(backgroundColor);
            entryList = new ChartPanel2(mainFrame, entryModel);
            scrollPane.setViewportView(entryList);
        }
    }
    
    private void initComponents() {
        scrollPane = new JScrollPane();
        setBackground(new Color(143, 186, 228));
        setFont(new Font("Dialog", Font.PLAIN, 11));
        setMinimumSize(new Dimension(20, 20));
        setPreferredSize(new Dimension(32767, 32767));
        setLayout(new BorderLayout());
        
        scrollPane.setMinimumSize(new Dimension(10, 10));
        scrollPane.setPreferredSize(new Dimension(10, 10));
        scrollPane.addMouseMotionListener(new EntryListMouseMotionListener(this));
        scrollPane.addMouseListener(new EntryListMouseListener(this));
        add(scrollPane, BorderLayout.CENTER);
    }
    
    public final void setHighlightEnabled(boolean highlight) {
        // Sets the model's initialized flag; only switching it off repaints the chart at once.
        entryModel.initialized = highlight;
        if (!highlight) {
            entryList.repaint();
        }
    }      
}
