package app.home;

/**
 * The temperature unit last picked in the weather screen's unit dialog: "C" or "F". The unit
 * listeners set it and then store it as the temperature-unit preference.
 */
public final class TempUnitState {
    public static String unit;
}
