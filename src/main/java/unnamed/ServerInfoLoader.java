/*
 * Keeps the client's account settings in a small tagged text file and makes sure a usable account
 * exists at start-up. The constructor picks the file path from the operating system and loads the
 * file into the string fields. If the EULA flag is not "true", it shows the login dialog on the
 * Swing thread. It then runs the account set-up dialog when no name is stored or the stored id
 * fails verification. saveAccount writes every field back, with username and password
 * DES-encrypted and Base64-encoded, and loadAccount reverses this.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.swing.SwingUtilities;

/**
 * Loads and saves the account information for the client application.<P>
 * If no valid account is stored, the user is asked for the account settings, which are then saved to a file.
 */
public final class ServerInfoLoader {
   /**
    * Public so the set-up task can parent its notice dialog on this window.
    */
   public MainWindow2 frame = null;
   String accountName = "";
   String accountId = "";
   /**
    * Compared with "true" ignoring case. The login task sets it when its dialog is accepted.
    */
   String eulaAccepted = "";
   String username = "";
   String password = "";
   // the sign-in panel's "Save Info." choice ("true"/"false"); "" until the panel sets it
   String saveInfo = "";
   String serialNumber = "";
   /**
    * Set once by the constructor, then reused by both loadAccount and saveAccount.
    */
   private String dataFilePath = null;
   private String osName = null;
   /**
    * Charset used for the key, the clear text and the Base64 bytes. ISO-8859-1 maps each byte to
    * exactly one char.
    */
   private String encoding = "ISO-8859-1";
   
   /**
    * Constructor
    */
   public ServerInfoLoader (MainWindow2 frameRef) {
      // determine the location of the data file
      frame = frameRef;
      osName = System.getProperty("os.name");
      // On Windows XP the path is relative to the working directory. Other Windows versions use
      // the roaming AppData folder, with backslashes turned into slashes. Every other system uses
      // a Library folder under the home directory.
      if (osName.indexOf("Windows") >= 0)
         if (osName.indexOf("XP") >= 0)
            dataFilePath = "adc.dat";
         else
            dataFilePath = System.getProperty("user.home").replace('\\','/') + "/AppData/Roaming/SampleWorks/Athlete's Database/adc.dat";
      else
         dataFilePath = System.getProperty("user.home") + "/Library/Athlete's Database/adc.dat";
      
      // load account from data file
      loadAccount();
      // Runs before the account check, so the login dialog comes first. invokeAndWait blocks until
      // the task finishes, and any Exception it throws is ignored.
      if (!eulaAccepted.equalsIgnoreCase("true"))
	  	// run account login task
	  	try {
	  		SwingUtilities.invokeAndWait(new AccountLoginTask(this,frame));
	  	}
	  	catch (Exception e) {}
      // With no stored name there is no account, so set-up runs. Otherwise the id must verify with
      // a result starting with "valid"; if not, an error notice is shown and set-up runs.
      if (accountName.equals(""))
         promptForAccount();
      else if (!MainWindow2.verifySubscriptionId(accountId).startsWith("valid")) {
		 new ConfirmationDialog(frame,"Error",true,"<html><b>Unable to access your online account.&nbsp; Please verify your Internet connection or re-enter your account information.</b></html>").setVisible(true);
         promptForAccount();
      }
   }

   /**
    * Loads the account data file
    */
   private void loadAccount() {
      String linePart = "";
      String fileContents = "";
      
      // A missing or unreadable file leaves every field at its empty default. The constructor then
      // goes on to show the login and set-up dialogs.
      try {
         File accountFile = new File(dataFilePath);
         FileReader fReader = new FileReader(accountFile);
         BufferedReader in = new BufferedReader(fReader);
         // Lines are joined without any separator, so a tagged value may span a line break.
         while ((linePart = in.readLine()) != null) {
            if (fileContents == null)
               fileContents = linePart;
            else
               fileContents += linePart;
         }
         fReader.close();
         in.close();
         if (fileContents != null) {
            TaggedText tt = new TaggedText();
            // Fields are extracted in order. If one extraction throws, the remaining fields keep
            // their earlier values.
            try {
               // get account info
               accountName = tt.extractBetween(fileContents,"<name>","</>").trim();
               accountId = tt.extractBetween(fileContents,"<id>","</>").trim();
               eulaAccepted = tt.extractBetween(fileContents,"<eula>","</>").trim();
               serialNumber = tt.extractBetween(fileContents,"<s>","</>").trim();
               username = tt.extractBetween(fileContents,"<u>","</>").trim();
               password = tt.extractBetween(fileContents,"<p>","</>").trim();
            }
            catch (Exception e) {
				}
            // Runs even when extraction failed. Empty values stay empty, because decryptField
            // skips them.
            username = decryptField(username);
            password = decryptField(password);
         }
      }
      catch (FileNotFoundException E) {}
      catch (IOException E) {}
   }
   
   /**
    * Runs the AccountSetupTask
    */
   private void promptForAccount() {
   		try {
	  		SwingUtilities.invokeAndWait(new AccountSetupTask(this,frame));
	  	}
	  	catch (Exception e) {}
   }
   
   /**
    * Saves the account information to the account file
    */
   final void saveAccount() {
	   // Builds a single line of the form <name>…</><id>…</><eula>true</>…, using the same tags
	   // loadAccount extracts. The eula flag is always written as true.
	   String fileContents = "<name>" + accountName;
	   fileContents = fileContents + "</><id>" + accountId;
    	fileContents = fileContents + "</><eula>true";
	   fileContents = fileContents + "</><s>" + serialNumber;
      // An empty username or password encrypts to an empty string, so blank credentials stay blank
      // in the file.
      fileContents = fileContents + "</><u>" + encryptField(username);
	   fileContents = fileContents + "</><p>" + encryptField(password);
      fileContents = fileContents + "</>";
      
	   try {
         File accountFile = new File(dataFilePath);
         // Creates any missing parent folders first. On Windows, getAbsolutePath separates with
         // backslashes, which is why the search character depends on the platform.
         if (!accountFile.exists()) {
            String pathName = accountFile.getAbsolutePath();
            if (osName.indexOf("Windows") >= 0)
               new File(pathName.substring(0,pathName.lastIndexOf("\\"))).mkdirs();
            else
               new File(pathName.substring(0,pathName.lastIndexOf("/"))).mkdirs();
            accountFile.createNewFile();
         }
	      // Overwrites the whole file. Any I/O failure is caught and dropped, so a failed save
	      // leaves the fields in memory but not on disk.
	      FileOutputStream fStream = new FileOutputStream(accountFile);
	      PrintWriter out = new PrintWriter(fStream);
	      out.println(fileContents);
	      out.close();
	      fStream.close();
	   }
	   catch (MalformedURLException E) {}
	   catch (FileNotFoundException E) {}
	   catch (IOException E) {}
   }
   
   /**
    * Return an encryption of the specified string.
    * @param clientText the text to be encrypted
    * @return the encryption of clientText
    */
   private String encryptField(String clientText) {
      // Returns "" for empty input, and also when any of the listed crypto exceptions is thrown.
      String encrypted = "";
      if (!clientText.equals(""))
         try {
            // The key comes from a fixed string in the chosen encoding. DESKeySpec reads its first
            // eight bytes.
            DESKeySpec keySpec = new DESKeySpec("Weightma".getBytes(encoding));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(keySpec);
            byte[] clearText = clientText.getBytes(encoding);
         	// The plain "DES" transformation uses the provider's default mode and padding.
         	// decryptField asks for the same name, so it can reverse the result.
         	Cipher cipher = Cipher.getInstance("DES");
   	      cipher.init(Cipher.ENCRYPT_MODE,key);
      		byte[] encrypedBytes = cipher.doFinal(clearText);
            // Base64 keeps the ciphertext printable, so it can sit between tags in the text file.
            encrypedBytes = Base64.encode(encrypedBytes);
            encrypted = new String(encrypedBytes,encoding);
         }
         catch (InvalidKeySpecException E) {}
         catch (UnsupportedEncodingException E) {}
         catch (InvalidKeyException E) {}
         catch (NoSuchAlgorithmException E) {}
      	catch (NoSuchPaddingException E) {}
       	catch (IllegalBlockSizeException E) {}
      	catch (BadPaddingException E) {}
      return encrypted;
   }
   
   /**
    * Return the clear text of the encrypted text specified.
    * @param encryptedText the text to be decrypted
    * @return the clear text of encryptedText
    */
   private String decryptField(String encryptedText) {
      // Returns "" for empty input or on any caught failure. For example, a ciphertext whose
      // length is not a multiple of the block size throws IllegalBlockSizeException.
      String clientText = "";
      if (!encryptedText.equals(""))
         try {
            DESKeySpec keySpec = new DESKeySpec("Weightma".getBytes(encoding));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(keySpec);
         	Cipher cipher = Cipher.getInstance("DES");
      		cipher.init(Cipher.DECRYPT_MODE,key);
         	// Reverses encryptField step by step: Base64-decode, then decrypt, then build the
         	// string in the same encoding.
         	byte[] encrypedBytes = Base64.decode(encryptedText.getBytes(encoding));
            encrypedBytes = cipher.doFinal(encrypedBytes);
            clientText = new String(encrypedBytes,encoding);
         }
         catch (InvalidKeySpecException E) {}
         catch (InvalidKeyException E) {}
         catch (NoSuchAlgorithmException E) {}
      	catch (NoSuchPaddingException E) {}
       	catch (IllegalBlockSizeException E) {}
      	catch (BadPaddingException E) {}
         catch (IOException E) {}
      return clientText;
   }
}
