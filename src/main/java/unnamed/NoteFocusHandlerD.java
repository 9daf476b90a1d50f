package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus changes to the medical form's select-all and clear-selection handlers.
 */
final class NoteFocusHandlerD extends FocusAdapter {
    
    private MedicalFormPanel owner;   
    
    NoteFocusHandlerD(MedicalFormPanel _owner) { owner = _owner; }
    
    public final void focusGained(FocusEvent ev) { MedicalFormPanel.selectAllText(ev); };
    public final void focusLost(FocusEvent ev) { MedicalFormPanel.clearTextSelection(ev); };
}
