/*
 * Builds a tab page with a thin header strip holding a close button above a body that hosts a
 * FoodSearchPanel2. The constructor stores the window before initComponents, because that method
 * reads the window's colorTheme for the background colour; the editor is created afterwards and
 * added to the body. Pressing the close button runs CloseTabAction, which reaches the main window
 * through the package-visible window field.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A closable tab panel that holds a food search panel.
 */
public final class TabPanel extends JPanel {
    private JPanel header;

    private JButton closeButton;

    private JPanel body;
    ///////////////////////////////////////////////////////////////////////////

    /**
     * A reference to the main frame
     */
    MainWindow2 window = null;
    ///////////////////////////////////////////////////////////////////////////
		
    /**
     * A reference to the food search panel
     */
    public FoodSearchPanel2 editor;


    /**
     * Creates a TabPanel holding a food search panel.
     */
    public TabPanel(MainWindow2 window, Database database) {
        // Must be set before initComponents runs, since that method dereferences
        // window.colorTheme; a null window fails there with a NullPointerException.
        this.window = window;

        // create panel components
        this.initComponents();

        // create the editor to add to the panel
        editor = new FoodSearchPanel2(window, database);
        // The body uses BorderLayout, so adding without a constraint places the editor in the
        // center, where it fills the body.
        body.add(editor);
    }



    /**
     * Initializes all components in the panel
     */
    private void initComponents() {
        TabPanel me = this;
        this.header = new JPanel();
        this.closeButton = new JButton();
        this.body = new JPanel();

        // Stacks the header above the body in the order they are added below.
        me.setLayout(new BoxLayout(me, BoxLayout.Y_AXIS));
        me.setBackground(new Color(143, 186, 228));
        me.setFont(new Font("Dialog", Font.PLAIN, 11));

        me.setMinimumSize(new Dimension(0, 0));
        me.setPreferredSize(new Dimension(636, 455));
        // FlowLayout alignment 2 is RIGHT, so the close button sits at the header's right edge
        // with 1-pixel gaps.
        header.setLayout(new FlowLayout(2, 1, 1));
        header.setBackground(new Color(143, 186, 228));
        // Bevel type 1 is BevelBorder.LOWERED.
        header.setBorder(BorderFactory.createBevelBorder(1));
        header.setFont(new Font("Dialog", Font.PLAIN, 11));
        // Minimum, preferred and maximum heights are all 21 pixels, so BoxLayout gives the
        // remaining height to the body while the header stretches across the full width.
        header.setMaximumSize(new Dimension(32767, 21));
        header.setMinimumSize(new Dimension(10, 21));
        header.setPreferredSize(new Dimension(32767, 21));
        closeButton.setBackground(new Color(143, 186, 228));

        closeButton.setFont(new Font("Dialog", Font.PLAIN, 11));
        closeButton.setIcon(new ImageIcon(this.getClass().
                getResource("/images/tabPanelCloseIcon.png")));
        // With no border, fill, focus ring or margin, only the icon is drawn for the button.
        closeButton.setBorder(null);
        closeButton.setContentAreaFilled(false);
        closeButton.setFocusPainted(false);
        closeButton.setMargin(new Insets(0, 0, 0, 0));
        closeButton.setPressedIcon(new ImageIcon(this.getClass().
                getResource("/images/tabPanelCloseRolloverIcon.png")));
        closeButton.setRequestFocusEnabled(false);
        closeButton.setRolloverIcon(new ImageIcon(this.getClass().
                getResource("/images/tabPanelCloseRolloverIcon.png")));
        closeButton.addActionListener(new CloseTabAction(this));

        header.add(closeButton);

        me.add(header);
        body.setLayout(new BorderLayout());
        body.setFont(new Font("Dialog", Font.PLAIN, 11));

        me.add(body);

        // apply the theme's background color
        Color color = this.window.colorTheme.backgroundColor;
		
        // The theme's background colour replaces the fixed blue set earlier on the panel, header
        // and close button.
        me.setBackground(color);
        header.setBackground(color);
        closeButton.setBackground(color);
    }

}
