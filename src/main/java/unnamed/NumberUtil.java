/*
 * Static helpers that parse numeric text with zero or null fallbacks and format numbers as
 * fixed-width or fixed-decimal strings.
 */
package unnamed;

public final class NumberUtil {
	public static double parseDoubleOrZero(String text) {
		double result = 0.0D;
		// Null, empty or unparsable text all give 0.0.
		if (text != null && text.compareTo("") != 0) {
			try {
				result = Double.parseDouble(text);
			} catch (NumberFormatException e) {
				result = 0.0D;
			}
		}

		return result;
	}

	public static Double parsePositiveDouble(String text) {
		double parsed = 0.0D;
		Double result = null;
		if (text != null && text.compareTo("") != 0) {
			try {
				parsed = Double.parseDouble(text);
			} catch (NumberFormatException e) {
				parsed = 0.0D;
			}
		}

		// Zero, negative and unparsable input all give null, so callers can tell a missing value
		// from a positive one.
		if (parsed > 0.0D) {
			result = Double.valueOf(parsed);
		}

		return result;
	}

	public static int parseIntOrZero(String text) {
		int result = 0;
		if (text != null && text.compareTo("") != 0) {
			try {
				result = Integer.parseInt(text);
			} catch (NumberFormatException e) {
				result = 0;
			}
		}

		return result;
	}

	public static String zeroPad(int value, int width) {
		// Keeps the last width characters, so zeroPad(7, 2) gives "07"; width must not exceed the
		// digit count plus four, or substring throws.
		String padded = "0000" + String.valueOf(value);
		padded = padded.substring(padded.length() - width);
		return padded;
	}

	public static String formatPadded(double value, int width) {
		// Rounds to two places with Math.rint, which rounds halves to even, then pads the whole
		// part to width: formatPadded(3.456, 3) gives "003.46" and formatPadded(-2.5, 2) gives
		// "-02.50".
		double scale = Math.pow(10.0, 2.0);
		double rounded = Math.rint(value * scale) / scale;
		String text = String.valueOf(rounded);
		String wholePart = null;
		String decimalPart = null;
		int decimalPos = text.indexOf(".");
		if (decimalPos >= 0) {
			String padded;
			if (rounded >= 0.0D) {
				padded = "0000" + text.substring(0, decimalPos);
				wholePart = padded.substring(padded.length() - width);
			} else {
				padded = "0000" + text.substring(text.indexOf("-") + 1, decimalPos);
				wholePart = "-" + padded.substring(padded.length() - width);
			}

			decimalPart = text.substring(decimalPos + 1) + "0000";
		} else {
			String padded;
			if (rounded >= 0.0D) {
				padded = "0000" + String.valueOf(text);
				wholePart = padded.substring(padded.length() - width);
			} else {
				padded = "0000" + text.substring(text.indexOf("-") + 1);
				wholePart = "-" + padded.substring(padded.length() - width);
			}

			decimalPart = "0000";
		}

		decimalPart = decimalPart.substring(0, 2);
		return wholePart + "." + decimalPart;
	}

	public static String formatDecimals(double value, int numDecimals) {
		// Uses the same rounding as formatPadded but with numDecimals places and no width padding;
		// the appended zeros leave at least four digits to cut from, so formatDecimals(2.5, 2)
		// gives "2.50".
		double scale = Math.pow(10.0, numDecimals);
		double rounded = Math.rint(value * scale) / scale;
		String text = String.valueOf(rounded);
		String wholePart = null;
		String result = null;
		String decimalPart = null;
		int decimalPos = text.indexOf(".");
		if (decimalPos >= 0) {
			wholePart = text.substring(0, decimalPos);
			decimalPart = text.substring(decimalPos + 1);
			decimalPart = decimalPart + "0000";
		} else {
			wholePart = text;
			decimalPart = "0000";
		}

		decimalPart = decimalPart.substring(0, numDecimals);
		result = wholePart + "." + decimalPart;
		return result;
	}
}
