/*
 * Shows a whole year as twelve month panels in a three-by-four grid, built once for January
 * through December. buildMonths starts at January 1 of the year and advances one month per panel
 * with DateTimeUtil.nextMonth. setYear repeats that walk for a new year and passes each date and
 * the color setting to the existing panels instead of rebuilding them.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

public final class YearCalendarPanel extends JPanel
{
  private final int MONTH_COUNT = 12;

  private DateTimeUtil dateUtil = null;
  private MainWindow2 logbook = null;
  private WorkoutDatabase dataSource = null;

  private boolean colorEnabled = true;
  private int year;
  private ColorTheme theme = null;

  private CalendarPanel2[] monthPanels = null;

  public YearCalendarPanel( MainWindow2 logbook,
      WorkoutDatabase dataSource, boolean color, int year )
  {
    this.logbook = logbook;
    this.dataSource = dataSource;
    this.colorEnabled = color;
    this.year = year;
    this.dateUtil = new DateTimeUtil();

    // Three rows of four, filled in order, so January through April form the top row.
    this.setLayout( new GridLayout( 3, 4 ) );
    this.setBackground( new Color( 143, 186, 228 ) );
    this.setToolTipText( "Use this calendar to navigate.  Click once on any square to display that day in the logbook." );
    this.setFont( new java.awt.Font( "Dialog", 0, 11 ) );
    this.setMinimumSize( new Dimension( 100, 100 ) );
    this.setPreferredSize( new Dimension( 32767, 32767 ) );

    this.theme = this.logbook.colorTheme;
    this.setBackground( this.theme.background );

    this.buildMonths();
  }

  private void buildMonths()
  {
    // Arguments are month, day, year, the same order the month view uses when it builds day dates.
    CalendarDate date = DateTimeUtil.of( 1, 1, this.year );
    this.monthPanels = new CalendarPanel2[ this.MONTH_COUNT ];
    for( int i=0;i<this.MONTH_COUNT;i++ )
    {
      this.monthPanels[ i ] = new CalendarPanel2(
          this.logbook, this.dataSource, this.colorEnabled, date );
      this.add( this.monthPanels[ i ] );
      date = DateTimeUtil.nextMonth( date );
    }
  }

  /**
   * Relies on the panels already created by the constructor, with panel i receiving month i + 1 of
   * the new year.
   */
  public final void setYear( int year, boolean color )
  {
    this.year = year;
    this.colorEnabled = color;
    CalendarDate date = DateTimeUtil.of( 1, 1, year );
    for( int i=0;i<this.MONTH_COUNT;i++ )
    {
      this.monthPanels[ i ].setDate( date, color );
      date = DateTimeUtil.nextMonth( date );
    }
  }

}
