/*
 * Draws a series of values as a bar chart with gradient-filled bars, a grid, axes, value labels
 * and a hover tooltip. The constructor copies the theme colours and calls computeBins once, which
 * averages the data into at most maxBarCount bars. Each paint then finds the range, rounds the
 * maximum up to a tidy axis top, derives the pixel scale, and draws the background, grid, bars and
 * labels in that order. drawBars rebuilds barShapes, which drawLabels reads to place text and the
 * mouse handlers read for hit testing. selectedIndex and tooltipPoint are set by the mouse
 * handlers and choose the highlighted bar and where its tooltip box goes.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

public final class BarChartPanel extends JPanel {
  private MainWindow2 settings = null;
  DataSeries data = null;

  private int gridLineCount;
  /**
   * Upper limit on the number of bars; longer series are averaged in bins so they fit, and
   * barValues is always allocated at this length.
   */
  private int maxBarCount = 365;
  private int axisStrokeWidth = 2;
  private int lineWidth = 1;
  int tooltipWidth = 120;
  private int leftMargin = 2;
  private int rightMargin = 2;
  private int topMargin = 3;
  private int bottomMargin = 15;
  private int barCount = 0;	// Actual number of bars to be drawn...
  /**
   * Number of data values averaged into each bar; labels and the tooltip appear only when it is 1,
   * because only then does a bar index equal a data entry index.
   */
  private int binSize = 1;
  /**
   * Bar under the mouse, or -1 for none; set by the mouse handlers and read while painting.
   */
  int selectedIndex = -1;
  /**
   * Previous selection, kept so the move handler repaints only when the selection changes.
   */
  int lastSelectedIndex = -1;
  private double[] barValues = null;
  private double minValue;
  private double maxValue;
  /**
   * Pixels per data unit, recomputed on each paint.
   */
  private double scale;
  private ColorTheme theme = null;
  /**
   * Rectangles of the drawn bars in bar order, rebuilt on each paint and used for hit testing and
   * label placement.
   */
  Vector barShapes = null;
  /**
   * Top-left corner of the tooltip box, set by the move handler.
   */
  Point tooltipPoint = null;

  private Color selectedColor;
  private Color accentColor;
  private Color baseColor;
  private Color borderColor;
  private Color barEdgeColor;

  public BarChartPanel(MainWindow2 settings, DataSeries data) {
    super();
    this.settings = settings;
    this.data = data;
    tooltipPoint = new Point();
    BarChartPanel chart = this;
    chart.setBackground(new Color(143, 186, 228));
    chart.setFont(new Font("Dialog", 0, 11));
    chart.addMouseListener(new MouseExitHandler(chart));
    chart.addMouseMotionListener(new MouseMoveHandler(chart));
    chart.setLayout(null);
    theme = settings.colorTheme;
    selectedColor = theme.selectedColor;
    accentColor = theme.accentColor;
    baseColor = theme.baseColor;
    borderColor = theme.borderColor;
    barEdgeColor = theme.barEdgeColor;
    setBackground(theme.background);
    // Bins are computed only here; every paint reuses barValues and barCount.
    computeBins();
  }

  @Override
  public final void paintComponent(Graphics graphics) {
    Graphics2D g = (Graphics2D)graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
    		         RenderingHints.VALUE_ANTIALIAS_ON);
    g.setStroke(new BasicStroke(1.0f));
    computeRange();
    BarChartPanel chart = this;
    // Round the maximum up to a tidy axis value
    gridLineCount = 10;
    // Example: a maximum of 137 becomes 150, and 12,345 becomes (0 + 1) * 20000 = 20,000. If every
    // bar is zero or there are no bars, maxValue stays at Double.MIN_VALUE, which is positive, so
    // it is lifted to 10.
    if (chart.maxValue > 10000.0)
    	chart.maxValue = (((int)chart.maxValue) / 20000 + 1) * 20000;
    else if (chart.maxValue > 5000.0 && chart.maxValue <= 10000.0)
    	chart.maxValue = 10000.0;
    else if (chart.maxValue > 4000.0 && chart.maxValue <= 5000.0)
    	chart.maxValue = 5000.0;
    else if (chart.maxValue > 3000.0 && chart.maxValue <= 4000.0)
    	chart.maxValue = 4000.0;
    else if (chart.maxValue > 2000.0 && chart.maxValue <= 3000.0)
    	chart.maxValue = 3000.0;
    else if (chart.maxValue > 1000.0 && chart.maxValue <= 2000.0)
    	chart.maxValue = 2000.0;
    else if (chart.maxValue > 500.0 && chart.maxValue <= 1000.0)
    	chart.maxValue = 1000.0;
    else if (chart.maxValue > 400.0 && chart.maxValue <= 500.0)
    	chart.maxValue = 500.0;
    else if (chart.maxValue > 300.0 && chart.maxValue <= 400.0)
    	chart.maxValue = 400.0;
    else if (chart.maxValue > 200.0 && chart.maxValue <= 250.0)
    	chart.maxValue = 250.0;
    else if (chart.maxValue > 150.0 && chart.maxValue <= 200.0)
    	chart.maxValue = 200.0;
    else if (chart.maxValue > 100.0 && chart.maxValue <= 150.0)
    	chart.maxValue = 150.0;
    else if (chart.maxValue > 50.0 && chart.maxValue <= 100.0)
    	chart.maxValue = 100.0;
    else if (chart.maxValue > 40.0 && chart.maxValue <= 50.0)
    	chart.maxValue = 50.0;
    else if (chart.maxValue > 30.0 && chart.maxValue <= 40.0)
    	chart.maxValue = 40.0;
    else if (chart.maxValue > 20.0 && chart.maxValue <= 30.0)
    	chart.maxValue = 30.0;
    else if (chart.maxValue > 15.0 && chart.maxValue <= 20.0)
    	chart.maxValue = 20.0;
    else if (chart.maxValue > 10.0 && chart.maxValue <= 15.0)
    	chart.maxValue = 15.0;
    else if (chart.maxValue > 0.0 && chart.maxValue <= 10.0)
    	chart.maxValue = 10.0;
    BarChartPanel scaleHolder = this;
    // Scale maps maxValue to the full plot height: with a 218-pixel panel and a top of 100, (218 -
    // 18) / 100 gives 2 pixels per unit.
    if (this.maxValue == 0.0)
    	scaleHolder.scale = 1.0;
    else
      scaleHolder.scale = ((double)scaleHolder.getHeight() - 
      		(double)(scaleHolder.topMargin + scaleHolder.bottomMargin)) / scaleHolder.maxValue;
    // barShapes must be recreated before drawBars fills it, since drawLabels and the hit test walk
    // it in bar order.
    barShapes = new Vector(barCount);
    Graphics2D canvas = g;
    BarChartPanel sizer = this;
    int width = sizer.getWidth();
    int height = sizer.getHeight();
    canvas.setColor(sizer.theme.background);
    canvas.fillRect(0, 0, width, height);
    // Draw the grid and bound lines
    drawGrid(g, barCount);
    // Draw the data
    drawBars(g);
    // Draw the bar labels and percentages
    drawLabels(g, barCount);
    // Show the selected item if not binned
    Graphics2D labelGraphics = g;
    BarChartPanel labelHolder = this;
    // The tooltip shows only when each bar is one data value, so selectedIndex indexes
    // data.entries and data.values directly; each entry is split as name:unit, giving the name,
    // the value rounded to two decimals, then the unit.
    if (selectedIndex >= 0 && labelHolder.binSize < 2) {
      String[] parts = ((String)labelHolder.data.entries.get(labelHolder.selectedIndex)).split(":");
      String valueText = BarChartPanel.formatValue(labelHolder.data.values[labelHolder.selectedIndex], false);
      String label = parts[0] + " " + valueText + parts[1].trim();
      FontMetrics fontMetrics = labelGraphics.getFontMetrics();
      // The box is the text width plus 6 pixels of padding, at a fixed height of 15 pixels.
      int boxWidth = fontMetrics.stringWidth(label) + 6;
      labelGraphics.setColor(new Color(255, 255, 225));
      labelGraphics.fillRect(labelHolder.tooltipPoint.x, labelHolder.tooltipPoint.y, boxWidth, 15);
      labelGraphics.setColor(Color.black);
      labelGraphics.drawRect(labelHolder.tooltipPoint.x, labelHolder.tooltipPoint.y, boxWidth, 15);		
      labelGraphics.drawString(label, labelHolder.tooltipPoint.x + 4, labelHolder.tooltipPoint.y + 11);
    }
  }

  /**
   * Averages consecutive runs of size values into barValues, with size = ceil(length /
   * maxBarCount). Example: 1000 values give a size of 3 and 333 bars, because the loop stops once
   * a full bin no longer fits, which leaves the 1000th value out; 200 values give a size of 1 and
   * one bar per value. A bin whose sum is zero or negative is stored as 0. An empty series leaves
   * barValues null and barCount 0.
   */
  private void computeBins() {
    barValues = null;
    barCount = 0;
    if (data.values.length > 0) {
      int size = (int)Math.ceil((double)data.values.length / maxBarCount);
      int start = 0;
      int end = size;
      int binIndex = 0;
      int valueIndex = 0;
      binSize = size;
      barValues = new double[maxBarCount];
      while (end <= data.values.length && binIndex < maxBarCount) {
        double sum = 0.0;
        while (start < end) {
          sum += data.values[valueIndex];
          ++valueIndex;
          ++start;
        }
        if (sum > 0.0)
          barValues[binIndex] = sum / size;
        else
          barValues[binIndex] = 0.0;
        ++binIndex;
        start = end;
        end += size;
      }
      barCount = binIndex;
    }
  }

  /**
   * Only the first barCount slots are scanned, since the remaining slots of barValues are unused.
   */
  private void computeRange() {
    minValue = Double.MAX_VALUE;
    maxValue = Double.MIN_VALUE;
    for (int index = 0; index < barCount; index++) {
      if (barValues[index] < minValue)
        minValue = barValues[index];
      if (barValues[index] > maxValue)
        maxValue = barValues[index];
    }
  }

  private void drawBars(Graphics2D g) {
    if (barValues != null) {
      double x = leftMargin;	// Starting location
      int y = getHeight() - bottomMargin;
      // Each bar gets an equal horizontal slot; the fill starts 2 pixels in and is 2 pixels
      // narrower, which leaves a gap between neighbouring bars.
      double barSlot = (double)(getWidth() - (leftMargin + rightMargin)) / barCount;
      Color base = baseColor;
      // A brighter variant of the base colour, with each channel multiplied by 1.65 and capped at
      // 255: a channel of 100 becomes 165, and one of 200 becomes 255.
      Color lighter = new Color((int)Math.min(255, 1.65 * base.getRed()), (int)Math.min(255, 1.65 * base.getGreen()), (int)Math.min(255, 1.65 * base.getBlue()));
      Color cream = new Color(255, 255, 229);
      Color orange = new Color(255, 175, 0);
      int barHeight;
      Color edge;
      for (int index = 0; index < barCount; index++) {
        barHeight = (int)(barValues[index] * scale);
        GradientPaint paint;
        // The selected bar fades from white to selectedColor; other bars alternate between the
        // theme base gradient on even indices and a fixed cream-to-orange gradient on odd ones.
        if (index == selectedIndex) {
        	paint = new GradientPaint(0, y - barHeight, Color.white, 0, y, selectedColor, false);
        	edge = borderColor;
        }
        else {
        	if (index % 2 == 0) {
            paint = new GradientPaint(0, y - barHeight, lighter, 0, y, base, false);
            edge = accentColor;
        	}
        	else {
        		paint = new GradientPaint(0, y - barHeight, cream, 0, y, orange, false);
            edge = borderColor;
        	}
        }
        g.setPaint(paint);
    	  g.fillRect((int)x + 2, y - barHeight, (int)barSlot - 2, barHeight);
    	  // The recorded rectangle matches the filled area, so hovering selects exactly the
    	  // visible bar.
    	  barShapes.add(new Rectangle((int)x + 2, y - barHeight, (int)barSlot - 2, barHeight));
    	  g.setColor(edge);
    	  // Edges are drawn over the fill: the top and left in the per-bar edge colour, the right
    	  // in barEdgeColor.
    	  g.fillRect((int)x, y - barHeight - 1, (int)(barSlot - 2.0), 2);		// Top
    	  g.fillRect((int)x, y - barHeight, 2, barHeight);							// Left
  	    g.setColor(barEdgeColor);
    	  g.fillRect((int)(x + barSlot - 2.0), y - barHeight, 2, barHeight);	// Right
        x += barSlot;			
      }
    }
  }

  /**
   * Fills the plot area white and adds gridLineCount horizontal rows plus one vertical line per
   * bar, but only when data.visible is false. It then draws the plot bounds and the thicker black
   * axes along the bottom and left, and restores the stroke to lineWidth afterwards.
   */
  private void drawGrid(Graphics2D g, int bins) {      
    int innerWidth = getWidth() - (leftMargin + rightMargin);
    int innerHeight = getHeight() - (topMargin + bottomMargin);
    // Draw the grid lines
    g.setColor(Color.white);
    g.fillRect(leftMargin, topMargin, innerWidth, innerHeight);
    if (!data.visible) {
      g.setColor(Color.lightGray);
      double y = topMargin + innerHeight;
      double rowHeight = (double)innerHeight / gridLineCount;
      for (int row = 0; row < gridLineCount; row++) {
        y -= rowHeight;
        g.drawLine(leftMargin, (int)y, leftMargin + innerWidth, (int)y);
      }
      double columnWidth = (double)(getWidth() - (leftMargin + rightMargin)) / bins;
      double x = leftMargin;			// Starting coordinate...
      for (int col = 0; col < bins; col++) {
        x += columnWidth;
        g.drawLine((int)x, topMargin, (int)x, topMargin + innerHeight);
      }
    }
    // Draw the bounds
    g.drawLine(leftMargin, topMargin + innerHeight, leftMargin + innerWidth, topMargin + innerHeight);
    g.drawLine(leftMargin - 1, topMargin, leftMargin - 1, topMargin + innerHeight);
    g.setColor(Color.black);
    g.setStroke(new BasicStroke(axisStrokeWidth));
    g.drawLine(leftMargin - axisStrokeWidth, topMargin + innerHeight + 1, leftMargin + innerWidth - 1, topMargin + innerHeight + 1);
    g.drawLine(leftMargin - axisStrokeWidth, topMargin + 1, leftMargin - axisStrokeWidth, topMargin + innerHeight);
    g.setStroke(new BasicStroke(lineWidth));
  }

  /**
   * Rounds to the nearest integer when whole is true (2.5 gives 2, because rint rounds halves to
   * even); otherwise rounds to two decimals, so 3.14159 becomes 3.14.
   */
  private static String formatValue(double value, boolean whole) {
    String text;
    if (whole)
      text = Integer.toString((int)Math.rint(value));
    else
      text = Double.toString(Math.rint(100.0 * value) / 100.0);
    return text;
  }

  /**
   * Runs only when each bar is one data value. It walks data.entries and barShapes together, so
   * each entry's value and unit sit over its bar and its name along the bottom; each text is
   * skipped when it is wider than the bar's column.
   */
  private void drawLabels(Graphics2D g, int bins) {
    if (binSize < 2) {
      FontMetrics fontMetrics = g.getFontMetrics();
      int height = fontMetrics.getHeight();
      int panelHeight = getHeight();
      int plotHeight = panelHeight - (topMargin + bottomMargin);
      boolean percents;
      int lineCount;
      int index = 0;		// Bin index
      String[] parts;
      String label;
      Enumeration labels;
      Enumeration shapes;  
      double value;  
      double columnWidth = (double)(getWidth() - (leftMargin + rightMargin)) / bins;		// Apportioned evenly...
      String percentText;
      shapes = barShapes.elements();
      labels = data.entries.elements();
      while (labels.hasMoreElements() && shapes.hasMoreElements()) {
        percents = false;
        value = barValues[index];
        parts = ((String) labels.nextElement()).split(":");
        Shape shape = (Shape)shapes.nextElement();
        String valueText = BarChartPanel.formatValue(value, true);
        label = valueText + parts[1].trim();
        percentText = "";
		    // Even-indexed bars with a positive next neighbour get a second line giving their
		    // ratio to that bar; for example 30 and 40 give 75%. This happens only if the plot is
		    // more than four text lines tall.
		    if (index % 2 == 0 && value > 0.0 && index + 1 < barValues.length && barValues[index + 1] > 0.0 && plotHeight > height << 2) {
		      percents = true;
		      lineCount = 2;
		      percentText = BarChartPanel.formatValue(value / barValues[index + 1] * 100.0, true) + "%";
		    }
		    else
		      lineCount = 1;
        ++index;
        int labelWidth = fontMetrics.stringWidth(label);
        Rectangle bounds = shape.getBounds();
        // When the bar is too tall for the text to fit above it, the text starts one line below
        // the bar top, inside the bar; otherwise it sits above the bar, raised one more line when
        // there are two lines.
        if (columnWidth > labelWidth) {
          int top;
          if (bounds.height >= plotHeight - height * lineCount)
      	    top = bounds.y + height;
          else
            top = bounds.y - 1 - height * (lineCount - 1);
          g.setColor(Color.black);
          if (percents) {
	          // The percentage goes on the upper line and the value label one line below it.
	          g.drawString(label, bounds.x + (bounds.width / 2) - (labelWidth / 2), top + height);
            int valueWidth = fontMetrics.stringWidth(percentText);
	          g.drawString(percentText, bounds.x + (bounds.width / 2) - (valueWidth / 2), top);
          }
          else
  	        g.drawString(label, bounds.x + (bounds.width / 2) - (labelWidth / 2), top);
        }
        int nameWidth = fontMetrics.stringWidth(parts[0]);
        if (columnWidth > nameWidth) {
          g.setColor(Color.black);
	        // Names sit on the bottom pixel row, inside the bottom margin.
	        g.drawString(parts[0], bounds.x + (bounds.width / 2) - (nameWidth / 2), panelHeight - 1);
        }
      }
    }
  }
}
