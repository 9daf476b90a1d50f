/*
 * Runs a countdown of 15, 30, 60 or 120 seconds, drawn as a row of digit images over a progress
 * bar, and turns the beats the user counted into beats per minute. The time buttons call
 * selectTime, which sets seconds and initialSeconds, clears the calculator fields and shows the
 * matching multiplier. Start calls startTimer, which hands this dialog to two java.util.Timer
 * tasks and prepares progress and progressIncrement for them. Reset cancels both timers and
 * reapplies initialSeconds. Calculate writes the scaled count into resultField, and Apply & Close
 * passes it to the ResultCallback and disposes the dialog. selectTime ignores calls while either
 * timer reference is non-null, so cancelTimers has to run before the time can change.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * Utility class used to calculate and display the user's heart rate.
 *
 * This class creates a dialog with a timer and a simple calculator to
 * help the user count beats in a specific period of time then calculate the
 * beats per minute.
 */
public final class HeartRateDialog extends JDialog
{
    private JButton applyButton;
    private JPanel calculatePanel;
    private JPanel calcInstructionPanel;
    private JButton calculateButton;
    private JLabel descriptionLabel;
    private JPanel descriptionPanel;
    private JPanel contentPanel;
    private JPanel mainPanel;
    /**
     * Not private, unlike most widgets here; calculate writes the beats-per-minute value into it
     * and applyAndClose reads it back.
     */
    JTextField resultField;
    private JPanel spacerPanel;
    private JLabel calcInstructionLabel;
    private JLabel multiplierLabel;
    private JLabel beatsLabel;
    /**
     * Holds the counted beats; calculate parses it and accepts only values from 1 to 500.
     */
    JTextField beatsField;
    private JPanel progressPanel;
    private JPanel selectTimePanel;
    private JButton fifteenSecButton;
    private JButton oneMinButton;
    private JButton twoMinButton;
    private JButton thirtySecButton;
    private JPanel buttonPanel;
    private JPanel timerPanel;
    private JPanel digitPanel;
    private JButton resetButton;
    private JPanel separatorPanel;
    private JButton startButton;
    private JButton stopButton;
    //  constants
    private final int digitWidth = 75;
    /**
     * Together with digitWidth, sizes each digit label and centres it vertically in updateDisplay.
     */
    private final int digitHeight = 125;
    /**
     * The four selectable durations in seconds; selectTime compares seconds against them to pick
     * the multiplier text.
     */
    private final int fifteenSeconds = 15;
    private final int thirtySeconds = 30;
    private final int sixtySeconds = 60;
    private final int twoMinutes = 120;
    /**
     * Width in pixels that startTimer spreads over the countdown's tenth-of-a-second ticks, so 375
     * pixels over 60 seconds gives 0.625 pixels per tick.
     */
    private final int progressBarWidth = 375;
    private final int progressBarHeight = 14;
    /**
     * Display text for the multiplier, each equal to 60 divided by a duration: 15 seconds gives 4,
     * 30 gives 2, 60 gives 1, 120 gives 1/2.
     */
    private final String fourMultiplier = "4";
    private final String twoMultiplier = "2";
    private final String oneMultiplier = "1";
    private final String halfMultiplier = "1/2";
    //  other fields
    MainWindow2 mainFrame = null;                   //  reference to the application frame
    /**
     * May be null; the constructor then disables Apply & Close, because applyAndClose calls this
     * reference without a null check.
     */
    ResultCallback resultListener = null;   //  result listener
    private NumberUtil utils = null;                             //  utility functions
    /**
     * Index 0 to 9 holds the digit images and index 10 the colon, the same codes updateDisplay
     * derives from each character.
     */
    private ImageIcon[] digitIcons;         //  array of digit icons
    ProgressBarPanel progressBar = null;   //  progress
    /**
     * Both timers are non-null only between startTimer and cancelTimers; selectTime and startTimer
     * treat a non-null reference as a running countdown.
     */
    Timer countdownTimer = null;                //  timer used for normal countdown
    Timer progressTimer = null;                 //  timer used to animate progress bar
    /**
     * seconds is the value updateDisplay renders.
     */
    int seconds;                            //  countdown counter field
    /**
     * Kept apart from seconds so resetTimer can restore the selected duration and calculate can
     * scale by it.
     */
    int initialSeconds;                     //  countdown counter initial value
    /**
     * Reset to 0.0 by startTimer at the start of each countdown.
     */
    double progress;                          //  progress tracking
    /**
     * Pixels per 100 ms tick, computed by startTimer from the bar width and the duration.
     */
    double progressIncrement;                 //  progress increment

    /**
     * Class constructor.
     *
     * This method creates a new HeartRateDialog instance and sets the fields
     * used by the class.
     *
     * @param owner Reference to the MainWindow instance that is this object's
     *              owner.
     * @param modal whether this dialog is modal or not
     * @param resultListener Reference to the instance implementing the ResultCallback
     *         interface that will process the result if accepted by the user.
     */
    public HeartRateDialog(MainWindow2 owner, boolean modal, ResultCallback resultListener)
    {
        // owner.frameRef is passed as the Swing owner window, so the dialog belongs to the
        // application frame and modality applies to it.
        super(owner.frameRef, modal);
        // An alias of this that is handed to each listener, so button and focus events call back
        // into this instance.
        HeartRateDialog dialog = this;

        this.mainFrame = owner;
        this.resultListener = resultListener;
        utils = new NumberUtil();

        // Every widget is created first; the section below then configures and nests them from top
        // to bottom in the order they appear.
        contentPanel = new JPanel();
        mainPanel = new JPanel();
        descriptionPanel = new JPanel();
        descriptionLabel = new JLabel();
        timerPanel = new JPanel();
        digitPanel = new JPanel();
        separatorPanel = new JPanel();
        progressPanel = new JPanel();
        selectTimePanel = new JPanel();
        fifteenSecButton = new JButton();
        thirtySecButton = new JButton();
        oneMinButton = new JButton();
        twoMinButton = new JButton();
        buttonPanel = new JPanel();
        resetButton = new JButton();
        startButton = new JButton();
        stopButton = new JButton();
        spacerPanel = new JPanel();
        calcInstructionPanel = new JPanel();
        calcInstructionLabel = new JLabel();
        calculatePanel = new JPanel();
        beatsLabel = new JLabel();
        beatsField = new JTextField();
        multiplierLabel = new JLabel();
        calculateButton = new JButton();
        resultField = new JTextField();
        applyButton = new JButton();

        // Closing the window disposes the dialog instead of only hiding it.
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.setTitle("Heart Rate Timer and Calculator");
        // These fixed blue backgrounds apply only until the theme colours are set after pack.
        dialog.setBackground(new Color(143, 186, 228));
        dialog.setFont(new java.awt.Font("Dialog", 0, 10));
        contentPanel.setBackground(new Color(143, 186, 228));
        contentPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        // Minimum, maximum and preferred size are all set to the same value so the layouts keep
        // each panel at a fixed size.
        contentPanel.setMaximumSize(new Dimension(340, 400));
        contentPanel.setMinimumSize(new Dimension(340, 400));
        contentPanel.setPreferredSize(new Dimension(340, 400));
        mainPanel.setBackground(new Color(143, 186, 228));
        mainPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        mainPanel.setMaximumSize(new Dimension(400, 550));
        mainPanel.setMinimumSize(new Dimension(400, 550));
        mainPanel.setPreferredSize(new Dimension(400, 525));
        // Stacks six sections vertically: description, timer, time selection, control buttons,
        // instructions and the calculator row.
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        descriptionPanel.setBackground(new Color(143, 186, 228));
        descriptionPanel.setBorder(BorderFactory.createTitledBorder(null, "Description:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Lucida Grande", 1, 11)));
        descriptionPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        descriptionPanel.setMaximumSize(new Dimension(500, 170));
        descriptionPanel.setMinimumSize(new Dimension(500, 170));
        descriptionPanel.setPreferredSize(new Dimension(500, 170));
        descriptionPanel.setLayout(new BorderLayout());
        descriptionLabel.setBackground(new Color(143, 186, 228));
        descriptionLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
        // HTML in the label lets the long text wrap and allows bold button names.
        descriptionLabel.setText("<html><body>Use this tool to help determine your heart rate.&nbsp; Heart rate is the rate at which your heart beats (contracts).&nbsp; It is usually expressed as \"beats per minute\" (BPM) and can be used to evaluate health and fitness level.\n<br><br>Select a time using the buttons below, click <b>Start</b>, then count your pulse rate (heart beats) until the timer reaches zero.&nbsp; If you select a time other than one minute, use the section below to calculate total beats per minute.&nbsp; At rest, \nthe average adult's heart rate is about 70 BPM in men and 75 BPM in women.&nbsp; Athlete's usually have a much lower heart rate.</body></html>");
        descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        descriptionLabel.setMaximumSize(new Dimension(500, 170));
        descriptionLabel.setMinimumSize(new Dimension(500, 170));
        descriptionLabel.setPreferredSize(new Dimension(500, 170));
        descriptionPanel.add(descriptionLabel, BorderLayout.CENTER);
        mainPanel.add(descriptionPanel);
        timerPanel.setBackground(new Color(143, 186, 228));
        timerPanel.setBorder(BorderFactory.createTitledBorder(null, "Timer:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Lucida Grande", 1, 11)));
        timerPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        timerPanel.setMaximumSize(new Dimension(500, 185));
        timerPanel.setMinimumSize(new Dimension(500, 185));
        timerPanel.setPreferredSize(new Dimension(500, 185));
        // Stacks the digit row, a small separator and the progress bar vertically inside the
        // titled border.
        timerPanel.setLayout(new BoxLayout(timerPanel, BoxLayout.Y_AXIS));
        digitPanel.setBackground(Color.lightGray);
        digitPanel.setMaximumSize(new Dimension(375, 125));
        digitPanel.setMinimumSize(new Dimension(375, 125));
        digitPanel.setPreferredSize(new Dimension(375, 125));
        // FlowLayout with zero gaps places the digit labels edge to edge and centred, and it sets
        // their positions itself whenever the panel is laid out.
        digitPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        timerPanel.add(digitPanel);
        separatorPanel.setBackground(new Color(143, 186, 228));
        // A maximum of 10 by 10 gives a short gap between the digit row and the progress bar.
        separatorPanel.setMaximumSize(new Dimension(10, 10));
        timerPanel.add(separatorPanel);
        progressPanel.setBackground(new Color(143, 186, 228));
        progressPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        progressPanel.setMaximumSize(new Dimension(375, 15));
        progressPanel.setMinimumSize(new Dimension(375, 15));
        progressPanel.setPreferredSize(new Dimension(375, 15));
        // Centred FlowLayout so the progress bar added at the end of the constructor sits in the
        // middle at its preferred size.
        progressPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        timerPanel.add(progressPanel);
        mainPanel.add(timerPanel);
        selectTimePanel.setBackground(new Color(143, 186, 228));
        selectTimePanel.setBorder(BorderFactory.createTitledBorder(null, "Select Time:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Lucida Grande", 1, 11)));
        selectTimePanel.setFont(new java.awt.Font("Dialog", 0, 11));
        selectTimePanel.setMaximumSize(new Dimension(500, 55));
        selectTimePanel.setMinimumSize(new Dimension(500, 55));
        selectTimePanel.setPreferredSize(new Dimension(500, 55));
        // The four duration buttons sit left-aligned with 5-pixel gaps.
        selectTimePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        fifteenSecButton.setBackground(new Color(143, 186, 228));
        fifteenSecButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        fifteenSecButton.setHorizontalTextPosition(SwingConstants.CENTER);
        fifteenSecButton.setLabel("15 Sec.");
        fifteenSecButton.setMaximumSize(new Dimension(90, 29));
        fifteenSecButton.setMinimumSize(new Dimension(90, 29));
        fifteenSecButton.setPreferredSize(new Dimension(90, 29));
        // Each duration button has its own listener class; this one calls selectTime(15).
        fifteenSecButton.addActionListener(new FifteenSecondActionListener(dialog));
        selectTimePanel.add(fifteenSecButton);
        thirtySecButton.setBackground(new Color(143, 186, 228));
        thirtySecButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        thirtySecButton.setHorizontalTextPosition(SwingConstants.CENTER);
        thirtySecButton.setLabel("30 Sec.");
        thirtySecButton.setMaximumSize(new Dimension(90, 29));
        thirtySecButton.setMinimumSize(new Dimension(90, 29));
        thirtySecButton.setPreferredSize(new Dimension(90, 29));
        thirtySecButton.addActionListener(new HeartRateThirtySecondActionListener(dialog));
        selectTimePanel.add(thirtySecButton);
        oneMinButton.setBackground(new Color(143, 186, 228));
        oneMinButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        oneMinButton.setHorizontalTextPosition(SwingConstants.CENTER);
        oneMinButton.setLabel("1 Min.");
        oneMinButton.setMaximumSize(new Dimension(90, 29));
        oneMinButton.setMinimumSize(new Dimension(90, 29));
        oneMinButton.setPreferredSize(new Dimension(90, 29));
        oneMinButton.addActionListener(new HeartRateOneMinuteActionListener(dialog));
        selectTimePanel.add(oneMinButton);
        twoMinButton.setBackground(new Color(143, 186, 228));
        twoMinButton.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        twoMinButton.setHorizontalTextPosition(SwingConstants.CENTER);
        twoMinButton.setLabel("2 Min.");
        twoMinButton.setMaximumSize(new Dimension(90, 29));
        twoMinButton.setMinimumSize(new Dimension(90, 29));
        twoMinButton.setPreferredSize(new Dimension(90, 29));
        twoMinButton.addActionListener(new HeartRateTwoMinuteActionListener(dialog));
        selectTimePanel.add(twoMinButton);
        mainPanel.add(selectTimePanel);
        buttonPanel.setBackground(new Color(143, 186, 228));
        buttonPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        buttonPanel.setMaximumSize(new Dimension(500, 45));
        buttonPanel.setMinimumSize(new Dimension(500, 45));
        buttonPanel.setPreferredSize(new Dimension(500, 45));
        // Reset, Start and Stop line up against the right edge.
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        resetButton.setBackground(new Color(143, 186, 228));
        resetButton.setText("Reset");
        resetButton.setHorizontalTextPosition(SwingConstants.CENTER);
        resetButton.setMaximumSize(new Dimension(80, 29));
        resetButton.setMinimumSize(new Dimension(80, 29));
        resetButton.setPreferredSize(new Dimension(80, 29));
        resetButton.addActionListener(new HeartRateResetTimerActionListener(dialog));
        buttonPanel.add(resetButton);
        startButton.setBackground(new Color(143, 186, 228));
        startButton.setText("Start");
        startButton.setHorizontalTextPosition(SwingConstants.CENTER);
        startButton.setMaximumSize(new Dimension(80, 29));
        startButton.setMinimumSize(new Dimension(80, 29));
        startButton.setPreferredSize(new Dimension(80, 29));
        startButton.addActionListener(new HeartRateStartTimerActionListener(dialog));
        buttonPanel.add(startButton);
        stopButton.setBackground(new Color(143, 186, 228));
        stopButton.setText("Stop");
        stopButton.setHorizontalTextPosition(SwingConstants.CENTER);
        stopButton.setMaximumSize(new Dimension(80, 29));
        stopButton.setMinimumSize(new Dimension(80, 29));
        stopButton.setPreferredSize(new Dimension(80, 29));
        stopButton.addActionListener(new DirectActionListener(dialog));
        buttonPanel.add(stopButton);
        spacerPanel.setBackground(new Color(143, 186, 228));
        spacerPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        // A 2-by-2 panel after Stop keeps the last button slightly off the right edge.
        spacerPanel.setMaximumSize(new Dimension(2, 2));
        spacerPanel.setMinimumSize(new Dimension(2, 2));
        spacerPanel.setPreferredSize(new Dimension(2, 2));
        buttonPanel.add(spacerPanel);
        mainPanel.add(buttonPanel);
        calcInstructionPanel.setBackground(new Color(143, 186, 228));
        calcInstructionPanel.setFont(new java.awt.Font("Dialog", 0, 11));
        calcInstructionPanel.setMaximumSize(new Dimension(500, 40));
        // BorderLayout CENTER lets the instruction label take the full width of the panel.
        calcInstructionPanel.setLayout(new BorderLayout());
        calcInstructionLabel.setBackground(new Color(143, 186, 228));
        calcInstructionLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        calcInstructionLabel.setHorizontalAlignment(SwingConstants.LEFT);
        calcInstructionLabel.setText("<html><body>Enter the number of heart beats you counted then select <b>Calculate</b> to determine your heart rate per minute.</body></html>");
        calcInstructionLabel.setVerticalAlignment(SwingConstants.TOP);
        calcInstructionLabel.setMaximumSize(new Dimension(500, 35));
        calcInstructionLabel.setMinimumSize(new Dimension(500, 35));
        calcInstructionLabel.setPreferredSize(new Dimension(500, 35));
        calcInstructionPanel.add(calcInstructionLabel, BorderLayout.CENTER);
        mainPanel.add(calcInstructionPanel);
        calculatePanel.setBackground(new Color(143, 186, 228));
        calculatePanel.setFont(new java.awt.Font("Dialog", 0, 11));
        calculatePanel.setMaximumSize(new Dimension(420, 39));
        // Beats field, multiplier label, Calculate button, result field and Apply & Close sit left
        // to right on one row.
        calculatePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
        beatsLabel.setBackground(new Color(143, 186, 228));
        beatsLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        beatsLabel.setText("Beats:");
        beatsLabel.setMaximumSize(new Dimension(35, 16));
        beatsLabel.setMinimumSize(new Dimension(35, 16));
        beatsLabel.setPreferredSize(new Dimension(35, 16));
        calculatePanel.add(beatsLabel);
        beatsField.setDocument(new NumericInputDocument("NUMBER", false, true, 3));
        beatsField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        // Built with 1 and 500, the same bounds calculate checks before computing.
        beatsField.setInputVerifier(new IntegerRangeVerifier(1, 500, 3, false));
        beatsField.setMaximumSize(new Dimension(40, 21));
        beatsField.setMinimumSize(new Dimension(40, 21));
        beatsField.setPreferredSize(new Dimension(40, 21));
        beatsField.addFocusListener(new FocusForwardingAdapter(dialog));
        calculatePanel.add(beatsField);
        multiplierLabel.setBackground(new Color(143, 186, 228));
        multiplierLabel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        multiplierLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Starts as "X  1  =", which matches the 60-second default set near the end of the
        // constructor.
        multiplierLabel.setText("X  1  =");
        multiplierLabel.setMaximumSize(new Dimension(45, 16));
        multiplierLabel.setMinimumSize(new Dimension(45, 16));
        multiplierLabel.setPreferredSize(new Dimension(45, 16));
        calculatePanel.add(multiplierLabel);
        calculateButton.setBackground(new Color(143, 186, 228));
        calculateButton.setText("Calculate");
        calculateButton.setHorizontalTextPosition(SwingConstants.CENTER);
        calculateButton.setMaximumSize(new Dimension(105, 29));
        calculateButton.setMinimumSize(new Dimension(105, 29));
        calculateButton.setPreferredSize(new Dimension(105, 29));
        calculateButton.addActionListener(new HeartRateCalculateActionListener(dialog));
        calculatePanel.add(calculateButton);
        resultField.setDocument(new NumericInputDocument("NUMBER", false, true, 3));
        resultField.setFont(new java.awt.Font("Lucida Grande", 0, 11));
        resultField.setInputVerifier(new IntegerRangeVerifier(1, 500, 3, false));
        resultField.setMaximumSize(new Dimension(40, 21));
        resultField.setMinimumSize(new Dimension(40, 21));
        resultField.setPreferredSize(new Dimension(40, 21));
        // Selects the whole result text on focus gain and clears the selection on focus loss.
        resultField.addFocusListener(new ResultFieldFocusListener(dialog));
        calculatePanel.add(resultField);
        applyButton.setBackground(new Color(143, 186, 228));
        applyButton.setText("Apply & Close");
        applyButton.setHorizontalTextPosition(SwingConstants.CENTER);
        applyButton.setMaximumSize(new Dimension(135, 29));
        applyButton.setMinimumSize(new Dimension(135, 29));
        applyButton.setPreferredSize(new Dimension(135, 29));
        applyButton.addActionListener(new HeartRateApplyActionListener(dialog));
        calculatePanel.add(applyButton);
        mainPanel.add(calculatePanel);
        contentPanel.add(mainPanel);
        dialog.getContentPane().add(contentPanel, BorderLayout.CENTER);
        // pack runs before theming and before setBounds, so the final window size is the fixed 438
        // by 595 set below, not the packed size.
        dialog.pack();

        //  theme components
        ColorTheme theme = mainFrame.colorTheme;

        // Only backgrounds are themed: panels, labels and the dialog take theme.background and
        // buttons take theme.buttonBackground, while the two text fields and the light grey digit
        // panel keep their colours.
        Color back = theme.background;
        Color buttonBack = theme.buttonBackground;

        dialog.setBackground(back);
        contentPanel.setBackground(back);
        mainPanel.setBackground(back);
        descriptionPanel.setBackground(back);
        descriptionLabel.setBackground(back);
        timerPanel.setBackground(back);
        separatorPanel.setBackground(back);
        progressPanel.setBackground(back);
        selectTimePanel.setBackground(back);
        fifteenSecButton.setBackground(buttonBack);
        thirtySecButton.setBackground(buttonBack);
        oneMinButton.setBackground(buttonBack);
        twoMinButton.setBackground(buttonBack);
        buttonPanel.setBackground(back);
        resetButton.setBackground(buttonBack);
        startButton.setBackground(buttonBack);
        stopButton.setBackground(buttonBack);
        spacerPanel.setBackground(back);
        calcInstructionPanel.setBackground(back);
        calcInstructionLabel.setBackground(back);
        calculatePanel.setBackground(back);
        beatsLabel.setBackground(back);
        multiplierLabel.setBackground(back);
        calculateButton.setBackground(buttonBack);
        applyButton.setBackground(buttonBack);

        // Centres the dialog on the owner, for example owner x 100 and width 800 gives x = 100 +
        // 400 - 219 = 281.
        Rectangle b = owner.getBounds();
        int w = 438, h = 595;

        setBounds(b.x + b.width / 2 - w / 2, b.y + b.height / 2 - h / 2, w, h);

        // Apply & Close works only with a listener, since applyAndClose calls it unguarded.
        applyButton.setEnabled(resultListener != null);
        beatsField.setText("");
        resultField.setText("");
        // Defaults to 60 seconds to match the "X  1  =" label; initialSeconds must equal seconds
        // so that reset and calculate agree.
        seconds = sixtySeconds;
        initialSeconds = seconds;
        // Icons have to be loaded before updateDisplay, which indexes digitIcons.
        loadDigitIcons();
        updateDisplay();
        // selectTime calls progressBar.reset, so the bar has to exist before any time button can
        // be used.
        progressBar = new ProgressBarPanel();
        progressBar.setBounds(0, 0, progressBarWidth, progressBarHeight);
        // progressPanel uses FlowLayout, so the preferred size decides the bar's on-screen size
        // rather than the bounds set above.
        progressBar.setPreferredSize(new Dimension(progressBarWidth, progressBarHeight));
        progressBar.reset();
        progressPanel.add(progressBar);
    }

    /**
     * Cancel any active timers.
     *
     * This method is used to cancel any active timers.  This is used when the
     * timer display is stopped by clicking the "Stop" button or by selecting a
     * different time.
     */
    final void cancelTimers()
    {
        // Each timer is cancelled and nulled on its own; nulling matters because selectTime and
        // startTimer read a non-null reference as a running countdown.
        if (countdownTimer != null)
        {
            // Timer.cancel discards scheduled runs but does not interrupt a task that is already
            // executing.
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (progressTimer != null)
        {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * Set the time selection.
     *
     * This method is used to set how long the heart rate countdown timer will
     * run.
     *
     * @param value The length of time to count down.  This can be 15, 30, 60,
     *              or 120 seconds.
     */
    final void selectTime(int value)
    {
        //  exit immediately if a timer is running
        if (countdownTimer != null || progressTimer != null)
        {
            // A running countdown cannot be retimed; resetTimer relies on cancelTimers nulling
            // both timers before it calls back into this method.
            return;
        }

        //  clear the calculator panel fields
        beatsField.setText("");
        // Both fields are cleared because a result computed for the old duration would no longer
        // match the new multiplier.
        resultField.setText("");

        //  get the selection
        seconds = value;
        // initialSeconds records the choice for resetTimer and calculate.
        initialSeconds = seconds;

        //  update the display and reset the progress bar
        updateDisplay();
        // Empties the bar so it matches a countdown that has not started.
        progressBar.reset();

        //  update the multiplier
        String multText = "X  ";
        // The default of 1 covers 60 seconds and any value that matches none of the branches
        // below.
        String multValue = oneMultiplier;

        // For example 15 seconds produces "X  4  =", which matches calculate multiplying by 60 /
        // 15 = 4.
        if (seconds == fifteenSeconds)
        {
            multValue = fourMultiplier;
        }
        else
        {
            if (seconds == thirtySeconds)
            {
                multValue = twoMultiplier;
            }
            else
            {
                if (seconds == twoMinutes)
                {
                    // For 120 seconds calculate multiplies by 0.5, so 150 beats become 75.
                    multValue = halfMultiplier;
                }
            }
        }

        // The text is assembled as prefix, value and suffix, giving for example "X  1/2  =".
        multText += multValue;
        multText += "  =";
        multiplierLabel.setText(multText);
    }

    /**
     * Update the timer display.
     *
     * This method is used to update the timer display.  It is called during
     * countdown so the display can be updated as time expires.
     */
    final void updateDisplay()
    {
        //  height of the digit panel, used to position the digit labels
        int panelHeight = digitPanel.getHeight();

        //  build the time string with padded zeroes
        int hours = seconds / 3600;
        // Splits seconds into hours, minutes and remaining seconds; 90 gives 0 hours, 1 minute and
        // 30 seconds, shown as 01:30.
        int minutes = (seconds - (hours * 3600)) / 60;
        int remainingSeconds = seconds - (hours * 3600) - (minutes * 60);

        String minutesString = "00" + String.valueOf(minutes);
        // Adding two zeros in front and keeping the last two characters pads to width two: 5
        // becomes "005" and then "05". A value of 100 or more would keep only its last two digits.
        minutesString = minutesString.substring(minutesString.length() - 2);

        String secondsString = "00" + String.valueOf(remainingSeconds);
        secondsString = secondsString.substring(secondsString.length() - 2);

        // Always five characters in MM:SS form, so five labels are added; hours are not shown.
        String timeString = minutesString + ":" + secondsString;

        //  show the time as a row of digit labels
        if (timeString != null)
        {
            //  clear the digit panel
            digitPanel.removeAll();

            //  get the number of characters
            int charCount = timeString.length();

            // Each character becomes one label, in order; "01:30" adds the icons at indexes 0, 1,
            // 10, 3 and 0.
            for (int index = 0; index < charCount; index++)
            {
                //  get the current digit
                int digitValue = -1;
                char currentChar = timeString.charAt(index);

                // Any character other than a digit or ':' leaves digitValue at -1 and adds no
                // label.
                switch (currentChar)
                {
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
                        // Converts the single digit character to its value, so '7' selects icon 7.
                        digitValue = Integer.parseInt(String.valueOf(timeString.charAt(index)));
                        break;

                    case ':':
                        // The colon maps to index 10, the last slot of digitIcons.
                        digitValue = 10;
                        break;
                }

                //  the digit value is the index in the digit icons array
                if (digitValue >= 0)
                {
                    //  create a label and set the icon
                    JLabel digitLabel = new JLabel(digitIcons[digitValue]);

                    //  add the label to the digit panel and set its bounds
                    digitPanel.add(digitLabel);
                    // Places labels by index, right to left, and centred vertically; with
                    // panelHeight 125, y is 0 and the first of five labels gets x = 75 * 5 = 375.
                    digitLabel.setBounds(digitWidth * (charCount - index), (panelHeight / 2) - (digitHeight / 2), digitWidth, digitHeight);
                }
            }

            // validate lays out the labels that were just added, and repaint redraws the panel so
            // the labels removed by removeAll no longer show.
            digitPanel.validate();
            digitPanel.repaint();
        }
    }

    /**
     * Method used to load digit images.
     *
     * This method loads the images representing each digit.  The digits are
     * stored in the "images/timer/" directory as PNG images.  The name of each
     * digit and a ":" are as follows:
     *
     * <li>0: largeZeroDigit.png</li>
     * <li>1: largeOneDigit.png</li>
     * <li>2: largeTwoDigit.png</li>
     * <li>3: largeThreeDigit.png</li>
     * <li>4: largeFourDigit.png</li>
     * <li>5: largeFiveDigit.png</li>
     * <li>6: largeSixDigit.png</li>
     * <li>7: largeSevenDigit.png</li>
     * <li>8: largeEightDigit.png</li>
     * <li>9: largeNineDigit.png</li>
     * <li>:: largeColonChar.png</li>
     */
    private void loadDigitIcons()
    {
        //  create the file name array
        final String[] digitNames =
        {
            "largeZeroDigit.png",
            "largeOneDigit.png",
            "largeTwoDigit.png",
            "largeThreeDigit.png",
            "largeFourDigit.png",
            "largeFiveDigit.png",
            "largeSixDigit.png",
            "largeSevenDigit.png",
            "largeEightDigit.png",
            "largeNineDigit.png",
            "largeColonChar.png"
        };
        // Every file name is resolved against the application's base URL plus the images/timer/
        // folder.
        final String filePath = MainWindow2.getBaseUrl() + "images/timer/";
        // Eleven slots: ten digits and the colon, in the same order as digitNames.
        int arrayLength = 11;
        digitIcons = new ImageIcon[arrayLength];

        for (int index = 0; index < arrayLength; index++)
        {
            try
            {
                // Only URL syntax errors are caught, and they leave that slot null; ImageIcon
                // loads from the URL when constructed, and an image that cannot be read gives an
                // icon with no image rather than an exception.
                digitIcons[index] = new ImageIcon(new URL(filePath.concat(digitNames[index])));
            }
            catch (MalformedURLException noSuchFileException)
            {
            }
        }
    }

    /**
     * Stop any running countdown and restore the last selected time.
     */
    final void resetTimer()
    {
        // This has to come first: selectTime returns at once while any timer is non-null, so
        // without it the reset would do nothing.
        cancelTimers();
        // Reapplying initialSeconds restores the full duration, clears both fields and empties the
        // progress bar.
        selectTime(initialSeconds);
    }

    /**
     * Start the countdown and progress bar timers if they are not running.
     */
    final void startTimer()
    {
        // Within this class both timers are created and cancelled together, so checking
        // countdownTimer alone stops a second Start from doubling the tasks.
        if (countdownTimer == null)
        {
            countdownTimer = new Timer();
            progressTimer = new Timer();
            // Together with the increment computed next, this sets up the state the progress task
            // is given through this dialog.
            progress = 0.0;
            //  the progress bar is advanced every tenth of a second
            progressIncrement = progressBarWidth / (seconds * 10.0);
            // The countdown task first runs after one second and then every second, while the
            // progress task runs at once and then every 100 ms; 30 seconds gives 300 ticks of 1.25
            // pixels, filling 375 pixels.
            countdownTimer.scheduleAtFixedRate(new CountdownTimerTask(this), 1000L, 1000L);
            progressTimer.scheduleAtFixedRate(new ProgressTimerTask(this), 0L, 100L);
        }
    }

    /**
     * Select the whole text of the text field that gained focus.
     */
    static void selectAllText(FocusEvent e)
    {
        ((JTextField)(e.getComponent())).selectAll();
    }

    /**
     * Clear the selection of the text field that lost focus.
     */
    static void clearSelection(FocusEvent e)
    {
        ((JTextField)(e.getComponent())).select(0, 0);
    }

    /**
     * Calculate the beats per minute from the counted beats and the selected
     * time, or show a message if the beat count is out of range.
     */
    final void calculate()
    {
        // Only the 1 to 500 check below decides whether a result is computed; any other parsed
        // value leads to the message dialog.
        int beats = NumberUtil.parseIntOrZero(beatsField.getText());

        if (beats > 0 && beats <= 500)
        {
            // Scales the count to one minute and truncates: 23 beats over 15 seconds gives 92, and
            // 37 beats over 120 seconds gives 18.5, cast to 18.
            int beatsPerMinute = (int) (beats * (60.0 / initialSeconds));
            // zeroPad is called with width argument 3 to format the value for the result field.
            resultField.setText(NumberUtil.zeroPad(beatsPerMinute, 3));
            // Returning here skips the error message below.
            return;
        }

        // A non-modal message owned by mainFrame; the beats and result fields are left as they
        // were.
        new ConfirmationDialog(mainFrame, "Message", false,
                "<html><b>Cannot perform calculation.&nbsp; Value for number of heart beats is out of range.</b></html>")
                .setVisible(true);
    }

    /**
     * Pass the calculated heart rate to the result listener and close the
     * dialog.
     */
    final void applyAndClose()
    {
        // Parses the result text and reformats it with formatDecimals and 2 as the precision
        // argument, so the listener receives a string rather than a number.
        String value = NumberUtil.formatDecimals(NumberUtil.parseDoubleOrZero(resultField.getText()), 2);
        // Reached only through Apply & Close, which the constructor enables only when
        // resultListener is non-null.
        resultListener.setRestingHeartRate(value);
        setVisible(false);
        // Hides and then disposes the dialog, releasing its window resources.
        dispose();
    }
}
