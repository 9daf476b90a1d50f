/*
 * Draws one data series as a bar, line, area or moving-average chart on a Swing panel, with grid,
 * axis labels, an optional goal line and a legend for the selected point. The constructor reduces
 * the raw values once: collectBins averages them into at most maxPoints bins in chartData, and
 * calcVectors then builds a sliding-window average from those bins. Each paintComponent call finds
 * the extrema again, rounds the top of the scale to a tidy value, derives zoomFactor, and then
 * draws the layers back to front. The drawing methods fill a fresh hitAreas vector in point order,
 * and drawCategoryLabels later reads it to place value and month labels, so the series must be
 * drawn before the labels.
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
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;

//==============================================================================

public final class ChartPanel3 extends JPanel
{
	MainWindow2		app = null;
	public DataSeries 	data = null;

	/**
	 * yDivisions is set again on every paint from the series code and the rounded maximum, and it
	 * fixes both the horizontal grid lines and the y-axis label steps.
	 */
	private int		yDivisions,
				minPixelsBetweenLabels	= 30,	
				maxPoints		= 365, 	// maximum number of points to chart
				axisWidth		= 3, 	// thickness of axes
				lineWidth		= 1, 	// thickness of grid lines
				markerSize 		= 2; 	// half the size of the square marking each value in line chart
	int			y0 			= 185;
	private int		xAxisMargin 	= 40,	// left margin
				x1 				= 20,	// right margin
				yAxisMargin 	= 27,	// top margin
				dyAxisMargin	= 16;	// bottom margin
	/**
	 * Counts the stored bins, which are the bins whose sum was positive, so it can be less than
	 * the number of bins read from data.values.
	 */
	int			pointsCount 	= 0; 		// number of points in current data set
	private int		movingAverageCount = 0;
	/**
	 * groupSize is the number of raw values averaged into each chart point; it is 1 whenever there
	 * are at most maxPoints values, and per-point value labels and the legend are shown only in
	 * that case.
	 */
	int			groupSize 		= 1,		// for grouping values
				selectedIndex 	= -1,	// index of selected data element
				pendingIndex 	= -1;

	/**
	 * chartData and movingAverageData are both allocated with maxPoints slots; only the first
	 * pointsCount and movingAverageCount entries hold values.
	 */
	private double 	chartData[] 	= null,  // after averaging for grouping
					movingAverageData[] = null,
					minData, maxData; // minimum and maximum values in chartData[]

	/**
	 * zoomFactor converts a data value to a bar or line height in pixels, so a value v is drawn v
	 * * zoomFactor pixels above the x axis.
	 */
	private double 	zoomFactor, 	// pixels per data unit
					goalValue; 		// goal value taken from the profile

	private boolean pixelsPerPointUpdated = false;

	DateTimeUtil	timeFormatter = null;

	/**
	 * Keys are a series code followed by an integer value, for example "Weather" plus 3 gives
	 * "Weather3", which formatValue turns into display text instead of a number.
	 */
	private Hashtable labels; 	// mapping of rating codes to display text

	private ColorTheme colorTheme = null;

	/**
	 * One Rectangle per drawn point, added in drawing order, so the position of an entry matches
	 * the point index; for the moving-average styles the average points follow the raw points.
	 */
	Vector 	hitAreas 	= null;		// save data item bounds for labels display

	Point   point = null;		// location of the legend of the selected item
	
//..................................................	

	private Color	markerColor,	// color of the selected item
					axisColor,
					dataColorAlt;	// indicates alternate data color

//==============================================================================

	public ChartPanel3( MainWindow2 app, DataSeries data )
	{
		this.app 	 = app;
		this.data = data;

		timeFormatter 	= new DateTimeUtil();

		point 	= new Point();

		labels = new Hashtable();

//..................................................	
		
		labels.put( "Difficulty1", "Easy" );
		// Rating codes map the integers 1 to 3 onto words; Competition and Injuries below use 1
		// and 2 for No and Yes.
		labels.put( "Difficulty2", "Moderate" );
		labels.put( "Difficulty3", "Hard" );

//..................................................	
		
		labels.put( "Workout Rating1", "Poor" );
		labels.put( "Workout Rating2", "Good" );
		labels.put( "Workout Rating3", "Excellent" );
		
		labels.put( "Competition1", "No" );
		labels.put( "Competition2", "Yes" );	

//..................................................	
		
		labels.put( "Weather5", "Sunny" );
		labels.put( "Weather4", "Partly Sunny" );
		labels.put( "Weather3", "Cloudy" );
		labels.put( "Weather2", "Rain" );
		labels.put( "Weather1", "Snow" );
		
		labels.put( "Wind Speed1", "Calm" );
		labels.put( "Wind Speed2", "L. Air" );
		labels.put( "Wind Speed3", "L. Breeze" );
		labels.put( "Wind Speed4", "G. Breeze" );
		labels.put( "Wind Speed5", "M. Breeze" );
		labels.put( "Wind Speed6", "F. Breeze" );
		labels.put( "Wind Speed7", "S. Breeze" );
		labels.put( "Wind Speed8", "N. Gale" );
		
		labels.put( "Injuries1", "No" );
		labels.put( "Injuries2", "Yes" );	

//..................................................	

		setBackground( new Color(143,186,228) );
		setFont( new Font( "Dialog", Font.PLAIN, 11 )); 
		setLayout( null );

		// The theme supplies the selection, shadow and accent colors used later, and its
		// background replaces the fixed color set just above.
		colorTheme = app.colorTheme;
		markerColor 	= colorTheme.selectionColor;
		dataColorAlt= colorTheme.shadowColor;
		axisColor 	= colorTheme.accentColor;
		setBackground(colorTheme.backgroundColor);

//..................................................	
		
		goalValue = metricValue(data.code);

		// collectBins must run before calcVectors, because the moving average reads chartData and
		// pointsCount.
		collectBins();
		calcVectors();
	}

//============================================================================ 
	
	@Override
	public final void paintComponent( Graphics g )
	{	
		Graphics2D gr = (Graphics2D)g;

		gr.setRenderingHint(
			RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		gr.setStroke(new BasicStroke(1.0f));

		// The extrema are recomputed on every paint, and maxData is then overwritten by the scale
		// rounding below, so the rounding always starts from the true data maximum or goal.
		calcExtrema();

//==============================================================================

		if (data.code.indexOf("Time") >= 0 ||
		    data.code.indexOf("Pace") >= 0)
		{		
			// Time and pace values are in seconds; the top is rounded to 10, 15, 30 or 60 minutes,
			// or above an hour up to the next whole hour, e.g. 4000 s becomes 4000 + 3600 - 400 =
			// 7200 s.
			yDivisions = 30;

			if (data.code.indexOf("Start Time") >= 0 )
			{
				maxData = 24 * 3600; 	// 24 hours in seconds
				yDivisions = 24; 		// 24 divisions	
			}
			else if (maxData > 3600 ) 	// round up to the next hour
				maxData += 3600 - maxData % 3600;
			else if (maxData > 1800 && maxData <= 3600 )
				maxData = 3600;	
			else if (maxData > 900 && maxData <= 1800 )
				maxData = 1800;
			else if (maxData > 600 && maxData <= 900 )
				maxData = 900;
			else if (maxData > 0.0 && maxData <= 600 )
				maxData = 600;
		}
		else if (data.code.equals("Weather")) 
		{
			yDivisions = 5;
			maxData    = 5;
		}
		else if (data.code.equals("Wind Speed")) 
		{
			yDivisions = 8;
			maxData    = 8;	
		}
		else if (data.code.equals("Difficulty") ||
			 data.code.equals("Workout Rating")) 
		{
			yDivisions = 3;
			maxData    = 3;	
		}
		else if (data.code.equals("Competition") ||
   			     data.code.equals("Injuries")) 
		{
			yDivisions = 2;
			maxData    = 2;	
		}
		else
		{
			// Generic values are rounded up to a tidy maximum with 20 divisions; above 10000 the
			// top goes to the next multiple of 20000, e.g. 12345 becomes 20000 and 25000 becomes
			// 40000.
			yDivisions = 20;

			if (maxData > 10000 )
			    maxData = (((int)maxData/20000) + 1) * 20000;
			else if (maxData > 5000 && maxData <= 10000 )
			    maxData = 10000;
			else if (maxData > 4000 && maxData <= 5000 )
			    maxData = 5000;	
			else if (maxData > 3000 && maxData <= 4000 )
			    maxData = 4000;	
			else if (maxData > 2000 && maxData <= 3000 )
			    maxData = 3000;	
			else if (maxData > 1000 && maxData <= 2000 )
			    maxData = 2000;	
			else if (maxData > 500 && maxData <= 1000 )
			    maxData = 1000;	
			else if (maxData > 400 && maxData <= 500 )
			    maxData = 500;	
			else if (maxData > 300 && maxData <= 400 )
			    maxData = 400;	
			else if (maxData > 200 && maxData <= 250 )
			    maxData = 250;	
			else if (maxData > 150 && maxData <= 200 )
			    maxData = 200;	
			else if (maxData > 100 && maxData <= 150 )
			    maxData = 150;	
			else if (maxData > 50  && maxData <= 100 )
				maxData = 100;	
			else if (maxData > 40  && maxData <= 50 )
				maxData =  50;		
			else if (maxData > 30  && maxData <= 40 )
				maxData =  40;		
			else if (maxData > 20  && maxData <= 30 )
			{
				maxData =  30;		
				yDivisions = 30;
			}
			else if (maxData > 15  && maxData <= 20 )
				maxData =  20;		
			else if (maxData > 10  && maxData <= 15 )
			{
				maxData =  15;
				yDivisions = 15;		
			}
			else
			{
				// Reached for maxima up to 10, which become 10, and for any maximum that no branch
				// above matches, which keeps its own value; all of these use 10 divisions.
				if (maxData > 0.0 && maxData <= 10 )
					maxData =  10;	
				yDivisions = 10;
			}
		}

		// Plot height divided by the scale top; with height 300 the plot spans 300 - 43 = 257
		// pixels, so a top of 200 gives 1.285 pixels per unit. A zero top falls back to 1.0, which
		// avoids dividing by zero.
		if (maxData == 0.0)
			zoomFactor = 1.0;
		else
			zoomFactor = 
				(double)(getHeight() - (yAxisMargin + dyAxisMargin))/maxData;
		
		// An uninitialized series never shows a selection, so no legend is drawn for it.
		if ( data.initialized == false )
			selectedIndex 	= -1;
			
		// Rebuilt on every paint, because the point positions depend on the current panel size.
		hitAreas	= new Vector( pointsCount ); // save points for index test

//==============================================================================
// Clear the background:
//==============================================================================
		
		gr.setColor(colorTheme.backgroundColor);
		gr.fillRect(0, 0, getWidth(), getHeight());

//==============================================================================
// Draw grid lines, optionally with data series, as currently defined.
// For bar graphs, draw vertical lines halfway between values:
//==============================================================================

		if (data.name.equals("Bar") == true ||
		    data.name.equals("Moving Avg. II") == true )
		{
			// Bar styles place one column per point, so the grid has pointsCount cells; line and
			// area styles place points on the lines themselves, so they need one cell fewer.
			drawGrid(gr,pointsCount);
			drawAxisLabels( gr );
		}
		else
		{
			drawGrid( gr, pointsCount - 1 );
			drawAxisLabels( gr ); 
		}

//==============================================================================
// Draw the data series in the selected chart style:
//==============================================================================

		if ( data.name.compareTo("Bar") == 0 )
			drawBars( gr, colorTheme.seriesColor, colorTheme.seriesEdgeColor );
		else if ( data.name.compareTo("Line") == 0) 
			drawLineSeries(gr, chartData, pointsCount, colorTheme.seriesColor, colorTheme.seriesEdgeColor );
		else if ( data.name.compareTo("Area") == 0)
			drawAreaSeries(gr, chartData, pointsCount,colorTheme.seriesColor, colorTheme.seriesEdgeColor );
		else if ( data.name.compareTo("Moving Avg. I") == 0 )
		{
			// The moving average is drawn after the raw series, so its hit areas come after the
			// raw ones and get indices from pointsCount upward.
			drawLineSeries(gr, chartData, pointsCount,colorTheme.seriesColor, colorTheme.seriesEdgeColor );
			drawLineSeries(gr, movingAverageData, movingAverageCount,
						   colorTheme.selectionColor, colorTheme.selectionEdgeColor );
		}
		else if ( data.name.compareTo("Moving Avg. II") == 0)
		{
			drawBars( gr, colorTheme.seriesColor, colorTheme.seriesEdgeColor );
			drawLineSeries(gr, movingAverageData, movingAverageCount,
						   colorTheme.selectionColor, colorTheme.selectionEdgeColor );
		}
//==============================================================================
// draw goal line, if not enabled
//==============================================================================

		if ( data.enabled == false && 
		     chartData != null && goalValue > 0.0 )
		{
			// The goal line is drawn only when the series is not enabled and a positive goal was
			// parsed, the same condition under which calcExtrema seeds the range with the goal so
			// the line stays inside the plot.
			String predictionLine = "Goal [" + goalValue + "]";
		
			int width = getWidth() - (xAxisMargin 	  + x1),	
				y 	  = getHeight() - dyAxisMargin,
				pos   = (int) (goalValue * zoomFactor); 
		
			FontMetrics fm = gr.getFontMetrics();
		
			gr.setColor(axisColor);				
			gr.fillRect(xAxisMargin,  y - pos, width, 2);
		
			if ( goalValue != maxData) // skip if goal is highest point
				gr.drawString( predictionLine,
				       width + xAxisMargin - fm.stringWidth(predictionLine), y - pos - 3);
		}
	
//==============================================================================
// finally, draw value and month labels above all other elements:
//==============================================================================

		drawCategoryLabels( gr, pointsCount );

//==============================================================================
// Draw legend of the selected item:
//==============================================================================

		if ( selectedIndex >= 0 && groupSize < 2) 
		{
			// The legend is shown only for ungrouped data, where a selected index maps directly
			// onto data.entries and data.values.
			int lwidth = 0;

			String tempLabel, legend;
			double tempValue;

			// Indices at or past pointsCount refer to moving-average points, whose hit areas
			// follow the raw points, so pointsCount is subtracted to index movingAverageData.
			if (selectedIndex < pointsCount) 
			{
				tempLabel = (String)data.entries.elementAt(selectedIndex);
				tempValue = data.values[selectedIndex];		
			}
			else 
			{
				tempLabel = (data.count + "-Day Average").trim();
				tempValue = movingAverageData[selectedIndex - pointsCount];
			}

			String result = formatValue(data.code, tempValue, false);
			
			legend  = tempLabel + " [" + result + "]";		
			lwidth  = gr.getFontMetrics().stringWidth(legend) + 6;
			
			gr.setColor(new Color(255, 255, 225));
			gr.fillRect(point.x, point.y, lwidth, 15);
			
			gr.setColor(Color.black);				
			gr.drawRect(point.x, point.y, lwidth, 15);
			gr.drawString(legend, point.x + 4, point.y + 11);
		}
	}	

//============================================================================ 
// convert metric string to chart value:
//============================================================================ 

	private double metricValue( String chart )
	{
		// Looks up the profile goal that matches the series code and parses it as a double; codes
		// with no goal and text that will not parse both give 0.0, which keeps the goal line
		// hidden.
		String value = "";

		double chartValue;

		if 		( chart.equals("BMI") )
			value = app.profile.goalBmi;
		else if ( chart.equals("Body Fat") )
			value = app.profile.goalBodyFat; 
		else if ( chart.indexOf("Total Calories") >= 0 )
			value = app.profile.goalCalories; 
		else if ( chart.equals("Total Carbs") )
			value = app.profile.goalCarbs; 
		else if ( chart.equals("Total Cholesterol") )
			value = app.profile.goalCholesterol; 
		else if ( chart.equals("Diastolic BP") )
			value = app.profile.goalDiastolic; 
		else if ( chart.equals("Total Fat") )
			value = app.profile.goalFat; 
		else if ( chart.equals("Total Fiber") )
			value = app.profile.goalFiber; 
		else if ( chart.equals("Total Points") )
			value = app.profile.goalPotassium; 
		else if ( chart.equals("Total Protein") )
			value = app.profile.goalProtein; 
		else if ( chart.equals("Resting Heart Rate") )
			value = app.profile.goalHeight; 
		else if ( chart.equals("Total Sodium") )
			value = app.profile.goalSodium; 
		else if ( chart.equals("Total Sugar") )
			value = app.profile.goalSugar; 
		else if ( chart.equals("Systolic BP") )
			value = app.profile.goalSystolic; 
		else if ( chart.equals("Total Water") )
			value = app.profile.goalWater; 
		else if ( chart.equals("Weight") )
			value = app.profile.goalWeight; 
		else 
			value = "0.0"; 
		
		// Only NumberFormatException is caught here, so any other failure from parsing reaches the
		// caller.
		try
		{
			chartValue = Double.parseDouble(value);
		}
		catch (NumberFormatException e) {chartValue = 0.0;}

		return chartValue;
	}

//============================================================================ 
// calculate initial data values; averaged data is used for grouping; 
// data element entries array must remain synchronized with chartData[].
//============================================================================ 

	private void collectBins()
	{
		// Splits data.values into groups of groupSize = ceil(length / maxPoints) and stores each
		// group's mean.
		int nMax 	  = maxPoints,
			index     = 0,	// index into chartData
			dataIndex = 0; 	// index into data
			
		chartData   = null;
		pointsCount = 0;
		
		if (data.values.length > 0)
		{	
			// b1 and b2 are the start and end of the current group; e.g. 800 values give groupSize
			// ceil(800/365) = 3, so the groups are [0,3), [3,6) and so on.
			int b1 = 0,
				b2 = (int)Math.ceil((double)data.values.length/(double)nMax);

			groupSize  = b2;			
			
			double result = 0.0;
			
			chartData = new double [nMax];
	
			// Only whole groups are read: with 800 values and groups of 3, 266 groups use 798
			// values and the last 2 values are not charted.
			while ( b2 <= data.values.length && index < nMax )
			{
				//  fill the next section of the graph:
				while ( b1 < b2 ) // use cumulative total:
				{
					result += data.values[dataIndex];
					b1++; // move to next item
					dataIndex++;			
				};
				// A group whose sum is not positive is not stored and does not advance index, so
				// zero or negative groups leave no point on the chart.
				if ( result > 0.0 ) 
				{
					chartData[index] = result/(double)groupSize;
					index++; 	// next point on chart
				}
				result = 0.0;
				// Moves the window forward by one whole group, leaving b1 at the new start.
				b2 += groupSize;
				b1 = b2-groupSize;
			}
			pointsCount = index;
		}
	}

//============================================================================ 
// calculate moving average values over data.count points of chartData[]
//============================================================================ 

	private void calcVectors()
	{
		// The window sum and its average keep fractions; e.g. 5 + 2.5 + 4 with count 3 averages
		// 3.83.
		double result = 0;
	
		// Averages a window of data.count consecutive chart points, moving one point at a time;
		// e.g. count 3 over 5 points gives windows [0,3), [1,4) and [2,5), which is three
		// averages.
		int b1 = 0,
			b2 = data.count,
			index = 0;	// index into movingAverageData
			
		movingAverageCount = 0;
		movingAverageData  = new double [maxPoints];	
		
		// If data.count exceeds pointsCount the loop never runs and movingAverageCount stays 0, so
		// no average line is drawn.
		while ( b2 <= pointsCount )
		{
			//  sum the current window:
			while ( b1 < b2 )
				result += chartData[b1++];

			// Windows that sum to zero or less are skipped, so movingAverageData can hold fewer
			// entries than there are windows.
			if ( result > 0 ) 
			{
				movingAverageData[index] = result/data.count;
			
				index++; 	// next point on chart
			}
			result = 0;
			// After the inner loop b1 equals b2, so b2 + 1 - count is the old window start plus
			// one, which slides the window by a single point.
			b1 = ++b1-data.count;
			b2 = b1+data.count;
		}
		movingAverageCount = index;
	}

//============================================================================ 
// finds current maximum and minimum chart values; initializes min and max to
// the goal value when it is shown, looking for any values outside this range	
//============================================================================ 

	private void calcExtrema()
	{
		double tempdata = 0.0;
		
		// When the goal line will be drawn, the range starts at the goal so that the scale always
		// reaches it; otherwise it starts empty, and the loop widens it from the chart points.
		if ( data.enabled == false && goalValue > 0.0 )
			minData = maxData = goalValue;
		else
		{
			minData = Double.MAX_VALUE;
			maxData = Double.MIN_VALUE;	
		}

		for(int index = 0; index < pointsCount; index++)
		{
			tempdata = chartData[index];
			
			if ( tempdata < minData ) minData = tempdata;			
			if ( tempdata > maxData ) maxData = tempdata;					
		}
	}

//============================================================================ 

	private void drawBars( Graphics2D gr, Color g1, Color g2 )
	{
		GradientPaint gradient = null;

		//  draw the bars
		if (chartData != null)
		{
			Color light, normal, border;
	
			// Each bar gets an equal share w of the plot width; e.g. a 400-pixel plot with 50
			// points gives bars 8 pixels wide, less a 2-pixel gap.
			double x0 = xAxisMargin,
					w = (double)(getWidth()-(xAxisMargin + x1))/(double)pointsCount,
					x = x0; 
		
			int yz = getHeight() - dyAxisMargin, 
				y,
				h;
	
			normal = g1;
			// The lighter top of the gradient scales each channel of the series color by 1.65 and
			// caps it at 255, e.g. red 100 becomes 165 and red 200 becomes 255.
			light  = new Color (
				(int) Math.min(255.0, g1.getRed() * 1.65 ),
				(int) Math.min(255.0, g1.getGreen() * 1.65 ),
				(int) Math.min(255.0, g1.getBlue() * 1.65 ));
					
			for(int index = 0; index < pointsCount; index++)
			{
				// Bar height in pixels, measured up from the x axis at yz.
				y = (int)(chartData[index] * zoomFactor);
				h = y;
				if ( index == selectedIndex )
				{
					gradient = new GradientPaint(
						0.0f, (float) (yz - y), Color.white,
						0.0f, (float) yz, markerColor, false);
	
					border = colorTheme.selectionEdgeColor;
				}
				else 
				{
					gradient = new GradientPaint(
						0.0f, (float) (yz - y), light,
						0.0f, (float) yz, normal, false);
	
					border = g2;
				}
				gr.setPaint(gradient);
				gr.fillRect((int)x + 2, yz - y, (int)w - 2, h);

				// The hit rectangle matches the filled bar, so clicks and the category labels line
				// up with it.
				hitAreas.add(new Rectangle((int)x + 2, yz - y, (int)w - 2, h));			

//	border:				
				gr.setColor(border);
				// A 2-pixel top and left edge in the border color and a right edge in the
				// alternate color give the bar a bevelled look.
				gr.fillRect((int)x  , yz - y - 1, (int)(w - 2), 2);
				gr.fillRect((int)x  , yz - y,     2,      h    );
					
				gr.setColor(dataColorAlt);
				gr.fillRect((int)(x + w - 2), yz - y, 2, h);
				
				x += w;
			}
		}
	}	

//============================================================================ 

	private void drawLineSeries( Graphics2D gr, 
								 double []data, 
								 int dataCount, 
								 Color g1, 
								 Color g2)
	{
		if ( dataCount > 0 )
		{
			// Points are spread across the plot width with dataCount - 1 gaps, so the first point
			// sits on the y axis and the last at the right edge.
			double spacing = (double)(getWidth()-(xAxisMargin + x1))/(double)(dataCount - 1),
					x = xAxisMargin,
					y0;
		
			int 	yz = getHeight() - dyAxisMargin,
					y  = (int)(data[0] * zoomFactor);
			
//=============================================================================
// offsets and colors of the three layers:
//=============================================================================
			int shx[] = {-1,1,0},
				shy[] = {-1,1,0};
			
			// The three layers are drawn in order edge, shadow, main, each shifted by shx and shy;
			// the main layer has no offset and is drawn last, so it ends up on top.
			Color clr[] = {g2, dataColorAlt, g1};
		
			GradientPaint gradients[] =
			{ 
				new GradientPaint(0.0f, 0.0f, Color.white,
								  0.0f, (float)yz, clr[0], false),
				new GradientPaint(0.0f, 0.0f, Color.white,
								  0.0f, (float)yz, clr[1], false),
				new GradientPaint(0.0f, 0.0f, Color.white,
								  0.0f, (float)yz, clr[2], false)
			};	
//=============================================================================
// series line, drawn 3-deep:
//=============================================================================

			gr.setStroke(new BasicStroke(2.0f));		

			gr.setColor(g1);
			gr.setPaint(gradients[2]);

			// index is declared outside the loop because the final marker after it relies on index
			// having reached dataCount.
			int index = 1;

			//  draw the line and points
			for(; index <= dataCount - 1; index++) 
			{					
				y0 = (int)(data[index] * zoomFactor);
			
				// Each pass first redraws the segment with the paint left by the previous pass and
				// then draws the offset copy in the layer's own gradient.
				for ( int i = 0; i < 3; i++ )
				{
					gr.drawLine((int)x,   yz - y, (int)(x+spacing), yz - (int)y0);
				
					gr.setColor (clr[i]);
					gr.setPaint(gradients[i]);
					gr.drawLine ((int)(x+shx[i]), yz -y +shy[i], 
								 (int)(x+spacing+shx[i]), yz - (int)y0 + shy[i]);
				}
		
				// The markers drawn in each pass belong to the start point of the segment, index -
				// 1, which is why the selection test uses index - 1.
				for ( int i = 0; i < 3; i++ )
				{
					if ( i == 2 && selectedIndex == index - 1 )
						gr.setColor(markerColor);
					else 
						gr.setColor(clr[i]);
				
					gr.fillRect(
						(int)(x+shx[i] - markerSize), 
						yz - y +shy[i]- markerSize, 
						markerSize << 1, 
						markerSize << 1);
				}

				// Hit areas use the unshifted main-layer square, one per point in series order.
				hitAreas.add(
					new Rectangle (
						(int)(x+shx[2] - markerSize), 
						yz - y +shy[2]- markerSize, 
						markerSize << 1, 
						markerSize << 1));
						
				x  += spacing;
				y   = (int)y0;
			}
			// The last point is the end of the final segment, so its marker and hit area are added
			// after the loop; here index equals dataCount.
			for ( int i = 0; i < 3; i++ )
			{
				if ( i == 2 && selectedIndex == index - 1 )
					gr.setColor(markerColor);
				else 
					gr.setColor(clr[i]);
			
				gr.fillRect((int)(x+shx[i] - markerSize), 
							yz-y+shy[i] - markerSize, 
							markerSize << 1, 
							markerSize << 1);
			}			
			hitAreas.add(
				new Rectangle( (int)(x+shx[2] - markerSize), 
							   yz-y+shy[2] - markerSize, 
							   markerSize << 1, 
							   markerSize << 1));
							   
			gr.setStroke(new BasicStroke(1.0f));		
		}
	}

//============================================================================ 

	private void drawAreaSeries( Graphics2D gr, 
							     double []data, 
							     int dataCount, 
							     Color g1, 
							     Color g2)
	{
		if ( dataCount > 0 )
		{
			// The segment spacing is one pixel narrower than in the line series, and each polygon
			// below extends one pixel further to close the gap to the next segment.
			double spacing = (double)(getWidth()-(xAxisMargin + x1) - 1)/(double)(dataCount-1),
					x;
		
			int 	yz = getHeight() - dyAxisMargin,
					y,
					y0;
			
//=============================================================================
// offsets and colors of the three layers:
//=============================================================================
			int shx[] = {-2,1,0},
				shy[] = {-2,1,0};
			
			Color clr[] = {g2, dataColorAlt, g1};
		
			GradientPaint gradient = new GradientPaint(0.0f, 0.0f, Color.white,
								  0.0f, (float)yz, g1, false),
						  selected = new GradientPaint(0.0f, 0.0f, Color.white,
								  0.0f, (float)yz, markerColor, false);

			gr.setPaint(gradient);

			// The whole series is filled three times, once per layer; only the last, unshifted
			// pass records hit areas and shows the selection.
			for ( int i = 0; i < 3; i++ )
			{
				x = xAxisMargin;
				y = (int)(data[0] * zoomFactor);

				for(int index = 1; index <= dataCount - 1; index++) 
				{
					y0 = (int)(data[index] * zoomFactor);

					// Each quadrilateral runs from the axis up to the current point, across to the
					// next point and back down to the axis.
					int xPoints[]  	= {(int)x + shx[i], 
					   				   (int)x +shx[i], 
					   				   (int)(x +spacing+shx[i]  + 1), 
					   				   (int)(x +spacing+shx[i]  + 1)},

						yPoints[] 	= {yz + shy[i], 	
									   yz - y + shy[i], 
									   yz - y0 + shy[i], 
									   yz + shy[i]};
					
					gr.setColor (clr[i]);
					
					// On the main layer each point gets a 5-pixel-wide hit strip from its value
					// down to the axis, and the segment that starts at the selected point uses the
					// selection gradient.
					if ( i == 2 )
					{
						hitAreas.add(
							new Rectangle (
								(int)x, 
								yz-y, 
								5, 
								y));
			
						if ( selectedIndex == index - 1 )
							gr.setPaint(selected);
						else 
							gr.setPaint(gradient);
					}
						
					gr.fillPolygon(xPoints,yPoints,4);
					
					x  += spacing;
					y   = y0;
				}				
				// The final point has no segment of its own, so its hit strip is added after the
				// inner loop, giving one hit area per point.
				if ( i == 2 )
					hitAreas.add(
						new Rectangle (
							(int)x, 
							yz-y, 
							5, 
							y));
			}
		}
	}

//==============================================================================

	private void drawGrid( Graphics2D gr, int pdata ) 
	{
		// Paints the white plot area, adds grid lines only when data.visible is false, and then
		// draws thin and thick axis lines.
		int width  = getWidth()  - (xAxisMargin + x1),	
			height = getHeight() - (yAxisMargin + dyAxisMargin);
		
		double 	position = 0,
				spacing = 0.0;
	
		gr.setColor (Color.white);				
		gr.fillRect (xAxisMargin, yAxisMargin, width, height);

		// Horizontal lines are placed every height / yDivisions pixels up from the bottom, and
		// vertical lines every width / pdata pixels to the right of the axis.
		if ( data.visible == false )
		{
			gr.setColor (Color.lightGray);
				
	//	draw latitudinal lines
			position = (double)(yAxisMargin + height); // start at bottom
			spacing = (double)height/(double)yDivisions;
			
			for (int i = 0; i < yDivisions; i++) 
			{
				position = position - spacing;
				gr.drawLine(xAxisMargin, (int) position, 
							xAxisMargin + width, (int) position);
			}

	//	draw longitudinal lines
			position = xAxisMargin;
			// pdata is the number of cells, so a bar chart with 10 points gets 10 columns, while a
			// line chart with 10 points gets 9 gaps.
			spacing  = (double)(getWidth() - (xAxisMargin + x1))/(double)pdata;
	
			for (int i = 0; i < pdata; i++) 
			{
				position = position+spacing;
				gr.drawLine( (int)position , 
					yAxisMargin, 
					(int)position, 
					yAxisMargin + height);					
			}
		}
//	draw ordinate and abscissa
		gr.drawLine( xAxisMargin, 
					 yAxisMargin + height, 
					 xAxisMargin + width, 
					 yAxisMargin + height);

		gr.drawLine( xAxisMargin - 1, 	
					 yAxisMargin, 
					 xAxisMargin - 1, 
					 yAxisMargin + height);

		gr.setColor(Color.black);				

		// The thick black axes are offset outside the plot by axisWidth, and the stroke is reset
		// afterwards so later drawing is not affected.
		gr.setStroke(new BasicStroke(axisWidth));		
		
		gr.drawLine( xAxisMargin - axisWidth, 
					 yAxisMargin + height + 1, 
					 xAxisMargin + width -1, 
					 yAxisMargin + height + 1);

		gr.drawLine( xAxisMargin - axisWidth, 
					 yAxisMargin + 1, 
					 xAxisMargin - axisWidth, 
					 yAxisMargin + height - 2);
		
		gr.setStroke(new BasicStroke(lineWidth));		
	}

//============================================================================ 
//============================================================================ 
//============================================================================ 

	private String formatValue (String code, double value, boolean shorten)
	{
		// Turns a value into label text: time codes as formatted seconds, coded ratings through
		// the labels table, otherwise a rounded integer when shorten is set or the full double.
		String label = "";
		
		// Any code containing "Time" or "Pace" is treated as seconds and truncated to an int;
		// "Start Time" passes true to the formatter and the other codes pass false.
		if ( code.indexOf("Time") >= 0 || code.indexOf("Pace") >= 0) 
		{
			int val = (int)value;

			if (code.compareTo("Start Time") == 0)
				label = DateTimeUtil.formatSeconds(val,true);
			else
				label = DateTimeUtil.formatSeconds(val,false);
		}
		else if (labels.containsKey(data.code+(int)value) == true)
			label = (String)labels.get(data.code+(int)value); 
		else if ( shorten)	// int for y-axis
			label = Integer.toString((int)Math.rint(value));
		else						// full precision
			label = Double.toString(value);
			
		return label;
	}
	
//============================================================================ 
// draw axis labels of numbers and text:
//============================================================================ 

	private void drawAxisLabels( Graphics2D gr )
	{
		// Draws the unit heading centered at the top of the panel, the note just above the plot,
		// and the y-axis value labels.
		int 	width  = getWidth()  - (xAxisMargin + x1),
				height = getHeight() - (yAxisMargin + dyAxisMargin);

		double 	position = 0.0,
				increment = 0.0;

//	draw headings:		
	
		if ( data.initialized )
			gr.setColor(colorTheme.textColor);
		else
			gr.setColor(colorTheme.disabledTextColor);

		FontMetrics fm = gr.getFontMetrics();

		int xpos = fm.stringWidth(data.unit);
		gr.drawString( data.unit, 
					   xAxisMargin + width/2 - xpos/2, 
					   fm.getHeight() - 5);
	
		xpos = fm.stringWidth(data.note);
		gr.drawString( data.note, 
					   xAxisMargin + width/2 - xpos/2, 
					   yAxisMargin + -6);

//	draw longitudinal axis labels
		gr.setColor(colorTheme.textColor);

		// Labels step from 0 to maxData in yDivisions equal steps; e.g. a top of 200 with 20
		// divisions gives steps of 10, and since only every other label is drawn the axis shows 0,
		// 20, 40 up to 200.
		if ( chartData != null && maxData > 0.0 )
		{
			position = (double)(yAxisMargin + height); // start at bottom
			increment = (double)height/(double)yDivisions;

			String text = "";
			double gridValue = 0.0,
					dd = maxData / (double)yDivisions;

			for (int i = 0; i <= yDivisions; i++) 
			{
				text = formatValue(data.code, gridValue, true);
				if ( i%2 == 0) // draw every other label:
				{
					xpos = fm.stringWidth(text);		

					gr.drawString( 
						text, xAxisMargin - xpos - 5, (int) position + 2 );
				}
				position = position - increment;
				gridValue += dd;
			}
		}
	}
	
// x-axis labels; linenums is the index of the first label:

	private void drawXTicks(
		Graphics2D gr, int pdata, int linenums)
	{
		// Draws numeric x-axis labels, used when no category label fit; the label count shrinks as
		// pdata grows so the labels stay readable.
		double 	increment = 0.0, 
				position  = (xAxisMargin);
		
		increment = (double)(getWidth() - (xAxisMargin + x1))/(double)pdata;
		position = xAxisMargin;
		
		String timelabel = "";
		
		int 	skipCount 	 = 0, // step between labelled x-axis values
				xpos 		 = 0, 
				height 
					= getHeight() - (yAxisMargin + dyAxisMargin),
				lastLabelPos = 0;
				
		FontMetrics fm = gr.getFontMetrics();

		// Point counts map to label steps: up to 5 label every point, up to 10 every second, up to
		// 15 every third, up to 40 every fifth, up to 100 every tenth, up to 200 every twentieth,
		// and above that every fiftieth.
		if ( pdata <= 5 )
			skipCount = 1;
		else if ( pdata <= 10 )
			skipCount = 2;
		else if ( pdata <= 15 )
			skipCount = 3;
		else if ( pdata <= 40 )
			skipCount = 5;
		else if ( pdata <= 100 )	
			skipCount = 10;
		else if ( pdata <= 200 )	
			skipCount = 20;
		else
			skipCount = 50;
			
		gr.setColor(Color.black);
			
		// Steps from linenums across pdata intervals; line charts start at 1 so the first point on
		// the y axis is numbered 1.
		for (int i = linenums; i <= pdata + linenums; i++) 
		{
			if (i%skipCount == 0) 
			{
				lastLabelPos = i;

				// Labels count raw values, not chart points, by multiplying by groupSize.
				timelabel = Integer.toString(i*groupSize);
				xpos = (int) (position - fm.stringWidth(timelabel)/2);

				gr.drawString(timelabel, xpos, yAxisMargin + height + 15);
			}
			position = position+increment;
		}
		
		// Adds an end label at the right edge when the last regular label falls more than 10 steps
		// short; e.g. 365 bars step by 50, the last regular label is 350, and 365 - 350 = 15, so
		// 365 is added.
		if ( pdata - lastLabelPos > 10 )
		{
			timelabel = Integer.toString(pdata);
			xpos = (int) ((double)(getWidth() - x1) - fm.stringWidth(timelabel)/2);
	
			gr.drawString(timelabel, xpos, yAxisMargin + height + 15);
		}
	}

//============================================================================ 

	private void drawCategoryLabels(
		Graphics2D gr, int pdata)
	{
		// labelOK records whether any value or month label fitted; if none did, numeric x ticks
		// are drawn instead.
		boolean labelOK = false;
		int width  	  = getWidth()  - (xAxisMargin + x1),
			height 	  = getHeight() - (yAxisMargin + dyAxisMargin),
			xpos, 	
			ypos;
			
		String tempLabel = "";
		double position = 0;

		if (groupSize < 2)
		{
			String lastMonth = "";
			int indx     = 0,
				fontHite = 0;
			
			FontMetrics fm = gr.getFontMetrics();
		
			fontHite  = fm.getHeight();
			
			//  draw the bar labels
		
			position  = (double)width/(double)pdata;
		
			String text = "";
		
			Rectangle area;
					
			// Walks hit areas and data entries together and stops at the shorter, so each label is
			// placed over the shape drawn for its point.
			Enumeration e1 = hitAreas.elements();
			Enumeration e2 = data.entries.elements();
		
			while ((e2.hasMoreElements() == true) &&
			   	   (e1.hasMoreElements() == true))
			{
				tempLabel = (String)e2.nextElement();
				area 	  = ((Shape)e1.nextElement()).getBounds();
			
				text   	  = formatValue(data.code, chartData[indx], false);
				xpos 	  = fm.stringWidth(text);
				indx++;
			
				// A value label is drawn only if its text is narrower than the space per point,
				// e.g. 8 pixels per point hides any value wider than 8 pixels.
				if ( position > xpos )
				{
					labelOK = true;

					// For bars that reach almost the full plot height, the label is moved below
					// the top edge so that it stays inside the plot.
					if (area.height >= height - yAxisMargin )
						ypos = area.y + fontHite;	
					else
						ypos = area.y - 1;	
					gr.setColor(Color.black);
					gr.drawString( text, 
								   area.x + area.width/2 - xpos/2, 
								   ypos);
				}
			
				// Characters 5 to 7 of each entry are compared with those of the previous entry; a
				// change draws a dashed vertical separator with that text, so entries shorter than
				// 8 characters throw here.
				String month = tempLabel.substring(5, 8);
			
				if (month.equals(lastMonth) == false) 
				{
					lastMonth = month;		
							
// Find line location
			
					int xx;
							
					// Moves the separator to the left edge of a bar or just right of a point,
					// depending on how each style's hit rectangle sits relative to the point.
					if (data.name.equals("Bar") == true ||
			    		data.name.equals("Moving Avg. II") == true )
						xx = area.x - 1;
					else if (data.name.equals("Area") == true)
						xx = area.x + 1;
					else xx = area.x + 3;
					
					gr.setColor(axisColor);
			
					xpos = fm.stringWidth(month);
					if ( position > xpos )
					{
						labelOK = true;
						gr.drawString( 
							month, xx + 2, yAxisMargin + 10);
					}
				
					// Saves the current stroke so the 10-pixel dashed line does not leak into
					// later drawing.
					Stroke s = gr.getStroke();
									
					float dash[] = {10};
					gr.setStroke(new BasicStroke(1.0f,
									BasicStroke.CAP_BUTT,
									BasicStroke.JOIN_MITER,
									10.0f,
									dash,
									0.0f));
									
					gr.drawLine ( xx, 
								  yAxisMargin, 
								  xx, 
								  yAxisMargin + height) ;	
						
					gr.setStroke(s);
				}
			}
		}
		
		// Bar styles number cells from 0 across pointsCount, and line and area styles number
		// points from 1 across pointsCount - 1 gaps, matching the grid drawn for each style.
		if ( labelOK == false )
		{
			if (data.name.equals("Bar") == true ||
			    data.name.equals("Moving Avg. II") == true )
				drawXTicks(gr, pointsCount, 0);
			else
				drawXTicks(gr, pointsCount - 1, 1);		
		}			 				
	}
}		

//==============================================================================
