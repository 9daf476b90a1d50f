/*
 * Shows a narrow, themed side panel that splits one food item's macronutrients into a pie chart
 * and four percentage rows for protein, carbohydrates, fat and other. The constructor builds the
 * widget tree in initComponents, recolours it from the main window's theme, and shows empty values
 * through resetValues. Callers then pass a FoodEntry to setNutrition, which rebuilds the chart and
 * relabels the rows from the same four parsed fields. Hiding the panel with its close button, or
 * showing it again, is reported to the main window through setViewMenuState.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public final class NutritionPanel extends JPanel {
    /**
     * The widget fields are all created in initComponents and stay null until it runs, so nothing
     * may touch them before the constructor has called it.
     */
    private JLabel carbsValue;
    private JPanel pieChartPanel;
    private JPanel closeButtonPanel;
    private JButton closeButton;
    private JPanel proteinRow;
    private JPanel carbsRow;
    private JPanel fatRow;
    private JPanel otherRow;
    private JLabel fatValue;
    private JPanel macrosPanel;
    private JLabel titleLabel;
    private JPanel headerPanel;
    private JLabel otherLabel;
    private JLabel proteinLabel;
    private JLabel carbsLabel;
    private JLabel fatLabel;
    private JPanel otherSwatch;
    private JPanel proteinSwatch;
    private JPanel carbsSwatch;
    private JPanel fatSwatch;
    private JLabel otherValue;
    private JLabel proteinValue;
    private JPanel filler;
    private JPanel spacer;
    
    /**
     * Package-private so NutritionPanelVisibilityListener can reach the main window's
     * setViewMenuState; it also supplies the colour theme and is passed to each new ChartPanel.
     */
    MainWindow2 mainWindow = null;
    private NumberUtil formatter = null;
    /**
     * Read once, in the constructor; the colours are applied then and not again.
     */
    private ColorTheme theme = null;

    @SuppressWarnings("serial")
	public NutritionPanel(MainWindow2 mainWindow) {
        this.mainWindow = mainWindow;
        formatter = new NumberUtil();
        // Must run before the colour block below, which dereferences every widget field; the
        // hard-coded colours it sets are then overwritten from the theme.
        initComponents();
        
        // mainWindow and its colorTheme must be non-null here, or construction fails with a
        // NullPointerException.
        theme = this.mainWindow.colorTheme;
        
        Color labelColor = theme.labelColor;
        Color panelColor = theme.panelColor;
        Color fatColor = theme.fatColor;
        Color carbsColor = theme.carbsColor;
        Color proteinColor = theme.proteinColor;
        Color otherColor = theme.otherColor;
        
        // Containers take the panel colour so the layout reads as one surface, and each swatch
        // takes its nutrient colour; the four value labels are not recoloured and keep the colour
        // initComponents gave them.
        setBackground(panelColor);
        headerPanel.setBackground(panelColor);
        closeButtonPanel.setBackground(panelColor);
        closeButton.setBackground(panelColor);
        titleLabel.setBackground(panelColor);
        pieChartPanel.setBackground(panelColor);
        macrosPanel.setBackground(panelColor);
        proteinRow.setBackground(panelColor);
        proteinSwatch.setBackground(proteinColor);
        proteinLabel.setBackground(labelColor);
        carbsRow.setBackground(panelColor);
        carbsSwatch.setBackground(carbsColor);
        carbsLabel.setBackground(labelColor);
        fatRow.setBackground(panelColor);
        fatSwatch.setBackground(fatColor);
        fatLabel.setBackground(labelColor);
        otherRow.setBackground(panelColor);
        otherSwatch.setBackground(otherColor);
        otherLabel.setBackground(labelColor);
        filler.setBackground(panelColor);
        spacer.setBackground(panelColor);
        
        // The panel starts with an empty chart and 0% labels until setNutrition is first called.
        resetValues();
        
    }

    /**
     * Redraws the pie chart
     */
    private void updatePieChart(FoodEntry nutrition) {
        // Remove old chart from panel
        pieChartPanel.removeAll();
        
        // These stay raw parsed amounts, not percentages; the chart receives them in the order
        // protein, carbs, fat, other, the same order as the rows in macrosPanel.
        double proteinWeight = NumberUtil.parseDoubleOrZero(nutrition.protein);
        double carbsWeight = NumberUtil.parseDoubleOrZero(nutrition.carbohydrates);
        double fatWeight = NumberUtil.parseDoubleOrZero(nutrition.fat);
        double otherWeight = NumberUtil.parseDoubleOrZero(nutrition.otherInfo);
        
        double[] values = {proteinWeight, carbsWeight, fatWeight, otherWeight};
        
        // A new ChartPanel is built on every call instead of updating the old one; removeAll above
        // keeps only one chart in the panel.
        ChartPanel chart = new ChartPanel(mainWindow, "Pie", "", values, false, "Nutrition", null);
        pieChartPanel.add(chart);
        pieChartPanel.validate(); // Refresh the layout to show the new chart
        
    }
    
    /**
     * Resets macronutrient info to panel defaults and updates pie chart.
     */
    public final void resetValues() {
        // The chart gets a fresh FoodEntry while the labels get null; null makes updateLabels
        // write 0% in all four rows, whatever defaults FoodEntry holds.
        FoodEntry nutrition = new FoodEntry();
        updatePieChart(nutrition);
        updateLabels(null);
    }
    
    /**
     * Updates the percentage labels
     */
    private void updateLabels(FoodEntry nutrition) {
    	double protein = 0.0;
    	double carbohydrates = 0.0;
    	double fat = 0.0;
    	double other = 0.0;
    	
    	if (nutrition != null) {
	        protein = NumberUtil.parseDoubleOrZero(nutrition.protein);
	        carbohydrates = NumberUtil.parseDoubleOrZero(nutrition.carbohydrates);
	        fat = NumberUtil.parseDoubleOrZero(nutrition.fat);
	        other = NumberUtil.parseDoubleOrZero(nutrition.otherInfo);
	        
	        double totalWeight = protein + carbohydrates + fat + other;
	        
	        // The guard avoids dividing by zero; when the total is zero or less the parsed amounts
	        // are shown unscaled, which for all-zero input is 0% each.
	        if (totalWeight > 0.0) {
		        // Each share is rounded on its own with Math.rint, which sends halves to the even
		        // neighbour, so the four labels need not add to 100: amounts 1, 1, 1, 0 give 33.33
		        // each and show 33%, 33%, 33%, 0% (sum 99); amounts 1 and 39 give 2.5 and 97.5 and
		        // show 2% and 98%.
		        protein = Math.rint(protein / totalWeight * 100.0);
		        carbohydrates = Math.rint(carbohydrates / totalWeight * 100.0);
		        fat = Math.rint(fat / totalWeight * 100.0);
		        other = Math.rint(other / totalWeight * 100.0);
	        }
    	}
    	
    	// The int cast makes the text read 33% rather than 33.0%; after rint the values are whole,
    	// so the cast loses nothing in the scaled case.
    	proteinValue.setText(String.valueOf((int) protein) + "%");
    	carbsValue.setText(String.valueOf((int) carbohydrates) + "%");
    	fatValue.setText(String.valueOf((int) fat) + "%");
    	otherValue.setText(String.valueOf((int) other) + "%");
        
    }
    
    /**
     * Redraws view to display tracked nutrition for single item
     */
    public final void setNutrition(FoodEntry nutrition) {
    	// nutrition must be non-null, because updatePieChart reads its fields directly;
    	// resetValues is the way to clear the view. Chart and labels each parse the same four
    	// fields, so both reflect the same entry.
    	updatePieChart(nutrition);
    	updateLabels(nutrition);
    }

    /**
     * Builds the widgets in the order they stack: header with title and close button, pie chart
     * area, spacer, the four nutrient rows, and a filler. The colours set here are defaults that
     * the constructor mostly replaces with theme colours.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        headerPanel = new JPanel();
        closeButtonPanel = new JPanel();
        closeButton = new JButton();
        titleLabel = new JLabel();
        pieChartPanel = new JPanel();
        spacer = new JPanel();
        macrosPanel = new JPanel();
        proteinRow = new JPanel();
        proteinSwatch = new JPanel();
        proteinLabel = new JLabel();
        proteinValue = new JLabel();
        carbsRow = new JPanel();
        carbsSwatch = new JPanel();
        carbsLabel = new JLabel();
        carbsValue = new JLabel();
        fatRow = new JPanel();
        fatSwatch = new JPanel();
        fatLabel = new JLabel();
        fatValue = new JLabel();
        otherRow = new JPanel();
        otherSwatch = new JPanel();
        otherLabel = new JLabel();
        otherValue = new JLabel();
        filler = new JPanel();

        setBackground(new Color(143, 186, 228));
        setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        setFont(new Font("Dialog", 0, 11));
        // A fixed 105-pixel width with an effectively unbounded maximum height lets a parent
        // layout stretch the panel vertically but not widen it.
        setMaximumSize(new Dimension(105, 32767));
        setMinimumSize(new Dimension(105, 100));
        setPreferredSize(new Dimension(105, 100));
        // Every show or hide of this panel, including one caused by the close button, is passed on
        // to the main window's view menu by this listener.
        addComponentListener(new NutritionPanelVisibilityListener(this));

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        headerPanel.setBackground(new Color(143, 186, 228));
        headerPanel.setFont(new Font("Dialog", 0, 11));
        // The 32767 width lets the header span the whole panel while its height stays at 18.
        headerPanel.setMaximumSize(new Dimension(32767, 18));
        headerPanel.setMinimumSize(new Dimension(32767, 18));
        headerPanel.setPreferredSize(new Dimension(32767, 18));
        headerPanel.setLayout(new BorderLayout());

        closeButtonPanel.setBackground(new Color(143, 186, 228));
        closeButtonPanel.setFont(new Font("Dialog", 0, 11));
        closeButtonPanel.setMaximumSize(new Dimension(20, 21));
        closeButtonPanel.setMinimumSize(new Dimension(20, 21));
        closeButtonPanel.setPreferredSize(new Dimension(20, 21));
        // A right-aligned flow with 1-pixel gaps holds the 15-pixel button inside its 20 by 21
        // holder.
        closeButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 1, 1));

        closeButton.setBackground(new Color(143, 186, 228));
        closeButton.setFont(new Font("Dialog", 0, 11));
        // getResource returns null when the image is missing from the classpath under /images, and
        // ImageIcon then throws, so the panel cannot be built without these files.
        closeButton.setIcon(new ImageIcon(getClass().getResource("/images/tabPanelCloseIcon.png")));
        // With the border, fill and focus ring off, only the icon is drawn; the rollover image
        // also serves as the pressed image.
        closeButton.setBorderPainted(false);
        closeButton.setContentAreaFilled(false);
        closeButton.setFocusPainted(false);
        closeButton.setMargin(new Insets(0, 0, 0, 0));
        closeButton.setMaximumSize(new Dimension(15, 15));
        closeButton.setMinimumSize(new Dimension(15, 15));
        closeButton.setPreferredSize(new Dimension(15, 15));
        closeButton.setPressedIcon(new ImageIcon(getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
        closeButton.setRequestFocusEnabled(false);
        closeButton.setRolloverIcon(new ImageIcon(getClass().getResource("/images/tabPanelCloseRolloverIcon.png")));
        // The listener only hides this panel; the visibility listener then updates the menu.
        closeButton.addActionListener(new CloseActionListener(this));

        closeButtonPanel.add(closeButton);

        // BorderLayout puts the close button at the right edge and lets the title fill the rest of
        // the header.
        headerPanel.add(closeButtonPanel, BorderLayout.EAST);

        titleLabel.setBackground(new Color(143, 186, 228));
        titleLabel.setFont(new Font("Lucida Grande", 0, 11));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setText("Main Nutrients");
        headerPanel.add(titleLabel, BorderLayout.CENTER);

        this.add(headerPanel);

        pieChartPanel.setBackground(new Color(143, 186, 228));
        pieChartPanel.setToolTipText("Compares primary nutrients in the food selected.");
        pieChartPanel.setFont(new Font("Dialog", 0, 11));
        pieChartPanel.setMaximumSize(new Dimension(95, 90));
        pieChartPanel.setMinimumSize(new Dimension(95, 90));
        pieChartPanel.setPreferredSize(new Dimension(95, 90));
        // BorderLayout makes the single chart that updatePieChart adds, placed in the centre by
        // default, fill this fixed 95 by 90 area.
        pieChartPanel.setLayout(new BorderLayout());

        this.add(pieChartPanel);

        spacer.setBackground(new Color(143, 186, 228));
        spacer.setFont(new Font("Dialog", 0, 11));
        // Capped at 10 by 10, it leaves only a small gap between the chart and the nutrient rows.
        spacer.setMaximumSize(new Dimension(10, 10));

        this.add(spacer);

        macrosPanel.setBackground(new Color(143, 186, 228));
        macrosPanel.setFont(new Font("Dialog", 0, 11));
        // The height is fixed at 85 for the four rows, while the width may grow to the panel's.
        macrosPanel.setMaximumSize(new Dimension(32767, 85));
        macrosPanel.setMinimumSize(new Dimension(50, 85));
        macrosPanel.setPreferredSize(new Dimension(50, 85));
        macrosPanel.setLayout(new BoxLayout(macrosPanel, BoxLayout.Y_AXIS));

        proteinRow.setBackground(new Color(143, 186, 228));
        proteinRow.setFont(new Font("Dialog", 0, 11));
        // A left-aligned flow with 5-pixel horizontal and 2-pixel vertical gaps puts the swatch,
        // name and value on one line.
        proteinRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));

        proteinSwatch.setBackground(new Color(102, 204, 255));
        proteinSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
        proteinSwatch.setToolTipText("Percentage of protein.");
        proteinSwatch.setFont(new Font("Dialog", 0, 11));
        proteinSwatch.setMaximumSize(new Dimension(14, 14));

        proteinRow.add(proteinSwatch);

        proteinLabel.setBackground(new Color(198, 226, 255));
        proteinLabel.setFont(new Font("Lucida Grande", 0, 11));
        proteinLabel.setHorizontalAlignment(SwingConstants.LEFT);
        proteinLabel.setText("Protein");
        proteinLabel.setToolTipText("Percentage of protein.");
        // Fixed 40-pixel names and 30-pixel values keep the columns lined up across the four rows.
        proteinLabel.setMaximumSize(new Dimension(40, 16));
        proteinLabel.setMinimumSize(new Dimension(40, 16));
        proteinLabel.setPreferredSize(new Dimension(40, 16));

        proteinRow.add(proteinLabel);

        proteinValue.setBackground(new Color(198, 226, 255));
        proteinValue.setFont(new Font("Lucida Grande", 0, 11));
        proteinValue.setHorizontalAlignment(SwingConstants.LEFT);
        proteinValue.setText("0%");
        proteinValue.setToolTipText("Percentage of protein.");
        proteinValue.setMaximumSize(new Dimension(30, 16));
        proteinValue.setMinimumSize(new Dimension(30, 16));
        proteinValue.setPreferredSize(new Dimension(30, 16));

        proteinRow.add(proteinValue);

        macrosPanel.add(proteinRow);

        // The carbohydrate, fat and other rows repeat the protein row's structure; only their
        // colours, texts and tooltips differ.
        carbsRow.setBackground(new Color(143, 186, 228));
        carbsRow.setFont(new Font("Dialog", 0, 11));
        carbsRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));

        carbsSwatch.setBackground(new Color(153, 153, 204));
        carbsSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
        carbsSwatch.setToolTipText("Percentage of carbohydrates (includes sugar and fiber).");
        carbsSwatch.setFont(new Font("Dialog", 0, 11));
        carbsSwatch.setMaximumSize(new Dimension(14, 14));

        carbsRow.add(carbsSwatch);

        carbsLabel.setBackground(new Color(198, 226, 255));
        carbsLabel.setFont(new Font("Lucida Grande", 0, 11));
        carbsLabel.setHorizontalAlignment(SwingConstants.LEFT);
        carbsLabel.setText("Carbs.");
        carbsLabel.setToolTipText("Percentage of carbohydrates (includes sugar and fiber).");
        carbsLabel.setMaximumSize(new Dimension(40, 16));
        carbsLabel.setMinimumSize(new Dimension(40, 16));
        carbsLabel.setPreferredSize(new Dimension(40, 16));

        carbsRow.add(carbsLabel);

        carbsValue.setBackground(new Color(198, 226, 255));
        carbsValue.setFont(new Font("Lucida Grande", 0, 11));
        carbsValue.setHorizontalAlignment(SwingConstants.LEFT);
        carbsValue.setText("0%");
        carbsValue.setToolTipText("Percentage of carbohydrates (includes sugar and fiber).");
        carbsValue.setMaximumSize(new Dimension(30, 16));
        carbsValue.setMinimumSize(new Dimension(30, 16));
        carbsValue.setPreferredSize(new Dimension(30, 16));

        carbsRow.add(carbsValue);

        macrosPanel.add(carbsRow);

        fatRow.setBackground(new Color(143, 186, 228));
        fatRow.setFont(new Font("Dialog", 0, 11));
        fatRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));

        fatSwatch.setBackground(new Color(255, 204, 0));
        fatSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
        fatSwatch.setToolTipText("Percentage of fat.");
        fatSwatch.setFont(new Font("Dialog", 0, 11));
        fatSwatch.setMaximumSize(new Dimension(14, 14));

        fatRow.add(fatSwatch);

        fatLabel.setBackground(new Color(198, 226, 255));
        fatLabel.setFont(new Font("Lucida Grande", 0, 11));
        fatLabel.setHorizontalAlignment(SwingConstants.LEFT);
        fatLabel.setText("Fat");
        fatLabel.setToolTipText("Percentage of fat.");
        fatLabel.setMaximumSize(new Dimension(40, 16));
        fatLabel.setMinimumSize(new Dimension(40, 16));
        fatLabel.setPreferredSize(new Dimension(40, 16));

        fatRow.add(fatLabel);

        fatValue.setBackground(new Color(198, 226, 255));
        fatValue.setFont(new Font("Lucida Grande", 0, 11));
        fatValue.setHorizontalAlignment(SwingConstants.LEFT);
        fatValue.setText("0%");
        fatValue.setToolTipText("Percentage of fat.");
        fatValue.setMaximumSize(new Dimension(30, 16));
        fatValue.setMinimumSize(new Dimension(30, 16));
        fatValue.setPreferredSize(new Dimension(30, 16));

        fatRow.add(fatValue);

        macrosPanel.add(fatRow);

        otherRow.setBackground(new Color(143, 186, 228));
        otherRow.setFont(new Font("Dialog", 0, 11));
        otherRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));

        otherSwatch.setBackground(new Color(255, 255, 0));
        otherSwatch.setBorder(BorderFactory.createLineBorder(Color.gray));
        otherSwatch.setToolTipText("Percentage of all other nutrients.");
        otherSwatch.setFont(new Font("Dialog", 0, 11));
        otherSwatch.setMaximumSize(new Dimension(14, 14));

        otherRow.add(otherSwatch);

        otherLabel.setBackground(new Color(198, 226, 255));
        otherLabel.setFont(new Font("Lucida Grande", 0, 11));
        otherLabel.setHorizontalAlignment(SwingConstants.LEFT);
        otherLabel.setText("Other");
        otherLabel.setToolTipText("Percentage of all other nutrients.");
        otherLabel.setMaximumSize(new Dimension(40, 16));
        otherLabel.setMinimumSize(new Dimension(40, 16));
        otherLabel.setPreferredSize(new Dimension(40, 16));

        otherRow.add(otherLabel);

        otherValue.setBackground(new Color(198, 226, 255));
        otherValue.setFont(new Font("Lucida Grande", 0, 11));
        otherValue.setHorizontalAlignment(SwingConstants.LEFT);
        otherValue.setText("0%");
        otherValue.setToolTipText("Percentage of all other nutrients.");
        otherValue.setMaximumSize(new Dimension(30, 16));
        otherValue.setMinimumSize(new Dimension(30, 16));
        otherValue.setPreferredSize(new Dimension(30, 16));

        otherRow.add(otherValue);

        macrosPanel.add(otherRow);

        this.add(macrosPanel);

        filler.setBackground(new Color(143, 186, 228));
        filler.setFont(new Font("Dialog", 0, 11));
        filler.setMinimumSize(new Dimension(0, 0));
        // The huge preferred size makes the filler take all leftover height, so the content above
        // stays packed at the top; the zero minimum lets it vanish when space runs short.
        filler.setPreferredSize(new Dimension(32767, 32767));

        this.add(filler);

    }//GEN-END:initComponents


}
