package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Main panel for displaying workout cards (details of workouts, fetched from 
 * a database)
 */
public final class WorkoutCardPanel extends JPanel
{
	//*****************************************************************************
	//											FIELDS														 *
	//*****************************************************************************
	private int emptyRowSpacing     = 15;	//number of table rows when no exercise has images
	private int filledRowSpacing    = 10;	//number of table rows when at least one exercise has images
	private int imageMaxWidth 	    = 100;	//max width of each image
	private int imageMaxHeight      = 105;  //max height of each image
	private int categoryMaxLength  	= 24; 	//max number of characters displayed in the second data column
	private int numberMaxLength 	= 12; 	//max number of characters displayed in the first data column
	private int textWrapWidth       = 34;	//number of characters displayed per line of text, for note text
	private int maxNoteLines   	    = 4; 	//maximum number of lines displayed for notes
	/**
	 * With the defaults this is 34 * 4 = 136 characters, so a note is cut to what fits in four
	 * wrapped lines.
	 */
	private int maxNoteLength       = textWrapWidth * maxNoteLines; //max number of characters displayed for each note
	private int titleFontSize       = 18;   //font size for title of report
	private int bodyFontSize        = 14;   //font size for main body of report
	float strokeWidth               = 2.0F; //general stroke width for line drawing
	private int cornerRadius        = 8;    //(*if drawing rounded rectangle border)	
	
    //column headers and respective column widths for display
	private String[] columnHeaders  = {"#", "CATEGORY", "EXERCISE", "SETS", 
			                           "W1/R", "W2/R", "W3/R", 
	                                   "W4/R", "W5/R", "W6/R", "IMAGES/NOTES"};
	private int[] columnWidths   	= {  22,	   105,	       205,      40,
			                               60,      60,      60, 
	                                       60,      60,      60,          250};

	MainWindow2 mainWindow           = null;
	private Database database        = null;
	private ReportTable cardData     = null;
	private TaggedText textHelper      = null;
	
	//offscreen rendering components
	Graphics2D offscreenGraphics    = null;
	private BufferedImage offscreenImage = null;
	private Runnable renderTask     = null;
	private Color highlightColor    = null;
	
	public String title             = null;
	public boolean shadeAlternateRows = false;
	public boolean roundedBorder   	  = false;

	//the first and last rows that will be drawn in drawTable()
	public int firstRow = 0;
	public int lastRow  = 15;
	
	private int width;
	private int height;
	private int visibleRows;

	//margins with respect to the edges of the panel
	private int marginLeft   = 1;
	private int marginRight  = 1;
	private int marginTop    = 40;
	private int marginBottom = 20;
	
	boolean rendered          = false;
	private boolean useOffscreenImage = false;
		
	
	//*****************************************************************************
	//									  CLASS SETUP													 *
	//*****************************************************************************
	public WorkoutCardPanel(MainWindow2 main, Database database, ReportTable data,
	                        String title, boolean useBuffer, int width, int height,
	                        Color highlightColor)
	{
		this.mainWindow = main;
		this.database = database;
                this.cardData = data;
		this.title = title.toUpperCase();
		this.useOffscreenImage = useBuffer;
		this.width = width;
		this.height = height;
		this.highlightColor = highlightColor;
			
		textHelper = new TaggedText();
		
		setBackground(new Color(143, 186, 228));
		setFont(new Font("Dialog", Font.PLAIN, 11));
		setLayout(null);
		setBackground(Color.white);		
		// Must run after cardData and database are assigned, because computeRowSpacing reads both.
		// The row count is fixed here and does not follow later data changes.
		visibleRows = computeRowSpacing();
		renderTask = new CardRenderTask(this);
	
		GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsConfiguration config = environment.getDefaultScreenDevice().getDefaultConfiguration();
		// The offscreen image is created once, at the constructor's width and height. Painting
		// relies on it matching the size used by drawTable.
		offscreenImage = config.createCompatibleImage(width, height, Transparency.OPAQUE);
		offscreenGraphics = offscreenImage.createGraphics();
	}
	
	/**
	 * Main paint method
	 */
	@Override
	public final void paint(Graphics g) {
		super.paint(g);
	
		Graphics2D g2 = (Graphics2D)g;

		// This flag is false until CardRenderTask has drawn a full card, so the buffer is never
		// shown half drawn.
		if (rendered) {
			if (useOffscreenImage) {
				//draw the pre-rendered buffer image
				g2.drawImage(offscreenImage, null, 0, 0);
			}
			else {
				//set anti-aliasing on
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
									RenderingHints.VALUE_ANTIALIAS_ON);				
				g2.setStroke(new BasicStroke(strokeWidth));
				paintBackground(g2);
				drawTable(g2);
			}
		}
		else {
			//don't render data to workout card because data isn't ready yet
			g2.setColor(Color.black);
			g2.setFont(new Font("Lucida Grande", Font.BOLD, 20));
			
			Rectangle r = getParent().getBounds(); //get panel size
			FontMetrics f = g2.getFontMetrics();
			int x, y; //specifies the position from where the string is drawn
			
			String message = "Creating Workout Card... Please Wait...";
			x = r.width / 2 - f.stringWidth(message) / 2;
			y = r.height / 2 - f.getHeight() / 2;
			g2.drawString(message, x, y);
		}
	}
	
	/**
	 * Refresh method of workout card
	 */
	public final void refresh() {
		// Clearing the flag first makes the repaint show the wait message. The actual rendering is
		// queued behind that repaint on the event thread.
		rendered = false;
		repaint();				
	  	//schedule card rendering into the offscreen image on the event queue thread
		try {
			SwingUtilities.invokeLater(renderTask);
		}
		catch (Exception e) {}
	}
	
	/**
	 * Computes the number of table rows, based on whether any 
	 * exercise in the card has images or not.  If at least one exercise 
	 * has images, "filledRowSpacing" rows will be used. 
	 * Otherwise, "emptyRowSpacing" rows will be used.
	 */
	private int computeRowSpacing() {
		int rowSpacing = emptyRowSpacing;
		
		// With no cells, the card keeps emptyRowSpacing rows.
		if (cardData.cells != null) {
			for (int i = 0; i < cardData.cells.length; i++) {
				Customer exercise = database.exercises.findExercise(cardData.cells[i][1]);
				// Only the first label entry is checked. One exercise with a non-empty first entry
				// switches the whole card to the shorter row count.
				if ((exercise != null) && (exercise.phone != null) &&
				    (exercise.phone.items != null) && 
				    (exercise.phone.items.size() > 0) && 
				    (!exercise.phone.items.elementAt(0).equals(""))) {
					rowSpacing = filledRowSpacing;
					break;
				}
			}
		}
		return rowSpacing;
	}

	/**
	 * Paints the background for the card by setting it's color to white
	 */
	final void paintBackground(Graphics2D g) {
		g.setColor(Color.white);
		g.fillRect(0, 0, width, height);
	}
	
	/**
	 * Draws the vertical lines separating each column
	 */
	private void drawColumnLines(Graphics2D g) {
		int tableTotalHeight = height - (marginTop + marginBottom);
		g.setColor(Color.black);
		double x = marginLeft; //x will be incremented with width of each col
		// A line is drawn after every column except the last one. The right edge of the last
		// column is the outer border.
		for (int i = 0; i < columnHeaders.length - 1; i++) {
		    if (columnWidths[i] == 45)           //widen 45-pixel columns
		    	columnWidths[i] = 90; 		     //to 90 pixels
			x += columnWidths[i];
			g.drawLine((int)x, marginTop, (int)x, marginTop + tableTotalHeight);
		}
	}
	
	/**
	 * Draws all components of the table; horizontal table lines, column headers, 
	 */
	final void drawTable(Graphics2D g) {
		int tableWidth 	       = width - (marginLeft + marginRight);
		int tableTotalHeight   = height - (marginTop + marginBottom);
		boolean shadeThisRow   = true; //whether to shade the current row we're on, if shadeAlternateRows == true
		
		g.setColor(Color.black);

		if (!title.equals("")) { //only if title was specified
			g.setFont(new Font("Lucida Grande", Font.PLAIN, titleFontSize));
			FontMetrics f = g.getFontMetrics();
			g.drawString(title, marginLeft + tableWidth / 2 - f.stringWidth(title) / 2, 
					            f.getHeight() - 8);
		}		
		g.setFont(new Font("Lucida Grande", Font.PLAIN, bodyFontSize));
		FontMetrics f = g.getFontMetrics();

		//draw column headers
		double x = marginLeft; //current closest intersection, starting at the left-most corner
		for (int i = 0; i < columnHeaders.length; i++) {
			g.drawString(columnHeaders[i], (int)x, marginTop - 5);
			x += columnWidths[i];
		}
		
		Image image     = null;
		ImageIcon ii    = null;
		ImageIcon [] ii_array = null;
		Customer exer   = null;

		//draw horizontal table lines and all data in between
		double x1, y1, y2;
		// This is a fractional height so rows fill the table exactly. For example, a height of 600
		// gives (600 - 60) / 15 = 36 pixels per row.
		double rowHeight   = (double)tableTotalHeight / visibleRows; //incremented for each row by this much
		int rowIndex;
		int n, m, imageX;
		//y2 = current table row position, from top to bottom
		y2 = marginTop;
		rowIndex = 0;
		if (cardData.cells != null) {
			// Drawing stops at whichever comes first: the visible row count, the end of the data,
			// or lastRow (inclusive).
			for ( ; (rowIndex < visibleRows) && (rowIndex + firstRow < cardData.cells.length)
					&& (rowIndex + firstRow <= lastRow); rowIndex++) {
				boolean drawImages  = false;
				//retrieve images
				if (((exer = database.exercises.
					  findExercise(cardData.cells[rowIndex + firstRow][1])) != null) &&
					(exer.phone != null) && (exer.phone.items != null)) {
					// Each row builds its own icon array, and only entries with a non-empty label
					// get an image.
					n = exer.phone.items.size();
					ii_array = new ImageIcon[n];
					for (int i = 0; i < ii_array.length; i++) {
						ii_array[i] = null;
						String temp = (String)exer.phone.items.elementAt(i);
						if (!temp.equals("")) {
							//extract file name between <f> </>
							String imageName = TaggedText.extractBetween(temp, "<f>", "</>");
							//load image from database
							byte[] tempImage = mainWindow.loadBinaryData(imageName, "imagedata", "imageDataTable");
							ii = new ImageIcon(tempImage);

							//resize the image retrieved to fit within (100 x 105)
							image = ii.getImage();
							m = imageMaxWidth;  //max width of image, once it's resized
							n = imageMaxHeight;
							int w = image.getWidth(null);
							int h = image.getHeight(null);
							double imageRatio = (double)w / h;				
							w = m;
							h = n;
							//keep ratio of image the same when resizing
							if (m / (double)n < imageRatio) {
								h = (int)(m / imageRatio);
							}
							else {
								w = (int)(n * imageRatio);
							}
							BufferedImage buffer = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
							Graphics2D g2 = buffer.createGraphics();
							g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, 
											    RenderingHints.VALUE_INTERPOLATION_BILINEAR);
							g2.drawImage(image, 0, 0, w, h, null);
							ii_array[i] = new ImageIcon(buffer);
							drawImages = true;
						}
					}
				}
				
				if (shadeAlternateRows) {
					if (shadeThisRow) { //shade the current row?
						g.setColor(highlightColor);
						g.fillRect(marginLeft + 1, (int)y2 + 1, 
								   marginLeft + tableWidth - 2, (int)rowHeight - 2);
						g.setColor(Color.black);
					}
					shadeThisRow = !shadeThisRow;
				}
				//the amount x1 & y1 are incremented by depends on the width of the col
				x1 = marginLeft + 5; //current top-left corner
				y1 = y2 + rowHeight / 2.0 + 5.0;
				y2 += rowHeight; //current bottom-left corner
				//draw the row number in the first column
				g.drawString(Integer.toString(rowIndex + firstRow + 1), (int)x1 - 3, (int)y1);
				x1 += columnWidths[0];
				//draw each table cell in the current table row  (entry in data array)
				for (int j = 0, q = 0; q < cardData.columnCount - 1; q++) {
					if ((q > 2) && (q < 14)) {
						//draw the weight/repetition cell, split by a diagonal line
						g.drawLine((int)(x1 - 5), (int)y2, (int)(x1 - 5) + columnWidths[j + 1], (int)(y2 - rowHeight));
						if (cardData.cells[rowIndex + firstRow][q] != null) {
							g.drawString(cardData.cells[rowIndex + firstRow][q], (int)x1 - 3, (int)(y2 - rowHeight) + 15);
							g.drawString(cardData.cells[rowIndex + firstRow][q + 1], (int)x1 + 10, (int)y2 - 5);
						}
						x1 += columnWidths[j + 1];
						// This extra increment skips the reps column that was just drawn with its
						// weight.
						q++;
						j++;
					}
					else {
						if ((cardData.cells[rowIndex + firstRow][q] != null) &&
						    (cardData.cells[rowIndex + firstRow][q].indexOf("<--BlankLine-->") < 0)) {
							String temp = cardData.cells[rowIndex + firstRow][q];
							// The first data column is cut to numberMaxLength characters and the
							// second to categoryMaxLength, each followed by "...".
							if ((q == 0) && (temp.length() > numberMaxLength)) { //the 'Category' column
								temp = temp.substring(0, numberMaxLength) + "...";
							}
							else if ((q == 1) && (temp.length() > categoryMaxLength)) { //the 'Exercise' column
								temp = temp.substring(0, categoryMaxLength) + "...";
							}
							g.drawString(temp, (int)x1 - 3, (int)y1);
						}
						x1 += columnWidths[j + 1];
						j++;
					}
				}
				//draw the images, if any exist, side by side in the last column of current row
				if (drawImages) {
					// After the loop, x1 points to the last column. Images go there side by side
					// with a 3-pixel gap, each centred vertically in the row.
					imageX = (int)x1;
					for (int k = 0; k < ii_array.length; k++) {
						if (ii_array[k] != null) {
							int w = (image = ii_array[k].getImage()).getWidth(this) + 3;
							g.drawImage(image, imageX, (int)(y2 - rowHeight / 2.0 - image.getHeight(this) / 2.0), this);
							imageX += w;
						}
					}
				}
				else {
					String temp = cardData.cells[rowIndex + firstRow][cardData.columnCount - 1];
					if (!temp.equals("")) {
						if (temp.length() > maxNoteLength) {
							temp = temp.substring(0, maxNoteLength);
						}
						// The trailing newline gives the last line a terminator, so the indexOf
						// loop below also draws it.
						temp = wrapText(temp, textWrapWidth) + "\n";
					 	int i, j, k, noteX;
					 	
					 	// Notes start 24 pixels above the row's text baseline. Each line moves
					 	// down by bodyFontSize + 2, which is 16 pixels by default.
					 	for (i = 0, j = 0, k = temp.indexOf("\n"), noteX = (int)x1, m = (int)y1 - 24; 
					 	     k >= 0 && j < maxNoteLines; j++) {
					 		//Keep drawing notes as long as there are more lines to draw or we're under the limit specified
					 		g.drawString(temp.substring(i, k), noteX, m);
					 		i = k + 1;
					 		k = temp.indexOf("\n", i);
					 		
					 		m += bodyFontSize + 2; //move down one line
					 	}
					}				
				}
				//draw the horizontal table line below the current row 
				//if the current row isn't the last row
				if (rowIndex < visibleRows - 1)
					g.drawLine(marginLeft, (int)y2, marginLeft + tableWidth, (int)y2);
			}
		}
		//draw empty rows to fill out the rest of the table
		for ( ; rowIndex < visibleRows; rowIndex++) {
			if (shadeAlternateRows) {
				if (shadeThisRow) { //shade the current row?
					g.setColor(highlightColor);
					g.fillRect(marginLeft + 1, (int)y2 + 1, 
							   marginLeft + tableWidth - 2, (int)rowHeight - 2);
					g.setColor(Color.black);
				}
				shadeThisRow = !shadeThisRow;
			}
			// 372 equals the sum of the first four column widths (22 + 105 + 205 + 40). So x1
			// starts inside the first W/R column.
			x1 = marginLeft + 5 + 372;
			y2 += rowHeight; //current bottom-left corner
			//draw table divisions on the right half
			//**hard-coded
			for (int q = 3; q < 9; q++) {
				g.drawLine((int)(x1 - 5), (int)y2, (int)(x1 - 5) + columnWidths[q + 1], (int)(y2 - rowHeight));
				x1 += columnWidths[q + 1];
			}
			//draw the horizontal table line below the current row 
			//if the current row isn't the last row
			if (rowIndex < visibleRows - 1)
				g.drawLine(marginLeft, (int)y2, marginLeft + tableWidth, (int)y2);
		}
		//draw the vertical separating lines for each column
		drawColumnLines(g);		
		//draw the outer border of the table
		if (roundedBorder) {
			g.drawRoundRect(marginLeft, marginTop, tableWidth, tableTotalHeight, cornerRadius, cornerRadius);
		}
		else {
			g.drawRect(marginLeft, marginTop, tableWidth, tableTotalHeight);
		}
		g.drawString("[Note: W = Weight; R = Number of repetitions]", marginLeft, 
		             marginTop + tableTotalHeight + f.getHeight() - 3);
	}
	
	/**
	 * This inserts a newline at or before every width_limit characters, recursing on the
	 * remainder.
	 */
	private static String wrapText(String s, int width_limit) {
		final String line_break = "\n";
		
		// Leading spaces and tabs are removed, so a wrapped line never starts with whitespace.
		while ((s.length() > 0) && ((s.charAt(0) == '\t') || (s.charAt(0) == ' ')))
			s = s.substring(1);
		
		if (s.length() < width_limit)
			return s;
		else if (s.substring(0, width_limit).contains(line_break)) {
			return s.substring(0, s.indexOf(line_break)).trim() + line_break + 
				   wrapText(s.substring(s.indexOf("\n") + 1), width_limit);
		}
		else {
			// The break goes at the last space, tab or hyphen at or before the limit. That break
			// character begins the next piece, where leading whitespace is stripped.
			int index_of_space = s.lastIndexOf(" ", width_limit);
			int index_of_tab   = s.lastIndexOf("\t", width_limit);
			int index_of_hyph  = s.lastIndexOf("-", width_limit);
			int largest_index  = Math.max(index_of_hyph, Math.max(index_of_space, index_of_tab));
		
			// With no usable break character, the text is cut hard at exactly width_limit characters.
			if (largest_index <= 0)
				largest_index = width_limit;
			
			return s.substring(0, largest_index).trim() + line_break + 
				   wrapText(s.substring(largest_index), width_limit);
		}
	}
}
