/*
 * Runs a modeless calculator dialog that does chained arithmetic, memory keys and unit
 * conversions, and draws its display from one image per character. jbInit builds a 6 by 7 keypad
 * and gives each button an action object constructed with this dialog, and the package-private key
 * methods below share the state fields. Digit and point keys build displayText and operand.
 * Operator keys go through applyOperator, which applies the previously pending operator to result
 * and operand. One-value keys compute result from operand and go through displayResult, and each
 * key that changes the text ends by calling refreshDisplay.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;

public final class CalculatorDialog extends JDialog 

{
	private JButton backspaceButton;
	
	
	/**
	 * Supplies the parent frame, the colour theme and the bounds used for centring; it must be
	 * assigned before jbInit runs, since jbInit reads it.
	 */
	private MainWindow2 owner=null; 
	
	/**
	 * Fourteen display images indexed 0 to 9 for the digits, 10 for the point, 11 for plus, 12 for
	 * minus and 13 for 'E'. loadImages fills them in this order and the switch in refreshDisplay
	 * relies on it.
	 */
	private ImageIcon[] digitIcons; 
	
	/**
	 * Caps the length of displayText in characters, so a point and a minus sign count against it
	 * as well as digits.
	 */
	private final int maxDigits=20; 
	
	/**
	 * Changed only by M+, M- and EM, so clear leaves it untouched.
	 */
	double memory=0; 
	/**
	 * Running total and left-hand value of the pending operator; one-value keys also write their
	 * answer here before displayResult copies it to operand.
	 */
	double result=0; 
	/**
	 * Value currently typed or shown: the right-hand value of the pending operator and the input
	 * of every one-value key.
	 */
	double operand=0; 
	/**
	 * True after a result is shown or after clear, so the next digit or point starts a new number
	 * instead of appending to the shown text.
	 */
	boolean freshInput=true; 
	/**
	 * Set once a point is in the current entry so that decimalPoint refuses a second one;
	 * recallMemory and backspace also keep it in step with the text.
	 */
	boolean decimalEntered=false; 
	/**
	 * Stays set until clear resets it, and every refresh while it is set replaces the text with
	 * "E", including refreshes after new digits are typed.
	 */
	boolean error=false; 
	/**
	 * True once the current value has been consumed by an operator or one-value key. A second
	 * operator key then only swaps the pending operator: 2, +, +, 3, = gives 5, not 7, because the
	 * second + computes nothing.
	 */
	boolean evaluated=false; 
	/**
	 * Starts as '+' with result 0, so the first operator key computes 0 + operand and the first
	 * typed number becomes the running total.
	 */
	char pendingOperator='+'; 
	
	/**
	 * Text the display draws; null is only a transient value inside appendDigit, and
	 * refreshDisplay skips drawing when it is null.
	 */
	String displayText="0";

	public CalculatorDialog(MainWindow2 owner)
	{
		// Passing false makes the dialog modeless, so the owner's window stays usable while the
		// calculator is open.
		super(owner.frameRef, false);
		// Assigned before jbInit because jbInit reads the owner's colour theme and bounds.
		this.owner=owner;
		jbInit();
	}
	

	/**
	 * Component initialization.
	 */
	private void jbInit()

	{
		// Every component is created first so the configuration blocks below can refer to any of
		// them.
		mainPanel=new JPanel();
		headerPanel=new JPanel();
		displayPanel=new JPanel();
		spacerPanel=new JPanel();
		keypadPanel=new JPanel();
		inchesToCmButton=new JButton();
		feetToMetersButton=new JButton();
		milesToKilometersButton=new JButton();
		gallonsToLitersButton=new JButton();
		poundsToKilogramsButton=new JButton();
		ouncesToGramsButton=new JButton();
		fahrenheitToCelsiusButton=new JButton();
		cmToInchesButton=new JButton();
		metersToFeetButton=new JButton();
		kilometersToMilesButton=new JButton();
		litersToGallonsButton=new JButton();
		kilogramsToPoundsButton=new JButton();
		gramsToOuncesButton=new JButton();
		celsiusToFahrenheitButton=new JButton();
		sevenButton=new JButton();
		eightButton=new JButton();
		nineButton=new JButton();
		negateButton=new JButton();
		backspaceButton=new JButton();
		clearButton=new JButton();
		eraseMemoryButton=new JButton();
		fourButton=new JButton();
		fiveButton=new JButton();
		sixButton=new JButton();
		squareRootButton=new JButton();
		multiplyButton=new JButton();
		divideButton=new JButton();
		memoryAddButton=new JButton();
		oneButton=new JButton();
		twoButton=new JButton();
		threeButton=new JButton();
		powerButton=new JButton();
		plusButton=new JButton();
		minusButton=new JButton();
		memorySubtractButton=new JButton();
		zeroButton=new JButton();
		decimalButton=new JButton();
		percentButton=new JButton();
		inverseButton=new JButton();
		squareButton=new JButton();
		equalsButton=new JButton();
		recallMemoryButton=new JButton();
		//
		// Calculator
		//
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("Math and Conversion Calculator");
		setBackground(new Color(143, 186, 228));
		setFont(new Font("Lucida Grande", 0, 11));
		setForeground(new Color(143, 186, 228));
		//
		// mainPanel
		//
		mainPanel.setBackground(new Color(143, 186, 228));
		mainPanel.setFont(new Font("Lucida Grande", 0, 11));
		mainPanel.setPreferredSize(new Dimension(32767, 30));
		// Any two of the stacked panels are at least 840 pixels wide together, far over the
		// 460-pixel dialog, so FlowLayout puts each on its own centred row in the order they are
		// added.
		mainPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		//
		// headerPanel
		//
		headerPanel.setBackground(new Color(143, 186, 228));
		headerPanel.setFont(new Font("Lucida Grande", 0, 11));
		headerPanel.setMaximumSize(new Dimension(575, 15));
		headerPanel.setMinimumSize(new Dimension(575, 15));
		headerPanel.setPreferredSize(new Dimension(575, 15));
		mainPanel.add(headerPanel);
		//
		// displayPanel
		//
		displayPanel.setBackground(Color.lightGray);
		displayPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		displayPanel.setFocusable(false);
		displayPanel.setFont(new Font("Lucida Grande", 0, 11));
		displayPanel.setMaximumSize(new Dimension(420, 30));
		displayPanel.setMinimumSize(new Dimension(420, 30));
		displayPanel.setPreferredSize(new Dimension(420, 30));
		// With no layout manager the digit labels keep the exact bounds refreshDisplay gives them.
		displayPanel.setLayout(null);
		mainPanel.add(displayPanel);
		//
		// spacerPanel
		//
		spacerPanel.setBackground(new Color(143, 186, 228));
		spacerPanel.setFont(new Font("Lucida Grande", 0, 11));
		spacerPanel.setMaximumSize(new Dimension(420, 15));
		spacerPanel.setMinimumSize(new Dimension(420, 15));
		spacerPanel.setPreferredSize(new Dimension(420, 15));
		mainPanel.add(spacerPanel);
		//
		// keypadPanel
		//
		keypadPanel.setBackground(new Color(143, 186, 228));
		keypadPanel.setFont(new Font("Lucida Grande", 0, 10));
		keypadPanel.setMaximumSize(new Dimension(420, 270));
		keypadPanel.setMinimumSize(new Dimension(420, 270));
		keypadPanel.setPreferredSize(new Dimension(420, 270));
		// GridLayout fills row by row in add order, so the 42 adds below fix the key positions:
		// two rows of conversions, then 7 8 9 NEG < CLR EM, 4 5 6 SQT X / M+, 1 2 3 POW + - M-,
		// and 0 . % 1/Y SQR = RM. Reordering the adds moves keys.
		keypadPanel.setLayout(new GridLayout(6, 7));
		//
		// inchesToCmButton
		//
		inchesToCmButton.setBackground(new Color(255, 102, 0));
		inchesToCmButton.setFont(new Font("Lucida Grande", 1, 12));
		inchesToCmButton.setText("IN>CM");
		inchesToCmButton.setToolTipText("Converts inches to centimeters.");
		inchesToCmButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		inchesToCmButton.setFocusPainted(false);
		inchesToCmButton.setMargin(new Insets(0, 0, 0, 0));
		// The action object is built with this dialog, which is how a button press reaches the key
		// methods of this class.
		inchesToCmButton.addActionListener(
		new InchesToCmAction(this));
		keypadPanel.add(inchesToCmButton);
		//
		// feetToMetersButton
		//
		feetToMetersButton.setBackground(new Color(255, 102, 0));
		feetToMetersButton.setFont(new Font("Lucida Grande", 1, 12));
		feetToMetersButton.setText("FT>M");
		feetToMetersButton.setToolTipText("Converts feet to meters.");
		feetToMetersButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		feetToMetersButton.setFocusPainted(false);
		feetToMetersButton.setMargin(new Insets(0, 0, 0, 0));
		feetToMetersButton.addActionListener(
		new FeetToMetersAction(this));
		keypadPanel.add(feetToMetersButton);
		//
		// milesToKilometersButton
		//
		milesToKilometersButton.setBackground(new Color(255, 102, 0));
		milesToKilometersButton.setFont(new Font("Lucida Grande", 1, 12));
		milesToKilometersButton.setText("MI>KM");
		milesToKilometersButton.setToolTipText("Converts miles to kilometers.");
		milesToKilometersButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		milesToKilometersButton.setFocusPainted(false);
		milesToKilometersButton.setMargin(new Insets(0, 0, 0, 0));
		milesToKilometersButton.addActionListener(
		new MilesToKilometersAction(this));
		keypadPanel.add(milesToKilometersButton);
		//
		// gallonsToLitersButton
		//
		gallonsToLitersButton.setBackground(new Color(255, 102, 0));
		gallonsToLitersButton.setFont(new Font("Lucida Grande", 1, 12));
		gallonsToLitersButton.setText("GL>L");
		gallonsToLitersButton.setToolTipText("Converts gallons to liters.");
		gallonsToLitersButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		gallonsToLitersButton.setFocusPainted(false);
		gallonsToLitersButton.setMargin(new Insets(0, 0, 0, 0));
		gallonsToLitersButton.addActionListener(
		new GallonsToLitersAction(this));
		keypadPanel.add(gallonsToLitersButton);
		//
		// poundsToKilogramsButton
		//
		poundsToKilogramsButton.setBackground(new Color(255, 102, 0));
		poundsToKilogramsButton.setFont(new Font("Lucida Grande", 1, 12));
		poundsToKilogramsButton.setText("LB>KG");
		poundsToKilogramsButton.setToolTipText("Converts pounds to kilograms.");
		poundsToKilogramsButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		poundsToKilogramsButton.setFocusPainted(false);
		poundsToKilogramsButton.setMargin(new Insets(0, 0, 0, 0));
		poundsToKilogramsButton.addActionListener(
		new PoundsToKilogramsAction(this));
		keypadPanel.add(poundsToKilogramsButton);
		//
		// ouncesToGramsButton
		//
		ouncesToGramsButton.setBackground(new Color(255, 102, 0));
		ouncesToGramsButton.setFont(new Font("Lucida Grande", 1, 12));
		ouncesToGramsButton.setText("OZ>G");
		ouncesToGramsButton.setToolTipText("Converts ounces to grams.");
		ouncesToGramsButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		ouncesToGramsButton.setFocusPainted(false);
		ouncesToGramsButton.setMargin(new Insets(0, 0, 0, 0));
		ouncesToGramsButton.addActionListener(
		new OuncesToGramsAction(this));
		keypadPanel.add(ouncesToGramsButton);
		//
		// fahrenheitToCelsiusButton
		//
		fahrenheitToCelsiusButton.setBackground(new Color(255, 102, 0));
		fahrenheitToCelsiusButton.setFont(new Font("Lucida Grande", 1, 12));
		fahrenheitToCelsiusButton.setText("F>C");
		fahrenheitToCelsiusButton.setToolTipText("Converts degrees Fahrenheit to degrees Celsius.");
		fahrenheitToCelsiusButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		fahrenheitToCelsiusButton.setFocusPainted(false);
		fahrenheitToCelsiusButton.setMargin(new Insets(0, 0, 0, 0));
		fahrenheitToCelsiusButton.addActionListener(
		new FahrenheitToCelsiusAction(this));
		keypadPanel.add(fahrenheitToCelsiusButton);
		//
		// cmToInchesButton
		//
		cmToInchesButton.setBackground(new Color(255, 102, 0));
		cmToInchesButton.setFont(new Font("Lucida Grande", 1, 12));
		cmToInchesButton.setText("CM>IN");
		cmToInchesButton.setToolTipText("Converts centimeters to inches.");
		cmToInchesButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		cmToInchesButton.setFocusPainted(false);
		cmToInchesButton.setMargin(new Insets(0, 0, 0, 0));
		cmToInchesButton.addActionListener(
		new CmToInchesAction(this));
		keypadPanel.add(cmToInchesButton);
		//
		// metersToFeetButton
		//
		metersToFeetButton.setBackground(new Color(255, 102, 0));
		metersToFeetButton.setFont(new Font("Lucida Grande", 1, 12));
		metersToFeetButton.setText("M>FT");
		metersToFeetButton.setToolTipText("Converts meters to feet.");
		metersToFeetButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		metersToFeetButton.setFocusPainted(false);
		metersToFeetButton.setMargin(new Insets(0, 0, 0, 0));
		metersToFeetButton.addActionListener(
		new MetersToFeetAction(this));
		keypadPanel.add(metersToFeetButton);
		//
		// kilometersToMilesButton
		//
		kilometersToMilesButton.setBackground(new Color(255, 102, 0));
		kilometersToMilesButton.setFont(new Font("Lucida Grande", 1, 12));
		kilometersToMilesButton.setText("KM>MI");
		kilometersToMilesButton.setToolTipText("Converts kilometers to miles.");
		kilometersToMilesButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		kilometersToMilesButton.setFocusPainted(false);
		kilometersToMilesButton.setMargin(new Insets(0, 0, 0, 0));
		kilometersToMilesButton.addActionListener(
		new KilometersToMilesAction(this));
		keypadPanel.add(kilometersToMilesButton);
		//
		// litersToGallonsButton
		//
		litersToGallonsButton.setBackground(new Color(255, 102, 0));
		litersToGallonsButton.setFont(new Font("Lucida Grande", 1, 12));
		litersToGallonsButton.setText("L>G");
		litersToGallonsButton.setToolTipText("Converts liters to gallons.");
		litersToGallonsButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		litersToGallonsButton.setFocusPainted(false);
		litersToGallonsButton.setMargin(new Insets(0, 0, 0, 0));
		litersToGallonsButton.addActionListener(
		new LitersToGallonsAction(this));
		keypadPanel.add(litersToGallonsButton);
		//
		// kilogramsToPoundsButton
		//
		kilogramsToPoundsButton.setBackground(new Color(255, 102, 0));
		kilogramsToPoundsButton.setFont(new Font("Lucida Grande", 1, 12));
		kilogramsToPoundsButton.setText("KG>LB");
		kilogramsToPoundsButton.setToolTipText("Converts kilograms to pounds.");
		kilogramsToPoundsButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		kilogramsToPoundsButton.setFocusPainted(false);
		kilogramsToPoundsButton.setMargin(new Insets(0, 0, 0, 0));
		kilogramsToPoundsButton.addActionListener(
		new KilogramsToPoundsAction(this));
		keypadPanel.add(kilogramsToPoundsButton);
		//
		// gramsToOuncesButton
		//
		gramsToOuncesButton.setBackground(new Color(255, 102, 0));
		gramsToOuncesButton.setFont(new Font("Lucida Grande", 1, 12));
		gramsToOuncesButton.setText("G>OZ");
		gramsToOuncesButton.setToolTipText("Converts grams to ounces.");
		gramsToOuncesButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		gramsToOuncesButton.setFocusPainted(false);
		gramsToOuncesButton.setMargin(new Insets(0, 0, 0, 0));
		gramsToOuncesButton.addActionListener(
		new GramsToOuncesAction(this));
		keypadPanel.add(gramsToOuncesButton);
		//
		// celsiusToFahrenheitButton
		//
		celsiusToFahrenheitButton.setBackground(new Color(255, 102, 0));
		celsiusToFahrenheitButton.setFont(new Font("Lucida Grande", 1, 12));
		celsiusToFahrenheitButton.setText("C>F");
		celsiusToFahrenheitButton.setToolTipText("Converts degrees Celsius to degrees Fahrenheit.");
		celsiusToFahrenheitButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		celsiusToFahrenheitButton.setFocusPainted(false);
		celsiusToFahrenheitButton.setMargin(new Insets(0, 0, 0, 0));
		celsiusToFahrenheitButton.addActionListener(
		new CelsiusToFahrenheitAction(this));
		keypadPanel.add(celsiusToFahrenheitButton);
		//
		// sevenButton
		//
		sevenButton.setBackground(Color.lightGray);
		sevenButton.setFont(new Font("Lucida Grande", 1, 12));
		sevenButton.setText("7");
		sevenButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		sevenButton.setFocusPainted(false);
		sevenButton.setMargin(new Insets(0, 0, 0, 0));
		sevenButton.addActionListener(
		new DigitSevenAction(this));
		keypadPanel.add(sevenButton);
		//
		// eightButton
		//
		eightButton.setBackground(Color.lightGray);
		eightButton.setFont(new Font("Lucida Grande", 1, 12));
		eightButton.setText("8");
		eightButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		eightButton.setFocusPainted(false);
		eightButton.setMargin(new Insets(0, 0, 0, 0));
		eightButton.addActionListener(
		new DigitEightAction(this));
		keypadPanel.add(eightButton);
		//
		// nineButton
		//
		nineButton.setBackground(Color.lightGray);
		nineButton.setFont(new Font("Lucida Grande", 1, 12));
		nineButton.setText("9");
		nineButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		nineButton.setFocusPainted(false);
		nineButton.setMargin(new Insets(0, 0, 0, 0));
		nineButton.addActionListener(
		new DigitNineAction(this));
		keypadPanel.add(nineButton);
		// negateButton
		//
		negateButton.setBackground(new Color(51, 153, 255));
		negateButton.setFont(new Font("Lucida Grande", 1, 12));
		negateButton.setText("NEG");
		negateButton.setToolTipText("Calculates the negative value of the number currently displayed.");
		negateButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		negateButton.setFocusPainted(false);
		negateButton.setMargin(new Insets(0, 0, 0, 0));
		negateButton.addActionListener(
		new NegateAction(this));
		keypadPanel.add(negateButton);
		//
		// backspaceButton
		//
		backspaceButton.setBackground(new Color(51, 153, 255));
		backspaceButton.setFont(new Font("Lucida Grande", 1, 12));
		backspaceButton.setText("<");
		backspaceButton.setToolTipText("Deletes the last digit entered.");
		backspaceButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		backspaceButton.setFocusPainted(false);
		backspaceButton.setMargin(new Insets(0, 0, 0, 0));
		backspaceButton.addActionListener(
		new BackspaceAction(this));
		keypadPanel.add(backspaceButton);
		//
		// clearButton
		//
		clearButton.setBackground(new Color(51, 153, 255));
		clearButton.setFont(new Font("Lucida Grande", 1, 12));
		clearButton.setText("CLR");
		clearButton.setToolTipText("Clears the calculator display.\u00a0 This does clear the calculator memory.");
		clearButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		clearButton.setFocusPainted(false);
		clearButton.setMargin(new Insets(0, 0, 0, 0));
		clearButton.addActionListener(
		new ClearAction(this));
		keypadPanel.add(clearButton);
		//
		// eraseMemoryButton
		//
		eraseMemoryButton.setBackground(new Color(51, 153, 255));
		eraseMemoryButton.setFont(new Font("Lucida Grande", 1, 12));
		eraseMemoryButton.setText("EM");
		eraseMemoryButton.setToolTipText("Erases the calculator memory.\u00a0 This does not erase the value displayed.");
		eraseMemoryButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		eraseMemoryButton.setFocusPainted(false);
		eraseMemoryButton.setMargin(new Insets(0, 0, 0, 0));
		eraseMemoryButton.addActionListener(
		new EraseMemoryAction(this));
		keypadPanel.add(eraseMemoryButton);
		//
		// fourButton
		//
		fourButton.setBackground(Color.lightGray);
		fourButton.setFont(new Font("Lucida Grande", 1, 12));
		fourButton.setText("4");
		fourButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		fourButton.setFocusPainted(false);
		fourButton.setMargin(new Insets(0, 0, 0, 0));
		fourButton.addActionListener(
		new DigitFourAction(this));
		keypadPanel.add(fourButton);
		//
		// fiveButton
		//
		fiveButton.setBackground(Color.lightGray);
		fiveButton.setFont(new Font("Lucida Grande", 1, 12));
		fiveButton.setText("5");
		fiveButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		fiveButton.setFocusPainted(false);
		fiveButton.setMargin(new Insets(0, 0, 0, 0));
		fiveButton.addActionListener(
		new DigitFiveAction(this));
		keypadPanel.add(fiveButton);
		//
		// sixButton
		//
		sixButton.setBackground(Color.lightGray);
		sixButton.setFont(new Font("Lucida Grande", 1, 12));
		sixButton.setText("6");
		sixButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		sixButton.setFocusPainted(false);
		sixButton.setMargin(new Insets(0, 0, 0, 0));
		sixButton.addActionListener(
		new DigitSixAction(this));
		keypadPanel.add(sixButton);
		//
		// squareRootButton
		//
		squareRootButton.setBackground(new Color(51, 153, 255));
		squareRootButton.setFont(new Font("Lucida Grande", 1, 12));
		squareRootButton.setText("SQT");
		squareRootButton.setToolTipText("Calculates the square root of the number currently displayed.");
		squareRootButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		squareRootButton.setFocusPainted(false);
		squareRootButton.setMargin(new Insets(0, 0, 0, 0));
		squareRootButton.addActionListener(
		new SquareRootAction(this));
		keypadPanel.add(squareRootButton);
		//
		// multiplyButton
		//
		multiplyButton.setBackground(new Color(51, 153, 255));
		multiplyButton.setFont(new Font("Lucida Grande", 1, 12));
		multiplyButton.setText("X");
		multiplyButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		multiplyButton.setFocusPainted(false);
		multiplyButton.setMargin(new Insets(0, 0, 0, 0));
		multiplyButton.addActionListener(
		new MultiplyAction(this));
		keypadPanel.add(multiplyButton);
		//
		// divideButton
		//
		divideButton.setBackground(new Color(51, 153, 255));
		divideButton.setFont(new Font("Lucida Grande", 1, 12));
		divideButton.setText("/");
		divideButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		divideButton.setFocusPainted(false);
		divideButton.setMargin(new Insets(0, 0, 0, 0));
		divideButton.addActionListener(
		new DivideAction(this));
		keypadPanel.add(divideButton);
		//
		// memoryAddButton
		//
		memoryAddButton.setBackground(new Color(51, 153, 255));
		memoryAddButton.setFont(new Font("Lucida Grande", 1, 12));
		memoryAddButton.setText("M+");
		memoryAddButton.setToolTipText("Add the value currently displayed to the value stored in the calculator memory.");
		memoryAddButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		memoryAddButton.setFocusPainted(false);
		memoryAddButton.setMargin(new Insets(0, 0, 0, 0));
		memoryAddButton.addActionListener(
		new MemoryAddAction(this));
		keypadPanel.add(memoryAddButton);
		//
		// oneButton
		//
		oneButton.setBackground(Color.lightGray);
		oneButton.setFont(new Font("Lucida Grande", 1, 12));
		oneButton.setText("1");
		oneButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		oneButton.setFocusPainted(false);
		oneButton.setMargin(new Insets(0, 0, 0, 0));
		oneButton.addActionListener(
		new DigitOneAction(this));
		keypadPanel.add(oneButton);
		//
		// twoButton
		//
		twoButton.setBackground(Color.lightGray);
		twoButton.setFont(new Font("Lucida Grande", 1, 12));
		twoButton.setText("2");
		twoButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		twoButton.setFocusPainted(false);
		twoButton.setMargin(new Insets(0, 0, 0, 0));
		twoButton.addActionListener(
		new DigitTwoAction(this));
		keypadPanel.add(twoButton);
		//
		// threeButton
		//
		threeButton.setBackground(Color.lightGray);
		threeButton.setFont(new Font("Lucida Grande", 1, 12));
		threeButton.setText("3");
		threeButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		threeButton.setFocusPainted(false);
		threeButton.setMargin(new Insets(0, 0, 0, 0));
		threeButton.addActionListener(
		new DigitThreeAction(this));
		keypadPanel.add(threeButton);
		//
		// powerButton
		//
		powerButton.setBackground(new Color(51, 153, 255));
		powerButton.setFont(new Font("Lucida Grande", 1, 12));
		powerButton.setText("POW");
		powerButton.setToolTipText("Calculates the value of the number currently displayed raised to any power.");
		powerButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		powerButton.setFocusPainted(false);
		powerButton.setMargin(new Insets(0, 0, 0, 0));
		powerButton.addActionListener(
		new PowerAction(this));
		keypadPanel.add(powerButton);
		//
		// plusButton
		//
		plusButton.setBackground(new Color(51, 153, 255));
		plusButton.setFont(new Font("Lucida Grande", 1, 12));
		plusButton.setText("+");
		plusButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		plusButton.setFocusPainted(false);
		plusButton.setMargin(new Insets(0, 0, 0, 0));
		plusButton.addActionListener(
		new AddAction(this));
		keypadPanel.add(plusButton);
		//
		// minusButton
		//
		minusButton.setBackground(new Color(51, 153, 255));
		minusButton.setFont(new Font("Lucida Grande", 1, 12));
		minusButton.setText("-");
		minusButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		minusButton.setFocusPainted(false);
		minusButton.setMargin(new Insets(0, 0, 0, 0));
		minusButton.addActionListener(
		new SubtractAction(this));
		keypadPanel.add(minusButton);
		//
		// memorySubtractButton
		//
		memorySubtractButton.setBackground(new Color(51, 153, 255));
		memorySubtractButton.setFont(new Font("Lucida Grande", 1, 12));
		memorySubtractButton.setText("M-");
		memorySubtractButton.setToolTipText("Subtract the value currently displayed from the value stored in the calculator memory.");
		memorySubtractButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		memorySubtractButton.setFocusPainted(false);
		memorySubtractButton.setMargin(new Insets(0, 0, 0, 0));
		memorySubtractButton.addActionListener(
		new MemorySubtractAction(this));
		keypadPanel.add(memorySubtractButton);
		//
		// zeroButton
		//
		zeroButton.setBackground(Color.lightGray);
		zeroButton.setFont(new Font("Lucida Grande", 1, 12));
		zeroButton.setText("0");
		zeroButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		zeroButton.setFocusPainted(false);
		zeroButton.setMargin(new Insets(0, 0, 0, 0));
		zeroButton.addActionListener(
		new DigitZeroAction(this));
		keypadPanel.add(zeroButton);
		//
		// decimalButton
		//
		decimalButton.setBackground(Color.lightGray);
		decimalButton.setFont(new Font("Lucida Grande", 1, 12));
		decimalButton.setText(".");
		decimalButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		decimalButton.setFocusPainted(false);
		decimalButton.setMargin(new Insets(0, 0, 0, 0));
		decimalButton.addActionListener(
		new DecimalPointAction(this));
		keypadPanel.add(decimalButton);
		//
		// percentButton
		//
		percentButton.setBackground(Color.lightGray);
		percentButton.setFont(new Font("Lucida Grande", 1, 12));
		percentButton.setText("%");
		percentButton.setToolTipText("Calculates a percentage.");
		percentButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		percentButton.setFocusPainted(false);
		percentButton.setMargin(new Insets(0, 0, 0, 0));
		percentButton.addActionListener(
		new PercentAction(this));
		keypadPanel.add(percentButton);
		//
		// inverseButton
		//
		inverseButton.setBackground(new Color(51, 153, 255));
		inverseButton.setFont(new Font("Lucida Grande", 1, 12));
		inverseButton.setText("1/Y");
		inverseButton.setToolTipText("Calculates the inverse of the number currently displayed (one divided by the number).");
		inverseButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		inverseButton.setFocusPainted(false);
		inverseButton.setMargin(new Insets(0, 0, 0, 0));
		inverseButton.addActionListener(
		new InverseAction(this));
		keypadPanel.add(inverseButton);
		//
		// squareButton
		//
		squareButton.setBackground(new Color(51, 153, 255));
		squareButton.setFont(new Font("Lucida Grande", 1, 12));
		squareButton.setText("SQR");
		squareButton.setToolTipText("Calculates the square of the number currently displayed.");
		squareButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		squareButton.setFocusPainted(false);
		squareButton.setMargin(new Insets(0, 0, 0, 0));
		squareButton.addActionListener(
		new SquareAction(this));
		keypadPanel.add(squareButton);
		//
		// equalsButton
		//
		equalsButton.setBackground(new Color(51, 153, 255));
		equalsButton.setFont(new Font("Lucida Grande", 1, 12));
		equalsButton.setText("=");
		equalsButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		equalsButton.setFocusPainted(false);
		equalsButton.setMargin(new Insets(0, 0, 0, 0));
		equalsButton.addActionListener(
		new EqualsAction(this));
		keypadPanel.add(equalsButton);
		//
		// recallMemoryButton
		//
		recallMemoryButton.setBackground(new Color(51, 153, 255));
		recallMemoryButton.setFont(new Font("Lucida Grande", 1, 12));
		recallMemoryButton.setText("RM");
		recallMemoryButton.setToolTipText("Recalls the value stored in calculator memory and displays it.");
		recallMemoryButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		recallMemoryButton.setFocusPainted(false);
		recallMemoryButton.setMargin(new Insets(0, 0, 0, 0));
		recallMemoryButton.addActionListener(
		new RecallMemoryAction(this));
		keypadPanel.add(recallMemoryButton);
		// Added last so the keypad sits below the spacer in the stacked FlowLayout.
		mainPanel.add(keypadPanel);
		this.getContentPane().add(mainPanel, BorderLayout.CENTER);
		//
		// Customize for theme.
		//
		setColors(this.owner.colorTheme);
		//
		// Setup some minor things.
		//
		loadImages();
		// loadImages has to run before this first refresh, because refreshDisplay indexes
		// digitIcons for each character it draws.
		refreshDisplay();
		// Escape hides the calculator; the main window shows the same one again.
		this.getRootPane().registerKeyboardAction(new OwnerActionListener(this),
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		//
		// Bounds.
		//
		Rectangle bounds=this.owner.getBounds();
		// Centres a 460 by 397 dialog on the owner. For an owner at (100, 50) sized 800 by 600, x
		// is 100 + 400 - 230 = 270 and y is 50 + 300 - 198 = 152, with 397/2 truncated to 198.
		this.setBounds(bounds.x+bounds.width/2-460/2, bounds.y+bounds.height/2-397/2, 460, 397);
	}

	/**
	 * Hides the dialog, keeping its memory and display for the next time it is shown.
	 */
	final void hideThisDialog()
	{
		setVisible(false);
	}

	/**
	 * Sets colors.
	 * @param colorTheme
	 */
	private void setColors(ColorTheme colorTheme)
	{
		// All three key colours come from the same theme field, so every one of the 42 buttons and
		// the keypad behind them get one colour, replacing the per-key colours set earlier in
		// jbInit because this runs after them.
		Color backgroundColor=colorTheme.background;
		Color recallMemorykeyColor=colorTheme.buttonColor;
		Color functionkeyColor=colorTheme.buttonColor;
		Color mathkeyColor=colorTheme.buttonColor;
		Color displayColor=colorTheme.displayColor;
		//
		this.setBackground(backgroundColor);
		this.setForeground(backgroundColor);
		this.mainPanel.setBackground(backgroundColor);
		this.headerPanel.setBackground(backgroundColor);
		// Only the display panel takes the theme's display colour; the other panels share the
		// background colour.
		this.displayPanel.setBackground(displayColor);
		this.spacerPanel.setBackground(backgroundColor);
		this.keypadPanel.setBackground(recallMemorykeyColor);
		this.inchesToCmButton.setBackground(functionkeyColor);
		this.recallMemoryButton.setBackground(mathkeyColor);
		this.feetToMetersButton.setBackground(functionkeyColor);
		this.milesToKilometersButton.setBackground(functionkeyColor);
		this.gallonsToLitersButton.setBackground(functionkeyColor);
		this.poundsToKilogramsButton.setBackground(functionkeyColor);
		this.ouncesToGramsButton.setBackground(functionkeyColor);
		this.fahrenheitToCelsiusButton.setBackground(functionkeyColor);
		this.zeroButton.setBackground(mathkeyColor);
		this.decimalButton.setBackground(mathkeyColor);
		this.percentButton.setBackground(mathkeyColor);
		this.inverseButton.setBackground(mathkeyColor);
		this.squareButton.setBackground(mathkeyColor);
		this.equalsButton.setBackground(mathkeyColor);
		this.cmToInchesButton.setBackground(functionkeyColor);
		this.metersToFeetButton.setBackground(functionkeyColor);
		this.kilometersToMilesButton.setBackground(functionkeyColor);
		this.litersToGallonsButton.setBackground(functionkeyColor);
		this.kilogramsToPoundsButton.setBackground(functionkeyColor);
		this.gramsToOuncesButton.setBackground(functionkeyColor);
		this.celsiusToFahrenheitButton.setBackground(functionkeyColor);
		this.sevenButton.setBackground(mathkeyColor);
		this.eightButton.setBackground(mathkeyColor);
		this.nineButton.setBackground(mathkeyColor);
		this.negateButton.setBackground(mathkeyColor);
		this.backspaceButton.setBackground(mathkeyColor);
		this.clearButton.setBackground(mathkeyColor);
		this.eraseMemoryButton.setBackground(mathkeyColor);
		this.fourButton.setBackground(mathkeyColor);
		this.fiveButton.setBackground(mathkeyColor);
		this.sixButton.setBackground(mathkeyColor);
		this.squareRootButton.setBackground(mathkeyColor);
		this.multiplyButton.setBackground(mathkeyColor);
		this.divideButton.setBackground(mathkeyColor);
		this.memoryAddButton.setBackground(mathkeyColor);
		this.oneButton.setBackground(mathkeyColor);
		this.twoButton.setBackground(mathkeyColor);
		this.threeButton.setBackground(mathkeyColor);
		this.powerButton.setBackground(mathkeyColor);
		this.plusButton.setBackground(mathkeyColor);
		this.minusButton.setBackground(mathkeyColor);
		this.memorySubtractButton.setBackground(mathkeyColor);
	}

	/**
	 * Shows the result of a single-value operation as the new operand.
	 */
	final void displayResult()
	{
		// Marking the value as evaluated means the next operator key only records its operator
		// instead of combining the previous total with this value. The result computed by the
		// one-value key has already replaced result.
		evaluated=true;
		operand=result;
		displayText=String.valueOf(operand);
		refreshDisplay();
		// Set after the refresh so the next digit or point starts a fresh number instead of
		// extending the shown answer.
		freshInput=true;
	}

	/**
	 * Applies the pending operator to the result and the operand, then stores the new operator.
	 * @param operator
	 */
	private void applyOperator(char operator)
	{
		// Skipped when the current value was already consumed, which stops repeated operator keys
		// from applying the operator again to the same operand.
		if(!evaluated)
		{
			evaluated=true;
			try
			{
				// Switches on the operator of the previous key, not the one just pressed, giving
				// left-to-right evaluation. For 2 + 3 X 4 =, + yields 0+2 = 2, X yields 2+3 = 5
				// and = yields 5*4 = 20, with no precedence for multiplication.
				switch(pendingOperator)
				{
				// Takes operand percent of the running total. For 200, %, 15, = the result is
				// 200/100*15 = 30.
				case '%':
					result=result/100.0*operand;
					break;
				case '*':
					result*=operand;
					break;
				case '+':
					result+=operand;
					break;
				case '-':
					result-=operand;
					break;
				case '/':
					// On a zero divisor result keeps its old value and error is set, so the
					// refresh below shows "E".
					if(operand==0.0)
					{
						error=true;
						break;
					}
					result/=operand;
					break;
				// Pending after an equals key, so a new number typed after = followed by an
				// operator key starts a new chain with that number as the total. For example 7 +
				// after 20 gives 7.
				case '=':
					result=operand;
					break;
				case '^':
					// Zero to the power zero is flagged as an error. Other pairs go to Math.pow,
					// whose NaN or Infinity text contains no mapped character and draws as an
					// empty display.
					if(result==0.0 && operand==0.0)
					{
						error=true;
						break;
					}
					result=Math.pow(result, operand);
					break;
				default:
					break;
				}
			}
			catch(Exception e)
			{
				// On any exception from the switch, the total resets to zero and the display goes
				// to "E".
				result=0.0;
				error=true;
			}
			// Display is updated even on error; refreshDisplay turns the text into "E" while error
			// is set. The shown result is the operand of the keys that act on one value.
			operand=result;
			displayText=String.valueOf(result);
			refreshDisplay();
			freshInput=true;
		}
		// Recorded even when nothing was computed, so the last operator pressed is the one applied
		// to the next typed number.
		pendingOperator=operator;
	}

	/**
	 * Appends a digit to the number being entered.
	 * @param digit
	 */
	private void appendDigit(String digit)
	{
		// The first digit after a result or clear resets the entry flags and clears the text so it
		// replaces the shown number.
		if(freshInput)
		{
			freshInput=false;
			decimalEntered=false;
			evaluated=false;
			displayText=null;
		}
		// A null text takes the digit as is, and a non-null one is extended only while it is under
		// 20 characters, so at 20 further digits are dropped.
		if(displayText==null)
		{
			displayText=digit;
		}
		else if(displayText.length()<maxDigits)
		{
			displayText=displayText+digit;
		}
		// False only when the text was already longer than the cap, as with a long recalled memory
		// value; the key then changes nothing.
		if(displayText.length()<=maxDigits)
		{
			try
			{
				// The operand is reparsed from the whole text after each digit, so "12" then "3"
				// gives 123.0. Text that does not parse sets error and zeroes the operand.
				operand=Double.parseDouble(displayText);
			}
			catch(Exception e)
			{
				error=true;
				operand=0.0;
			}
			refreshDisplay();
		}
	}

	/**
	 * Redraws the display using one image per character, aligned to the right.
	 */
	final void refreshDisplay()
	{
		// The labels are positioned from the panel's current size, so the digits follow the
		// panel's actual width.
		int width=displayPanel.getWidth();
		int height=displayPanel.getHeight();
		if(displayText!=null)
		{
			// All old labels are dropped first because the display is rebuilt from scratch on
			// every refresh.
			displayPanel.removeAll();
			// Text over 20 characters, such as a long result from String.valueOf, cannot fit and
			// is shown as an error instead.
			if(displayText.length()>maxDigits)
			{
				error=true;
			}
			if(error)
			{
				// Overwrites the text itself, so after an error displayText holds "E" and no
				// longer a number.
				displayText="E";
			}
			int length=displayText.length();
			for(int i=0;i<length;i++)
			{
				int iconIndex;
				switch(displayText.charAt(i))
				{
				case '+':
					iconIndex=11;
					break;
				case '-':
					iconIndex=12;
					break;
				case '.':
					iconIndex=10;
					break;
				case '0':
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					// A digit character maps to its own value as the icon index, e.g. '7' to 7.
					iconIndex=Integer.parseInt(String.valueOf(displayText.charAt(i)));
					break;
				// The exponent letter in text such as "1.0E25" from String.valueOf also lands here
				// and is drawn with the error image.
				case 'E':
					iconIndex=13;
					break;
				default:
					// Characters with no image, such as the letters of NaN or Infinity, are
					// skipped and leave no gap.
					iconIndex=-1;
					break;
				}
				if(iconIndex>=0)
				{
					JLabel label=new JLabel(digitIcons[iconIndex]);
					displayPanel.add(label);
					// Right-aligns 16-pixel-wide cells and centres the 22-pixel-high images
					// vertically. With width 420, height 30 and text "123", x is 372, 388 and 404
					// and y is 4, so the last cell ends at the right edge.
					label.setBounds(width-16*(length-i), height/2-11, 16, 22);
				}
			}
			// Validation and repaint make Swing show labels added after the panel became visible.
			displayPanel.validate();
			displayPanel.repaint();
		}
	}

	/**
	 * Loads the digit and symbol images of the display.
	 */
	private void loadImages()
	{
		// The name order must match the icon indexes used in refreshDisplay: ten digits, then
		// point, plus, minus and error.
		String[] imageNames={"zeroDigit.png", "oneDigit.png", "twoDigit.png", "threeDigit.png", "fourDigit.png",
				"fiveDigit.png", "sixDigit.png", "sevenDigit.png", "eightDigit.png", "nineDigit.png", "decimalChar.png",
				"plusChar.png", "minusChar.png", "errorChar.png"};
		// Each image is loaded from a URL under the calculator images folder of
		// MainWindow2.getBaseUrl().
		String imagePath=MainWindow2.getBaseUrl()+"images/calculator/";
		digitIcons=new ImageIcon[14];
		for(int i=0;i<14;i++)
		{
			try
			{
				// A malformed URL leaves that slot null, and the empty catch lets the remaining
				// images still load.
				digitIcons[i]=new ImageIcon(new URL(imagePath+imageNames[i]));
			}
			catch(MalformedURLException e)
			{
			}
		}
	}

	/**
	 * Each conversion multiplies the current operand and shows the answer through displayResult.
	 * For example 10 inches gives 10 * 2.54001 = 25.4001.
	 */
	void inchesToCentimeters()
	{
		result=operand*2.54001;
		displayResult();
	}

	void feetToMeters()
	{
		result=operand*0.304801;
		displayResult();
	}

	void milesToKilometers()
	{
		// For example 5 gives 5 * 1.60935 = 8.04675.
		result=operand*1.60935;
		displayResult();
	}

	void gallonsToLiters()
	{
		result=operand*3.78533;
		displayResult();
	}

	void poundsToKilograms()
	{
		// For example 10 gives 10 * 0.45359 = 4.5359.
		result=operand*0.45359;
		displayResult();
	}

	void ouncesToGrams()
	{
		result=operand*28.3495;
		displayResult();
	}

	void fahrenheitToCelsius()
	{
		// Uses 5/9 as the factor. For example, 212 gives (212 - 32) * 5 / 9 = 100.
		result=(operand-32.0)*5.0/9.0;
		displayResult();
	}

	void centimetersToInches()
	{
		result=operand*0.3937;
		displayResult();
	}

	void metersToFeet()
	{
		// For example 2 gives 2 * 3.28083 = 6.56166.
		result=operand*3.28083;
		displayResult();
	}

	void kilometersToMiles()
	{
		result=operand*0.62137;
		displayResult();
	}

	void litersToGallons()
	{
		result=operand*0.26418;
		displayResult();
	}

	void kilogramsToPounds()
	{
		result=operand*2.20462;
		displayResult();
	}

	void gramsToOunces()
	{
		result=operand*0.03527;
		displayResult();
	}

	void celsiusToFahrenheit()
	{
		// Adds the offset after scaling. For example 100 gives 100 * 1.8 + 32 = 212.
		result=operand*1.8+32.0;
		displayResult();
	}

	void digitSeven()
	{
		appendDigit("7");
	}

	void digitEight()
	{
		appendDigit("8");
	}

	void digitNine()
	{
		appendDigit("9");
	}

	void negate()
	{
		// Reparses the shown text and rewrites it through String.valueOf, so "5" becomes "-5.0".
		if(displayText!=null)
		{
			operand=Double.parseDouble(displayText);
			operand=-1.0*operand;
			displayText=String.valueOf(operand);
			refreshDisplay();
		}
	}

	void backspace()
	{
		// Ignored while the operand is zero, so a cleared display or "0." cannot be shortened
		// further.
		if(operand!=0.0 && displayText!=null)
		{
			int lastIndex=displayText.length()-1;
			// Dropping a point re-allows one, so "12." becomes "12" and a later point key is
			// accepted.
			if(displayText.charAt(lastIndex)=='.')
			{
				decimalEntered=false;
			}
			displayText=displayText.substring(0, lastIndex);
			try
			{
				operand=Double.parseDouble(displayText);
			}
			catch(NumberFormatException e)
			{
				// Text that no longer parses, such as "" after removing the only digit or "-" left
				// from "-5", zeroes the operand. The shown text is then empty or "-", and the zero
				// operand blocks further backspaces.
				operand=0.0;
			}
			refreshDisplay();
		}
	}

	void clear()
	{
		// Resets the whole calculation and the error flag but not memory; only EM clears that.
		result=0.0;
		operand=0.0;
		decimalEntered=false;
		error=false;
		evaluated=false;
		// Restores the initial '+' so the next operator key turns the typed number into the new
		// total.
		pendingOperator='+';
		displayText="0";
		freshInput=true;
		refreshDisplay();
	}

	void eraseMemory()
	{
		memory=0.0;
	}

	void digitFour()
	{
		appendDigit("4");
	}

	void digitFive()
	{
		appendDigit("5");
	}

	void digitSix()
	{
		appendDigit("6");
	}

	void squareRoot()
	{
		// A negative operand leaves result unchanged and sets error, so displayResult shows "E".
		if(operand>=0.0)
		{
			result=Math.sqrt(operand);
		}
		else
		{
			error=true;
		}
		displayResult();
	}

	void multiply()
	{
		applyOperator('*');
	}

	void divide()
	{
		applyOperator('/');
	}

	void memoryAdd()
	{
		// Adds the parsed display text rather than operand. The same holds for M-, so "12." and a
		// typed value both count as shown.
		memory+=Double.parseDouble(displayText);
	}

	void digitOne()
	{
		appendDigit("1");
	}

	void digitTwo()
	{
		appendDigit("2");
	}

	void digitThree()
	{
		appendDigit("3");
	}

	void power()
	{
		applyOperator('^');
	}

	void add()
	{
		applyOperator('+');
	}

	void subtract()
	{
		applyOperator('-');
	}

	void memorySubtract()
	{
		memory-=Double.parseDouble(displayText);
	}

	void digitZero()
	{
		appendDigit("0");
	}

	void decimalPoint()
	{
		// A point after a result or clear starts a new entry, so any point from the previous entry
		// no longer counts.
		if(freshInput)
		{
			decimalEntered=false;
		}
		if(!decimalEntered)
		{
			decimalEntered=true;
			// Starting fresh shows "0." with a zero operand, so typing a point then 5 gives "0.5".
			if(freshInput)
			{
				freshInput=false;
				evaluated=false;
				operand=0.0;
				displayText="0.";
				refreshDisplay();
				return;
			}
			if(displayText.length()<maxDigits)
			{
				// Appending the point does not change the operand, since "12." and "12" parse to
				// the same value.
				displayText=displayText+".";
				refreshDisplay();
				return;
			}
			// Text already at the 20-character cap takes no point, so the flag is cleared again to
			// allow one later.
			decimalEntered=false;
		}
	}

	void percent()
	{
		applyOperator('%');
	}

	void inverse()
	{
		// Zero has no inverse, so error is set and the previous result is passed to displayResult,
		// which shows "E".
		if(operand==0.0)
		{
			error=true;
		}
		else
		{
			result=1.0/operand;
		}
		displayResult();
	}

	void square()
	{
		// For example 1.5 gives 2.25; the answer becomes the operand for the next key.
		result=operand*operand;
		displayResult();
	}

	void evaluate()
	{
		// Records '=' so a number typed next and followed by an operator starts a new chain.
		applyOperator('=');
	}

	void recallMemory()
	{
		// The recalled value counts as typed input, so it is not a fresh entry and the next
		// operator key applies the pending operator to it.
		freshInput=false;
		evaluated=false;
		operand=memory;
		displayText=Double.toString(operand);
		// Double.toString of 12 gives "12.0", so the point is counted and a further point key is
		// refused.
		decimalEntered=displayText.indexOf('.')>=0;
		refreshDisplay();
	}

	private JPanel mainPanel;

	/**
	 * Holds only the image labels that refreshDisplay clears and recreates on each call.
	 */
	private JPanel displayPanel;

	private JButton celsiusToFahrenheitButton;

	private JButton cmToInchesButton;

	private JButton clearButton;

	private JButton decimalButton;

	private JButton eightButton;

	private JButton divideButton;

	private JButton equalsButton;

	private JButton eraseMemoryButton;

	private JButton fahrenheitToCelsiusButton;

	private JButton feetToMetersButton;

	private JButton fiveButton;

	private JButton fourButton;

	private JButton gallonsToLitersButton;

	private JButton gramsToOuncesButton;

	private JButton inchesToCmButton;

	private JButton inverseButton;

	private JButton kilogramsToPoundsButton;

	private JButton kilometersToMilesButton;

	private JButton litersToGallonsButton;

	private JButton memorySubtractButton;

	private JButton memoryAddButton;

	private JButton metersToFeetButton;

	private JButton milesToKilometersButton;

	private JButton minusButton;

	private JButton multiplyButton;

	/**
	 * Six-by-seven grid holding the 42 keys.
	 */
	private JPanel keypadPanel;

	private JButton negateButton;

	private JButton nineButton;

	private JButton oneButton;

	private JButton ouncesToGramsButton;

	private JButton percentButton;

	private JButton plusButton;

	private JButton poundsToKilogramsButton;

	private JButton powerButton;

	private JButton recallMemoryButton;

	private JButton sevenButton;

	private JButton sixButton;

	private JButton squareButton;

	private JButton squareRootButton;

	private JButton threeButton;

	private JButton twoButton;

	private JButton zeroButton;

	/**
	 * Blank band above the display, sized wider than the other panels so it takes its own row.
	 */
	private JPanel headerPanel;

	/**
	 * Blank band separating the display from the keypad.
	 */
	private JPanel spacerPanel;

}
