package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Restarts the dialog's update timer on every key typed into the field, so the differences are
 * shown once typing pauses.
 */
final class EditFieldKeyListener extends KeyAdapter 
 {
     // Private data field
  private CaliperDialog owner = null;
  
   // Constructor
  EditFieldKeyListener (CaliperDialog owner)
  {
    super();
    this.owner = owner;
  }
  
  @Override
  public final void keyTyped(KeyEvent e) 
  {
    // keyTyped fires before the field's text changes; the timer's delay lets the newly typed
    // character reach the field before the differences are read.
    CaliperDialog.restartUpdateTimer(owner);
  }
 }
