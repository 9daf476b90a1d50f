/*
 * Checks a JTextField holding a decimal as Swing moves focus away. Empty text passes, and any
 * other text must parse as a double within minValue to maxValue. A failing value is selected in
 * red. A passing one has its selection cleared and its original colour restored, then
 * formatDecimal rewrites it with leading zeroes stripped and exactly decimalPlaces fraction
 * digits.
 */
package unnamed;

import java.awt.Color;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public final class DecimalRangeVerifier extends InputVerifier
{
    private double minValue = 0.0;
    private double maxValue = 0.0;
    private int intDigits;
    private int decimalPlaces;
    /**
     * Captured from the field on the first non-empty check and restored after each valid one. If
     * several fields share one verifier, all of them get the first field's colour.
     */
    private Color defaultSelectionColor = null;

    public DecimalRangeVerifier(double parmMin, double parmMax, int parmIntDigits, int parmDecimalPlaces)
    {
        // Save the constraints
        minValue = parmMin;
        maxValue = parmMax;
        intDigits = parmIntDigits;
        decimalPlaces = parmDecimalPlaces;
    }

    @Override
    public final boolean verify(JComponent parmComponent)
    {
        JTextField field;
        String text;
        String paddedText;
        boolean valid = false;
        double value = 0.0;

        // Look for text
        valid = true;
        // Attaching the verifier to anything but a JTextField makes this cast throw
        // ClassCastException.
        field = (JTextField) parmComponent;
        text = field.getText();
        if(text.compareTo("") != 0){
            // Save the original selection color
            if(defaultSelectionColor == null){
                defaultSelectionColor = field.getSelectionColor();
            }

            try{
                value = Double.parseDouble(text);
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

                paddedText = formatDecimal(text, this);
                field.setText(paddedText);
            }
        }

        return valid;
    }

    /**
     * Traces with decimalPlaces 2: "007.5" gives "7.50", ".5" gives "0.50", and "12" gives
     * "12.00". The four appended zeroes allow up to four more places than were typed; asking for
     * more than are available throws StringIndexOutOfBoundsException.
     */
    static private String formatDecimal(String parmText, DecimalRangeVerifier parmDecimalRangeVerifier)
    {
        String result;
        int decimalPointIndex;
        int leadingZeroes;
        String integerPart;
        String decimalPart;

        // Parse text before and after decimal point
        decimalPointIndex = parmText.indexOf(".");
        if(decimalPointIndex >= 0){
            integerPart = parmText.substring(0,decimalPointIndex);
            decimalPart = parmText.substring(decimalPointIndex + 1) + "0000";
        } else{
            integerPart = parmText;
            decimalPart = "0000";
        }

        // Strip leading zeroes
        // Pad if resulting string is empty
        leadingZeroes = 0;
        while(leadingZeroes < integerPart.length()&& integerPart.charAt(leadingZeroes) == '0'){
            leadingZeroes++;
        }

        result = integerPart.substring(leadingZeroes);
        if(result.length() == 0){
            result = "0";
        }

        // Restore decimal part
        result = result + "." + decimalPart.substring(0, parmDecimalRangeVerifier.decimalPlaces);

        return result;
    }
}
