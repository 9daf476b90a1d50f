/*
 * Checks a JTextField holding an integer when Swing verifies it. Empty text passes, and any other
 * text must parse as an int within minValue to maxValue. A failing value is selected in red. A
 * passing one has its colour restored and its text rewritten, either zero-padded to width
 * characters or with leading zeroes removed.
 */
package unnamed;

import java.awt.Color;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public final class IntegerRangeVerifier extends InputVerifier
{
    private int minValue = 0;
    private int maxValue = 0;
    private int width;
    private boolean padWithZeros;
    private Color defaultSelectionColor = null;

    public IntegerRangeVerifier(int parmMin, int parmMax, int parmWidth, boolean parmPadWithZeros)
    {
        // Save the range
        minValue = parmMin;
        maxValue = parmMax;
        width = parmWidth;
        padWithZeros = parmPadWithZeros;
    }

    @Override
    public final boolean verify(JComponent parmComponent)
    {
        JTextField field;
        String text;
        String paddedText;
        boolean valid = false;
        int value = 0;

        // Look for text
        valid = true;
        field = (JTextField) parmComponent;
        text = field.getText();
        if(text.compareTo("") != 0){
            // Save the original selection color
            if(defaultSelectionColor == null){
                defaultSelectionColor = field.getSelectionColor();
            }

            try{
                 // Spaces, decimal points and values outside the int range make Integer.parseInt
                 // fail, so the text is invalid.
                 value = Integer.parseInt(text);
            }
            catch(NumberFormatException err){
                valid = false;
            }

            if (valid && (value < minValue || value > maxValue)){
                valid = false;
            }

            if(!valid){
                field.selectAll();
                field.setSelectionColor(Color.red);
            } else {
                // Reset the original selection color
                field.setSelectionEnd(0);
                field.setSelectionColor(defaultSelectionColor);

                // Set width to limit
                if(padWithZeros){
                    // Four zeroes are prefixed and the last width characters kept, so width 3
                    // turns "7" into "007". A width longer than the text plus four throws
                    // StringIndexOutOfBoundsException.
                    paddedText = "0000" + text;
                    text = paddedText.substring(paddedText.length() - width);
                } else {
                    paddedText = text;
                    // Leading zeroes are dropped, but the last character is always kept, so "007"
                    // becomes "7" and "000" becomes "0".
                    for (int i = 0; i < paddedText.length() - 1; i++){
                        if (paddedText.charAt(i) == '0'){
                            text = paddedText.substring(i + 1);
                        } else {
                            break;
                        }
                    }
                }

                field.setText(text);
            }
        }

        return valid;
    }
}
