/*
 * Draws either a pie chart or a filled area chart of a series of numbers, chosen by the chart type
 * string given at construction. The constructor averages the values into at most binCount bins
 * once, and paint reads those averages on every repaint. The pie turns them into arc angles. The
 * area chart first finds their range, derives a vertical scale and then fills one trapezoid per
 * neighbouring pair. Each branch of paint resets the margins, and colors come from the owner's
 * color theme captured at construction.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public final class ChartPanel extends JPanel
{
  private MainWindow2 model = null;
  /**
   * Target number of bins; the bin size is derived so that at most this many averages are kept.
   */
  private int         binCount        = 30;
  private int         maxSlices       = 30;
  private int         lineWidth       = 2;
  private int         markerSize      = 1;
  private int         marginLeft      = 5;
  private int         marginRight     = 5;
  private int         marginTop       = 5;
  private int         marginBottom    = 5;
  /**
   * Number of leading entries of binTotals that hold averages; the rest of the array stays zero.
   */
  private int         binsUsed        = 0;
  private int         layoutMode      = 1;
  private int         stepSize        = 1;
  private String      chartType       = null;
  private String      name            = null;
  private String      label           = null;
  private Color       accentColor     = null;
  private double[]    values          = null;
  private double[]    binTotals       = null;
  private double      minBin;
  private double      maxBin;
  private double      scale;
  private boolean     smoothed;
  private ColorTheme  theme           = null;
  private DateTimeUtil    builder         = null;


  /**
   * Requires a non-null values array and a model whose colorTheme is set. Bins are computed here
   * only, so paint never re-reads values.
   */
  public ChartPanel(MainWindow2 model, String chartType, String name, double[] values, boolean smoothed1, String label, Color accentColor)
  {
    this.model = model;
    this.chartType = chartType;
    this.name = name;
    this.values = values;
    this.layoutMode = 1;
    this.smoothed = smoothed1;
    this.label = label;
    this.accentColor = accentColor;
    builder = new DateTimeUtil();

    ChartPanel jPanel1 = this;
    jPanel1.setLayout(null);
    // Replaced a few lines below by the theme background.
    jPanel1.setBackground(new Color(143, 186, 228));
    jPanel1.setFont(new Font("Dialog", Font.PLAIN, 11));
    jPanel1.setMinimumSize(new Dimension(0, 0));
    jPanel1.setPreferredSize(new Dimension(32767, 32767));

    theme = model.colorTheme;
    setBackground(theme.background);
    computeBins();
  }


  /**
   * Chart types other than "Pie" and "Area" paint only the background from super.paint.
   */
  public final void paint(Graphics g) {
    super.paint(g);

    if (chartType.equals("Pie")) {
      marginLeft   = 5;
      marginRight  = 5;
      marginTop    = 5;
      marginBottom = 5;

      Graphics g1 = g; ChartPanel jPanel1 = this;

      Graphics2D g2 = (Graphics2D) g1;
      int w = jPanel1.getWidth() - jPanel1.marginLeft - jPanel1.marginRight;
      int h = jPanel1.getHeight() - (jPanel1.marginTop + jPanel1.marginBottom);
      int x = jPanel1.marginLeft;
      int y = jPanel1.marginTop;
      double sliceWidth = 0D;
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setStroke(new BasicStroke(1F));

      // With no bins only the shadow disc is drawn, and binTotals, which may be null here, is
      // never read.
      if (jPanel1.binsUsed == 0) {
        g2.setColor(jPanel1.theme.shadowColor);
        g2.fillOval(x + 2, y + 2, w, h);
      } else {
        double totalSize = 0D;
        // Only four slice colors exist, so more than four bins throws
        // ArrayIndexOutOfBoundsException at the color lookup. The pies are the protein, carbs,
        // fat, other shares, so the slices take the colors of the callers' swatches.
        Color sliceColors[] = {
          jPanel1.theme.proteinColor, jPanel1.theme.carbsColor, jPanel1.theme.fatColor, jPanel1.theme.otherColor
        };

        for (int i1 = 0; i1 < jPanel1.binsUsed; i1++)
          totalSize += jPanel1.binTotals[i1];

        // Converts sizes to degrees: bins 30, 60 and 90 total 180, giving 2 degrees per unit and
        // slices of 60, 120 and 180 degrees.
        double scale1 = 360D / totalSize;
        // The shadow disc sits 2 pixels down and right, so the slices drawn over it leave only
        // that offset edge showing.
        g2.setColor(jPanel1.theme.shadowColor);
        g2.fillOval(x + 2, y + 2, w, h);

        for (int i1 = 0; i1 < jPanel1.binsUsed; i1++) {
          double sliceSize = jPanel1.binTotals[i1] * scale1;
          g2.setColor(sliceColors[i1]);
          // Start angles accumulate as doubles and are truncated only when drawn, so start-angle
          // rounding does not build up from slice to slice; the first slice starts at 0 degrees.
          g2.fillArc(x, y, w, h, (int) sliceWidth, (int) sliceSize);
          sliceWidth += sliceSize;
        }

      }

      return;
    }
    if (chartType.equals("Area")) {
      // The left margin equals the axis width, so the left axis, drawn at marginLeft - lineWidth,
      // lands at x 0.
      marginLeft = lineWidth;
      marginRight = 0;
      marginTop = 15;
      marginBottom = 5;
      computeRange();

      ChartPanel jPanel2 = this;
      // Maps the largest bin average to the plot height: with height 120, margins 15 and 5, and
      // maxBin 50, scale is 100 / 50 = 2 pixels per unit.
      if (maxBin == 0.0D)
        jPanel2.scale = 1.0D;
      else
        jPanel2.scale = (jPanel2.getHeight() - (jPanel2.marginTop + jPanel2.marginBottom)) / jPanel2.maxBin;

      Graphics g2 = g; ChartPanel jPanel3 = this;
      int w = jPanel3.getWidth() - (jPanel3.marginLeft + jPanel3.marginRight);
      int h = jPanel3.getHeight() - (jPanel3.marginTop + jPanel3.marginBottom);
      Graphics2D g21 = (Graphics2D) g2;
      g21.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g21.setStroke(new BasicStroke(1F));
      g21.setColor(Color.white);
      g21.fillRect(jPanel3.marginLeft, jPanel3.marginTop, w, h);
      g21.setColor(Color.black);
      g21.setStroke(new BasicStroke(jPanel3.lineWidth));
      g21.drawLine(jPanel3.marginLeft - jPanel3.lineWidth, jPanel3.marginTop + h, jPanel3.marginLeft + w - 1, jPanel3.marginTop + h);
      g21.drawLine(jPanel3.marginLeft - jPanel3.lineWidth, jPanel3.marginTop, jPanel3.marginLeft - jPanel3.lineWidth, jPanel3.marginTop + h - 1);
      drawAreaFill(g, binTotals, binsUsed, accentColor, theme.shadowColor);

      Graphics g3 = g; ChartPanel jPanel4 = this;
      int w1 = jPanel4.getWidth() - (jPanel4.marginLeft + jPanel4.marginRight);
      int h1 = jPanel4.getHeight();
      g3.setColor(Color.black);
      g3.setFont(new Font("Dialog", Font.PLAIN, 9));
      FontMetrics fontmetrics = g3.getFontMetrics();
      int i1 = fontmetrics.stringWidth(jPanel4.label);
      // The label is centred over the plot, with its baseline one font height below the panel's
      // top edge.
      g3.drawString(jPanel4.label, jPanel4.marginLeft + w1 / 2 - i1 / 2, fontmetrics.getHeight());
    }
  }


  /**
   * Splits values into consecutive runs of binSize and stores each run's average. With 45 values
   * and 30 bins, binSize is ceil(1.5) = 2, giving 22 bins from the first 44 values; values after
   * the last full run are not averaged.
   */
  private void computeBins() {
    binTotals = null;
    binsUsed = 0;

    // An empty array leaves binTotals null and binsUsed 0, which both paint branches treat as no
    // data.
    if (values.length > 0) {
        int binSize = (int) Math.ceil((double) values.length / (double) binCount);

      // average the values falling into each bin
      int binIdx = 0;
      int binStop = binSize;
      int binCtr = 0;
      int binStart = 0;

      stepSize = binSize;
      binTotals = new double[binCount];
      while (binStop <= values.length && binIdx < binCount) {
        // Values are added into a double, so fractional parts are kept when the average is taken.
        double binTotal = 0;
        for (int bin = binStart; bin < binStop; bin++) {
          binTotal += values[binCtr++];
        }

        // A run with a negative sum is skipped without advancing binIdx, so later averages move
        // down one slot while binCtr still passes over the skipped values.
        if (binTotal >= 0) {
            // The average keeps its fractional part, e.g. 7 over 3 values stores about 2.33.
            binTotals[binIdx++] = (binTotal / binSize);
        }

        binStop += binSize;
        binStart = binStop - binSize;
      }

      binsUsed = binIdx;
    }
  }


  /**
   * Scans the first binsUsed averages; maxBin starts at Double.MIN_VALUE, the smallest positive
   * double, not the most negative one.
   */
  private void computeRange() {
    minBin = Double.MAX_VALUE;
    maxBin = Double.MIN_VALUE;

    for (int bin = 0; bin < binsUsed; bin++) {
      if (binTotals[bin] < minBin) {
          minBin = binTotals[bin]; }
      if (binTotals[bin] > maxBin) {
          maxBin = binTotals[bin]; }
    }
  }


  /**
   * Fills the area under the points as one trapezoid per neighbouring pair, from the baseline at
   * the bottom margin up to the two scaled heights. The step is the plot width over pointCount -
   * 1, e.g. 290 pixels and 30 points give 10 pixels; with a single point the inner loop draws
   * nothing.
   */
  private void drawAreaFill(Graphics graphics, double points[], int pointCount, Color range, Color l) {
    if (pointCount > 0) {
      double unit = (double) (getWidth() - (marginLeft + marginRight)) / (double) (pointCount - 1);
      int xOrigin = marginLeft;
      int yOrigin = getHeight() - marginBottom;
      int offset[] = {
        -2, 1, 0
      };
      Color color[] = {
        l, range, range
      };
      Graphics2D g2 = (Graphics2D) graphics;
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2.setStroke(new BasicStroke(1F));

      // Runs once, with index 2, so each trapezoid uses offset 0 and the range color.
      for (int i = 2; i < 3; i++) {
        int y0 = (int) (points[0] * scale);
        double xA = xOrigin;

        for (int pt = 1; pt <= pointCount - 1; pt++) {
          int y1 = (int) (points[pt] * scale);
          // The right edge reaches one pixel past the step, so neighbouring trapezoids overlap
          // instead of leaving a gap from truncation.
          int x[] = {
            (int) xA + offset[i], (int) xA + offset[i],
            (int) (xA + unit + offset[i] + 1.0D), (int) (xA + unit + offset[i] + 1.0D)
          };
          int y[] = {
            yOrigin + offset[i], (yOrigin - y0) + offset[i], (yOrigin - y1) + offset[i], yOrigin + offset[i]
          };
          g2.setColor(color[i]);
          g2.fillPolygon(x, y, 4);
          xA += unit;
          // Each segment's right height becomes the next segment's left height.
          y0 = y1;
        }

      }

    }
  }

}
