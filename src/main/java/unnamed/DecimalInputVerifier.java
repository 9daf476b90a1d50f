/*
 * Checks a text field as a decimal from zero up to a set maximum. Bad input is marked with a red
 * full selection, and good input is rewritten with a fixed number of fraction digits. Swing calls
 * verify before focus leaves the field, and an empty field passes unchanged.
 */
package unnamed;

import java.awt.Color;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public final class DecimalInputVerifier extends InputVerifier
{
	private double minValue = 0.0;
	private double maxValue = 0.0;
	private int integerDigits;
	private int decimalDigits;
	/**
	 * Taken from the field on the first non-empty verify, so the normal color can be put back
	 * after a red highlight.
	 */
	private Color defaultSelectionColor = null;

	/**
	 * The lower bound is always zero; desiredScale sets how many fraction digits the rewritten
	 * text keeps.
	 */
	public DecimalInputVerifier(double maxValueAccepted, int desiredPrecision, int desiredScale)
	{
		this.minValue = 0;
		this.maxValue = maxValueAccepted;
		this.integerDigits = desiredPrecision;
		this.decimalDigits = desiredScale;
	}

	@Override
	public final boolean verify(JComponent paramJComponent) {
		JTextField localJTextField = (JTextField) paramJComponent;

		String str1 = localJTextField.getText();
		double localdouble = 0;
		boolean result = true;

		if (str1.compareTo("") != 0) {
			if (this.defaultSelectionColor == null) {
				this.defaultSelectionColor = localJTextField.getSelectionColor();
			}

			try {
				localdouble = Double.parseDouble(str1);
			} catch (NumberFormatException localNumberFormatException) {
				result = false;
			}

			// This check is skipped when parsing failed, so the default 0 is never judged in
			// range.
			if ((result) && ((localdouble < this.minValue) || (localdouble > this.maxValue))) {
				result = false;
			}

			if (!result) {
				localJTextField.selectAll();
				localJTextField.setSelectionColor(Color.red);
			} else {
				localJTextField.setSelectionEnd(0);
				localJTextField.setSelectionColor(this.defaultSelectionColor);
				String s = str1;

				// split into integer and fraction parts, padding the fraction with zeros
				String str2 = "";
				String str3 = "";
				DecimalInputVerifier localDecimalInputVerifier = this;
				int i;
				if ((i = s.indexOf(".")) >= 0) {
					str2 = s.substring(0, i);
					// The four zeros pad short fractions before the cut below; with 2 digits,
					// "007.5" gives integer "007" and fraction "50000", rewritten as "7.50".
					// Longer fractions are cut, not rounded: "1.239" becomes "1.23".
					str3 = s.substring(i + 1) + "0000";
				} else {
					str2 = s;
					str3 = "0000";
				}

				// strip leading zeros of the integer part
				int k = 0;
				while ((k < str2.length()) && (str2.charAt(k) == '0')) {
					k++;
				}
				str2 = str2.substring(k);

				// This covers input such as ".5" or "000", so the result keeps a leading 0.
				if (str2.length() == 0) {
					str2 = "0";
				}
				String str4 = str3.substring(0, localDecimalInputVerifier.decimalDigits);
				localJTextField.setText(str2 + "." + str4);
			}
		}
		return result;
	}
}
