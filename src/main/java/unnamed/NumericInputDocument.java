package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that filters typed text; with type "NUMBER" only digits, one decimal point and a
 * leading minus (unless positiveOnly) get through, other types accept anything.
 */
public final class NumericInputDocument extends PlainDocument
{
    private String type;
    private int maxLength;
    private boolean allowDecimal;
    private boolean positiveOnly;

    public NumericInputDocument(String parmType, boolean parmDecimal, boolean parmPositiveOnly, int parmLength)
    {
        // Initialize members
        type = parmType;
        allowDecimal = parmDecimal;
        positiveOnly = parmPositiveOnly;
        maxLength = parmLength;
    }

    @Override
    public final void insertString(int parmOffset, String parmText, AttributeSet parmAttributeSet) throws BadLocationException
    {
        boolean ok;

        ok = false;

        // Only the current length is checked against maxLength, so a paste may still run past it.
        if(getLength() < maxLength){
            if(type.compareTo("NUMBER") == 0){
                if(parmText.compareTo(".") == 0 && allowDecimal){
                        if(getText(0,parmOffset).indexOf(".") < 0){
                            ok = true;
                        }
                } else if(parmText.compareTo("-") == 0 && !positiveOnly){
                    if(parmOffset == 0){
                        ok = true;
                    }
                } else if(parmText.length() == 1){
                    if(parmText.compareTo("0") >= 0 && parmText.compareTo("9") <= 0){
                        ok = true;
                    }
                } else {
                    // Multi-character inserts, such as pastes, are accepted without checking.
                    if(parmText.length() > 1){
                        ok = true;
                    }
                }
            } else {
                    ok = true;
            }
        }

        // All conditions have been met?
        if(ok){
            super.insertString(parmOffset,parmText,parmAttributeSet);
        }
    }
}
