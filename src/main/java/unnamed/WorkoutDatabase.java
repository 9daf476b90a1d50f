/*
 * Keeps an in-memory workout diary keyed by date tag strings and converts it to and from a
 * tag-delimited text format. Records live in the records table, keyed by each record header's
 * toTagString value. Custom pick lists live in customInfo, keyed by list name; both tables start
 * null and must be set before the methods that use them do any work. parseRecord and
 * parseCustomInfo read the text that buildRecordXml and buildCustomInfoXml write, and contentHash
 * hashes that same text, so its value depends on every record and list. getFieldValues pulls one
 * named field out of a day's record for report rows, helped by matchesFilter, totalWorkoutCalories
 * and the blood sugar helpers, while acquireLock and releaseLock stamp or clear a shared lock
 * entry through the main window's storage calls.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class WorkoutDatabase
{
   // constants.
  private final int maxEntries = 100;
  /**
   * Written as the databaseversion element at the start of the text that contentHash hashes, so
   * changing it changes every hash this object produces.
   */
  private final String dataVersion = "3.5";

  // variables.
  private Database settings = null;
  public double formatVersion = 1.1;
  /**
   * Table name passed with every lock read and write in acquireLock and releaseLock.
   */
  public String tableName = "privateDataTable";
  private NumberUtil numberHelper = null;

  // record list and custom editable lists.
  public Hashtable records = null;
  /**
   * Maps the five list names cardioSubTypeList, locationList, weightTrainingSummaryList,
   * mealTypeList and foodCategoryList to Vectors of strings. It is filled by initCustomInfo or
   * from parseCustomInfo's result, and read by getCustomList and buildCustomInfoXml.
   */
  public Hashtable customInfo = null;

  // xml handling.
  private TaggedText xmlHelper = null;

  // reference to main app.
  public MainWindow2 store = null;

  // flag and lock used to determine if data changed.
  public boolean modified = false;
  /**
   * Key that releaseLock passes to the storage calls. acquireLock takes its key as a parameter
   * instead, so this field must hold the same value before releaseLock can clear the entry that
   * acquireLock stamped.
   */
  public String lockKey = null;
  public long lastModified = 0;

  // constructor.
  public WorkoutDatabase( MainWindow2 mainWindow, Database database )
  {
    // init members.
    store = mainWindow;
    settings = database;
    xmlHelper = new TaggedText();
    numberHelper = new NumberUtil();

    }

   // method to produce value hashcode based on record data, and it will be used to determine if data has been modified.
  public final long contentHash()
  {
    // The hashed text starts with the version marker and the custom list text, then appends each
    // record's buildRecordXml output. String.hashCode gives an int, which is widened to the long
    // return value.
    String s = "<record><databaseversion>" + dataVersion + "</></record>";
    s += buildCustomInfoXml();

    // enumerate.
    Enumeration elements = records.elements();
    // Records are appended in the Hashtable's enumeration order, and the text of every record and
    // every custom list ends up in the hash input.
    while( elements.hasMoreElements() )
    {
      // take off next element.
      ReportBundle record = ( ( ReportBundle )elements.nextElement() );
      s += buildRecordXml( record );
      }

    // produce hashcode.
    return s.hashCode();
  }

  // method will gain exclusive lock on data, using database information.
  public final synchronized boolean acquireLock( String hash )
  {
    // check if a lock exists on the database.
    boolean results = false;
    // Returns true only when a lock entry exists and holds a recent non-zero journal time, meaning
    // the data is already held. When no entry can be loaded it returns false and writes nothing.
    // When the time is zero or old, it stamps the current server time and returns false, which
    // takes the lock. The method is synchronized, so calls on the same object run one at a time
    // through the read-and-stamp steps.
    String lockData = null;

    // if so, get value.
    if( ( lockData = store.loadDatabaseText( hash, "databaselock", tableName, true ) ) != null )
    {
      // parse database contents.
      SyncTimestamps timestamps = new SyncTimestamps( lockData );
      // Journal time kept in the lock entry; releaseLock writes 0 here, and acquireLock reads 0 as
      // free.
      long lockTime = timestamps.getTimestamp( "journal" );
      // Server time, not the local clock, is compared with the stored stamp. The lock counts as
      // held while the two differ by fewer than 60 of this timestamp's units, e.g. a stamp of 1000
      // blocks new holders until now reaches 1060.
      long now = MainWindow2.fetchServerTimestamp();

      // if not zero, and if not greater than 1 minute, it's locked (should be 0 at end of session).
      if( lockTime != 0 && now - lockTime < 60 ) results = true;
      else
      {
        // lock for ~ 1 minute.
        timestamps.setTimestamp( "journal", now );

        // write back.
        store.saveCompressedData( hash, "databaselock", tableName, timestamps.toXml() );
        }
      }

    // return parsed value.
    return results;
  }

  // method will release lock on data, using database information.
  public final void releaseLock()
  {
    // Clears the lock by setting the journal time to 0, which acquireLock treats as free. Nothing
    // is written when no lock entry can be loaded for lockKey.
    String lockData = null;
    if( ( lockData = store.loadDatabaseText( lockKey, "databaselock", tableName, true ) ) != null )
    {
      // parse database contents.
      SyncTimestamps timestamps = new SyncTimestamps( lockData );
      // Only the journal time changes; any other timestamps parsed from the entry are written back
      // as they were read.
      timestamps.setTimestamp( "journal", 0L );

      // write back.
      store.saveCompressedData( lockKey, "databaselock", tableName, timestamps.toXml() );
      }
}


  // method to init any custom info lists.
  public final void initCustomInfo()
  {
    // default weight training list.
    String[] workoutSubTypeList = { "Weight Training", "Abdomen", "Arms", "Back", "Buttocks", "Chest", "Legs", "Shoulders" };

    // default meal types.
    String[] mealTypeList = { " ", "Breakfast", "Lunch", "Dinner", "Snack" };

    // default food categories.
    String[] foodCategoryList = { " ", "Breads, Cereal, Rice & Pasta", "Fruits", "Vegetables", "Meat, Fish, Beans, Eggs & Nuts",
      "Milk, Yogurt & Cheese", "Fats, Oils & Sweets" };

    // The local names do not match their contents: workoutTypeList receives the meal types and
    // workoutLocationList receives the food categories, as the put calls below show.
    Vector workoutTypeList = new Vector();
    Vector workoutLocationList = new Vector();
    Vector cardioSubTypeList = new Vector();
    Vector cardioLocationList = new Vector();
    Vector weightTrainingSummaryList = new Vector();

    // copy listings.
    for( int index = 0; index < 8; index++ ) weightTrainingSummaryList.addElement( workoutSubTypeList[ index ] );
    // The loop bounds 8, 5 and 7 equal the lengths of the arrays above, so adding or removing a
    // default entry needs the matching count changed too.
    for( int index = 0; index < 5; index++ ) workoutTypeList.addElement( mealTypeList[ index ] );
    for( int index = 0; index < 7; index++ ) workoutLocationList.addElement( foodCategoryList[ index ] );

    // init blank custom lists.
    cardioSubTypeList.addElement( " " );
    // The cardio sub-type and location lists start with a single blank entry rather than being
    // empty.
    cardioLocationList.addElement( " " );

    // init custom info.
    customInfo = new Hashtable();
    // Replaces any existing customInfo table, dropping edited lists. These keys are the ones that
    // buildCustomInfoXml and getCustomList look up.
    customInfo.put( "cardioSubTypeList", cardioSubTypeList );
    customInfo.put( "locationList", cardioLocationList );
    customInfo.put( "weightTrainingSummaryList", weightTrainingSummaryList );
    customInfo.put( "mealTypeList", workoutTypeList );
    customInfo.put( "foodCategoryList", workoutLocationList );
  }

  // method checks if database contains a record for given date.
  public final boolean hasRecord( CalendarDate date )
  {
    // return status.
    boolean found = false;

    // check value.
    if( records != null ) found = records.containsKey( date.toTagString() );
    return( found );
  }

  // method checks what kind of a record is in the database for a given date.
  // 0 if there are cardio (A) sections only, 1 if there are weight training (W) sections only, 2 if there are both,
  // 3 if there are neither; -1 if there is no record.
  // A 0x10 flag is also set in the return value if any cardio section is marked as a competition.
  public final int getRecordType( CalendarDate date )
  {
    int type = -1;
    ReportBundle record = null;
    // The containsKey test keeps a missing date at -1 before getRecord repeats the same lookup.
    if( records != null && records.containsKey( date.toTagString() ) )
    {
      if( ( record = getRecord( date ) ) != null )
      {
        // check section types.
        if( record.sectionTypes != null )
        {
          // Only the exact strings A and W are tested, so a type list holding neither, or no type
          // list at all, gives 3.
          if( record.sectionTypes.contains( "A" ) && record.sectionTypes.contains( "W" ) ) type = 2;
          else if( record.sectionTypes.contains( "A" ) ) type = 0;
          else if( record.sectionTypes.contains( "W" ) ) type = 1;
          else type = 3;
        }
        else type = 3;

        // check if competition.
        if( type == 0 || type == 2 )
        {
          // enumerate.
          int nIndex = 0;
          String tempStr = "";
          // sectionTypes and sections are parallel, and nIndex advances past every entry, W ones
          // included, to stay aligned with sections. For types [W, A] where section 1 has
          // colorValue Y, the W entry moves nIndex to 1, the A entry matches, and 2 | 0x10 = 18 is
          // returned at once.
          Enumeration a1 = record.sectionTypes.elements();
          while( a1.hasMoreElements() )
          {
            tempStr = ( String )a1.nextElement();
            if( tempStr.compareTo( "A" ) == 0 && ( ( TableStyle )record.sections.elementAt( nIndex ) ).colorValue.compareTo( "Y" ) == 0 ) return( type | 0x10 );
            else ++nIndex;
            }
          }
        }
      }
    // Without a competition cardio section, the plain code from the type checks is returned.
    return( type );
  }

  // method retrieves record for given date.
  public final ReportBundle getRecord( CalendarDate date )
  {
    ReportBundle record = null;
    // Returns the stored object itself, so changes made to it change the database contents
    // directly.
    if( records != null ) record = ( ReportBundle )records.get( date.toTagString() );
    return( record );
  }

  // method puts a record into database, according to given date.
  public final void putRecord( ReportBundle record )
  {
    // check value.
    if( records != null ) records.put( record.header.toTagString(), record );
  }

  // method removes specified record.
  public final void removeRecord( CalendarDate date )
  {
    // check value.
    if( records != null ) records.remove( date.toTagString() );
  }

  // method removes records before specified date.
  public final void removeRecordsBefore( CalendarDate date )
  {
    // check value.
    if( records != null )
    {
      // Keys are compared as strings, so "before" means lexicographically smaller than the date's
      // tag string; whether that matches calendar order depends on the tag format.
      String bS = date.toTagString();
      String cS = "";
      Enumeration keys = records.keys();

      // enumerate records for smaller values.
      while( keys.hasMoreElements() )
      {
        // if it's before, remove record.
        if( ( cS = ( String )keys.nextElement() ).compareTo( bS ) < 0 ) records.remove( cS );
      }
    }
  }

  // method to obtain list items for workout summary,workout-subtype, workout-type,
  // activity location or a food category.
  public final Vector getCustomList( String listName )
  {
    // Returns the stored Vector itself, or null for an unknown name, so callers who edit it change
    // customInfo directly.
    Vector item = null;

    if( customInfo != null )
    {
      item = ( Vector )customInfo.get( listName );
    }

    // An empty weight training summary list gets Weight Training added in place. The stored list
    // keeps that entry, so later buildCustomInfoXml output includes it.
    if( listName.compareTo( "weightTrainingSummaryList" ) == 0 && item.isEmpty() )
    {
      item.addElement( "Weight Training" );
    }

    return( item );
  }

  // method parses xml and transfers data into a hashtable.
  public static Hashtable parseCustomInfo( String xml )
  {
    // holding variables.
    Hashtable lists = new Hashtable();
    // Each list is cut out by its own block tag and then split into <i> items. The tags mirror
    // buildCustomInfoXml: fc is foodCategoryList, wt is cardioSubTypeList, lo is locationList, wl
    // is weightTrainingSummaryList and mt is mealTypeList.
    String customInfo = TaggedText.extractBetween( xml, "<fc>", "</fc>" );
    Vector customList = null;

    // food category items.
    customList = TaggedText.extractAll( customInfo, "<i>", "</i>" );

    // if none exists, set one.
    if( customList.isEmpty() )
    {

      // Only the food category list gets defaults when no items are found. The other four lists
      // are stored as extracted, even when empty.
      String[] foodCategoryList = { " ", "Breads, Cerea, Rice & Pasta", "Fruits", "Vegetables", "Meat, Fish, Beans, Eggs & Nuts",
        "Milk, Yogurt & Cheese", "Fats, Oils & Sweets" };

      // set values.
      for( int index = 0; index < 7; index++ ) customList.addElement( foodCategoryList[ index ] );
    }

    // ingest as stored values.
    lists.put( "foodCategoryList", customList );

    // customInfo here is a local string reused for each block, not the instance field, because
    // this method is static.
    customInfo = TaggedText.extractBetween( xml, "<wt>", "</wt>" );
    customList = TaggedText.extractAll( customInfo, "<i>", "</i>" );
    lists.put( "cardioSubTypeList", customList );

    customInfo = TaggedText.extractBetween( xml, "<lo>", "</lo>" );
    customList = TaggedText.extractAll( customInfo, "<i>", "</i>" );
    lists.put( "locationList", customList );

    customInfo = TaggedText.extractBetween( xml, "<wl>", "</wl>" );
    customList = TaggedText.extractAll( customInfo, "<i>", "</i>" );
    lists.put( "weightTrainingSummaryList", customList );

    customInfo = TaggedText.extractBetween( xml, "<mt>", "</mt>" );
    customList = TaggedText.extractAll( customInfo, "<i>", "</i>" );
    lists.put( "mealTypeList", customList );

    // return successful results.
    return lists;
  }

  // method parses xml and transfers its data into a workout diary record.
  public static ReportBundle parseRecord( String xml )
  {
    // holding variables.
    ReportBundle record = new ReportBundle();
    // Static, so it neither reads nor changes the records table; a caller stores the result, e.g.
    // through putRecord, which keys on the header built here. Every sub-object is created before
    // any field is read, so no part of the returned record is left null.
    CalendarDate date;

    // convert date.
    String dateInfo = TaggedText.extractBetween( xml, "<key>", "</key>" );
    date = new CalendarDate();
    // The key block is read for m, d, dw and y tags, each closed by the short </> terminator used
    // for single values throughout the record text.
    date.month = TaggedText.extractInt( dateInfo, "<m>", "</>" );
    date.day = TaggedText.extractInt( dateInfo, "<d>", "</>" );
    date.weekday = TaggedText.extractInt( dateInfo, "<dw>", "</>" );
    date.year = TaggedText.extractInt( dateInfo, "<y>", "</>" );

    // set the date.
    record.header = date;
    record.nutrition = new NutritionSummary();
    record.bodyMeasurements = new BodyMeasurements();
    record.healthHistory = new HealthHistory();
    record.extraSection = new WeatherRecord();
    record.itemList = new ItemList();

    // holding variables.
    String data = TaggedText.extractBetween( xml, "<general>", "</general>" );
    // Each block is cut out by its own tag first, so short field tags reused across blocks, such
    // as <w>, <c> or <cm>, are read only inside their own block.
    record.extraSection.weatherType = TaggedText.extractBetween( data, "<we>", "</>" );
    record.extraSection.parameter = TaggedText.extractBetween( data, "<pa>", "</>" );
    record.extraSection.result = TaggedText.extractBetween( data, "<rs>", "</>" );
    record.extraSection.comment = TaggedText.extractBetween( data, "<cm>", "</>" );

    // parse data.
    data = TaggedText.extractBetween( xml, "<meals>", "</meals>" );
    record.nutrition.calories = TaggedText.extractBetween( data, "<c>", "</>" );
    record.nutrition.fat = TaggedText.extractBetween( data, "<f>", "</>" );
    record.nutrition.cholesterol = TaggedText.extractBetween( data, "<ch>", "</>" );
    record.nutrition.sodium = TaggedText.extractBetween( data, "<so>", "</>" );
    record.nutrition.carbs = TaggedText.extractBetween( data, "<ca>", "</>" );
    record.nutrition.fiber = TaggedText.extractBetween( data, "<fi>", "</>" );
    record.nutrition.sugar = TaggedText.extractBetween( data, "<s>", "</>" );
    record.nutrition.protein = TaggedText.extractBetween( data, "<p>", "</>" );
    record.nutrition.water = TaggedText.extractBetween( data, "<w>", "</>" );
    record.nutrition.potassium = TaggedText.extractBetween( data, "<pt>", "</>" );
    // Meal table rows are parsed with the column count that the new NutritionSummary starts with.
    record.nutrition.table = TaggedText.parseTable( data, "<mtb>", "</mtb>", record.nutrition.columnCount );

    // parse data.
    data = TaggedText.extractBetween( xml, "<measr>", "</measr>" );
    // getFieldValues reports several of these under other labels: bicep as BMI, height as Hips,
    // shoulders as Skinfold - Suprailiac, and abs, chestGirth, midArm and thighGirth as skinfold
    // sites.
    record.bodyMeasurements.bodyWeight = TaggedText.extractBetween( data, "<bw>", "</>" );
    record.bodyMeasurements.waist = TaggedText.extractBetween( data, "<w>", "</>" );
    record.bodyMeasurements.fatPercent = TaggedText.extractBetween( data, "<f>", "</>" );
    record.bodyMeasurements.bicep = TaggedText.extractBetween( data, "<b>", "</>" );
    record.bodyMeasurements.restingHeartRate = TaggedText.extractBetween( data, "<rh>", "</>" );
    record.bodyMeasurements.neck = TaggedText.extractBetween( data, "<n>", "</>" );
    record.bodyMeasurements.chest = TaggedText.extractBetween( data, "<c>", "</>" );
    record.bodyMeasurements.midriff = TaggedText.extractBetween( data, "<m>", "</>" );
    record.bodyMeasurements.height = TaggedText.extractBetween( data, "<h>", "</>" );
    record.bodyMeasurements.leftArm = TaggedText.extractBetween( data, "<la>", "</>" );
    record.bodyMeasurements.rightArm = TaggedText.extractBetween( data, "<ra>", "</>" );
    record.bodyMeasurements.leftForearm = TaggedText.extractBetween( data, "<lf>", "</>" );
    record.bodyMeasurements.rightForearm = TaggedText.extractBetween( data, "<rf>", "</>" );
    record.bodyMeasurements.leftThigh = TaggedText.extractBetween( data, "<lt>", "</>" );
    record.bodyMeasurements.rightThigh = TaggedText.extractBetween( data, "<rt>", "</>" );
    record.bodyMeasurements.leftCalf = TaggedText.extractBetween( data, "<lc>", "</>" );
    record.bodyMeasurements.rightCalf = TaggedText.extractBetween( data, "<rc>", "</>" );
    record.bodyMeasurements.triceps = TaggedText.extractBetween( data, "<trs>", "</>" );
    record.bodyMeasurements.abs = TaggedText.extractBetween( data, "<abs>", "</>" );
    record.bodyMeasurements.chestGirth = TaggedText.extractBetween( data, "<chs>", "</>" );
    record.bodyMeasurements.thighGirth = TaggedText.extractBetween( data, "<ths>", "</>" );
    record.bodyMeasurements.shoulders = TaggedText.extractBetween( data, "<sps>", "</>" );
    record.bodyMeasurements.midArm = TaggedText.extractBetween( data, "<mas>", "</>" );
    record.bodyMeasurements.subscapular = TaggedText.extractBetween( data, "<sss>", "</>" );

    // parse data.
    data = TaggedText.extractBetween( xml, "<medi>", "</medi>" );
    // getFieldValues reads these under medical labels: healthStatus as Sleep, sex and birthDate as
    // systolic and diastolic BP, and the eight fields from benchMax to armAge as blood sugar
    // readings. It also reads insured as Injuries and insuranceId as Injury Description.
    record.healthHistory.healthStatus = TaggedText.extractBetween( data, "<hs>", "</>" );
    record.healthHistory.sex = TaggedText.extractBetween( data, "<s>", "</>" );
    record.healthHistory.birthDate = TaggedText.extractBetween( data, "<d>", "</>" );
    record.healthHistory.pregnancy = TaggedText.extractBetween( data, "<p>", "</>" );
    record.healthHistory.medication = TaggedText.extractBetween( data, "<t>", "</>" );
    record.healthHistory.heartCondition = TaggedText.extractBetween( data, "<h>", "</>" );
    record.healthHistory.lungCondition = TaggedText.extractBetween( data, "<l>", "</>" );
    record.healthHistory.trainerRef = TaggedText.extractBetween( data, "<tr>", "</>" );
    record.healthHistory.benchMax = TaggedText.extractBetween( data, "<bbb>", "</>" );
    record.healthHistory.benchAge = TaggedText.extractBetween( data, "<bab>", "</>" );
    record.healthHistory.legMax = TaggedText.extractBetween( data, "<bbl>", "</>" );
    record.healthHistory.legAge = TaggedText.extractBetween( data, "<bal>", "</>" );
    record.healthHistory.deadliftMax = TaggedText.extractBetween( data, "<bbd>", "</>" );
    record.healthHistory.deadliftAge = TaggedText.extractBetween( data, "<bad>", "</>" );
    record.healthHistory.armMax = TaggedText.extractBetween( data, "<ba1>", "</>" );
    record.healthHistory.armAge = TaggedText.extractBetween( data, "<ba2>", "</>" );
    record.healthHistory.mentalBalance = TaggedText.extractBetween( data, "<mb>", "</>" );
    record.healthHistory.mentalLoad = TaggedText.extractBetween( data, "<ml>", "</>" );
    record.healthHistory.mentalDuration = TaggedText.extractBetween( data, "<md>", "</>" );
    record.healthHistory.mentalAge = TaggedText.extractBetween( data, "<ma>", "</>" );
    record.healthHistory.insured = TaggedText.extractBetween( data, "<i>", "</>" );
    record.healthHistory.insuranceId = TaggedText.extractBetween( data, "<id>", "</>" );
    record.healthHistory.comments = TaggedText.extractBetween( data, "<cm>", "</>" );

    // parse data.
    data = TaggedText.extractBetween( xml, "<pho>", "</pho>" );
    // The item list is the run of <i> items inside the pho block.
    record.itemList.items = TaggedText.extractAll( data, "<i>", "</i>" );

    // init
    record.sections = new Vector();
    // sections and sectionTypes gain one entry each per workout block, so index i of one describes
    // index i of the other. getRecordType, buildRecordXml, getFieldValues and totalWorkoutCalories
    // all rely on that pairing.
    record.sectionTypes = new Vector();

    // parse data feed.
    data = TaggedText.extractBetween( xml, "<workouts>", "</workouts>" );

    // enumerate.
    String tempStr = "";
    String tempStr2 = "";
    // Each workout block is parsed on its own, so field tags shared by both section kinds, like
    // <sth> or <tc>, are read only from that block.
    Enumeration tempVec = TaggedText.extractAll( data, "<workout>", "</workout>" ).elements();
    while( tempVec.hasMoreElements() )
    {
      // store the section string.
      tempStr = ( String )tempVec.nextElement();

      // check where to go.
      tempStr2 = TaggedText.extractBetween( tempStr, "<type>", "</>" );
      // The type string is kept as read. Only A selects the cardio parser; any other value,
      // including an empty one, selects the weight training parser.
      record.sectionTypes.add( tempStr2 );
      if( tempStr2.compareTo( "A" ) == 0 )
      {
        // parse cardio section.
        TableStyle c6 = new TableStyle();
        c6.caption = TaggedText.extractBetween( tempStr, "<ct>", "</>" );
        c6.sectionHeader = TaggedText.extractBetween( tempStr, "<sth>", "</>" );
        c6.sectionMarker = TaggedText.extractBetween( tempStr, "<stm>", "</>" );
        c6.sectionSuffix = TaggedText.extractBetween( tempStr, "<sts>", "</>" );
        c6.titleHeader = TaggedText.extractBetween( tempStr, "<tth>", "</>" );
        c6.titleMarker = TaggedText.extractBetween( tempStr, "<ttm>", "</>" );
        c6.titleSuffix = TaggedText.extractBetween( tempStr, "<tts>", "</>" );
        c6.divider = TaggedText.extractBetween( tempStr, "<di>", "</>" );
        c6.listStyle = TaggedText.extractBetween( tempStr, "<ls>", "</>" );
        c6.paragraphHeader = TaggedText.extractBetween( tempStr, "<pah>", "</>" );
        c6.paragraphMarker = TaggedText.extractBetween( tempStr, "<pam>", "</>" );
        c6.paragraphSuffix = TaggedText.extractBetween( tempStr, "<pas>", "</>" );
        c6.spacing = TaggedText.extractBetween( tempStr, "<sp>", "</>" );
        c6.margins = TaggedText.extractBetween( tempStr, "<ms>", "</>" );
        c6.alignHeader = TaggedText.extractBetween( tempStr, "<ah>", "</>" );
        c6.alignMarker = TaggedText.extractBetween( tempStr, "<mh>", "</>" );
        c6.indentation = TaggedText.extractBetween( tempStr, "<in>", "</>" );
        c6.cellCaption = TaggedText.extractBetween( tempStr, "<ca>", "</>" );
        c6.tableCount = TaggedText.extractBetween( tempStr, "<tc>", "</>" );
        c6.wrapUnit = TaggedText.extractBetween( tempStr, "<wu>", "</>" );
        c6.unitSuffix = TaggedText.extractBetween( tempStr, "<we>", "</>" );
        c6.wrapSetting = TaggedText.extractBetween( tempStr, "<ws>", "</>" );
        c6.tableEntry = TaggedText.extractBetween( tempStr, "<te>", "</>" );
        c6.wrapText = TaggedText.extractBetween( tempStr, "<wt>", "</>" );
        c6.credits = TaggedText.extractBetween( tempStr, "<cr>", "</>" );
        c6.wrapRule = TaggedText.extractBetween( tempStr, "<wr>", "</>" );
        c6.defaultFormat = TaggedText.extractBetween( tempStr, "<df>", "</>" );
        c6.colorValue = TaggedText.extractBetween( tempStr, "<co>", "</>" );
        c6.layout = TaggedText.extractBetween( tempStr, "<lo>", "</>" );
        c6.euroUnit = TaggedText.extractBetween( tempStr, "<eu>", "</>" );
        c6.comment = TaggedText.extractBetween( tempStr, "<cm>", "</>" );
        // Section cells are parsed with the column count that the new TableStyle starts with.
        c6.cells = TaggedText.parseTable( tempStr, "<stb>", "</stb>", c6.columnCount );

        // add to store.
        record.sections.add( c6 );
      }
      else
      {
        // parse weight training section.
        WorkoutRecord c6 = new WorkoutRecord();
        c6.workoutType = TaggedText.extractBetween( tempStr, "<wt>", "</>" );
        c6.startHour = TaggedText.extractBetween( tempStr, "<sth>", "</>" );
        c6.startMinute = TaggedText.extractBetween( tempStr, "<stm>", "</>" );
        c6.startSecond = TaggedText.extractBetween( tempStr, "<sts>", "</>" );
        c6.targetHour = TaggedText.extractBetween( tempStr, "<tth>", "</>" );
        c6.targetMinute = TaggedText.extractBetween( tempStr, "<ttm>", "</>" );
        c6.targetSecond = TaggedText.extractBetween( tempStr, "<tts>", "</>" );
        c6.workRate = TaggedText.extractBetween( tempStr, "<wr>", "</>" );
        c6.distance = TaggedText.extractBetween( tempStr, "<df>", "</>" );
        c6.totalCount = TaggedText.extractBetween( tempStr, "<tc>", "</>" );
        c6.targetWeight = TaggedText.extractBetween( tempStr, "<tw>", "</>" );
        c6.targetEffort = TaggedText.extractBetween( tempStr, "<te>", "</>" );
        c6.location = TaggedText.extractBetween( tempStr, "<lo>", "</>" );
        c6.energyUnits = TaggedText.extractBetween( tempStr, "<eu>", "</>" );
        c6.notes = TaggedText.extractBetween( tempStr, "<no>", "</>" );
        // Exercise rows come from the wtb block. getFieldValues matches rows on column 0 or 1 and
        // reads numbers from column 3 onward.
        c6.table = TaggedText.parseTable( tempStr, "<wtb>", "</wtb>", c6.columnCount );

        // add to store.
        record.sections.add( c6 );
      }
    }

    // return result.
    return( record );
  }

  // method generates xml text for custom settings into a string variable.
  public final String buildCustomInfoXml()
  {
    // init.
    String b = "<record><custominfo>";

    // cardio sub-types.
    b += "<wt>";
    // The output has one tag block per list name, each holding that list's entries as <i> items,
    // in the layout that parseCustomInfo reads back.
    b += TaggedText.join( ( Vector )customInfo.get( "cardioSubTypeList" ), "<i>", "</i>" );
    b += "</wt>";

    // locations.
    b += "<lo>";
    b += TaggedText.join( ( Vector )customInfo.get( "locationList" ), "<i>", "</i>" );
    b += "</lo>";

    // weight training summary list.
    b += "<wl>";
    b += TaggedText.join( ( Vector )customInfo.get( "weightTrainingSummaryList" ), "<i>", "</i>" );
    b += "</wl>";

    // meal types.
    b += "<mt>";
    b += TaggedText.join( ( Vector )customInfo.get( "mealTypeList" ), "<i>", "</i>" );
    b += "</mt>";

    // food categories.
    b += "<fc>";
    b += TaggedText.join( ( Vector )customInfo.get( "foodCategoryList" ), "<i>", "</i>" );
    b += "</fc>";

    // close off.
    b += "</custominfo></record>";

    // return string.
    return( b );
  }

  // method generates xml text for a record into a string variable.
  public static String buildRecordXml( ReportBundle record )
  {
    // init.
    String b = "<record>";

    // insert key.
    b += "<key>" + record.header.toTagString() + "</key>";

    // nutrition section.
    b += "<meals>";
    // Each sub-object writes its own fields, and this method adds only the block tags that
    // parseRecord cuts on.
    b += record.nutrition.toXml();
    b += "</meals>";

    // measurements.
    b += "<measr>";
    b += record.bodyMeasurements.toXml();
    b += "</measr>";

    // health status.
    b += "<medi>";
    b += record.healthHistory.toXml();
    b += "</medi>";

    // weather..et-al.
    b += "<general>";
    b += record.extraSection.toMarkup();
    b += "</general>";

    // item list.
    b += "<pho>";
    b += record.itemList.toXml();
    b += "</pho>";

    // workout table.
    b += "<workouts>";

    // were any exercises added?
    if( record.sectionTypes != null )
    {
      // enumerate.
      String tempStr = "";
      TableStyle cc = null;
      WorkoutRecord ww = null;
      int nIndex = 0;
      // Walks sectionTypes and fetches sections by the same index. A entries are cast to
      // TableStyle and written with type A; any other entry is cast to WorkoutRecord and written
      // as W, so an unknown type string comes back as W after a parseRecord round trip.
      Enumeration tempVec = record.sectionTypes.elements();
      while( tempVec.hasMoreElements() )
      {
        // open section.
        b += "<workout><type>";

        // store the section string.
        tempStr = ( String )tempVec.nextElement();

        // add data contents.
        if( tempStr.compareTo( "A" ) == 0 )
        {
          b += "A</>";
          cc = ( TableStyle )record.sections.elementAt( nIndex );
          b += "<data>" + cc.toXml() + "</data>";
        }
        else
        {
          b += "W</>";
          ww = ( WorkoutRecord )record.sections.elementAt( nIndex );
          b += "<data>" + ww.toXml() + "</data>";
        }

        // close off type.
        b += "</workout>";

        // increase counter.
        ++nIndex;
      }
    }

    // close of record, exercises, etc.
    b += "</workouts></record>";

    // return string.
    return( b );
  }

  // method fetches info from workout record to be used for a record set.
  public final String[] getFieldValues( CalendarDate date, String recordType, String fieldType, FilterCriteria inf )
  {
    // Returns the chosen field's values as strings: one per matching section for Weight Training
    // and Cardiovascular, and one element for the other record types. It returns null when there
    // is no record for the date or nothing was collected. Entries can be null where a field name
    // is unknown, a count does not match or a filter rejects the section.
    ReportBundle record = null;
    String[] list = null;
    String[] recordList = null;

    // check date.
    int incCt = 0;
    // When sections is null, a Weight Training or Cardiovascular request matches none of the
    // earlier branches and reaches the last one, which reads the general section.
    if( ( record = getRecord( date ) ) != null )
    {
      // get qualifier.
      int colonIndex = fieldType.indexOf( ":" );
      // Takes the text after the colon, skipping the colon and the one character after it: for
      // Location Count: Gym the colon is at index 14, so substring(16) gives Gym. It stays null
      // when there is no colon; the branches that compare it are reached only through field names
      // containing one.
      String qualifier = null;

      // if the qualifier.
      if( colonIndex >= 0 ) qualifier = fieldType.substring( colonIndex + 2 ).trim();

      // transfer.
      if( recordType.compareTo( "Weight Training" ) == 0 && record.sections != null )
      {
        // grab records.
        int nIndex = 0;
        String tempStr = "";
        WorkoutRecord ww = null;
        // Sized for every section but filled only for W entries. incCt counts the filled slots
        // while nIndex follows the parallel sections list, and the end of the method copies out
        // the first incCt slots.
        recordList = new String[ record.sectionTypes.size() ];
        Enumeration tempVec = record.sectionTypes.elements();
        while( tempVec.hasMoreElements() )
        {
          // store the section string.
          tempStr = ( String )tempVec.nextElement();
          if( tempStr.compareTo( "W" ) == 0 )
          {
            // grab exercise.
            ww = ( WorkoutRecord )record.sections.elementAt( nIndex );

            // check field.
            if( fieldType.compareTo( "Workout Count" ) == 0 ) recordList[incCt] = "1";
            else if( fieldType.indexOf( "Location Count: " ) >= 0 )
            {
              // init.
              recordList[incCt] = null;

              // Counts 1 when the section's location equals the qualifier. A blank qualifier never
              // counts, and otherwise the slot stays null.
              if( qualifier.compareTo( ww.location ) == 0 && qualifier.compareTo( "" ) != 0 ) recordList[incCt] = "1";
            }
            else if( fieldType.indexOf( "Equipment (Count): " ) >= 0 ) recordList[incCt] = ww.energyUnits;
            else if( fieldType.indexOf( "Equipment (Time): " ) >= 0 ) recordList[incCt] = ww.energyUnits + ":" + ww.targetHour + ":" +
              ww.targetMinute + ":" + ww.targetSecond;
            else if( fieldType.indexOf( "MG. Total: " ) >= 0 && ww.table != null && qualifier.compareTo( "" ) != 0 )
            {
              // Sums products over rows whose column 0 equals the qualifier. j steps 3, 5, and so
              // on while j < columnCount - 1, multiplying column j by column j + 1. With
              // columnCount 9 the pairs are (3,4), (5,6) and (7,8), so a row holding 100 and 10 in
              // the first pair and blanks elsewhere totals 1000.
              double total = 0;
              double valA = 0;
              double valB = 0;
              for( int i = 0; i < ww.table.length; ++i )
              {
                if( ww.table[ i ][ 0 ].compareTo( qualifier ) != 0 ) continue;
                for( int j = 3; j < ww.columnCount - 1; j += 2 )
                {
                  try
                  {
                    valA = Double.parseDouble( ww.table[i][j] );
                  }
                  catch( NumberFormatException t )
                  {
                    valA = 0;
                    }

                  try
                  {
                    valB = Double.parseDouble( ww.table[i][j + 1] );
                  }
                  catch( NumberFormatException t )
                  {
                    // An unreadable second value counts as 1, so the pair adds its first value
                    // unchanged: 50 and a blank add 50. An unreadable first value counts as 0 and
                    // drops the pair.
                    valB = 1;
                  }

                  // calc.
                  total += valA * valB;
                  }
                }

              recordList[incCt] = String.valueOf( total );
              }
            else if( fieldType.indexOf( "E. Max: " ) >= 0 && ww.table != null && qualifier.compareTo( "" ) != 0 )
            {
              // Takes the largest value in columns 3, 5, 7 and so on of rows whose column 1 equals
              // the qualifier; the even columns are not read. Starting from 0 means negative or
              // unreadable cells never raise the result, and it is 0 when no row matches.
              double nv = 0;
              double total = 0;
              for( int i = 0; i < ww.table.length; ++i )
              {
                if( ww.table[ i ][ 1 ].compareTo( qualifier ) != 0 ) continue;
                for( int j = 3; j < ww.columnCount - 1; j += 2 )
                {
                  try
                  {
                    nv = Double.parseDouble( ww.table[i][j] );
                  }
                  catch( NumberFormatException t )
                  {
                    nv = 0;
                    }

                  // calc.
                  if( nv > total ) total = nv;
                  }
                }

              recordList[incCt] = String.valueOf( total );
              }
            else if( fieldType.compareTo( "Weight Type" ) == 0 ) recordList[incCt] = ww.workoutType;
            else if( fieldType.compareTo( "Start Time" ) == 0 ) recordList[incCt] = ww.startHour + ":" + ww.startMinute + ":" + ww.startSecond;
            else if( fieldType.compareTo( "Total Time" ) == 0 ) recordList[incCt] = ww.targetHour + ":" + ww.targetMinute + ":" + ww.targetSecond;
            else if( fieldType.compareTo( "Workout Rating" ) == 0 ) recordList[incCt] = ww.workRate;
            else if( fieldType.compareTo( "Difficulty" ) == 0 ) recordList[incCt] = ww.distance;
            else if( fieldType.compareTo( "Total Calories" ) == 0 ) recordList[incCt] = ww.totalCount;
            else if( fieldType.compareTo( "Total Water" ) == 0 ) recordList[incCt] = ww.targetWeight;
            else if( fieldType.compareTo( "Temperature" ) == 0 ) recordList[incCt] = ww.targetEffort;
            else if( fieldType.compareTo( "Location" ) == 0 ) recordList[incCt] = ww.location;
            else if( fieldType.compareTo( "Equipment Used" ) == 0 ) recordList[incCt] = ww.energyUnits;
            else if( fieldType.compareTo( "Notes" ) == 0 ) recordList[incCt] = ww.notes;
            else recordList[incCt] = null;

            // increase counter.
            ++incCt;
            }

          // increase counter.
          ++nIndex;
          }
        }
      else if( recordType.compareTo( "Cardiovascular" ) == 0 && record.sections != null )
      {
        // grab records.
        int nIndex = 0;
        String tempStr = "";
        TableStyle cc = null;
        // Same slot layout as the Weight Training branch, filled only for A entries, with the
        // cardio fields mapped to report names below.
        recordList = new String[ record.sectionTypes.size() ];
        Enumeration tempVec = record.sectionTypes.elements();
        while( tempVec.hasMoreElements() )
        {
          // store the section string.
          tempStr = ( String )tempVec.nextElement();
          if( tempStr.compareTo( "A" ) == 0 )
          {
            // grab exercise.
            cc = ( TableStyle )record.sections.elementAt( nIndex );

            // check field.
            if( fieldType.compareTo( "Workout Count" ) == 0 ) recordList[incCt] = "1";
            else if( fieldType.indexOf( "Location Count: " ) >= 0 )
            {
              // init.
              recordList[incCt] = null;

              // For cardio, location comes from layout and sub-type from wrapText, because
              // parseRecord stores the <lo> and <wt> values there.
              if( qualifier.compareTo( cc.layout ) == 0 && qualifier.compareTo( "" ) != 0 ) recordList[incCt] = "1";
            }
            else if( fieldType.indexOf( "Cardio Sub-Type Count: " ) >= 0 )
            {
              // init.
              recordList[incCt] = null;

              if( qualifier.compareTo( cc.wrapText ) == 0 && qualifier.compareTo( "" ) != 0 ) recordList[incCt] = "1";
            }
            else if( fieldType.indexOf( "Route Count: " ) >= 0 ) recordList[incCt] = cc.credits;
            else if( fieldType.compareTo( "Competition Count" ) == 0 )
            {
              // A section not marked Y leaves its slot null rather than 0.
              if( cc.colorValue.compareTo( "Y" ) == 0 ) recordList[incCt] = "1";
            }
            else if( fieldType.indexOf( "Equipment (Count): " ) >= 0 ) recordList[incCt] = cc.euroUnit;
            else if( fieldType.indexOf( "Equipment (Distance): " ) >= 0 ) recordList[incCt] = cc.euroUnit + ":" + cc.divider;
            else if( fieldType.indexOf( "Equipment (Time): " ) >= 0 ) recordList[incCt] = cc.euroUnit + ":" + cc.titleHeader + ":" + cc.titleMarker +
              ":" + cc.titleSuffix;
            else if( fieldType.compareTo( "Dist/Time/Pace/Speed" ) == 0 ) recordList[incCt] = "D: " + cc.divider + "\nT: " + cc.titleHeader + ":" +
              cc.titleMarker + ":" + cc.titleSuffix + "\nP: " + cc.paragraphHeader + ":" + cc.paragraphMarker + ":" + cc.paragraphSuffix + "\nS: " +
              cc.spacing;
            else if( fieldType.compareTo( "Cardio Type" ) == 0 ) recordList[incCt] = cc.caption;
            else if( fieldType.compareTo( "Start Time" ) == 0 ) recordList[incCt] = cc.sectionHeader + ":" + cc.sectionMarker + ":" + cc.sectionSuffix;
            else if( fieldType.compareTo( "Total Time" ) == 0 ) recordList[incCt] = cc.titleHeader + ":" + cc.titleMarker + ":" + cc.titleSuffix;
            else if( fieldType.compareTo( "Distance" ) == 0 ) recordList[incCt] = cc.divider;
            else if( fieldType.compareTo( "Laps/Steps" ) == 0 ) recordList[incCt] = cc.listStyle;
            else if( fieldType.compareTo( "Pace" ) == 0 ) recordList[incCt] = cc.paragraphHeader + ":" + cc.paragraphMarker + ":" + cc.paragraphSuffix;
            else if( fieldType.compareTo( "Average Speed" ) == 0 ) recordList[incCt] = cc.spacing;
            else if( fieldType.compareTo( "Maximum Speed" ) == 0 ) recordList[incCt] = cc.margins;
            else if( fieldType.compareTo( "Average Heart Rate" ) == 0 ) recordList[incCt] = cc.alignHeader;
            else if( fieldType.compareTo( "Maximum Heart Rate" ) == 0 ) recordList[incCt] = cc.alignMarker;
            else if( fieldType.compareTo( "Maximum/Average HR" ) == 0 ) recordList[incCt] = "M HR: " + cc.alignMarker + "\nA HR: " + cc.alignHeader;
            else if( fieldType.compareTo( "Incline" ) == 0 ) recordList[incCt] = cc.indentation;
            else if( fieldType.compareTo( "Cadence" ) == 0 ) recordList[incCt] = cc.cellCaption;
            else if( fieldType.compareTo( "Total Calories" ) == 0 ) recordList[incCt] = cc.tableCount;
            else if( fieldType.compareTo( "Total Water" ) == 0 ) recordList[incCt] = cc.wrapUnit;
            else if( fieldType.compareTo( "Weather" ) == 0 )  recordList[incCt] = cc.unitSuffix;
            else if( fieldType.compareTo( "Wind Speed" ) == 0 ) recordList[incCt] = cc.wrapSetting;
            else if( fieldType.compareTo( "Temperature" ) == 0 ) recordList[incCt] = cc.tableEntry;
            else if( fieldType.compareTo( "Competition" ) == 0 ) recordList[incCt] = cc.colorValue;
            else if( fieldType.compareTo( "Workout Rating" ) == 0 ) recordList[incCt] = cc.wrapRule;
            else if( fieldType.compareTo( "Difficulty" ) == 0 ) recordList[incCt] = cc.defaultFormat;
            else if( fieldType.compareTo( "Cardio Sub-Type" ) == 0 ) recordList[incCt] = cc.wrapText;
            else if( fieldType.compareTo( "Course/Route" ) == 0 ) recordList[incCt] = cc.credits;
            else if( fieldType.compareTo( "Location" ) == 0 ) recordList[incCt] = cc.layout;
            else if( fieldType.compareTo( "Equipment Used" ) == 0 ) recordList[incCt] = cc.euroUnit;
            else if( fieldType.compareTo( "Notes" ) == 0 ) recordList[incCt] = cc.comment;
            else recordList[incCt] = null;

            // filter result.
            if( inf != null )
            {
              // The filter applies only in this branch and only after the value is chosen: a
              // rejected section's value becomes null, but its slot is still counted.
              if( matchesFilter( cc, inf ) == false ) recordList[incCt] = null;
            }

            // increase counter.
            ++incCt;
            }

          // increase counter.
          ++nIndex;
          }
        }
      else if( recordType.compareTo( "Nutrition" ) == 0 )
      {
        // copy.
        recordList = new String[1];

        // grab.
        if( fieldType.compareTo( "Table Food Column" ) == 0 )
        {
          // Joins column 2 of every meal table row, each followed by a space, e.g. rows holding
          // Apple and Bread give "Apple Bread ". The first row is read outside the loop, so a
          // non-null table needs at least one row.
          if( record.nutrition.table != null )
          {
            // copy.
            recordList[0] = record.nutrition.table[ 0 ][ 2 ] + " ";
            for( int i = 1; i < record.nutrition.table.length; ++i ) recordList[0] += record.nutrition.table[ i ][ 2 ] + " ";
            }
          else recordList[0] = null;
          }
        else if( fieldType.compareTo( "Total Protein/Carbs/Fat" ) == 0 ) recordList[0] = "P: " + record.nutrition.protein + "\nC: " + record.nutrition.carbs +
          "\nF: " + record.nutrition.fat;
        else if( fieldType.compareTo( "Total Calories" ) == 0 ) recordList[0] = record.nutrition.calories;
        else if( fieldType.compareTo( "Total Calories (Net)" ) == 0 ) recordList[0] =
          numberHelper.formatDecimals( numberHelper.parseDoubleOrZero( record.nutrition.calories ) - numberHelper.parseDoubleOrZero( store.profile.fatBmr ) -
          totalWorkoutCalories( record ), 2 );
        else if( fieldType.compareTo( "Total Calories (Burned)" ) == 0 ) recordList[0] =
          numberHelper.formatDecimals( numberHelper.parseDoubleOrZero( store.profile.fatBmr ) + totalWorkoutCalories( record ), 2 );
        else if( fieldType.compareTo( "Total Protein" ) == 0 ) recordList[0] = record.nutrition.protein;
        else if( fieldType.compareTo( "Total Carbs" ) == 0 ) recordList[0] = record.nutrition.carbs;
        else if( fieldType.compareTo( "Total Fat" ) == 0 ) recordList[0] = record.nutrition.fat;
        else if( fieldType.compareTo( "Total Sugar" ) == 0 ) recordList[0] = record.nutrition.sugar;
        else if( fieldType.compareTo( "Total Sodium" ) == 0 ) recordList[0] = record.nutrition.sodium;
        else if( fieldType.compareTo( "Total Cholesterol" ) == 0 ) recordList[0] = record.nutrition.cholesterol;
        else if( fieldType.compareTo( "Total Fiber" ) == 0 ) recordList[0] = record.nutrition.fiber;
        else if( fieldType.compareTo( "Total Points" ) == 0 ) recordList[0] = record.nutrition.potassium;
        else if( fieldType.compareTo( "Total Water" ) == 0 ) recordList[0] = record.nutrition.water;
        else recordList[0] = null;

        // increase counter.
        ++incCt;
        }
      else if( recordType.compareTo( "Measurements" ) == 0 )
      {
        // copy.
        recordList = new String[1];

        // grab.
        if( fieldType.compareTo( "Weight" ) == 0 ) recordList[0] = record.bodyMeasurements.bodyWeight;
        else if( fieldType.compareTo( "Waist" ) == 0 ) recordList[0] = record.bodyMeasurements.waist;
        else if( fieldType.compareTo( "Body Fat" ) == 0 ) recordList[0] = record.bodyMeasurements.fatPercent;
        else if( fieldType.compareTo( "BMI" ) == 0 ) recordList[0] = record.bodyMeasurements.bicep;
        else if( fieldType.compareTo( "Resting Heart Rate" ) == 0 ) recordList[0] = record.bodyMeasurements.restingHeartRate;
        else if( fieldType.compareTo( "Neck" ) == 0 ) recordList[0] = record.bodyMeasurements.neck;
        else if( fieldType.compareTo( "Chest" ) == 0 ) recordList[0] = record.bodyMeasurements.chest;
        else if( fieldType.compareTo( "Mid-Section" ) == 0 ) recordList[0] = record.bodyMeasurements.midriff;
        else if( fieldType.compareTo( "Hips" ) == 0 ) recordList[0] = record.bodyMeasurements.height;
        else if( fieldType.compareTo( "Upper Left Arm" ) == 0 ) recordList[0] = record.bodyMeasurements.leftArm;
        else if( fieldType.compareTo( "Upper Right Arm" ) == 0 ) recordList[0] = record.bodyMeasurements.rightArm;
        else if( fieldType.compareTo( "Left Forearm" ) == 0 ) recordList[0] = record.bodyMeasurements.leftForearm;
        else if( fieldType.compareTo( "Right Formarm" ) == 0 ) recordList[0] = record.bodyMeasurements.rightForearm;
        else if( fieldType.compareTo( "Left Thigh" ) == 0 ) recordList[0] = record.bodyMeasurements.leftThigh;
        else if( fieldType.compareTo( "Right Thigh" ) == 0 ) recordList[0] = record.bodyMeasurements.rightThigh;
        else if( fieldType.compareTo( "Left Calf" ) == 0 ) recordList[0] = record.bodyMeasurements.leftCalf;
        else if( fieldType.compareTo( "Right Calf" ) == 0 ) recordList[0] = record.bodyMeasurements.rightCalf;
        else if( fieldType.compareTo( "Skinfold - Abdominal" ) == 0 ) recordList[0] = record.bodyMeasurements.abs;
        else if( fieldType.compareTo( "Skinfold - Chest" ) == 0 ) recordList[0] = record.bodyMeasurements.chestGirth;
        else if( fieldType.compareTo( "Skinfold - Midaxillary" ) == 0 ) recordList[0] = record.bodyMeasurements.midArm;
        else if( fieldType.compareTo( "Skinfold - Subscapular" ) == 0 ) recordList[0] = record.bodyMeasurements.subscapular;
        else if( fieldType.compareTo( "Skinfold - Suprailiac" ) == 0 ) recordList[0] = record.bodyMeasurements.shoulders;
        else if( fieldType.compareTo( "Skinfold - Thigh" ) == 0 ) recordList[0] = record.bodyMeasurements.thighGirth;
        else if( fieldType.compareTo( "Skinfold - Tricep" ) == 0 ) recordList[0] = record.bodyMeasurements.triceps;
        else recordList[0] = null;

        // increase counter.
        ++incCt;
        }
      else if( recordType.compareTo( "Medical" ) == 0 )
      {
        // copy.
        recordList = new String[1];

        // grab.
        if( fieldType.compareTo( "Sleep" ) == 0 ) recordList[0] = record.healthHistory.healthStatus;
        else if( fieldType.compareTo( "BP (Systolic/Diastolic)" ) == 0 ) recordList[0] = record.healthHistory.sex + " / " + record.healthHistory.birthDate;
        else if( fieldType.compareTo( "Systolic BP" ) == 0 ) recordList[0] = record.healthHistory.sex;
        else if( fieldType.compareTo( "Diastolic BP" ) == 0 ) recordList[0] = record.healthHistory.birthDate;
        else if( fieldType.compareTo( "Pulse Rate" ) == 0 ) recordList[0] = record.healthHistory.pregnancy;
        else if( fieldType.compareTo( "Total Cholesterol" ) == 0 ) recordList[0] = record.healthHistory.medication;
        else if( fieldType.compareTo( "HDL Cholesterol" ) == 0 ) recordList[0] = record.healthHistory.heartCondition;
        else if( fieldType.compareTo( "LDL Cholesterol" ) == 0 ) recordList[0] = record.healthHistory.lungCondition;
        else if( fieldType.compareTo( "Triglycerides" ) == 0 ) recordList[0] = record.healthHistory.trainerRef;
        else if( fieldType.compareTo( "Max Blood Sugar" ) == 0 ) recordList[0] = maxBloodSugar( record.healthHistory );
        else if( fieldType.compareTo( "Min Blood Sugar" ) == 0 ) recordList[0] = minBloodSugar( record.healthHistory );
        else if( fieldType.compareTo( "Avg Blood Sugar" ) == 0 ) recordList[0] = averageBloodSugar( record.healthHistory );
        else if( fieldType.compareTo( "BS Med Breakfast" ) == 0 ) recordList[0] = record.healthHistory.mentalBalance;
        else if( fieldType.compareTo( "BS Med Lunch" ) == 0 ) recordList[0] = record.healthHistory.mentalLoad;
        else if( fieldType.compareTo( "BS Med Dinner" ) == 0 ) recordList[0] = record.healthHistory.mentalDuration;
        else if( fieldType.compareTo( "BS Med Additional" ) == 0 ) recordList[0] = record.healthHistory.mentalAge;
        else if( fieldType.compareTo( "Injuries" ) == 0 ) recordList[0] = record.healthHistory.insured;
        else if( fieldType.compareTo( "Injury Count" ) == 0 )
        {
          // Any insured value other than exactly Y counts as 0.
          if( record.healthHistory.insured.compareTo( "Y" ) == 0 ) recordList[0] = "1";
          else recordList[0] = "0";
          }
        else if( fieldType.compareTo( "Injury Description" ) == 0 ) recordList[0] = record.healthHistory.insuranceId;
        else if( fieldType.compareTo( "Notes" ) == 0 ) recordList[0] = record.healthHistory.comments;
        else recordList[0] = null;

        // increase counter.
        ++incCt;
        }
      else
      {
        // copy.
        recordList = new String[1];

        // grab.
        if( fieldType.compareTo( "Weather" ) == 0 ) recordList[0] = record.extraSection.weatherType;
        else if( fieldType.compareTo( "Planned Activities" ) == 0 ) recordList[0] = record.extraSection.parameter;
        else if( fieldType.compareTo( "Remind On Startup" ) == 0 ) recordList[0] = record.extraSection.result;
        else if( fieldType.compareTo( "Notes" ) == 0 ) recordList[0] = record.extraSection.comment;
        else recordList[0] = null;

        // increase counter.
        ++incCt;
        }
      }

    // copy result.
    if( incCt > 0 )
    {
      // copy.
      list = new String[incCt];
      // Trims recordList to its filled slots; incCt is 1 for the single-value record types.
      for( int i = 0; i < incCt; ++i ) list[i] = recordList[i];
      }

    // return.
    return( list );
  }

  // method checks if a filter is satisfied.
  public static boolean matchesFilter( TableStyle section, FilterCriteria inf )
  {
    // init.
    boolean matches = false;

    // transfers.
    if( inf.category.equals( "All" ) || inf.category.equals( section.caption ) )
    {
      // Category All, or an exact match with the section caption, is required before anything else
      // is checked; otherwise the result is false.
      matches = true;
      // The distance test runs only when a dimension is given and the operator is not All. The
      // section's divider and the dimension are both parsed as numbers.
      if( !inf.dimension.equals( "" ) && !inf.description.equals( "All" ) )
      {
        // compVal becomes -1, 0 or 1 for a divider below, equal to or above the dimension, and
        // each operator rejects the results it excludes. With dimension 5, divider 3.2 and Greater
        // Than, compVal is -1, which is <= 0, so the section fails. An operator name not in the
        // list leaves the match in place.
        int compVal = 0;
        double aVal = NumberUtil.parseDoubleOrZero( section.divider );
        double inpVal = NumberUtil.parseDoubleOrZero( inf.dimension );

        // compare distance with the filter value.
        compVal = aVal == inpVal ? 0 : ( aVal < inpVal ? -1 : 1 );

        // apply the comparison operator.
        if( ( inf.description.equals( "Equals" ) && compVal != 0 ) || ( inf.description.equals( "Less Than" ) && compVal >= 0 ) ||
          ( inf.description.equals( "Less Than or Equal" ) && compVal > 0 ) || ( inf.description.equals( "Greater Than" ) && compVal <= 0 ) ||
          ( inf.description.equals( "Greater Than or Equal" ) && compVal < 0 ) || ( inf.description.equals( "Not Equal" ) && compVal == 0 ) )
        {
          matches = false;
          }
        }

      // check sub-type, route and competition.
      if( matches )
      {
        // Each of the three tests passes when its value is All or equals the section field: weight
        // against wrapText, criteria against credits, and country against colorValue.
        if( ( inf.weight.equals( "All" ) == false && inf.weight.equals( section.wrapText ) == false ) ||
          ( inf.criteria.equals( "All" ) == false && inf.criteria.equals( section.credits ) == false ) ||
          ( inf.country.equals( "All" ) == false && inf.country.equals( section.colorValue ) == false ) )
        {
          matches = false;
        }
      }
    }

    // return result.
    return( matches );
  }

  // method gets the total workout calories.
  private static double totalWorkoutCalories( ReportBundle record )
  {
    // holding variables.
    int nIndex = 0;
    // Sums tableCount for A sections and totalCount for all others, walking the parallel type
    // list. getFieldValues uses this sum for Total Calories (Net), which is calories minus the
    // profile's fatBmr minus this total (e.g. 2000 - 1500 - 300 = 200). It also uses it for Total
    // Calories (Burned), which is fatBmr plus this total (e.g. 1800).
    double total = 0;
    String tempStr = "";
    Enumeration tempVec = null;

    // check value.
    if( record.sections != null )
    {
      // enumerate.
      tempVec = record.sectionTypes.elements();
      while( tempVec.hasMoreElements() )
      {
        // store the section string.
        tempStr = ( String )tempVec.nextElement();
        if( tempStr.compareTo( "A" ) == 0 ) total += NumberUtil.parseDoubleOrZero( ( ( TableStyle )record.sections.elementAt( nIndex ) ).tableCount );
        else total += NumberUtil.parseDoubleOrZero( ( ( WorkoutRecord )record.sections.elementAt( nIndex ) ).totalCount );

        // increase counter.
        ++nIndex;
        }
      }

    // return result.
    return( total );
  }

  // parses the eight blood sugar readings from the health history.
  private static double[] parseStrengthValues( HealthHistory history )
  {
    // holding items.
    double[] items = new double[8];
    // The eight values come in a fixed order. The three helpers below read them only through this
    // array, so adding a reading means changing both this array and their loop bound of 8.
    items[0] = NumberUtil.parseDoubleOrZero( history.benchMax );
    items[1] = NumberUtil.parseDoubleOrZero( history.benchAge );
    items[2] = NumberUtil.parseDoubleOrZero( history.legMax );
    items[3] = NumberUtil.parseDoubleOrZero( history.legAge );
    items[4] = NumberUtil.parseDoubleOrZero( history.deadliftMax );
    items[5] = NumberUtil.parseDoubleOrZero( history.deadliftAge );
    items[6] = NumberUtil.parseDoubleOrZero( history.armMax );
    items[7] = NumberUtil.parseDoubleOrZero( history.armAge );

    // return items.
    return( items );
  }

  // average blood sugar over the non-zero readings.
  private static String averageBloodSugar( HealthHistory history )
  {
    // holding items.
    double[] items = parseStrengthValues( history );
    // Averages only positive readings: 100, 0 and 120 with the rest empty give 220 / 2 = 110. With
    // no positive reading, avg stays 0.
    int total = 0;
    double sum = 0;
    double avg = 0;
    int lW = 8;

    for( int i = 0; i < lW; ++i )
    {
      if( items[i] > 0 )
      {
        sum += items[i];
        ++total;
      }
    }

    // get avg.
    if( total > 0 ) avg = sum / ( double )total;

    // return string.
    return( NumberUtil.formatDecimals( avg, 2 ) );
  }

  // minimum blood sugar over the non-zero readings.
  private static String minBloodSugar( HealthHistory history )
  {
    // holding items.
    double[] items = parseStrengthValues( history );
    double total = 0;
    int lW = 8;

    for( int i = 0; i < lW; ++i )
    {
      // A total of 0 also means nothing has been found yet, so the first positive reading is taken
      // and later ones replace it only when smaller. Readings 90, 0 and 80 give 80; no positive
      // reading gives 0.
      if( items[i] > 0 && ( total == 0 || items[i] < total ) ) total = items[i];
    }

    // return string.
    return( NumberUtil.formatDecimals( total, 2 ) );
  }

  // maximum blood sugar over the non-zero readings.
  private static String maxBloodSugar( HealthHistory history )
  {
    // holding items.
    double[] items = parseStrengthValues( history );
    double total = 0;
    int lW = 8;

    for( int i = 0; i < lW; ++i )
    {
      // Starting at 0 means only positive readings can become the result; with none, the result is
      // 0.
      if( items[i] > 0 && items[i] > total ) total = items[i];
      }

    // return string.
    return( NumberUtil.formatDecimals( total, 2 ) );
  }

  // method finds first key.
  public final String firstKey()
  {
    // store as string.
    String temp = null;
    Enumeration keys;
    // Scans every key for the smallest one by string comparison; the result is null when records
    // is null or empty.
    if( records != null && ( keys = records.keys() ).hasMoreElements() )
    {
      temp = ( String )keys.nextElement();

      // check all.
      String nS = null;
      while( keys.hasMoreElements() )
      {
        if( ( nS = ( String )keys.nextElement() ).compareTo( temp ) < 0 ) temp = nS;
        }
      }

    // return result.
    return( temp );
  }

  // method finds last key.
  public final String lastKey()
  {
    // store as string.
    String temp = null;
    Enumeration keys;
    // Same scan as firstKey, keeping the largest key instead.
    if( records != null && ( keys = records.keys() ).hasMoreElements() )
    {
      temp = ( String )keys.nextElement();

      // check all.
      String nS = null;
      while( keys.hasMoreElements() )
      {
        if( ( nS = ( String )keys.nextElement() ).compareTo( temp ) > 0 ) temp = nS;
        }
      }

    // return result.
    return( temp );
  }
}
