/*
 * Lays out a paged meal table on a fixed-size canvas: a caption, column titles, numbered and
 * optionally striped rows, column rules, a border and a units note. render clears the rendered
 * flag and queues MealTableRenderer, which draws the table into an offscreen image through
 * paintBackground and drawTable and then sets rendered and repaints. Until then paint shows a wait
 * message. Afterwards it either copies the offscreen image or draws the table straight onto the
 * screen graphics, depending on useCachedImage. firstRow, lastRow, striped and roundedBorder are
 * read on each draw.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public final class MealTablePanel extends JPanel
{

  /**
   * The body height is split into this many equal rows whether or not data fills them.
   */
  private int            rowsPerPage       = 30;
  private int            maxNameLength     = 33;
  private int            maxServingLength  = 15;
  private int            maxCategoryLength = 27;
  private int            bodyFontSize      = 18;
  private int            headerFontSize    = 14;
  float                  strokeWidth       = 2.0F;
  private int            cornerRadius      = 8;
  private String         columnTitles[]    = {
                                               "#", "TYPE", "TIME", "FOOD", "# SRVS.", "SERVING SIZE", "PTS./GI", "CATEGORY", "CALORIES", "FAT",
                                               "CHOLEST.", "SODIUM", "CARBS.", "FIBER", "SUGAR", "PROTEIN", "WATER", "WEIGHT"
                                             };
  /**
   * Pixel width per column, matched to columnTitles by index; data column i is drawn under title i
   * + 1, after the row number column.
   */
  private int            columnWidths[]    = {
                                               22, 70, 70, 260, 55, 130, 60, 205, 70,
                                               70, 80, 80, 70, 70, 70, 70, 70, 70
                                             };
  MainWindow2            owner             = null;
  private Database       reportData        = null;
  private NamedMatrix    tableData         = null;
  Graphics2D             offscreenGraphics = null;
  private BufferedImage  offscreenImage    = null;
  private Runnable       renderTask        = null;
  private Color          highlightColor    = null;
  public String          caption           = null;
  public boolean         striped           = false;
  public boolean         roundedBorder     = false;
  public int             firstRow          = 0;
  /**
   * Last row index to draw, inclusive.
   */
  public int             lastRow           = 15;
  private int            imageWidth;
  private int            imageHeight;
  private int            leftMargin        = 1;
  private int            rightMargin       = 1;
  private int            topMargin         = 40;
  private int            bottomMargin      = 20;
  boolean                rendered          = false;
  private boolean        useCachedImage    = false;


  /**
   * caption1 must be non-null, since it is upper-cased here. The offscreen image is created once
   * at imageWidth by imageHeight and does not follow the panel's size.
   */
  public MealTablePanel(MainWindow2 owner1, Database reportData1, NamedMatrix tableData1, String caption1, boolean useCachedImage, int imageWidth1, int imageHeight1, Color color) {
    owner = owner1;
    reportData = reportData1;
    tableData = tableData1;
    caption = caption1.toUpperCase();
    this.useCachedImage = useCachedImage;
    imageWidth = imageWidth1;
    imageHeight = imageHeight1;
    highlightColor = color;

    MealTablePanel jPanel1 = this;
    jPanel1.setBackground(new Color(143, 186, 228));
    jPanel1.setFont(new Font("Dialog", Font.PLAIN, 11));
    jPanel1.setLayout(null);
    // Replaces the blue set above, so the panel shows white.
    setBackground(Color.white);
    jPanel1.renderTask = new MealTableRenderer(jPanel1);
    // Transparency argument 1 is Transparency.OPAQUE.
    jPanel1.offscreenImage = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(jPanel1.imageWidth, jPanel1.imageHeight, 1);
    jPanel1.offscreenGraphics = jPanel1.offscreenImage.createGraphics();
  }


  public final void paint(Graphics g) {
    super.paint(g);
    Graphics2D g2 = (Graphics2D) g;

    if (rendered) {
      if (useCachedImage) {
          // Copies the image MealTableRenderer drew, at the panel's top left.
          g2.drawImage(offscreenImage, null, 0, 0); }
      else {
      // Otherwise redraws with the same steps the renderer uses, straight onto the screen
      // graphics.
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setStroke(new BasicStroke(strokeWidth));
      paintBackground(g2);

      drawTable(g2); }
    } else {
      g2.setColor(Color.black);
      g2.setFont(new Font("Lucida Grande", Font.BOLD, 20));
      // The message is centred in the parent's bounds, so the panel must already have a parent
      // when it paints.
      Rectangle rectangle = super.getParent().getBounds();
      FontMetrics fontmetrics = g2.getFontMetrics();
      String s = "Creating Meal Card... Please Wait...";
      g2.drawString(s, rectangle.width / 2 - fontmetrics.stringWidth(s) / 2, rectangle.height / 2 - fontmetrics.getHeight() / 2);
      return;
    }
  }


  /**
   * The repaint is requested before the render task is queued on the event dispatch thread, and
   * any exception from queuing is dropped without notice.
   */
  public final void render() {
    rendered = false;
    super.repaint();

    try {
      SwingUtilities.invokeLater(renderTask);
      return;
    } catch (Exception exception) {
      return;
    }
  }


  final void paintBackground(Graphics2D g2) {
    g2.setColor(Color.white);
    g2.fillRect(0, 0, imageWidth, imageHeight);
  }


  /**
   * Draws a vertical rule at the right edge of every column but the last, whose edge is the
   * border. A width of 45 is changed to 90 in the array itself, so the change also moves headers
   * and cells on later draws.
   */
  private void drawColumnLines(Graphics2D g2) {
    int h = imageHeight - (topMargin + bottomMargin);
    g2.setColor(Color.black);

    double d = leftMargin;

    for (int i = 0; i < columnTitles.length - 1; i++) {
      if (columnWidths[i] == 45) {
          columnWidths[i] = 90;
      }

      d += columnWidths[i];
      g2.drawLine((int) d, topMargin, (int) d, topMargin + h);
    }
  }


  final void drawTable(Graphics2D g2) {
    int w = imageWidth - (leftMargin + rightMargin);
    int h = imageHeight - (topMargin + bottomMargin);
    g2.setColor(Color.black);

    if (!caption.equals("")) {
      g2.setFont(new Font("Lucida Grande", Font.PLAIN, bodyFontSize));
      FontMetrics fontmetrics1 = g2.getFontMetrics();
      g2.drawString(caption, leftMargin + w / 2 - fontmetrics1.stringWidth(caption) / 2, fontmetrics1.getHeight() - 8);
    }

    g2.setFont(new Font("Lucida Grande", Font.PLAIN, headerFontSize));
    FontMetrics fontmetrics = g2.getFontMetrics();
    double d = leftMargin;

    for (int i = 0; i < columnTitles.length; i++) {
      g2.drawString(columnTitles[i], (int)d, topMargin - 5);
      d += columnWidths[i];
    }

    double d1 = topMargin;

    double d2;
    // Row height: with imageHeight 660 and margins 40 and 20, h is 600, and 30 rows give 20 pixels
    // each.
    d2 = (double)h / rowsPerPage;
    boolean flag = true;
    int j = 0;

    if (tableData.table != null) {
      // Draws rows firstRow through lastRow inclusive, at most one page, stopping at the end of
      // the table; j counts the rows drawn on the page.
      for (int k = firstRow; j < rowsPerPage && k < tableData.table.length && k <= lastRow; j++, k++) {
        // Stripes alternate starting with a filled first row, and flag carries on into the blank
        // rows below.
        if (striped && flag) {
          g2.setColor(highlightColor);
          g2.fillRect(leftMargin + 1, (int) d1 + 1, leftMargin + w - 2, (int) d2 - 2);
          g2.setColor(Color.black);
        }
        flag = !flag;

        double d3 = leftMargin + 5.0;
        // The text baseline sits 5 pixels below the middle of the row.
        double d4 = d1 + d2 / 2D + 5D;
        d1 += d2;
        double d5 = d3;
        g2.drawString(Integer.toString(k + 1), (int) d5-3, (int) d4);
        d5 += columnWidths[0];

        int l1 = 0;
        // tableData.columnCount may be at most 17, since the x step reads columnWidths at i + 1.
        for (int i = 0; i < tableData.columnCount; i++) {
          // Null cells and cells holding the blank line marker are left empty, but x still
          // advances so later cells stay in their columns.
          if ((tableData.table[k][i] != null) && (tableData.table[k][i].indexOf("<--BlankLine-->") < 0 )) {
            String s = tableData.table[k][i];

            if (i == 2 && s.length() > maxNameLength) {
                s = s.substring(0, maxNameLength) + "..."; }
            else if (i == 4) {
              // A trailing gram amount in parentheses is dropped before truncation, e.g. "1 cup
              // (240g)" becomes "1 cup".
              if (s.endsWith("g)")) {
                int l2 = s.lastIndexOf("(");
                if (l2 >= 0) {
                    s = s.substring(0, l2).trim(); }
              }

              if (s.length() > maxServingLength) {
                  s = s.substring(0, maxServingLength) + "..."; }
            }
            else if (i == 6 && s.length() > maxCategoryLength) {
                s = s.substring(0, maxCategoryLength) + "..."; }

            int j1 = (int)(d5 - 3d);
            int k1 = (int)d4;
            g2.drawString(s, j1, k1);
          }
          d5 += columnWidths[l1 + 1];
          l1++;
        }

        // The last page row gets no separator because the border closes it.
        if (j < rowsPerPage - 1) {
          g2.drawLine(leftMargin, (int) d1, leftMargin + w, (int) d1); }
      }
    }

    // Pads the page with empty rows, keeping the striping and separators, so the grid always shows
    // rowsPerPage rows.
    for (; j < rowsPerPage; j++) {
      if (striped && flag) {
        g2.setColor(highlightColor);
        g2.fillRect(leftMargin + 1, (int) d1 + 1, leftMargin + w - 2, (int) d2 - 2);
        g2.setColor(Color.black);
      }
      flag = !flag;
      d1 += d2;
      if (j < rowsPerPage - 1) {
          g2.drawLine(leftMargin, (int)d1, leftMargin + w, (int)d1);
      }
    }

    drawColumnLines(g2);
    if (roundedBorder) {
      g2.drawRoundRect(leftMargin, topMargin, w, h, cornerRadius, cornerRadius); }
    else {
      g2.drawRect(leftMargin, topMargin, w, h);
    }
    // The note's baseline comes from the header font metrics, placing it just below the border.
    g2.drawString("[Note: Cholesterol and sodium in milligrams, water in cups, all other weights in grams]", leftMargin, topMargin + h + (fontmetrics.getHeight()) - 3);
  }
}
