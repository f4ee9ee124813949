/*
 * An empty abstract subclass of CityDialogViews that adds no members.
 */
package accessibility;

import app.home.CityDialogViews;

public abstract class AbstractSheetBase extends CityDialogViews {
}
