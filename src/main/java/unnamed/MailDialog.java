/*
 * A modal Swing dialog for reading and sending internal mail, with an Inbox tab and a Compose tab.
 * The Inbox tab shows a sorted message list above a read-only message view and its buttons. The
 * Compose tab holds a recipient combo, subject, body, progress panel and Send, Clear and Stop
 * buttons. The constructor builds the components, replaces their hard-coded colours with the
 * owner's theme, fills the recipients, and loads the inbox only when session.mail.loaded is set.
 * Inbox changes follow one pattern: reload session.mail, put or remove a record keyed by its
 * toString, save, then call reloadInbox to rebuild the sorted messages vector, list model and
 * renderer. Sending is staged: sendMessage fills draftMessage, recipients and the counters, clears
 * the form, then starts a one-shot 100 ms timer that fires pollAction, which was given this
 * dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

/**
 * Message records are read with fixed meanings throughout: firstName holds the sender, lastName
 * the subject, title the time stamp, note the body, and role the read flag, where "Y" means read
 * and sendMessage stores "N" for a new message.
 */
public final class MailDialog extends JDialog {
  private JButton clearButton;
  private JPanel composeButtonPanel;
  private JPanel composePanel;
  private JPanel messageEditPanel;
  private JScrollPane composeScroll;
  JTextArea composeBody;
  private JButton deleteAllButton;
  private JButton deleteButton;
  private JPanel inboxButtonPanel;
  private JSplitPane inboxSplit;
  private JLabel infoLabel;
  private JPanel headerPanel;
  JTabbedPane tabs;
  private JButton markUnreadButton;
  JList messageList;
  private JPanel inboxPanel;
  private JScrollPane inboxScroll;
  private JScrollPane messageScroll;
  JPanel statusPanel;
  private JPanel messagePanel;
  JTextArea messageBody;
  private JButton replyButton;
  JButton sendButton;
  JComboBox recipientBox;
  private JPanel recipientPanel;
  private JButton stopButton;
  private JPanel subjectPanel;
  JTextField subjectField;
  private JPanel spacerPanel;
  int pollInterval = 5000;

  MainWindow2 owner;
  Database session;
  private final PersonRecord2 theme;
  /**
   * Sorted copy of the stored mail records as of the last reloadInbox; it stays null until the
   * first reload, which the constructor runs only when session.mail.loaded is set.
   */
  Vector messages;
  /**
   * Names the current draft goes to, set by sendMessage: either a group's members from searchFoods
   * or a one-element vector holding the chosen combo item.
   */
  Vector recipients;
  ProgressBarPanel previewPanel;
  private TaggedText mailStore;
  private MessageComparator messageComparator;
  /**
   * Built by sendMessage from the compose form; clearing the form afterwards does not clear this
   * record.
   */
  PersonRecord draftMessage;
  /**
   * Replaced by each startPolling call, and each timer fires only once.
   */
  private Timer pollTimer;
  private SendMailAction pollAction;
  /**
   * Send counters, reset by sendMessage before the timer starts: sendIndex and sendFailures go to
   * 0 and sendTotal to the recipient count. They are package-visible, and pollAction holds this
   * dialog.
   */
  int sendIndex;
  int sendTotal;
  int sendFailures;
  /**
   * Starts true here and is set true again by each sendMessage call; stopSending sets it false.
   */
  boolean sendActive;
  
  /**
   * The owner supplies the parent frame, colour theme, placement bounds and the sender's
   * profileName; the profile argument is kept in theme.
   */
  public MailDialog(final MainWindow2 owner, final String title, final Database session, final PersonRecord2 profile) {
    // Modal, so a setVisible(true) call on this dialog blocks its caller until the dialog is
    // closed.
    super(owner.frameRef, true); // Modal

    // Each state field starts empty; the sorted inbox, the recipients and the draft appear only
    // after reloadInbox and sendMessage run.
    messages = null;
    recipients = null;    
    previewPanel = null;
    mailStore = null;
    messageComparator = null;
    draftMessage = null;
    pollTimer = null;
    pollAction = null;
    sendIndex = 0;
    sendTotal = 0;
    sendFailures = 0;
    sendActive = true;
    this.owner = owner;
    this.session = session;
    this.theme = profile;
    
    /**************************************************************************
     * Initialize                                                             *
     **************************************************************************/

    headerPanel = new JPanel();
    infoLabel = new JLabel();
    tabs = new JTabbedPane();
    inboxSplit = new JSplitPane();
    inboxPanel = new JPanel();
    inboxScroll = new JScrollPane();
    messageList = new JList();
    messagePanel = new JPanel();
    messageScroll = new JScrollPane();
    messageBody = new JTextArea();
    inboxButtonPanel = new JPanel();
    replyButton = new JButton();
    deleteButton = new JButton();
    deleteAllButton = new JButton();
    markUnreadButton = new JButton();
    composePanel = new JPanel();
    recipientPanel = new JPanel();
    recipientBox = new JComboBox();
    subjectPanel = new JPanel();
    subjectField = new JTextField();
    messageEditPanel = new JPanel();
    composeScroll = new JScrollPane();
    composeBody = new JTextArea();
    statusPanel = new JPanel();
    spacerPanel = new JPanel();
    composeButtonPanel = new JPanel();
    sendButton = new JButton();
    clearButton = new JButton();
    stopButton = new JButton();
    
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    setBackground(new Color(143, 186, 228));
    setFont(new Font("Dialog", Font.PLAIN, 11));
    addComponentListener(new MailResizeRelay(this));
    // Stacks the header strip above the tab pane. BoxLayout honours the maximum sizes set below:
    // widths of 32767 let panels stretch, while fixed maximum heights keep strips such as the
    // 40-pixel header from growing.
    getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        
    headerPanel.setBackground(new Color(143, 186, 228));
    headerPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    headerPanel.setMaximumSize(new Dimension(32767, 40));
    headerPanel.setMinimumSize(new Dimension(300, 40));
    headerPanel.setPreferredSize(new Dimension(32767, 40));
    headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
    
    infoLabel.setBackground(new Color(143, 186, 228));
    infoLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    // HTML text lets the label wrap the long sentence inside its 720-pixel preferred width.
    infoLabel.setText("<html>" 
    + "<body>" 
    + "Use this tool to send and receive internal mail.&nbsp; " 
    + "Administrators can send messages to individuals or groups.  " 
    + "Non-administrators can only send mail to administrators." 
    + "&nbsp; Messages in your inbox are automatically deleted after 15 " 
    + "days." 
    + "</body>" 
    + "</html>");
    infoLabel.setVerticalAlignment(SwingConstants.TOP);
    infoLabel.setMaximumSize(new Dimension(32767, 40));
    infoLabel.setMinimumSize(new Dimension(720, 40));
    infoLabel.setPreferredSize(new Dimension(720, 40));
    headerPanel.add(infoLabel);
    
    getContentPane().add(headerPanel);

    inboxSplit.setBorder(null);
    inboxSplit.setDividerLocation(150);
    inboxSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
    // A resize weight of 1.0 gives all extra height to the top inbox list, so the message pane
    // below keeps its size as the dialog grows; the divider starts 150 pixels down.
    inboxSplit.setResizeWeight(1.0);
    inboxSplit.setLastDividerLocation(150);
    inboxSplit.setMaximumSize(new Dimension(32767, 32767));
    inboxSplit.setMinimumSize(new Dimension(32767, 100));
    inboxSplit.setPreferredSize(new Dimension(32767, 32767));

    inboxPanel.setBackground(new Color(143, 186, 228));
    inboxPanel.setBorder(BorderFactory.createTitledBorder(null, "Inbox:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog",1,11)));
    inboxPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    inboxPanel.setMinimumSize(new Dimension(100, 25));
    inboxPanel.setPreferredSize(new Dimension(32767, 100));
    inboxPanel.setLayout(new BorderLayout());
        
    inboxScroll.setBackground(new Color(153, 204, 255));
    inboxScroll.setFont(new Font("Dialog", Font.PLAIN, 11));
    inboxScroll.setMaximumSize(new Dimension(32767, 100));
    inboxScroll.setMinimumSize(new Dimension(100, 100));
    inboxScroll.setPreferredSize(new Dimension(32767, 100));

    // Single selection matches the helpers below, each of which acts on one message taken from
    // getSelectedValue.
    messageList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    messageList.addListSelectionListener(new SelectionHandler2(MailDialog.this));
    inboxScroll.setViewportView(messageList);
    
    inboxPanel.add(inboxScroll, BorderLayout.CENTER);
    
    inboxSplit.setTopComponent(inboxPanel);

    messagePanel.setBackground(new Color(143, 186, 228));
    messagePanel.setBorder(BorderFactory.createTitledBorder(null, "Message:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog",1,11)));
    messagePanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    messagePanel.setMinimumSize(new Dimension(100, 245));
    messagePanel.setPreferredSize(new Dimension(32767, 32767));
    messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.Y_AXIS));
        
    messageScroll.setPreferredSize(new Dimension(32771, 200));

    // Read-only view of the selected message; its document gets the same arguments as the compose
    // body, including the 1500.
    messageBody.setDocument(new NumericInputDocument("TEXT",true,false,1500));
    messageBody.setEditable(false);
    messageBody.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    messageBody.setLineWrap(true);
    messageBody.setWrapStyleWord(true);
    messageBody.setMaximumSize(new Dimension(32767, 400));
    messageBody.setMinimumSize(new Dimension(100, 100));
    messageBody.addFocusListener(new BodyFocusHandler(MailDialog.this));
    messageScroll.setViewportView(messageBody);
    
    messagePanel.add(messageScroll);
    
    inboxButtonPanel.setBackground(new Color(143, 186, 228));
    inboxButtonPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    inboxButtonPanel.setMaximumSize(new Dimension(32767, 30));
    inboxButtonPanel.setMinimumSize(new Dimension(400, 30));
    inboxButtonPanel.setPreferredSize(new Dimension(400, 30));
    inboxButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));

    replyButton.setBackground(new Color(143, 186, 228));
    replyButton.setText("Reply");
    replyButton.setToolTipText("Delete selected workout program.");
    replyButton.setHorizontalTextPosition(SwingConstants.CENTER);
    replyButton.setMaximumSize(new Dimension(85, 29));
    replyButton.setMinimumSize(new Dimension(85, 29));
    replyButton.setPreferredSize(new Dimension(85, 29));
    replyButton.addActionListener(new ReplyAction(MailDialog.this));
    inboxButtonPanel.add(replyButton);

    deleteButton.setBackground(new Color(143, 186, 228));
    deleteButton.setText("Delete");
    deleteButton.setToolTipText("Delete selected workout program.");
    deleteButton.setHorizontalTextPosition(SwingConstants.CENTER);
    deleteButton.setMaximumSize(new Dimension(85, 29));
    deleteButton.setMinimumSize(new Dimension(85, 29));
    deleteButton.setPreferredSize(new Dimension(85, 29));
    deleteButton.addActionListener(new DeleteAction(MailDialog.this));
    inboxButtonPanel.add(deleteButton);

    deleteAllButton.setBackground(new Color(143, 186, 228));
    deleteAllButton.setText("Delete All");
    deleteAllButton.setToolTipText("Delete selected workout program.");
    deleteAllButton.setHorizontalTextPosition(SwingConstants.CENTER);
    deleteAllButton.setMaximumSize(new Dimension(100, 29));
    deleteAllButton.setMinimumSize(new Dimension(100, 29));
    deleteAllButton.setPreferredSize(new Dimension(100, 29));
    deleteAllButton.addActionListener(new DeleteAllAction(MailDialog.this));
    inboxButtonPanel.add(deleteAllButton);
    
    markUnreadButton.setBackground(new Color(143, 186, 228));
    markUnreadButton.setText("Mark Unread");
    markUnreadButton.setToolTipText("Delete selected workout program.");
    markUnreadButton.setHorizontalTextPosition(SwingConstants.CENTER);
    markUnreadButton.setMaximumSize(new Dimension(120, 29));
    markUnreadButton.setMinimumSize(new Dimension(120, 29));
    markUnreadButton.setPreferredSize(new Dimension(120, 29));
    markUnreadButton.addActionListener(new MarkUnreadAction(MailDialog.this));
    inboxButtonPanel.add(markUnreadButton);
        
    messagePanel.add(inboxButtonPanel);
    
    inboxSplit.setBottomComponent(messagePanel);
    
    // Inbox becomes tab 0 and Compose, added below, becomes tab 1. replyToSelected switches to
    // index 1 and relies on this order.
    tabs.addTab("Inbox", inboxSplit);
    
    composePanel.setBackground(new Color(143, 186, 228));
    composePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    composePanel.setMaximumSize(new Dimension(32767, 200));
    composePanel.setPreferredSize(new Dimension(32767, 200));
    composePanel.setLayout(new BoxLayout(composePanel, BoxLayout.Y_AXIS));
        
    recipientPanel.setBackground(new Color(143, 186, 228));
    recipientPanel.setBorder(BorderFactory.createTitledBorder(null, "Send To:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", Font.BOLD, 11)));
    recipientPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    recipientPanel.setMaximumSize(new Dimension(32767, 55));
    recipientPanel.setMinimumSize(new Dimension(400, 55));
    recipientPanel.setPreferredSize(new Dimension(32767, 55));
    recipientPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        
    recipientBox.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    recipientBox.setMaximumRowCount(16);
    recipientBox.setMaximumSize(new Dimension(300, 22));
    recipientBox.setMinimumSize(new Dimension(300, 22));
    recipientBox.setPreferredSize(new Dimension(300, 22));
    recipientPanel.add(recipientBox);
    
    composePanel.add(recipientPanel);

    subjectPanel.setBackground(new Color(143, 186, 228));
    subjectPanel.setBorder(BorderFactory.createTitledBorder(null, "Subject:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", Font.BOLD, 11)));
    subjectPanel.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    subjectPanel.setMaximumSize(new Dimension(32767, 55));
    subjectPanel.setMinimumSize(new Dimension(400, 55));
    subjectPanel.setPreferredSize(new Dimension(32767, 55));
    subjectPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

    // The 80 passed here is the same length that replyToSelected cuts reply subjects to.
    subjectField.setDocument(new NumericInputDocument("TEXT",true,false,80));
    subjectField.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    subjectField.setMaximumSize(new Dimension(400, 22));
    subjectField.setMinimumSize(new Dimension(400, 22));
    subjectField.setPreferredSize(new Dimension(400, 22));
    subjectField.addFocusListener(new SubjectFocusHandler(MailDialog.this));
    subjectPanel.add(subjectField);

    composePanel.add(subjectPanel);
    
    messageEditPanel.setBackground(new Color(143, 186, 228));
    messageEditPanel.setBorder(BorderFactory.createTitledBorder(null, "Enter Message:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Lucida Grande", Font.BOLD, 11)));
    messageEditPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    messageEditPanel.setMinimumSize(new Dimension(400, 200));
    messageEditPanel.setPreferredSize(new Dimension(32767, 32767));
    messageEditPanel.setRequestFocusEnabled(false);
    messageEditPanel.setLayout(new BorderLayout());
        
    composeScroll.setPreferredSize(new Dimension(32771, 200));
        
    composeBody.setDocument(new NumericInputDocument("TEXT",true,false,1500));
    composeBody.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
    composeBody.setLineWrap(true);
    composeBody.setWrapStyleWord(true);
    composeBody.setMaximumSize(new Dimension(32767, 400));
    composeBody.setMinimumSize(new Dimension(100, 100));
    composeBody.addFocusListener(new ComposeFocusHandler(MailDialog.this));
    composeScroll.setViewportView(composeBody);
        
    messageEditPanel.add(composeScroll, BorderLayout.CENTER);

    statusPanel.setBackground(new Color(143, 186, 228));
    statusPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    statusPanel.setMaximumSize(new Dimension(32767, 15));
    statusPanel.setMinimumSize(new Dimension(100, 15));
    statusPanel.setPreferredSize(new Dimension(32767, 15));
    statusPanel.setLayout(new BorderLayout());

    // statusPanel sits under the compose text area and later holds previewPanel in its centre.
    messageEditPanel.add(statusPanel, BorderLayout.SOUTH);
            
    composePanel.add(messageEditPanel);
    
    // A blank panel capped at 10 by 10 pixels leaves a small gap between the message editor and
    // the button row.
    spacerPanel.setBackground(new Color(143, 186, 228));
    spacerPanel.setMaximumSize(new Dimension(10, 10));
    composePanel.add(spacerPanel);

    composeButtonPanel.setBackground(new Color(143, 186, 228));
    composeButtonPanel.setFont(new Font("Dialog", Font.PLAIN, 11));
    composeButtonPanel.setMaximumSize(new Dimension(32767, 30));
    composeButtonPanel.setMinimumSize(new Dimension(100, 30));
    composeButtonPanel.setPreferredSize(new Dimension(32767, 30));
    composeButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
        
    sendButton.setBackground(new Color(143, 186, 228));
    sendButton.setText("Send");
    sendButton.setHorizontalTextPosition(SwingConstants.CENTER);
    sendButton.setMaximumSize(new Dimension(80, 29));
    sendButton.setMinimumSize(new Dimension(80, 29));
    sendButton.setPreferredSize(new Dimension(80, 29));
    sendButton.addActionListener(new SendMessageAction(MailDialog.this));
    composeButtonPanel.add(sendButton);

    clearButton.setBackground(new Color(143, 186, 228));
    clearButton.setText("Clear");
    clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
    clearButton.setMaximumSize(new Dimension(80, 29));
    clearButton.setMinimumSize(new Dimension(80, 29));
    clearButton.setPreferredSize(new Dimension(80, 29));
    clearButton.addActionListener(new NewMessageAction(MailDialog.this));
    composeButtonPanel.add(clearButton);

    stopButton.setBackground(new Color(143, 186, 228));
    stopButton.setText("Stop");
    stopButton.setHorizontalTextPosition(SwingConstants.CENTER);
    stopButton.setMaximumSize(new Dimension(80, 29));
    stopButton.setMinimumSize(new Dimension(80, 29));
    stopButton.setPreferredSize(new Dimension(80, 29));
    stopButton.addActionListener(new CloseMailAction(MailDialog.this));
    composeButtonPanel.add(stopButton);
    
    composePanel.add(composeButtonPanel);
    
    tabs.addTab("Compose", composePanel);
    
    getContentPane().add(tabs);
    
    mailStore = new TaggedText();    
    messageComparator = new MessageComparator();
    
    // Set colors
    final ColorTheme colorTheme = owner.colorTheme;
    // The light-blue backgrounds set during building are replaced here. Each panel, the label, the
    // scroll pane, the split pane and the tab pane get the theme background, each of the seven
    // buttons gets the button background, and the message list gets the list background.
    final Color background = colorTheme.background;
    final Color listBackground = colorTheme.listBackground;
    final Color buttonBackground = colorTheme.buttonBackground;
    final MailDialog mail = MailDialog.this;
    mail.setBackground(background);
    mail.inboxSplit.setBackground(background);
    mail.headerPanel.setBackground(background);
    mail.infoLabel.setBackground(background);
    mail.inboxPanel.setBackground(background);
    mail.inboxScroll.setBackground(background);
    mail.messagePanel.setBackground(background);
    mail.inboxButtonPanel.setBackground(background);
    mail.replyButton.setBackground(buttonBackground);
    mail.deleteButton.setBackground(buttonBackground);
    mail.deleteAllButton.setBackground(buttonBackground);
    mail.markUnreadButton.setBackground(buttonBackground);
    mail.messageList.setBackground(listBackground);
    mail.tabs.setBackground(background);
    mail.composePanel.setBackground(background);
    mail.subjectPanel.setBackground(background);
    mail.recipientPanel.setBackground(background);
    mail.messageEditPanel.setBackground(background);
    mail.spacerPanel.setBackground(background);
    mail.statusPanel.setBackground(background);
    mail.composeButtonPanel.setBackground(background);
    mail.sendButton.setBackground(buttonBackground);
    mail.clearButton.setBackground(buttonBackground);
    mail.stopButton.setBackground(buttonBackground);
    
    // DefaultComboBoxModel selects the first item of a non-empty vector, so a recipient is already
    // chosen when the dialog opens.
    loadRecipients();
    messageBody.setText("");
    subjectField.setText("");
    composeBody.setText("");
    // The progress panel is created, reset and put in statusPanel's centre only after the layout
    // is built; layoutProgressBar later sizes it to that panel.
    previewPanel = new ProgressBarPanel();
    previewPanel.reset();
    statusPanel.add(previewPanel, BorderLayout.CENTER);
    // One SendMailAction is built per dialog and reused by every timer that startPolling creates.
    pollAction = new SendMailAction(this);
    
    // --------------------------------------------------------------
    // Load inbox from database if option is enabled.
    // --------------------------------------------------------------
    if (session.mail.loaded) {
      // Without this load, messages stays null, the list keeps its empty default model, and
      // updateButtonStates leaves Delete All in its default enabled state.
      reloadInbox();
    }
    
    // Runs after the optional load. Reply and Delete start disabled because nothing is selected,
    // and Send starts disabled because the body was just emptied.
    updateButtonStates();
    updateSendButton();
    
    final Rectangle bounds = owner.getBounds();
    // Centres a 795 by 515 dialog on the owner, using 397 and 257 as the rounded-down halves. For
    // example, an owner at (0, 0) sized 1000 by 800 puts the dialog at (103, 143).
    setBounds(bounds.x + (bounds.width / 2) - 397, bounds.y + (bounds.height / 2) - 257, 795, 515);
    setTitle(title);      
  }

  /**
   * Update button states.
   */
  final void updateButtonStates() {
    final MailDialog mailDialog = MailDialog.this;
    // Reply and Delete are enabled only while a list row is selected.
    if (mailDialog.messageList.getSelectedIndex() >= 0) {
      replyButton.setEnabled(true);
      deleteButton.setEnabled(true);
    } else {
      replyButton.setEnabled(false);
      deleteButton.setEnabled(false);
    }
    // Delete All follows whether the inbox holds anything and is left unchanged while messages is
    // null; Mark Unread is never changed here.
    if (messages != null) {
      deleteAllButton.setEnabled(messages.size() > 0);
    }
  }
  
  /**
   * Update send button.
   */
  final void updateSendButton() {
    // Send is enabled only when the body has non-whitespace text: a body of spaces and newlines
    // trims to "" and disables it. The subject is not checked.
    final String text = composeBody.getText().trim();
    sendButton.setEnabled(!text.equals(""));
  }
  
  /**
   * Reload inbox.
   */
  final void reloadInbox() {
    // The selection is cleared before the model is swapped; callers that need it back, such as
    // showSelectedMessage, record the index before calling.
    messageList.setSelectedIndex(-1);
    session.mail.load("");
    // The records are copied into a fresh vector sized to the record count and the copy is sorted
    // with messageComparator, so display order comes from the comparator, not from the store.
    messages = new Vector(session.mail.records.size());
    final Enumeration enumeration = session.mail.records.elements();
    while (enumeration.hasMoreElements()) {
      final PersonRecord message = (PersonRecord) enumeration.nextElement();
      messages.add(message);    
    }
    messages.trimToSize();
    final MailDialog mail = MailDialog.this;
    Collections.sort(messages, mail.messageComparator);
    // The border title carries the count, replacing the "Inbox:" title set at construction; for
    // example, 3 records give "Received Messages (3 Items):".
    mail.inboxPanel.setBorder(new TitledBorder(null, "Received Messages (" + mail.messages.size() + " Items):", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog",1,11)));
    // The renderer is rebuilt around the new vector on each reload, and the model is rebuilt from
    // the dialog.
    mail.messageList.setCellRenderer(new MessageCellRenderer(mail.messages));
    mail.messageList.setModel(new MessageListModel(mail));
  }
  
  /**
   * Resets the stored mail timestamp of the given user to 0.
   * @param userName user whose private data is updated
   */
  public final void storeMailTimestamp(final String userName) {
    // Reads the user's private data text through the owner, parses its sync times, sets the "mail"
    // entry to 0, and writes the XML back compressed under the same lock and table names.
    final String data = owner.loadDatabaseText(userName, "databaselock", "privateDataTable", true);
    final SyncTimestamps timestamps = new SyncTimestamps(data);
    timestamps.setTimestamp("mail", 0L);
    owner.saveCompressedData(userName, "databaselock", "privateDataTable", timestamps.toXml());
  }
  
  /**
   * List possible mail recipients.
   */
  private void loadRecipients() {
    final Vector items;
    // In read-only mode the list is built here: each group name with a "Group::" prefix, followed
    // by the users returned for "All Groups". Otherwise the profile store supplies the whole list
    // in one call.
    if (owner.readOnly) {
      // Manually build a recipient list
      final Vector groups = session.profiles.getGroupList();
      final Vector users  = session.profiles.searchFoods("All Groups", "", false);
      items = new Vector(groups.size() + users.size());
      final Enumeration enumeration = groups.elements();
      while (enumeration.hasMoreElements()) {
        // sendMessage looks for this prefix to expand a group: a group named Staff appears as
        // "Group::Staff" and is cut back to "Staff" there.
        items.add("Group::" + (String)enumeration.nextElement());
      }
      items.addAll(users);
    } else {
      items = session.profiles.getAllFoods(false);
    }
    items.trimToSize();
    recipientBox.setModel(new DefaultComboBoxModel(items));
  }
  
  /**
   * Runs the send action once after 100 ms.
   */
  final void startPolling() {
    // Creates a new one-shot Timer on each call. It fires pollAction once on the Swing event
    // thread after 100 ms, so the current event, including the form clearing in sendMessage,
    // finishes before pollAction runs.
    pollTimer = new Timer(100, pollAction);
    pollTimer.setRepeats(false);
    pollTimer.start();
  }

  /**
   * Fit the progress bar to the status panel.
   */
  static void layoutProgressBar(final MailDialog dialog) {
    // Places previewPanel at the status panel's origin with that panel's full width and height,
    // and makes the same size its preferred size. previewPanel must already exist, which holds
    // only after the constructor's last steps.
    final Rectangle bounds = dialog.statusPanel.getBounds();
    dialog.previewPanel.setBounds(0, 0, bounds.width, bounds.height);
    dialog.previewPanel.setPreferredSize(new Dimension(bounds.width, bounds.height));
  }

  /**
   * Show the selected message and mark it as read.
   */
  static void showSelectedMessage(final MailDialog dialog) {
    final PersonRecord selectedValue = (PersonRecord) dialog.messageList.getSelectedValue();
    // The index is read before any reload because reloadInbox clears the selection.
    final int selectedIndex = dialog.messageList.getSelectedIndex();
    if (selectedValue != null) {
      dialog.messageBody.setText(selectedValue.note);
      dialog.messageBody.setCaretPosition(0);
      // Any role other than "Y" counts as unread, so both "N" from sendMessage and "" from
      // markSelectedUnread become "Y" here.
      if (!selectedValue.role.equals("Y")) {
        selectedValue.role = "Y";
        // Reloads the store, replaces the record under its toString key, saves, then rebuilds the
        // list. The record changed in place is the one taken from the displayed vector.
        dialog.session.mail.load("");
        dialog.session.mail.put(selectedValue.toString(), selectedValue);
        dialog.session.mail.save();
        dialog.reloadInbox();
      }
      // Reloading the inbox clears the selection, so restore it
      if (selectedIndex >= 0) {
        // Restores the same row number in the rebuilt, re-sorted list; when no reload happened,
        // this only re-selects the current row.
        dialog.messageList.setSelectedIndex(selectedIndex);
      }
    }
    // Runs after the restore, so Reply and Delete reflect the restored selection.
    dialog.updateButtonStates();
  }

  /**
   * Selects all text of the text area that raised the event; the cast means it only works on a
   * JTextArea.
   */
  static void selectAllText(final FocusEvent event) {
    ((JTextArea) event.getComponent()).selectAll();
  }

  /**
   * select(0, 0) moves the caret to the start and leaves nothing selected.
   */
  static void clearTextSelection(final FocusEvent event) {
    ((JTextArea) event.getComponent()).select(0, 0);
  }

  /**
   * Fill the compose tab with a reply to the selected message.
   */
  static void replyToSelected(final MailDialog dialog) {
    final PersonRecord selectedValue = (PersonRecord) dialog.messageList.getSelectedValue();
    if (selectedValue != null) {
      // Index 1 is the Compose tab, the second tab added in the constructor.
      dialog.tabs.setSelectedIndex(1);
      // The original sender is chosen as recipient. A non-editable combo ignores a value that is
      // not among its items and keeps its previous choice.
      dialog.recipientBox.setSelectedItem(selectedValue.firstName);
      String subject = "Re: " + selectedValue.lastName;
      // Cut to 80 characters, the number given to the subject field's document; for example, a
      // 78-character subject grows to 82 with "Re: " and is cut to 80.
      if (subject.length() > 80) {
        subject = subject.substring(0, 80);
      }
      dialog.subjectField.setText(subject);
      // Each newline in the original body is followed by "> ", so a body of "Hi\nBye" is quoted as
      // "Hi\n> Bye". The heading uses the time stamp and sender, as in "On <time> <sender>
      // wrote:".
      final String quoted = "On " + selectedValue.title + " " + selectedValue.firstName
          + " wrote:\n" + selectedValue.note.replaceAll("\n", "\n> ");
      // Two blank lines come before the quote, leaving room to type the reply above it.
      dialog.composeBody.setText("\n\n" + quoted);
      final ReplySelectionTask task = new ReplySelectionTask(dialog);
      try {
        // The selection task is queued to run after the current event, once the text set above is
        // in place.
        SwingUtilities.invokeLater(task);
        return;
      } catch (Exception e) {
        return;
      }
    }
  }

  /**
   * Delete the selected message after confirmation.
   */
  static void deleteSelected(final MailDialog dialog) {
    // Nothing happens unless a row is selected.
    if (dialog.messageList.getSelectedIndex() >= 0) {
      final ConfirmDialog confirm = new ConfirmDialog(dialog.owner, "Warning", "<html><b>Do you want to delete the selected message?</b></html>");
      confirm.setVisible(true);
      final PersonRecord selectedValue;
      // Only result 1 counts as confirmation. The selection is read again after the confirm
      // dialog, so if no row is selected by then, nothing is removed.
      if (confirm.result == 1 && (selectedValue = (PersonRecord) dialog.messageList.getSelectedValue()) != null) {
        dialog.session.mail.load("");
        // Removal is by the record's toString key in a freshly loaded store, the same key
        // showSelectedMessage uses for put.
        dialog.session.mail.remove(selectedValue.toString());
        dialog.session.mail.save();
        // The shown body is cleared because its message is gone. After reloadInbox nothing is
        // selected, so updateButtonStates disables Reply and Delete.
        dialog.messageBody.setText("");
        dialog.reloadInbox();
        dialog.updateButtonStates();
      }
    }
  }

  /**
   * Delete all messages in the inbox after confirmation.
   */
  static void deleteAll(final MailDialog dialog) {
    // Skipped when the inbox was never loaded or is empty.
    if (dialog.messages != null && dialog.messages.size() > 0) {
      final ConfirmDialog confirm = new ConfirmDialog(dialog.owner, "Warning",
          "<html><b>Are you sure you want to delete all the messages in your inbox?</b></html>");
      confirm.setVisible(true);
      if (confirm.result == 1) {
        dialog.session.mail.load("");
        // Only messages in the list from the last reload are removed, each by its toString key,
        // with a single save at the end.
        final Enumeration enumeration = dialog.messages.elements();
        while (enumeration.hasMoreElements()) {
          final PersonRecord message = (PersonRecord) enumeration.nextElement();
          dialog.session.mail.remove(message.toString());
        }
        dialog.session.mail.save();
        dialog.messageBody.setText("");
        dialog.reloadInbox();
        dialog.updateButtonStates();
      }
    }
  }

  /**
   * Mark the selected message as unread.
   */
  static void markSelectedUnread(final MailDialog dialog) {
    final PersonRecord selectedValue = (PersonRecord) dialog.messageList.getSelectedValue();
    if (selectedValue != null) {
      // The body is shown as in showSelectedMessage, but only a record marked "Y" is changed, and
      // it is set to the empty role.
      dialog.messageBody.setText(selectedValue.note);
      if (selectedValue.role.equals("Y")) {
        selectedValue.role = "";
        dialog.session.mail.load("");
        dialog.session.mail.put(selectedValue.toString(), selectedValue);
        dialog.session.mail.save();
        // The selection is not restored after this reload, so the list ends with no row selected
        // and updateButtonStates disables Reply and Delete.
        dialog.reloadInbox();
      }
    }
    dialog.updateButtonStates();
  }

  /**
   * Same as selectAllText, but for a JTextField.
   */
  static void selectAllField(final FocusEvent event) {
    ((JTextField) event.getComponent()).selectAll();
  }

  /**
   * Same as clearTextSelection, but for a JTextField: the caret moves to the start and nothing
   * stays selected.
   */
  static void clearFieldSelection(final FocusEvent event) {
    ((JTextField) event.getComponent()).select(0, 0);
  }

  static void composeFocusGained(final MailDialog dialog, final FocusEvent event) {
    ((JTextArea) event.getComponent()).selectAll();
    // Send is enabled unconditionally while the compose body has focus, even when it is empty;
    // composeFocusLost recomputes the state from the text through updateSendButton.
    dialog.sendButton.setEnabled(true);
  }

  static void composeFocusLost(final MailDialog dialog, final FocusEvent event) {
    ((JTextArea) event.getComponent()).select(0, 0);
    dialog.updateSendButton();
  }

  /**
   * Build the outgoing message and its recipient list, then start sending.
   */
  static void sendMessage(final MailDialog dialog) {
    // Re-arms sending in case stopSending cleared the flag earlier.
    dialog.sendActive = true;
    // The chosen combo item is taken as a String; group entries keep their "Group::" prefix until
    // the check below.
    final String selectedItem = (String) dialog.recipientBox.getSelectedItem();
    dialog.draftMessage = new PersonRecord();
    // firstName gets the owner's profileName as sender, lastName the subject, title the current
    // time stamp, role "N" for unread and note the body; replyToSelected reads these same fields
    // back.
    dialog.draftMessage.firstName = dialog.owner.profileName;
    dialog.draftMessage.lastName = dialog.subjectField.getText();
    dialog.draftMessage.title = MainWindow2.fetchTimeAndDateStamp();
    dialog.draftMessage.role = "N";
    dialog.draftMessage.note = dialog.composeBody.getText();
    if (selectedItem.startsWith("Group::")) {
      // substring(7) drops the seven-character "Group::" prefix, and the group's members are
      // fetched; any other item becomes a single recipient.
      final String groupName = selectedItem.substring(7);
      dialog.recipients = dialog.session.profiles.searchFoods(groupName, "", false);
    } else {
      dialog.recipients = new Vector(1);
      dialog.recipients.add(selectedItem);
    }
    // The form is cleared after its values were copied into draftMessage. Recomputing the send
    // button then disables it, because the body is now empty.
    dialog.subjectField.setText("");
    dialog.composeBody.setText("");
    dialog.updateSendButton();
    // Counters restart for this batch; for example, a group of 4 members gives sendTotal 4, with
    // sendIndex and sendFailures at 0. The timer starts only after they are set.
    dialog.sendIndex = 0;
    dialog.sendFailures = 0;
    dialog.sendTotal = dialog.recipients.size();
    dialog.startPolling();
  }

  static void clearCompose(final MailDialog dialog) {
    // Only the subject and body are cleared; the recipient choice and the send button state stay
    // as they are.
    dialog.subjectField.setText("");
    dialog.composeBody.setText("");
  }

  static void stopSending(final MailDialog dialog) {
    // Only the flag changes: the timer and counters are left alone, and the next sendMessage sets
    // the flag true again.
    dialog.sendActive = false;
  }
  
} // End of class
