/*
 * CloudServer: a stand-in for the program's cloud server (and for the map service MapPanel calls),
 * written from the program's own callers: MainWindow2 (saveCompressedData, saveBinaryData,
 * fetchGzipText, loadBinaryData, getProfileNamesByGroup, verifySubscriptionId, authenticateUser,
 * searchFoodsLive, getFoodWeights, getAllFoodDetails, record insert/delete/rename, clock and
 * version checks), DataTable, CustomFoodStore, PersonRecord2 and UserData, TaggedText,
 * ServerInfoLoader, SignInPanel, SyncTimestamps, MapPanel and MapLoadAction, and the pages and
 * images AthleteJournalPanel, AboutDialog, HelpDialog, SplashWindow, CalculatorDialog and
 * HeartRateDialog load. It is not the real server: it stores what the program saves, as plain
 * files in the folder given on its command line, and answers from that.
 *
 * Start (JDK 17 or later, nothing else):
 *    java [-Dmaxclients=1] [-Dspecialinfo=TEXT] [-Dappversion=6.6] [-Dhost=127.0.0.1]
 *         [-Dfoods=stubs/foods.txt] stubs/CloudServer.java DATADIR [PORT]
 * PORT defaults to 8765. Every endpoint is found by the end of its path, so the server answers
 * under any base path (for example http://127.0.0.1:8765/adCloud/getTimeStamp.php).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;

import javax.imageio.ImageIO;

@SuppressWarnings("unchecked")
public final class CloudServer {
   private static final String PRIVATE_TABLE = "privateDataTable";
   private static final String IMAGE_TABLE = "imageDataTable";
   // MapPanel's own starting point (MapPanel.geocodeLocation); the stand-in has no place names.
   private static final String GEOCODE_LAT = "37.037201";
   private static final String GEOCODE_LNG = "-95.616096";

   // The starting data a new profile's folder-tree tables get: FolderTreeDialog.buildTree needs the
   // root record "0", and ExerciseTable keeps cardio exercises under "1" and weight training under "2".
   private static final Hashtable STARTING_RECORDS = new Hashtable();
   static {
      STARTING_RECORDS.put("exercises", "<record><na>Exercises</><id>0</><pi></><f>Y</><h>Y</><c>1</c><c>2</c></record>"
            + "<record><na>Cardiovascular</><t>C</><id>1</><pi>0</><f>Y</><h></></record>"
            + "<record><na>Weight Training</><t>W</><id>2</><pi>0</><f>Y</><h></></record>");
      STARTING_RECORDS.put("grocerylist", "<record><n>Grocery List</><q></><p></><id>0</><pi></><f>Y</><h></></record>");
      STARTING_RECORDS.put("recipes", "<record><na>Recipes</><id>0</><pi></><f>Y</><h></></record>");
      STARTING_RECORDS.put("equipment", "<record><n>Equipment</><id>0</><pi></><f>Y</><h></></record>");
      STARTING_RECORDS.put("weblinks", "<record><n>Web Links</><id>0</><pi></><f>Y</><h></></record>");
      STARTING_RECORDS.put("routes", "<record><n>Routes</><id>0</><pi></><f>Y</><h></></record>");
   }

   private final File dataDir;
   private final String maxClients;
   private final String specialInfo;
   private final String appVersion;
   // each food: the 53 detail columns; weights: food id -> Vector of {portion, grams}
   private final Vector foods = new Vector();
   private final Hashtable weights = new Hashtable();

   private CloudServer(File dataDir, File foodsFile) throws IOException {
      this.dataDir = dataDir;
      this.maxClients = System.getProperty("maxclients", "1");
      this.specialInfo = System.getProperty("specialinfo", "");
      // MainWindow2.currentVersion is 6.6; a higher answer makes the program offer an upgrade.
      this.appVersion = System.getProperty("appversion", "6.6");
      this.loadFoods(foodsFile);
   }

   public static void main(String[] args) throws IOException {
      if (args.length < 1) {
         System.err.println("usage: java [-Dname=value ...] stubs/CloudServer.java DATADIR [PORT]");
         System.exit(2);
      }

      System.setProperty("java.awt.headless", "true");
      File dataDir = new File(args[0]);
      dataDir.mkdirs();
      int port = 8765;
      if (args.length > 1) {
         port = Integer.parseInt(args[1]);
      }

      File foodsFile = new File(System.getProperty("foods", "stubs/foods.txt"));
      CloudServer cloud = new CloudServer(dataDir, foodsFile);
      String host = System.getProperty("host", "127.0.0.1");
      HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
      // One request at a time (no executor), so the stored files need no locking.
      server.createContext("/", cloud::handle);
      server.start();
      System.out.println("CloudServer on http://" + host + ":" + port + "/ data " + dataDir.getAbsolutePath()
         + ", " + cloud.foods.size() + " foods, maxclients " + cloud.maxClients);
   }

   private void handle(HttpExchange exchange) throws IOException {
      int status = 200;
      try {
         String path = exchange.getRequestURI().getRawPath();
         Hashtable params = parseForm(exchange.getRequestURI().getRawQuery());
         if ("POST".equals(exchange.getRequestMethod())) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            params.putAll(parseForm(new String(body, StandardCharsets.ISO_8859_1)));
         }

         status = this.dispatch(exchange, path, params);
      } catch (RuntimeException e) {
         e.printStackTrace();
         status = 500;
         reply(exchange, 500, "text/plain", "error".getBytes(StandardCharsets.UTF_8), false);
      } finally {
         exchange.close();
      }

      System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath() + " " + status);
   }

   private int dispatch(HttpExchange exchange, String path, Hashtable params) throws IOException {
      String name = path.substring(path.lastIndexOf('/') + 1);
      String lower = name.toLowerCase();
      if (name.equals("putDatabase.php")) {
         return text(exchange, this.putDatabase(params));
      } else if (name.equals("getDatabase2.php")) {
         return gzipText(exchange, this.getDatabase2(params));
      } else if (name.equals("getDatabase.php")) {
         return text(exchange, this.getDatabase(params));
      } else if (name.equals("insertNewPrivateRecord.php")) {
         return text(exchange, this.insertRecord(PRIVATE_TABLE, param(params, "key")));
      } else if (name.equals("insertNewImageRecord.php")) {
         return text(exchange, this.insertRecord(IMAGE_TABLE, param(params, "key")));
      } else if (name.equals("deletePrivateRecord.php")) {
         return text(exchange, this.deleteRecord(PRIVATE_TABLE, param(params, "key")));
      } else if (name.equals("deleteImageRecord.php")) {
         return text(exchange, this.deleteRecord(IMAGE_TABLE, param(params, "key")));
      } else if (name.equals("modifyPrivateRecordKey.php")) {
         return text(exchange, this.renameRecord(param(params, "oldkey"), param(params, "newkey")));
      } else if (name.equals("getProfileNamesByGroupWithTS2.php")) {
         return gzipText(exchange, this.getProfileNames(params));
      } else if (name.equals("getTimeStamp.php")) {
         return text(exchange, String.valueOf(System.currentTimeMillis() / 1000L));
      } else if (name.equals("getTimeAndDateStamp.php")) {
         return text(exchange, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date()));
      } else if (name.equals("getStreamedAppVersion.php")) {
         return text(exchange, this.appVersion);
      } else if (name.equals("verifySubscriptionID.php")) {
         // Licence check: always refused (ServerInfoLoader accepts only answers starting "valid").
         return text(exchange, "invalid");
      } else if (name.equals("authenticateUserFromLoginTypeA.php")) {
         return text(exchange, this.authenticate(param(params, "key"), param(params, "u"), param(params, "p"), true));
      } else if (name.equals("authenticateUserFromLoginTypeB.php")) {
         return text(exchange, this.authenticate(param(params, "key"), param(params, "u"), "", false));
      } else if (path.endsWith("/mobile/liveFoodSearch.php")) {
         return text(exchange, this.searchFoods(param(params, "q"), false));
      } else if (path.endsWith("/mobile/liveFoodSearchFilter.php")) {
         return text(exchange, this.searchFoods(param(params, "q"), true));
      } else if (path.endsWith("/mobile/getFoodWeights.php")) {
         return text(exchange, this.getFoodWeights(param(params, "q")));
      } else if (path.endsWith("/mobile/getAllFoodDetails.php")) {
         return text(exchange, this.getAllFoodDetails(param(params, "q")));
      } else if (path.endsWith("/staticmap/v4/getmap")) {
         String format = param(params, "imagetype").toLowerCase();
         return image(exchange, format.equals("") ? "jpeg" : format, param(params, "size"));
      } else if (path.endsWith("/geocoding/v1/address") || path.endsWith("/geocoding/v1/batch")) {
         return geocode(exchange, param(params, "xml"));
      } else if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
         String size = param(params, "size");
         if (size.equals("") && (path.contains("/splashScreen/") || path.contains("/controlPanel/"))) {
            size = "400,300";
         }
         return image(exchange, lower.substring(lower.lastIndexOf('.') + 1), size);
      } else if (path.endsWith("/welcome/welcome.html")) {
         return page(exchange, "<html><body><p><font face=\"Dialog\" size=\"3\">Record your workouts, meals, "
            + "body measurements and notes in the Journal, and follow your progress in the Calendar, "
            + "Charts and Statistics.</font></p></body></html>");
      } else if (path.endsWith("/docs/aboutstreamed.htm")) {
         return page(exchange, "<html><body><h3>Cloud Fitness Software</h3><p>Server version " + this.appVersion
            + ".</p><p>This copy runs against a local stand-in for its cloud server.</p></body></html>");
      } else if (path.endsWith("/help/contents.htm")) {
         return page(exchange, "<html><body><h3>Help Contents</h3><ul><li>Journal: workouts, meals, "
            + "measurements and notes by day.</li><li>Tools: calculators, managers and the calendar.</li>"
            + "<li>Reports: charts, statistics and printed cards.</li></ul></body></html>");
      }

      reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), false);
      return 404;
   }

   // ---- stored records: DATADIR/table/key/field, names URL-encoded ----

   private File recordDir(String table, String key) {
      return new File(new File(this.dataDir, fileName(table)), fileName(key));
   }

   private String read(String table, String key, String field) throws IOException {
      File file = new File(this.recordDir(table, key), fileName(field));
      if (!file.isFile()) {
         return null;
      }

      return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
   }

   private String putDatabase(Hashtable params) throws IOException {
      String key = param(params, "key");
      String field = param(params, "field");
      String table = param(params, "table");
      if (field.equals("") || table.equals("") || !params.containsKey("data")) {
         return "failure";
      }

      File dir = this.recordDir(table, key);
      dir.mkdirs();
      File file = new File(dir, fileName(field));
      File temp = new File(dir, fileName(field) + ".tmp");
      Files.write(temp.toPath(), param(params, "data").getBytes(StandardCharsets.UTF_8));
      Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      return "success";
   }

   // k, f, t, d: the stored value (inflated when d=Y) or "none"
   private String getDatabase2(Hashtable params) throws IOException {
      String table = param(params, "t");
      String field = param(params, "f");
      String value;
      if (table.equals("customerTable") && field.equals("maxclients")) {
         value = this.maxClients;
      } else if (table.equals("customerTable") && field.equals("specialinfo")) {
         value = this.specialInfo;
      } else {
         value = this.read(table, param(params, "k"), field);
         if (value != null && param(params, "d").equals("Y")) {
            value = inflateText(value);
         } else if (value == null && param(params, "d").equals("Y")) {
            value = (String)STARTING_RECORDS.get(field);
         }
      }

      // fetchGzipText cannot take an empty reply, so nothing stored and an empty value both answer "none".
      if (value == null || value.equals("")) {
         value = "none";
      }

      return value;
   }

   // key, field, table: the stored Base64 text of a binary record ("" when there is none)
   private String getDatabase(Hashtable params) throws IOException {
      String value = this.read(param(params, "table"), param(params, "key"), param(params, "field"));
      return value == null ? "" : value;
   }

   private String insertRecord(String table, String key) {
      File dir = this.recordDir(table, key);
      return dir.isDirectory() || dir.mkdirs() ? "success" : "failure";
   }

   private String deleteRecord(String table, String key) {
      File dir = this.recordDir(table, key);
      if (!dir.isDirectory()) {
         return "none";
      }

      File[] files = dir.listFiles();
      for (int index = 0; index < files.length; ++index) {
         files[index].delete();
      }

      return dir.delete() ? "success" : "failure";
   }

   private String renameRecord(String oldKey, String newKey) {
      File from = this.recordDir(PRIVATE_TABLE, oldKey);
      File to = this.recordDir(PRIVATE_TABLE, newKey);
      if (!from.isDirectory() || to.exists()) {
         return "failure";
      }

      return from.renameTo(to) ? "success" : "failure";
   }

   // ---- profiles: private records "KEY_name" whose field "profile" holds "<record>...</record>" ----

   // Names of the stored profiles of an account key, as profile name -> record text.
   private Hashtable profiles(String key) throws IOException {
      Hashtable result = new Hashtable();
      String[] names = new File(this.dataDir, fileName(PRIVATE_TABLE)).list();
      if (names == null) {
         return result;
      }

      String prefix = key + "_";
      for (int index = 0; index < names.length; ++index) {
         String recordKey = decode(names[index]);
         if (recordKey.startsWith(prefix) && recordKey.length() > prefix.length()) {
            String record = this.read(PRIVATE_TABLE, recordKey, "profile");
            result.put(recordKey.substring(prefix.length()), record == null ? "" : inflateText(record));
         }
      }

      return result;
   }

   private static Vector groupsOf(String profile) {
      Vector groups = new Vector();
      String list = between(profile, "<gpl>", "</gpl>");
      for (int start = list.indexOf("<i>"); start >= 0; start = list.indexOf("<i>", start + 3)) {
         int end = list.indexOf("</i>", start);
         if (end < 0) {
            break;
         }
         groups.addElement(list.substring(start + 3, end));
      }
      return groups;
   }

   private static boolean sharesGroup(Vector groups, Vector wanted) {
      for (Enumeration e = wanted.elements(); e.hasMoreElements(); ) {
         if (groups.contains(e.nextElement())) {
            return true;
         }
      }
      return false;
   }

   // k, g, m, a, t: "<name>" per profile, "<name~days since last use>" when t=Y; "none" when there is none
   private String getProfileNames(Hashtable params) throws IOException {
      String key = param(params, "k");
      String group = param(params, "g");
      Hashtable profiles = this.profiles(key);
      // a profile's groups are the <i> items of its <gpl> list (PersonRecord2.toXml)
      Vector groups = new Vector();
      if (group.equals("My Group")) {
         String member = (String)profiles.get(param(params, "m"));
         if (member != null) {
            groups = groupsOf(member);
         }
      } else {
         groups.addElement(group);
      }

      boolean allGroups = param(params, "a").equals("Y") || group.equals("All Groups");
      StringBuilder answer = new StringBuilder();
      for (Enumeration names = profiles.keys(); names.hasMoreElements(); ) {
         String name = (String)names.nextElement();
         String record = (String)profiles.get(name);
         if (!allGroups && !sharesGroup(groupsOf(record), groups)) {
            continue;
         }

         answer.append('<').append(name);
         if (param(params, "t").equals("Y")) {
            // whole days since the profile's private record was last written (the program rewrites
            // its journal lock each minute while the profile is open); ActivityIconRenderer colours them
            long written = this.recordDir(PRIVATE_TABLE, key + "_" + name).lastModified();
            answer.append('~').append((System.currentTimeMillis() - written) / 86400000L);
         }

         answer.append('>');
      }

      return answer.length() == 0 ? "none" : answer.toString();
   }

   // The access ID is the profile name; user name and password are the profile's <un> and <pw>.
   private String authenticate(String key, String user, String password, boolean checkPassword) throws IOException {
      if (!user.equals("")) {
         Hashtable profiles = this.profiles(key);
         for (Enumeration names = profiles.keys(); names.hasMoreElements(); ) {
            String name = (String)names.nextElement();
            String prefs = between((String)profiles.get(name), "<uprefs>", "</uprefs>");
            if (between(prefs, "<un>", "</>").equals(user)
                  && (!checkPassword || between(prefs, "<pw>", "</>").equals(password))) {
               return name;
            }
         }
      }

      return "invalid";
   }

   // ---- foods ----

   private void loadFoods(File file) throws IOException {
      if (!file.isFile()) {
         System.err.println("CloudServer: no food data at " + file.getPath() + " (set -Dfoods=FILE)");
         return;
      }

      String[] lines = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\r?\n");
      for (int index = 0; index < lines.length; ++index) {
         String[] cells = lines[index].split("\t", -1);
         if (cells[0].equals("food") && cells.length == 54) {
            String[] details = new String[53];
            System.arraycopy(cells, 1, details, 0, 53);
            this.foods.add(details);
         } else if (cells[0].equals("weight") && cells.length == 4) {
            Vector portions = (Vector)this.weights.get(cells[1]);
            if (portions == null) {
               portions = new Vector();
               this.weights.put(cells[1], portions);
            }

            portions.add(new String[] {cells[2], cells[3]});
         } else if (!cells[0].startsWith("#") && !lines[index].trim().equals("")) {
            System.err.println("CloudServer: skipped line " + (index + 1) + " of " + file.getPath());
         }
      }
   }

   // Every word of the query must be in the name, case ignored; the filtered search leaves out
   // contributed foods (names ending "(contributed)", as MainWindow2.searchFoodsLive strips).
   private String searchFoods(String query, boolean filtered) {
      String[] words = query.toLowerCase().trim().split("[\\s,]+");
      StringBuilder answer = new StringBuilder("<ftb>");
      if (!query.trim().equals("")) {
         for (Enumeration en = this.foods.elements(); en.hasMoreElements(); ) {
            String[] food = (String[])en.nextElement();
            String name = food[1].toLowerCase();
            boolean match = !(filtered && name.endsWith("(contributed)"));
            for (int index = 0; match && index < words.length; ++index) {
               match = name.contains(words[index]);
            }

            if (match) {
               answer.append("<r><c>").append(food[1]).append("</><c>").append(food[0]).append("</></r>");
            }
         }
      }

      return answer.append("</ftb>").toString();
   }

   private String getFoodWeights(String foodId) {
      StringBuilder answer = new StringBuilder("<ftb>");
      Vector portions = (Vector)this.weights.get(foodId.trim());
      if (portions != null) {
         for (Enumeration en = portions.elements(); en.hasMoreElements(); ) {
            String[] portion = (String[])en.nextElement();
            answer.append("<r><c>").append(portion[0]).append("</><c>").append(portion[1]).append("</></r>");
         }
      }

      return answer.append("</ftb>").toString();
   }

   private String getAllFoodDetails(String foodId) {
      StringBuilder answer = new StringBuilder("<ftb>");
      for (Enumeration en = this.foods.elements(); en.hasMoreElements(); ) {
         String[] food = (String[])en.nextElement();
         if (food[0].equals(foodId.trim())) {
            answer.append("<r>");
            for (int column = 0; column < food.length; ++column) {
               answer.append("<c>").append(food[column]).append("</>");
            }

            answer.append("</r>");
            break;
         }
      }

      return answer.append("</ftb>").toString();
   }

   // ---- replies ----

   private static int text(HttpExchange exchange, String text) throws IOException {
      reply(exchange, 200, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8), false);
      return 200;
   }

   // MainWindow2.fetchGzipText reads only replies sent with Content-Encoding gzip.
   private static int gzipText(HttpExchange exchange, String text) throws IOException {
      ByteArrayOutputStream packed = new ByteArrayOutputStream();
      GZIPOutputStream gzip = new GZIPOutputStream(packed);
      gzip.write(text.getBytes(StandardCharsets.UTF_8));
      gzip.close();
      reply(exchange, 200, "text/plain; charset=UTF-8", packed.toByteArray(), true);
      return 200;
   }

   private static int page(HttpExchange exchange, String html) throws IOException {
      reply(exchange, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8), false);
      return 200;
   }

   // a blank (white) image; size is "WIDTH,HEIGHT" as MapLoadAction sends it
   private static int image(HttpExchange exchange, String format, String size) throws IOException {
      if (format.equals("jpeg")) {
         format = "jpg";
      }

      if (!format.equals("jpg") && !format.equals("png") && !format.equals("gif")) {
         reply(exchange, 404, "text/plain", "unknown image type".getBytes(StandardCharsets.UTF_8), false);
         return 404;
      }

      int width = 24;
      int height = 32;
      String[] parts = size.split(",");
      if (parts.length == 2) {
         try {
            width = Math.max(1, Math.min(2048, Integer.parseInt(parts[0].trim())));
            height = Math.max(1, Math.min(2048, Integer.parseInt(parts[1].trim())));
         } catch (NumberFormatException e) {
            ;
         }
      }

      BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
      Graphics2D graphics = picture.createGraphics();
      graphics.setColor(Color.WHITE);
      graphics.fillRect(0, 0, width, height);
      graphics.dispose();
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ImageIO.write(picture, format, bytes);
      reply(exchange, 200, format.equals("jpg") ? "image/jpeg" : "image/" + format, bytes.toByteArray(), false);
      return 200;
   }

   // MapPanel.geocodeLocation reads only <lat> and <lng> from the reply.
   private static int geocode(HttpExchange exchange, String request) throws IOException {
      String place = between(request, "<street>", "</street>");
      if (place.equals("")) {
         place = between(request, "<city>", "</city>");
      }

      String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><geocode><location>" + escape(place)
         + "</location><lat>" + GEOCODE_LAT + "</lat><lng>" + GEOCODE_LNG + "</lng></geocode>";
      reply(exchange, 200, "text/xml; charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8), false);
      return 200;
   }

   private static void reply(HttpExchange exchange, int status, String type, byte[] body, boolean gzip) throws IOException {
      exchange.getResponseHeaders().set("Content-Type", type);
      if (gzip) {
         exchange.getResponseHeaders().set("Content-Encoding", "gzip");
      }

      exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
      OutputStream out = exchange.getResponseBody();
      out.write(body);
      out.close();
   }

   // ---- helpers ----

   // "a=1&b=2" -> table of decoded values; the program's bodies start with '&'
   private static Hashtable parseForm(String text) {
      Hashtable result = new Hashtable();
      if (text == null) {
         return result;
      }

      String[] pairs = text.split("&");
      for (int index = 0; index < pairs.length; ++index) {
         if (pairs[index].equals("")) {
            continue;
         }

         int equals = pairs[index].indexOf('=');
         String name = equals < 0 ? pairs[index] : pairs[index].substring(0, equals);
         String value = equals < 0 ? "" : pairs[index].substring(equals + 1);
         result.put(decode(name), decode(value));
      }

      return result;
   }

   private static String param(Hashtable params, String name) {
      String value = (String)params.get(name);
      return value == null ? "" : value;
   }

   private static String decode(String text) {
      try {
         return URLDecoder.decode(text, "UTF-8");
      } catch (IllegalArgumentException | UnsupportedEncodingException e) {
         return text;
      }
   }

   // a file name for any key: URL-encoded, with '.' and '*' encoded too
   private static String fileName(String name) {
      try {
         return URLEncoder.encode(name, "UTF-8").replace(".", "%2E").replace("*", "%2A");
      } catch (UnsupportedEncodingException e) {
         throw new IllegalStateException(e);
      }
   }

   // Base64 of deflated UTF-8 text (saveCompressedData) -> the text; anything else is answered as stored.
   // saveCompressedData may cut the deflated data short, so whatever inflates is kept.
   private static String inflateText(String stored) {
      try {
         Inflater inflater = new Inflater();
         inflater.setInput(Base64.getMimeDecoder().decode(stored.trim()));
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         byte[] buffer = new byte[8192];
         while (!inflater.finished()) {
            int count = inflater.inflate(buffer);
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
               break;
            }

            out.write(buffer, 0, count);
         }

         inflater.end();
         return new String(out.toByteArray(), StandardCharsets.UTF_8);
      } catch (IllegalArgumentException | DataFormatException e) {
         return stored;
      }
   }

   // like TaggedText.extractBetween, but "" instead of an exception for a missing end tag
   private static String between(String text, String start, String end) {
      int from = text.indexOf(start);
      if (from < 0) {
         return "";
      }

      int to = text.indexOf(end, from + start.length());
      return to < 0 ? "" : text.substring(from + start.length(), to);
   }

   private static String escape(String text) {
      return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
   }
}
