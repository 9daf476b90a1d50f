/*
 * Shows one month as a six-by-seven grid of day cells under a row of weekday headings. Each cell
 * holds a day-number label and a read-only text area listing one journal field's values for that
 * day. The constructor lays out the headings and takes its colors from the logbook's color theme.
 * It then builds all 42 cells once in buildCells and fills them in refreshCells. applyFilter swaps
 * the date, coloring and field, then refills the same cells. refreshCells colors each day from the
 * journal's record type, formats the field values and attaches fresh mouse listeners to in-month
 * days. A click then reaches onDayClicked, which asks for confirmation and pastes that date into
 * the journal.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseListener;
import java.util.Hashtable;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public final class MonthCalendarPanel extends JPanel
{
  private JPanel dayHeaderRow;
  private JPanel cellGrid;
  private JLabel sunLabel;
  private JLabel monLabel;
  private JLabel tueLabel;
  private JLabel wedLabel;
  private JLabel thrLabel;
  private JLabel friLabel;
  private JLabel satLabel;
  /**
   * Six rows of seven cells. For example, a start index of 6 plus 31 days gives an end index of
   * 37, which is still within 42.
   */
  private final int CELL_COUNT = 42;
  private MainWindow2 logbook = null;
  private Database dataSource = null;
  private DateTimeUtil dateUtil = null;

  private CalendarDate currentDate = null;
  private CalendarDate todayDate = null;
  private String filterKey = null;
  private String fieldName = null;

  /**
   * Parallel arrays of CELL_COUNT entries filled by buildCells: index i refers to the same grid
   * cell in all three.
   */
  private JLabel[] dayLabels = null;
  private JPanel[] cellHeaders = null;
  private JTextArea[] cellTexts = null;

  /**
   * Maps stored short codes to display names when a field value matches a key. Both a single space
   * and the empty string map to N/A.
   */
  private Hashtable codeNames = null;

  private boolean colorEnabled = true;
  private ColorTheme theme = null;

  /**
   * Package-visible so that both cell mouse listeners can draw the hover border in the theme's
   * color.
   */
  Color borderColor = null;
  /**
   * Reset on every refresh, whereas todayHighlighted carries over between refreshes. This lets a
   * refresh that no longer shows today restore the weekday heading's color.
   */
  private boolean todayFound = false;
  private boolean todayHighlighted = false;
  /**
   * Headings indexed 0 for SUN through 6 for SAT, looked up with todayDate.weekday - 1 in
   * refreshCells.
   */
  private JLabel[] dayLabelsByWeekday;

  public MonthCalendarPanel( MainWindow2 logbook,
      Database dataSource, boolean colorEnabled,
      CalendarDate date, String filterKey, String fieldName )
  {
    this.logbook = logbook;
    this.dataSource = dataSource;
    this.colorEnabled = colorEnabled;
    this.currentDate = date;
    this.filterKey = filterKey;
    this.fieldName = fieldName;
    this.dateUtil = new DateTimeUtil();
    // Used in refreshCells only after the Time/Pace, equipment and route cases have been ruled
    // out. For example, a stored "PS" displays as "Partly Sunny".
    codeNames = new Hashtable();
    codeNames.put( "E", "Easy" );
    codeNames.put( "M", "Moderate" );
    codeNames.put( "H", "Hard" );
    codeNames.put( "G", "Good" );
    codeNames.put( "V", "Excellent" );
    codeNames.put( "P", "Poor" );
    codeNames.put( "N", "No" );
    codeNames.put( "Y", "Yes" );
    codeNames.put( "S", "Sunny" );
    codeNames.put( "PS", "Partly Sunny" );
    codeNames.put( "C", "Cloudy" );
    codeNames.put( "R", "Rain" );
    codeNames.put( "SN", "Snow" );
    codeNames.put( "WCA", "Calm" );
    codeNames.put( "WLA", "Light Air" );
    codeNames.put( "WLB", "Light Breeze" );
    codeNames.put( "WGB", "Gentle Breeze" );
    codeNames.put( "WMB", "Mod. Breeze" );
    codeNames.put( "WFB", "Fresh Breeze" );
    codeNames.put( "WSB", "Strong Breeze" );
    codeNames.put( "WNG", "Near Gale" );
    codeNames.put( " ", "N/A" );
    codeNames.put( "", "N/A" );

    this.dayHeaderRow = new JPanel();
    this.sunLabel = new JLabel();
    this.monLabel = new JLabel();
    this.tueLabel = new JLabel();
    this.wedLabel = new JLabel();
    this.thrLabel = new JLabel();
    this.friLabel = new JLabel();
    this.satLabel = new JLabel();
    this.cellGrid = new JPanel();

    this.setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
    // These starting colors are overwritten further down by the theme's colors for this panel, the
    // grid, the heading row and the labels.
    this.setBackground( new Color( 143, 186, 228 ) );
    this.setFont( new java.awt.Font( "Dialog", 0, 11 ) );
    this.setMinimumSize( new Dimension( 140, 125 ) );
    this.setPreferredSize( new Dimension( 636, 455 ) );

    // One row of seven headings with 2-pixel horizontal gaps. The 21-pixel height limits keep the
    // vertical BoxLayout from stretching the row.
    this.dayHeaderRow.setLayout( new GridLayout( 1, 7, 2, 0 ) );
    this.dayHeaderRow.setBackground( new Color( 198, 226, 255 ) );
    this.dayHeaderRow.setFont( new java.awt.Font( "Dialog", 0, 11 ) );
    this.dayHeaderRow.setMaximumSize( new Dimension( 32767, 21 ) );
    this.dayHeaderRow.setMinimumSize( new Dimension( 10, 21 ) );
    this.dayHeaderRow.setPreferredSize( new Dimension( 32767, 21 ) );
    this.sunLabel.setBackground( new Color( 204, 255, 255 ) );
    this.sunLabel.setFont( new java.awt.Font( "Dialog", 0, 10 ) );
    this.sunLabel.setHorizontalAlignment( SwingConstants.CENTER );
    this.sunLabel.setText( "SUN" );
    this.dayHeaderRow.add( this.sunLabel );
    this.monLabel.setBackground( new Color( 204, 255, 255 ) );
    this.monLabel.setFont( new java.awt.Font( "Dialog", 0, 10 ) );
    this.monLabel.setHorizontalAlignment( SwingConstants.CENTER );
    this.monLabel.setText( "MON" );
    this.dayHeaderRow.add( this.monLabel );
    this.tueLabel.setBackground( new Color( 204, 255, 255 ) );
    this.tueLabel.setFont( new java.awt.Font( "Dialog", 0, 10 ) );
    this.tueLabel.setHorizontalAlignment( SwingConstants.CENTER );
    this.tueLabel.setText( "TUE" );
    this.dayHeaderRow.add( this.tueLabel );
    this.wedLabel.setBackground( new Color( 204, 255, 255 ) );
    this.wedLabel.setFont( new java.awt.Font( "Dialog", 0, 10 ) );
    this.wedLabel.setHorizontalAlignment( SwingConstants.CENTER );
    this.wedLabel.setText( "WED" );
    this.dayHeaderRow.add( this.wedLabel );
    this.thrLabel.setBackground( new Color( 204, 255, 255 ) );
    this.thrLabel.setFont( new java.awt.Font( "Dialog", 0, 10 ) );
    this.thrLabel.setHorizontalAlignment( SwingConstants.CENTER );
    this.thrLabel.setText( "THR" );
    this.dayHeaderRow.add( this.thrLabel );
    this.friLabel.setBackground( new Color( 204, 255, 255 ) );
    this.friLabel.setFont( new java.awt.Font( "Dialog", 0, 10 ) );
    this.friLabel.setHorizontalAlignment( SwingConstants.CENTER );
    this.friLabel.setText( "FRI" );
    this.dayHeaderRow.add( this.friLabel );
    this.satLabel.setBackground( new Color( 204, 255, 255 ) );
    this.satLabel.setFont( new java.awt.Font( "Dialog", 0, 10 ) );
    this.satLabel.setHorizontalAlignment( SwingConstants.CENTER );
    this.satLabel.setText( "SAT" );
    this.dayHeaderRow.add( this.satLabel );
    this.add( this.dayHeaderRow );
    // Cells fill left to right and then top to bottom, so index i sits at row i / 7, column i % 7.
    // For example, index 9 is row 1 under TUE.
    this.cellGrid.setLayout( new GridLayout( 6, 7, 2, 2 ) );
    this.cellGrid.setBackground( new Color( 143, 186, 228 ) );
    this.cellGrid.setFont( new java.awt.Font( "Dialog", 0, 11 ) );
    this.cellGrid.setPreferredSize( new Dimension( 32767, 32767 ) );
    this.add( this.cellGrid );

    this.dayLabelsByWeekday = new JLabel[ 7 ];
    this.dayLabelsByWeekday[ 0 ] = this.sunLabel;
    this.dayLabelsByWeekday[ 1 ] = this.monLabel;
    this.dayLabelsByWeekday[ 2 ] = this.tueLabel;
    this.dayLabelsByWeekday[ 3 ] = this.wedLabel;
    this.dayLabelsByWeekday[ 4 ] = this.thrLabel;
    this.dayLabelsByWeekday[ 5 ] = this.friLabel;
    this.dayLabelsByWeekday[ 6 ] = this.satLabel;

    // The theme must be read before buildCells and refreshCells run, because both of them take
    // their colors from it.
    this.theme = this.logbook.colorTheme;
    Color backgroundColor = this.theme.background;
    Color headerBackground = this.theme.headerBackground;
    this.borderColor = this.theme.borderColor;
    this.setBackground( backgroundColor );
    this.cellGrid.setBackground( headerBackground );
    this.dayHeaderRow.setBackground( headerBackground );
    this.sunLabel.setBackground( headerBackground );
    this.monLabel.setBackground( headerBackground );
    this.tueLabel.setBackground( headerBackground );
    this.wedLabel.setBackground( headerBackground );
    this.thrLabel.setBackground( headerBackground );
    this.friLabel.setBackground( headerBackground );
    this.satLabel.setBackground( headerBackground );

    // Today is captured once here; every later refresh compares the shown month against this
    // stored date.
    this.todayDate = DateTimeUtil.today();
    // Order matters: refreshCells returns early while the cell arrays are still null.
    buildCells();
    refreshCells();
  }

  /**
   * Creates the 42 cells once. Each is a white-bordered panel with the header panel (holding the
   * day label) in its north and the scroll-wrapped text area in its center. Both cell listeners
   * navigate this exact nesting to find the label and the bordered panel.
   */
  private void buildCells()
  {
    this.cellTexts = new JTextArea[ CELL_COUNT ];
    this.dayLabels = new JLabel[ CELL_COUNT ];
    this.cellHeaders = new JPanel[ CELL_COUNT ];
    Color cellColor = this.theme.cellBackground;
    for( int i=0;i<this.cellTexts.length;i++ )
    {
      JPanel cellPanel = new JPanel();
      cellPanel.setBorder( new LineBorder( Color.white, 1 ) );
      cellPanel.setLayout( new BorderLayout() );
      cellPanel.setBackground( cellColor );

      this.cellHeaders[ i ] = new JPanel();
      this.cellHeaders[ i ].setLayout( new FlowLayout() );
      this.cellHeaders[ i ].setBackground( cellColor );

      this.dayLabels[ i ] = new JLabel();
      // Opaque so that the backgrounds set in refreshCells actually paint behind the day number.
      this.dayLabels[ i ].setOpaque( true );
      this.dayLabels[ i ].setFont( new
          java.awt.Font( "Dialog", 1, 11 ) );
      this.dayLabels[ i ].setHorizontalAlignment( SwingConstants.CENTER );
      this.dayLabels[ i ].setVerticalAlignment( SwingConstants.CENTER );
      this.dayLabels[ i ].setMinimumSize( new Dimension( 20, 14 ) );
      this.dayLabels[ i ].setMaximumSize( new Dimension( 20, 14 ) );
      this.dayLabels[ i ].setPreferredSize( new Dimension( 20, 14 ) );

      this.cellTexts[ i ] = new JTextArea();
      // Read-only, wrapping at word boundaries so long field text stays inside the cell width.
      this.cellTexts[ i ].setEditable( false );
      this.cellTexts[ i ].setLineWrap( true );
      this.cellTexts[ i ].setWrapStyleWord( true );
      this.cellTexts[ i ].setMargin( new Insets( 0, 8, 3, 8 ) );
      this.cellTexts[ i ].setFont( new java.awt.Font( "Dialog", 0, 9 ) );

      JScrollPane scroller = new JScrollPane( this.cellTexts[ i ] );
      scroller.setBackground( cellColor );
      // Removing the scroll pane's border leaves the cell panel's line border as the only frame,
      // which is the one the listeners change on hover.
      scroller.setBorder( null );

      this.cellHeaders[ i ].add( this.dayLabels[ i ] );
      cellPanel.add( this.cellHeaders[ i ], BorderLayout.NORTH );
      cellPanel.add( scroller, BorderLayout.CENTER );
      this.cellGrid.add( cellPanel );
    }
    this.validate();
  }

  /**
   * Resets every cell, then fills the cells from startIndex up to endIndex with day numbers,
   * colors and field text. For example, with a dayOfWeek of 3 and 30 days, cells 3 through 32 show
   * days 1 through 30. The remaining cells stay blank and get no listeners.
   */
  private void refreshCells()
  {
    // Guards against a refresh before buildCells has created the arrays.
    if ( cellTexts == null || dayLabels == null )
    {
      return;
    }
    Color cellBackground = this.theme.cellBackground;
    Color textColor = this.theme.textColor;
    Color todayColor = this.theme.todayColor;
    Color neutralColor = this.theme.neutralColor;
    Color specialColor = this.theme.specialColor;
    // The low four bits of the record type index this four-entry array, so they must be 0 to 3. An
    // index of 3 yields the neutral color.
    Color[] categoryColors = new Color[ 4 ];
    categoryColors[ 0 ] = this.theme.firstCategoryColor;
    categoryColors[ 1 ] = this.theme.secondCategoryColor;
    categoryColors[ 2 ] = this.theme.thirdCategoryColor;
    categoryColors[ 3 ] = neutralColor;
    int dayTotal = -1;
    int dayOfWeek = DateTimeUtil.dayOfWeek( this.currentDate );
    int startIndex = dayOfWeek;
    int endIndex = startIndex + DateTimeUtil.daysInMonth( this.currentDate );
    int dayCount = 1;
    this.todayFound = false;
    for( int i=0;i<this.cellTexts.length;i++ )
    {
      this.dayLabels[ i ].setForeground( textColor );
      this.dayLabels[ i ].setBackground( cellBackground );
      this.cellHeaders[ i ].setBackground( cellBackground );
      this.cellTexts[ i ].setBackground( cellBackground );
      this.dayLabels[ i ].setText( "" );
      this.cellTexts[ i ].setText( "" );
      // Every mouse listener is stripped before new ones are added. Repeated refreshes therefore
      // leave at most one of each listener on in-month cells and none on blank cells.
      MouseListener[] listeners;
      listeners = this.cellHeaders[ i ].getListeners( MouseListener.class );
      for( int j=0;j<listeners.length;j++ )
      {
        this.cellHeaders[ i ].removeMouseListener( listeners[ j ] );
      }
      listeners = this.cellTexts[ i ].getListeners( MouseListener.class );
      for( int j=0;j<listeners.length;j++ )
      {
        this.cellTexts[ i ].removeMouseListener( listeners[ j ] );
      }
      if ( i >= startIndex && i < endIndex )
      {
        // Today is matched by month, year and day number. The matching weekday heading is
        // recolored as well.
        if ( this.currentDate.month == this.todayDate.month &&
             this.currentDate.year == this.todayDate.year &&
             dayCount == this.todayDate.day )
        {
          this.dayLabels[ i ].setForeground( todayColor );
          this.dayLabelsByWeekday[ this.todayDate.weekday - 1 ].
              setForeground( todayColor );
          this.todayFound = true;
          this.todayHighlighted = true;
        }
        else
        {
          this.dayLabels[ i ].setForeground( textColor );
        }
        this.dayLabels[ i ].setText( Integer.toString( dayCount ) );
        CalendarDate date = DateTimeUtil.of(
            this.currentDate.month, dayCount, this.currentDate.year );
        // Only a non-negative record type colors the cell and loads field text; a negative one
        // leaves the plain background and empty text. For example, 0x12 gives colorIndex 2 and has
        // bit 0x10 set, so the cell takes the third category color and the label takes
        // specialColor.
        if ( (dayTotal = this.dataSource.journal.
            getRecordType( date )) >= 0 )
        {
          // low four bits pick the cell color, bit 0x10 marks the day label
          int colorIndex = dayTotal & 0x0F;
          if ( this.colorEnabled == true )
          {
            this.cellHeaders[ i ].setBackground( categoryColors[ colorIndex ] );
            this.cellTexts[ i ].setBackground( categoryColors[ colorIndex ] );
            if ( ( dayTotal & 0x10 ) > 0 )
            {
              this.dayLabels[ i ].setBackground( specialColor );
            }
            else
            {
              this.dayLabels[ i ].setBackground( categoryColors[ colorIndex ] );
            }
          }
          else
          {
            // With coloring off, every cell that has a record uses the neutral color, and bit 0x10
            // is ignored.
            this.cellHeaders[ i ].setBackground( neutralColor );
            this.cellTexts[ i ].setBackground( neutralColor );
            this.dayLabels[ i ].setBackground( neutralColor );
          }
          String[] values = this.dataSource.journal.
              getFieldValues( date, this.filterKey, this.fieldName, null );
          String fieldName = this.fieldName;
          String[] dayValues = values;
          String displayText = null;
          // A null array leaves displayText null so the text area stays empty, while an empty
          // array shows an empty string.
          if ( dayValues != null )
          {
            displayText = "";
            for( int valueIndex=0;valueIndex<dayValues.length;valueIndex++ )
            {
              if ( dayValues[ valueIndex ] == null )
              {
                displayText += "N/A";
              }
              else if ( dayValues[ valueIndex ].compareTo( "" ) == 0 )
              {
                displayText += "N/A";
              }
              else if ( ( fieldName.indexOf( "Time" ) >= 0 ||
                          fieldName.indexOf( "Pace" ) >= 0 ) &&
                          fieldName.length() < 20 )
              {
                int seconds = (int)DateTimeUtil.parseTimeSeconds(
                    dayValues[ valueIndex ], fieldName );
                String timeString;
                if ( fieldName.compareTo( "Start Time" ) == 0 )
                {
                  timeString = DateTimeUtil.formatSeconds( seconds, true );
                }
                else
                {
                  timeString = DateTimeUtil.formatSeconds( seconds, false );
                }
                if ( timeString.indexOf( "00:00:00" ) >= 0 )
                {
                  timeString = "N/A";
                }
                displayText += timeString;
              }
              else if ( fieldName.equals( "Equipment Used" ) )
              {
                // Each value is resolved through the equipment list and followed by a space.
                displayText += this.dataSource.equipment.getEquipmentNames(
                    dayValues[ valueIndex ] ) + " ";
              }
              else if ( fieldName.equals( "Course/Route" ) )
              {
                RouteRecord rr;
                // The value is used as a route key; an unknown key adds a single space instead of
                // a name.
                if ( (rr = (RouteRecord)this.dataSource.routes.get(
                    dayValues[ valueIndex ] )) != null )
                {
                  displayText += rr.name;
                }
                else
                {
                  displayText += " ";
                }
              }
              else if ( this.codeNames.containsKey(
                  dayValues[ valueIndex ] ) )
              {
                displayText += (String)this.codeNames.get(
                    dayValues[ valueIndex ] );
              }
              else
              {
                displayText += dayValues[ valueIndex ];
              }
              // A newline is added only when there are several values. A single value therefore
              // has no line break, while with several values every one of them, including the
              // last, is followed by one.
              if ( dayValues.length > 1 )
              {
                displayText += "\n";
              }
            }
          }
          if ( displayText != null )
          {
            this.cellTexts[ i ].setText( displayText );
            // Moves the caret to the start so the text area shows the first line rather than
            // scrolling to the end after setText.
            this.cellTexts[ i ].setCaretPosition( 0 );
          }
        }
        // Listeners go only on in-month cells, so the blank cells before and after the month
        // ignore clicks.
        this.cellHeaders[ i ].addMouseListener( new CellHeaderMouseListener( this ) );
        this.cellTexts[ i ].addMouseListener( new CellTextMouseListener( this ) );
        dayCount++;
      }
    }
    // If an earlier refresh highlighted today's weekday heading and this month does not contain
    // today, the heading returns to the normal text color.
    if ( this.todayHighlighted == true && this.todayFound == false )
    {
      this.todayHighlighted = false;
      this.dayLabelsByWeekday[ this.todayDate.weekday - 1 ].
          setForeground( textColor );
    }
  }

  /**
   * Parses the clicked label's day number; a label without a number throws NumberFormatException
   * and the click is ignored. Otherwise it shows a ConfirmDialog. When that dialog's result is 1,
   * the day is combined with the shown month and year and passed to logbook.pasteIntoJournal.
   */
  final void onDayClicked( JLabel dayLabel )
  {
    int day = 0;
    try
    {
      day = Integer.parseInt( dayLabel.getText() );
      ConfirmDialog confirmDialog = new ConfirmDialog(
          this.logbook,
          "Message",
          "<html><b>Do you want to view this day in the journal?</b>" +
          "</html>"
      );
      confirmDialog.setVisible( true );
      if ( confirmDialog.result == 1 )
      {
        CalendarDate date = DateTimeUtil.of(
            this.currentDate.month, day, this.currentDate.year );
        this.logbook.pasteIntoJournal( date );
      }
    }
    catch ( NumberFormatException ex )
    {
      return;
    }
  }

  /**
   * Replaces all four display inputs and redraws the existing 42 cells in place without rebuilding
   * them.
   */
  public final void applyFilter( CalendarDate date, boolean color,
      String filterKey, String fieldName )
  {
    this.currentDate = date;
    this.colorEnabled = color;
    this.filterKey = filterKey;
    this.fieldName = fieldName;
    refreshCells();
  }

}
