package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public final class HelpDialog extends JDialog{
    public JScrollPane scrollPane;
    private JPanel footerPanel;
    private JLabel copyrightLabel;
    private JPanel spacerPanel;
    JEditorPane editorPane;   

    public HelpDialog(Frame frame) {
        // False makes the window non-modal, so the main window stays usable while help is open.
        super(frame, false);
        editorPane =  null;
        scrollPane = new JScrollPane();
        footerPanel = new JPanel();
        spacerPanel = new JPanel();
        copyrightLabel = new JLabel();
        // Close operation 2 is DISPOSE_ON_CLOSE, which releases the window when the user closes
        // it.
        setDefaultCloseOperation(2);
        setTitle("Help");
        setFont(new Font("Dialog", 0, 11));
        scrollPane.setBorder(null);
        scrollPane.setMinimumSize(new Dimension(0, 0));
        // A huge preferred size lets the scroll pane take all the room the BorderLayout center
        // leaves.
        scrollPane.setPreferredSize(new Dimension(32767, 32767));
        getContentPane().add(scrollPane, "Center");
        footerPanel.setBackground(new Color(255, 255, 255));
        footerPanel.setBorder(BorderFactory.createLineBorder(Color.gray));
        footerPanel.setFont(new Font("Lucida Grande", 0, 11));
        footerPanel.setMaximumSize(new Dimension(32767, 21));
        footerPanel.setMinimumSize(new Dimension(10, 21));
        footerPanel.setPreferredSize(new Dimension(32767, 21));
        // Axis 2 is LINE_AXIS: a 5-pixel spacer, then the label, from left to right.
        footerPanel.setLayout(new BoxLayout(footerPanel, 2));
        spacerPanel.setBackground(new Color(255, 255, 255));
        spacerPanel.setMaximumSize(new Dimension(5, 21));
        spacerPanel.setMinimumSize(new Dimension(5, 21));
        spacerPanel.setPreferredSize(new Dimension(5, 21));
        footerPanel.add(spacerPanel);
        copyrightLabel.setBackground(new Color(255, 255, 255));
        copyrightLabel.setFont(new Font("Lucida Grande", 0, 11));
        copyrightLabel.setHorizontalAlignment(2);
        copyrightLabel.setText("<html>Copyright &copy; 2018 Example Software Corp.</html>");
        copyrightLabel.setToolTipText("");
        copyrightLabel.setMaximumSize(new Dimension(320, 21));
        copyrightLabel.setMinimumSize(new Dimension(320, 21));
        copyrightLabel.setPreferredSize(new Dimension(320, 21));
        footerPanel.add(copyrightLabel);
        getContentPane().add(footerPanel, "South");
        pack();
        Rectangle rectangle = frame.getBounds();
        // pack sizes the dialog first; setBounds then overrides that size with a 675x585 window
        // centered on the frame, using half-widths of 337 and 292.
        setBounds((rectangle.x + rectangle.width /2)-337, (rectangle.y + rectangle.height /2)-292, 675, 585);
        // If building the URL or loading the page throws, editorPane stays null and nothing is
        // added, so the scroll pane stays empty.
        try {
        	// The base must end with a slash for the appended path to form a valid location.
        	URL url = new URL(System.getProperty("fitness.docs", "https://docs.example/adCloud/") + "help/contents.htm");
        	editorPane = new JEditorPane(url);
	        editorPane.setBackground(new Color(255, 255, 255));
	        editorPane.setEditable(false);
        	editorPane.addHyperlinkListener(new HelpHyperlinkListener(this));
	        scrollPane.getViewport().add(editorPane);
        }
        catch( MalformedURLException error ) {}
        catch( java.io.IOException error ) {}
        catch( Exception error ) {}
    }
   
}
