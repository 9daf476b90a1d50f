/*
 * Draws one data series as a bar, line, area or moving-average chart inside a Swing panel, with
 * grid, axis labels, a goal line, per-point value and date labels, and a hover tooltip. The
 * constructor reads the goal from the parent window's profile, averages the raw series down to at
 * most maxPoints values, and builds the moving average from those averaged values. paintComponent
 * recomputes the value range on every paint, rounds the top of the scale according to the series
 * code, and derives pixelsPerUnit before any drawing helper runs. The drawing helpers append one
 * hit rectangle per plotted point to hitShapes in point order. drawValueLabels then pairs those
 * rectangles with the series entries, so it must run after the chart itself is drawn.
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
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Holds the state shared by the drawing steps: range and scale fields are rewritten on each paint,
 * while values and movingAverage are filled once at construction.
 */
public final class ChartPanel2 extends JPanel {

    MainWindow2 mainWindow = null;
    /**
     * The data being plotted: its code picks the goal, the scale and the label format, and its
     * name picks the chart type. The goal line is drawn only while enabled is false, and the grid
     * lines only while visible is false.
     */
    public DataSeries series = null;

    /**
     * Number of horizontal grid bands; paintComponent sets it from the series code before drawGrid
     * and drawYAxisLabels read it.
     */
    private int gridRows;
    private int gridSpacing = 30;
    /**
     * Cap on plotted points; downsample averages longer series into at most this many, and both
     * value arrays are sized to it.
     */
    private int maxPoints = 365;
    private int axisWidth = 3;
    private int lineWidth = 1;
    /**
     * Half the side of the square point markers in drawLines, so each marker is 4 by 4 pixels.
     */
    private int markerHalf = 2;

    int chartHeight = 185;
    /**
     * Plot insets in pixels; every helper takes the plot width as getWidth() minus left and right
     * margins and the baseline as getHeight() minus bottomMargin.
     */
    private int leftMargin = 70;
    private int rightMargin = 20;
    private int topMargin = 27;
    private int bottomMargin = 54;

    /**
     * Number of filled slots in values after downsample; avgCount does the same for movingAverage.
     */
    int pointCount = 0;
    private int avgCount = 0;
    /**
     * How many raw samples each plotted value averages; value, date and hover labels are drawn
     * only while it is 1.
     */
    int sampleStep = 1;
    /**
     * Index of the hovered point, or -1 for none; an index at or above pointCount addresses
     * movingAverage at hoverIndex - pointCount, matching the order in which the moving-average
     * chart types append their hit shapes.
     */
    int hoverIndex = -1;
    int lastIndex = -1;

    /**
     * Downsampled series sized to maxPoints; it stays null when the series has no raw values,
     * which suppresses the bars, the goal line and the axis value labels.
     */
    private double[] values = null;
    private double[] movingAverage = null;

    private double minValue;
    private double maxValue;
    /**
     * Largest plotted value (or the goal) before paintComponent rounds maxValue up; drawArea sizes
     * its fill gradient from it.
     */
    private double dataMax;
    /**
     * Vertical scale, in pixels per unit: plot height divided by the rounded maxValue.
     */
    private double pixelsPerUnit;
    /**
     * Goal parsed from the profile for this series code; it is 0 when no goal applies or the text
     * fails to parse, and a goal line is drawn only when it is above 0.
     */
    private double goal;

    private boolean ready = false;

    DateTimeUtil timeFormatter = null;
    /**
     * Word labels keyed by series code plus the integer value; for example, Weather with 3 gives
     * the key Weather3. formatLabel consults it for non-time codes.
     */
    private Hashtable labelMap = null;
    private ColorTheme theme = null;
    /**
     * Hit rectangles, one per plotted point in drawing order, rebuilt on every paint.
     */
    Vector hitShapes = null;
    /**
     * Top-left corner of the hover tooltip box.
     */
    Point hoverPoint = null;

    private Color highlightColor;
    private Color goalColor;
    private Color axisColor;

    /**
     * Reads the theme colours and the goal, then downsamples and builds the moving average once;
     * later paints reuse these arrays. computeMovingAverage must follow downsample because it
     * reads values and pointCount.
     */
    public ChartPanel2(MainWindow2 parent, DataSeries s) {
        mainWindow = parent;
        series = s;
        timeFormatter = new DateTimeUtil();
        hoverPoint = new Point();

        labelMap = new Hashtable();
        labelMap.put("Difficulty1", "Easy");
        labelMap.put("Difficulty2", "Moderate");
        labelMap.put("Difficulty3", "Hard");
        labelMap.put("Workout Rating1", "Poor");
        labelMap.put("Workout Rating2", "Good");
        labelMap.put("Workout Rating3", "Excellent");
        labelMap.put("Competition1", "No");
        labelMap.put("Competition2", "Yes");
        labelMap.put("Weather5", "Sunny");
        labelMap.put("Weather4", "Partly Sunny");
        labelMap.put("Weather3", "Cloudy");
        labelMap.put("Weather2", "Rain");
        labelMap.put("Weather1", "Snow");
        labelMap.put("Wind Speed1", "Calm");
        labelMap.put("Wind Speed2", "L. Air");
        labelMap.put("Wind Speed3", "L. Breeze");
        labelMap.put("Wind Speed4", "G. Breeze");
        labelMap.put("Wind Speed5", "M. Breeze");
        labelMap.put("Wind Speed6", "F. Breeze");
        labelMap.put("Wind Speed7", "S. Breeze");
        labelMap.put("Wind Speed8", "N. Gale");
        labelMap.put("Injuries1", "No");
        labelMap.put("Injuries2", "Yes");

        setBackground(new Color(143, 186, 228));
        setFont(new Font("Dialog", Font.PLAIN, 11));
        setLayout(null);

        theme = mainWindow.colorTheme;
        highlightColor = theme.highlight;
        axisColor = theme.axisColor;
        goalColor = theme.goalColor;
        setBackground(theme.background);

        goal = lookupValue(series.code);
        downsample();
        computeMovingAverage();
    }

    /**
     * Repaints the whole panel from scratch: the range and scale are recomputed each time, and
     * hitShapes is replaced and refilled, so shapes from an earlier size or hover state never
     * linger.
     */
    @Override
    public final void paintComponent(Graphics gr) {
        Graphics2D g = (Graphics2D)gr;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setStroke(new BasicStroke(1));

        // Seeds maxValue with the largest plotted value, or with the goal when the goal line is
        // shown, before the rounding below.
        computeRange();

        // Time and pace values are seconds. Start Time always uses a full day, 86400 seconds in 24
        // rows; other durations round up to 10, 15, 30 or 60 minutes, or to the next whole hour.
        if ((series.code.indexOf("Time") >= 0) ||
            (series.code.indexOf("Pace") >= 0)) {
            gridRows = 30;
            if (series.code.indexOf("Start Time") >= 0) {
                maxValue = 86400;
                gridRows = 24;
            } else {
                if (maxValue > 3600) {
                    // Rounds up to the next whole hour: 5000 becomes 5000 + 3600 - 1400 = 7200,
                    // and an exact 7200 also moves up, to 10800.
                    maxValue = maxValue + 3600 - (maxValue % 3600);
                } else if (maxValue > 1800 && maxValue <= 3600) {
                    maxValue = 3600;
                } else if (maxValue > 900 && maxValue <= 1800) {
                    maxValue = 1800;
                } else if (maxValue > 600 && maxValue <= 900) {
                    maxValue = 900;
                } else if (maxValue > 0 && maxValue <= 600) {
                    // With no data maxValue still holds Double.MIN_VALUE, which is positive, so it
                    // lands here and the scale becomes 600.
                    maxValue = 600;
                }
            }
        }
        else if (series.code.equals("Weather")) {
            gridRows = 5;
            maxValue = 5;
        }
        else if (series.code.equals("Wind Speed")) {
            gridRows = 8;
            maxValue = 8;
        }
        else if (series.code.equals("Difficulty") ||
                 series.code.equals("Workout Rating")) {
            gridRows = 3;
            maxValue = 3;
        }
        else if (series.code.equals("Competition") ||
                 series.code.equals("Injuries")) {
            gridRows = 2;
            maxValue = 2;
        }
        else {
            // Other values default to 20 rows and round up to the next step of a fixed ladder;
            // above 10000 they round up to a multiple of 20000.
            gridRows = 20;
            if (maxValue > 10000) {
                // The cast binds to maxValue, so the division is integer: 23456 gives (1 + 1) *
                // 20000 = 40000, and 12000 gives 20000.
                maxValue = (((int)maxValue/20000) + 1) * 20000;
            }
            else if (maxValue > 5000 && maxValue <= 10000) {
                maxValue = 10000;
            }
            else if (maxValue > 4000 && maxValue <= 5000) {
                maxValue = 5000;
            }
            else if (maxValue > 3000 && maxValue <= 4000) {
                maxValue = 4000;
            }
            else if (maxValue > 2000 && maxValue <= 3000) {
                maxValue = 3000;
            }
            else if (maxValue > 1000 && maxValue <= 2000) {
                maxValue = 2000;
            }
            else if (maxValue > 500 && maxValue <= 1000) {
                maxValue = 1000;
            }
            else if (maxValue > 400 && maxValue <= 500) {
                maxValue = 500;
            } else if (maxValue > 300 && maxValue <= 400) {
                maxValue = 400;
            } else if (maxValue > 250 && maxValue <= 300) {
                maxValue = 300;
            } else if (maxValue > 200 && maxValue <= 250) {
                maxValue = 250;
            } else if (maxValue > 150 && maxValue <= 200) {
                maxValue = 200;
            } else if (maxValue > 100 && maxValue <= 150) {
                maxValue = 150;
            } else if (maxValue > 50 && maxValue <= 100) {
                maxValue = 100;
            } else if (maxValue > 40 && maxValue <= 50) {
                maxValue = 50;
            } else if (maxValue > 30 && maxValue <= 40) {
                maxValue = 40;
            } else if (maxValue > 20 && maxValue <= 30) {
                // A top of 30 uses 30 rows so that each row is one unit; the 15 and 10 cases below
                // do the same.
                maxValue = 30;
                gridRows = 30;
            } else if (maxValue > 15 && maxValue <= 20) {
                maxValue = 20;
            } else if (maxValue > 10 && maxValue <= 15) {
                maxValue = 15;
                gridRows = 15;
            } else {
                // Anything up to 10, including an empty series whose maxValue is still
                // Double.MIN_VALUE, is scaled to 10 with one row per unit.
                if (maxValue > 0 && maxValue <= 10) {
                    maxValue = 10;
                }
                gridRows = 10;
            }
        }

        // Example: a 266-pixel-tall panel leaves 266 - 81 = 185 plot pixels, so with maxValue 200
        // each unit is 0.925 pixels. The zero check keeps the division defined.
        pixelsPerUnit = (maxValue == 0) ? 1 : (getHeight() - (topMargin + bottomMargin))/maxValue;
        if (!series.initialized) {
            this.hoverIndex = -1;
        }

        // The drawing helpers below append to this fresh vector, and drawValueLabels reads it
        // afterwards.
        hitShapes = new Vector(pointCount);

        // draw the chart
        int w = getWidth();
        int h = getHeight();

        g.setColor(theme.background);
        g.fillRect(0, 0, w, h);

        // bar-based charts use one grid column per point
        if (series.name.equals("Bar") ||
            series.name.equals("Moving Avg. II")) {
            drawGrid(g, pointCount);
            drawYAxisLabels(g);
        } else {
            // Lines and areas join pointCount points with pointCount - 1 segments, so they get one
            // column fewer.
            drawGrid(g, pointCount-1);
            drawYAxisLabels(g);
        }

        // Any other name leaves the plot empty apart from the grid and the labels.
        if (series.name.compareTo("Bar") == 0)
            drawBars(g, theme.barColor, theme.lineColor);
        else if (series.name.compareTo("Line") == 0)
            drawLines(g, values, pointCount, theme.barColor, theme.lineColor);
        else if (series.name.compareTo("Area") == 0)
            drawArea(g, values, pointCount, theme.barColor, theme.lineColor);
        else if (series.name.compareTo("Moving Avg. I") == 0) {
            drawLines(g, values, pointCount, theme.barColor, theme.lineColor);
            // Drawn after the raw line so its hit shapes follow the pointCount raw ones, which the
            // tooltip's hoverIndex - pointCount lookup relies on.
            drawLines(g, movingAverage, avgCount, theme.highlight, theme.accentColor);
        }
        else if (series.name.compareTo("Moving Avg. II") == 0) {
            drawBars(g, theme.barColor, theme.lineColor);
            drawLines(g, movingAverage, avgCount, theme.highlight, theme.accentColor);
        }

        // goal line
        if (!series.enabled && values != null && goal > 0) {
            String goalLabel = "Goal [" + goal + "]";
            int width = getWidth() - (leftMargin + rightMargin);
            int base = getHeight() - bottomMargin;
            // The goal sits position pixels above the baseline. Its label is right-aligned to the
            // plot edge, 3 pixels above the 2-pixel bar, and is skipped when the goal equals the
            // rounded scale top.
            int position = (int)(goal * pixelsPerUnit);

            FontMetrics fm = g.getFontMetrics();

            g.setColor(goalColor);
            g.fillRect(leftMargin, base - position, width, 2);
            if (goal != maxValue) {
                g.drawString(goalLabel, (width + leftMargin) - fm.stringWidth(goalLabel), base - position - 3);
            }
        }

        // Must run after the chart helpers, since it reads the hit shapes they produced.
        drawValueLabels(g, pointCount);

        // hover text label
        if (this.hoverIndex >= 0 && sampleStep < 2) {
            String text = null;
            double value;

            // Hover indexes past the plotted points address the moving average at hoverIndex -
            // pointCount.
            if (this.hoverIndex < this.pointCount) {
                text = (String)series.entries.get(this.hoverIndex);
                value = series.values[this.hoverIndex];
            } else {
                text = (series.count + "-Day Average").trim();
                value = this.movingAverage[this.hoverIndex - pointCount];
            }

            String label = formatLabel(series.code, value, false);
            text = text + " [" + label + "]";
            // The box is the text width plus 6 pixels wide and 15 pixels high, with the text inset
            // 4 pixels from the left and its baseline 11 pixels down.
            int stringWidth = g.getFontMetrics().stringWidth(text) + 6;

            g.setColor(new Color(255, 255, 225));
            g.fillRect(this.hoverPoint.x, this.hoverPoint.y, stringWidth, 15);
            g.setColor(Color.black);
            g.drawRect(this.hoverPoint.x, this.hoverPoint.y, stringWidth, 15);
            g.drawString(text, this.hoverPoint.x + 4, this.hoverPoint.y + 11);
        }
    }

    /**
     * Maps a series code to the matching goal string in the parent's profile and parses it;
     * unknown codes keep 0.0. Calorie codes match by substring, so any code containing Total
     * Calories uses the calorie goal.
     */
    private double lookupValue(String code) {
        String value = "0.0";
        if (code.equals("BMI")) {
            value = mainWindow.profile.goalBmi;
        }
        else if (code.equals("Body Fat")) {
            value = mainWindow.profile.goalBodyFat;
        }
        else if (code.indexOf("Total Calories") >= 0) {
            value = mainWindow.profile.goalCalories;
        }
        else if (code.equals("Total Carbs")) {
            value = mainWindow.profile.goalCarbs;
        }
        else if (code.equals("Total Cholesterol")) {
            value = mainWindow.profile.goalCholesterol;
        }
        else if (code.equals("Diastolic BP")) {
            value = mainWindow.profile.goalDiastolic;
        }
        else if (code.equals("Total Fat")) {
            value = mainWindow.profile.goalFat;
        }
        else if (code.equals("Total Fiber")) {
            value = mainWindow.profile.goalFiber;
        }
        else if (code.equals("Total Points")) {
            value = mainWindow.profile.goalPotassium;
        }
        else if (code.equals("Total Protein")) {
            value = mainWindow.profile.goalProtein;
        }
        else if (code.equals("Resting Heart Rate")) {
            value = mainWindow.profile.goalHeight;
        }
        else if (code.equals("Total Sodium")) {
            value = mainWindow.profile.goalSodium;
        }
        else if (code.equals("Total Sugar")) {
            value = mainWindow.profile.goalSugar;
        }
        else if (code.equals("Systolic BP")) {
            value = mainWindow.profile.goalSystolic;
        }
        else if (code.equals("Total Water")) {
            value = mainWindow.profile.goalWater;
        }
        else if (code.equals("Weight")) {
            value = mainWindow.profile.goalWeight;
        }
        double val = 0;
        try {
            val = Double.parseDouble(value);
        } catch (NumberFormatException e) {}

        return val;
    }

    /**
     * Averages consecutive groups of step raw values into values. Example: 800 raw values give
     * step ceil(800 / 365) = 3, so 266 groups are stored, and the last 2 raw values, which do not
     * complete a group, are dropped. Groups whose sum is not positive are skipped without
     * advancing j, so later points shift left and pointCount can be smaller than the group count.
     */
    private void downsample() {
        int j = 0, k = 0;
        double sum;

        this.values = null;
        this.pointCount = 0;

        // With no raw values, values stays null, pointCount stays 0, and sampleStep keeps its
        // earlier value.
        if (series.values.length > 0) {
            int step = (int)Math.ceil((double)series.values.length/this.maxPoints);
            int i = 0;
            k = step;
            this.sampleStep = step;

            values = new double[maxPoints];

            // k is the exclusive end of the current group; the loop stops before a partial group,
            // or once maxPoints values are stored.
            while (k <= series.values.length && (j < maxPoints)) {
                sum = 0;
                while (i < k) {
                    sum += series.values[i++];
                }
                if (sum > 0) {
                    values[j++] = sum / step;
                }
                i = k;
                k = k + step;
            }
            this.pointCount = j;
       }
   }

    /**
     * Builds a trailing average of series.count downsampled values over the window from y up to k.
     * Example: count 3 and pointCount 5 give windows 0-2, 1-3 and 2-4, so three averages. Windows
     * summing to 0 or less are skipped, so avgCount counts only the positive averages.
     */
    private void computeMovingAverage() {
        int x = 0, y;
        int k = series.count;
        this.avgCount = 0;

        movingAverage = new double[maxPoints];
        y = 0;
        // When count exceeds pointCount the loop does not run and avgCount stays 0.
        for (; k <= this.pointCount; k++) {
            // The sum and its average keep fractions; e.g. 2.6, 3.4 and 4.9 average 3.63.
            double sum = 0;
            for (int i = y; i < k; i++) {
                sum += values[i];
            }
            if (sum > 0) {
                movingAverage[x++] = sum / series.count;
            }
            y++;
        }
        this.avgCount = x;
    }

    /**
     * Finds the min and max of the downsampled values. While the goal line is shown, both start at
     * the goal so the scale always reaches it. Otherwise they start at Double.MAX_VALUE and at
     * Double.MIN_VALUE, the smallest positive double, so an empty series leaves maxValue just
     * above 0.
     */
    private void computeRange() {
        if (!series.enabled && goal > 0) {
            minValue = goal;
            maxValue = goal;
        } else {
            minValue = Double.MAX_VALUE;
            maxValue = Double.MIN_VALUE;
        }

        for (int i = 0; i < this.pointCount; i++) {
            if (values[i] < minValue) {
                minValue = values[i];
            }
            if (values[i] > maxValue) {
                maxValue = values[i];
            }
        }
        // Saved before paintComponent rounds maxValue.
        this.dataMax = maxValue;
    }

   /**
    * Draws one bar per value across the plot width. Each bar gets a vertical gradient, a top and
    * left edge in the line colour and a right edge in the axis colour, and its rectangle is
    * recorded in hitShapes.
    */
   private void drawBars(Graphics2D g, Color fill, Color draw) {
       if (values != null) {
            double x = leftMargin;
            int y = getHeight() - bottomMargin;
            // Slot width kept as a double so that x accumulates without rounding drift. Example: a
            // 500-pixel panel has 410 plot pixels, and 10 points give 41-pixel slots with 39-pixel
            // fills.
            double width = (double)(getWidth() - (leftMargin + rightMargin))/this.pointCount;
            Color paint = fill;

            // Lighter tint for the bar tops: each channel is multiplied by 1.65 and capped at 255,
            // so 100 becomes 165 and 180 becomes 255.
            Color hi = new Color((int)Math.min(255, paint.getRed()*1.65),
                                 (int)Math.min(255, paint.getGreen()*1.65),
                                 (int)Math.min(255, paint.getBlue()*1.65));

            for (int i = 0; i < this.pointCount; i++) {
                int height = (int)(values[i] * pixelsPerUnit);
                Color ln;
                GradientPaint lgp;
                // The hovered bar shades from white to the highlight colour and gets the accent
                // edge.
                if (i == this.hoverIndex) {
                    lgp = new GradientPaint(0.0f, y - height, Color.white, 0.0f, y, this.highlightColor, false);
                    ln = theme.accentColor;
                } else {
                    lgp = new GradientPaint(0.0f, y - height, hi, 0.0f, y, paint, false);
                    ln = draw;
                }
                g.setPaint(lgp);
                g.fillRect((int)x + 2,
                           y - height,
                           (int)width - 2,
                           height);

                // Same rectangle as the fill, added in point order so that hitShapes entry i is
                // bar i.
                this.hitShapes.add(new Rectangle((int)x + 2,
                                                 y - height,
                                                 (int)width - 2,
                                                 height));

                g.setColor(ln);
                g.fillRect((int)x, y - height - 1, (int)(width - 2.0d), 2);
                g.fillRect((int)x, y - height, 2, height);

                g.setColor(this.axisColor);
                g.fillRect((int)(x + width - 2.0d), y - height, 2, height);

                x = x + width;
            }
       }
   }

   /**
    * Draws limit points of ya as a thick polyline with a marker at each point, spaced evenly from
    * the left margin to the right one. Each segment is drawn in three passes, shifted by -1, +1
    * and 0 pixels, in the line, axis and fill colours. The gradient set after each colour replaces
    * it, shading from white at the panel top to that colour at the baseline. Each marker's
    * unshifted rectangle goes to hitShapes, giving limit entries.
    */
   private void drawLines(Graphics2D g, double[] ya, int limit, Color fill, Color draw) {
       if (limit > 0) {
           // The limit - 1 gaps span the plot width; 410 pixels and 11 points give 41 pixels per
           // gap.
           double width = (double)(getWidth() - (leftMargin + rightMargin))/(limit-1);
           int prevY = (int)(ya[0] * pixelsPerUnit);
           double x = leftMargin;
           int y = getHeight() - bottomMargin;
           int[] offsets = new int[] {-1, 1, 0};
           Color[] colors = new Color[] {draw, this.axisColor, fill};

           GradientPaint[] gradients = new GradientPaint[] {
                    new GradientPaint(0.0f, 0.0f, Color.white, 0.0f, y, colors[0], false),
                    new GradientPaint(0.0f, 0.0f, Color.white, 0.0f, y, colors[1], false),
                    new GradientPaint(0.0f, 0.0f, Color.white, 0.0f, y, colors[2], false)
           };

           g.setStroke(new BasicStroke(2));
           g.setColor(fill);
           g.setPaint(gradients[2]);

           int i = 1;
           for (; i <= limit-1; i++) {
               int height = (int)(ya[i] * pixelsPerUnit);
               for (int j = 0; j < 3; j++) {
                   // Each pass first redraws the unshifted segment with the paint left by the
                   // previous pass, then draws the shifted one.
                   g.drawLine((int)x, y - prevY, (int)(x + width), y - height);
                   g.setColor(colors[j]);
                   g.setPaint(gradients[j]);
                   g.drawLine((int)(x + offsets[j]), y - prevY + offsets[j], (int)(x + width + offsets[j]), y - height + offsets[j]);
               }
               // Markers go at the segment's start point; the third, unshifted square takes the
               // highlight colour when that point is hovered.
               for (int j = 0; j < 3; j++) {
                   if (j == 2 && this.hoverIndex == i - 1) {
                       g.setColor(this.highlightColor);
                   } else {
                       g.setColor(colors[j]);
                   }
                   g.fillRect((int)(x + offsets[j] - this.markerHalf),
                              y - prevY + offsets[j] - this.markerHalf,
                              this.markerHalf << 1,
                              this.markerHalf << 1);
               }

               this.hitShapes.add(new Rectangle((int)(x + offsets[2] - this.markerHalf),
                                                y - prevY + offsets[2] - this.markerHalf,
                                                this.markerHalf << 1,
                                                this.markerHalf << 1));

               x = x + width;
               prevY = height;
           }

           // After the loop i equals limit, so this marks the last point and highlights it when
           // hoverIndex is limit - 1.
           for (int j = 0; j < 3; j++) {
               if (j == 2 && this.hoverIndex == i - 1) {
                   g.setColor(this.highlightColor);
               } else {
                   g.setColor(colors[j]);
               }
               g.fillRect((int)(x + offsets[j] - this.markerHalf),
                          y - prevY + offsets[j] - this.markerHalf,
                          this.markerHalf << 1,
                          this.markerHalf << 1);
           }

           this.hitShapes.add(new Rectangle((int)(x + offsets[2] - this.markerHalf),
                                            y - prevY + offsets[2] - this.markerHalf,
                                            this.markerHalf << 1,
                                            this.markerHalf << 1));

           // Restores the 1-pixel stroke that later drawing starts from.
           g.setStroke(new BasicStroke(1));
       }
   }

   /**
    * Fills the area under the points with one quadrilateral per segment (baseline, previous
    * height, next height, baseline) in three passes. The line colour is shifted by -2 and the axis
    * colour by +1, then the fill is drawn at 0, so the first two passes leave rims around the
    * fill. The fill uses a diagonal gradient from the fill colour to its 1.65-times tint; the
    * hovered segment uses a vertical white-to-highlight gradient instead.
    */
   private void drawArea(Graphics2D g, double[] dy, int limit, Color fill, Color draw) {
        if (limit > 0) {
            int[] offsets = new int[] {-2, 1, 0};
            Color[] colors = new Color[] {draw, this.axisColor, fill};
            int y = getHeight() - bottomMargin;
            // The plot width is taken one pixel narrower while each quad's right edge reaches one
            // pixel further, so neighbouring quads overlap.
            double width = (double)(getWidth() - (leftMargin + rightMargin) - 1)/(limit - 1);

            int ymax = (int)(dataMax * pixelsPerUnit);
            Color hi = new Color((int)Math.min(255, fill.getRed()*1.65),
                                 (int)Math.min(255, fill.getGreen()*1.65),
                                 (int)Math.min(255, fill.getBlue()*1.65));
            GradientPaint lgp = new GradientPaint(0, 0, fill, getWidth() - (leftMargin + rightMargin), ymax, hi);

            // draw polygons for outline, axes, and fill
            for (int j = 0; j < 3; j++) {
                int prevY = (int)(dy[0] * pixelsPerUnit);
                double x = leftMargin;

                for (int i = 1; i <= limit - 1; i++) {
                    int height = (int)(dy[i] * pixelsPerUnit);

                    int[] xpoints = new int[] { (int)x + offsets[j],
                                                (int)x + offsets[j],
                                                (int)(x + width + offsets[j] + 1),
                                                (int)(x + width + offsets[j] + 1) };
                    int[] ypoints = new int[] { y + offsets[j],
                                                y - prevY + offsets[j],
                                                y - height + offsets[j],
                                                y + offsets[j] };

                    g.setColor(colors[j]);
                    if (j == 2) {
                        // Hit shapes are 5-pixel-wide strips from each point down to the baseline,
                        // recorded only in the fill pass so each point appears once.
                        this.hitShapes.add(new Rectangle((int)x, y - prevY, 5, prevY));
                        if (this.hoverIndex == i - 1) {
                            // The hovered gradient starts at the taller of the segment's two ends.
                            g.setPaint(new GradientPaint(0.0f, y - Math.max(prevY, height), Color.white, 0.0f, y, this.highlightColor, false));
                        } else {
                            g.setPaint(lgp);
                        }
                    }
                    g.fillPolygon(xpoints, ypoints, 4);

                    x = x + width;
                    prevY = height;
                }
                // Adds the strip for the last point, giving limit entries.
                if (j == 2) {
                    this.hitShapes.add(new Rectangle((int)x, y - prevY, 5, prevY));
                }
            }
        }
   }

   /**
    * Fills the plot area white and, while series.visible is false, draws gridRows horizontal and
    * xDivisions vertical light gray lines. The axes are then drawn thin in the current colour, and
    * again in black at axisWidth.
    */
   private void drawGrid(Graphics2D g, int xDivisions) {
        int x = getWidth() - (leftMargin + rightMargin);
        int y = getHeight() - (topMargin + bottomMargin);

        g.setColor(Color.white);
        g.fillRect(leftMargin, topMargin, x, y);

        // Draw horizontal grid points
        if (!series.visible) {
            g.setColor(Color.lightGray);
            double topy = topMargin + y;
            double delty = (double)y / gridRows;
            for (int i = 0; i < this.gridRows; i++) {
                topy = topy - delty;
                g.drawLine(leftMargin, (int)topy, leftMargin + x, (int)topy);
            }

            // Draw vertical grid points
            double topx = leftMargin;
            // Bars pass pointCount so each bar gets a column, while lines pass pointCount - 1, one
            // column per segment; with zero divisions the loop does not run.
            delty = (double)(getWidth() - (leftMargin + rightMargin)) / xDivisions;
            for (int i = 0; i < xDivisions; i++) {
                topx = topx + delty;
                g.drawLine((int)topx, topMargin, (int)topx, topMargin + y);
            }
        }

        // X Axis
        g.drawLine(leftMargin, topMargin + y, leftMargin + x, topMargin + y);
        // Y Axis
        g.drawLine(leftMargin-1, topMargin, leftMargin-1, topMargin + y);

        // Black axes with a 3-pixel stroke, set back by axisWidth from the plot's left edge.
        g.setColor(Color.black);
        g.setStroke(new BasicStroke(this.axisWidth));
        g.drawLine(leftMargin - this.axisWidth,
                   topMargin + y + 1,
                   leftMargin + x - 1,
                   topMargin + y + 1);
        g.drawLine(leftMargin - this.axisWidth,
                   topMargin + 1,
                   leftMargin - this.axisWidth,
                   topMargin + y - 2);
         // Resets the stroke to lineWidth for later drawing.
         g.setStroke(new BasicStroke(this.lineWidth));
    }

    /**
     * Time and pace codes become formatted seconds, with true passed for Start Time. Otherwise a
     * labelMap word for series.code plus the integer value is used (the lookup uses series.code,
     * not the code argument); for example, Weather with 3.7 gives Weather3 and Cloudy. Failing
     * that, axis labels round with Math.rint, which sends 2.5 to 2, and other labels use
     * Double.toString, so 3 shows as 3.0.
     */
    private String formatLabel(String code, double value, boolean forAxis) {
        String label;
        if (code.indexOf("Time") >= 0 || code.indexOf("Pace") >= 0) {
            if (code.compareTo("Start Time") == 0) {
                label = DateTimeUtil.formatSeconds((int)value, true);
            } else {
                label = DateTimeUtil.formatSeconds((int)value, false);
            }
        } else {
            if (labelMap.containsKey(series.code+(int)value)) {
                label = (String)labelMap.get(series.code+(int)value);
            } else {
                if (forAxis) {
                    label = Integer.toString((int)Math.rint(value));
                } else {
                    label = Double.toString(value);
                }
            }
        }
        return label;
   }

    /**
     * Draws the series unit as a title centred over the plot near the panel top, the series note
     * just above the plot, and value labels down the left side.
     */
    private void drawYAxisLabels(Graphics2D g) {
        int width = getWidth() - (leftMargin + rightMargin);
        int height = getHeight() - (topMargin + bottomMargin);

        // Title
        if (series.initialized) {
            g.setColor(theme.textColor);
        } else {
            g.setColor(theme.mutedTextColor);
        }
        FontMetrics fm = g.getFontMetrics();
        int strWidth = fm.stringWidth(series.unit);
        g.drawString(series.unit, leftMargin + width/2 - strWidth/2, fm.getHeight() - 5);

        // Chart header
        strWidth = fm.stringWidth(series.note);
        g.drawString(series.note, leftMargin + width/2 - strWidth/2, topMargin - 6);

        // Vertical axis
        g.setColor(theme.textColor);
        // Labels gridRows + 1 levels from 0 to maxValue but draws only every other one. Example:
        // 20 rows with maxValue 200 step by 10 and show 0, 20, ..., 200; Difficulty with 3 rows
        // shows 0 and Moderate.
        if (values != null && this.maxValue > 0) {
            String err = null;
            double topy = topMargin + height;
            double topVal = 0;
            double delty = (double)height/gridRows;
            double yincr = maxValue/gridRows;
            int i;
            for (i = 0; i <= this.gridRows; i++) {
                err = formatLabel(series.code, topVal, true);
                if (i % 2 == 0) {
                    strWidth = fm.stringWidth(err);
                    // Right-aligned 5 pixels left of the plot; the +2 lowers the baseline toward
                    // the grid line.
                    g.drawString(err, leftMargin - strWidth - 5, ((int)topy)+2);
                }
                topy = topy - delty;
                topVal = topVal + yincr;
            }
        }
    }

    /**
     * Fallback numbering along the x axis: every stride-th division index is multiplied by
     * sampleStep, so with 3 samples per point index 5 reads 15. The stride grows with the division
     * count; for example, 30 divisions label every 5th.
     */
    private void drawXAxisLabels(Graphics2D g, int xDivisions, int startIndex) {
        double strLength = (double)(getWidth() - (leftMargin + rightMargin))/xDivisions;
        double x = leftMargin;
        int y = getHeight() - (topMargin + bottomMargin);

        FontMetrics fm = g.getFontMetrics();

        int textBuffer = 0;
        int stride;

        if (xDivisions <= 5) {
            stride = 1;
        } else if (xDivisions <= 10) {
            stride = 2;
        } else if (xDivisions <= 15) {
            stride = 3;
        } else if (xDivisions <= 40) {
            stride = 5;
        } else if (xDivisions <= 100) {
            stride = 10;
        } else if (xDivisions <= 200) {
            stride = 20;
        } else {
            stride = 50;
        }

        g.setColor(Color.black);
        // x starts at the left margin for index startIndex, so lines are numbered from 1 and bars
        // from 0 at the first slot.
        for (int i = startIndex; i <= xDivisions + startIndex; i++) {
            if (i % stride == 0) {
                textBuffer = i;
                String s = Integer.toString(i * this.sampleStep);
                g.drawString(s, (int)(x - fm.stringWidth(s)/2), topMargin + y + 15);
            }
            x = x + strLength;
        }
        // If the last label falls more than 10 divisions short of the end, the count is also
        // written at the right edge: 364 divisions with stride 50 end at 350, so 364 is added.
        if (xDivisions - textBuffer > 10) {
                String s = Integer.toString(xDivisions);
                int stringWidth = fm.stringWidth(s);
                g.drawString(s, (getWidth() - rightMargin - stringWidth/2), topMargin + y + 15);
        }
    }

    /**
     * Annotates each plotted point, only while sampleStep is 1, by pairing hitShapes with
     * series.entries and the downsampled values and stopping at the shorter of the first two. x is
     * the per-point spacing, and each label kind is drawn only when it fits in that spacing. When
     * nothing was drawn, including for every downsampled chart, it falls back to drawXAxisLabels.
     */
    private void drawValueLabels(Graphics2D g, int xDivisions) {
        String currMonth = "";
        String label, monthLabel;
        String text = "";
        boolean drawn = false;

        if (this.sampleStep < 2) {
            FontMetrics fm = g.getFontMetrics();
            int height = fm.getHeight();
            int y = getHeight() - (this.topMargin + this.bottomMargin);
            int i = 0;
            int attr;
            double x = (double)(getWidth() - (leftMargin + rightMargin))/xDivisions;

            Enumeration paths = this.hitShapes.elements();
            Enumeration labels = series.entries.elements();

            while (labels.hasMoreElements() && paths.hasMoreElements()) {
                label = (String)labels.nextElement();
                Shape path = (Shape)paths.nextElement();
                text = formatLabel(series.code, this.values[i++], false);
                int sw = fm.stringWidth(text);
                Rectangle r = path.getBounds();

                if (x > sw) {
                    drawn = true;
                    int yp;
                    // A shape reaching within topMargin of the full plot height puts its value
                    // just inside, below the top; a 185-pixel plot with topMargin 27 gives a
                    // cutoff of 158 pixels.
                    if (r.height >= y - this.topMargin) {
                        yp = r.y + height;
                    } else {
                        yp = r.y - 1;
                    }
                    g.setColor(Color.black);
                    g.drawString(text, r.x + r.width/2 - sw/2, yp);
                }
                // Rotated text needs a spacing over twice the font height. Entries must hold a
                // comma somewhere after index 5, and the text between index 5 and the last comma
                // is drawn.
                if (x > (height << 1)) {
                    drawn = true;
                    String l = label.substring(5,label.lastIndexOf(","));
                    g.setColor(Color.black);
                    AffineTransform save = g.getTransform();
                    // A 90-degree rotation maps drawing coordinates (a, b) to screen (-b, a), so
                    // the string starts at screen height y + 32, 5 pixels below the x axis, and
                    // reads downward at the point's x.
                    AffineTransform transform = new AffineTransform();
                    transform.rotate(Math.toRadians(90));
                    g.transform(transform);
                    if (series.name.equals("Bar")) {
                        g.drawString(l, y + 32, -(r.x + r.width/2 - height/2));
                    } else {
                        g.drawString(l, y + 32, -r.x);
                    }
                    // Restores the unrotated transform for the following labels.
                    g.setTransform(save);
                }

                // The three characters at 5 to 7 serve as the currMonth key; a change draws a
                // label and a dashed divider.
                label = label.substring(5,8);
                if (!label.equals(currMonth)) {
                    currMonth = label;
                    if (series.name.equals("Bar") ||
                        series.name.equals("Moving Avg. II")) {
                        monthLabel = label;
                        // The offsets undo each chart's hit-shape inset so the divider lands one
                        // pixel right of the point: bars store x + 2, areas x and line markers x -
                        // 2.
                        attr = r.x - 1;
                    } else if (series.name.equals("Area")) {
                        monthLabel = label;
                        attr = r.x + 1;
                    } else {
                        monthLabel = label;
                        attr = r.x + 3;
                    }
                    g.setColor(goalColor);
                    if (x > fm.stringWidth(label)) {
                        drawn = true;
                        g.drawString(monthLabel, attr+2, this.topMargin + 10);
                    }
                    Stroke stroke = g.getStroke();
                    float d[] = { 10.0f };
                    // Dashed stroke, 10 pixels on and 10 off; the previous stroke is restored
                    // afterwards.
                    g.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, d, 0));
                    g.drawLine(attr, this.topMargin, attr, this.topMargin + y);
                    g.setStroke(stroke);
                }
            }
        }
        // Bars number pointCount slots from 0, while the other chart types number pointCount - 1
        // gaps from 1.
        if (!drawn) {
            if (series.name.equals("Bar") || series.name.equals("Moving Avg. II")) {
                drawXAxisLabels(g, this.pointCount, 0);
            } else {
                drawXAxisLabels(g, this.pointCount-1, 1);
            }
       }
    }
}
