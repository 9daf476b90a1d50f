/*
 * Wraps one chart canvas in a scroll pane that fills this panel, and lets the chart be switched on
 * or off. HoverListener and ClickListener are attached to the scroll pane and both reach the chart
 * through the canvas field. The data series' initialized flag is shared with those listeners:
 * setHighlighted writes it, and both listeners ignore the chart while it is false.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public final class ChartScrollPanel extends JPanel
{
	private MainWindow2 settings = null;
	private ReportChartPanel chartTabs = null;
	private DataSeries chartData = null;
	JScrollPane scrollPane;
	ChartPanel3 canvas = null;

	public ChartScrollPanel(MainWindow2 settings, ReportChartPanel chartTabs, DataSeries chartData)
	{
		// initialize settings and data
		this.settings = settings;
		this.chartTabs = chartTabs;
		this.chartData = chartData;

		 // initialize the GUI
		this.scrollPane = new JScrollPane();

        // This fixed color is replaced by the theme background further down, after the scroll pane
        // has been added.
        this.setBackground(new Color(143, 186, 228));
        this.setFont(new Font("Dialog", 0, 11));
        this.setMinimumSize(new java.awt.Dimension(20, 20));
        this.setPreferredSize(new java.awt.Dimension(32767, 32767));
        this.setLayout(new java.awt.BorderLayout());

        scrollPane.setMinimumSize(new java.awt.Dimension(10, 10));
        scrollPane.setPreferredSize(new java.awt.Dimension(10, 10));
        // Both listeners read owner.scrollPane and owner.canvas, so these fields must stay in step
        // with what the viewport actually shows.
        scrollPane.addMouseMotionListener(new HoverListener(this));
        scrollPane.addMouseListener(new ClickListener(this));
        this.add(scrollPane, java.awt.BorderLayout.CENTER);

		// commit initializations
		setBackground(this.settings.colorTheme.background);
		scrollPane.setBackground(this.settings.colorTheme.background);
		// The canvas is built from the same DataSeries whose initialized flag setHighlighted
		// toggles, so the flag and the drawn chart always refer to one series.
		this.canvas = new ChartPanel3(settings, chartData);
		this.scrollPane.setViewportView(canvas);
	}

	// uses select, deselect event to initiate chart draw methodology
	public final void setHighlighted(boolean show)
	{
		// Only hiding triggers a repaint here; when the chart is shown, the caller must repaint,
		// as showChart does right after this call.
		this.chartData.initialized = show;
		if (!show) this.canvas.repaint();
	}
}
