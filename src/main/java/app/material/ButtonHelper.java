/*
 * Holds a MaterialButton's background styling and builds its background drawable from it.
 * updateBackground creates a RippleDrawable with a white mask. Its content is an InsetDrawable
 * around a two-layer LayerDrawable: a surface layer at index 0 and a tinted, stroked fill at index
 * 1. getMaterialShape and getOuterShape read layers back out of that structure, so they return
 * null until updateBackground has run. setShapeAppearance and updateColors change the existing
 * layers in place, while updatePadding rebuilds the whole background unless backgroundOverwritten
 * is set.
 */
package app.material;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.alvaria.infographic.launcher.R;

import app.util.AndroidUtils;

import androidx.core.graphics.drawable.DrawableCompat;

import app.support.ViewHelpers;

import java.util.WeakHashMap;

import app.ripple.RippleColors;

import app.shape.ShapedDrawable;
import app.shape.ShapeModel;
import app.shape.ShapeFillState;
import app.shape.ShapeOverlayDrawable;

public final class ButtonHelper {

    public boolean backgroundSet = false;

    public boolean checkable = true;

    public final MaterialButton view;

    public ShapeModel shapeAppearance;

    public PorterDuff.Mode tintMode;

    public ColorStateList backgroundTint;

    public ColorStateList strokeColor;

    public ColorStateList rippleColor;

    public ShapedDrawable maskDrawable;

    public RippleDrawable rippleDrawable;

    /**
     * Insets applied around the layered shapes by createButtonDrawableForState; updatePadding sets
     * top and bottom.
     */
    public int insetBottom;
    public int insetTop;
    public int insetLeft;
    public int insetRight;

    public int elevation;
    public int strokeWidth;
    public int cornerRadius;

    public ButtonHelper(MaterialButton view, ShapeModel shapeAppearance) {
        this.view = view;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * When true, updatePadding keeps the current background instead of calling updateBackground.
     */
    public boolean backgroundOverwritten = false;

    /**
     * Chooses the theme's colorSurface instead of transparent as the stroke color of the surface
     * layer.
     */
    public boolean useSurfaceBackground = false;

    public boolean toggleable;

    /**
     * With more than two ripple layers returns layer 2, with exactly two returns layer 1,
     * otherwise null; the cast assumes that layer is a ShapeOverlayDrawable.
     */
    public final ShapeOverlayDrawable getOuterShape() {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            return rippleDrawable.getNumberOfLayers() > 2
                    ? (ShapeOverlayDrawable) rippleDrawable.getDrawable(2)
                    : (ShapeOverlayDrawable) rippleDrawable.getDrawable(1);
        } else {
            return null;
        }
    }

    /**
     * Unwraps ripple layer 0, the InsetDrawable, to its LayerDrawable. It returns index 0, the
     * surface layer, when forceOuter is true, and index 1, the stroked fill, when false. It
     * returns null before any background is built.
     */
    public final ShapedDrawable getMaterialShape(boolean forceOuter) {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            return (ShapedDrawable)
                    ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
                            .getDrawable(
                                    !forceOuter ? 1 : 0);
        } else {
            return null;
        }
    }

    /**
     * Stores the model for later rebuilds and pushes it into each layer that already exists; a
     * missing layer is skipped.
     */
    public final void setShapeAppearance(ShapeModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        if (getMaterialShape(false) != null) {
            getMaterialShape(false).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getMaterialShape(true) != null) {
            getMaterialShape(true).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getOuterShape() != null) {
            getOuterShape().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Replaces the top and bottom insets and shifts the view's padding by how much they changed.
     */
    public final void updatePadding(int top, int bottom) {
        WeakHashMap registry = ViewHelpers.registry;
        int paddingStart = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();
        // Old insets must be captured before the fields are overwritten, because the padding shift
        // below is new minus old.
        int previousInsetTop = insetTop;
        int previousInsetBottom = insetBottom;

        insetBottom = bottom;
        insetTop = top;
        if (!backgroundOverwritten) {
            updateBackground();
        }
        // Worked example: top padding 20 with an old insetTop of 6 and a new top of 10 becomes 20
        // + 10 - 6 = 24, so the content keeps its distance from the inset edge.
        view.setPaddingRelative(
                paddingStart,
                (paddingTop + top) - previousInsetTop,
                paddingEnd,
                (paddingBottom + bottom) - previousInsetBottom);
    }

    /**
     * Every call creates new fill, surface and mask drawables and a new ripple from the current
     * field values.
     */
    public final void updateBackground() {
        ShapedDrawable materialShapeDrawable = new ShapedDrawable(shapeAppearance);
        materialShapeDrawable.initElevationOverlay(view.getContext());
        DrawableCompat.setTintList(materialShapeDrawable, backgroundTint);
        if (tintMode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, tintMode);
        }
        // stroke width and color of the fill layer
        materialShapeDrawable.state.strokeWidth = strokeWidth;
        materialShapeDrawable.invalidateSelf();
        ShapeFillState fillState = materialShapeDrawable.state;
        // Stroke color is compared by reference, and onStateChange is called only when a different
        // list is assigned.
        if (fillState.strokeColor != strokeColor) {
            fillState.strokeColor = strokeColor;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }

        ShapedDrawable materialShapeDrawableBox = new ShapedDrawable(shapeAppearance);
        // Tint 0 is a fully transparent color for this layer's fill.
        materialShapeDrawableBox.setTint(0);
        int surfaceColor = !useSurfaceBackground
                ? Color.TRANSPARENT
                : AndroidUtils.getThemeColor(R.attr.colorSurface, view);
        // stroke width and color of the surface layer
        materialShapeDrawableBox.state.strokeWidth = strokeWidth;
        materialShapeDrawableBox.invalidateSelf();
        ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
        ShapeFillState boxState = materialShapeDrawableBox.state;
        if (boxState.strokeColor != surfaceStroke) {
            boxState.strokeColor = surfaceStroke;
            materialShapeDrawableBox.onStateChange(materialShapeDrawableBox.getState());
        }

        maskDrawable = new ShapedDrawable(shapeAppearance);
        // The mask covers the whole shape.
        DrawableCompat.setTint(maskDrawable, Color.WHITE);

        // getMaterialShape indexes into this structure, relying on the surface layer coming first
        // and the stroked fill second in createButtonDrawableForState.
        rippleDrawable =
                new RippleDrawable(
                        RippleColors.sanitizeColor(rippleColor),
                        createButtonDrawableForState(materialShapeDrawableBox, materialShapeDrawable),
                        maskDrawable);
        view.setInternalBackground(rippleDrawable);
        // Must follow the ripple assignment, since getMaterialShape reads the new rippleDrawable;
        // elevation and the view's drawable state go only to the stroked fill.
        ShapedDrawable materialShapeDrawableInternal = getMaterialShape(false);
        if (materialShapeDrawableInternal != null) {
            materialShapeDrawableInternal.setElevation(elevation);
            materialShapeDrawableInternal.setState(view.getDrawableState());
        }
    }

    private Drawable createButtonDrawableForState(
            ShapedDrawable rippleDrawableSurface,
            ShapedDrawable rippleDrawableSurfaceWithStroke) {
            LayerDrawable layerDrawable =
                    new LayerDrawable(
                            new Drawable[]{rippleDrawableSurface, rippleDrawableSurfaceWithStroke});
            // Insets are read at build time, so later changes to them take effect only after
            // another updateBackground.
            return new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    /**
     * Reapplies strokeWidth and stroke colors to the existing layers without rebuilding; does
     * nothing when no background has been built yet.
     */
    public final void updateColors() {
        ShapedDrawable materialShapeDrawable = getMaterialShape(false);
        ShapedDrawable materialShapeDrawableBox = getMaterialShape(true);
        if (materialShapeDrawable == null) return;
        materialShapeDrawable.state.strokeWidth = strokeWidth;
        materialShapeDrawable.invalidateSelf();
        ShapeFillState fillState = materialShapeDrawable.state;
        if (fillState.strokeColor != strokeColor) {
            fillState.strokeColor = strokeColor;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        if (materialShapeDrawableBox != null) {
            int surfaceColor = useSurfaceBackground
                    ? AndroidUtils.getThemeColor(R.attr.colorSurface, view)
                    : Color.TRANSPARENT;
            materialShapeDrawableBox.state.strokeWidth = strokeWidth;
            materialShapeDrawableBox.invalidateSelf();
            ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
            ShapeFillState boxState = materialShapeDrawableBox.state;
            if (boxState.strokeColor != surfaceStroke) {
                boxState.strokeColor = surfaceStroke;
                materialShapeDrawableBox.onStateChange(materialShapeDrawableBox.getState());
            }
        }
    }
}
