/*
 * Shows one day's nutrition summary as a Details table and a Chart tab of bar charts. The
 * constructor builds the tabs and calls initRows, which sizes the cells and values arrays from the
 * non-blank food names. populateTable must then be called with a NutritionSummary to fill them. It
 * runs computeTotals, which zeroes values, sums Totals, loads Goals, derives Net and sums each
 * food row. It then formats values into cells, hands cells to the NutritionTableModel and rebuilds
 * the charts. The charts read only the Totals and Goals rows and are rebuilt on every resize
 * reported by ResizeListener2, while TablePopupListener, CopyRowsAction and PrintTableAction2
 * reach back into the table and tableModel fields.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

// Panel for displaying Nutrition Summary information
public final class NutritionSummaryPanel2 extends JPanel {

	// Cached controls

	private JTabbedPane  tabbedPane;
	private JScrollPane  chartScroll;
	private JPanel       chartPanel;
	private JScrollPane  detailsScroll;
	JTable          table;

	/**
	 * Cap on table rows: three summary rows, up to nine food rows and three calorie rows.
	 */
	private final int maxRows    = 15;
	private final int columnCount     = 11;
	private final int rowHeight       = 17;

	/**
	 * The index order of shortNames, longNames and units matches the slots of each values row, so
	 * slot 8 is water and slot 9 is points.
	 */
	private String[] shortNames = {"Cals.","Fat","Chol.","Sod.","Carbs","Fiber","Sugar","Prot.",
		"H2O","Pts."};
	private String[] longNames = {"Calories","Fat","Cholest.","Sodium","Carbs.","Fiber","Sugar",
		"Protein","Water","Points/GI"};
	private String[] units      = { " ","g","mg","mg","g","g","g","g","-cups"," "};
	
	// Owning journal day panel
	JournalDayPanel parent=null;

	// Holds BMR and goal values
	private PersonRecord2 userData=null;
	
	// TableModel for displaying values in table
	NutritionTableModel tableModel=null;
	
	/**
	 * values holds the numbers per row by slot; cells holds the same rows as display text, with
	 * the row label in column 0 and slot k in column k+1.
	 */
	private String[][] cells=null;
	private double[][] values=null;
	private double[] chartValues=null;
	/**
	 * Rows 0 to 2 are Totals, Goals and Net, the last three are BMR, exercise and net calories,
	 * and any rows between them are foods.
	 */
	private int rowCount=0;

	// Contains all food names entered for this day
	private Vector foodNames=null;
	
	// Contains only non-blank food names from foodNames
	private Vector nonEmptyNames=null;
	
	private NumberUtil helper=null;
	
	public NutritionSummaryPanel2(JournalDayPanel gParent, Vector gFoodNames, PersonRecord2 gUserData) {
		parent=gParent;
		foodNames=gFoodNames;
		userData=gUserData;

		helper=new NumberUtil();
		
		setBackground(new Color(143, 186, 228));
		setBorder(BorderFactory.createTitledBorder(null, "Summary / Goals:",
		                                           TitledBorder.DEFAULT_JUSTIFICATION,
		                                           TitledBorder.DEFAULT_POSITION,
		                                           new Font("Dialog", Font.BOLD, 11)));
		setMinimumSize(new Dimension(100, 54));
		addComponentListener(new ResizeListener2(this));
		setLayout(new BorderLayout());

		tabbedPane=new JTabbedPane();
		tabbedPane.setFont(new Font("Lucida Grande", 0, 11));
		chartScroll = new JScrollPane();
		chartScroll.setBorder(null);
		chartPanel=new JPanel();
		chartPanel.setLayout(new GridBagLayout());
		chartScroll.setViewportView(chartPanel);
		tabbedPane.addTab("Chart", chartScroll);
		detailsScroll = new JScrollPane();
		detailsScroll.setBackground(new Color(143, 186, 228));
		table = new JTable();

		table.setFont(new Font("Dialog", Font.PLAIN, 11));
		// Placeholder model; configureTable replaces it with a NutritionTableModel during initRows
		// below.
		table.setModel(new DefaultTableModel(new Object[][] {{null, null,
		null,
		null},
		{null, null,
		null,
		null},
		{null, null,
		null,
		null},
		{null, null,
		null,
		null}},
		new String[] {"Title 1",
		"Title 2",
		"Title 3",
		"Title 4"}));
		// With auto-resize off, the table keeps the preferred widths from configureTable and
		// scrolls horizontally when it is wider than the view.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setGridColor(Color.lightGray);
		table.setMaximumSize(new Dimension(32767, 32767));
		table.addMouseListener(new TablePopupListener(this));

		detailsScroll.setViewportView(table);
		tabbedPane.addTab("Details", detailsScroll);

		add(tabbedPane, "Center");

		// initRows needs foodNames and the table to exist, so it runs after both are set.
		initRows();
		Color bg=parent.parentFrame.colorTheme.background;
		setBackground(bg);
		detailsScroll.setBackground(bg);
	}
	
	// Creates the rows for the entered food items
	private void initRows()
	{
		// Copy only non-blank names from foodNames into nonEmptyNames
		nonEmptyNames=new Vector(foodNames.size());
		
		Enumeration e=foodNames.elements();
		String curName=null;
		
		while(e.hasMoreElements()) {
			curName=(String)e.nextElement();
			// Entries must be non-null Strings; those that are blank after trimming are dropped.
			if(!curName.trim().equals("")) nonEmptyNames.add(curName);
		}
		nonEmptyNames.trimToSize();
		
		// Six fixed rows plus one per food, capped at maxRows: 2 foods give 8 rows, while 12 foods
		// give 15 rows, so only the first 9 foods get rows.
		rowCount=Math.min(nonEmptyNames.size()+6,maxRows);
		
		cells=new String[rowCount][];
		values=new double[rowCount][];
		
		for(int i=0;i<rowCount;i++)
		{
			values[i]=new double[columnCount];
			cells[i]=new String[columnCount];
		}

		configureTable();
	}
	
	// Add row-based calculation data
	public final void populateTable(NutritionSummary gNS)
	{
		// computeTotals must run first, because it fills values, which the loops below format into
		// cells.
		computeTotals(gNS);
		
		cells[0][0]="Totals:";
		cells[1][0]="Goals:";
		cells[2][0]="Net:";

		int i,j;
		
		// Fill out first column of food rows with food names
		for(i=3;i<rowCount-3;i++)
			cells[i][0]=(String)nonEmptyNames.elementAt(i-3);
		
		// Column 0 holds the row label, so slot j-1 of values goes to column j; after this loop i
		// equals rowCount-3, the first of the three calorie rows.
		for(i=0;i<rowCount-3;i++)
		{
			for(j=1;j<columnCount;j++)
			{
				cells[i][j]=NumberUtil.formatDecimals(values[i][j-1],2);
			}
		}
		
		// Add baseline calories and food budget to bottom 3 rows (part of the cells array)
		double baseCals=NumberUtil.parseDoubleOrZero(userData.fatBmr);
		// Exercise calories come from the journal day panel's totalAmount.
		double foodBudget=parent.totalAmount();
		
		// Base (fat BMR) calories
		cells[i][0]="(-BMR Calories):";
		cells[i][1]=NumberUtil.formatDecimals(baseCals,2);
		// Food Budget (Exercise Calories)
		cells[i+1][0]="(-Exercise Cal.):";
		cells[i+1][1]=NumberUtil.formatDecimals(foodBudget,2);
		// Net Calories:
		cells[i+2][0]="Net Calories:";
		// Net calories are eaten calories less BMR and exercise: 2000 eaten, 1500 BMR and 300
		// exercise give 200.
		cells[i+2][1]=NumberUtil.formatDecimals(values[0][0]-baseCals-foodBudget,2);
		
		// The model pads to at least 15 rows, so short days show blank rows below the calorie
		// rows.
		tableModel.setRows(cells,rowCount);
		
		rebuildCharts();
	}
	
	final void rebuildCharts()
	{
		// Chart layout adapts to the panel size: value labels appear only when the height is under
		// 182, and long names only when the width exceeds 1023.
		Rectangle rect=getBounds();
		
		boolean showLabels=(rect.height<182);
		
		String[] names=null;
		
		if(rect.width>1023)
			names=longNames;
		else
			names=shortNames;
		
		// Build carbs, fiber, sugar and protein chart
		int chartRows=(names.length-6)<<1;
		Vector labels=new Vector(chartRows);
		
		chartValues=new double[chartRows];
	
		int valIndx=4;
		
		for(int i=0;i<chartRows;i+=2)
		{
			// Even indices take the Totals row and odd ones the Goals row, so the bars pair up as
			// total then goal.
			chartValues[i]=values[0][valIndx];
			chartValues[i+1]=values[1][valIndx];
			labels.add(names[valIndx]+":"+units[valIndx]);
			labels.add("Goal:"+units[valIndx]);
			valIndx++;
		}
		
		DataSeries sourceModel=new DataSeries("Bar","",chartValues,labels,
				0,showLabels,false,"",null);
		
		// Calorie Chart
		labels=new Vector(2);
		labels.add(names[0]+":"+units[0]);
		labels.add("Goal:"+units[0]);
		chartValues=new double[2];
		chartValues[0]=values[0][0];
		chartValues[1]=values[1][0];
		DataSeries caloriesModel=new DataSeries("Bar","",chartValues,labels,
				0,showLabels,false,"",null);

		// Fat Chart
		labels=new Vector(2);
		labels.add(names[1]+":"+units[1]);
		labels.add("Goal:"+units[1]);
		chartValues=new double[2];
		chartValues[0]=values[0][1];
		chartValues[1]=values[1][1];
		DataSeries fatsModel=new DataSeries("Bar","",chartValues,labels,
				0,showLabels,false,"",null);

		// Cholesterol Chart
		labels=new Vector(2);
		labels.add(names[2]+":"+units[2]);
		labels.add("Goal:"+units[2]);
		chartValues=new double[2];
		chartValues[0]=values[0][2];
		chartValues[1]=values[1][2];
		DataSeries cholModel=new DataSeries("Bar","",chartValues,labels,
				0,showLabels,false,"",null);

		// Sodium Chart
		labels=new Vector(2);
		labels.add(names[3]+":"+units[3]);
		labels.add("Goal:"+units[3]);
		chartValues=new double[2];
		chartValues[0]=values[0][3];
		chartValues[1]=values[1][3];
		DataSeries sodModel=new DataSeries("Bar","",chartValues,labels,
				0,showLabels,false,"",null);

		// Water Chart
		labels=new Vector(2);
		labels.add(names[8]+":"+units[8]);
		labels.add("Goal:"+units[8]);
		chartValues=new double[2];
		chartValues[0]=values[0][8];
		chartValues[1]=values[1][8];
		DataSeries h2oModel=new DataSeries("Bar","",chartValues,labels,
				0,showLabels,false,"",null);
		
		// Points Chart
		labels=new Vector(2);
		labels.add(names[9]+":"+units[9]);
		labels.add("Goal:"+units[9]);
		chartValues=new double[2];
		chartValues[0]=values[0][9];
		chartValues[1]=values[1][9];
		DataSeries pointsModel=new DataSeries("Bar","",chartValues,labels,
				0,showLabels,false,"",null);

		// Add everything to standard BarChartPanel(s) and add chart to chartScroll
		chartPanel.removeAll();
		GridBagConstraints gbc=new GridBagConstraints();
		gbc.fill=GridBagConstraints.BOTH;
		gbc.gridy=0;
		gbc.weighty=1;
		
		gbc.gridx=0;
		gbc.weightx=.10;
		BarChartPanel caloriesChart=new BarChartPanel(parent.parentFrame,caloriesModel);
		chartPanel.add(caloriesChart,gbc);

		gbc.gridx=1;
		gbc.weightx=.10;
		BarChartPanel fatsChart=new BarChartPanel(parent.parentFrame,fatsModel);
		chartPanel.add(fatsChart,gbc);

		gbc.gridx=2;
		gbc.weightx=0.10;
		BarChartPanel cholChart=new BarChartPanel(parent.parentFrame,cholModel);
		chartPanel.add(cholChart,gbc);

		gbc.gridx=3;
		gbc.weightx=0.10;
		BarChartPanel sodChart=new BarChartPanel(parent.parentFrame,sodModel);
		chartPanel.add(sodChart,gbc);
		
		gbc.gridx=4;
		// The combined chart holds eight bars against two in each other chart, so it gets 0.40 of
		// the spare width; all seven weights add up to 1.0.
		gbc.weightx=0.40;
		BarChartPanel panel=new BarChartPanel(parent.parentFrame,sourceModel);
		chartPanel.add(panel,gbc);
		
		gbc.gridx=5;
		gbc.weightx=0.10;
		BarChartPanel h2oChart=new BarChartPanel(parent.parentFrame,h2oModel);
		chartPanel.add(h2oChart,gbc);

		gbc.gridx=6;
		gbc.weightx=0.10;
		BarChartPanel pointsChart=new BarChartPanel(parent.parentFrame,pointsModel);
		chartPanel.add(pointsChart,gbc);
		
		chartScroll.setViewportView(chartPanel);
	}
	
	// Perform all per-row and per-column calculations
	private void computeTotals(NutritionSummary gData) {
		// Reset all arrays to 0
		int i,j;
		// Zeroing is needed because accumulate adds into values with +=, and this method runs on
		// each populateTable call.
		for(i=0;i<rowCount;i++)
		{
			for(j=0;j<columnCount;j++)
			{
				values[i][j]=0;
			}
		}
		// Add all entries to Totals row
		accumulate(gData,"all",0);
		// Net depends on both Totals and Goals, so computeNet must follow accumulate and
		// loadGoals.
		loadGoals();
		computeNet();

		// Fill out food rows with the values of each named food
		for(i=3;i<rowCount-3;i++)
			accumulate(gData,(String)nonEmptyNames.elementAt(i-3),i);
		
		// Store formatted Totals row in gData
		gData.calories = NumberUtil.formatDecimals(values[0][0],2);
		gData.fat = NumberUtil.formatDecimals(values[0][1],2);
		gData.cholesterol = NumberUtil.formatDecimals(values[0][2],2);
		gData.sodium = NumberUtil.formatDecimals(values[0][3],2);
		gData.carbs = NumberUtil.formatDecimals(values[0][4],2);
		gData.fiber = NumberUtil.formatDecimals(values[0][5],2);
		gData.sugar = NumberUtil.formatDecimals(values[0][6],2);
		gData.protein = NumberUtil.formatDecimals(values[0][7],2);
		gData.water = NumberUtil.formatDecimals(values[0][8],2);
		gData.potassium = NumberUtil.formatDecimals(values[0][9],2);
	}
	
	// Add content values of matching entries to the given row
	private void accumulate(NutritionSummary gData, String gName, int gRow)
	{
		// With no table on gData, the row keeps the zeros set by computeTotals.
		if(gData.table==null) return;
		
		int i,j;
		for(i=0;i<gData.table.length;i++) {
			// Name match
			if(gName.equals("all") || gName.equals(gData.table[i][0]))
			{
				// Copy points values into last position
				try {
					// Column 5 of each matching entry is added into slot 9; blank strings are
					// skipped and unparsable text is ignored rather than reported.
					if(gData.table[i][5].compareTo("")!=0)
						values[gRow][9]+=Double.parseDouble(gData.table[i][5]);
				} catch(NumberFormatException nfe) { }
				
				// Copy total content values as opposed to per-serving values
				j=0;
				// Columns from 7 up to gData.columnCount-2 map in order onto slots 0 upward, so
				// column 7 adds to slot 0 (calories) and column 8 to slot 1 (fat).
				for(int k=7;k<gData.columnCount-1;k++) {
					if(gData.table[i][k].compareTo("")!=0)
					{
						try {
							double x=Double.parseDouble(gData.table[i][k]);
							values[gRow][j]+=x;
						}
						catch(NumberFormatException nfe) {
						}
					}
					// j advances even for blank cells, so later columns stay aligned with their
					// slots.
					j++;
				}
			}
		}
	}
	
	// Read goal values into array
	private void loadGoals()
	{
		// Goals fill row 1 in the same slot order as the Totals row that accumulate builds.
		values[1][0]=NumberUtil.parseDoubleOrZero(userData.goalCalories);
		values[1][1]=NumberUtil.parseDoubleOrZero(userData.goalFat);
		values[1][2]=NumberUtil.parseDoubleOrZero(userData.goalCholesterol);
		values[1][3]=NumberUtil.parseDoubleOrZero(userData.goalSodium);
		values[1][4]=NumberUtil.parseDoubleOrZero(userData.goalCarbs);
		values[1][5]=NumberUtil.parseDoubleOrZero(userData.goalFiber);
		values[1][6]=NumberUtil.parseDoubleOrZero(userData.goalSugar);
		values[1][7]=NumberUtil.parseDoubleOrZero(userData.goalProtein);
		values[1][8]=NumberUtil.parseDoubleOrZero(userData.goalWater);
		values[1][9]=NumberUtil.parseDoubleOrZero(userData.goalPotassium);
	}
	
	private void computeNet()
	{
		// Net is total minus goal in each slot, so negative values mean under goal: 1800 eaten
		// against a 2000 goal gives -200.
		values[2][0]=values[0][0]-values[1][0];
		values[2][1]=values[0][1]-values[1][1];
		values[2][2]=values[0][2]-values[1][2];
		values[2][3]=values[0][3]-values[1][3];
		values[2][4]=values[0][4]-values[1][4];
		values[2][5]=values[0][5]-values[1][5];
		values[2][6]=values[0][6]-values[1][6];
		values[2][7]=values[0][7]-values[1][7];
		values[2][8]=values[0][8]-values[1][8];
		values[2][9]=values[0][9]-values[1][9];
	}
	
	// Display popup menu when user right-clicks on table
	void showPopupMenu(MouseEvent gE)
	{
		JPopupMenu popup=new JPopupMenu();
		
		// Both presses and releases are passed in because platforms differ on which one is the
		// popup trigger; any other event returns here.
		if(!popup.isPopupTrigger(gE)) return;
		
		Point pnt=gE.getPoint();
		
		JMenuItem copyItem=new JMenuItem("Copy Selected Rows");
		copyItem.addActionListener(new CopyRowsAction(this));
		
		JMenuItem printItem=new JMenuItem("Print Table...");
		printItem.addActionListener(new PrintTableAction2(this));
		
		// Copy is offered only when at least one row is selected, matching CopyRowsAction's own
		// empty check.
		boolean sel=(table.getSelectedRows().length>0);
		
		if(sel) copyItem.setEnabled(true);
		else copyItem.setEnabled(false);
		
		popup.add(copyItem);
		popup.add(printItem);
		
		Color mbg=parent.parentFrame.colorTheme.menuBackground;

		popup.setBackground(mbg);
		copyItem.setBackground(mbg);
		printItem.setBackground(mbg);
		
		popup.show(table,pnt.x,pnt.y);
	}
	
	private void configureTable()
	{
		table.setRowHeight(rowHeight);
		
		// Allow TableModel to supply data
		tableModel=new NutritionTableModel();
		// The model starts with no rows; populateTable supplies them through setRows.
		table.setModel(tableModel);
		
		int columnCount=tableModel.getColumnCount();
		
		TableColumnModel tcm=table.getColumnModel();
		
		// Look up last (empty) column
		tcm.getColumn(columnCount-1);

		// Assign renderer to each displayed column
		for(int i=0;i<columnCount;i++)
		{
			tcm.getColumn(i).setCellRenderer(new StripedCellRenderer());
		}
		
		tcm=table.getColumnModel();
		
		// There is one width per model column, and the 1000-pixel last entry sizes the blank
		// filler column.
		int[] widths={95,70,70,80,80,70,70,70,70,85,70,1000};
		
		// The count 12 must match NutritionTableModel's column count, or getColumn will throw.
		for(int i=0;i<12;i++) tcm.getColumn(i).setPreferredWidth(widths[i]);
	}
}
