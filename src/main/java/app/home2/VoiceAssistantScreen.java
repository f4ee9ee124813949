/*
 * Builds a full-screen voice assistant view and acts on recognised speech. buildLayout reads
 * screen size and theme values and stacks a header row, an animated wave with a dial, welcome and
 * status text and a mic button. It then adds a hidden overlay listing spoken command examples, and
 * creates a SpeechRecognizer with a VoiceRecognitionListener and a TextToSpeech engine, both bound
 * to this instance. handleCommand and launchOrUninstall take command words split elsewhere and
 * open settings screens, set the stored dark-mode flag, or launch and uninstall apps, reporting
 * through speak and statusView. buildLayout must run first, since those methods use the statusView
 * and tts it creates.
 */
package app.home2;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.visualizer.SplineWaveView;
import app.visualizer.RadialDialView;
import app.ui.tile.ShortcutTileView;
import app.theme.ThemeSettingsFragment;
import ui.click.WallpaperSetting;
import iconpack.IconPackFragment;
import launcher.settings.FontSetting;
import app.future.LayoutHelpers;
import app.util.PathSampler;
import app.ui.command.CommandItemView;
import app.launch.LaunchRequest;

@SuppressWarnings("deprecation")
public final class VoiceAssistantScreen {
    /**
     * Dark full-screen layer that holds the command list; buildLayout creates it with visibility
     * GONE and adds it last to the root so that, once shown, it covers everything else.
     */
    public RelativeLayout overlay;
    /**
     * Static, so each buildLayout call replaces the single container shared by every instance; it
     * ends up holding one CommandItemView per entry of commands.
     */
    public static LinearLayout appListContainer;
    public TextView statusView;
    public ImageView micButton;
    public TextToSpeech tts;
    public SplineWaveView waveView;
    public Intent recognitionIntent;
    public SpeechRecognizer recognizer;
    /**
     * Theme colour as hex digits without a leading '#'. With six digits, '#4D' plus this value
     * forms an #AARRGGBB colour; a value that leaves neither six nor eight hex digits after '#'
     * makes Color.parseColor throw IllegalArgumentException.
     */
    public String accentColor;
    /**
     * Base spacing unit, one sixtieth of the screen width in pixels: a 1080 px wide screen gives
     * 18, used for paddings, margins and the command panel width.
     */
    public int unit;
    public TextView examplesView;
    public Typeface typeface;
    /**
     * Ninety percent of the adjusted screen height; icon and tile sizes are taken as percentages
     * of it, so a 2000 px height gives 1800.
     */
    public int contentSize;
    public TextView welcomeView;
    public int screenHeight;
    public int screenWidth;
    /**
     * Forty bytes filled from a fixed pattern in buildLayout.
     */
    public byte[] levels;
    /**
     * Raw list of command help strings that is never cleared, so a second buildLayout call appends
     * all ten lines again and the new overlay lists each command twice.
     */
    public final ArrayList commands=new ArrayList<>();
    public boolean listening=false;

    /**
     * Returns the root view and fills the instance fields the other methods depend on: statusView,
     * micButton, waveView, tts, recognizer, overlay and examplesView. It has to run on the main
     * thread, because SpeechRecognizer must be created there.
     */
    public final RelativeLayout buildLayout() {
        LauncherState settings = LauncherUtils.sharedState;
        screenWidth=LauncherUi.appContext.getResources().getDisplayMetrics().widthPixels;
        screenHeight= LauncherUtils.getNavBarAdjustedHeight(LauncherUi.appContext);
        unit = screenWidth /60;
        accentColor=LauncherUi.themeSettings.themeColor;
        contentSize = screenHeight *90/100;
        typeface=LauncherUi.themeSettings.typeface;
        commands.add("Open or launch your app name (To open any app)");
        commands.add("Delete or Uninstall your app name (To Uninstall any app)");
        commands.add("Open my settings (To goto your launcher settings)");
        commands.add("Change Theme (To change your theme )");
        commands.add("Change wallpaper (To change your wallpaper)");
        commands.add("Change icon pack (To change your icon pack)");
        commands.add("Change font (To change your font type)");
        commands.add("Change dark mode (To change switch between dark mode and light mode)");
        commands.add("Restart launcher (To restart you launcher)");
        commands.add("Make Default launcher (To set your launcher as default)");

        final int examplesLongCount = 40;
        levels = new byte[examplesLongCount];
        byte[] pattern = {120, 80, 100, 60, 120, 80, 100, 60, 120, 60, 90, 120, 110, 80, 100, 60, 120, 80, 100, 60, 120, 60, 90, 120, 110, 80, 100, 60, 120, 80, 100, 60, 120, 80, 100, 60, 120, 80, 100, 60};
        // Math.min keeps the copy within both arrays; here both hold forty bytes, so every slot of
        // levels is written, and a shorter pattern would leave the tail at zero.
        System.arraycopy(pattern, 0, levels, 0, Math.min(pattern.length, levels.length));
        // Integer division rounds each size down: with contentSize 1800, iconSize is 1800*9/100 =
        // 162 and the icon padding below is 162/8 = 20.
        final int iconSize = contentSize * 9 / 100;
        // Root returned to the caller: a transparent, full-size RelativeLayout holding the
        // vertical content column, the mic card aligned to its bottom, and the overlay on top of
        // both.
        final RelativeLayout historyCard = new RelativeLayout(LauncherUi.appContext);
        historyCard.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        historyCard.setBackgroundColor(Color.TRANSPARENT);

        // Vertical column, centred horizontally, that stacks the header row, divider, wave and
        // dial square, welcome text and status text in the order they are added.
        final LinearLayout historyItem = new LinearLayout(LauncherUi.appContext);
        historyItem.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        historyItem.setBackgroundColor(Color.parseColor("#00000000"));
        historyItem.setOrientation(LinearLayout.VERTICAL);
        historyItem.setGravity(Gravity.CENTER_HORIZONTAL);
        historyCard.addView(historyItem);

        final RelativeLayout itemView = new RelativeLayout(LauncherUi.appContext);
        // Header row as wide as the screen and one icon tall; it holds the home button, the
        // centred shortcut tile and the info icon at the right edge.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, iconSize));
        itemView.setBackgroundColor(Color.TRANSPARENT);
        itemView.addView(LauncherUi.createHomeButton(LauncherUi.appContext,LauncherUi.themeSettings.itemCount*5/2,contentSize*2/100));

        final ShortcutTileView shortcutView = new ShortcutTileView(LauncherUi.appContext,LauncherUi.themeSettings.tabIndex, contentSize*9/100, typeface, "VOICE_ASSISTANT");
        // The tile's params repeat the width and height passed to its constructor,
        // themeSettings.tabIndex and contentSize*9/100, and CENTER_IN_PARENT centres it within the
        // header row.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LauncherUi.themeSettings.tabIndex, contentSize*9/100);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        shortcutView.setLayoutParams(params);
        shortcutView.setGravity(Gravity.CENTER);
        shortcutView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetHolder.addLoadListener(shortcutView);
        itemView.addView(shortcutView);

        final int padding = iconSize / 8;
        final ImageView rightIcon = new ImageView(LauncherUi.appContext);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        rightIcon.setLayoutParams(layoutParams);
        // The rule is added after setLayoutParams, which still takes effect because the view keeps
        // this same params object and reads it only at layout time; the later addRule calls rely
        // on the same thing.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightIcon.setPadding(padding, padding, padding, padding);
        rightIcon.setImageResource(R.drawable.ic_appinfo);
        rightIcon.setColorFilter(Color.WHITE);
        itemView.addView(rightIcon);
        // Each VoiceMenuClickListener gets this screen and a code: 0 for this info icon, 1 for the
        // mic button and 2 for the overlay.
        rightIcon.setOnClickListener(new VoiceMenuClickListener(this,0));

        historyItem.addView(itemView);

        final RelativeLayout view = new RelativeLayout(LauncherUi.appContext);
        // Two-pixel white divider under the header row.
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2));
        view.setBackgroundColor(Color.parseColor("#ffffffff"));
        historyItem.addView(view);

        // Square for the wave at half the usable height: 2000 px gives 1000 px, and the dial
        // placed inside it later is two thirds of that, 666 px.
        int spectrumSize = screenHeight*50/100;
        final RelativeLayout spectrumContainer = new RelativeLayout(LauncherUi.appContext);
        spectrumContainer.setLayoutParams(new RelativeLayout.LayoutParams(spectrumSize, spectrumSize));
        spectrumContainer.setBackgroundColor(Color.TRANSPARENT);

        waveView=new SplineWaveView(LauncherUi.appContext);
        // The wave's paint, radius, point count, path, knots and spline are all assigned directly
        // on its fields here, so this block is where its drawing state is set up.
        waveView.paint = new Paint();
        LayoutHelpers.setPrefixedColor("#", accentColor, waveView.paint);
        waveView.paint.setStrokeWidth(6.0f);
        waveView.paint.setStyle(Paint.Style.FILL);
        // Color.WHITE is -1, the radius that marks the wave's first draw.
        waveView.radius = Color.WHITE;
        waveView.pointCount = 15;
        // the wave needs at least five points
        if (waveView.pointCount < 5) {
            waveView.pointCount = 5;
        }
        // Fifteen points give an angle step of 360 / 15 = 24.
        waveView.angleStep = 360.0f / waveView.pointCount;
        waveView.offsetScale = 0.01f;
        waveView.path = new Path();
        // two extra points close the spline
        waveView.knots = new PointF[waveView.pointCount + 2];
        // Every slot is filled, so none of the seventeen knots is left null.
        for (int pointIndex = 0; pointIndex < waveView.knots.length; pointIndex++) {
            waveView.knots[pointIndex] = new PointF();
        }
        // The sampler is sized to the knot count, which is 17 with fifteen points.
        waveView.spline = new PathSampler(waveView.knots.length);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(spectrumSize, spectrumSize);
        waveView.setLayoutParams(layoutParams1);
        waveView.setBackgroundColor(Color.TRANSPARENT);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        spectrumContainer.addView(waveView);

        // Two thirds of the wave square; since both views are centred in the same container, the
        // dial sits inside the wave.
        final int radialDialSize = spectrumSize*2/3;
        RadialDialView radialDialView;
        radialDialView = new RadialDialView(LauncherUi.appContext);
        // width and height of the dial are both radialDialSize
        if (radialDialSize != 0 || radialDialSize != 0) {
            // Every ring radius below is measured in this unit: a 666 px dial gives unitSize 22,
            // centre 333 and outerRadius 333 - 22 = 311.
            radialDialView.unitSize = radialDialSize / 30;
            int center = radialDialSize / 2;
            radialDialView.centerX = center;
            radialDialView.centerY = center;
            radialDialView.outerRadius = center - radialDialView.unitSize;
            radialDialView.colorHex = accentColor;
            radialDialView.arcPath = new Path();
            radialDialView.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            radialDialView.fillPaint.setColor(Color.BLACK);
            // Each helper call yields the Paint stored in the field, and the lines after it set
            // stroke width, style and colour explicitly, so a ring's look is decided by those
            // following lines.
            radialDialView.strokePaint = LayoutHelpers.styleAndNewPaint(radialDialView.fillPaint, Paint.Style.FILL, 1);
            LayoutHelpers.setPrefixedColor("#", accentColor, radialDialView.strokePaint);
            radialDialView.strokePaint.setStyle(Paint.Style.STROKE);
            radialDialView.sectorPaint = LayoutHelpers.strokeAndNewPaint(radialDialView.strokePaint, radialDialView.unitSize / 5, 1);
            radialDialView.sectorPaint.setStrokeWidth(radialDialView.unitSize * 4);
            radialDialView.sectorPaint.setStyle(Paint.Style.STROKE);
            // '#4D' puts an alpha byte in front of the accent digits, giving both sector paints a
            // translucent accent colour.
            radialDialView.sectorPaint.setColor(Color.parseColor("#4D" + accentColor));
            radialDialView.sectorPaintB = new Paint(1);
            radialDialView.sectorPaintB.setStrokeWidth(radialDialView.unitSize * 3);
            radialDialView.sectorPaintB.setStyle(Paint.Style.STROKE);
            radialDialView.sectorPaintB.setColor(Color.parseColor("#4D" + accentColor));
            radialDialView.arcPaintC = new Paint(1);
            radialDialView.arcPaintC.setStrokeWidth(radialDialView.unitSize);
            radialDialView.arcPaintC.setStyle(Paint.Style.STROKE);
            radialDialView.dotFillPaint = LayoutHelpers.colorAndNewPaint("#D3d3d3", radialDialView.arcPaintC, 1);
            radialDialView.dotFillPaint.setStrokeWidth(radialDialView.unitSize * 3 / 2);
            radialDialView.dotFillPaint.setColor(Color.parseColor("#D3d3d3"));
            radialDialView.arcPaintA = LayoutHelpers.strokeAndNewPaint(radialDialView.dotFillPaint, radialDialView.unitSize, 1);
            LayoutHelpers.setPrefixedColor("#", accentColor, radialDialView.arcPaintA);
            radialDialView.arcPaintA.setStyle(Paint.Style.STROKE);
            radialDialView.arcPaintB = LayoutHelpers.strokeAndNewPaint(radialDialView.arcPaintA, radialDialView.unitSize * 5, 1);
            LayoutHelpers.setPrefixedColor("#", accentColor, radialDialView.arcPaintB);
            radialDialView.arcPaintB.setStyle(Paint.Style.STROKE);
            radialDialView.tickPaint = LayoutHelpers.strokeAndNewPaint(radialDialView.arcPaintB, radialDialView.unitSize * 2, 1);
            radialDialView.tickPaint.setStrokeWidth(radialDialView.unitSize / 5);
            radialDialView.tickPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            radialDialView.tickPaint.setColor(Color.BLACK);
            radialDialView.ringPaint = new Paint(1);
            radialDialView.ringPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            radialDialView.ringPaint.setStyle(Paint.Style.STROKE);
            radialDialView.ringPaint.setColor(Color.WHITE);
            radialDialView.dotStrokePaint = new Paint(1);
            radialDialView.dotStrokePaint.setStyle(Paint.Style.STROKE);
            radialDialView.dotStrokePaint.setStrokeWidth(radialDialView.unitSize / 5);
            radialDialView.dotStrokePaint.setColor(Color.WHITE);
            radialDialView.dotRingPaint = new Paint(1);
            LayoutHelpers.setPrefixedColor("#", accentColor, radialDialView.dotRingPaint);
            radialDialView.dotRingPaint.setStyle(Paint.Style.STROKE);
            radialDialView.centerRingPaint = LayoutHelpers.strokeAndNewPaint(radialDialView.dotRingPaint, radialDialView.unitSize, 1);
            radialDialView.centerRingPaint.setStrokeWidth(radialDialView.unitSize);
            radialDialView.centerRingPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            LayoutHelpers.setPrefixedColor("#", accentColor, radialDialView.centerRingPaint);
            // Blur radius is unitSize/2 + 2*unitSize: with unitSize 22 that is 11 + 44 = 55.
            radialDialView.centerRingPaint.setMaskFilter(new BlurMaskFilter(radialDialView.unitSize / 2 + radialDialView.unitSize * 2, BlurMaskFilter.Blur.NORMAL));

            // bounds of the concentric rings, each centred on the dial
            radialDialView.currentRadius = radialDialView.outerRadius - radialDialView.unitSize / 3;
            // currentRadius serves as scratch and is overwritten before each rectangle. With
            // outerRadius 311 and unitSize 22 the radii come to about 304 for workRect, then 234
            // sectorRect, 201 ringRect, 223 arcRectC, 245 arcRectA, 201 tickRect (the same as
            // ringRect), 179 arcRectB and 146 fullRect.
            radialDialView.workRect = new RectF();
            radialDialView.workRect.set(radialDialView.centerX - radialDialView.currentRadius, radialDialView.centerY - radialDialView.currentRadius, radialDialView.centerX + radialDialView.currentRadius, radialDialView.centerY + radialDialView.currentRadius);
            radialDialView.currentRadius = radialDialView.outerRadius - radialDialView.unitSize * 3 - radialDialView.unitSize / 2;
            radialDialView.sectorRect = new RectF();
            radialDialView.sectorRect.set(radialDialView.centerX - radialDialView.currentRadius, radialDialView.centerY - radialDialView.currentRadius, radialDialView.centerX + radialDialView.currentRadius, radialDialView.centerY + radialDialView.currentRadius);
            radialDialView.currentRadius = radialDialView.outerRadius - radialDialView.unitSize * 3 - radialDialView.unitSize * 2;
            radialDialView.ringRect = new RectF();
            radialDialView.ringRect.set(radialDialView.centerX - radialDialView.currentRadius, radialDialView.centerY - radialDialView.currentRadius, radialDialView.centerX + radialDialView.currentRadius, radialDialView.centerY + radialDialView.currentRadius);
            radialDialView.currentRadius = radialDialView.outerRadius - radialDialView.unitSize * 3 - radialDialView.unitSize * 2 + radialDialView.unitSize;
            radialDialView.arcRectC = new RectF();
            radialDialView.arcRectC.set(radialDialView.centerX - radialDialView.currentRadius, radialDialView.centerY - radialDialView.currentRadius, radialDialView.centerX + radialDialView.currentRadius, radialDialView.centerY + radialDialView.currentRadius);
            radialDialView.currentRadius = radialDialView.outerRadius - radialDialView.unitSize * 3;
            radialDialView.arcRectA = new RectF();
            radialDialView.arcRectA.set(radialDialView.centerX - radialDialView.currentRadius, radialDialView.centerY - radialDialView.currentRadius, radialDialView.centerX + radialDialView.currentRadius, radialDialView.centerY + radialDialView.currentRadius);
            radialDialView.currentRadius = radialDialView.outerRadius - radialDialView.unitSize * 3 - radialDialView.unitSize * 2;
            radialDialView.tickRect = new RectF();
            radialDialView.tickRect.set(radialDialView.centerX - radialDialView.currentRadius, radialDialView.centerY - radialDialView.currentRadius, radialDialView.centerX + radialDialView.currentRadius, radialDialView.centerY + radialDialView.currentRadius);
            radialDialView.currentRadius = radialDialView.outerRadius - radialDialView.unitSize * 6;
            radialDialView.arcRectB = new RectF();
            radialDialView.arcRectB.set(radialDialView.centerX - radialDialView.currentRadius, radialDialView.centerY - radialDialView.currentRadius, radialDialView.centerX + radialDialView.currentRadius, radialDialView.centerY + radialDialView.currentRadius);
            radialDialView.currentRadius = radialDialView.outerRadius - radialDialView.unitSize * 7 - radialDialView.unitSize / 2;
            radialDialView.fullRect = new RectF();
            radialDialView.fullRect.set(radialDialView.centerX - radialDialView.currentRadius, radialDialView.centerY - radialDialView.currentRadius, radialDialView.centerX + radialDialView.currentRadius, radialDialView.centerY + radialDialView.currentRadius);

            // marker points on the marker ring, angles in radians
            int markerRadius = radialDialView.outerRadius - radialDialView.unitSize * 3 - radialDialView.unitSize * 2 + radialDialView.unitSize;
            // startAngle is overwritten before each marker and ends up holding the fifth angle.
            // Each x comes from sinPoint with the literal angle and each y from cosPoint with the
            // same value read back through startAngle; markerRadius equals the arcRectC radius,
            // 223 in the example above, so all five dots sit on that ring.
            radialDialView.startAngle = 1.9198621771937625;
            radialDialView.dotX1 = (float) LayoutHelpers.sinPoint(1.9198621771937625, markerRadius, radialDialView.centerX);
            radialDialView.dotY1 = (float) LayoutHelpers.cosPoint(radialDialView.startAngle, markerRadius, radialDialView.centerY);
            radialDialView.startAngle = 1.3962634015954636;
            radialDialView.dotX2 = (float) LayoutHelpers.sinPoint(1.3962634015954636, markerRadius, radialDialView.centerX);
            radialDialView.dotY2 = (float) LayoutHelpers.cosPoint(radialDialView.startAngle, markerRadius, radialDialView.centerY);
            radialDialView.startAngle = 0.4886921905584123;
            radialDialView.dotX3 = (float) LayoutHelpers.sinPoint(0.4886921905584123, markerRadius, radialDialView.centerX);
            radialDialView.dotY3 = (float) LayoutHelpers.cosPoint(radialDialView.startAngle, markerRadius, radialDialView.centerY);
            radialDialView.startAngle = 0.3141592653589793;
            radialDialView.dotX4 = (float) LayoutHelpers.sinPoint(0.3141592653589793, markerRadius, radialDialView.centerX);
            radialDialView.dotY4 = (float) LayoutHelpers.cosPoint(radialDialView.startAngle, markerRadius, radialDialView.centerY);
            radialDialView.startAngle = 4.625122517784973;
            radialDialView.dotX5 = (float) LayoutHelpers.sinPoint(4.625122517784973, markerRadius, radialDialView.centerX);
            radialDialView.dotY5 = (float) LayoutHelpers.cosPoint(radialDialView.startAngle, markerRadius, radialDialView.centerY);
        }
        // These lines run outside the if, so the dial is still sized, centred and added when
        // radialDialSize is 0, with its drawing fields left unset in that case.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(radialDialSize, radialDialSize);
        radialDialView.setLayoutParams(params2);
        radialDialView.setBackgroundColor(Color.TRANSPARENT);
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);

        spectrumContainer.addView(radialDialView);

        historyItem.addView(spectrumContainer);

        welcomeView = new TextView(LauncherUi.appContext);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        welcomeView.setLayoutParams(layoutParams2);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        welcomeView.setBackgroundColor(Color.TRANSPARENT);
        welcomeView.setGravity(Gravity.CENTER);
        welcomeView.setText(R.string.hello_welcome);
        welcomeView.setTextColor(Color.WHITE);
        LauncherUtils.styleTextView(welcomeView,9,10,LauncherUi.themeSettings.fontColor,typeface, Typeface.NORMAL);
        historyItem.addView(welcomeView);

        statusView = new TextView(LauncherUi.appContext);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        statusView.setLayoutParams(layoutParams3);
        statusView.setBackgroundColor(Color.TRANSPARENT);
        statusView.setGravity(Gravity.CENTER);
        // The status line starts with the click-on-mic prompt; launchOrUninstall writes to it
        // after every attempt, whether or not an app matched.
        statusView.setText(R.string.click_on_mic);
        statusView.setTextColor(Color.WHITE);
        LauncherUtils.styleTextView(statusView,7,10,LauncherUi.themeSettings.fontColor,typeface, Typeface.NORMAL);
        historyItem.addView(statusView);

        // Free-form language model with up to ten results per recognition; the intent is kept in
        // recognitionIntent, and results go to the VoiceRecognitionListener built below with this
        // screen.
        recognitionIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                VoiceAssistantScreen.class.getPackage().getName());
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10);
        // SpeechRecognizer must be created and used on the main thread, which ties buildLayout to
        // that thread as well.
        recognizer = SpeechRecognizer.createSpeechRecognizer(LauncherUi.appContext);
        recognizer.setRecognitionListener(new VoiceRecognitionListener(this));
        // TextToSpeech initialises asynchronously and reports completion to TtsInitListener, which
        // also receives this screen.
        tts=new TextToSpeech(LauncherUi.appContext, new TtsInitListener(this));


        // Mic card is a square one seventh of the screen width: 1080 px gives 154, with a bottom
        // margin of 8% of the height, 160 for 2000 px.
        int micSize = screenWidth/7;

        final RelativeLayout micCard = new RelativeLayout(LauncherUi.appContext);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(micSize, micSize);
        micCard.setLayoutParams(layoutParams5);
        layoutParams5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams5.setMargins(0, micSize/2, 0, (screenHeight *8/100));
        // '80' goes in front of the accent digits as an alpha byte, giving the card a translucent
        // accent fill.
        LauncherUtils.setRoundedBackground(micCard, "80" + accentColor,"ffffff", unit /4);

        micButton = new ImageView(LauncherUi.appContext);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(micSize, micSize);
        micButton.setLayoutParams(layoutParams6);
        int paddingRight=unit /4;
        micButton.setPadding(paddingRight,paddingRight,paddingRight,paddingRight);
        // The mic starts with the mic_off image.
        micButton.setImageResource(R.drawable.mic_off);
        micButton.setColorFilter(Color.WHITE);
        micCard.addView(micButton);
        micButton.setOnClickListener(new VoiceMenuClickListener(this,1));
        historyCard.addView(micCard);
        speak("welcome, How can i Help you?");

        overlay = new RelativeLayout(LauncherUi.appContext);
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(params6);
        // Translucent black layer whose alpha comes from the leading D9 byte; it starts GONE and
        // appears only when its visibility is changed.
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        overlay.setVisibility(View.GONE);
        // Added last, so when visible it draws above the column and the mic card and receives
        // touches before them.
        historyCard.addView(overlay);
        overlay.setOnClickListener(new VoiceMenuClickListener(this,2));

        // The panel leaves five units of total margin: 1080 - 90 = 990 wide, and three quarters of
        // the usable height tall.
        int commandsWidth = screenWidth - 5 * unit;
        final LinearLayout commandsView = new LinearLayout(LauncherUi.appContext);
        RelativeLayout.LayoutParams layoutCommand = new RelativeLayout.LayoutParams(commandsWidth, screenHeight * 3 / 4);
        layoutCommand.addRule(RelativeLayout.CENTER_IN_PARENT);
        commandsView.setLayoutParams(layoutCommand);
        commandsView.setBackgroundColor(Color.TRANSPARENT);
        // Clickable so taps inside the panel are consumed here and don't reach the overlay's click
        // listener.
        commandsView.setClickable(true);
        overlay.addView(commandsView);
        commandsView.setOrientation(LinearLayout.VERTICAL);
        commandsView.setGravity(Gravity.CENTER_HORIZONTAL);
        LauncherUtils.setGroupBackground(commandsView, "000000",accentColor,unit /4,25);

        examplesView = new TextView(LauncherUi.appContext);
        LinearLayout.LayoutParams layoutCommand1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        examplesView.setLayoutParams(layoutCommand1);
        examplesView.setPadding(unit,unit,unit,unit);
        LayoutHelpers.setTextResource(LauncherUi.appContext, R.string.voice_command_examples, examplesView);
        LauncherUtils.styleTextView(examplesView,12,10,"ffffff",typeface,Typeface.BOLD);
        examplesView.setGravity(Gravity.CENTER);
        commandsView.addView(examplesView);

        final RelativeLayout view1 = new RelativeLayout(LauncherUi.appContext);
        view1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2));
        view1.setBackgroundColor(Color.parseColor("#ffffffff"));
        commandsView.addView(view1);

        // With commandsWidth 990 and unit 18: textAreaWidth is 954, appListWidth 936 and each item
        // row 918 wide.
        int textAreaWidth = commandsWidth-2*unit;
        int appListWidth = textAreaWidth-unit;
        ScrollView appScrollList = new ScrollView(LauncherUi.appContext);
        // Weight 1 gives the scroll list the panel's leftover height below the title and divider,
        // so a long list scrolls inside the panel.
        LinearLayout.LayoutParams layoutParams27 = new LinearLayout.LayoutParams(appListWidth, RelativeLayout.LayoutParams.WRAP_CONTENT,1);
        appScrollList.setLayoutParams(layoutParams27);
        layoutParams27.setMargins(0,unit,0,unit);
        appScrollList.setBackgroundColor(Color.TRANSPARENT);

        appListContainer = new LinearLayout(LauncherUi.appContext);
        LinearLayout.LayoutParams layoutParams26 = new LinearLayout.LayoutParams(appListWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        appListContainer.setLayoutParams(layoutParams26);
        appListContainer.setOrientation(LinearLayout.VERTICAL);
        appListContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        appListContainer.setBackgroundColor(Color.TRANSPARENT);
        appScrollList.addView(appListContainer);

        // One row per command string, numbered from 1, appended to the static appListContainer.
        for (int i1 = 0; i1 < commands.size(); i1++) {

            CommandItemView appItemLayout = new CommandItemView(LauncherUi.appContext, accentColor);
            appItemLayout.setLayoutParams(new LinearLayout.LayoutParams(appListWidth-unit, RelativeLayout.LayoutParams.WRAP_CONTENT));
            appItemLayout.setBackgroundColor(Color.TRANSPARENT);
            appListContainer.addView(appItemLayout);

            TextView actionText = new TextView(LauncherUi.appContext);
            LinearLayout.LayoutParams layoutParamsView = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            actionText.setLayoutParams(layoutParamsView);
            layoutParamsView.setMargins(0,unit,0,unit);
            int accAppWidth = unit*2;
            actionText.setPadding(accAppWidth,unit,accAppWidth,unit);

            actionText.setText((i1 + 1) + ". Say:   " + commands.get(i1));
            // Only the first command gets an example line, built from this app's own label in
            // R.string.app_name.
            if(i1==0){
                actionText.append("\nExample: Open/Launch "+ LauncherUi.appContext.getResources().getString(R.string.app_name));
            }
            // textAreaWidth/120 scales with the panel width: 954 / 120 = 7 after integer division.
            LauncherUtils.styleTextView(actionText,textAreaWidth/120,10,"FFFFFF",LauncherState.layoutConfig.typeface,Typeface.NORMAL);

            // No line limit, so long command texts wrap fully inside their row.
            actionText.setMaxLines(Integer.MAX_VALUE);
            actionText.setGravity(Gravity.START);
            // Index 0 places the text first among the row's children.
            appItemLayout.addView(actionText,0);
        }

        commandsView.addView(appScrollList);

        return historyCard;
    }

    @SuppressWarnings("deprecation")
    public final void handleCommand(String[] commandWords) {
        if (Arrays.asList(commandWords).contains("theme")) {
            // Each settings branch replaces the current fragment and speaks its confirmation right
            // away, before anything is chosen in that screen.
            LauncherUtils.replaceFragment(LauncherUi.appContext, new ThemeSettingsFragment());
            speak("theme changed");
        } else if (Arrays.asList(commandWords).contains("wallpaper")) {
            LauncherUtils.replaceFragment(LauncherUi.appContext, new WallpaperSetting());
            speak("wallpaper changed");
        } else if(Arrays.asList(commandWords).contains("font") || Arrays.asList(commandWords).contains("style")){
            LauncherUtils.replaceFragment(LauncherUi.appContext, new FontSetting());
            speak("font changed");
        }
        else if (Arrays.asList(commandWords).contains("icon") || Arrays.asList(commandWords).contains("design")) {
            LauncherUtils.replaceFragment(LauncherUi.appContext, new IconPackFragment());
            speak("icon pack changed");
        } else if ((Arrays.asList(commandWords).contains("dark")) || (Arrays.asList(commandWords).contains("dark") && Arrays.asList(commandWords).contains("mode"))) {
            // This sets the stored dark-mode flag on; the light branch below sets it off.
            boolean isMode = LauncherUi.launcherPrefs.isDarkMode();

            LauncherUi.launcherPrefs.putBoolean2(R.string.pref_key__dark_mode, true);
            HashMap stateMap = LauncherState.stateMap;
            speak("changed to dark mode");
        } else if ((Arrays.asList(commandWords).contains("light")) || (Arrays.asList(commandWords).contains("light") && Arrays.asList(commandWords).contains("mode"))) {
            boolean isMode = LauncherUi.launcherPrefs.isDarkMode();

            LauncherUi.launcherPrefs.putBoolean2(R.string.pref_key__dark_mode, false);
            HashMap stateMap = LauncherState.stateMap;
            speak("changed to light mode");
        } else {
            speak("sorry! what did you just say?");
        }
    }

    /**
     * Looks for an installed app whose label matches the spoken name, then either launches it
     * (action) or starts its uninstall (remove). action wins when both flags are true; with both
     * false a matching label is passed over, so the call ends in the not-found reply.
     */
    public final void launchOrUninstall(boolean action,boolean remove, String[] commandWords) {
        // Extract the app name for actions like "launch xyz" or "delete xyz"
        String appName = null;
        String appNameTwo = null;
        if (commandWords.length >= 2) {
            // The first word is the command, the second (and an optional third) word is the app name

            String command1 = commandWords[0];
            appName = commandWords[1];

            // Example: ['open','google','maps'] gives appName 'google' and appNameTwo 'google
            // maps'. The two-word form is built only for exactly three words, so with four or more
            // only the second word is used, and with fewer than two appName stays null and nothing
            // matches.
            if(commandWords.length==3)appNameTwo= commandWords[1]+" "+commandWords[2];
        }
        boolean match=false;

        final PackageManager packageManager = LauncherUi.mainActivity.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        // The loop stops at the first hit. Only the first package whose label matches is launched
        // or uninstalled, and a short word matches any label that contains it.
        for (PackageInfo pack:packages) {
            // Each package's label is loaded inside the loop, once per installed package until a
            // match stops it.
            String appNm = pack.applicationInfo.loadLabel(packageManager).toString();
            String packageName = pack.packageName;

            String actId = pack.applicationInfo.manageSpaceActivityName;
            // Label comparison ignores case, and the containment test trims and lower-cases both
            // sides, so ' Maps ' and 'maps' compare alike.
            if(appName != null && (appNm.equalsIgnoreCase(appName.trim())||appNm.trim().toLowerCase().contains(appName.trim().toLowerCase()) || (appNameTwo!=null && appNm.equalsIgnoreCase(appNameTwo)))) {
                if(action) {
                    // The launch request carries the label, the package name and the package's
                    // manageSpaceActivityName as its activity name.
                    LaunchRequest launchRequest = new LaunchRequest();
                    launchRequest.appName = appNm;
                    launchRequest.packageName = packageName;
                    launchRequest.activityName = actId;
                    launchRequest.skipRecents = false;

                    LauncherUtils.launchApp(LauncherUi.appContext, LauncherUi.mainActivity, launchRequest, null);
                    speak("its Done");
                    statusView.setText("Click on the mic button to activate.");
                    match=true;
                }
                else if(remove){
                    // This only starts the uninstall flow; the spoken prompt then asks the user to
                    // confirm it there.
                    LauncherUtils.uninstallPackage(LauncherUi.mainActivity, packageName, actId, LauncherUi.launcherPrefs);
                    speak("Please confirm to Uninstall or delete this app.");
                    statusView.setText("Click on the mic button to activate.");
                    match=true;
                }
            }
            if(match) break;
        }
        // Not-found path: a toast, the status line reset to the mic prompt, and a spoken apology.
        // It also covers fewer than two words and both flags false.
        if(!match){
            Toast.makeText(LauncherUi.appContext, LauncherUi.appContext.getResources().getString(R.string.no_apps), Toast.LENGTH_SHORT).show();
            statusView.setText(LauncherUi.appContext.getResources().getString(R.string.click_on_mic));
            speak("sorry, could not find such app");
        }

    }

    public final void speak(String message) {
        // QUEUE_FLUSH drops anything still queued or playing, so each new message cuts off the
        // previous one; while tts is still null, before buildLayout, the call does nothing.
        if(tts != null){
            tts.speak(message, TextToSpeech.QUEUE_FLUSH,null);
        }
    }

    /**
     * Starts a linear spin of the given view about its centre, repeating forever every 3000 ms,
     * plus a one-off horizontal shake. It then attaches a set pairing that spin with a shrink to
     * 94% around the centre.
     */
    public static void animateIcon(VoiceAssistantScreen voiceAssistantScreen, SplineWaveView rightIcon) {
        AnimationSet animSet = new AnimationSet(true);
        animSet.setRepeatMode(Animation.INFINITE);
        LinearInterpolator ceInterp = new LinearInterpolator();
        animSet.setInterpolator(ceInterp);
        animSet.setDuration(4000);
        animSet.setFillAfter(false);

        Animation rotate = new RotateAnimation(0f, 360f,Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rotate.setDuration(3000);
        rotate.setFillAfter(false);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        // startAnimation begins the spin at once, independent of the set built below.
        rightIcon.startAnimation(rotate);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.94f, 1, 0.94f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(4000);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());

        // Animates translationX through keyframes alternating between 10 and -10 pixels and back
        // to 0, spread evenly over 3000 ms, and runs only once.
        ObjectAnimator
                .ofFloat(rightIcon, "translationX", 0, 10, -10, 10, -10, 10, -10, 10, -10, 0)
                .setDuration(3000)
                .start();

        // The set was built with shareInterpolator true, so its linear interpolator applies to
        // both children in place of the scale's decelerate interpolator.
        animSet.addAnimation(rotate);
        animSet.addAnimation(scaleAnimation);
        rightIcon.setAnimation(animSet);

    }
}
