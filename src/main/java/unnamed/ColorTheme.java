package unnamed;

import java.awt.Color;

/**
 * The colours every window takes from MainWindow2.colorTheme. MainWindow2.applyBackground makes a
 * new theme (the default background the forms are designed with, 143,186,228) and, when the user
 * has chosen a background from the Background menu, calls setBackground with it. Every colour is
 * derived from that base background, so a window painted from the theme stays consistent with the
 * others; for the default base the derived colours are the ones the forms hard-code (198,226,255
 * header cells, 153,204,255 labels, 51,153,255 keys, 102,175,228 bars). Input fields stay white,
 * read-only fields grey and text black on every base. The users read the same colour under
 * several names; each name below is set with its role.
 */
public class ColorTheme {

	/** The default background of every form. */
	private static final Color DEFAULT_BACKGROUND = new Color(143, 186, 228);

	// Window, panel, button and menu backgrounds: the base colour itself.
	public Color background;
	public Color backgroundColor;
	public Color mainBackground;
	public Color menuBackground;
	public Color panel;
	public Color panelColor;
	public Color panelBackground;
	public Color dialogBackground;
	public Color sidebarBackground;
	public Color contentBackground;
	public Color controlBackground;
	public Color mainColor;
	public Color button;
	public Color buttonColor;
	public Color buttonBackground;

	// Header rows, calendar cells and label backgrounds: a lighter tint of the base.
	public Color headerColor;
	public Color headerBackground;
	public Color navBackground;
	public Color cellBackground;
	public Color cellColor;
	public Color monthColor;
	public Color emptyColor;
	public Color labelColor;
	public Color labelBackground;
	public Color baseColor;
	public Color separatorColor;

	// Input fields, lists, text areas and table rows.
	public Color field;
	public Color fieldColor;
	public Color fieldBackground;
	public Color enabledFieldColor;
	public Color enabledFieldBackground;
	public Color inputColor;
	public Color inputBackground;
	public Color comboColor;
	public Color listBackground;
	public Color displayColor;
	public Color textBackground;
	public Color textBackgroundColor;
	public Color tableRowColor;
	public Color evenRowColor;

	// The second colour of striped tables: the base mixed three parts with white.
	public Color stripeColor;
	public Color oddRowColor;
	public Color tableAltRowColor;

	// Read-only (disabled) fields.
	public Color disabledColor;
	public Color disabledBackground;
	public Color disabledFieldColor;
	public Color disabledFieldBackground;
	public Color disabledInputBackground;

	// Days with an entry when entry colours are off, and highlights: a mid tint of the base.
	public Color neutralColor;
	public Color plainColor;
	public Color highlight;

	// Today, the selection and marks: the strong key colour of the base.
	public Color accent;
	public Color accentColor;
	public Color highlightColor;
	public Color todayColor;
	public Color specialColor;
	public Color selectionColor;
	public Color selectedColor;
	public Color selectedBorder;

	// The border a cell gets while the mouse is over it: the complement of the base.
	public Color hover;
	public Color hoverColor;

	// Text.
	public Color textColor;
	public Color normalText;
	public Color disabledTextColor;
	public Color mutedTextColor;

	// Charts: bars and series a darker shade of the base, edges and axes darker still.
	public Color seriesColor;
	public Color barColor;
	public Color seriesEdgeColor;
	public Color selectionEdgeColor;
	public Color barEdgeColor;
	public Color lineColor;
	public Color borderColor;
	public Color axisColor;
	public Color shadowColor;
	public Color goalColor;

	// Calendar entry colours by entry kind (index 0 to 2 of an entry index), three hues set
	// apart from the base hue.
	public Color entryColor1;
	public Color entryColor2;
	public Color entryColor3;
	public Color workoutColor1;
	public Color workoutColor2;
	public Color workoutColor3;
	public Color markColor1;
	public Color markColor2;
	public Color markColor3;
	public Color firstCategoryColor;
	public Color secondCategoryColor;
	public Color thirdCategoryColor;

	// Nutrient colours of the nutrition swatches and charts (the forms' own legend colours).
	public Color proteinColor;
	public Color carbsColor;
	public Color fatColor;
	public Color otherColor;

	/**
	 * Starts from the default background so every field is set before any window reads the theme.
	 */
	public ColorTheme() {
		setBackground(DEFAULT_BACKGROUND);
	}

	/** Derives every colour of the theme from the given base background. */
	public void setBackground(Color base) {
		// Worked for the default base 143,186,228: light is 198,226,255, mid is 153,204,255,
		// strong is 51,153,255 and dark is 102,175,228. Blue is clamped at 255, so any base with
		// blue above 228 gives light, mid and strong the same blue.
		Color light = shift(base, 55, 40, 27);
		Color mid = shift(base, 10, 18, 27);
		Color strong = shift(base, -92, -33, 27);
		Color dark = shift(base, -41, -11, 0);
		// Halves each channel, truncating: 71,93,114 for the default base.
		Color edge = scale(base, 0.5);
		// Three quarters of the way to white: 227,238,248 for the default base.
		Color stripe = mix(base, Color.white, 0.75);
		// Only the hue is kept. Saturation and brightness are always full.
		Color complement = hue(base, 0.5F, 1.0F, 1.0F);
		Color white = Color.white;
		Color grey = new Color(204, 204, 204);

		background = base;
		backgroundColor = base;
		mainBackground = base;
		menuBackground = base;
		panel = base;
		panelColor = base;
		panelBackground = base;
		dialogBackground = base;
		sidebarBackground = base;
		contentBackground = base;
		controlBackground = base;
		mainColor = base;
		button = base;
		buttonColor = base;
		buttonBackground = base;

		headerColor = light;
		headerBackground = light;
		navBackground = light;
		cellBackground = light;
		cellColor = light;
		monthColor = light;
		emptyColor = light;
		labelColor = light;
		labelBackground = light;
		baseColor = light;
		separatorColor = light;

		field = white;
		fieldColor = white;
		fieldBackground = white;
		enabledFieldColor = white;
		enabledFieldBackground = white;
		inputColor = white;
		inputBackground = white;
		comboColor = white;
		listBackground = white;
		displayColor = white;
		textBackground = white;
		textBackgroundColor = white;
		tableRowColor = white;
		evenRowColor = white;

		stripeColor = stripe;
		oddRowColor = stripe;
		tableAltRowColor = stripe;

		disabledColor = grey;
		disabledBackground = grey;
		disabledFieldColor = grey;
		disabledFieldBackground = grey;
		disabledInputBackground = grey;

		neutralColor = mid;
		plainColor = mid;
		highlight = mid;

		accent = strong;
		accentColor = strong;
		highlightColor = strong;
		todayColor = strong;
		specialColor = strong;
		selectionColor = strong;
		selectedColor = strong;
		selectedBorder = strong;

		hover = complement;
		hoverColor = complement;

		textColor = Color.black;
		normalText = Color.black;
		disabledTextColor = Color.gray;
		mutedTextColor = Color.gray;

		seriesColor = dark;
		barColor = dark;
		seriesEdgeColor = edge;
		selectionEdgeColor = edge;
		barEdgeColor = edge;
		lineColor = edge;
		borderColor = edge;
		axisColor = edge;
		// 70 percent of the base, truncated: 100,130,159 for the default base.
		shadowColor = scale(base, 0.7);
		goalColor = complement;

		// the calendar legend's own colours (CalendarPanel): cardio, weight training, both
		entryColor1 = new Color(203, 228, 250);
		entryColor2 = new Color(181, 175, 226);
		entryColor3 = new Color(142, 189, 236);
		// The workout, mark and category names share these three objects, and none of them follow
		// the base.
		workoutColor1 = entryColor1;
		workoutColor2 = entryColor2;
		workoutColor3 = entryColor3;
		markColor1 = entryColor1;
		markColor2 = entryColor2;
		markColor3 = entryColor3;
		firstCategoryColor = entryColor1;
		secondCategoryColor = entryColor2;
		thirdCategoryColor = entryColor3;

		// These stay fixed on every base, like the entry colours.
		proteinColor = new Color(102, 204, 255);
		carbsColor = new Color(153, 153, 204);
		fatColor = new Color(255, 204, 0);
		otherColor = new Color(255, 255, 0);
	}

	public Color getButtonBackground() {
		return buttonBackground;
	}

	/** The base with each channel moved by the given amount, kept within 0 to 255. */
	private static Color shift(Color c, int dr, int dg, int db) {
		// The Color constructor rejects channels outside 0 to 255, so every helper clamps.
		return new Color(clamp(c.getRed() + dr), clamp(c.getGreen() + dg), clamp(c.getBlue() + db));
	}

	/** The base with each channel multiplied by the factor. */
	private static Color scale(Color c, double f) {
		// Casting truncates. Clamping matters only for factors above 1.
		return new Color(clamp((int) (c.getRed() * f)), clamp((int) (c.getGreen() * f)), clamp((int) (c.getBlue() * f)));
	}

	/** The colour a fraction of the way from c to the other colour. */
	private static Color mix(Color c, Color other, double f) {
		// Each channel is rounded to the nearest value. An f of 0 gives c, and an f of 1 gives the
		// other colour.
		return new Color(clamp((int) Math.round(c.getRed() + (other.getRed() - c.getRed()) * f)),
				clamp((int) Math.round(c.getGreen() + (other.getGreen() - c.getGreen()) * f)),
				clamp((int) Math.round(c.getBlue() + (other.getBlue() - c.getBlue()) * f)));
	}

	/** A colour of the base's hue turned by the given part of the colour circle. */
	private static Color hue(Color c, float turn, float saturation, float brightness) {
		float[] hsb = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
		// A hue past 1 wraps round, so a half turn of the default base's blue lands on an orange.
		return Color.getHSBColor(hsb[0] + turn, saturation, brightness);
	}

	private static int clamp(int v) {
		return v < 0 ? 0 : (v > 255 ? 255 : v);
	}
}
