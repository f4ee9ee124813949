/*
 * Draws columns of random text in a single palette colour over black, with new text on every
 * redraw. The constructor picks the colour, from the palette or from boxColor with a "#33" prefix,
 * derives integer sizes from width and height, and prepares the paints and one Random. onDraw
 * clears to black, fills with fillPaint, and then runs fifteen loops. Each loop writes strings
 * from LayoutHelpers.appendRandom down one column at a fixed x, one row per lineHeight, until that
 * column's own cut-off height.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.future.LayoutHelpers;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class TextRainView extends BaseView {

	public final Paint fillPaint, textPaint;
	public final String[] colors;
	/**
	 * Shared by every row and every redraw, so the strings differ each time onDraw runs.
	 */
	public final Random random;

	public final int width, height;
	/**
	 * All derived from unit = width / 35 with integer math. Width 1080 gives unit 30, lineHeight
	 * 60, tripleUnit 90, halfUnit 15 and quarterUnit 7.
	 */
	public final int unit, lineHeight, tripleUnit, halfUnit, quarterUnit;
	public final int centerX, thirdWidth, quarterWidth, fifthWidth, seventhWidth, fifteenthWidth;
	public final int centerY, thirdHeight, quarterHeight, fifthHeight, sixthHeight, seventhHeight;

	public TextRainView(
		int width, int height, int colorNameIndex, Context context, String boxColor
	) {
		super(context);
		System.currentTimeMillis();
		// Palette selection
		if ((colorNameIndex == -1) && (boxColor != null)) {
			// An index of -1 with a non-null boxColor builds a one-colour palette from the "#33"
			// prefix and boxColor.
			colors = new String[]{LayoutHelpers.concat("#33", boxColor)};
		} else {
			final List<String[]> palettes = getPossibleColorList();
			// Any other index outside 0..size-1 falls back to the first entry, "#3301FDD7".
			if ((palettes != null) && (colorNameIndex >= 0) && (colorNameIndex < palettes.size())) {
				colors = palettes.get(colorNameIndex);
			} else {
				colors = palettes.get(0);
			}
		}
		// Basic values
		this.width = width;
		this.height = height;
		// Text size values
		unit = width / 35;
		// width must be at least 35 so that lineHeight is positive, because every loop in onDraw
		// advances by it.
		lineHeight = unit * 2;
		tripleUnit = unit * 3;
		halfUnit = unit / 2;
		quarterUnit = unit / 4;
		// Column values
		centerX = width / 2;
		thirdWidth = width / 3;
		quarterWidth = width / 4;
		fifthWidth = width / 5;
		seventhWidth = width / 7;
		fifteenthWidth = width / 15;
		// Row values
		centerY = height / 2;
		thirdHeight = height / 3;
		quarterHeight = height / 4;
		fifthHeight = height / 5;
		sixthHeight = height / 6;
		seventhHeight = height / 7;
		// Paint setup
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// LayoutHelpers.styleAndNewPaint derives textPaint from fillPaint. The style, colour and
		// size are then set explicitly on the result.
		textPaint = LayoutHelpers.styleAndNewPaint(fillPaint, Paint.Style.FILL, 1);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.parseColor(colors[0]));
		// The text size equals the row step, so rows in a column sit exactly one text size apart.
		textPaint.setTextSize(lineHeight);
		// Randomness
		random = new Random();
	}

	@Override
	public final boolean isOpaque() {
		return true;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		final LinkedList<String[]> colorList = new LinkedList<String[]>();
		// Each entry is one #AARRGGBB colour, and all of them share the alpha byte 33 hex.
		colorList.add(new String[]{"#3301FDD7"});
		colorList.add(new String[]{"#33FFCD02"});
		colorList.add(new String[]{"#330BD318"});
		colorList.add(new String[]{"#3387CEFA"});
		colorList.add(new String[]{"#33FF0000"});
		colorList.add(new String[]{"#33FF2D55"});
		colorList.add(new String[]{"#33C86EDF"});
		colorList.add(new String[]{"#33808000"});
		colorList.add(new String[]{"#33F0A30A"});
		colorList.add(new String[]{"#33A04000"});
		colorList.add(new String[]{"#33CCCCCC"});
		colorList.add(new String[]{"#3376608A"});
		colorList.add(new String[]{"#3387794E"});
		colorList.add(new String[]{"#33D80073"});
		colorList.add(new String[]{"#336D8764"});
		colorList.add(new String[]{"#33825A2C"});
		colorList.add(new String[]{"#334d79ff"});
		colorList.add(new String[]{"#33ff6600"});
		colorList.add(new String[]{"#336A00FF"});
		colorList.add(new String[]{"#331BA1E2"});
		return colorList;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Default draw
		super.onDraw(canvas);
		// Fill the backdrop
		canvas.drawColor(Color.BLACK);
		// Fill the draw area
		canvas.drawPaint(fillPaint);
		// Draw the text
		for (int i = 0; i < centerY; i += lineHeight) {
			// Baselines start at y 0, so the first row's text lies mostly above the top edge. This
			// column stops before centerY: with height 1920 and lineHeight 60 it draws rows 0
			// through 900, sixteen in all.
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), 0, i, textPaint);
		}
		// Each loop has its own fraction of height as its bound, which gives columns of uneven
		// length. Here height - thirdHeight is 1280 for height 1920, giving 22 rows from 0 to
		// 1260.
		for (int i = 0; i < height - thirdHeight; i += lineHeight) {
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), fifteenthWidth, i, textPaint);
		}
		for (int i = 0; i < height; i += lineHeight) {
			// The only column bounded by the full height: with height 1920 it draws 32 rows, from
			// 0 to 1860.
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), seventhWidth - halfUnit, i, textPaint);
		}
		for (int i = 0; i < centerY + lineHeight; i += lineHeight) {
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), fifthWidth - quarterUnit, i, textPaint);
		}
		for (int i = 0; i < centerY + tripleUnit; i += lineHeight) {
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), quarterWidth + halfUnit, i, textPaint);
		}
		for (int i = 0; i < height - quarterHeight; i += lineHeight) {
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), thirdWidth, i, textPaint);
		}
		// offset is set to lineHeight once and never changes, so this column stays at thirdWidth +
		// lineHeight + halfUnit, for example 360 + 60 + 15 = 435 for width 1080.
		for (int i = 0, offset = lineHeight; i < thirdHeight; i += lineHeight) {
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), thirdWidth + offset + halfUnit, i, textPaint);
		}
		for (int i = 0; i < height - thirdHeight; i += lineHeight) {
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), centerX - unit, i, textPaint);
		}
		for (int i = 0; i < height - seventhHeight; i += lineHeight) {
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), centerX + lineHeight - halfUnit, i, textPaint);
		}
		for (int i = 0; i < height - quarterHeight; i += lineHeight) {
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), width - thirdWidth - lineHeight, i, textPaint);
		}
		for (int i = 0; i < centerY - lineHeight; i += lineHeight) {
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), width - thirdWidth + halfUnit, i, textPaint);
		}
		for (int i = 0; i < height - quarterHeight; i += lineHeight) {
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), width - quarterWidth, i, textPaint);
		}
		for (int i = 0; i < height - sixthHeight; i += lineHeight) {
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), width - seventhWidth - unit - halfUnit, i, textPaint);
		}
		for (int i = 0; i < height - thirdHeight; i += lineHeight) {
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), width - seventhWidth + halfUnit, i, textPaint);
		}
		for (int i = 0; i < height - fifthHeight; i += lineHeight) {
			// The rightmost column starts width / 15 from the right edge, x 1008 for width 1080,
			// and stops before height - fifthHeight, which is 1536 for height 1920.
			canvas.drawText(LayoutHelpers.appendRandom(random, 9, new StringBuilder("")), width - fifteenthWidth, i, textPaint);
		}
	}
}
