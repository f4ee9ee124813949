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
import app.math.MathUtils;
import app.math.PathSampler;
import app.paint.PaintUtils;
import app.settings.LauncherSettings;
import app.ui.command.CommandItemView;
import app.model.LaunchRequest;

@SuppressWarnings("deprecation")
public final class VoiceAssistantScreen {
    public RelativeLayout overlay;
    public static LinearLayout appListContainer;
    public TextView statusView;
    public ImageView micButton;
    public TextToSpeech tts;
    public SplineWaveView waveView;
    public Intent recognitionIntent;
    public SpeechRecognizer recognizer;
    public String accentColor;
    public int unit;
    public TextView examplesView;
    public Typeface typeface;
    public int contentSize;
    public TextView welcomeView;
    public int screenHeight;
    public int screenWidth;
    public byte[] levels;
    public final ArrayList commands=new ArrayList<>();
    public boolean listening=false;

    /**
     * This builds the voice assistant screen and returns its root. Along the way it fills the view
     * fields, creates a new SpeechRecognizer and TextToSpeech, and speaks the welcome line. It
     * must run on the main thread, because it creates views and the recognizer.
     */
    public final RelativeLayout buildLayout() {
        LauncherSettings settings = LauncherUtils.settings;
        screenWidth=VoiceAssistantHost.context.getResources().getDisplayMetrics().widthPixels;
        screenHeight= LauncherUtils.getNavBarAdjustedHeight(VoiceAssistantHost.context);
        // unit is a sixtieth of the screen width, e.g. 1080 / 60 = 18 px.
        unit = screenWidth /60;
        accentColor=VoiceAssistantHost.theme.cityName;
        // contentSize is 90% of the usable height, e.g. 2000 px gives 1800, so iconSize is 162 and
        // padding is 20.
        contentSize = screenHeight *90/100;
        typeface=VoiceAssistantHost.theme.typeface;
        // commands is only ever appended to, so calling buildLayout a second time lists every
        // command twice.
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
        // Both arrays hold 40 entries. Math.min keeps the copy in bounds if either length changes.
        // Pattern values must stay at or below 127 to be byte literals.
        System.arraycopy(pattern, 0, levels, 0, Math.min(pattern.length, levels.length));
        final int iconSize = contentSize * 9 / 100;
        final RelativeLayout historyCard = new RelativeLayout(VoiceAssistantHost.context);
        historyCard.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        historyCard.setBackgroundColor(Color.TRANSPARENT);

        final LinearLayout historyItem = new LinearLayout(VoiceAssistantHost.context);
        historyItem.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        historyItem.setBackgroundColor(Color.parseColor("#00000000"));
        historyItem.setOrientation(LinearLayout.VERTICAL);
        historyItem.setGravity(Gravity.CENTER_HORIZONTAL);
        historyCard.addView(historyItem);

        final RelativeLayout itemView = new RelativeLayout(VoiceAssistantHost.context);
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, iconSize));
        itemView.setBackgroundColor(Color.TRANSPARENT);
        itemView.addView(VoiceAssistantHost.createHeaderView(VoiceAssistantHost.context,VoiceAssistantHost.theme.baseSize*5/2,contentSize*2/100));

        final ShortcutTileView shortcutView = new ShortcutTileView(VoiceAssistantHost.context,VoiceAssistantHost.theme.titleWidth, contentSize*9/100, typeface, "VOICE_ASSISTANT");
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(VoiceAssistantHost.theme.titleWidth, contentSize*9/100);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        shortcutView.setLayoutParams(params);
        shortcutView.setGravity(Gravity.CENTER);
        shortcutView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.titleRegistry.register(shortcutView);
        itemView.addView(shortcutView);

        final int padding = iconSize / 8;
        final ImageView rightIcon = new ImageView(VoiceAssistantHost.context);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        rightIcon.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightIcon.setPadding(padding, padding, padding, padding);
        rightIcon.setImageResource(R.drawable.ic_appinfo);
        rightIcon.setColorFilter(Color.WHITE);
        itemView.addView(rightIcon);
        // The second argument tells VoiceMenuClickListener which control fired: 0 for this info
        // icon, 1 for the mic and 2 for the overlay.
        rightIcon.setOnClickListener(new VoiceMenuClickListener(this,0));

        historyItem.addView(itemView);

        final RelativeLayout view = new RelativeLayout(VoiceAssistantHost.context);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2));
        view.setBackgroundColor(Color.parseColor("#ffffffff"));
        historyItem.addView(view);

        // The spectrum square is half the usable height, e.g. 1000 px, so the dial is 666 px.
        int spectrumSize = screenHeight*50/100;
        final RelativeLayout spectrumContainer = new RelativeLayout(VoiceAssistantHost.context);
        spectrumContainer.setLayoutParams(new RelativeLayout.LayoutParams(spectrumSize, spectrumSize));
        spectrumContainer.setBackgroundColor(Color.TRANSPARENT);

        waveView=new SplineWaveView(VoiceAssistantHost.context);
        waveView.paint = new Paint();
        PaintUtils.setHexColor("#", accentColor, waveView.paint);
        waveView.paint.setStrokeWidth(6.0f);
        waveView.paint.setStyle(Paint.Style.FILL);
        waveView.fillColor = Color.WHITE;
        waveView.pointCount = 15;
        // the wave needs at least five points
        if (waveView.pointCount < 5) {
            waveView.pointCount = 5;
        }
        // 360 / 15 gives 24° between wave points.
        waveView.angleStep = 360.0f / waveView.pointCount;
        waveView.speed = 0.01f;
        waveView.path = new Path();
        // two extra points close the spline
        waveView.points = new PointF[waveView.pointCount + 2];
        for (int pointIndex = 0; pointIndex < waveView.points.length; pointIndex++) {
            waveView.points[pointIndex] = new PointF();
        }
        // The sampler is sized to the full point array, including the two closing points: 17 for
        // 15 points.
        waveView.sampler = new PathSampler(waveView.points.length);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(spectrumSize, spectrumSize);
        waveView.setLayoutParams(layoutParams1);
        waveView.setBackgroundColor(Color.TRANSPARENT);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        spectrumContainer.addView(waveView);

        final int radialDialSize = spectrumSize*2/3;
        RadialDialView radialDialView;
        radialDialView = new RadialDialView(VoiceAssistantHost.context);
        // width and height of the dial are both radialDialSize
        if (radialDialSize != 0 || radialDialSize != 0) {
            radialDialView.strokeUnit = radialDialSize / 30;
            int center = radialDialSize / 2;
            radialDialView.centerX = center;
            radialDialView.centerY = center;
            // Pulling the radius in by one strokeUnit keeps the outermost stroke inside the view
            // bounds.
            radialDialView.radius = center - radialDialView.strokeUnit;
            radialDialView.colorHex = accentColor;
            radialDialView.path = new Path();
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            radialDialView.backgroundPaint = new Paint(1);
            radialDialView.backgroundPaint.setColor(Color.BLACK);
            radialDialView.outlinePaint = PaintUtils.setStyleAndCreate(radialDialView.backgroundPaint, Paint.Style.FILL, 1);
            PaintUtils.setHexColor("#", accentColor, radialDialView.outlinePaint);
            radialDialView.outlinePaint.setStyle(Paint.Style.STROKE);
            radialDialView.glowRingPaint = PaintUtils.setStrokeAndCreate(radialDialView.outlinePaint, radialDialView.strokeUnit / 5, 1);
            radialDialView.glowRingPaint.setStrokeWidth(radialDialView.strokeUnit * 4);
            radialDialView.glowRingPaint.setStyle(Paint.Style.STROKE);
            // accentColor is used as six hex digits with no leading '#'. Prefixing it with "4D"
            // gives about 30% alpha, and Color.parseColor throws IllegalArgumentException if the
            // result is not a valid colour string.
            radialDialView.glowRingPaint.setColor(Color.parseColor("#4D" + accentColor));
            radialDialView.innerRingPaint = new Paint(1);
            radialDialView.innerRingPaint.setStrokeWidth(radialDialView.strokeUnit * 3);
            radialDialView.innerRingPaint.setStyle(Paint.Style.STROKE);
            radialDialView.innerRingPaint.setColor(Color.parseColor("#4D" + accentColor));
            radialDialView.thinRingPaint = new Paint(1);
            radialDialView.thinRingPaint.setStrokeWidth(radialDialView.strokeUnit);
            radialDialView.thinRingPaint.setStyle(Paint.Style.STROKE);
            radialDialView.greyRingPaint = MathUtils.setColorAndCreate("#D3d3d3", radialDialView.thinRingPaint, 1);
            radialDialView.greyRingPaint.setStrokeWidth(radialDialView.strokeUnit * 3 / 2);
            radialDialView.greyRingPaint.setColor(Color.parseColor("#D3d3d3"));
            radialDialView.accentRingPaint = PaintUtils.setStrokeAndCreate(radialDialView.greyRingPaint, radialDialView.strokeUnit, 1);
            PaintUtils.setHexColor("#", accentColor, radialDialView.accentRingPaint);
            radialDialView.accentRingPaint.setStyle(Paint.Style.STROKE);
            radialDialView.wideRingPaint = PaintUtils.setStrokeAndCreate(radialDialView.accentRingPaint, radialDialView.strokeUnit * 5, 1);
            PaintUtils.setHexColor("#", accentColor, radialDialView.wideRingPaint);
            radialDialView.wideRingPaint.setStyle(Paint.Style.STROKE);
            radialDialView.tickPaint = PaintUtils.setStrokeAndCreate(radialDialView.wideRingPaint, radialDialView.strokeUnit * 2, 1);
            radialDialView.tickPaint.setStrokeWidth(radialDialView.strokeUnit / 5);
            radialDialView.tickPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            radialDialView.tickPaint.setColor(Color.BLACK);
            radialDialView.whitePaint = new Paint(1);
            radialDialView.whitePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            radialDialView.whitePaint.setStyle(Paint.Style.STROKE);
            radialDialView.whitePaint.setColor(Color.WHITE);
            radialDialView.thinWhitePaint = new Paint(1);
            radialDialView.thinWhitePaint.setStyle(Paint.Style.STROKE);
            radialDialView.thinWhitePaint.setStrokeWidth(radialDialView.strokeUnit / 5);
            radialDialView.thinWhitePaint.setColor(Color.WHITE);
            radialDialView.arcPaint = new Paint(1);
            PaintUtils.setHexColor("#", accentColor, radialDialView.arcPaint);
            radialDialView.arcPaint.setStyle(Paint.Style.STROKE);
            radialDialView.glowPaint = PaintUtils.setStrokeAndCreate(radialDialView.arcPaint, radialDialView.strokeUnit, 1);
            radialDialView.glowPaint.setStrokeWidth(radialDialView.strokeUnit);
            radialDialView.glowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            PaintUtils.setHexColor("#", accentColor, radialDialView.glowPaint);
            // The blur radius is strokeUnit / 2 + strokeUnit * 2, e.g. 11 + 44 = 55 px for
            // strokeUnit 22.
            radialDialView.glowPaint.setMaskFilter(new BlurMaskFilter(radialDialView.strokeUnit / 2 + radialDialView.strokeUnit * 2, BlurMaskFilter.Blur.NORMAL));

            // bounds of the concentric rings, each centred on the dial
            radialDialView.ringRadius = radialDialView.radius - radialDialView.strokeUnit / 3;
            radialDialView.outerRingRect = new RectF();
            radialDialView.outerRingRect.set(radialDialView.centerX - radialDialView.ringRadius, radialDialView.centerY - radialDialView.ringRadius, radialDialView.centerX + radialDialView.ringRadius, radialDialView.centerY + radialDialView.ringRadius);
            radialDialView.ringRadius = radialDialView.radius - radialDialView.strokeUnit * 3 - radialDialView.strokeUnit / 2;
            radialDialView.middleRingRect = new RectF();
            radialDialView.middleRingRect.set(radialDialView.centerX - radialDialView.ringRadius, radialDialView.centerY - radialDialView.ringRadius, radialDialView.centerX + radialDialView.ringRadius, radialDialView.centerY + radialDialView.ringRadius);
            radialDialView.ringRadius = radialDialView.radius - radialDialView.strokeUnit * 3 - radialDialView.strokeUnit * 2;
            radialDialView.innerRingRect = new RectF();
            radialDialView.innerRingRect.set(radialDialView.centerX - radialDialView.ringRadius, radialDialView.centerY - radialDialView.ringRadius, radialDialView.centerX + radialDialView.ringRadius, radialDialView.centerY + radialDialView.ringRadius);
            radialDialView.ringRadius = radialDialView.radius - radialDialView.strokeUnit * 3 - radialDialView.strokeUnit * 2 + radialDialView.strokeUnit;
            radialDialView.markerRingRect = new RectF();
            radialDialView.markerRingRect.set(radialDialView.centerX - radialDialView.ringRadius, radialDialView.centerY - radialDialView.ringRadius, radialDialView.centerX + radialDialView.ringRadius, radialDialView.centerY + radialDialView.ringRadius);
            radialDialView.ringRadius = radialDialView.radius - radialDialView.strokeUnit * 3;
            radialDialView.accentRingRect = new RectF();
            radialDialView.accentRingRect.set(radialDialView.centerX - radialDialView.ringRadius, radialDialView.centerY - radialDialView.ringRadius, radialDialView.centerX + radialDialView.ringRadius, radialDialView.centerY + radialDialView.ringRadius);
            radialDialView.ringRadius = radialDialView.radius - radialDialView.strokeUnit * 3 - radialDialView.strokeUnit * 2;
            radialDialView.tickRingRect = new RectF();
            radialDialView.tickRingRect.set(radialDialView.centerX - radialDialView.ringRadius, radialDialView.centerY - radialDialView.ringRadius, radialDialView.centerX + radialDialView.ringRadius, radialDialView.centerY + radialDialView.ringRadius);
            radialDialView.ringRadius = radialDialView.radius - radialDialView.strokeUnit * 6;
            radialDialView.coreRingRect = new RectF();
            radialDialView.coreRingRect.set(radialDialView.centerX - radialDialView.ringRadius, radialDialView.centerY - radialDialView.ringRadius, radialDialView.centerX + radialDialView.ringRadius, radialDialView.centerY + radialDialView.ringRadius);
            radialDialView.ringRadius = radialDialView.radius - radialDialView.strokeUnit * 7 - radialDialView.strokeUnit / 2;
            radialDialView.centerRect = new RectF();
            radialDialView.centerRect.set(radialDialView.centerX - radialDialView.ringRadius, radialDialView.centerY - radialDialView.ringRadius, radialDialView.centerX + radialDialView.ringRadius, radialDialView.centerY + radialDialView.ringRadius);

            // marker points on the marker ring, angles in radians
            int markerRadius = radialDialView.radius - radialDialView.strokeUnit * 3 - radialDialView.strokeUnit * 2 + radialDialView.strokeUnit;
            // The marker angles are in radians: 1.9198... is 110°, 1.3962... is 80°, 0.4886... is
            // 28°, 0.3141... is 18° and 4.6251... is 265°, matching the field names. The shared
            // angle field ends at 265°.
            radialDialView.angle = 1.9198621771937625;
            radialDialView.marker110X = (float) MathUtils.circleX(1.9198621771937625, markerRadius, radialDialView.centerX);
            radialDialView.marker110Y = (float) MathUtils.circleY(radialDialView.angle, markerRadius, radialDialView.centerY);
            radialDialView.angle = 1.3962634015954636;
            radialDialView.marker80X = (float) MathUtils.circleX(1.3962634015954636, markerRadius, radialDialView.centerX);
            radialDialView.marker80Y = (float) MathUtils.circleY(radialDialView.angle, markerRadius, radialDialView.centerY);
            radialDialView.angle = 0.4886921905584123;
            radialDialView.marker28X = (float) MathUtils.circleX(0.4886921905584123, markerRadius, radialDialView.centerX);
            radialDialView.marker28Y = (float) MathUtils.circleY(radialDialView.angle, markerRadius, radialDialView.centerY);
            radialDialView.angle = 0.3141592653589793;
            radialDialView.marker18X = (float) MathUtils.circleX(0.3141592653589793, markerRadius, radialDialView.centerX);
            radialDialView.marker18Y = (float) MathUtils.circleY(radialDialView.angle, markerRadius, radialDialView.centerY);
            radialDialView.angle = 4.625122517784973;
            radialDialView.marker265X = (float) MathUtils.circleX(4.625122517784973, markerRadius, radialDialView.centerX);
            radialDialView.marker265Y = (float) MathUtils.circleY(radialDialView.angle, markerRadius, radialDialView.centerY);
        }
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(radialDialSize, radialDialSize);
        radialDialView.setLayoutParams(params2);
        radialDialView.setBackgroundColor(Color.TRANSPARENT);
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);

        spectrumContainer.addView(radialDialView);

        historyItem.addView(spectrumContainer);

        welcomeView = new TextView(VoiceAssistantHost.context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        welcomeView.setLayoutParams(layoutParams2);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        welcomeView.setBackgroundColor(Color.TRANSPARENT);
        welcomeView.setGravity(Gravity.CENTER);
        welcomeView.setText(R.string.hello_welcome);
        welcomeView.setTextColor(Color.WHITE);
        LauncherUtils.styleTextView(welcomeView,9,10,VoiceAssistantHost.theme.textColor,typeface, Typeface.NORMAL);
        historyItem.addView(welcomeView);

        statusView = new TextView(VoiceAssistantHost.context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        statusView.setLayoutParams(layoutParams3);
        statusView.setBackgroundColor(Color.TRANSPARENT);
        statusView.setGravity(Gravity.CENTER);
        statusView.setText(R.string.click_on_mic);
        statusView.setTextColor(Color.WHITE);
        LauncherUtils.styleTextView(statusView,7,10,VoiceAssistantHost.theme.textColor,typeface, Typeface.NORMAL);
        historyItem.addView(statusView);

        recognitionIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // getPackage().getName() gives this class's Java package, app.home2.
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                VoiceAssistantScreen.class.getPackage().getName());
        // The recognizer may return up to 10 alternative transcriptions.
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10);
        // SpeechRecognizer must be created and driven from the main thread.
        recognizer = SpeechRecognizer.createSpeechRecognizer(VoiceAssistantHost.context);
        recognizer.setRecognitionListener(new VoiceRecognitionListener(this));
        tts=new TextToSpeech(VoiceAssistantHost.context, new TtsInitListener(this));


        int micSize = screenWidth/7;

        final RelativeLayout micCard = new RelativeLayout(VoiceAssistantHost.context);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(micSize, micSize);
        micCard.setLayoutParams(layoutParams5);
        layoutParams5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The mic card is a seventh of the width (154 px at 1080) and sits 8% of the height above
        // the bottom edge.
        layoutParams5.setMargins(0, micSize/2, 0, (screenHeight *8/100));
        // Prefixing the accent with "80" draws the mic card at about 50% alpha.
        LauncherUtils.setRoundedBackground(micCard, "80" + accentColor,"ffffff", unit /4);

        micButton = new ImageView(VoiceAssistantHost.context);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(micSize, micSize);
        micButton.setLayoutParams(layoutParams6);
        int paddingRight=unit /4;
        micButton.setPadding(paddingRight,paddingRight,paddingRight,paddingRight);
        micButton.setImageResource(R.drawable.mic_off);
        micButton.setColorFilter(Color.WHITE);
        micCard.addView(micButton);
        micButton.setOnClickListener(new VoiceMenuClickListener(this,1));
        historyCard.addView(micCard);
        speak("welcome, How can i Help you?");

        overlay = new RelativeLayout(VoiceAssistantHost.context);
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(params6);
        // The D9 alpha makes this about 85% opaque black.
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        // The command list starts hidden.
        overlay.setVisibility(View.GONE);
        historyCard.addView(overlay);
        overlay.setOnClickListener(new VoiceMenuClickListener(this,2));

        // Widths for a 1080 px screen: panel 990, text area 954, list 936, each item 918.
        int commandsWidth = screenWidth - 5 * unit;
        final LinearLayout commandsView = new LinearLayout(VoiceAssistantHost.context);
        RelativeLayout.LayoutParams layoutCommand = new RelativeLayout.LayoutParams(commandsWidth, screenHeight * 3 / 4);
        layoutCommand.addRule(RelativeLayout.CENTER_IN_PARENT);
        commandsView.setLayoutParams(layoutCommand);
        commandsView.setBackgroundColor(Color.TRANSPARENT);
        // Being clickable makes the panel consume taps inside it, so they do not reach the
        // overlay's own click listener.
        commandsView.setClickable(true);
        overlay.addView(commandsView);
        commandsView.setOrientation(LinearLayout.VERTICAL);
        commandsView.setGravity(Gravity.CENTER_HORIZONTAL);
        LauncherUtils.setGroupBackground(commandsView, "000000",accentColor,unit /4,25);

        examplesView = new TextView(VoiceAssistantHost.context);
        LinearLayout.LayoutParams layoutCommand1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        examplesView.setLayoutParams(layoutCommand1);
        examplesView.setPadding(unit,unit,unit,unit);
        PaintUtils.setTextFromResource(VoiceAssistantHost.context, R.string.voice_command_examples, examplesView);
        LauncherUtils.styleTextView(examplesView,12,10,"ffffff",typeface,Typeface.BOLD);
        examplesView.setGravity(Gravity.CENTER);
        commandsView.addView(examplesView);

        final RelativeLayout view1 = new RelativeLayout(VoiceAssistantHost.context);
        view1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2));
        view1.setBackgroundColor(Color.parseColor("#ffffffff"));
        commandsView.addView(view1);

        int textAreaWidth = commandsWidth-2*unit;
        int appListWidth = textAreaWidth-unit;
        ScrollView appScrollList = new ScrollView(VoiceAssistantHost.context);
        // Weight 1 lets the scroll view take the panel height left after the title and divider.
        LinearLayout.LayoutParams layoutParams27 = new LinearLayout.LayoutParams(appListWidth, RelativeLayout.LayoutParams.WRAP_CONTENT,1);
        appScrollList.setLayoutParams(layoutParams27);
        layoutParams27.setMargins(0,unit,0,unit);
        appScrollList.setBackgroundColor(Color.TRANSPARENT);

        // appListContainer is static, so every build replaces it and the latest screen's list is
        // the one kept.
        appListContainer = new LinearLayout(VoiceAssistantHost.context);
        LinearLayout.LayoutParams layoutParams26 = new LinearLayout.LayoutParams(appListWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        appListContainer.setLayoutParams(layoutParams26);
        appListContainer.setOrientation(LinearLayout.VERTICAL);
        appListContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        appListContainer.setBackgroundColor(Color.TRANSPARENT);
        appScrollList.addView(appListContainer);

        for (int i1 = 0; i1 < commands.size(); i1++) {

            CommandItemView appItemLayout = new CommandItemView(VoiceAssistantHost.context, accentColor);
            appItemLayout.setLayoutParams(new LinearLayout.LayoutParams(appListWidth-unit, RelativeLayout.LayoutParams.WRAP_CONTENT));
            appItemLayout.setBackgroundColor(Color.TRANSPARENT);
            appListContainer.addView(appItemLayout);

            TextView actionText = new TextView(VoiceAssistantHost.context);
            LinearLayout.LayoutParams layoutParamsView = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            actionText.setLayoutParams(layoutParamsView);
            layoutParamsView.setMargins(0,unit,0,unit);
            int accAppWidth = unit*2;
            actionText.setPadding(accAppWidth,unit,accAppWidth,unit);

            // Commands are numbered from 1, and only the first entry gets the app-name example.
            actionText.setText((i1 + 1) + ". Say:   " + commands.get(i1));
            if(i1==0){
                actionText.append("\nExample: Open/Launch "+ VoiceAssistantHost.context.getResources().getString(R.string.app_name));
            }
            // Text size is textAreaWidth / 120, e.g. 954 / 120 = 7.
            LauncherUtils.styleTextView(actionText,textAreaWidth/120,10,"FFFFFF",LauncherState.currentTheme.typeface,Typeface.NORMAL);

            actionText.setMaxLines(Integer.MAX_VALUE);
            actionText.setGravity(Gravity.START);
            // Index 0 places the text ahead of any child the item already holds.
            appItemLayout.addView(actionText,0);
        }

        commandsView.addView(appScrollList);

        return historyCard;
    }

    @SuppressWarnings("deprecation")
    public final void handleCommand(String[] commandWords) {
        if (Arrays.asList(commandWords).contains("theme")) {
            LauncherUtils.replaceFragment(VoiceAssistantHost.context, new ThemeSettingsFragment());
            speak("theme changed");
        } else if (Arrays.asList(commandWords).contains("wallpaper")) {
            LauncherUtils.replaceFragment(VoiceAssistantHost.context, new WallpaperSetting());
            speak("wallpaper changed");
        } else if(Arrays.asList(commandWords).contains("font") || Arrays.asList(commandWords).contains("style")){
            LauncherUtils.replaceFragment(VoiceAssistantHost.context, new FontSetting());
            speak("font changed");
        }
        else if (Arrays.asList(commandWords).contains("icon") || Arrays.asList(commandWords).contains("design")) {
            LauncherUtils.replaceFragment(VoiceAssistantHost.context, new IconPackFragment());
            speak("icon pack changed");
        } else if ((Arrays.asList(commandWords).contains("dark")) || (Arrays.asList(commandWords).contains("dark") && Arrays.asList(commandWords).contains("mode"))) {
            // This toggles the stored dark-mode flag from its current value; the light branch
            // below does the same toggle.
            boolean isMode = VoiceAssistantHost.preferences.isDarkMode();

            VoiceAssistantHost.preferences.setBoolean(R.string.pref_key__dark_mode, !isMode);
            HashMap stateMap = LauncherState.stateMap;
            speak("changed to dark mode");
        } else if ((Arrays.asList(commandWords).contains("light")) || (Arrays.asList(commandWords).contains("light") && Arrays.asList(commandWords).contains("mode"))) {
            boolean isMode = VoiceAssistantHost.preferences.isDarkMode();

            VoiceAssistantHost.preferences.setBoolean(R.string.pref_key__dark_mode, !isMode);
            HashMap stateMap = LauncherState.stateMap;
            speak("changed to light mode");
        } else {
            speak("sorry! what did you just say?");
        }
    }

    /**
     * action takes priority over remove. If both are false, nothing is acted on and the "could not
     * find" path runs.
     */
    public final void launchOrUninstall(boolean action,boolean remove, String[] commandWords) {
        // Extract the app name for actions like "launch xyz" or "delete xyz"
        String appName = null;
        String appNameTwo = null;
        // With fewer than two words, appName stays null, no package can match, and the not-found
        // path runs.
        if (commandWords.length >= 2) {
            // The first word is the command, the second (and an optional third) word is the app name

            String command1 = commandWords[0];
            appName = commandWords[1];

            // The two-word name is built only for exactly three words. For four or more words,
            // only the second word is used.
            if(commandWords.length==3)appNameTwo= commandWords[1]+" "+commandWords[2];
        }
        boolean match=false;

        final PackageManager packageManager = VoiceAssistantHost.launcherContext.getPackageManager();
        // Only packages visible to this app are listed. loadLabel is called for each one, so the
        // cost grows with the number of installed packages.
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        // The loop does not stop at the first hit. Every package whose label matches is launched
        // or uninstalled, and a short word matches every label that contains it.
        for (PackageInfo pack:packages) {
            String appNm = pack.applicationInfo.loadLabel(packageManager).toString();
            String packageName = pack.packageName;

            String actId = pack.applicationInfo.manageSpaceActivityName;
            // A label matches if it equals the second word ignoring case, contains it ignoring
            // case, or equals the two-word name ignoring case.
            if(appName != null && (appNm.equalsIgnoreCase(appName.trim())||appNm.trim().toLowerCase().contains(appName.trim().toLowerCase()) || (appNameTwo!=null && appNm.equalsIgnoreCase(appNameTwo)))) {
                if(action) {
                    LaunchRequest launchRequest = new LaunchRequest();
                    launchRequest.label = appNm;
                    launchRequest.packageName = packageName;
                    launchRequest.activityName = actId;
                    launchRequest.checked = false;

                    LauncherUtils.launchApp(VoiceAssistantHost.context, VoiceAssistantHost.launcherContext, launchRequest, null);
                    speak("its Done");
                    // Both match branches reset the status to this literal text, while the
                    // not-found branch uses the click_on_mic resource.
                    statusView.setText("Click on the mic button to activate.");
                    match=true;
                }
                else if(remove){
                    LauncherUtils.uninstallPackage(VoiceAssistantHost.launcherContext, packageName, actId, VoiceAssistantHost.preferences);
                    speak("Please confirm to Uninstall or delete this app.");
                    statusView.setText("Click on the mic button to activate.");
                    match=true;
                }
            }
        }
        if(!match){
            Toast.makeText(VoiceAssistantHost.context, VoiceAssistantHost.context.getResources().getString(R.string.no_apps), Toast.LENGTH_SHORT).show();
            statusView.setText(VoiceAssistantHost.context.getResources().getString(R.string.click_on_mic));
            speak("sorry, could not find such app");
        }

    }

    /**
     * QUEUE_FLUSH drops whatever is still queued or playing. With no engine, the call does
     * nothing.
     */
    public final void speak(String message) {
        if(tts != null){
            tts.speak(message, TextToSpeech.QUEUE_FLUSH,null);
        }
    }

    /**
     * The rotation and the ±10 px horizontal shake both last 3 s. The shake runs through
     * ObjectAnimator, separately from the view Animation, and ends at 0, so the view returns to
     * its resting offset.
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
        rightIcon.startAnimation(rotate);

        // The scale pulses between full size and 94%, pivoting on the view centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.94f, 1, 0.94f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(4000);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator
                .ofFloat(rightIcon, "translationX", 0, 10, -10, 10, -10, 10, -10, 10, -10, 0)
                .setDuration(3000)
                .start();

        animSet.addAnimation(rotate);
        animSet.addAnimation(scaleAnimation);
        rightIcon.setAnimation(animSet);

    }
}
