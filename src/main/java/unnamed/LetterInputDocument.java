/*
 * Limits a text component's document to maxLength characters of ASCII letters. Spaces and hyphens
 * are allowed everywhere except as the very first character. An insert that would exceed the limit
 * or holds any other character is dropped whole. A single character typed at offset 0 is
 * uppercased.
 */
package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public final class LetterInputDocument extends PlainDocument
{
    private int maxLength;

    public LetterInputDocument(int parmLength)
    {
        // Initialize members
        maxLength = parmLength;
    }

    @Override
    public final void insertString(int parmOffset, String parmText, AttributeSet parmAttributeSet) throws BadLocationException
    {
        boolean ok;
        char[] inputCharacters;
        int characterCount;

        ok = true;

        // The whole insert is counted, so a paste that would pass maxLength is refused rather than
        // cut.
        if(getLength() + parmText.length() <= maxLength){
            characterCount = parmText.length();
            inputCharacters = new char[characterCount];
            parmText.getChars(0,parmText.length(),inputCharacters,0);
            for(int i = 0; i < characterCount; i++){
                if(!((inputCharacters[i] >= 'A' && inputCharacters[i] <= 'Z') ||
                        (inputCharacters[i] >= 'a' && inputCharacters[i] <= 'z')) &&
                        !(inputCharacters[i] == ' ' && (parmOffset > 0 || i > 0)) &&
                        !(inputCharacters[i] == '-' && (parmOffset > 0 || i > 0))
                        ){
                    ok = false;
                    break;
                }
            }

            // All conditions have been met?
            if(ok){
                // Uppercase initial character
                if(parmOffset == 0 && characterCount == 1){
                    parmText = parmText.toUpperCase();
                }
                super.insertString(parmOffset,parmText,parmAttributeSet);
            }
        }
    }
}
