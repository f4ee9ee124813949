/*
 * Draws a fixed circuit-board style backdrop: a black fill, a set of right-angled traces, and a
 * filled dot at the end of each trace. The constructor does all of the work once. It picks one
 * colour from getPossibleColorList or builds one from boxColor, derives integer grid positions
 * from width and height, and builds the three paints and a single Path with several subpaths.
 * onDraw only replays that state: it draws the path twice, a wide halo and then the line on top,
 * and then the dots, so nothing is allocated per frame.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import app.future.LayoutHelpers;

/**
 * Every position is fixed in the constructor and nothing recomputes it, so a different size needs
 * a new instance.
 */
public final class CircuitPatternView extends BaseView {

	public final Paint strokePaint, dotPaint, shadowPaint;
	public final Path circuitPath;
	/**
	 * Holds a single colour string, and only colors[0] is ever read.
	 */
	public final String[] colors;

	public final int width;
	/**
	 * unit is width / 35 with integer truncation, so width 1080 gives unit 30, twoUnits 60,
	 * threeUnits 90 and fourUnits 120. A width under 35 makes every unit offset zero.
	 */
	public final int unit, twoUnits, threeUnits, fourUnits;
	/**
	 * Only the positions that onDraw needs for dots are kept as fields. The other fractions stay
	 * local to the constructor, and the height itself is not stored.
	 */
	public final int halfWidth, thirdWidth, fifthWidth, sixthWidth, eighthWidth, fourFifthsWidth, fiveSixthsWidth, sevenEighthsWidth;
	public final int halfHeight, twoThirdsHeight, thirdHeight, fifthHeight, eighthHeight, sevenEighthsHeight;

	public CircuitPatternView(int width, int height, int colorNameIndex, Context context, String boxColor) {
		super(context);
		System.currentTimeMillis();
		// Palette selection
		if ((colorNameIndex == -1) && (boxColor != null)) {
			// An index of -1 with a non-null boxColor builds a one-colour palette from the "#26"
			// prefix and boxColor through LayoutHelpers.concat. Any other case goes through the
			// built-in list.
			colors = new String[]{LayoutHelpers.concat("#26", boxColor)};
		} else {
			// Called before any field of this class is assigned, so an override must not read
			// instance state.
			final List<String[]> palettes = getPossibleColorList();
			// Any index outside 0..size-1 falls back to the first palette. For example, -1 with a
			// null boxColor, or 25 against the 20 entries below, picks "#26FFCD02".
			if ((palettes != null) && (colorNameIndex >= 0) && (colorNameIndex < palettes.size())) {
				colors = palettes.get(colorNameIndex);
			} else {
				colors = palettes.get(0);
			}
		}
		// Basic values
		this.width = width;
		unit = width / 35;
		twoUnits = unit * 2;
		threeUnits = unit * 3;
		fourUnits = unit * 4;
		final int fiveUnits = unit * 5;
		final int sixUnits = unit * 6;
		final int sevenUnits = unit * 7;
		final int tenUnits = unit * 10;
		// Column values
		halfWidth = width / 2;
		thirdWidth = width / 3;
		fifthWidth = width / 5;
		sixthWidth = width / 6;
		eighthWidth = width / 8;
		fourFifthsWidth = width * 4 / 5;
		fiveSixthsWidth = width * 5 / 6;
		sevenEighthsWidth = width * 7 / 8;
		// Row values
		halfHeight = height / 2;
		twoThirdsHeight = height * 2 / 3;
		thirdHeight = height / 3;
		final int quarterHeight = height / 4;
		fifthHeight = height / 5;
		final int sixthHeight = height / 6;
		eighthHeight = height / 8;
		final int eleventhHeight = height / 11;
		final int thirteenthHeight = height / 13;
		final int threeQuartersHeight = height * 3 / 4;
		// fourHeight / 5 and fourHeight / 6 below give four fifths and two thirds of the height;
		// height 1920 gives 1536 and 1280.
		final int fourHeight = height * 4;
		sevenEighthsHeight = height * 7 / 8;
		final int tenElevenths = height * 10 / 11;
		// Paint setup
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setDither(true);
		LayoutHelpers.setColorAndStrokeWidth(colors[0], strokePaint, 4);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		// Rounds each right-angled bend of circuitPath with a radius of 30 pixels. The radius does
		// not scale with width.
		strokePaint.setPathEffect(new CornerPathEffect(30));
		strokePaint.setAntiAlias(true);
		shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Copies every setting of strokePaint, including the corner effect and round caps, then
		// changes colour and widens the stroke to 10. onDraw draws it first, so it shows as a halo
		// around the narrower stroke.
		shadowPaint.set(strokePaint);
		// Color.parseColor throws IllegalArgumentException when colors[0] is not a valid colour
		// string, which can happen with a badly formed boxColor.
		shadowPaint.setColor(Color.parseColor(colors[0]));
		shadowPaint.setStrokeWidth(10);
		// Path setup
		circuitPath = new Path();
		// Top left line
		circuitPath.moveTo(sixthWidth, 0);
		// With width 1080 and height 1920, this trace starts at (180, 0), drops to y 147, steps
		// right to x 270, and ends at (210, 1160).
		circuitPath.lineTo(sixthWidth, thirteenthHeight);
		circuitPath.lineTo(sixthWidth + threeUnits, thirteenthHeight);
		circuitPath.lineTo(sixthWidth + threeUnits, sixthHeight);
		circuitPath.lineTo(sixthWidth + fiveUnits, sixthHeight);
		circuitPath.lineTo(sixthWidth + fiveUnits, quarterHeight + twoUnits);
		circuitPath.lineTo(sixthWidth + twoUnits, quarterHeight + twoUnits);
		circuitPath.lineTo(sixthWidth + twoUnits, quarterHeight + sevenUnits);
		circuitPath.lineTo(sixthWidth - unit, quarterHeight + sevenUnits);
		circuitPath.lineTo(sixthWidth - unit, halfHeight - fourUnits);
		circuitPath.lineTo(sixthWidth + unit, halfHeight - fourUnits);
		circuitPath.lineTo(sixthWidth + unit, twoThirdsHeight - fourUnits);

		// Top center line
		circuitPath.moveTo(halfWidth, 0);
		circuitPath.lineTo(halfWidth, eleventhHeight);
		circuitPath.lineTo(halfWidth + fiveUnits, eleventhHeight);
		circuitPath.lineTo(halfWidth + fiveUnits, quarterHeight);
		circuitPath.lineTo(halfWidth + twoUnits, quarterHeight);
		circuitPath.lineTo(halfWidth + twoUnits, quarterHeight + sevenUnits);
		circuitPath.lineTo(halfWidth, quarterHeight + sevenUnits);
		circuitPath.lineTo(halfWidth, halfHeight - fourUnits);
		// Carries on straight down from halfHeight - fourUnits, so the trace ends on the dot at
		// (halfWidth, halfHeight + unit).
		circuitPath.lineTo(halfWidth, halfHeight + unit);

		// Top right line
		circuitPath.moveTo(width - threeUnits, 0);
		circuitPath.lineTo(width - threeUnits, eleventhHeight);
		circuitPath.lineTo(width - unit, eleventhHeight);
		circuitPath.lineTo(width - unit, quarterHeight - fourUnits);
		circuitPath.lineTo(width - fourUnits, quarterHeight - fourUnits);
		circuitPath.lineTo(width - fourUnits, quarterHeight);
		circuitPath.lineTo(width - sevenUnits, quarterHeight);
		circuitPath.lineTo(width - sevenUnits, quarterHeight + sixUnits);
		circuitPath.lineTo(width - fiveUnits, quarterHeight + sixUnits);
		circuitPath.lineTo(width - fiveUnits, quarterHeight + tenUnits);
		circuitPath.lineTo(width - threeUnits, quarterHeight + tenUnits);
		circuitPath.lineTo(width - threeUnits, twoThirdsHeight);

		// Bottom right line
		circuitPath.moveTo(fiveSixthsWidth, height);
		circuitPath.lineTo(fiveSixthsWidth, height - threeUnits);
		circuitPath.lineTo(fiveSixthsWidth - fourUnits, height - threeUnits);
		circuitPath.lineTo(fiveSixthsWidth - fourUnits, fourHeight / 5);
		circuitPath.lineTo(fiveSixthsWidth - twoUnits, fourHeight / 5);
		circuitPath.lineTo(fiveSixthsWidth - twoUnits, fourHeight / 6);
		// Under integer division fourHeight / 6 equals twoThirdsHeight, so this step is purely
		// horizontal.
		circuitPath.lineTo(fiveSixthsWidth, twoThirdsHeight);
		circuitPath.lineTo(fiveSixthsWidth, halfHeight);

		// Bottom center line
		circuitPath.moveTo(halfWidth - threeUnits, height);
		circuitPath.lineTo(halfWidth - threeUnits, tenElevenths);
		circuitPath.lineTo(halfWidth - unit, tenElevenths);
		circuitPath.lineTo(halfWidth - unit, threeQuartersHeight + fourUnits);
		circuitPath.lineTo(halfWidth - fourUnits, threeQuartersHeight + fourUnits);
		circuitPath.lineTo(halfWidth - fourUnits, threeQuartersHeight);
		circuitPath.lineTo(halfWidth - sevenUnits, threeQuartersHeight);
		circuitPath.lineTo(halfWidth - sevenUnits, threeQuartersHeight - sixUnits);
		circuitPath.lineTo(halfWidth - fiveUnits, threeQuartersHeight - sixUnits);
		circuitPath.lineTo(halfWidth - fiveUnits, threeQuartersHeight - tenUnits);
		circuitPath.lineTo(halfWidth - threeUnits, threeQuartersHeight - tenUnits);
		circuitPath.lineTo(halfWidth - threeUnits, thirdHeight);

		// Remainder
		circuitPath.moveTo(0, fifthHeight);
		circuitPath.lineTo(fifthWidth, fifthHeight);
		circuitPath.moveTo(width, sevenEighthsHeight);
		circuitPath.lineTo(fourFifthsWidth, sevenEighthsHeight);
		circuitPath.moveTo(eighthWidth, height);
		circuitPath.lineTo(eighthWidth, halfHeight + unit);
		circuitPath.moveTo(width, thirdHeight - twoUnits);
		circuitPath.lineTo(sevenEighthsWidth, thirdHeight - twoUnits);
		circuitPath.moveTo(0, sevenEighthsHeight);
		circuitPath.lineTo(thirdWidth, sevenEighthsHeight);
		circuitPath.moveTo(fourFifthsWidth, 0);
		circuitPath.lineTo(fourFifthsWidth, eighthHeight);

		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dotPaint.setDither(true);
		dotPaint.setColor(Color.parseColor(colors[0]));
		dotPaint.setStrokeWidth(4);
		dotPaint.setStyle(Paint.Style.STROKE);
		dotPaint.setStrokeJoin(Paint.Join.ROUND);
		dotPaint.setStrokeCap(Paint.Cap.ROUND);
		dotPaint.setPathEffect(new CornerPathEffect(30));
		dotPaint.setAntiAlias(true);
		// Replaces the STROKE style set above, so the dots draw filled, and the width-4 stroke
		// extends each dot 2 pixels past its radius of 20.
		dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
	}

	@Override
	public final boolean isOpaque() {
		return true;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		final LinkedList<String[]> colorList = new LinkedList<String[]>();
		// Each entry is one #AARRGGBB colour, and all of them share the alpha byte 26 hex, so the
		// traces stay faint over the black fill.
		colorList.add(new String[]{"#26FFCD02"});
		colorList.add(new String[]{"#26FF0000"});
		colorList.add(new String[]{"#260BD318"});
		colorList.add(new String[]{"#2687CEFA"});
		colorList.add(new String[]{"#2601FDD7"});
		colorList.add(new String[]{"#26b3ffb3"});
		colorList.add(new String[]{"#26C86EDF"});
		colorList.add(new String[]{"#26808000"});
		colorList.add(new String[]{"#26F0A30A"});
		colorList.add(new String[]{"#26A04000"});
		colorList.add(new String[]{"#26CCCCCC"});
		colorList.add(new String[]{"#2676608A"});
		colorList.add(new String[]{"#2687794E"});
		colorList.add(new String[]{"#26D80073"});
		colorList.add(new String[]{"#266D8764"});
		colorList.add(new String[]{"#26825A2C"});
		colorList.add(new String[]{"#264d79ff"});
		colorList.add(new String[]{"#26ff6600"});
		colorList.add(new String[]{"#266A00FF"});
		colorList.add(new String[]{"#261BA1E2"});
		return colorList;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Default draw
		super.onDraw(canvas);
		// Fill the backdrop
		canvas.drawColor(Color.BLACK);
		// Draw the path
		canvas.drawPath(circuitPath, shadowPaint);
		// Drawn after the wider shadowPaint pass so the narrow line sits on top of its halo.
		canvas.drawPath(circuitPath, strokePaint);
		// Dots
		canvas.drawCircle(sixthWidth + unit, twoThirdsHeight - fourUnits, 20, dotPaint);
		canvas.drawCircle(halfWidth, halfHeight + unit, 20, dotPaint);
		canvas.drawCircle(width - threeUnits, twoThirdsHeight, 20, dotPaint);
		canvas.drawCircle(fiveSixthsWidth, halfHeight, 20, dotPaint);
		canvas.drawCircle(halfWidth - threeUnits, thirdHeight, 20, dotPaint);
		canvas.drawCircle(thirdWidth, sevenEighthsHeight, 20, dotPaint);
		canvas.drawCircle(sevenEighthsWidth, thirdHeight - twoUnits, 20, dotPaint);
		canvas.drawCircle(fifthWidth, fifthHeight, 20, dotPaint);
		canvas.drawCircle(fourFifthsWidth, sevenEighthsHeight, 20, dotPaint);
		canvas.drawCircle(eighthWidth, halfHeight + unit, 20, dotPaint);
		canvas.drawCircle(fourFifthsWidth, eighthHeight, 20, dotPaint);
	}
}
