/*
 * Owns one instance of each data table and saves them together. The constructor builds every table
 * but loads only profiles, from the shared store; the others wait for later load calls. save
 * writes the journal text itself and records its hash so hasChanges can compare against it. It
 * then saves favorites, optionally the backup, and finally prunes stored images that nothing names
 * any more. Image names come from journal entries, recipes, routes, equipment and the user record,
 * each taken from its "<f>" tag.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class Database {
   private MainWindow2 app = null;
   private TaggedText xml = null;
   public Vector imageNames = null;
   public WorkoutDatabase journal = null;
   public FoodNutrients settings = null;
   public CustomFoodTable customFoods = null;
   public WeightStore workoutPrograms = null;
   public ProjectStore mealPrograms = null;
   public FavoritesTable favorites = null;
   public ExerciseTable exercises = null;
   public NoteStore groceryList = null;
   public RecipeStore recipes = null;
   public EquipmentTable equipment = null;
   public ItemStore webLinks = null;
   public RouteStore routes = null;
   public CustomFoodStore profiles = null;
   public GlobalPreferences backup = null;
   public MessageStore mail = null;
   public PersonRecord2 userInfo = null;

   public Database(MainWindow2 application) {
      this.app = application;
      this.xml = new TaggedText();
      this.backup = new GlobalPreferences(this.app);
      this.profiles = new CustomFoodStore(this.app, "profiles");
      this.profiles.load("Y");
      this.journal = new WorkoutDatabase(this.app, this);
      this.settings = new FoodNutrients(this.app);
      this.customFoods = new CustomFoodTable(this.app, "customfoods");
      this.workoutPrograms = new WeightStore(this.app, "workoutprograms");
      this.mealPrograms = new ProjectStore(this.app, "mealprograms");
      this.favorites = new FavoritesTable(this.app, "favorites");
      this.exercises = new ExerciseTable(this.app, "exercises");
      this.groceryList = new NoteStore(this.app, "grocerylist");
      this.recipes = new RecipeStore(this.app, "recipes");
      this.equipment = new EquipmentTable(this.app, "equipment");
      this.webLinks = new ItemStore(this.app, "weblinks");
      this.routes = new RouteStore(this.app, "routes");
      this.mail = new MessageStore(this.app, "mail");
   }

   /**
    * saveBackup is unboxed, so it must not be null.
    */
   public final void save(Boolean saveBackup) {
      String xml = this.journal.buildCustomInfoXml();
      // The journal text starts with its own version record, then the custom info, then one record
      // per journal entry.
      xml = "<record><databaseversion>3.5</></record>" + xml;

      WorkoutDatabase journal;
      ReportBundle entry;
      for(Enumeration en = (journal = this.journal).records.elements(); en.hasMoreElements(); xml = xml + WorkoutDatabase.buildRecordXml(entry)) {
         entry = (ReportBundle)en.nextElement();
      }

      // The hash of the exact text written becomes the baseline that hasChanges compares
      // contentHash against.
      journal.lastModified = xml.hashCode();
      journal.store.saveCompressedData(journal.lockKey, "journal", journal.tableName, xml);
      this.favorites.save();
      if (saveBackup) {
         this.backup.save();
      }

      // Pruning runs last, after all tables are written, and needs imageNames to have been set
      // beforehand.
      this.pruneImages();
   }

   public final boolean hasChanges() {
      WorkoutDatabase journal = this.journal;
      boolean changed = false;
      long value;
      if ((value = journal.contentHash()) != journal.lastModified) {
         changed = true;
      }

      return changed;
   }

   /**
    * Builds a fresh list holding each name once; names that appear in several tables are dropped
    * by the contains checks.
    */
   public final Vector collectImageNames() {
      Vector names = new Vector();
      Enumeration en = this.journal.records.elements();

      while(en.hasMoreElements()) {
         ReportBundle entry = (ReportBundle)en.nextElement();
         addImageNames(names, entry.itemList.items);
      }

      en = this.recipes.records.elements();

      while(en.hasMoreElements()) {
         RecipeItem recipe = (RecipeItem)en.nextElement();
         addImageNames(names, recipe.photos.items);
      }

      en = this.routes.records.elements();

      while(en.hasMoreElements()) {
         RouteRecord route = (RouteRecord)en.nextElement();
         addImageNames(names, route.photos.items);
      }

      en = this.equipment.records.elements();

      while(en.hasMoreElements()) {
         Employee equip = (Employee)en.nextElement();
         addImageNames(names, equip.phone.items);
      }

      // userInfo must be set before this runs; its illnesses value, when not empty, adds one image
      // name.
      if (!this.userInfo.illnesses.equals("")) {
         String imageName = TaggedText.extractBetween(this.userInfo.illnesses, "<f>", "</>");
         if (!names.contains(imageName)) {
            names.add(imageName);
         }
      }

      return names;
   }

   /**
    * Empty entries are skipped; every other entry adds the text of its "<f>" tag unless that name
    * is already listed.
    */
   private static void addImageNames(Vector names, Vector tagged) {
      Enumeration en = tagged.elements();

      while(en.hasMoreElements()) {
         String imageName;
         if (!(imageName = (String)en.nextElement()).equals("")) {
            String name = TaggedText.extractBetween(imageName, "<f>", "</>");
            if (!names.contains(name)) {
               names.add(name);
            }
         }
      }

   }

   // deletes stored images that are no longer referenced anywhere
   private void pruneImages() {
      Vector current = this.collectImageNames();
      Enumeration en = this.imageNames.elements();

      while(en.hasMoreElements()) {
         String old = (String)en.nextElement();
         if (!current.contains(old)) {
            this.app.deleteRecord(old, "imageDataTable");
         }
      }

      // The current list replaces the old one so the next save compares against what exists now.
      this.imageNames = current;
   }
}
